/*
 * Interface for a task that, once executed, reports its result to the given callback.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import androidx.annotation.NonNull;

public interface TaskStarter {

    /**
     * 启动Task子类
     * @param callback 回调
     */
    void execute(@NonNull TaskCallback<?> callback);

}
