package com.lanlevio.cleaner.function.stat;

import com.lib.common.utils.LogUtils;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A stat event with its params; report() logs it, as the app has no stats server here.
 */
public class StatEvent {

    private final String name;
    private final Map<String, String> params = new LinkedHashMap<>();

    private StatEvent(String name) {
        this.name = name;
    }

    public static StatEvent create(String name) {
        return new StatEvent(name);
    }

    public StatEvent put(String key, String value) {
        params.put(key, value);
        return this;
    }

    public void report() {
        LogUtils.d("StatEvent", name, params);
    }
}
