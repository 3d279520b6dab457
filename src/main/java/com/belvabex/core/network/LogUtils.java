package com.belvabex.core.network;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class LogUtils {

    private static final String TAG = "YunTong";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** Logs msg, pretty-printing the JSON text that follows its first '{' or '[' when format is true. */
    public static void iJsonFormat(String msg, boolean format) {
        if (format && msg != null) {
            int at = msg.indexOf('{') >= 0 ? msg.indexOf('{') : msg.indexOf('[');
            try {
                if (at >= 0) {
                    String json = msg.substring(at);
                    msg = msg.substring(0, at) + (json.startsWith("{") ? new JSONObject(json).toString(2) : new JSONArray(json).toString(2));
                }
            } catch (Exception ignored) {
            }
        }
        i(msg);
    }
}
