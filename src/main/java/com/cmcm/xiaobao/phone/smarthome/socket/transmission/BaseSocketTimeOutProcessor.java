/*
 * Keeps one pending ack timer per id. deployRecvAckTimeOut posts a delayed TimeOutRunnable on a
 * Handler and records it by id. removeAckTimeOut takes the entry back out and cancels its post. A
 * runnable that fires removes its own entry and then calls the subclass's onTimeOut. destroy drops
 * every entry and every pending callback on the handler.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import android.os.Handler;

import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ISocketCommon;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SparseArrayExt;

/**
 * Socket发包超时处理
 *
 */

public abstract class BaseSocketTimeOutProcessor {

    /**
     * Created with no Looper argument, so it binds to the Looper of the thread that constructs the
     * processor, and onTimeOut runs on that thread.
     */
    private Handler mTimeOutHandler = new Handler();

    private SparseArrayExt<TimeOutRunnable> mTimeOutRunnables = new SparseArrayExt<>();

    public abstract void onTimeOut(int id);

    /**
     * Arms an ack timeout for id; onTimeOut(id) fires after DEFAULT_TIMEOUT_MILLIS unless
     * removeAckTimeOut(id) runs first.
     */
    public void deployRecvAckTimeOut(int id) {
        TimeOutRunnable runnable = new TimeOutRunnable(id);
        mTimeOutHandler.postDelayed(runnable, ISocketCommon.DEFAULT_TIMEOUT_MILLIS);
        mTimeOutRunnables.put(id, runnable);
    }

    public void removeAckTimeOut(int id) {
        final TimeOutRunnable timeOutRunnable = mTimeOutRunnables.poll(id);
        if (timeOutRunnable != null) {
            // A null result skips cancelling, so calling this for an id that already fired or was
            // never deployed does nothing further.
            mTimeOutHandler.removeCallbacks(timeOutRunnable);
        }
    }

    public void destroy() {
        mTimeOutRunnables.clear();
        mTimeOutHandler.removeCallbacksAndMessages(null);
    }

    private class TimeOutRunnable implements Runnable {

        private int beanId;

        TimeOutRunnable(int id) {
            this.beanId = id;
        }

        @Override
        public void run() {
            // The entry is dropped before onTimeOut runs, so a removeAckTimeOut for this id made
            // from inside onTimeOut finds nothing left to cancel.
            mTimeOutRunnables.remove(beanId);
            onTimeOut(beanId);
        }
    }
}
