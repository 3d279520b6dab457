/*
 * Stand-in for the Bugly crash-report SDK (its client would contact an outside server): init
 * keeps its arguments and reports nothing.
 */
package com.tencent.bugly;

import android.content.Context;

public class Bugly {
    public static String appId;
    public static boolean debug;

    public static void init(Context context, String id, boolean isDebug) {
        appId = id;
        debug = isDebug;
    }
}
