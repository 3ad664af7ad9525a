/*
 * Runs child tasks one after another. Each child's success callback starts the next one, the first
 * error ends the run with that error, and passing the last child reports success. mCurIndex tracks
 * the position and is reset to 0 by each processImpl call.
 */
package com.cmcm.xiaobao.phone.smarthome.base;

import android.support.annotation.NonNull;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;

import java.util.Arrays;

public class SerialDeviceGroupTask extends BaseDeviceTask {
    @NonNull
    private IDeviceTask[] mTaskGroup = null;
    private int          mCurIndex = 0;

    public SerialDeviceGroupTask(@NonNull IDeviceTask... equipment) {
        mTaskGroup = equipment;
    }

    @Override
    protected void processImpl() {
        mCurIndex = 0;
        processOneTask();
    }

    private void processOneTask() {
        LogUtil.d(IDeviceTask.TAG, "Process : " + mCurIndex + " Total: " + mTaskGroup.length);
        // An empty group reaches this at once and reports success.
        if (mCurIndex >= mTaskGroup.length) {
            notifySuccess();
            return;
        }
        LogUtil.d(IDeviceTask.TAG, "Process : " + mTaskGroup[mCurIndex]);
        // The index is advanced before the child runs. So when the child reports synchronously,
        // the nested processOneTask call already sees the next position.
        IDeviceTask equipment = mTaskGroup[mCurIndex++];
        equipment.process(new Callback<Void>() {
            @Override
            public void onSuccess(Void result) {
                processOneTask();
            }

            @Override
            public void onError(@NonNull Exception e) {
                notifyError(e);
            }
        });
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + " SERIAL : " + Arrays.toString(mTaskGroup);
    }
}
