/*
 * Static helpers that read the app version name, the OS API level, the device serial and a
 * manufacturer-model string from the Android runtime. DoctorInterceptor sends these as request
 * headers.
 */
package com.belvabex.core.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.network.LogUtils;

public class GetPhoneMessageUtil {



   //应用版本名，获取失败时返回默认值
   public static String getVersionName(){
        // Stays the result only when the package lookup throws, and the error is logged rather
        // than rethrown.
        String versionName ="yuntong";
        PackageInfo packageInfo = null;
        PackageManager packageManager = null;
        try {
            packageManager = YunTongConfig.getApplication().getPackageManager();
            packageInfo =packageManager.getPackageInfo(YunTongConfig.getApplication().getPackageName(),0);
            versionName =packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.i(e.toString());
        }
       return versionName;
    }

    //系统版本号
    public static int getSystemVersion(){
        return Build.VERSION.SDK_INT;
    }

    //手机序列号
    public static String getEquipmentSequenceNumber(){
        return Build.SERIAL;
    }

    //手机型号
    public static String getPhoneModel(){
        // For example, manufacturer "X" and model "Y" give "X-Y".
        return Build.MANUFACTURER+"-"+Build.MODEL;
    }
}
