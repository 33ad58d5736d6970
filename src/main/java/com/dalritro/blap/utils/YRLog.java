package com.dalritro.blap.utils;

import android.util.Log;

/**
 * The app's plain log.
 */
public class YRLog {

    public static void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
