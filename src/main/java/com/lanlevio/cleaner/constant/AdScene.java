/*
 * Lists three ad scenes. Each pairs a numeric scene id with the lowercase description that ad
 * listeners send as the "scene" param of their stat events.
 */
package com.lanlevio.cleaner.constant;

public enum AdScene {
    NATIVE_EXTERNAL(9001, "native_external"),
    NATIVE_EXTERNAL2(9002, "native_external2"),
    NATIVE_INTERNAL(9003, "native_internal");

    private final int adSceneId;
    private final String adSceneDesc;

    AdScene(int adSceneId, String adSceneDesc) {
        this.adSceneId = adSceneId;
        this.adSceneDesc = adSceneDesc;
    }

    public int getAdSceneId() {
        return adSceneId;
    }

    public String getAdSceneDesc() {
        return adSceneDesc;
    }
}
