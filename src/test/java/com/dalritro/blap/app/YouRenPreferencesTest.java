/*
 * Runs YouRenPreferences against the real SharedPreferences that Robolectric gives the app, one
 * area per test: the encrypted account, user and session data, flags and settings with their
 * defaults, the recent-robot list, per-device records, guards against bad keys, camera state, the
 * map picture cache, OSS and firmware data, and languages. Robolectric clears preferences between
 * tests, so each test starts from the defaults; static caches such as lg, sl and
 * YouRenSdkUtil.BL_AREA are not cleared, so the tests set those themselves.
 */
package com.dalritro.blap.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;

import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.utils.YouRenSdkUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class YouRenPreferencesTest {
    private Context app;

    @Before
    public void setUp() {
        // The app Robolectric created, the same object DalriTroApplication.getInstance returns.
        app = DalriTroApplication.getInstance();
    }

    /**
     * Writes straight to the file and key the account tests read, bypassing storeAccount so
     * getAccount can be fed any text; commit() writes synchronously, so the next read sees the
     * value.
     */
    private void storeRawAccount(String value) {
        app.getSharedPreferences("com_gutrend_echo_yrb_user_account", Context.MODE_PRIVATE)
                .edit().putString("com_gutrend_echo_yrb_user_account", value).commit();
    }

    @Test
    public void accountIsStoredEncryptedAndReadBack() {
        Account account = new Account();
        account.setAccount("robot@home.example");
        account.setPassWord("secret");
        // storeAccount is expected to set YouRenSdkUtil.ACCOUNT as well as saving the account.
        YouRenPreferences.storeAccount(app, account);
        assertEquals("robot@home.example", YouRenSdkUtil.ACCOUNT);
        String stored = app.getSharedPreferences("com_gutrend_echo_yrb_user_account", Context.MODE_PRIVATE)
                .getString("com_gutrend_echo_yrb_user_account", "");
        // Shows only that the password is not saved as plain text; the cipher itself is not
        // checked here.
        assertFalse(stored.contains("secret"));

        Account back = YouRenPreferences.getAccount(app);
        assertEquals("robot@home.example", back.getAccount());
        assertEquals("secret", back.getPassWord());

        // After cleanAccount, getAccount still returns an Account, with an empty name instead of
        // null.
        YouRenPreferences.cleanAccount(app);
        assertEquals("", YouRenPreferences.getAccount(app).getAccount());
    }

    @Test
    public void accountBranchesForPlainJsonAndBadCiphertext() {
        // Unencrypted JSON in the slot is expected to be read as is.
        storeRawAccount("{\"account\":\"plain\",\"passWord\":\"p\"}");
        assertEquals("plain", YouRenPreferences.getAccount(app).getAccount());

        // Text that cannot be decrypted is expected to give an empty name and password, with no
        // exception and no null.
        storeRawAccount("not-a-cipher-text");
        assertEquals("", YouRenPreferences.getAccount(app).getAccount());
        assertEquals("", YouRenPreferences.getAccount(app).getPassWord());

        // This marker, stored directly, is also expected to read back as an empty account.
        storeRawAccount("加密失败");
        assertEquals("", YouRenPreferences.getAccount(app).getAccount());
    }

    @Test
    public void userInfoAndId() {
        // Before anything is stored, getUserInfo returns a User with an empty nickname rather than
        // null.
        assertEquals("", YouRenPreferences.getUserInfo(app).getNickName());
        User user = new User();
        user.setNickName("Ann");
        user.setFaceImg("face.png");
        user.setUserId("u1");
        YouRenPreferences.storeUserInfo(app, user);
        assertEquals("Ann", YouRenPreferences.getUserInfo(app).getNickName());
        assertEquals("face.png", YouRenPreferences.getUserInfo(app).getFaceImg());
        // getUserId is expected to read the id out of the stored User.
        assertEquals("u1", YouRenPreferences.getUserId(app));
    }

    /**
     * Builds a Session whose only part is a Soft with the given lg and sl and a fixed sysTime;
     * timesTamp stays 0 and system stays null.
     */
    static Session session(String lg, String sl) {
        Session session = new Session();
        Session.Soft soft = new Session.Soft();
        soft.setLg(lg);
        soft.setSl(sl);
        soft.setSysTime("1700000000");
        session.setSoft(soft);
        return session;
    }

    @Test
    public void sessionAndItsTimes() {
        long before = System.currentTimeMillis();
        YouRenPreferences.storeSession(app, session("1", "2"));
        assertEquals("1", YouRenPreferences.getSession(app).getSoft().getLg());
        long stamp = YouRenPreferences.getTimesTamp();
        // The stamp must lie between the clock read before storing and the clock read after, so it
        // is the time of storing in milliseconds and not the session's own timesTamp, which is 0
        // here.
        assertTrue(stamp >= before && stamp <= System.currentTimeMillis());
        assertEquals("1700000000", YouRenPreferences.getSysTimes());
    }

    @Test
    public void lgAndSlAreZeroWithoutSession() {
        // lg and sl are static caches that outlive a test, so they are cleared first to force a
        // read from storage.
        YouRenPreferences.lg = null;
        YouRenPreferences.sl = null;
        // With nothing stored, getSession is null and both values fall back to "0".
        assertNull(YouRenPreferences.getSession(app));
        assertEquals("0", YouRenPreferences.getLg());
        assertEquals("0", YouRenPreferences.getSl());

        // A Session with no Soft also gives "0"; the caches are cleared again because the calls
        // above may have filled them.
        YouRenPreferences.storeSession(app, new Session());
        YouRenPreferences.lg = null;
        YouRenPreferences.sl = null;
        assertEquals("0", YouRenPreferences.getLg());
        assertEquals("0", YouRenPreferences.getSl());

        // The caches are left as the calls above left them, so the new values must follow
        // storeSession without a manual reset.
        YouRenPreferences.storeSession(app, session("1", "2"));
        assertEquals("1", YouRenPreferences.getLg());
        assertEquals("2", YouRenPreferences.getSl());
    }

    @Test
    public void appFlagsAndSettings() {
        // getFirstMessage defaults to true, and a saved false must read back as false.
        assertTrue(YouRenPreferences.getFirstMessage(app));
        YouRenPreferences.saveFirstMessage(app, false);
        assertFalse(YouRenPreferences.getFirstMessage(app));
        YouRenPreferences.saveHas(app, "1");
        YouRenPreferences.saveHasAppoint(app, "2");
        assertEquals("1", YouRenPreferences.getHas(app));
        assertEquals("2", YouRenPreferences.getHasAppoint(app));
        // The token reads "Android" until one is saved.
        assertEquals("Android", YouRenPreferences.getGooleToken(app));
        YouRenPreferences.saveGooleToken(app, "token");
        assertEquals("token", YouRenPreferences.getGooleToken(app));

        // BL_AREA is set beforehand to show that saveSelectArea clears it; the stored area reads
        // "*" until one is saved.
        YouRenSdkUtil.BL_AREA = "old";
        assertEquals("*", YouRenPreferences.getSelectArea(app));
        YouRenPreferences.saveSelectArea(app, "EU");
        assertEquals("EU", YouRenPreferences.getSelectArea(app));
        assertEquals("", YouRenSdkUtil.BL_AREA);

        // saveIsLogin is expected to set the static DalriTroApplication.mIsLogin as well as its
        // stored flag.
        YouRenPreferences.saveIsLogin(app, true);
        assertTrue(DalriTroApplication.mIsLogin);
        assertTrue(YouRenPreferences.getIsLogin(app));
        YouRenPreferences.saveIsLoginJava(app, true);
        YouRenPreferences.saveIsInUpdate(app, true);
        YouRenPreferences.saveIsDestroyMain(app, true);
        YouRenPreferences.saveIsLoginInOther(app, true);
        assertTrue(YouRenPreferences.getIsLoginJava(app) && YouRenPreferences.getIsLogInUpdate(app)
                && YouRenPreferences.getIsDestroyMain(app) && YouRenPreferences.getIsLoginInOther(app));

        // getImei returns a fixed default until an id is saved.
        assertEquals("9DDDF85AFF0A87974", YouRenPreferences.getImei(app));
        YouRenPreferences.saveImei(app, "ble");
        assertEquals("ble", YouRenPreferences.getImei(app));
        YouRenPreferences.saveDefaultRobotDeviceId(app, "d1");
        assertEquals("d1", YouRenPreferences.getDefaultRobotDeviceId(app));

        // Acceptance is kept per device id: saving true for d1 leaves d2 false.
        YouRenPreferences.saveIsAcceptAgreement(app, "d1", true);
        assertTrue(YouRenPreferences.getIsIsAcceptAgreement(app, "d1"));
        assertFalse(YouRenPreferences.getIsIsAcceptAgreement(app, "d2"));
        YouRenPreferences.saveAgreementPublishTime("t1");
        YouRenPreferences.savePublishTime("t2");
        assertEquals("t1", YouRenPreferences.getAgreementPublishTime());
        assertEquals("t2", YouRenPreferences.getPublishTime());

        YouRenPreferences.storeVersion("1.2");
        assertEquals("1.2", YouRenPreferences.getVersion());
        // The firmware name reads "*" until one is saved.
        assertEquals("*", YouRenPreferences.getFirmwareName());
        YouRenPreferences.saveFirmwareName("fw");
        YouRenPreferences.saveModelName("model");
        assertEquals("fw", YouRenPreferences.getFirmwareName());
        assertEquals("model", YouRenPreferences.getModelName());

        // Defaults are "1" for the network setup type and "0" for the link type; the default of
        // getDeviceType is not checked.
        assertEquals("1", YouRenPreferences.getPeiWangDeviceType());
        assertEquals("0", YouRenPreferences.getLinkType());
        YouRenPreferences.savePeiWangType("2");
        YouRenPreferences.saveDeviceType("3");
        YouRenPreferences.saveLinkType("4");
        assertEquals("2", YouRenPreferences.getPeiWangDeviceType());
        assertEquals("3", YouRenPreferences.getDeviceType());
        assertEquals("4", YouRenPreferences.getLinkType());

        // A string flag: "0" until saveIsGiveLocationPremiss, which takes no value, sets it to
        // "1".
        assertEquals("0", YouRenPreferences.getIsGiveLocationPremiss());
        YouRenPreferences.saveIsGiveLocationPremiss();
        assertEquals("1", YouRenPreferences.getIsGiveLocationPremiss());
        YouRenPreferences.saveCameraHide(app, true);
        assertTrue(YouRenPreferences.getCameraHide(app));

        // Push switches are kept per user id and default to "1": saving "0" for u1 leaves u2 at
        // "1".
        YouRenPreferences.saveDevicePushMsg("0", "u1");
        assertEquals("0", YouRenPreferences.getDevicePushMsg("u1"));
        assertEquals("1", YouRenPreferences.getDevicePushMsg("u2"));
        YouRenPreferences.saveSharePushMsg("0", "u1");
        assertEquals("0", YouRenPreferences.getSharePushMsg("u1"));
        assertEquals("1", YouRenPreferences.getSharePushMsg("u2"));
    }

    @Test
    public void recentRobotsNewestFirstAtMostSixPerUser() {
        // saveRobotId puts the id first and drops any earlier copy: saving a, b, c gives c,b,a;
        // saving a again gives a,c,b; saving c then gives c,a,b.
        for (String id : new String[]{"a", "b", "c"}) {
            YouRenPreferences.saveRobotId(app, id);
        }
        assertEquals("c,b,a", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "a");
        assertEquals("a,c,b", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "c");
        assertEquals("c,a,b", YouRenPreferences.getRobotIds(app));
        // Adding d, e, f and g to c,a,b gives g,f,e,d,c,a,b, which is cut to six by dropping the
        // oldest, b.
        for (String id : new String[]{"d", "e", "f", "g"}) {
            YouRenPreferences.saveRobotId(app, id);
        }
        assertEquals("g,f,e,d,c,a", YouRenPreferences.getRobotIds(app));

        // The list belongs to the stored user: once a User with id u2 is stored the list reads
        // empty, and a save then starts u2's own list.
        User other = new User();
        other.setUserId("u2");
        YouRenPreferences.storeUserInfo(app, other);
        assertEquals("", YouRenPreferences.getRobotIds(app));
        YouRenPreferences.saveRobotId(app, "z");
        assertEquals("z", YouRenPreferences.getRobotIds(app));
    }

    @Test
    public void perDeviceRecords() {
        // Fault notices and appointment times are kept per device and read as null when absent;
        // only non-null is checked, since both classes have no fields.
        assertNull(YouRenPreferences.getRobotFaultNotification(app, "d1"));
        YouRenPreferences.setRobotFaultNotification(app, new FaultNotificationInfo(), "d1");
        assertNotNull(YouRenPreferences.getRobotFaultNotification(app, "d1"));
        YouRenPreferences.setAppointmentTime(app, new AppointmentTime(), "d1");
        assertNotNull(YouRenPreferences.getAppointmentTime(app, "d1"));
        assertNull(YouRenPreferences.getAppointmentTime(app, "d2"));

        // getDeviceInfo does not return null when nothing is stored; the IP reads as an empty
        // string.
        assertEquals("", YouRenPreferences.getDeviceInfo(app, "d1").getDeviceIp());
        YouRenPreferences.storeDeviceInfo(app, "192.0.2.7", "6000", "d1");
        assertEquals("192.0.2.7", YouRenPreferences.getDeviceInfo(app, "d1").getDeviceIp());
        assertEquals("6000", YouRenPreferences.getDeviceInfo(app, "d1").getDevicePort());

        YouRenPreferences.setFirmwareUpdate(app, "d1", "new");
        assertEquals("new", YouRenPreferences.getFirmwareUpdate(app, "d1"));
        // Function, robot and map-region lists read back as empty lists, not null, before any
        // save; after a save only their sizes are compared.
        assertTrue(YouRenPreferences.getDeviceFunction("d1").isEmpty());
        YouRenPreferences.saveDeviceFunction(Arrays.asList(new GoodFunDate(), new GoodFunDate()), "d1");
        assertEquals(2, YouRenPreferences.getDeviceFunction("d1").size());
        assertTrue(YouRenPreferences.getRobotList("d1").isEmpty());
        YouRenPreferences.saveRobotList(Collections.singletonList(new DeviceDataInfo()), "d1");
        assertEquals(1, YouRenPreferences.getRobotList("d1").size());
        assertTrue(YouRenPreferences.getEditiMapData("d1").isEmpty());
        YouRenPreferences.saveEditiMapData(Collections.singletonList(new RegionBitmapBean()), "d1");
        assertEquals(1, YouRenPreferences.getEditiMapData("d1").size());

        // The rotation is keyed by device id and map id together.
        YouRenPreferences.saveMapRotate(app, "d1", "m1", 90);
        assertEquals(90, YouRenPreferences.getMapRotate(app, "d1", "m1"));
        // Wi-Fi info is saved as (password, name) and read back by name alone.
        YouRenPreferences.saveWifiInfo(app, "pw", "home");
        assertEquals("pw", YouRenPreferences.getWifiInfo(app, "home"));
    }

    @Test
    public void mapRotateAndWifiGuardsKeepNothingOrTheOldValue() {
        // Null or empty device ids and a null map id store nothing, so every read gives the
        // default 0.
        YouRenPreferences.saveMapRotate(app, null, "m", 1);
        YouRenPreferences.saveMapRotate(app, "", "m", 2);
        YouRenPreferences.saveMapRotate(app, "d", null, 3);
        // Reading with the text "null" checks that a null id was not stored under the word "null"
        // through string joining.
        assertEquals(0, YouRenPreferences.getMapRotate(app, "null", "m"));
        assertEquals(0, YouRenPreferences.getMapRotate(app, "", "m"));
        assertEquals(0, YouRenPreferences.getMapRotate(app, "d", null));

        // An empty or null password leaves the earlier "old" in place.
        YouRenPreferences.saveWifiInfo(app, "old", "home");
        YouRenPreferences.saveWifiInfo(app, "", "home");
        YouRenPreferences.saveWifiInfo(app, null, "home");
        assertEquals("old", YouRenPreferences.getWifiInfo(app, "home"));
        // A null name stores nothing, which is checked with "null" for the same reason as the
        // rotation key above.
        YouRenPreferences.saveWifiInfo(app, "pw", null);
        assertEquals("", YouRenPreferences.getWifiInfo(app, "null"));
    }

    @Test
    public void cameraStatePerAppNameWithFormatFourStoredAsZero() {
        // Before any save a state is still returned, with definition -1.
        assertEquals(-1, YouRenPreferences.getCameraState(app, "a").getDefinition());
        // The arguments are device id, app name, model, audio and definition. Model 4 for a reads
        // back as 0, model 3 for b stays 3, and each app name keeps its own record.
        YouRenPreferences.saveCameraState(app, "d1", "a", 4, true, 2);
        YouRenPreferences.saveCameraState(app, "d2", "b", 3, false, 1);
        CameraStateBean a = YouRenPreferences.getCameraState(app, "a");
        assertEquals("d1", a.getDeviceId());
        assertEquals(0, a.getCameraModel());
        assertTrue(a.isAudioTrack());
        assertEquals(2, a.getDefinition());
        assertEquals(3, YouRenPreferences.getCameraState(app, "b").getCameraModel());
    }

    @Test
    public void mapPictureIsCachedAndTheGivenBitmapRecycled() {
        // A 40x30 bitmap is saved under map1. saveMapCacheBitmap recycles the bitmap it is given,
        // so the caller cannot draw it afterwards, and getMapCacheBitmap returns a new bitmap of
        // the same size; an empty name gives null.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        YouRenPreferences.saveMapCacheBitmap(bitmap, "map1");
        assertTrue(bitmap.isRecycled());
        Bitmap back = YouRenPreferences.getMapCacheBitmap("map1");
        assertEquals(40, back.getWidth());
        assertEquals(30, back.getHeight());
        assertNull(YouRenPreferences.getMapCacheBitmap(""));
    }

    @Test
    public void ossAndFirmwareUpdateData() {
        // getOssBean is null before any save; the firmware update record is compared only by its
        // IP.
        assertNull(YouRenPreferences.getOssBean());
        OssBean oss = new OssBean();
        oss.setOssKey("key");
        YouRenPreferences.storeOssBean(oss);
        assertEquals("key", YouRenPreferences.getOssBean().getOssKey());
        FirmUpdate update = new FirmUpdate();
        update.setIp("192.0.2.9");
        YouRenPreferences.saveFimUpdate(update);
        assertEquals("192.0.2.9", YouRenPreferences.getFimUpdate().getIp());
    }

    @Test
    public void languageChoices() {
        // getLanguage returns a placeholder code until a language is stored.
        assertEquals("meiyoushezhi", YouRenPreferences.getLanguage(app).getLanguageCode());
        Language language = new Language();
        language.setLanguageCode("de");
        YouRenPreferences.storeLanguage(app, language);
        assertEquals("de", YouRenPreferences.getLanguage(app).getLanguageCode());
        // The two language flags are stored separately and both read back true.
        YouRenPreferences.saveIsSetLanguage(app, true);
        YouRenPreferences.saveIsNowSetLanguage(app, true);
        assertTrue(YouRenPreferences.getIsSetLanguage(app) && YouRenPreferences.getIsNowSetLanguage(app));
        // The current language defaults to "en"; the current and system languages are saved
        // independently.
        assertEquals("en", YouRenPreferences.getCurrentLanguage());
        YouRenPreferences.saveCurrentLanguage("ru");
        YouRenPreferences.saveSystemLanguage("fr");
        assertEquals("ru", YouRenPreferences.getCurrentLanguage());
        assertEquals("fr", YouRenPreferences.getSystemLanguage());
    }

    @Test
    public void languagePacks() {
        // Packs are kept per language code: an unknown code gives an empty map rather than null,
        // and a stored map comes back equal, languageVer entry included.
        assertTrue(YouRenPreferences.getLanguageData("en").isEmpty());
        Map<String, String> pack = new HashMap<>();
        pack.put("hello", "Hello");
        pack.put("languageVer", "3");
        YouRenPreferences.putLanguageData("en", pack);
        assertEquals(pack, YouRenPreferences.getLanguageData("en"));
        assertTrue(YouRenPreferences.getLanguageData("ru").isEmpty());
    }
}
