/*
 * Sends one POST through the shared Retrofit service and routes the outcome to optional callbacks.
 * The Builder collects a url, an optional JSON string or file, a loader context and the three
 * callbacks, and build copies them into final fields. post or upload picks the request body and
 * hands the Call to request. request shows a spinner and enqueues the call. On the main thread,
 * through RestCreator's callback executor, it then stops the spinner and calls success, error or
 * failure.
 */
package com.belvabex.core.network;

import android.content.Context;

import com.belvabex.core.network.callback.IError;
import com.belvabex.core.network.callback.IFailure;
import com.belvabex.core.network.callback.ISuccess;
import com.belvabex.core.network.encryption.VO.ResponseVO;
import com.belvabex.core.ui.YunTongLoader;
import com.google.gson.Gson;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * One POST request to the API host: built with sBuilder(), sent with post() or upload(sign).
 * A 2xx reply is parsed into a ResponseVO for success, another status goes to error, a failed
 * connection to failure; the loader shows while it runs.
 */
public class RestClient {

    private final String url;
    private final String raw;
    private final File file;
    /**
     * Context for the spinner; null means none is shown.
     */
    private final Context loader;
    private final ISuccess success;
    private final IError error;
    private final IFailure failure;

    private RestClient(Builder b) {
        url = b.url;
        raw = b.raw;
        file = b.file;
        loader = b.loader;
        success = b.success;
        error = b.error;
        failure = b.failure;
    }

    public static Builder sBuilder() {
        return new Builder();
    }

    public void post() {
        RestService service = RestCreator.getRestService();
        // Without raw the POST goes out with no body; with it, raw is sent unchanged as a UTF-8
        // JSON body.
        request(raw == null ? service.postRaw(url)
                : service.postRaw(url, RequestBody.create(MediaType.parse("application/json;charset=UTF-8"), raw)));
    }

    /** Sends file as a multipart "file" part, with the old image's sign as the "sign" part. */
    public void upload(String sign) {
        // A null sign is sent as an empty "sign" part, so the form always has both parts.
        MultipartBody body = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("sign", sign == null ? "" : sign)
                .addFormDataPart("file", file.getName(), RequestBody.create(MediaType.parse("multipart/form-data"), file))
                .build();
        request(RestCreator.getRestService().upload(url, body));
    }

    private void request(Call<String> call) {
        if (loader != null) {
            YunTongLoader.showLoading(loader);
        }
        // enqueue runs the call off the calling thread; the callbacks below then run on the main
        // looper set in RestCreator.
        call.enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // stopLoading dismisses every open spinner, including ones shown by other
                // requests, and runs even when this request showed none.
                YunTongLoader.stopLoading();
                // isSuccessful means a 2xx status; the body string is then parsed as JSON into a
                // ResponseVO, so a 200 with code "0000" reaches success.
                if (response.isSuccessful()) {
                    if (success != null) {
                        success.onSuccess(new Gson().fromJson(response.body(), ResponseVO.class));
                    }
                } else if (error != null) {
                    // Gets the HTTP status and its reason phrase, for example 404 and its message.
                    error.OnError(response.code(), response.message());
                }
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                // The Throwable is only logged; failure gets no details.
                LogUtils.i(t.toString());
                YunTongLoader.stopLoading();
                if (failure != null) {
                    failure.onFailure();
                }
            }
        });
    }

    /**
     * Every setter is optional and returns the builder; url is resolved against the API host base
     * URL.
     */
    public static class Builder {
        private String url;
        private String raw;
        private File file;
        private Context loader;
        private ISuccess success;
        private IError error;
        private IFailure failure;

        public Builder url(String url) {
            this.url = url;
            return this;
        }

        public Builder raw(String raw) {
            this.raw = raw;
            return this;
        }

        public Builder file(File file) {
            this.file = file;
            return this;
        }

        public Builder loader(Context context) {
            this.loader = context;
            return this;
        }

        public Builder success(ISuccess success) {
            this.success = success;
            return this;
        }

        public Builder error(IError error) {
            this.error = error;
            return this;
        }

        public Builder failure(IFailure failure) {
            this.failure = failure;
            return this;
        }

        public RestClient build() {
            return new RestClient(this);
        }
    }
}
