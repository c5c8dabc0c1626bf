package com.lanlevio.cleaner.function.ad;

import android.view.View;

import com.lanlevio.cleaner.constant.AdScene;
import com.lanlevio.cleaner.function.stat.StatEvent;

import sdk.core.ad.AdListener;

/**
 * An ad listener for one scene; the loaded and dismissed ads are reported under that scene.
 */
public abstract class AdLoadListener implements AdListener {

    private final AdScene adScene;

    public AdLoadListener(AdScene adScene) {
        this.adScene = adScene;
    }

    @Override
    public void onAdLoaded(View view) {
        report("ad_loaded");
    }

    @Override
    public void onAdDismissed() {
        report("ad_dismissed");
    }

    private void report(String name) {
        StatEvent.create(name).put("scene", adScene.getAdSceneDesc()).report();
    }
}
