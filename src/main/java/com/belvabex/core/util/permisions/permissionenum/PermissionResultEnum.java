package com.belvabex.core.util.permisions.permissionenum;

import android.Manifest;

/**
 * code is the key used by PermissionEnumUtil.getByCode; permission is the Android permission string
 * that is requested.
 */
public enum PermissionResultEnum implements PermissionCodeEnum {

    //定位
    ACCESS_COARSE_LOCATION("0", Manifest.permission.ACCESS_COARSE_LOCATION),
    //录音
    RECORD_AUDIO("1", Manifest.permission.RECORD_AUDIO),
    //相机
    CAMERA("2", Manifest.permission.CAMERA),
    //读写sdcard
    WRITE("3",Manifest.permission.WRITE_EXTERNAL_STORAGE),
    FC("4",Manifest.permission.SYSTEM_ALERT_WINDOW);

    private String code;
    private String permission;

    PermissionResultEnum(String code, String permission) {
        this.code = code;
        this.permission = permission;
    }

    public String getCode() {
        return code;
    }

    public String getPermission() {
        return permission;
    }


}
