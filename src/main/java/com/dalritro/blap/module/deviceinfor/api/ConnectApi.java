/*
 * Builds a Retrofit client for the device log endpoint once, on the first getInstans call, pointed
 * at the server_url base address from YouRenSdkUtil. Gson decodes replies into HttpResult, and
 * each call comes back as an RxJava2 Flowable that does nothing until it is subscribed. Unlike
 * LoginApi, callers pick the thread and read the HttpResult themselves.
 */
package com.dalritro.blap.module.deviceinfor.api;

import com.dalritro.blap.HttpResult;
import com.dalritro.blap.utils.YouRenSdkUtil;

import io.reactivex.Flowable;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * The device side of the app's server.
 */
public class ConnectApi {
    /**
     * Created lazily under the class lock in getInstans and never replaced afterwards.
     */
    private static ConnectApi instance;

    private final Service service;

    /**
     * Retrofit implements this interface; the four fields go as a form-encoded POST body to
     * log/upload, relative to the base URL.
     */
    interface Service {
        @FormUrlEncoded
        @POST("log/upload")
        Flowable<HttpResult<String>> uploadLog(@Field("deviceId") String deviceId, @Field("appKey") String appKey,
                                               @Field("type") String type, @Field("msg") String msg);
    }

    private ConnectApi() {
        // Retrofit needs the base URL to end with "/", so server_url must end that way or the
        // builder throws and getInstans fails.
        service = new Retrofit.Builder()
                .baseUrl(YouRenSdkUtil.getUrl("ConnectApi", "baseUrl"))
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(Service.class);
    }

    public static synchronized ConnectApi getInstans() {
        if (instance == null) {
            instance = new ConnectApi();
        }
        return instance;
    }

    /**
     * Sends a log of the given type; the request runs when the Flowable is subscribed.
     */
    public Flowable<HttpResult<String>> uploadLog(String deviceId, String appKey, String type, String msg) {
        return service.uploadLog(deviceId, appKey, type, msg);
    }
}
