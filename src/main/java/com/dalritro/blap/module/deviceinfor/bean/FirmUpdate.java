/*
 * Carries one IP; saveFimUpdate stores it and getFimUpdate reads it back.
 */
package com.dalritro.blap.module.deviceinfor.bean;

public class FirmUpdate {
    private String ip;

    public String getIp() {
        return ip;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }
}
