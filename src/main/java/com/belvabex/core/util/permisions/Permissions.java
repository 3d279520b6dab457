/*
 * Runtime-permission helper shared through the single Houlder instance. getPermissions stores the
 * permissions, activity and listener, then asks only for those still denied, under request code
 * 1000. The activity must forward its permission result to requestPermissionsResult, which reports
 * to the stored listener. The state lives in the shared instance, so a second getPermissions call
 * before the first result arrives replaces the listener.
 */
package com.belvabex.core.util.permisions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;

public class Permissions {

    private String[] permissions;
    private PermissionListener permissionListener;
    private Activity activity;

    public static final class Houlder {
        public static final Permissions permissions = new Permissions();
    }

    public void getPermissions(String[] permissions, Activity context, PermissionListener listener) {
        this.permissions = permissions;
        this.permissionListener = listener;
        this.activity = context;
        requestPermissions();
    }


    /**
     * 去Activity中申请动态权限
     */
    public void requestPermissions() {
        String[] deniedPermissions = PermisionUtil.getDeniedPermissions(activity, permissions);//动态申请
        // A null or empty result skips the system request and reports success at once.
        if (deniedPermissions != null && deniedPermissions.length > 0) {
            PermisionUtil.requestPermissions(activity, deniedPermissions, 1000);
        } else {
            permissionListener.permissionSuccess();
        }
    }

    /**
     * 处理动态权限正反馈结果
     *
     * @param requestCode  请求码
     * @param permissions  请求的权限数组
     * @param grantResults 结果
     */
    public boolean requestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                            @NonNull int[] grantResults) {
        // Results for any other request code are left alone and return false, so the caller can
        // handle them.
        if (requestCode == 1000) {
            boolean isAllGranted = true;

            // One denial fails the whole set, while an empty grantResults array counts as all
            // granted.
            for (int grantResult : grantResults) {
                if (grantResult == PackageManager.PERMISSION_DENIED) {
                    isAllGranted = false;
                    break;
                }
            }


            if (isAllGranted) {
             permissionListener.permissionSuccess();
                return true;
            } else {
                permissionListener.permissionFail();
            }
        }
        return false;
    }

}
