/*
 * Holds the app key and device id of the followed robot; YRPushManager reloads it from
 * YouRenPreferences, and these are the same two values that ConnectApi.uploadLog takes.
 */
package com.dalritro.blap.server.bean;

public class RobotMsg {
    private String appKey;
    private String deviceId;

    public String getAppKey() {
        return appKey;
    }

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }
}
