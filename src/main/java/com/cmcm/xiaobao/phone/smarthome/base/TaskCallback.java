package com.cmcm.xiaobao.phone.smarthome.base;

import androidx.annotation.NonNull;

/**
 * ParallelTask records onSuccess as a null error and onFailure as the exception.
 */
public interface TaskCallback<T> {

    /**
     * task求解成功
     * @param result 回调求解结果
     */
    void onSuccess(T result);

    /**
     * task求解失败
     * @param e 异常
     */
    void onFailure(@NonNull Exception e);

}
