package com.belvabex.doctor.util;

import android.content.Context;
import android.content.pm.PackageManager;

public class VersionCode {

    /** The installed package's versionCode (0 if it can't be read). */
    public static int packageCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return 0;
        }
    }
}
