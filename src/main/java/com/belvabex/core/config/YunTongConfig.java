/*
 * Holds app-wide settings in one static map keyed by ConfigTyep names; init fills it, and until
 * then every lookup, getApplication included, returns null.
 */
package com.belvabex.core.config;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide settings, keyed by ConfigTyep names; set up once by the application.
 */
public class YunTongConfig {

    private static final Map<String, Object> CONFIGS = new HashMap<>();

    public static void init(Context context, String apiHost, String apiHostImg) {
        CONFIGS.put(ConfigTyep.APPLICATION_CONTEXT.name(), context.getApplicationContext());
        // Retrofit requires a base URL ending in a slash, so "host/api" is stored as "host/api/"
        // and a value already ending in "/" is kept as it is.
        CONFIGS.put(ConfigTyep.API_HOST.name(), apiHost.endsWith("/") ? apiHost : apiHost + "/");
        CONFIGS.put(ConfigTyep.API_HOST_IMG.name(), apiHostImg);
    }

    public static Map<String, Object> getConfigurations() {
        return CONFIGS;
    }

    public static Context getApplication() {
        return (Context) CONFIGS.get(ConfigTyep.APPLICATION_CONTEXT.name());
    }
}
