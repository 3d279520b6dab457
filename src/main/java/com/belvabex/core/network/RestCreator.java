package com.belvabex.core.network;

import android.os.Handler;
import android.os.Looper;

import com.belvabex.core.config.ConfigTyep;
import com.belvabex.core.config.YunTongConfig;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * The shared OkHttpClient (with the app headers) and the Retrofit service. Both are built on first
 * use, after YunTongConfig has been set up.
 */
public class RestCreator {

    public static OkHttpClient client = new OkHttpClient.Builder()
            .addInterceptor(new DoctorInterceptor())
            .build();

    private static final class Holder {
        static final RestService REST_SERVICE = new Retrofit.Builder()
                .baseUrl((String) YunTongConfig.getConfigurations().get(ConfigTyep.API_HOST.name()))
                .client(client)
                .callbackExecutor(r -> new Handler(Looper.getMainLooper()).post(r))
                .addConverterFactory(ScalarsConverterFactory.create())
                .build()
                .create(RestService.class);
    }

    public static RestService getRestService() {
        return Holder.REST_SERVICE;
    }
}
