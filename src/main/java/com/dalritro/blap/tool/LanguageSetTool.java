/*
 * Applies a chosen language to the app: normalizes its code, saves it in preferences, reloads the
 * shared string cache and switches the Resources locale. setInitSoftLanguage picks the code at
 * startup, preferring a language set by hand, then the device locale, then the session's default.
 * It passes that code to setLanguage with "0", so the manual-choice flag is left as it is. Stored
 * codes and locales do not always match: stored "af" yields the locale "nl", and stored "no"
 * yields "nb".
 */
package com.dalritro.blap.tool;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.util.DisplayMetrics;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.utils.YRLog;

import java.util.Locale;

/**
 * @desc :  设置语言工具类
 */
public class LanguageSetTool {

    /**
     * 为APP设置语言
     * language 要设置的语言代码
     */
    public static void setLanguage(Context context, String language, String isSelectLanguage) {
        // Normalises the code, persists it, reloads the string cache, then sets the Resources
        // locale. languageIndex picks the locale in the second switch below.
        int languageIndex;
        // Maps incoming codes onto the forms the switches below expect; e.g. "nb" becomes "no",
        // which the first switch turns into 14 and the second into Locale "nb". language must be
        // non-null.
        if (language.equals("sv")) {
            language = "sv-se";
        } else if (language.equals("cs") || language.equals("cs-CZ")) {
            language = "cs-cz";
        } else if (language.equals("nl")) {
            language = "af";
        } else if (language.equals("nb")) {
            language = "no";
        } else if (language.equals("zh")) {
            language = "zh-CN";
        }


        // The stored Language object is reused, so only its code changes before it is saved again.
        Language lang = YouRenPreferences.getLanguage(context);
        lang.setLanguageCode(language);
        // "1" marks the choice as manual, which makes setInitSoftLanguage keep it on later starts;
        // any other value leaves the flag as it was and never clears it. isSelectLanguage must be
        // non-null.
        if (isSelectLanguage.equals("1")) {
            YouRenPreferences.saveIsSetLanguage(context, true);
        }
        YRLog.e("保存当前语言", "LanguageSetTool  language=" + language);
        YouRenPreferences.storeLanguage(context, lang);
        // The current language must be saved before cleanLanguage runs, because its init loads the
        // map for getCurrentLanguage; in the reverse order the previous language's strings would
        // be reloaded.
        YouRenPreferences.saveCurrentLanguage(language);
        //每次切换语言都要刷新多语言包缓存
        LanguageParserTool.getInstance().cleanLanguage();

        //设置全局的语言
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        DisplayMetrics metrics = resources.getDisplayMetrics();

        // Trace: "zh" was turned into "zh-CN" above, which gives index 0 here and then
        // Locale.CHINA.
        switch (language) {
            case "zh-CN":
                languageIndex = 0;
                break;
            case "en":
                languageIndex = 1;
                break;
            case "ja":
                languageIndex = 2;
                break;
            case "zh-TW":
                languageIndex = 3;
                break;
            case "it":
                languageIndex = 4;
                break;
            case "th":
                languageIndex = 5;
                break;
            case "ru":
                languageIndex = 6;
                break;
            case "de":
                languageIndex = 7;
                break;
            case "fr":
                languageIndex = 8;
                break;
            case "es":
                languageIndex = 9;
                break;
            case "sv-se":
                languageIndex = 10;
                break;
            case "cs-cz":
                languageIndex = 11;
                break;
            case "af":
                languageIndex = 12;
                break;
            case "da":
                languageIndex = 13;
                break;
            case "no":
                languageIndex = 14;
                break;
            case "ko":
                languageIndex = 15;
                break;
            case "pl":
                languageIndex = 16;
                break;
            case "sk":
                languageIndex = 17;
                break;
            case "vi":
                languageIndex = 18;
                break;
            // Unlisted codes give -1, which no case below matches, so the configuration keeps its
            // previous locale while preferences and the string cache already hold the new code.
            default:
                languageIndex = -1;
                break;
        }
        switch (languageIndex) {
            case 0:
                configuration.locale = Locale.CHINA;
                break;
            case 1:
                configuration.locale = Locale.ENGLISH;
                break;
            case 2:
                configuration.locale = Locale.JAPAN;
                break;
            case 3:
                configuration.locale = Locale.TRADITIONAL_CHINESE;
                break;
            case 4:
                configuration.locale = Locale.ITALIAN;
                break;
            case 5:
                // Languages without a Locale constant are built from the bare language code, with
                // no country.
                configuration.locale = new Locale("th");
                break;
            case 6:
                configuration.locale = new Locale("ru");
                break;
            case 7:
                configuration.locale = Locale.GERMAN;
                break;
            case 8://法语
                configuration.locale = Locale.FRENCH;
                break;
            case 9:
                configuration.locale = new Locale("es");
                break;
            case 10:
                configuration.locale = new Locale("sv");
                break;
            case 11:
                configuration.locale = new Locale("cs");
                break;
            case 12://荷兰语
                // Stored code "af" comes from "nl" above and is mapped back to the "nl" locale
                // here.
                configuration.locale = new Locale("nl");
                break;
            case 13://丹麦语
                configuration.locale = new Locale("da");
                break;
            case 14://挪威语
                configuration.locale = new Locale("nb");
                break;
            case 15://韩语
                configuration.locale = new Locale("ko");
                break;
            case 16://波兰语
                configuration.locale = new Locale("pl");
                break;
            case 17://斯洛伐克语
                configuration.locale = new Locale("sk");
                break;
            case 18://越南语
                configuration.locale = new Locale("vi");
                break;
        }
        // Writes the changed configuration into this context's Resources, so resources loaded
        // through it afterwards use the new locale.
        resources.updateConfiguration(configuration, metrics);
    }

