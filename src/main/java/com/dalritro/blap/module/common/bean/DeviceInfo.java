/*
 * Holds a device's IP and port as strings; the tests expect YouRenPreferences to keep one per
 * device id and to return empty strings when none is saved.
 */
package com.dalritro.blap.module.common.bean;

public class DeviceInfo {
    private String deviceIp;
    private String devicePort;

    public String getDeviceIp() {
        return deviceIp;
    }

    public void setDeviceIp(String deviceIp) {
        this.deviceIp = deviceIp;
    }

    public String getDevicePort() {
        return devicePort;
    }

    public void setDevicePort(String devicePort) {
        this.devicePort = devicePort;
    }
}
