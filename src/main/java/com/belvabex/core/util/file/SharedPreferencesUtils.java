package com.belvabex.core.util.file;

import android.content.Context;
import android.content.SharedPreferences;

import com.belvabex.core.config.YunTongConfig;

/**
 * The app's "doctor" preferences. One instance on the application context: the argument of
 * getInstance only stands for the caller (it may be an activity not yet attached).
 */
public class SharedPreferencesUtils {

    private static SharedPreferencesUtils instance;
    private final Context context;
    private final SharedPreferences sp;

    private SharedPreferencesUtils(Context context) {
        this.context = context;
        sp = context.getSharedPreferences("doctor", Context.MODE_PRIVATE);
    }

    public static synchronized SharedPreferencesUtils getInstance(Context context) {
        Context app = YunTongConfig.getApplication();
        if (app == null) {
            app = context.getApplicationContext();
        }
        if (instance == null || instance.context != app) {
            instance = new SharedPreferencesUtils(app);
        }
        return instance;
    }

    public String getString(String key) {
        return sp.getString(key, null);
    }

    public void saveString(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    /** 0 when absent or when the key holds something else than an int (a cleared "" string). */
    public int getInt(String key) {
        try {
            return sp.getInt(key, 0);
        } catch (ClassCastException e) {
            return 0;
        }
    }

    public void saveInt(String key, int value) {
        sp.edit().putInt(key, value).apply();
    }
}
