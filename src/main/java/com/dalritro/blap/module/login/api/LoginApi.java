/*
 * Builds one shared Retrofit Service lazily on first use, pointed at server_url, with Gson
 * decoding and RxJava2 Flowables. Each public method passes a Service request to call(), which
 * subscribes on the io scheduler and turns the HttpResult into one YRResultCallback call. The
 * Disposable from subscribe is dropped and nothing is returned, so once a request starts it runs
 * to the end, and the callback runs off the caller's thread.
 */
package com.dalritro.blap.module.login.api;

import com.dalritro.blap.HttpResult;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.bean.AllData;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.Map;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The app side of the app's server. Each call runs in the background and ends in one callback.
 */
public class LoginApi {
    /**
     * Built once by service() and shared by every static method.
     */
    private static Service service;

    /**
     * uploadLog sends the error text as a form field. getCompanyLanguagePacketContent sends query
     * parameters, for example app/languagePacket?languageCode=de&languageVer=3, and expects a
     * string-to-string map in data.
     */
    interface Service {
        @FormUrlEncoded
        @POST("app/uploadLog")
        Flowable<HttpResult<AllData>> uploadLog(@Field("error") String error);

        @GET("app/languagePacket")
        Flowable<HttpResult<Map<String, String>>> getCompanyLanguagePacketContent(
                @Query("languageCode") String languageCode, @Query("languageVer") String languageVer);
    }

    /**
     * Synchronized so that two first calls on different threads build only one Service.
     */
    private static synchronized Service service() {
        if (service == null) {
            service = new Retrofit.Builder()
                    .baseUrl(YouRenSdkUtil.getUrl("LoginApi", "baseUrl"))
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(Service.class);
        }
        return service;
    }

    /**
     * Posts the error text to app/uploadLog; on code 0 the callback gets the reply's AllData.
     */
    public static void uploadLog(String error, YRResultCallback<AllData> callback) {
        call(service().uploadLog(error), callback);
    }

    /**
     * Fetches the language pack of languageCode.
     */
    public static void getCompanyLanguagePacketContent(String languageCode, String languageVer,
                                                       YRResultCallback<Map<String, String>> callback) {
        call(service().getCompanyLanguagePacketContent(languageCode, languageVer), callback);
    }

    /**
     * An ok reply goes to onSuccess; an error reply, a refused request or no server to onError.
     */
    private static <T> void call(Flowable<HttpResult<T>> request, final YRResultCallback<T> callback) {
        // subscribeOn moves the blocking HTTP call to an io thread; with no observeOn, both
        // consumers run on that same thread.
        request.subscribeOn(Schedulers.io())
                .subscribe(new Consumer<HttpResult<T>>() {
                    @Override
                    public void accept(HttpResult<T> result) throws Exception {
                        // Code 0 is success even when data is absent, so onSuccess may receive a
                        // ResultCall that holds null.
                        if (result.isResultOk()) {
                            callback.onSuccess(new ResultCall<>(result.getData()));
                        } else {
                            callback.onError(new YRErrorCode(result.getCode(), result.getMsg()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // -1 marks a request that produced no usable HttpResult: no network, a
                        // non-2xx status that Retrofit raises as HttpException, or a body Gson
                        // cannot parse. The message is the Throwable's toString, i.e. its class
                        // name followed by its message.
                        callback.onError(new YRErrorCode(-1, throwable.toString()));
                    }
                });
    }
}
