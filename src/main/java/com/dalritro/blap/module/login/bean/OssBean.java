/*
 * Holds one key; the tests expect getOssBean to return null until storeOssBean has saved one.
 */
package com.dalritro.blap.module.login.bean;

public class OssBean {
    private String ossKey;

    public String getOssKey() {
        return ossKey;
    }

    public void setOssKey(String ossKey) {
        this.ossKey = ossKey;
    }
}
