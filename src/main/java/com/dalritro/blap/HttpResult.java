/*
 * Holds each reply that the Retrofit services decode with Gson: a code, a message and a typed
 * payload; isResultOk treats code 0 as success.
 */
package com.dalritro.blap;

/**
 * The server's reply: code 0 is success, any other code an error described by msg.
 */
public class HttpResult<T> {
    private int code;
    private String msg;
    private T data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }

    public boolean isResultOk() {
        return code == 0;
    }
}
