/*
 * Starts every child task at once and waits until each one has reported. Each outcome is recorded
 * in a map keyed by task, where a null value means success. When the map holds one entry per task,
 * the errors are gathered and notifyResult decides the group's outcome. By default the group
 * succeeds if at least one child succeeded, and otherwise reports the first collected error.
 * Subclasses change this rule by overriding notifyResult.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;
import android.support.v4.util.ArrayMap;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ParallelDeviceGroupTask extends BaseDeviceTask {
    private IDeviceTask[]                mTaskGroup                = null;
    /**
     * Maps each child task to its exception, or to null on success. A repeated put for the same
     * task replaces its entry, so the size counts distinct tasks.
     */
    private ArrayMap<IDeviceTask, Exception> mHadProcessFinishEquipMap = new ArrayMap<>();

    public ParallelDeviceGroupTask(List<IDeviceTask> device) {
        mTaskGroup = device.toArray(new IDeviceTask[device.size()]);
    }

    public ParallelDeviceGroupTask(@NonNull IDeviceTask... equipment) {
        mTaskGroup = equipment;
    }

    @Override
    protected void processImpl() {
        // Children are started in array order. A child that reports synchronously inside process
        // is recorded before the next child starts.
        for (final IDeviceTask task : mTaskGroup) {
            task.process(new Callback<Void>() {
                @Override
                public void onSuccess(Void result) {
                    mHadProcessFinishEquipMap.put(task, null);
                    checkProcessFinish();
                }

                @Override
                public void onError(@NonNull Exception e) {
                    mHadProcessFinishEquipMap.put(task, e);
                    checkProcessFinish();
                }
            });
        }
    }

    private void checkProcessFinish() {
        // For example, with three tasks of which two have reported, the size is 2 and the method
        // returns.
        if (mHadProcessFinishEquipMap.size() != mTaskGroup.length) {
            LogUtil.d(IDeviceTask.TAG, "Not Finish! Size: " + mHadProcessFinishEquipMap.size());
            return;
        }
        Set<Map.Entry<IDeviceTask, Exception>> entries = mHadProcessFinishEquipMap.entrySet();
        List<Exception>                        errors  = new ArrayList<>(entries.size());
        for (Map.Entry<IDeviceTask, Exception> entry : entries) {
            if (entry.getValue() != null) {
                errors.add(entry.getValue());
            }
        }
        // Every task without an error counts as a success. For example, 3 tasks with 1 error give
        // 2.
        int success = mTaskGroup.length - errors.size();
        LogUtil.d(IDeviceTask.TAG, "Process Finish! Success: " + success + " Error: " + errors.size());
        notifyResult(success, errors);
    }

    @SuppressWarnings("unchecked")
    protected void notifyResult(int successCount, List<Exception> errors) {
        if (successCount > 0) {
            notifySuccess();
        } else {
            // This branch runs only when successCount is 0, so every task failed and errors holds
            // one exception per task.
            notifyError(errors.get(0));
        }
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " Parallel : " + Arrays.toString(mTaskGroup);
    }
}
