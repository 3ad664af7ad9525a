/*
 * Keeps a socket to the selected speaker, finding its host itself instead of taking one.
 * fetchSpeakerInfo requests /Speaker/getSpeakerInfo through OrionClient, SpeakerIpCallback calls
 * connectSocket, and ReconnectListener records the outcome in state. send wraps each callback so
 * failures 101, 102, -10 or 104 call tryReconnect, which refetches at most once per 20 seconds per
 * error code and not while a fetch is running.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import app.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.security.EncryptManager;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.Callback2;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.DelegatingCallback;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import java.util.concurrent.TimeUnit;

/**
 * 封装了重连、收发条件检测的SocketProtocol
 */
public class SpeakerSocketProtocol extends ForwardingSocketProtocol {
    /**
     * Holds a Status value; also written by SpeakerIpCallback and ReconnectListener.
     */
    int state = Status.OFFLINE;
    boolean reconnecting = false;

    /**
     * Uptime in milliseconds of the last fetch started for each error code.
     */
    private SparseArray<Long> lastReconnectTimes = new SparseArray<>(4);

    public SpeakerSocketProtocol(SocketProtocol protocol) {
        super(protocol);
    }

    /**
     * 远程调用获取音箱信息,获取IP
     */
    final void fetchSpeakerInfo() {
        String deviceId = Constant.getSpeakerDeviceId();
        // With no selected speaker the state drops to OFFLINE and nothing is requested.
        if (TextUtils.isEmpty(deviceId)) {
            LogUtil.log(TAG, "none speaker been selected");
            state = Status.OFFLINE;
            return;
        }

        // While REQUESTING, tryReconnect ignores failures until a callback changes the state.
        this.state = Status.REQUESTING;
        EncryptManager.getInstance().setKey(deviceId);
        ContentCallBack callBack = new SpeakerIpCallback(this);
        // Asynchronous; the result arrives in SpeakerIpCallback.
        OrionClient.getInstance().getSmartHomeSdk("/Speaker/getSpeakerInfo", null, callBack);
    }

    /**
     * @return 是否连接上了
     */
    public boolean isConnected() {
        return state == Status.CONNECTED;
    }

    @Override
    public void destroy() {
        super.destroy();
        state = Status.OFFLINE;
    }

    /** 强制重新拉取IP并连接 */
    public void forceReconnect() {
        LogUtil.log(TAG, "force mCurState=" + state);
        fetchSpeakerInfo();
        // Cleared after the fetch starts, so the next disconnect may start its own fetch.
        reconnecting = false;
    }

    /**
     * 不支持调用,由内部拉取IP后建立连接
     * @param host Not Support
     * @param listener Not Support
     */
    @Override
    public void connect(String host, SocketConnection.ConnectionListener listener) {
        // Hosts come only from fetchSpeakerInfo, so calling connect directly always throws.
        throw new RuntimeException("Not Support, Call createSocket Instead");
    }

    public void reconnect() {
        LogUtil.log(TAG, "mCurState=" + state);
        // Any state other than CONNECTED, including REQUESTING, starts a new fetch.
        if (state == SpeakerSocketProtocol.Status.CONNECTED) {
            return;
        }

        fetchSpeakerInfo();
        reconnecting = false;
    }

    /** 被SpeakerIpCallback调用 */
    void connectSocket(String ip) {
        // Calls the wrapped protocol's connect directly, bypassing this class's throwing override.
        super.connect(ip, new ReconnectListener(this));
    }

    @Override
    public Cancellable send(int cmd, String data, Callback2 callback) {
        // Callers still see every result; the wrapper only adds reconnect handling after failures.
        return super.send(cmd, data, new ReconnectingResponseCallback(callback));
    }

    private class ReconnectingResponseCallback extends DelegatingCallback {
        ReconnectingResponseCallback(Callback2 delegate) {
            super(delegate);
        }

        @Override
        public void onFailure(int errcode, Exception e) {
            // The caller's callback runs before any reconnect starts.
            super.onFailure(errcode, e);
            if (errcode == 101
                    || errcode == 102
                    || errcode == -10
                    || errcode == 104) {
                SpeakerSocketProtocol.this.tryReconnect(errcode);
            }
        }
    }

    /**
     * 同一错误码20秒内只重连一次
     */
    public synchronized void tryReconnect(int cmd) {
        LogUtil.log(TAG, "try reconnect current state = " + state);
        // A fetch already under way absorbs further failures.
        if (state == SpeakerSocketProtocol.Status.REQUESTING) {
            return;
        }

        // 重连最短间隔
        long upTime = SystemClock.uptimeMillis();
        // Here cmd holds the failure's errcode, and uptimeMillis does not count deep sleep.
        // Example: code 101 at uptime 5000 fetches and records 5000; at 15000 the gap 10000 is
        // within 20000, so nothing happens and 5000 stays; at 26000 the gap 21000 passes and 26000
        // is recorded.
        Long lastUpTime = lastReconnectTimes.get(cmd);
        if (lastUpTime == null) {
            lastReconnectTimes.put(cmd, upTime);
            fetchSpeakerInfo();
            return;
        }
        long gap = TimeUnit.SECONDS.toMillis(20L);
        long uptimeGap = upTime - lastUpTime;
        LogUtil.log(TAG, "uptimeGap " + uptimeGap + " vs " + gap);
        if (uptimeGap > gap) {
            lastReconnectTimes.put(cmd, upTime);
            fetchSpeakerInfo();
        }
    }

    static class Status {
        static final int OFFLINE = 1;
        static final int REQUESTING = 2;
        static final int CONNECTED = 3;
        static final int RECONNECTING = 4;
    }

    static final String TAG = "XPhoneSocket";
}
