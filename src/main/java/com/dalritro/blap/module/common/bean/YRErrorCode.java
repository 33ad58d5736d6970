/*
 * Immutable; LoginApi.call builds it in both failure paths, so a server reply whose code is itself
 * -1 cannot be told apart from a transport failure by its code alone.
 */
package com.dalritro.blap.module.common.bean;

/**
 * What failed in a server call: the server's error code and message, or -1 and the cause when no
 * reply came.
 */
public class YRErrorCode {
    private final int code;
    private final String msg;

    public YRErrorCode(int code, String msg) {
        this.code = code;
        this.msg = msg;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }
}
