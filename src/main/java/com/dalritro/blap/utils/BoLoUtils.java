/*
 * Holds app-wide string keys, one shared Intent slot and a few unrelated helpers. One helper
 * uploads error text when a preference allows it, and another divides decimals with rounding. A
 * third pulls a file name out of header-like text, and a fourth looks for a navigation bar
 * background view in an activity's window. The helpers share no state; the upload passes its work
 * to LoginApi with a callback, and the others compute their result directly from their arguments.
 */
package com.dalritro.blap.utils;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;
import com.dalritro.blap.module.common.callback.YRResultCallback;
import com.dalritro.blap.module.login.api.LoginApi;
import com.dalritro.blap.module.login.bean.AllData;

import java.math.BigDecimal;

public class BoLoUtils {

    /**
     * 账户信息变更
     */
    public static String UPDATE_INFOR = "com_gutrend_echo_updateInfor";

    /**
     * 完成的信息
     */
    public static String FINISH = "com_gutrend_echo_finsh";

    /**
     * 密码修改成功
     */
    public static String FINISH_PASSWORD = "com_gutrend_echo_finshPassword";

    /**
     * 昵称变更
     */
    public static String UPDATE_INFOR_NAME = "com_gutrend_echo_updateInforName";

    /**
     * 留言删除
     */
    public static String MESSAGE_DELETE = "com_gutrend_echo_messageDelete";

    /**
     * 预约删除
     */
    public static String JAPPOINMENT = "com_gutrend_echo_jAppoinmetDelete";

    /**
     * 反馈列表
     */
    public static String FEED_DELETE = "com_gutrend_echo_feedDelete";

    /**
     * 分类id
     */
    public static String SCID = "com_gutrend_echo_scId";

    /**
     * 分类内容
     */
    public static String MATERIAL_LIST = "com_gutrend_echo_materialList";

    /**
     * 分享信息删除
     */

    public static String SHAREMESSAGE_DELETE = "com_gutrend_echo_share_messageDelete";

    /**
     * 更新消息列表
     */
    public static String NEWS_MINE = "com_gutrend_echo_news_mine";

    /**
     * CLEAN_RECORD_DELETE has the same text as ERROR_RECORD_DELETE further down, so any comparison
     * by value treats the two keys as one.
     */
    public static String CLEAN_RECORD_DELETE = "com_gutrend_echo_clean_record_delete";
    public static String SHARE_ROBOT_NOTION = "com_gutrend_echo_share_robot_notion";
    public static String UPDATE_CLEARA_REA = "com_gutrend_echo_update_clear_area";
    public static String ERROR_DELETE = "com_gutrend_echo_errorDelete";

    public static String UPDATE_VERSION_PERCENT = "com_gutrend_echo_update_version_percent";

    public static String REFRESH_MAP = "com_gutrend_echo_refresh_map";

    public static String SENT_MYCONTRY_FINISH = "com_gutrend_echo_mycontry_finish";

    public static String SENT_CHECK_NEW_VERSION = "com_gutrend_echo_checkNewVersion";

    public static String DEVICE_NO_BIN = "com_gutrend_echo_device_no_bin";

    public static String SENT_OUT = "com_gutrend_echo_out";

    public static String SENT_LOGIN = "com_gutrend_echo_login";

    public static String DELETE_MY_ROBOT = "com_gutrend_echo_delete_my_robot";

    public static String CAMERA_CLOSE = "com_gutrend_echo_camera_close_4135";

    public static String UPDATE_VERSION_CODE = "com_gutrend_echo_update_version_code";

    public static String KEYU_CAMERA_STATE_NOTICE = "com_gutrend_echo_keyu_camera_state_notice";
    public static String WORK_STATE_NOTICE = "com_gutrend_echo_WORK_STATE_NOTICE";
    public static String DALRITRO_STATE_ERROR = "com_gutrend_echo_DALRITRO_STATE_ERROR";

    public static String VOICE_PACKAGE_UPDATE = "com_gutrend_echo_voice_package_update";

    public static String LOGO_UPDATE = "com_gutrend_echo_bl_logo_update";

    public static String CAMERA_IOT_DATA = "com_gutrend_echo_camera_iot_data";

    public static String UPDATA_APPOINTMENT_TIME = "com_gutrend_echo_update_appointment_time";

    public static String UPDATA_MY_DEFAULT_ROBOT = "com_gutrend_echo_update_my_default_Robot";

    public static String REFRESH_CURRENT_FRAGMENT = "com_gutrend_echo_refresh_current_fragment";

    public static String NEW_EMAIL = "com_gutrend_echo_newEmail";

    public static String NEW_PHONE = "com_gutrend_echo_newPhone";

    /**
     * Same text as MAP_VIEW_SELECT_FORBIDDEN on the next entry, so the two keys cannot be told
     * apart by value.
     */
    public static String MAP_VIEW_SELECT_WIPEFORBIDDEN = "com_gutrend_echo_map_view_select_forbidden";

    public static String MAP_VIEW_SELECT_FORBIDDEN = "com_gutrend_echo_map_view_select_forbidden";

    public static String MAP_VIEW_SELECT_PARTITION = "com_gutrend_echo_map_view_select_partition";

    /**
     * Same text as MAP_VIEW_DELETE_FORBIDDEN below, with the same consequence for value
     * comparisons.
     */
    public static String MAP_VIEW_DELETE_WIPEFORBIDDEN = "com_gutrend_echo_map_view_delete_forbidden";

    public static String MAP_VIEW_DELETE_PARTITION = "com_gutrend_echo_map_view_delete_partition";

    public static String MAP_VIEW_DELETE_FORBIDDEN = "com_gutrend_echo_map_view_delete_forbidden";

