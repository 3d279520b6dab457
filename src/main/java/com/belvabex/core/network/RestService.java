/*
 * Retrofit interface in which every call takes its URL at call time through @Url, so one service
 * instance serves all endpoints. GET, DELETE and download send an optional value as the "value"
 * query parameter. POST and PUT send it as a form field. The Raw variants and upload send a
 * RequestBody built by the caller. The download calls are marked @Streaming, so the body is read
 * from the connection as it arrives rather than buffered whole.
 */
package com.belvabex.core.network;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface RestService {

    @GET
    Call<String> get(@Url String url);

    @GET
    Call<String> get(@Url String url, @Query("value") String body);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url);

    @GET
    @Streaming
    Call<ResponseBody> download(@Url String url, @Query("value") String body);

    @POST
    Call<String> post(@Url String url);

    @POST
    @FormUrlEncoded
    Call<String> post(@Url String url, @Field("value") String body);

    @POST
    Call<String> postRaw(@Url String url);

    /**
     * The caller sets the body's content and media type, and no form encoding is applied.
     */
    @POST
    Call<String> postRaw(@Url String url, @Body RequestBody body);

    @PUT
    Call<String> put(@Url String url);

    @PUT
    @FormUrlEncoded
    Call<String> put(@Url String url, @Field("value") String body);

    @PUT
    Call<String> putRaw(@Url String url);

    @PUT
    Call<String> putRaw(@Url String url, @Body RequestBody requestBody);

    @DELETE
    Call<String> delete(@Url String url);

    @DELETE
    Call<String> delete(@Url String url , @Query("value") String body);

    @POST
    Call<String> upload(@Url String url);

    @POST
    Call<String> upload(@Url String url,@Body RequestBody requestBody);
}
