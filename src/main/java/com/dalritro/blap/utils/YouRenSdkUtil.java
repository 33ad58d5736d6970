/*
 * Keeps process-wide mutable statics and reads server addresses from string resources through the
 * app instance, so getUrl and getIMUrl need DalriTroApplication.onCreate to have run. The tests
 * show YouRenPreferences clearing BL_AREA when an area is saved and setting ACCOUNT when an
 * account is stored; Robolectric does not reset these statics between tests.
 */
package com.dalritro.blap.utils;

import android.content.Context;
import android.text.TextUtils;

import com.dalritro.blap.R;
import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.module.login.bean.Language;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's in-memory area and account, its account key and its server addresses.
 */
public class YouRenSdkUtil {
    /**
     * The selected area while the app runs; empty until it is loaded again.
     */
    public static String BL_AREA = "";

    /**
     * The account name last stored.
     */
    public static String ACCOUNT = "";

    /**
     * The 24-character 3DES key of the stored account.
     */
    public static String SIGNKEY = "Dalritro3DesSignKey24Chr";

    /**
     * The base URL of the app's server (the server_url setting), logged under tag as name.
     */
    public static String getUrl(String tag, String name) {
        // The resource is read on every call, but LoginApi and ConnectApi each build their
        // Retrofit client only once, so they keep the first value they got.
        String url = DalriTroApplication.getInstance().getString(R.string.server_url);
        YRLog.d(tag, name + "=" + url);
        return url;
    }

    /**
     * The IM server's address (the im_url setting).
     */
    public static String getIMUrl() {
        return DalriTroApplication.getInstance().getString(R.string.im_url);
    }

    /**
     * One Language for each code in the comma-separated showLanguage.
     */
    public static List<Language> getLanguage(Context context, String showLanguage) {
        // Splits on commas, trims each part and skips blank ones: " de, ,fr," gives de and fr, and
        // an empty string gives an empty list. A null showLanguage makes split throw.
        List<Language> languages = new ArrayList<>();
        for (String code : showLanguage.split(",")) {
            if (!TextUtils.isEmpty(code.trim())) {
                Language language = new Language();
                language.setLanguageCode(code.trim());
                languages.add(language);
            }
        }
        return languages;
    }
}
