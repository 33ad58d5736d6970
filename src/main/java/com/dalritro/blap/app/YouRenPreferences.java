/*
 * Wraps Android SharedPreferences in static save and get pairs for the app's account, user,
 * session, language, robot, device, map and notification data. Each pair names a preference file
 * and a key, and several files hold more than one key; the session file, for one, also keeps the
 * BLE imei and the OSS data. Many entries are keyed by device id, SSID, map id or user id, so one
 * file holds one value per device or user. Objects are stored as JSON through Gson or fastjson,
 * lists inside wrapper beans, the account through DES3edeHelper, and bitmaps as Base64 JPEG text.
 * A few static fields cache values read from the stored session, and storeSession clears only
 * INIT_SYS_TIME and INIT_TIME_TEMP.
 */
package com.dalritro.blap.app;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import com.alibaba.fastjson.JSON;
import com.dalritro.blap.module.common.bean.DeviceInfo;
import com.dalritro.blap.module.devicecontrol.bean.CameraStateBean;
import com.dalritro.blap.module.deviceinfor.bean.AppointmentTime;
import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;
import com.dalritro.blap.module.deviceinfor.bean.EditiMapData;
import com.dalritro.blap.module.deviceinfor.bean.FirmUpdate;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.module.imsocket.YRPushManager;
import com.dalritro.blap.module.laser.bean.RegionBitmapBean;
import com.dalritro.blap.module.login.bean.Account;
import com.dalritro.blap.module.login.bean.DataInfoArry;
import com.dalritro.blap.module.login.bean.FunctionArry;
import com.dalritro.blap.module.login.bean.GoodFunDate;
import com.dalritro.blap.module.login.bean.Language;
import com.dalritro.blap.module.login.bean.OssBean;
import com.dalritro.blap.module.login.bean.Session;
import com.dalritro.blap.module.login.bean.User;
import com.dalritro.blap.module.main.bean.FaultNotificationInfo;
import com.dalritro.blap.server.bean.RobotMsg;
import com.dalritro.blap.sign.DES3edeHelper;
import com.dalritro.blap.utils.RxBus;
import com.dalritro.blap.utils.YRLog;
import com.dalritro.blap.utils.YouRenSdkUtil;
import com.google.gson.Gson;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * describe:文件存储的工具类
 */

public class YouRenPreferences {
    /**
     * Cache for the server time that getSysTimes reads from the stored session. Empty means not
     * yet read, and storeSession sets it back to empty so the next call reads the new session.
     */
    private static String INIT_SYS_TIME = "";
    public static final String PREFERENCE_APPID = "com_gutrend_echo_yrsdk_appid";
    private static final String PREFERENCE_DEFAULT_ROBOT_DEVICEID = "com_gutrend_echo_dalritro_default_robot_deviceId";

    private static final String PREFERENCE_LANGUAGE_INDEX = "com_gutrend_echo_dalritro_language_index";
    private static final String PREFERENCE_SYSTEM_LANGUAGE = "com_gutrend_echo_dalritro_system_language";//存系统默认的语言
    private static final String PREFERENCE_USER_LANGUAGE = "com_gutrend_echo_yrb_user_language";

    private static final String PREFERENCE_USER_IS_SET_LANGUAGE = "com_gutrend_echo_yrb_user_isSetLanguage";
    private static final String PREFERENCE_UNREAD_COUNT = "com_gutrend_echo_unread_count";

    /**
     * This file holds the session JSON under the key my_session. It also holds the BLE imei under
     * ble_imei and the OSS JSON under my_oss_wifi, so the three share one file but never share a
     * key.
     */
    private static final String PREFERENCE_SESSION = "com_gutrend_echo_dalritro_session";
    /**
     * One entry per device id, each a DeviceInfo JSON holding only the IP and the port.
     */
    private static final String ROBOT_DEVICE_INFO = "com_gutrend_echo_robot_device_info";
    private static final String ROBOT_FIRMWARE_UPDATE = "com_gutrend_echo_robot_firmware_update";
    private static final String VERSION_UPDATE = "com_gutrend_echo_robot_version_update";
    private static final String PREFERENCE_USER_ACCOUNT = "com_gutrend_echo_yrb_user_account";
    private static final String PREFERENCE_USER_ID = "com_gutrend_echo_yrb_user_id";
    /**
     * The user info file holds the user JSON under this key and also the user id under
     * PREFERENCE_USER_ID. storeUserInfo writes both, and getUserId reads the id from this file.
     */
    private static final String PREFERENCE_USER_INFO = "com_gutrend_echo_yrb_userInfo";
    public static final String PREFERENCE_WORD_UPDATETIME = "com_gutrend_echo_yrb_word_update_time";

    private static final String PREFERENCE_IS_LOGIN = "com_gutrend_echo_yrb_is_login";
    private static final String PREFERENCE_IS_DESTROY_MAIN = "com_gutrend_echo_yrb_is_destroy_main";
    private static final String PREFERENCE_IS_LOGIN_JAVA = "com_gutrend_echo_yrb_is_login_java";
    private static final String PREFERENCE_IS_IN_UPDATE = "com_gutrend_echo_yrb_is_in_update";
    private static final String PREFERENCE_SELECT_AREA = "com_gutrend_echo_yr_select_area";
    /**
     * The file named by this constant holds two string flags: this key for saveHas and getHas, and
     * appointdialog for the appointment dialog flag.
     */
    private static final String PREFERENCE_SELECT_MATER = "com_gutrend_echo_mater";
    private static final String PREFERENCE_SELECT_GOOGLE = "com_gutrend_echo_google_token";

    private static final String PREFERENCE_ROBOTINFO = "com_gutrend_echo_robot_info";
    /**
     * The robot message file holds the RobotMsg JSON under this key, and also one robot id list
     * per user under a fixed prefix followed by the user id.
     */
    private static final String PREFERENCE_ROBOTMSG = "com_gutrend_echo_robot_message";
    private static final String PREFERENCE_IS_FIRST = "com_gutrend_echo_yr_is_first";
    private static final String PREFERENCE_IS_LOGIN_IN_OTHER = "com_gutrend_echo_yrb_is_login_in_other";
    private static final String ROBOT_FAULT_NOTIFICATION = "com_gutrend_echo_ROBOT_FAULT_NOTIFICATION";
    private static final String ROBOT_APPOINTMENT_TIME = "com_gutrend_echo_dalritro_appointment_time";
    /**
     * The agreement file holds one boolean per device id, plus two strings under the fixed keys
     * publishTime and publishTimeAgreee.
     */
    private static final String PREFERENCE_IS_ACCEPT_AGREEMENT = "com_gutrend_echo_yrb_is_accept_agreement";
    /**
     * Only a prefix. saveCameraState and getCameraState append the app name to it, so each app
     * name gets its own preference file.
     */
    private static final String PREFERENCE_CAMERA_STATE = "com_gutrend_echo_preference_camera_state";
    private static final String PREFERENCE_WIFI_PASSWORD = "com_gutrend_echo_yrb_wifi_password";
    private static final String PREFERENCE_DEVICE_EDITI = "com_gutrend_echo_dalritro_device_editi";
    private static final String PREFERENCE_DEVICE_FUNCTION = "com_gutrend_echo_dalritro_device_function";
    /**
     * Query suffix that asks the image service for a resize to width 256 and height 256.
     */
    public static final String PRODUCT_IMAGE = "?x-oss-process=image/resize,w_256,h_256";
    public static final String PRODUCT_DETAIL_IMAGE = "";
    public static final String IMAGE_QUALITY = "";
    public static final String REMEMBER_PHONE = "com_gutrend_echo_yr_phone";


