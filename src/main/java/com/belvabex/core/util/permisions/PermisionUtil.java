/*
 * Checks which permissions an activity lacks and requests them; the result reaches the activity's
 * onRequestPermissionsResult.
 */
package com.belvabex.core.util.permisions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public class PermisionUtil {

    public static String[] getDeniedPermissions(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        // Denied permissions keep their input order; an empty array means all are granted.
        return denied.toArray(new String[0]);
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        // Asynchronous: the system dialog answers later with the same requestCode.
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }
}
