/*
 * Robolectric tests of the app's language handling. LanguageSetTool picks a language code, stores
 * it and applies a locale, and LanguageParserTool looks up translated text in its static
 * languageMap. Each test starts with an empty languageMap and seeds YouRenPreferences before
 * calling a tool, because the tools read back what was stored. The expected values record the code
 * mapping the tools apply: sv is stored as sv-se, nb as no, zh as zh-CN with Locale.CHINA, and a
 * Hong Kong device as zh-TW.
 */
package com.dalritro.blap.tool;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.Session;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class LanguageToolTest {
    private Context app;
    /**
     * The singleton shares its state with every test through the static languageMap, which setUp
     * resets.
     */
    private final LanguageParserTool parser = LanguageParserTool.getInstance();

    @Before
    public void setUp() {
        app = DalriTroApplication.getInstance();
        // Without this reset, a pack loaded by one test would answer lookups in the next one.
        // getStringValueFallbacks depends on the map starting empty.
        LanguageParserTool.languageMap = new ArrayMap<>();
    }

    /**
     * Returns a mutable one-entry map, so callers can add entries, as lookUpTranslatedText does
     * with languageVer.
     */
    private static Map<String, String> pack(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put(key, value);
        return map;
    }

    /**
     * Reads the locale now set on the app's resource configuration, which is where setLanguage
     * applies its choice.
     */
    private Locale locale() {
        return app.getResources().getConfiguration().locale;
    }

    @Test
    public void setLanguageStoresTheCodeReloadsThePackAndSetsTheLocale() {
        YouRenPreferences.putLanguageData("af", pack("hello", "Hallo"));
        // The pack is stored under af while nl is passed. The test expects the stored and current
        // codes to stay af and only the locale to follow nl. Passing "1" here turns
        // getIsSetLanguage true, while "0" in the next test leaves it false.
        LanguageSetTool.setLanguage(app, "nl", "1");
        assertEquals("af", YouRenPreferences.getLanguage(app).getLanguageCode());
        assertEquals("af", YouRenPreferences.getCurrentLanguage());
        assertTrue(YouRenPreferences.getIsSetLanguage(app));
        // Setting the language is expected to reload that language's pack into languageMap.
        assertEquals("Hallo", LanguageParserTool.languageMap.get("hello"));
        assertEquals(new Locale("nl"), locale());
    }

    @Test
    public void setLanguageCodeMapping() {
        LanguageSetTool.setLanguage(app, "sv", "0");
        assertEquals("sv-se", YouRenPreferences.getCurrentLanguage());
        assertEquals(new Locale("sv"), locale());
        assertFalse(YouRenPreferences.getIsSetLanguage(app));

        LanguageSetTool.setLanguage(app, "nb", "0");
        assertEquals("no", YouRenPreferences.getCurrentLanguage());
        assertEquals(new Locale("nb"), locale());

        // Unlike sv and nb, zh gets a country: Locale.CHINA is zh_CN, not bare zh.
        LanguageSetTool.setLanguage(app, "zh", "0");
        assertEquals("zh-CN", YouRenPreferences.getCurrentLanguage());
        assertEquals(Locale.CHINA, locale());

        // An unlisted code is stored but leaves the locale as it was.
        LanguageSetTool.setLanguage(app, "xx", "0");
        assertEquals("xx", YouRenPreferences.getCurrentLanguage());
        assertEquals(Locale.CHINA, locale());
    }

    /**
     * Builds a Session that holds only the system default language. In the next tests this default
     * loses to a stored manual choice and to a Hong Kong device locale, and is used when neither
     * applies.
     */
    private static Session sessionWithDefault(String defaultLanguage) {
        Session session = new Session();
        Session.SystemInfo system = new Session.SystemInfo();
        system.setDefaultLanguage(defaultLanguage);
        session.setSystem(system);
        return session;
    }

    @Test
    public void initialLanguageFromManualChoice() {
        Language manual = new Language();
        manual.setLanguageCode("ja");
        YouRenPreferences.storeLanguage(app, manual);
        // Both the stored Language and the flag are set, as setLanguage does when given "1".
        YouRenPreferences.saveIsSetLanguage(app, true);
        LanguageSetTool.setInitSoftLanguage(app, sessionWithDefault("it"));
        assertEquals("ja", YouRenPreferences.getCurrentLanguage());
        assertEquals(Locale.JAPAN, locale());
    }

    @Test
    public void initialLanguageFromDeviceLocale() {
        // The app is fetched again after the qualifiers change, so locale() reads the reconfigured
        // resources.
        RuntimeEnvironment.setQualifiers("zh-rHK");
        app = DalriTroApplication.getInstance();
        YouRenPreferences.saveSystemLanguage("en");
        LanguageSetTool.setInitSoftLanguage(app, sessionWithDefault("it"));
        assertEquals("zh-TW", YouRenPreferences.getCurrentLanguage());
        assertEquals(Locale.TRADITIONAL_CHINESE, locale());
    }

    @Test
    public void initialLanguageFromSessionDefault() {
        YouRenPreferences.saveSystemLanguage("fr");
        LanguageSetTool.setInitSoftLanguage(app, sessionWithDefault("it"));
        // The session default is expected to be saved as the Language record, not only as the
        // current code.
        assertEquals("it", YouRenPreferences.getLanguage(app).getLanguageCode());
        assertEquals(Locale.ITALIAN, locale());
    }

    @Test
    public void lookUpTranslatedText() {
        Map<String, String> en = pack("hello", "Hello");
        en.put("languageVer", "7");
        // The languageVer entry is kept with the pack and read back by code. A code with no pack,
        // such as ru, gives "".
        parser.setLanguageDate("en", en);
        assertEquals("Hello", parser.getStringValue("hello"));
        assertEquals("7", parser.getLanguageVer("en"));
        assertEquals("", parser.getLanguageVer("ru"));

        // cleanLanguage is expected to leave the entries already in languageMap in place.
        parser.cleanLanguage();
        assertEquals("Hello", LanguageParserTool.languageMap.get("hello"));
    }

    @Test
    public void getStringValueFallbacks() {
        // A key with no entry comes back as the key itself, but languageVer comes back empty
        // instead of as its name.
        assertEquals("missing", parser.getStringValue("missing"));
        assertTrue(TextUtils.isEmpty(parser.getStringValue("languageVer")));

        // A miss reloads the current language's pack once.
        YouRenPreferences.putLanguageData("en", pack("lines", "a\\nb"));
        // The stored text holds a backslash followed by n, and the lookup turns it into a real
        // newline.
        assertEquals("a\nb", parser.getStringValue("lines"));
    }
}