    /**
     * Chooses the startup language, stores a fresh Language with that code, then applies it
     * through setLanguage. session.getSystem() must be non-null when the default-language branch
     * is taken.
     */
    public static void setInitSoftLanguage(Context context, Session session) {
        String languageCode;
        Language lang = YouRenPreferences.getLanguage(context);
        Locale locale;
        // From API 24 the configuration holds a locale list and its first entry is used; older
        // versions expose a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = context.getResources().getConfiguration().getLocales().get(0);
        } else {
            locale = context.getResources().getConfiguration().locale;
        }
        // The starting choice is the bare device language, e.g. "fr" from fr-FR, which is kept
        // when no branch below replaces it.
        languageCode = locale.getLanguage();
        YRLog.e("获取到的系统语言", locale.getLanguage() + "-" + locale.getCountry());
        boolean isLanguage = YouRenPreferences.getIsSetLanguage(context);
        YRLog.e("获取到的系统语言isLanguage=", isLanguage + "");
        // A language set by hand takes precedence over both the device locale and the session
        // default.
        if (isLanguage) {
            //已经手动设置过语言
            languageCode = lang.getLanguageCode();
        } else {
            // If the stored system language passes the en/ru substring test, the device language
            // is kept, except that zh-CN stays zh-CN and zh-TW or zh-HK becomes "zh-TW"; a zh-HK
            // device therefore yields "zh-TW". Otherwise the session's default language is used
            // regardless of the device.
            if ("en,ru".contains(YouRenPreferences.getSystemLanguage())) {
                String systemLanguage = locale.getLanguage() + "-" + locale.getCountry();
                if (systemLanguage.equals("zh-CN")) {
                    languageCode = "zh-CN";
                } else if (systemLanguage.equals("zh-TW") || systemLanguage.equals("zh-HK")) {
                    languageCode = "zh-TW";
                }
            } else {
                languageCode = session.getSystem().getDefaultLanguage();
            }
        }
        YRLog.e("设置的语言SelectAreaActivity", languageCode);
        Language language = new Language();
        language.setLanguageCode(languageCode);
        YouRenPreferences.storeLanguage(context, language);
        // "0" leaves the manual flag untouched; setLanguage reads back the Language just stored
        // and normalizes the code again, and a null code makes its first equals throw
        // NullPointerException.
        LanguageSetTool.setLanguage(context, languageCode, "0");
    }


}
