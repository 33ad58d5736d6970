/*
 * Reads the static android.os.Build fields, so both values stay the same for the whole life of the
 * process.
 */
package com.dalritro.blap.utils;

import android.os.Build;

/**
 * The phone's product and model names.
 */
public class CommonUtils {

    public static String getDeviceProduct() {
        return Build.PRODUCT;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }
}
