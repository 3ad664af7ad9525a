/*
 * Parallel task that reports success only when every subtask succeeded. Otherwise it reports the
 * error with the smallest code.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import java.util.Collections;
import java.util.List;

/**
 * <p>全部成功时回调成功，否则回调Error Code最小的异常</p>
 */
public class FirstErrorParallelTask extends ParallelTask {

    public FirstErrorParallelTask(TaskStarter... tasks) {
        super(tasks);
    }

    @Override
    protected void onAllFinished(int successCount, List<Exception> errors) {
        //成功执行，回调
        if (errors.isEmpty()) {
            notifySuccess();
        } else {
            //如果有异常则返回Code最小地
            Collections.sort(errors, new ErrorCodeComparator(FirstErrorParallelTask.this));
            notifyError(errors.get(0));
        }
    }
}
