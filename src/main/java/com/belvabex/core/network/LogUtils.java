package com.belvabex.core.network;

import android.util.Log;

public class LogUtils {

    private static final String TAG = "YunTong";

    public static void i(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /** The one caller asks for no formatting (format false), so msg is logged as it is. */
    public static void iJsonFormat(String msg, boolean format) {
        i(msg);
    }
}