    /**
     * Prefix put before each key that putLanguageData and getLanguageData store in the config
     * file, so a key zh is kept as this prefix followed by zh.
     */
    private static final String PREFERENCE_LANGUAGE = "com.gutrend.echolanguage_";

    /**
     * 保存首次进入应用
     */
    public static void saveFirstMessage(Context mContext, boolean isFirst) {
        // The flag is kept in a file of the same name. Because getFirstMessage defaults to true, a
        // fresh install reads as a first entry until false is saved here.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREFERENCE_IS_FIRST, isFirst);
        editor.apply();
    }

    /**
     * 保存是否有过素材
     */
    public static void saveHas(Context mContext, String has) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_SELECT_MATER, has);
        editor.apply();
    }

    /**
     * 获取是否有过素材
     */
    public static String getHas(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        // Returns "0" when saveHas has never run.
        return sp.getString(PREFERENCE_SELECT_MATER, "0");
    }

    /**
     * 保存预约时间弹框标志
     */
    public static void saveHasAppoint(Context mContext, String has) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Uses the same file as saveHas but its own key, appointdialog, so the two flags never
        // overwrite each other.
        editor.putString("appointdialog", has);
        editor.apply();
    }

    /**
     * 获取预约时间弹框标志
     */
    public static String getHasAppoint(Context mContext) {
        // Returns "0" when the appointment flag was never saved.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_MATER, Context.MODE_PRIVATE);
        return sp.getString("appointdialog", "0");
    }

    /**
     * 保存google授权
     */
    public static void saveGooleToken(Context mContext, String token) {
        // The token is stored as given. When no token has been saved, getGooleToken returns the
        // text Android.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_SELECT_GOOGLE, token);
        editor.apply();
    }

    /**
     * 获取google授权
     */
    public static String getGooleToken(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_GOOGLE, Context.MODE_PRIVATE);
        // Returns the text Android when nothing has been stored.
        return sp.getString(PREFERENCE_SELECT_GOOGLE, "Android");
    }

    /**
     * 获取首次进入应用
     */
    public static boolean getFirstMessage(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_FIRST, Context.MODE_PRIVATE);
        // A missing value reads as true, so the app counts as first entered until saveFirstMessage
        // stores false.
        return sp.getBoolean(PREFERENCE_IS_FIRST, true);
    }

    /**
     * 保存选择的地区
     */
    public static void saveSelectArea(Context mContext, String mArea) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // YouRenSdkUtil.BL_AREA is blanked on every save, before the new area is written, whatever
        // that new area is.
        YouRenSdkUtil.BL_AREA = "";
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_SELECT_AREA, mArea);
        editor.apply();
    }

    /**
     * 获取选择的地区
     */
    public static String getSelectArea(Context mContext) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_SELECT_AREA, Context.MODE_PRIVATE);
        // Returns "*" when no area has been chosen yet.
        return sp.getString(PREFERENCE_SELECT_AREA, "*");
    }

    /**
     * 保存账号
     */
    public static void storeAccount(Context context, Account account) {
        // The account is serialized before it is encrypted. YouRenSdkUtil.ACCOUNT keeps only the
        // account name in memory, without encryption.
        String accountStr = new Gson().toJson(account);
        YouRenSdkUtil.ACCOUNT=account.getAccount();
        // If encryption throws, the exception is only printed, and accountStr still holds the
        // plain JSON that is then stored. getAccount reads such a value without decrypting,
        // because it contains the text account.
        try {
            accountStr = DES3edeHelper.encrypt(accountStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        YRLog.e("保存账号加密数据", accountStr);
        // The account file holds only this key, so cleanAccount, which clears the whole file,
        // removes the saved account.
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_USER_ACCOUNT, accountStr);
        editor.apply();
    }

    /**
     * 获取账号
     */
    public static Account getAccount(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        // Fallback for when nothing is stored: an account with an empty name and password,
        // serialized by Gson and passed as the default value.
        Account mAccount = new Account();
        mAccount.setAccount("");
        mAccount.setPassWord("");
        String mData = sp.getString(PREFERENCE_USER_ACCOUNT, new Gson().toJson(mAccount));
        YRLog.e("取出账号原数据", mData);
        // A value that contains the text account is taken as plain JSON and skips decryption. Any
        // other value is treated as ciphertext, unless it carries the encrypt-failure marker 加密失败,
        // in which case the empty fallback account is returned.
        if (!mData.contains("account")) {
            if (mData.contains("加密失败")) {
                return mAccount;
            }
            // Decryption goes through an instance built from the bytes of YouRenSdkUtil.SIGNKEY,
            // while storeAccount calls the static encrypt.
            DES3edeHelper desHelper = new DES3edeHelper(YouRenSdkUtil.SIGNKEY.getBytes());
            mData = desHelper.decrypt(mData);
        }
        // When decrypt returns the marker 解密失败, a fresh empty account is returned instead of
        // running a Gson parse on the marker text.
        if (mData.equals("解密失败")) {
            Account mAccount2 = new Account();
            mAccount2.setPassWord("");
            mAccount2.setAccount("");
            return mAccount2;
        } else {
            return new Gson().fromJson(mData, Account.class);
        }


    }

    /**
     * 获取用户信息
     */
    public static User getUserInfo(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        // Default user with an empty nickname and face image, serialized and used when no user
        // info is stored.
        User mUser = new User();
        mUser.setNickName("");
        mUser.setFaceImg("");
        String mData = sp.getString(PREFERENCE_USER_INFO, new Gson().toJson(mUser));
        return new Gson().fromJson(mData, User.class);
    }


    /**
     * 获取用户Id
     */
    public static String getUserId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        // Reads from the user info file, not from a file named after PREFERENCE_USER_ID, and gives
        // "" until storeUserInfo has run. The same id forms part of the robot id list key in
        // saveRobotId and getRobotIds.
        return sp.getString(PREFERENCE_USER_ID, "");
    }

    /**
     * 保存用户信息
     */
    public static void storeUserInfo(Context context, User user) {
        // Both entries go through one editor, so the user JSON and the user id are applied
        // together.
        String userInfo = new Gson().toJson(user);
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_USER_INFO, userInfo);
        // The id is copied out on its own so getUserId can return it without parsing the whole
        // user JSON.
        editor.putString(PREFERENCE_USER_ID, user.getUserId());
        editor.apply();
    }

    /**
     * 清楚账号信息
     */
    public static void cleanAccount(Context context) {
        // Clears every key in the account file only. The user info, session and login flag files
        // are left as they are.
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_ACCOUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * 保存机器人消息
     */
    public static void storeRobotMsg(Context context, RobotMsg robotMsg) {
        // Written with fastjson, and getRobotMsg parses it with fastjson as well.
        String robot = JSON.toJSONString(robotMsg);
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_ROBOTMSG, robot);
        editor.apply();
        // The value is written before the push manager refresh and the RxBus post. apply updates
        // the in-memory preferences at once, so code those two reach already sees the new message
        // through getRobotMsg.
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotMsg);
    }

    /**
     * 获取机器人信息
     */
    public static RobotMsg getRobotMsg(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        // Default with an empty appKey and deviceId, built with Gson and then parsed with fastjson
        // when nothing is stored.
        RobotMsg robotMsg = new RobotMsg();
        robotMsg.setAppKey("");
        robotMsg.setDeviceId("");
        String mData = sp.getString(PREFERENCE_ROBOTMSG, new Gson().toJson(robotMsg));
        return JSON.parseObject(mData, RobotMsg.class);
    }

    /**
     * 获取session
     */
    public static Session getSession(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // With nothing stored, the default is an empty string, for which Gson returns null, so
        // callers can get a null session. getLg and getSl check for null before using it.
        String mData = sp.getString("my_session", "");
        return new Gson().fromJson(mData, Session.class);
    }

    /**
     * 保存session
     */
    public static void storeSession(Context context, Session session) {
        // Clears both caches so that getSysTimes and getTimesTamp reload from this session instead
        // of keeping values from the previous one. The lg and sl caches are not touched here.
        INIT_SYS_TIME="";
        INIT_TIME_TEMP=0;
        // The time stamp is set on the caller's own Session object before it is serialized, so the
        // caller's object carries the same stamp as the stored copy.
        session.setTimesTamp(System.currentTimeMillis());
        String sessionStr = new Gson().toJson(session);
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("my_session", sessionStr);
        editor.apply();
    }


    /**
     * 获取保存session的时间
     */
    private static long INIT_TIME_TEMP;

    /**
     * Returns the wall-clock time in milliseconds that storeSession stamped on the stored session.
     * The result is cached in INIT_TIME_TEMP, where 0 means not yet read, so a stored stamp of 0
     * would cause a fresh read on every call.
     */
    public static long getTimesTamp(){
        if(INIT_TIME_TEMP==0){
            // Uses the application instance, so the method needs no Context, and reads the same
            // file and key that storeSession writes.
            String mData=DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE).getString("my_session", "");
            Session session =new Gson().fromJson(mData, Session.class);
            INIT_TIME_TEMP=session.getTimesTamp();
            return INIT_TIME_TEMP;
        }else{
            return INIT_TIME_TEMP;
        }
    }

    /**
     * 获取session中的服务器时间
     */
    public static String getSysTimes() {
        // The session is read only while the cache is empty. A session with no soft part or an
        // empty sysTime returns "" and leaves the cache empty, so a later call tries again.
        if (INIT_SYS_TIME.equals("")) {
            Session s = getSession(DalriTroApplication.getInstance());
            if (s.getSoft() != null && !TextUtils.isEmpty(s.getSoft().getSysTime())) {
                INIT_SYS_TIME=s.getSoft().getSysTime();
                return INIT_SYS_TIME;
            } else {
                return INIT_SYS_TIME;
            }
        } else {
            return INIT_SYS_TIME;
        }
    }

    /**
     * 保存语言
     */
    public static void storeLanguage(Context context, Language language) {
        // Stored as JSON in a file of its own, read back by getLanguage.
        String languageInfo = new Gson().toJson(language);
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_USER_LANGUAGE, languageInfo);
        editor.apply();
    }

    /**
     * 获取保存的语言
     */
    public static Language getLanguage(Context context) {
        // Sentinel language code returned when nothing has been saved, so callers can compare
        // against meiyoushezhi to tell that no language was stored.
        String defLanguage = "meiyoushezhi";
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_LANGUAGE, Context.MODE_PRIVATE);
        Language mLanguage = new Language();
        mLanguage.setLanguageCode(defLanguage);
        String mData = sp.getString(PREFERENCE_USER_LANGUAGE, new Gson().toJson(mLanguage));
        mLanguage = new Gson().fromJson(mData, Language.class);
        // Logs the code that was read, including the sentinel when no language is stored.
        YRLog.e("取出保存的语言标识", mLanguage.getLanguageCode());
        return mLanguage;
    }

    /**
     * 保存是否设置过语音
     */
    public static void saveIsSetLanguage(Context context, boolean mIsSetLanguage) {
        // The has-set flag. It shares its file with the isNowSetlanguage flag below, but each has
        // its own key.
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, mIsSetLanguage);
        editor.apply();
    }

    /**
     * 获取是否设置过语音
     */
    public static boolean getIsSetLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        // A missing value reads as false.
        return sp.getBoolean(PREFERENCE_USER_IS_SET_LANGUAGE, false);
    }


    /**
     * 保存刚刚设置过语音标志
     */
    public static void saveIsNowSetLanguage(Context context, boolean mIsSetLanguage) {
        // Same file as saveIsSetLanguage but a separate key, isNowSetlanguage, so the two flags
        // can change independently.
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("isNowSetlanguage", mIsSetLanguage);
        editor.apply();
    }

    /**
     * 获取刚刚设置过语音标志
     */
    public static boolean getIsNowSetLanguage(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_USER_IS_SET_LANGUAGE, Context.MODE_PRIVATE);
        // A missing value reads as false.
        return sp.getBoolean("isNowSetlanguage", false);
    }


    /**
     * 保存设置的语言标识
     */
    public static void saveCurrentLanguage(String current) {
        YRLog.e("保存的语言标识currentLanguage=", current);
        // Opened in MODE_MULTI_PROCESS, under which Android reloads the file on
        // getSharedPreferences, so another process of the app can pick up the change.
        // getCurrentLanguage opens the file in the same mode.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("currentLanguage", current);
        editor.apply();
    }

    /**
     * 获取之前选择的语言标识
     */
    public static String getCurrentLanguage() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_LANGUAGE_INDEX, Context.MODE_MULTI_PROCESS);
        // Returns en when no language has been saved.
        return sp.getString("currentLanguage", "en");
    }

    /**
     * 保存手机系统的语言
     */
    public static void saveSystemLanguage(String current) {
        // Stored under its own file and key, apart from the user's chosen language.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("system_Language", current);
        editor.apply();
    }

    /**
     * 获取保存的系统的语言
     */
    public static String getSystemLanguage() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SYSTEM_LANGUAGE, Context.MODE_PRIVATE);
        // Returns "" until saveSystemLanguage has run.
        String language = sp.getString("system_Language", "");
        YRLog.e("获取到的系统语言systemLanguage=", language + "");
        return language;
    }


    /**
     * 保存是否登录
     */
    public static void saveIsLogin(Context mContext, boolean isLogin) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_LOGIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN, isLogin);
        editor.apply();
        // Keeps the in-memory DalriTroApplication.mIsLogin in step with the stored flag.
        // getIsLogin reads only the file, not this field.
        DalriTroApplication.mIsLogin = isLogin;
    }

    /**
     * 获取是否登录
     */
    public static boolean getIsLogin(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_IS_LOGIN, Context.MODE_PRIVATE);
        // A missing value reads as false, so the app starts as logged out.
        return sp.getBoolean(PREFERENCE_IS_LOGIN, false);
    }

    /**
     * 保存java项目是否登录
     */
    public static void saveIsLoginJava(Context mContext, boolean isLoginJava) {
        // Separate from the main login flag, with its own file and key.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREFERENCE_IS_LOGIN_JAVA, isLoginJava);
        editor.apply();
    }

    /**
     * 获取java项目是否登录的状态
     */
    public static boolean getIsLoginJava(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_IS_LOGIN_JAVA, Context.MODE_PRIVATE);
        // A missing value reads as false.
        return sp.getBoolean(PREFERENCE_IS_LOGIN_JAVA, false);
    }

    /**
     * 保存是否在升级中
     */
    public static void saveIsInUpdate(Context mContext, boolean isInUpdate) {
        // The flag read back by getIsLogInUpdate.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREFERENCE_IS_IN_UPDATE, isInUpdate);
        editor.apply();
    }

    /**
     * 获取是否在升级中
     */
    public static boolean getIsLogInUpdate(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_IS_IN_UPDATE, Context.MODE_PRIVATE);
        // Reads the flag that saveIsInUpdate writes; a missing value reads as false.
        return sp.getBoolean(PREFERENCE_IS_IN_UPDATE, false);
    }

    /**
     * 保存是否销毁了主页面
     */
    public static void saveIsDestroyMain(Context mContext, boolean isDestroyMain) {
        // Stored in a file of its own, read by getIsDestroyMain.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean(PREFERENCE_IS_DESTROY_MAIN, isDestroyMain);
        editor.apply();
    }

    /**
     * 获取是否销毁了主页面
     */
    public static boolean getIsDestroyMain(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_IS_DESTROY_MAIN, Context.MODE_PRIVATE);
        // A missing value reads as false.
        return sp.getBoolean(PREFERENCE_IS_DESTROY_MAIN, false);
    }

    /**
     * 保存ble蓝牙的imei
     */
    public static void saveImei(Context context, String imei) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The imei shares the session file but uses its own key, ble_imei.
        editor.putString("ble_imei", imei);
        editor.apply();
    }

    /**
     * 获取ble蓝牙的imei
     */
    public static String getImei(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // Returns a fixed built-in value rather than an empty string when no imei has been saved.
        return sp.getString("ble_imei", "9DDDF85AFF0A87974");
    }

    /**
     * 保存首页默认机器人deviceId
     */
    public static void saveDefaultRobotDeviceId(Context context, String deviceId) {
        // One default device id per install. Saving a new one replaces the old.
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("ble_default_robot_deviceId", deviceId);
        editor.apply();
    }

    /**
     * 获取首页默认机器人的deviceId
     */
    public static String getDefaultRobotDeviceId(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_DEFAULT_ROBOT_DEVICEID, Context.MODE_PRIVATE);
        // Returns "" when no default robot has been chosen.
        return sp.getString("ble_default_robot_deviceId", "");
    }

    /**
     * 保存是否异地异常下线
     */
    public static void saveIsLoginInOther(Context mContext, boolean isExpire) {
        // One flag for the whole app, not per user or device.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("login_in_other", isExpire);
        editor.apply();
    }

    /**
     * 获取是否异地异常下线
     */
    public static boolean getIsLoginInOther(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_IS_LOGIN_IN_OTHER, Context.MODE_PRIVATE);
        // A missing value reads as false.
        return sp.getBoolean("login_in_other", false);
    }

    /**
     * 获取机器人故障通知
     */
    public static FaultNotificationInfo getRobotFaultNotification(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        // One entry per device id. When none exists, Gson receives an empty string and returns
        // null.
        String data = sp.getString(deviceId, "");
        return new Gson().fromJson(data, FaultNotificationInfo.class);
    }

    /**
     * 设置机器人故障通知
     */
    public static void setRobotFaultNotification(Context context, FaultNotificationInfo faultNotificationInfo, String deviceId) {
        // Serialized with Gson, the same library getRobotFaultNotification parses with.
        String notification = new Gson().toJson(faultNotificationInfo);
        SharedPreferences sp = context.getSharedPreferences(ROBOT_FAULT_NOTIFICATION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Replaces any earlier notification stored for the same device.
        editor.putString(deviceId, notification);
        editor.apply();
    }


    /**
     * 获取机器人预约时间
     */
    public static AppointmentTime getAppointmentTime(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        // When no time is stored for the device, Gson receives an empty string and returns null.
        String data = sp.getString(deviceId, "");
        return new Gson().fromJson(data, AppointmentTime.class);
    }

    /**
     * 设置机器人预约时间
     */
    public static void setAppointmentTime(Context context, AppointmentTime appointmentTime, String deviceId) {
        String appointmentTimeStr = new Gson().toJson(appointmentTime);
        SharedPreferences sp = context.getSharedPreferences(ROBOT_APPOINTMENT_TIME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // One entry per device id; a new save replaces the old one.
        editor.putString(deviceId, appointmentTimeStr);
        editor.apply();
    }

    /**
     * 保存机器人设备信息(特指ip和端口号)
     */
    public static void storeDeviceInfo(Context context, String ip, String port, String deviceId) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setDeviceIp(ip);
        deviceInfo.setDevicePort(port);
        // Only the IP and the port are set, so any other DeviceInfo fields keep their defaults in
        // the stored JSON.
        String message = new Gson().toJson(deviceInfo);

        YRLog.e("保存机器内网IP和端口号", message);
        SharedPreferences sp = context.getSharedPreferences(ROBOT_DEVICE_INFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(deviceId, message);
        editor.apply();
    }

    /**
     * 获取机器人设备信息(特指ip和端口号)
     */
    public static DeviceInfo getDeviceInfo(Context context, String deviceId) {
        DeviceInfo defaultInfo = new DeviceInfo();
        defaultInfo.setDeviceIp("");
        defaultInfo.setDevicePort("");
        SharedPreferences sp = context.getSharedPreferences(ROBOT_DEVICE_INFO, Context.MODE_PRIVATE);
        // The default holds an empty IP and port, so a device never seen still parses to a
        // DeviceInfo rather than null.
        String message = sp.getString(deviceId, new Gson().toJson(defaultInfo));
        YRLog.e("取出机器内网IP和端口号", message);
        return new Gson().fromJson(message, DeviceInfo.class);
    }

    /**
     * 保存当前设备的固件更新信息
     */
    public static void setFirmwareUpdate(Context context, String deviceId, String mark) {
        SharedPreferences sp = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The mark text is stored per device id as given.
        editor.putString(deviceId, mark);
        editor.apply();
    }

    /**
     * 获取当前设备的固件更新信息
     */
    public static String getFirmwareUpdate(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(ROBOT_FIRMWARE_UPDATE, Context.MODE_PRIVATE);
        // Returns "" when no mark has been stored for the device.
        return sp.getString(deviceId, "");
    }

    /**
     * 保存系统当前版本信息
     */
    public static void storeVersion(String message) {
        // Uses the application instance, so no Context parameter is needed.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("systemversion", message);
        editor.apply();
    }

    /**
     * 获取系统当前版本信息
     */
    public static String getVersion() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(VERSION_UPDATE, Context.MODE_PRIVATE);
        // Returns "" when no version has been stored.
        return sp.getString("systemversion", "");
    }


    /**
     * 保存是否接受协议
     */
    public static void saveIsAcceptAgreement(Context mContext, String deviceId, boolean isAcceptAgreement) {
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // One boolean per device id. The same file also holds the publishTime and
        // publishTimeAgreee strings under fixed keys.
        editor.putBoolean(deviceId, isAcceptAgreement);
        editor.apply();
    }

    /**
     * 获取是否接受协议
     */
    public static boolean getIsIsAcceptAgreement(Context context, String deviceId) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // A missing value reads as false, so a device counts as not yet accepted.
        return sp.getBoolean(deviceId, false);
    }


    /**
     * 保存当前摄像机的信息
     */
    public static void saveCameraState(Context mContext, String deviceId, String appName, int format, boolean isAudio, int definitionType) {
        // The file name carries the app name, so the camera state of each app name is kept apart.
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_CAMERA_STATE + appName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("deviceId", deviceId);
        // Format 4 is stored as 0. For example, after saving format 4, getCameraState gives a
        // cameraModel of 0, which is also the default.
        if (format == 4) {
            format = 0;
        }
        editor.putInt("cameraModel", format);
        editor.putBoolean("isAudioTrack", isAudio);
        editor.putInt("definition", definitionType);
        editor.apply();
    }

    /**
     * 获取当前摄像机的信息
     */
    public static CameraStateBean getCameraState(Context context, String appName) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_CAMERA_STATE + appName, Context.MODE_PRIVATE);
        // Each field comes from its own key with its own default: deviceId "", cameraModel 0,
        // audio track false, and definition -1 when never saved.
        CameraStateBean cameraStateBean = new CameraStateBean();
        cameraStateBean.setDeviceId(sp.getString("deviceId", ""));
        cameraStateBean.setCameraModel(sp.getInt("cameraModel", 0));
        cameraStateBean.setAudioTrack(sp.getBoolean("isAudioTrack", false));
        cameraStateBean.setDefinition(sp.getInt("definition", -1));
        return cameraStateBean;
    }

    /**
     * 保存机器人ID
     */
    public static void saveRobotId(Context context, String message) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The current list for this user is read first, so the new id can be merged into it.
        String robotIds = getRobotIds(context);
        YRLog.e("将要保存的robotId=", message);
        // Builds a most-recent-first list. The new id goes to the front, and an earlier copy of
        // it is cut out of the stored list. Ids are matched whole, between commas, so an id that
        // is part of a longer one is kept. Example: with "b,c,a" stored, saving "c" leaves
        // ",b,a,", and the result is "c,b,a," whose trailing empty piece split drops.
        if (!robotIds.equals("")) {
            if (("," + robotIds + ",").contains("," + message + ",")) {
                robotIds = ("," + robotIds + ",").replace("," + message + ",", ",");
                message = message + robotIds;
            } else {
                message = message + "," + robotIds;
            }
        }
        // split drops trailing empty strings, so the trailing comma left by the merge adds no
        // empty entry.
        List<String> list = Arrays.asList(message.split(","));//数组转换为集合
        String messageSet = "";
        // Joins the pieces back with commas, stopping after index 5, so at most six ids are kept.
        // For example, "g,a,b,c,d,e,f" is stored as "g,a,b,c,d,e".
        for (int i = 0; i < list.size(); i++) {
            YRLog.e("处理后的111 list.get(i)=", list.get(i));

            if (i == 0) {
                messageSet = list.get(0);
            } else if (i == 5) {//最多保存6个设备
                messageSet = messageSet + "," + list.get(i);
                break;
            } else {
                messageSet = messageSet + "," + list.get(i);
                YRLog.e("处理后的的111robotIdStr=", messageSet);
            }
        }

        YRLog.e("处理后的的robotIdStr=", messageSet);
        // The key is a fixed prefix followed by getUserId, so each user has a separate list;
        // getRobotIds reads the same key.
        editor.putString("f389027dd8604ecbbe240ec64bbe26ff" + getUserId(context), messageSet);
        editor.apply();
    }

    /**
     * 获取保存的机器人ID
     */
    public static String getRobotIds(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_ROBOTMSG, Context.MODE_PRIVATE);
        // Returns "" for a user who has no saved list, which saveRobotId treats as a list with
        // nothing to merge.
        String robotIds = sp.getString("f389027dd8604ecbbe240ec64bbe26ff" + getUserId(context), "");
        YRLog.e("取出保存的robotIds=", robotIds);
        return robotIds;
    }

    /**
     * Cached value filled by getLg. The field is public, but it is set only once getLg has run.
     */
    public static String lg;
    /**
     * Set true only once a non-null lg has been read from the session.
     */
    private static boolean isGetLg;

    /**
     * 从session中取出lg，取不到时为0
     */
    public static String getLg() {
        // Reloads until a value is found. isGetLg is set only after a non-null lg, so a missing
        // session or soft part gives "0" and another read on the next call. storeSession does not
        // reset this cache.
        if (!isGetLg || TextUtils.isEmpty(lg)) {
            Session session = getSession(DalriTroApplication.getInstance());
            if (session == null || session.getSoft() == null || session.getSoft().getLg() == null) {
                lg = "0";
            } else {
                isGetLg = true;
                lg = session.getSoft().getLg();
            }
        }
        return lg;
    }

    /**
     * Cached value filled by getSl, set only once getSl has run.
     */
    public static String sl;
    /**
     * Set true only once a non-null sl has been read from the session.
     */
    private static boolean isGetSl;

    /**
     * 从session中取出sl，取不到时为0
     */
    public static String getSl() {
        // Uses the same retry-until-found cache as getLg, with its own flag isGetSl, and gives "0"
        // while no session or sl is available.
        if (!isGetSl || TextUtils.isEmpty(sl)) {
            Session session = getSession(DalriTroApplication.getInstance());
            if (session == null || session.getSoft() == null || session.getSoft().getSl() == null) {
                sl = "0";
            } else {
                isGetSl = true;
                sl = session.getSoft().getSl();

            }
        }
        return sl;
    }

    /**
     * 保存设备配置的功能
     */
    public static void saveDeviceFunction(List<GoodFunDate> goodFunDateList, String deviceId) {
        // The list is wrapped in FunctionArry so that Gson writes one object holding the list;
        // getDeviceFunction parses the same wrapper.
        FunctionArry mFunctionArry = new FunctionArry();
        mFunctionArry.setGoodFunDateList(goodFunDateList);
        String functionStr = new Gson().toJson(mFunctionArry);
        YRLog.e("保存设备配置的功能", functionStr);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(deviceId, functionStr);
        editor.apply();
    }

    /**
     * 取出设备配置的功能
     */
    public static List<GoodFunDate> getDeviceFunction(String deviceId) {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_FUNCTION, Context.MODE_PRIVATE);
        // The default is a wrapper holding an empty list, so a device with nothing stored is
        // parsed from that instead of from an empty string.
        List<GoodFunDate> goodFunDateList = new ArrayList<>();
        FunctionArry mFunctionArry = new FunctionArry();
        mFunctionArry.setGoodFunDateList(goodFunDateList);
        String functionStr = sp.getString(deviceId, new Gson().toJson(mFunctionArry));
        YRLog.e("取出设备配置的功能", functionStr);
        mFunctionArry = new Gson().fromJson(functionStr, FunctionArry.class);
        return mFunctionArry.getGoodFunDateList();
    }

    /**
     * 保存固件名称和型号名称
     */
    private static String FIRMWARE_NAME = "com_gutrend_echo_firmware_name";

    /**
     * The FIRMWARE_NAME file holds several keys: firmwarename, modelname, firmwareUpdate,
     * peiWangDeviceType, deviceType and isGivePremiss. This getter returns "*" when no firmware
     * name has been saved.
     */
    public static String getFirmwareName() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        return sp.getString("firmwarename", "*");
    }

    /**
     * Writes the firmwarename key that getFirmwareName reads.
     */
    public static void saveFirmwareName(String message) {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("firmwarename", message);
        editor.apply();
    }

    public static String getModelName() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns "*" when no model name has been saved.
        return sp.getString("modelname", "*");
    }

    public static void saveModelName(String modelName) {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("modelname", modelName);
        editor.apply();
    }

    /**
     * 保存固件更新的数据
     */
    public static void saveFimUpdate(FirmUpdate firmUpdate) {
        // Stored under firmwareUpdate in the shared FIRMWARE_NAME file.
        String firmUpdateStr = new Gson().toJson(firmUpdate);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("firmwareUpdate", firmUpdateStr);
        editor.apply();
    }

    /**
     * 获取固件更新的数据
     */
    public static FirmUpdate getFimUpdate() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // The default is a serialized new FirmUpdate, so an empty store still parses to an object
        // and the log line after it can call getIp.
        FirmUpdate defaultFirmUpdate = new FirmUpdate();
        String firmUpdateStr = sp.getString("firmwareUpdate", new Gson().toJson(defaultFirmUpdate));
        FirmUpdate firmUpdate = new Gson().fromJson(firmUpdateStr, FirmUpdate.class);
        YRLog.e("取出保存的扫地机ip", firmUpdate.getIp());
        return firmUpdate;
    }



    /**
     * 保存摄像机是否隐藏
     */
    private static String PROCESS_CAMERA_HIDE = "com.gutrend.echoprocess_camera_hide";

    public static void saveCameraHide(Context mContext, boolean isHide) {
        // Opened in MODE_MULTI_PROCESS, the same mode getCameraHide reads with.
        SharedPreferences sp = mContext.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("bl_camera", isHide);
        editor.apply();
    }


    /**
     * 获取摄像机是否隐藏
     */
    public static boolean getCameraHide(Context context) {
        SharedPreferences sp = context.getSharedPreferences(PROCESS_CAMERA_HIDE, Context.MODE_MULTI_PROCESS);
        // A missing value reads as false.
        return sp.getBoolean("bl_camera", false);
    }


    /**
     * 保存地图View的偏移角
     */
    private static final String MAP_VIEW_ANGLE = "com_gutrend_echo_MAP_VIEW_ANGLE";

    public static void saveMapRotate(Context mContext, String deviceId, String mapCode, int mapRotate) {
        // The write is skipped for a null or empty deviceId and for a null mapCode. An empty
        // mapCode is still allowed.
        if (deviceId == null) {
            return;
        }
        if (deviceId.equals("")) {
            return;
        }
        if (mapCode == null) {
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences(MAP_VIEW_ANGLE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The key is a plain join of the two parts. For example, deviceId R1 and mapCode 7 are
        // stored under R17, and getMapRotate builds the same key.
        editor.putInt(deviceId + mapCode, mapRotate);
        editor.apply();
    }


    /**
     * 获取地图View的偏移角
     */
    public static int getMapRotate(Context context, String deviceId, String mapCode) {
        SharedPreferences sp = context.getSharedPreferences(MAP_VIEW_ANGLE, Context.MODE_PRIVATE);
        // Returns 0 when no angle has been saved for the pair.
        return sp.getInt(deviceId + mapCode, 0);
    }

    /**
     * 保存wifi的信息
     */
    public static void saveWifiInfo(Context mContext, String mPassword, String mSSID) {
        // A null or empty password is skipped, so it leaves any earlier password saved for that
        // SSID as it was. A null SSID is skipped too.
        if (mPassword ==null){
            return;
        }
        if (mPassword.equals("")){
            return;
        }
        if (mSSID==null){
            return;
        }
        SharedPreferences sp = mContext.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // The SSID is the key, so each network keeps one password and a new save replaces the old
        // one.
        editor.putString(mSSID, mPassword);
        editor.apply();
    }
    /**
     * 获取wifi的信息
     */
    public static String getWifiInfo(Context context, String mSSID) {
        SharedPreferences sp = context.getSharedPreferences(PREFERENCE_WIFI_PASSWORD, Context.MODE_PRIVATE);
        // Returns "" for an SSID with no saved password.
        return sp.getString(mSSID, "");
    }

    /**
     * 保存机器人信息
     */
    public static void saveRobotInfo(RobotInfo robotInfo) {
        // Written with fastjson, then followed by the same write-then-notify order as
        // storeRobotMsg.
        String json = JSON.toJSONString(robotInfo);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(PREFERENCE_ROBOTINFO, json);
        editor.apply();
        YRPushManager.getInstance().refreshRobotMsg();
        RxBus.get().post(robotInfo);
    }

    /**
     * 获取机器人信息
     */
    public static RobotInfo getRobotInfo() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_ROBOTINFO, Context.MODE_PRIVATE);
        // Default with an empty deviceId, built with Gson and parsed with fastjson when nothing is
        // stored.
        RobotInfo robotInfo = new RobotInfo();
        robotInfo.setDeviceId("");
        String mData = sp.getString(PREFERENCE_ROBOTINFO, new Gson().toJson(robotInfo));
        return JSON.parseObject(mData, RobotInfo.class);
    }


    /**
     * 获取OSS
     */
    public static OssBean getOssBean() {
        YRLog.e("取出OSS","取出OSS");
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        // Stored in the session file. When nothing is stored, Gson receives an empty string and
        // returns null.
        String ossStr = sp.getString("my_oss_wifi", "");
        YRLog.e("取出OSS","取出OSS  ossStr="+ossStr);
        return new Gson().fromJson(ossStr, OssBean.class);
    }

    /**
     * 保存OSS
     */
    public static void storeOssBean(OssBean ossBean) {
        // getOssKey is called before serializing, so ossBean must not be null.
        YRLog.e("保存OSS","保存OSS"+ossBean.getOssKey());
        String ossStr = new Gson().toJson(ossBean);
        YRLog.e("保存OSS","保存OSS  ossStr="+ossStr);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_SESSION, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("my_oss_wifi", ossStr);
        editor.apply();
    }


    /**
     * 保存多语言服务器获取的数据
     */
    public static void putLanguageData(String key, Map<String, String> map) {
        // The prefix keeps these keys apart from any other keys in the config file.
        key = PREFERENCE_LANGUAGE + key;
        JSONArray jsonArray = new JSONArray();
        Iterator<Map.Entry<String, String>> iterator = map.entrySet().iterator();
        // All entries go into one object wrapped in a one-element array. For example, a map of a
        // to 1 and b to 2 is stored as [{"a":"1","b":"2"}].
        JSONObject mainObject = new JSONObject();
        while (iterator.hasNext()) {
            Map.Entry<String, String> entry = iterator.next();
            // An entry that put rejects is skipped, and the rest are still saved.
            try {
                mainObject.put(entry.getKey(), entry.getValue());
            } catch (JSONException ignored) {

            }
        }
        jsonArray.put(mainObject);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(key, jsonArray.toString());
        // commit writes to disk synchronously and blocks until done, unlike the apply used
        // everywhere else here.
        editor.commit();
    }

    /**
     * 取出多语言服务器获取的数据
     */
    public static Map<String, String> getLanguageData(String key) {
        key = PREFERENCE_LANGUAGE + key;
        Map<String, String> map = new HashMap<>();
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences("config", Context.MODE_MULTI_PROCESS);
        // A missing key gives "", which the JSONArray constructor rejects. The exception is
        // swallowed and an empty map is returned.
        String data = sp.getString(key, "");
        try {
            JSONArray jsonArray = new JSONArray(data);
            // Merges every object in the array, with a later object's value winning for a repeated
            // name. If an error occurs partway, the map holds the entries read so far.
            for (int i = 0; i < jsonArray.length(); i++) {
                JSONObject object = jsonArray.getJSONObject(i);
                JSONArray array = object.names();
                if (array != null) {
                    for (int j = 0; j < array.length(); j++) {
                        String name = array.getString(j);
                        map.put(name, object.getString(name));
                    }
                }
            }
        } catch (JSONException ignored) {
        }
        return map;
    }


    /**
     * 获取配网的设备类型
     */
    public static String getPeiWangDeviceType() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns "1" when no device type has been saved.
        return sp.getString("peiWangDeviceType", "1");
    }


    /**
     * 保存配网的设备类型
     */
    public static void savePeiWangType(String message) {
        // Stored under peiWangDeviceType in the shared FIRMWARE_NAME file.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("peiWangDeviceType", message);
        editor.apply();
    }

    /**
     * 获取mqtt上线的设备类型
     */
    public static String getDeviceType() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns "1" when no device type has been saved, kept under its own key, deviceType.
        return sp.getString("deviceType", "1");
    }


    /**
     * 保存MQTT上线的设备类型
     */
    public static void saveDeviceType(String message) {
        // Stored under deviceType, apart from the peiWangDeviceType key.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("deviceType", message);
        editor.apply();
    }

    /**
     * 获取连接的方式
     */
    private static final String LINK_TYPE = "com_gutrend_echo_link_type";

    public static String getLinkType() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(LINK_TYPE, Context.MODE_PRIVATE);
        // Returns "0" when no link type has been saved.
        return sp.getString("LinkType", "0");
    }


    /**
     * 保存连接的方式
     */
    public static void saveLinkType(String message) {
        // Stored under LinkType in a file of its own.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(LINK_TYPE, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("LinkType", message);
        editor.apply();
    }




    /**
     * 保存地图Bitmap
     */
    private static final String MAP_VIEW_CACHE = "com_gutrend_echo_map_view_cache";

    public static void saveMapCacheBitmap(Bitmap bitmap, String mapId) {
        // A null or recycled bitmap, or a null mapId, returns before anything is saved, and in
        // that case the bitmap is not recycled.
        if (bitmap==null||bitmap.isRecycled()){
            return;
        }
        if (mapId==null){
            return;
        }
        try {
            //使用SharePreferences保存bitmap，需要先将bitmap进行base64编码转换为String类型进行保存
            SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            // Saved as JPEG at quality 25 out of 100, which is lossy, and JPEG does not keep
            // transparency.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 25, baos);
            // Base64 turns the compressed bytes into text, because SharedPreferences stores
            // strings.
            editor.putString(mapId, Base64.encodeToString(baos.toByteArray(), Base64.DEFAULT));
            editor.apply();
        }catch (Exception e){
            e.printStackTrace();
        } finally {
            // The finally block recycles the bitmap whether or not the save succeeded, so the
            // caller must not draw or reuse it after this call.
            try {
                if (bitmap!=null){
                    if (!bitmap.isRecycled()){
                        bitmap.recycle();
                    }
                }
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * 取出地图bitmap
     */
    public static Bitmap getMapCacheBitmap(String mapId) {
        // A null or empty map id returns null without touching the preferences.
        if (mapId==null||mapId.equals("")){
            return null;
        }
        String data = DalriTroApplication.getInstance().getSharedPreferences(MAP_VIEW_CACHE, Context.MODE_PRIVATE).getString(mapId, "");
        Bitmap bitmap = null;
        try {
            // A missing entry decodes to zero bytes, and decodeByteArray returns null for data it
            // cannot decode, so an unknown map id gives null. Bad Base64 is caught below and also
            // gives null.
            byte[] bitmapByte = Base64.decode(data, Base64.DEFAULT);
            bitmap = BitmapFactory.decodeByteArray(bitmapByte, 0, bitmapByte.length);
        }catch (Exception e){
            e.printStackTrace();
        }
        return bitmap;
    }


    /**
     * 保存设备列表
     */
    public static void saveRobotList(List<DeviceDataInfo> arrayList, String deviceId) {
        // The list is wrapped in DataInfoArry and stored under the given deviceId key.
        DataInfoArry mInfoArry = new DataInfoArry();
        mInfoArry.setDeviceDataInfoList(arrayList);
        String robotListStr = new Gson().toJson(mInfoArry);
        YRLog.e("保存设备配置的功能", robotListStr);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CATCH_LIST, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(deviceId, robotListStr);
        editor.apply();
    }


    /**
     * Declared after saveRobotList uses it, which Java allows for a static field that a method
     * body reads.
     */
    private static final String PREFERENCE_CATCH_LIST = "com_gutrend_echo_list";

    /**
     * 取出设备列表
     */
    public static List<DeviceDataInfo> getRobotList(String deviceId) {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_CATCH_LIST, Context.MODE_PRIVATE);
        // The default is a wrapper holding an empty list, so a key with nothing stored parses to
        // that wrapper instead of failing on an empty string.
        List<DeviceDataInfo> deviceDataInfoList=new ArrayList<>();
        DataInfoArry mInfoArry = new DataInfoArry();
        mInfoArry.setDeviceDataInfoList(deviceDataInfoList);
        String robotListStr = sp.getString(deviceId, new Gson().toJson(mInfoArry));
        mInfoArry = new Gson().fromJson(robotListStr, DataInfoArry.class);
        return mInfoArry.getDeviceDataInfoList();
    }


    /**
     * 获取设备的推送消息提醒
     */
    public static String getDevicePushMsg(String userId) {
        // The key is the user id followed by devicePushMsg, so each user has a separate setting.
        // It returns "1" when never set.
        String devicePushMsg = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE).getString(userId+"devicePushMsg", "1");
        YRLog.e("是否关闭通知提醒 devicePushMsg=",devicePushMsg+"    "+"userId="+userId);
        return devicePushMsg;
    }

    /**
     * 保存设备的推送消息提醒
     */
    public static void saveDevicePushMsg(String devicePushMsg,String userId) {
        // Writes the same user-prefixed key that getDevicePushMsg reads.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(userId+"devicePushMsg", devicePushMsg);
        YRLog.e("是否关闭通知提醒   保存  devicePushMsg=", devicePushMsg+"    "+"userId="+userId);
        editor.apply();
    }


    /**
     * 获取分享的推送消息提醒
     */
    public static String getSharePushMsg(String userId) {
        // The key is the user id followed by sharePushMsg, kept apart from the device setting. It
        // returns "1" when never set.
        String pushMsg = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE).getString(userId + "sharePushMsg", "1");
        YRLog.e("是否关闭通知提醒 sharePushMsg=", pushMsg+"    "+"userId="+userId);
        return pushMsg;
    }

    /**
     * 保存分享的推送消息提醒
     */
    public static void saveSharePushMsg(String sharePushMsg,String userId) {
        // Writes the same user-prefixed key that getSharePushMsg reads.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_UNREAD_COUNT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(userId+"sharePushMsg", sharePushMsg);
        YRLog.e("是否关闭通知提醒   保存  sharePushMsg=", sharePushMsg+"    "+"userId="+userId);

        editor.apply();
    }


    /**
     * 保存编辑地图的数据
     */
    public static void saveEditiMapData(List<RegionBitmapBean> arrayList, String deviceId) {
        // The region list is wrapped in EditiMapData and stored under the given deviceId key.
        EditiMapData mInfoRegion = new EditiMapData();
        mInfoRegion.setRegionBitmapBeanList(arrayList);
        String editiMapStr = new Gson().toJson(mInfoRegion);
        YRLog.e("保存编辑地图的数据", editiMapStr);
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString(deviceId, editiMapStr);
        editor.apply();
    }




    /**
     * 取出编辑地图的数据
     */
    public static List<RegionBitmapBean> getEditiMapData(String deviceId) {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_DEVICE_EDITI, Context.MODE_PRIVATE);
        // The default is a wrapper holding an empty list, so a device with nothing stored is
        // parsed from that instead of from an empty string.
        List<RegionBitmapBean> regionBitmapBeanList=new ArrayList<>();
        EditiMapData mInfoRegion = new EditiMapData();
        mInfoRegion.setRegionBitmapBeanList(regionBitmapBeanList);
        String editiMapStr = sp.getString(deviceId, new Gson().toJson(mInfoRegion));
        YRLog.e("取出编辑地图列表的地图数据", editiMapStr);
        mInfoRegion = new Gson().fromJson(editiMapStr, EditiMapData.class);
        return mInfoRegion.getRegionBitmapBeanList();
    }


    /**
     * 定位权限
     */
    public static String getIsGiveLocationPremiss() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        // Returns "0" until saveIsGiveLocationPremiss has run.
        return sp.getString("isGivePremiss", "0");
    }

    /**
     * 保存是否已经授权了定位的权限
     */
    public static void saveIsGiveLocationPremiss() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(FIRMWARE_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Only ever writes "1"; no method here sets the value back to "0".
        editor.putString("isGivePremiss", "1");
        editor.apply();
    }


    /**
     * 保存协议的发布时间戳
     */
    public static void saveAgreementPublishTime(String publishTime) {
        // Uses the key publishTime in the agreement file, separate from the publishTimeAgreee key
        // that savePublishTime uses.
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putString("publishTime", publishTime);
        editor.apply();
    }

    /**
     * 获得隐私协议的发布时间戳
     */
    public static String getAgreementPublishTime() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // Returns "" when no publish time has been saved.
        return sp.getString("publishTime", "");
    }
    /**
     * 保存隐私协议的发布时间戳
     */
    public static void savePublishTime(String publishTime) {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        // Stored under publishTimeAgreee, so it never overwrites the publishTime value.
        editor.putString("publishTimeAgreee", publishTime);
        editor.apply();
    }
    /**
     * 获得隐私协议的发布时间戳
     */
    public static String getPublishTime() {
        SharedPreferences sp = DalriTroApplication.getInstance().getSharedPreferences(PREFERENCE_IS_ACCEPT_AGREEMENT, Context.MODE_PRIVATE);
        // Returns "" when savePublishTime has never run.
        return sp.getString("publishTimeAgreee", "");
    }

}
