/*
 * Forwards to Log.e and Log.d with the tag unchanged; YouRenSdkUtil.getUrl logs each base URL it
 * hands out through d.
 */
package com.dalritro.blap.utils;

import android.util.Log;

/**
 * The app's plain log. android.util.Log refuses a null message on a device, so null is written
 * as "null" (getFimUpdate logs an ip that may be unset).
 */
public class YRLog {

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }
}
