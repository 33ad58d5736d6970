/*
 * Wraps the payload of an ok HttpResult for YRResultCallback.onSuccess; the data is null when the
 * reply carried none.
 */
package com.dalritro.blap.module.common.bean;

/**
 * What a successful server call hands to its callback.
 */
public class ResultCall<T> {
    private final T data;

    public ResultCall(T data) {
        this.data = data;
    }

    public T getData() {
        return data;
    }
}
