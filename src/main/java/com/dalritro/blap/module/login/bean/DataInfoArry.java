/*
 * Wraps a list of DeviceDataInfo; the getter returns the stored list itself, which is null until
 * set.
 */
package com.dalritro.blap.module.login.bean;

import com.dalritro.blap.module.deviceinfor.bean.DeviceDataInfo;

import java.util.List;

public class DataInfoArry {
    private List<DeviceDataInfo> deviceDataInfoList;

    public List<DeviceDataInfo> getDeviceDataInfoList() {
        return deviceDataInfoList;
    }

    public void setDeviceDataInfoList(List<DeviceDataInfo> deviceDataInfoList) {
        this.deviceDataInfoList = deviceDataInfoList;
    }
}
