/*
 * Starts all given TaskStarters together, each with its own TaskResultCallback that records the
 * outcome in results, keyed by task. Each recorded outcome triggers onAllTasksDone. That method
 * waits until every task has reported, then separates the errors from the successes and passes
 * both to onAllFinished, which subclasses override.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;

import app.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * <p>并行任务</p>
 */
public class ParallelTask extends SmartHomeTask {

    private TaskStarter[] tasks = null;
    /**
     * A null value marks success and an exception marks failure. A task that reports twice
     * overwrites its entry instead of being counted again.
     */
    ArrayMap<TaskStarter, Exception> results = new ArrayMap<>();

    public ParallelTask(@NonNull TaskStarter... tasks) {
        this.tasks = tasks;
    }

    @Override
    protected void doExecute() {
        for (TaskStarter task : tasks) {
            task.execute(new TaskResultCallback(ParallelTask.this, task));
        }
    }

    final void onAllTasksDone() {
        // Completion counts map entries, not callbacks. For example, with 2 of 3 tasks reported,
        // the method only logs and returns.
        if (results.size() != tasks.length) {
            LogUtil.log("SmartHomeTask", "Not Finish! Size: " + results.size());
            return;
        }
        Set<Map.Entry<TaskStarter, Exception>> entrySet = results.entrySet();
        List<Exception> errorList = new ArrayList<>(entrySet.size());
        for (Map.Entry entry : entrySet) {
            if (entry.getValue() != null) {
                errorList.add((Exception) entry.getValue());
            }
        }
        int successCount = tasks.length - errorList.size();
        LogUtil.log("SmartHomeTask", "Process Finish! Success: " + successCount + " Error: " + errorList.size());
        onAllFinished(successCount, errorList);
    }

    /**
     * 所有任务都完成时回调
     * @param successCount 成功个数
     * @param errors 失败的异常列表
     */
    protected void onAllFinished(int successCount, List<Exception> errors) {
        throw null;
    }

    @Override
    public String toString() {
        return this.getClass().getSimpleName() + " Parallel : " + Arrays.toString(tasks);
    }
}
