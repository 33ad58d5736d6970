/*
 * An eagerly created singleton that caches the robot the push channel follows. refreshRobotMsg
 * copies both the saved RobotMsg and the RobotInfo from YouRenPreferences. Both fields stay null
 * until that call, which also needs the app to exist because it passes
 * DalriTroApplication.getInstance().
 */
package com.dalritro.blap.module.imsocket;

import com.dalritro.blap.app.DalriTroApplication;
import com.dalritro.blap.app.YouRenPreferences;
import com.dalritro.blap.module.deviceinfor.bean.RobotInfo;
import com.dalritro.blap.server.bean.RobotMsg;

/**
 * Keeps the robot that the app's push channel follows.
 */
public class YRPushManager {
    private static final YRPushManager INSTANCE = new YRPushManager();

    private RobotMsg robotMsg;
    private RobotInfo robotInfo;

    public static YRPushManager getInstance() {
        return INSTANCE;
    }

    /**
     * Reloads the saved robot.
     */
    public void refreshRobotMsg() {
        robotMsg = YouRenPreferences.getRobotMsg(DalriTroApplication.getInstance());
        robotInfo = YouRenPreferences.getRobotInfo();
    }
}
