/*
 * Adds the doctor's login token and fixed device details as headers to every outgoing OkHttp
 * request, logs the URL and device values, then passes the rewritten request on down the chain.
 */
package com.belvabex.core.network;

import com.belvabex.core.config.YunTongConfig;
import com.belvabex.core.util.GetPhoneMessageUtil;
import com.belvabex.core.util.file.SharedPreferencesUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * <p>description：医生</p>
 */
public class DoctorInterceptor implements Interceptor {


    /**
     * These device values are read once, when the interceptor is created, and reused for every
     * request, while the token is read again on each call, so a token saved later is picked up
     * without a new interceptor.
     */
    private String versionName = GetPhoneMessageUtil.getVersionName();
    private int systemVersion = GetPhoneMessageUtil.getSystemVersion();
    private String equipmentSequenceNumber = GetPhoneMessageUtil.getEquipmentSequenceNumber();
    private String phoneModel = GetPhoneMessageUtil.getPhoneModel();


    @Override
    public Response intercept(Chain chain) throws IOException {


        String token = SharedPreferencesUtils.getInstance(YunTongConfig.getApplication()).getString("TOKEN_DOCTOR");
        // A missing token becomes an empty string so the itoken header is still sent, since
        // OkHttp's addHeader rejects a null value.
        if (token == null) {
            token = "";
        }

        Request request = chain.request()
                .newBuilder()
                .addHeader("itoken", token)
                .addHeader("ifrom", "android")
                .addHeader("versionName", versionName)
                .addHeader("systemVersion", systemVersion + "")
                .addHeader("iUUID", equipmentSequenceNumber)
                .addHeader("phoneModel", phoneModel)
                .build();

        LogUtils.i(request.url() + "");
        LogUtils.i(phoneModel);
        LogUtils.i(versionName);
        LogUtils.i(systemVersion + "");
        LogUtils.i(equipmentSequenceNumber);

        return chain.proceed(request);
    }
}
