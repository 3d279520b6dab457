/*
 * Stand-in for the JPush push-service SDK (a push service can't be had here): the alias/tags
 * calls keep the values given, so the app's settings can be read back.
 */
package cn.jpush.android.api;

import android.content.Context;

import java.util.HashSet;
import java.util.Set;

public class JPushInterface {
    public static String alias = "";
    public static Set<String> tags = new HashSet<>();

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String value) {
        alias = value;
    }

    public static void setTags(Context context, int sequence, Set<String> values) {
        tags = new HashSet<>(values);
    }
}
