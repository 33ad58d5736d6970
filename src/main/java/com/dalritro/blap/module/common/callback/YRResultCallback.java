/*
 * LoginApi.call calls these from its io() subscription, so code that touches views must switch to
 * the main thread first.
 */
package com.dalritro.blap.module.common.callback;

import com.dalritro.blap.module.common.bean.ResultCall;
import com.dalritro.blap.module.common.bean.YRErrorCode;

/**
 * The outcome of a server call, delivered on a background thread.
 */
public interface YRResultCallback<T> {
    void onSuccess(ResultCall<T> result);

    void onError(YRErrorCode errorCode);
}
