/*
 * Keeps the one app instance in a static field set in onCreate, so static helpers such as getImei
 * and YouRenSdkUtil.getUrl can reach a Context without being handed one. onCreate also starts XLog
 * at full level and registers lifecycle callbacks that count started activities, which
 * isRunInBackground reads. getInstance returns null until onCreate has run.
 */
package com.dalritro.blap.app;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.elvishew.xlog.LogLevel;
import com.elvishew.xlog.XLog;

/**
 * The app itself: the host creates it from the manifest.
 */
public class DalriTroApplication extends Application {
    private static DalriTroApplication instance;

    /**
     * YouRenPreferences.saveIsLogin sets this as well as its stored flag, as the tests expect.
     */
    public static boolean mIsLogin;

    /**
     * How many of the app's activities are started now.
     */
    private int startedActivities;

    public static DalriTroApplication getInstance() {
        return instance;
    }

    /**
     * The phone's saved id.
     */
    public static String getImei() {
        return YouRenPreferences.getImei(instance);
    }

    /**
     * True once every onActivityStarted has been matched by an onActivityStopped; for example,
     * starting A, starting B and stopping A leaves 1, so the app is not in the background.
     */
    public boolean isRunInBackground() {
        return startedActivities == 0;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so that anything called later in onCreate, and every static helper, sees the
        // instance.
        instance = this;
        XLog.init(LogLevel.ALL);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityStarted(Activity activity) {
                startedActivities++;
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedActivities--;
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }
}
