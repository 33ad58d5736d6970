/*
 * Routes log calls. The d, i, v and w methods discard their arguments, iOpen writes to the Android
 * log, e writes through XLog only for two device ids read from preferences, and the bugly_ methods
 * write through XLog on every device. The three-argument bugly_e builds an error report with
 * device, app and phone details and uploads it on a computation thread when getLg() is "1". It
 * logs a confirmed success and prints any stream error.
 */
package com.dalritro.blap.utils;

import android.os.Build;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.HttpResult;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.api.ConnectApi;
import com.dalritro.blap.server.bean.LogErrorInfo;
import com.elvishew.xlog.XLog;

import io.reactivex.Flowable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import org.reactivestreams.Publisher;

public class IMLog {
    private static boolean isLog = true;

    /**
     * Empty bodies: calls to d, i, v and w produce no output.
     */
    public static void d(String tag, String msg) {
    }

    public static void i(String tag, String msg) {
    }

    public static void iOpen(String msg) {
        // Uses a fixed tag and is not gated by device id or preference.
        Log.i("--Robot--", msg);
    }

    public static void e(String tag, String msg) {
        try {
            // A null stored id makes equals throw; the catch prints the stack trace instead of
            // propagating, so e never throws to its caller.
            String imei = YouRenPreferences.getImei(DalriTroApplication.getInstance());
            //测试机和开发机才打印日志
            if (imei.equals("f60c7b118f793b06") || imei.equals("b03501d2d4dfd922")) {
                // Every tag gets a fixed prefix before it reaches XLog.
                XLog.tag("Dalritro===" + tag).e(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void v(String tag, String msg) {
    }

    public static void w(String tag, String msg) {
    }


    /**
     * Only when getLg() is "1". The report carries msg and the throwable's text. toString() runs
     * on the caller's thread before subscription, so throwable must not be null.
     */
    public static void bugly_e(String TAG, String msg, Throwable throwable) {
        if (YouRenPreferences.getLg().equals("1")) {
            Flowable.just(msg + "\n" + throwable.toString())
                    .flatMap(new Function<String, Publisher<HttpResult<String>>>() {
                        @Override
                        public Publisher<HttpResult<String>> apply(String errormsg) throws Exception {
                            LogErrorInfo info = new LogErrorInfo();
                            info.setDeveiceId(DalriTroApplication.getImei());
                            info.setPackageName("com.gutrend.echo");
                            info.setVersion_type("2");
                            info.setUrl(YouRenSdkUtil.getUrl("域名", "域名"));
                            info.setImUrl(YouRenSdkUtil.getIMUrl());
                            info.setReleaseTime("2021/01/18 11:08:22");
                            info.setThrowable(errormsg);

                            LogErrorInfo.PhoneMsg phoneMsg = new LogErrorInfo.PhoneMsg();
                            phoneMsg.setDeviceProduct(CommonUtils.getDeviceProduct());
                            phoneMsg.setRomName(CommonUtils.getSystemModel());
                            phoneMsg.setInForeground(!DalriTroApplication.getInstance().isRunInBackground());
                            phoneMsg.setSystemVersion(String.valueOf(Build.VERSION.SDK_INT));
                            info.setPhoneMsg(phoneMsg);

                            // The whole LogErrorInfo, including the nested PhoneMsg, is serialized
                            // with fastjson into the report text.
                            String report = JSON.toJSONString(info);
                            // flatMap subscribes to the returned Publisher, and its HttpResult
                            // reaches the success consumer.
                            return ConnectApi.getInstans().uploadLog(DalriTroApplication.getImei(), "YOUR_APP_KEY", "3", report);
                        }
                    })
                    .subscribeOn(Schedulers.computation())
                    .subscribe(new Consumer<HttpResult<String>>() {
                        @Override
                        public void accept(HttpResult<String> stringHttpResult) throws Exception {
                            // Only an OK result is logged and a non-OK result is ignored; stream
                            // errors go to the second consumer.
                            if (stringHttpResult.isResultOk()) {
                                YRLog.d("YRLog", "=bugly_e=提交LOG成功==");
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                            throwable.printStackTrace();
                        }
                    });
        }

    }

    /**
     * Unlike e, these overloads write through XLog on every device, with no id check and no
     * preference gate.
     */
    public static void bugly_e(String TAG, String msg) {
        XLog.tag("Dalritro===" + TAG).e(msg);
    }

    public static void bugly_v(String TAG, String msg) {
        XLog.tag("Dalritro===" + TAG).v(msg);
    }

    public static void bugly_d(String TAG, String msg) {
        XLog.tag("Dalritro===" + TAG).d(msg);
    }

    public static void bugly_i(String TAG, String msg) {
        XLog.tag("Dalritro===" + TAG).i(msg);
    }

    public static void bugly_w(String TAG, String msg) {
        XLog.tag("Dalritro===" + TAG).w(msg);
    }

}