    public static String MAP_VIEW_DELETE_FORBIDDEN_LINE = "com_gutrend_echo_map_view_delete_forbidden_line";

    public static String MAP_ROOM_VIEW_ON_TOUCH = "com_gutrend_echo_map_room_view_on_touch";

    public static String MAP_INTENT_TARGET = "com_gutrend_echo_map_intent_target";

    public static String MAP_ROOM_VIEW_SELECT_POSITION = "com_gutrend_echo_map_room_view_select_position";

    public static String MAP_EDITINGMAP_FINISH = "com_gutrend_echo_map_editingmap_finish";

    /**
     * Shares its text with CLEAN_RECORD_DELETE above.
     */
    public static String ERROR_RECORD_DELETE = "com_gutrend_echo_clean_record_delete";

    public static String SET_OPEN_CARPET = "com_gutrend_echo_SET_OPEN_CARPET";

    public static String SET_OPEN_REGION = "com_gutrend_echo_set_open_region";

    public static String SET_CURRENT_ROBOT = "com_gutrend_echo_set_current_robot";

    public static String SET_CURRENT_ROBOT_MAIN = "com_gutrend_echo_set_current_robot_main";

    public static String SET_ROBOT_WIFI = "com_gutrend_echo_set_robot_wifi";

    public static String SET_ROBOT_CONNECT = "com_gutrend_echo_set_robot_connect";

    public static String UPDATA_DEVICE_NAME = "com_gutrend_echo_update_device_name";

    public static String SET_LANGUAGE = "com_gutrend_echo_set_language";

    /**
     * These two keys use a dotted prefix with no separator before the suffix, unlike the
     * underscore form of the keys above.
     */
    public static String CLICK_SERVICE_MENU = "com.gutrend.echoclick_service_menu";

    public static String REFRESH_MENU_DEVICE = "com.gutrend.echorefresh_menu_device";

    /**
     * One static slot shared by every caller; each assignment replaces whatever Intent was there
     * before.
     */
    public static Intent data;

    /**
     * Uploads only when getLg() returns "1", and getLg() must not return null; a success is logged
     * and onError takes no action.
     */
    public static void submitErrorMsg(String error) {
        if (YouRenPreferences.getLg().equals("1")) {
            LoginApi.uploadLog(error, new YRResultCallback<AllData>() {
                @Override
                public void onSuccess(ResultCall<AllData> result) {
                    YRLog.e("崩溃日志上传成功", "崩溃日志上传成功");

                }

                @Override
                public void onError(YRErrorCode errorCode) {

                }
            });

        }

    }

    /**
     * 提供（相对）精确的除法运算。当发生除不尽的情况时，由scale参数指
     * 定精度，以后的数字四舍五入。
     *
     * @param v1    被除数
     * @param v2    除数
     * @param scale 表示表示需要精确到小数点以后几位。
     * @return 两个参数的商
     */
    public static float div(double v1, double v2, int scale) {
        // Zero is allowed and rounds to a whole number; a negative scale is rejected before any
        // division.
        if (scale < 0) {
            throw new IllegalArgumentException(
                    "The scale must be a positive integer or zero");
        }
        // Going through Double.toString gives the shortest decimal text for the double, so 0.1
        // becomes exactly 0.1 rather than its long binary expansion.
        BigDecimal b1 = new BigDecimal(Double.toString(v1));
        BigDecimal b2 = new BigDecimal(Double.toString(v2));
        // HALF_UP rounding at scale digits, then narrowing to float: div(2, 3, 2) gives 0.67 and
        // div(10, 4, 0) gives 3, since 2.5 rounds up. A zero divisor makes divide throw
        // ArithmeticException, and digits beyond float precision are lost.
        return b1.divide(b2, scale, BigDecimal.ROUND_HALF_UP).floatValue();
    }

    /**
     * Returns the text after the last '=' with double quotes, line feeds and carriage returns
     * removed; e.g. attachment; filename="a.txt" gives a.txt. fileName must be non-null.
     */
    public static String getAttachmentFileName(String fileName) {
        int lastIndex = fileName.lastIndexOf("=");
        // -1 means there is no '=' and 0 means it is the first character, and both give ""; a
        // trailing '=' passes this check and also yields "".
        if (lastIndex < 1) {
            return "";
        }
        fileName = fileName.substring(lastIndex + 1);
        // replaceAll takes regular expressions, but each pattern here is a single literal
        // character.
        fileName = fileName.replaceAll("\"", "");
        fileName = fileName.replaceAll("\n", "");
        fileName = fileName.replaceAll("\r", "");

        // The cleaned name is echoed to standard output between brackets, which makes any leading
        // or trailing spaces visible.
        System.out.println("[" + fileName + "]");
        return fileName;
    }

    /**
     * Only direct children of the decor view are inspected. The first one whose id resolves to the
     * entry name navigationBarBackground returns true, and finding none gives false; both outcomes
     * are logged.
     */
    public static boolean checkDeviceHasNavigationBar(Activity activity) {
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        if (decorView != null) {
            int count = decorView.getChildCount();
            for (int j = 0; j < count; j++) {
                // Children without an id have no resource name and are skipped.
                // getResourceEntryName would throw on them.
                if (decorView.getChildAt(j).getId() != View.NO_ID) {
                    // The id is resolved through the activity's Resources, and an id that names no
                    // resource there makes this throw Resources.NotFoundException.
                    String resourceEntryName = activity.getResources().getResourceEntryName(decorView.getChildAt(j).getId());
                    if ("navigationBarBackground".equals(resourceEntryName)) {
                        YRLog.e("是否有返回键", "true");
                        return true;
                    }
                }
            }
        }
        YRLog.e("是否有返回键", "false");
        return false;
    }

}
