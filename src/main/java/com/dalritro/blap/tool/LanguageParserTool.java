/*
 * Serves localized strings from an in-memory key-to-text map that is loaded from preferences for
 * the current language, and lets callers reload or replace that map. getStringValue reads the map
 * and, on a miss, reloads it through init before falling back to the key itself. cleanLanguage and
 * setLanguageDate reset the cache, and setLanguageDate also stores the new map in preferences. The
 * map is a public static field shared by every caller, so a reload or replacement is seen
 * everywhere at once. subStringLanguage walks the session's language list and passes matching
 * codes to changeLanguage, which requests a packet and logs its size.
 */
package com.dalritro.blap.tool;

import android.support.v4.util.ArrayMap;
import android.text.TextUtils;
import android.util.Log;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * @desc :  多语言解析工具类
 */
public class LanguageParserTool {

    /**
     * The holder class is loaded, and the single instance built, on the first getInstance call.
     */
    private static class SingletonHolder {
        private static final LanguageParserTool INSTANCE = new LanguageParserTool();
    }

    public static synchronized LanguageParserTool getInstance() {
        return LanguageParserTool.SingletonHolder.INSTANCE;
    }

    String TAG = "解析XML语言数据";

    public static Map<String, String> languageMap = new ArrayMap<>();

    /**
     * A missing or empty value triggers a full reload; if the key is still missing it is returned
     * as its own text, so a missing "ok" returns "ok", while a missing "languageVer" returns null
     * or "". value must be non-null. A stored backslash followed by n becomes a real line break.
     */
    public String getStringValue(String value) {
        String content = languageMap.get(value);
        if (TextUtils.isEmpty(content)) {
            init();
            content = languageMap.get(value);
        }
        if (TextUtils.isEmpty(content) && !value.equals("languageVer")) {
            content = value;
        }
        if (null != content) {
            content = content.replace("\\n", "\n");
        }
        return content;
    }

    /**
     * 清除缓存，并重新给缓存添加数据
     */
    public void cleanLanguage() {
        // Between the clear and the reload, lookups miss; init then swaps in a fresh map from
        // preferences.
        languageMap.clear();
        init();
    }

    /**
     * 存储缓存
     */
    public void setLanguageDate(String language, Map<String, String> map) {
        // The old map is emptied before the field is pointed at the caller's map, which is not
        // copied, so later edits the caller makes to it show up in lookups.
        languageMap.clear();
        languageMap = map;
        YouRenPreferences.putLanguageData(language, map);
    }

    public void init() {
        long start = System.currentTimeMillis();
        Log.e(TAG, "开始解析时间=" + start);
        // The field is replaced rather than refilled, so a map reference taken earlier keeps its
        // old contents.
        languageMap = YouRenPreferences.getLanguageData(YouRenPreferences.getCurrentLanguage());
    }

    public String getLanguageVer(String language) {
        Map<String, String> map = YouRenPreferences.getLanguageData(language);
        // Reads the stored map for the given language rather than the cache, so it works for
        // languages other than the current one; a missing or empty version yields "" instead of
        // null.
        String languageVer = map.get("languageVer");
        if (TextUtils.isEmpty(languageVer)) {
            languageVer = "";
        }
        return languageVer;
    }


    public void subStringLanguage() {
        List<String> list = new ArrayList<>();
        Session session = YouRenPreferences.getSession(DalriTroApplication.getInstance());
        if (null != session.getSystem() && null != session.getSystem().getShowLanguage()) {
            String language = session.getSystem().getShowLanguage();
            List<Language> languages = YouRenSdkUtil.getLanguage(DalriTroApplication.getInstance(), language);
            for (Language lang : languages) {
                YRLog.e("后台静默下载语言包获取数据 languageCode=", " " + lang.getLanguageCode());
                // contains is a substring test on "en,ru", so besides en and ru it also passes
                // codes such as "n" or an empty string.
                if ("en,ru".contains(lang.getLanguageCode())) {
                    list.add(lang.getLanguageCode());
                }
            }
        }
        if (list.size() > 0) {
            for (String code : list) {
                changeLanguage(code);
            }
        }
    }

    /**
     * 后台静默下载语言包
     */
    public void changeLanguage(String data) {
        YRLog.e("后台静默下载语言包languageCode=", " " + data);
        LoginApi.getCompanyLanguagePacketContent(data, "", new YRResultCallback<Map<String, String>>() {
            @Override
            public void onSuccess(ResultCall<Map<String, String>> result) {
                // The received map is only measured and logged here, and onError takes no action.
                YRLog.e("解析的语言大小", "" + result.getData().size());
            }

            @Override
            public void onError(YRErrorCode errorCode) {

            }
        });

    }

}
