/*
 * Tracks whether the Aliyun channel, and the device on its other end, are live. While connected, a
 * single-thread scheduler keeps publishing a VerifyBean stamped with the current time through
 * AliyunMqttManager, waits five seconds, and then checks hasResponse. AliyunMessageListener sets
 * that flag when a reply with verify_time arrives. A reply resets failedCount and marks the device
 * connected; more than three misses in a row mark it disconnected. isConnected requires both the
 * channel state reported by the listener and this device flag.
 */
package com.aldazo.evtaria.speakerclient.push.mqtt;

import android.util.Log;

import com.aliyun.alink.linksdk.cmp.core.base.ConnectState;
import com.google.gson.Gson;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public class MqttHeartbeatManager {
    public static final String TAG;

    /**
     * Consecutive beats without a reply. It is reset to 0 by any reply and only changes on the
     * heartbeat thread.
     */
    private int failedCount = 0;

    /**
     * Cleared at the start of each beat and set from the listener's thread. volatile makes that
     * write visible to the heartbeat thread's check.
     */
    private volatile boolean hasResponse = false;


    private volatile boolean deviceConnected = false;
    private volatile ConnectState connectState;

    static {
        AppMethodBeat.i(65333);
        TAG = MqttHeartbeatManager.class.getSimpleName();
        AppMethodBeat.o(65333);
    }

    public int getFailedCount() {
        return failedCount;
    }

    public void setFailedCount(int failedCount) {
        this.failedCount = failedCount;
    }

    public void setHasResponse(boolean hasResponse) {
        this.hasResponse = hasResponse;
    }

    public boolean isDeviceConnected() {
        return deviceConnected;
    }

    public boolean hasResponse() {
        return hasResponse;
    }


    /**
     * A null state, meaning no state change has been reported yet, gives false. Example: channel
     * CONNECTED but four beats missed in a row gives false.
     */
    public boolean isConnected() {
        AppMethodBeat.i(65327);
        if (null == connectState) {
            AppMethodBeat.o(65327);
            return false;
        }
        boolean isConnected = connectState == ConnectState.CONNECTED
                && isDeviceConnected();
        AppMethodBeat.o(65327);
        return isConnected;
    }

    public void setConnectState(ConnectState connectState) {
        this.connectState = connectState;
    }

    public void logState() {
        AppMethodBeat.i(65332);
        Log.d(TAG, "mDeviceConnected :" + deviceConnected + ", mHasResponse :" + hasResponse + ", mFailedCount :" + failedCount);
        AppMethodBeat.o(65332);
    }

    /**
     * Sets the flag, then calls the hook with the same value even when it is unchanged, so every
     * replied beat fires it again with true.
     */
    public void setDeviceConnected(boolean isConnected) {
        AppMethodBeat.i(65328);
        deviceConnected = isConnected;
        onConnectionChanged(isConnected);
        AppMethodBeat.o(65328);
    }

    /**
     * Does nothing in this class. It is called with each device flag update and with false from
     * stopHeartbeat.
     */
    public void onConnectionChanged(boolean isConnected) {
    }

    /**
     * One thread, so beats run one at a time. startHeartbeat replaces it once it has been shut
     * down.
     */
    private ScheduledExecutorService scheduler;

    private MqttHeartbeatManager() {
        AppMethodBeat.i(65326);
        failedCount = 0;
        hasResponse = false;
        deviceConnected = false;
        scheduler = Executors.newScheduledThreadPool(1);
        AppMethodBeat.o(65326);
    }

    private static class InstanceHolder {
        private static final MqttHeartbeatManager INSTANCE;

        static {
            AppMethodBeat.i(65325);
            INSTANCE = new MqttHeartbeatManager();
            AppMethodBeat.o(65325);
        }
    }

    public static MqttHeartbeatManager getInstance() {
        AppMethodBeat.i(65329);
        MqttHeartbeatManager instance = InstanceHolder.INSTANCE;
        AppMethodBeat.o(65329);
        return instance;
    }


    public void startHeartbeat() {
        AppMethodBeat.i(65330);
        // The first beat runs after 200 ms. Each run sleeps 5 s and the next starts 30 s after it
        // ends, so beats begin about 35 s apart.
        // stopHeartbeat shut the executor down (e.g. while the channel was connecting): beats resume on a new one
        if (scheduler.isShutdown()) {
            scheduler = Executors.newScheduledThreadPool(1);
        }
        // Each call adds another task to the current executor. Tasks end only when stopHeartbeat
        // shuts that executor down.
        scheduler.scheduleWithFixedDelay(new HeartbeatTask(), 200, 30000, TimeUnit.MILLISECONDS);
        AppMethodBeat.o(65330);
    }

    /**
     * By default, shutdown cancels the pending repeats but lets a beat that is already running
     * finish. The hook is told false, but the deviceConnected field keeps its value.
     */
    public void stopHeartbeat() {
        AppMethodBeat.i(65331);
        if (scheduler != null) {
            scheduler.shutdown();
        }
        onConnectionChanged(false);
        AppMethodBeat.o(65331);
    }

    /**
     * 心跳检测任务
     */
    private static class HeartbeatTask implements Runnable {
        /**
         * hasResponse is cleared before publishing, so the check counts only a reply that arrives
         * after this point.
         */
        @Override
        public void run() {
            AppMethodBeat.i(65323);
            MqttHeartbeatManager.getInstance().setHasResponse(false);
            VerifyBean verifyBean = new VerifyBean();
            verifyBean.setVerifyTime(System.currentTimeMillis());
            AliyunMqttManager.getInstance().publish(new Gson().toJson(verifyBean));
            try {
                // Sleeps on the scheduler thread, which delays the next beat until this check is
                // done. An interrupt skips the check, so that beat counts as neither a success nor
                // a failure.
                Thread.sleep(5 * 1000);
                checkHeartbeatResponse();
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            AppMethodBeat.o(65323);
        }

        /**
         * Example: four missed beats take failedCount through 1, 2, 3 and 4, and only at 4 (more
         * than 3) is the device marked disconnected. Each further miss repeats that call, and one
         * reply resets the count to 0 and reconnects.
         */
        private void checkHeartbeatResponse() {
            AppMethodBeat.i(65324);
            if (MqttHeartbeatManager.getInstance().hasResponse()) {
                MqttHeartbeatManager.getInstance().setFailedCount(0);
                MqttHeartbeatManager.getInstance().setDeviceConnected(true);
                MqttHeartbeatManager.getInstance().logState();
            } else {
                MqttHeartbeatManager.getInstance().setFailedCount(MqttHeartbeatManager.getInstance().getFailedCount() + 1);
                if (MqttHeartbeatManager.getInstance().getFailedCount() > 3) {
                    MqttHeartbeatManager.getInstance().setDeviceConnected(false);
                }
                MqttHeartbeatManager.getInstance().logState();
            }
            AppMethodBeat.o(65324);
        }
    }

}
