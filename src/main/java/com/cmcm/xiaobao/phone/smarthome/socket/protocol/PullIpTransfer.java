/*
 * Connects the inner transfer to the selected speaker: it fetches the speaker's IP and secret key
 * with the cloud call /Speaker/getSpeakerInfo, installs the key for signing, then opens the
 * socket, tracking progress in mCurState. Callers use createSocket or forceCreateSocket, since
 * create throws. One automatic re-pull follows a connect failure until the next createSocket or
 * forceCreateSocket rearms it. Send failures with codes 101, 102, -10 or 104 re-pull through
 * doOnFailed, at most once per code every 20 seconds and never while a pull is in flight.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.protocol;

import android.os.SystemClock;
import android.text.TextUtils;
import android.util.SparseArray;

import com.google.gson.Gson;
import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.smarthome.socket.encrypt.EncryptMgr;
import com.cmcm.xiaobao.phone.smarthome.socket.encrypt.SignUtils;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBackWrapper;
import com.sdk.orion.callback.ContentCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import java.util.concurrent.TimeUnit;

public class PullIpTransfer extends DataTransferWraper {

    private static final String TAG = "XPhoneSocket";

    private static final int STATE_IDLE = 1;
    private static final int STATE_INIT = 2;
    private static final int STATE_SOCKET_SUCCESS = 3;
    private static final int STATE_ERROR = 4;

    /**
     * IDLE becomes INIT when a pull starts, then SOCKET_SUCCESS or ERROR from the cloud and socket
     * callbacks; destroy resets it to IDLE.
     */
    private int mCurState = STATE_IDLE;
    // 默认，未重连过
    private boolean mHadRetryed = false;
    /**
     * Uptime of the last re-pull doOnFailed started, kept per error code so each code is throttled
     * separately.
     */
    private SparseArray<Long> mOnFailedReconnectUpTimeMap = new SparseArray<>(4);

    public PullIpTransfer(IDataTransfer transfer) {
        super(transfer);
    }

    @Override
    public void create(String ipAddress, ISocket.OnSocketListener listener) {
        throw new RuntimeException("Not Support, Call createSocket Instead");
    }

    /**
     * 如果当前状态是 STATE_SOCKET_SUCCESS，就不做future处理。简单来说就是如果socket连接
     * 是正常的，就不去重连了
     */
    public void createSocket() {
        LogUtil.d(TAG, "mCurState=" + mCurState);
        if (mCurState != STATE_SOCKET_SUCCESS) {
            pullSoundBoxIpAddress();
            mHadRetryed = false;
        }
    }

    /**
     * 强制重连接socket
     */
    public void forceCreateSocket() {
        LogUtil.d(TAG, "force mCurState=" + mCurState);
        pullSoundBoxIpAddress();
        mHadRetryed = false;
    }

    public boolean isConnected() {
        return mCurState == STATE_SOCKET_SUCCESS;
    }

    private void pullSoundBoxIpAddress() {
        String speakerID = Constant.getSpeakerDeviceId();
        // With no speaker selected nothing is fetched and the state drops to IDLE, which still
        // lets doOnFailed try later.
        if (TextUtils.isEmpty(speakerID)) {
            LogUtil.d(TAG, "none speaker been selected");
            mCurState = STATE_IDLE;
            return;
        }

        mCurState = STATE_INIT;
        EncryptMgr.getIns().updateKey(speakerID);
        OrionClient.getInstance().getSmartHomeSdk("/Speaker/getSpeakerInfo", null,
                new ContentCallBack<String>() {
                    @Override
                    public void onSucceed(String content) {
                        SpeakerInfo result = new Gson().fromJson(content, SpeakerInfo.class);
                        String ip = result.getIp();
                        LogUtil.d(TAG, "pulled ip = " + ip);
                        // A response passes only with a non-empty IP containing a dot and a
                        // non-empty secret key; anything else, such as an empty IP, ends in ERROR
                        // with no socket.
                        if (!TextUtils.isEmpty(ip) && ip.contains(".") && !TextUtils.isEmpty(result.getSecretKey())) {
                            SignUtils.setSignKey(result.getSecretKey());
                            createSocketImpl(ip);
                        } else {
                            mCurState = STATE_ERROR;
                        }
                    }

                    @Override
                    public void onFailed(int code, String message) {
                        LogUtil.d(TAG, "pull ip failed ["
                                + code + "] msg=" + message);
                        mCurState = STATE_ERROR;
                    }
                });
    }

    private void createSocketImpl(String ipAddr) {
        super.create(ipAddr, new ISocket.OnSocketListener() {
            @Override
            public void onSocketGetMessage(String message) {
            }

            @Override
            public void onSocketConnectSuccess() {
                mCurState = STATE_SOCKET_SUCCESS;
            }

            @Override
            public void onSocketConnectFail() {
                mCurState = STATE_ERROR;
                // The flag limits this path to one re-pull; later connect failures stay in ERROR.
                if (!mHadRetryed) {
                    mHadRetryed = true;
                    LogUtil.d(TAG, "reconnect Socket!");
                    pullSoundBoxIpAddress();
                }
            }
        });
    }

    @Override
    public ResponseControl send(int cmd, String data, OnSendCallBack onSendCallBack) {
        return super.send(cmd, data, new SendErrorCallback(onSendCallBack));
    }

    private class SendErrorCallback extends OnSendCallBackWrapper {
        SendErrorCallback(OnSendCallBack inner) {
            super(inner);
        }

        @Override
        public void onFailed(int err, Exception e) {
            super.onFailed(err, e);
            int retryCode = err;
            // The caller is told first; only these four codes reconnect, and any other, e.g. 103
            // from the ACK timeout in SpeakerSocketTransfer, just reaches the caller.
            switch (retryCode) {
                case 101:
                case 102:
                case -10: // 鉴权失败
                case 104: { // 没有创建 socket
                    doOnFailed(retryCode);
                    break;
                }
            }
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        // Back to IDLE so the next createSocket pulls again; the per-code timestamps are kept.
        mCurState = STATE_IDLE;
    }

    public synchronized void doOnFailed(int code) {
        LogUtil.d(TAG, "try reconnect current state = " + mCurState);
        // Skipped in INIT so a burst of failures during a fetch does not stack requests.
        if (mCurState != STATE_INIT) {
            long currentReconnectUpTime = SystemClock.uptimeMillis();
            Long lastReconnectUpTime = mOnFailedReconnectUpTimeMap.get(code);
            // The first failure of a code pulls at once, e.g. 104 at uptime 5000 ms records 5000
            // and pulls.
            if (lastReconnectUpTime == null) {
                mOnFailedReconnectUpTimeMap.put(code, currentReconnectUpTime);
                pullSoundBoxIpAddress(); // lastReconnectUpTime == null
            } else {
                // 距离上一个错误码再次通知的时间间隔超过20s
                long reconnectAcceptableGap = TimeUnit.SECONDS.toMillis(20);
                long uptimeGap = currentReconnectUpTime - lastReconnectUpTime;
                LogUtil.d(TAG, "uptimeGap " + uptimeGap + " vs " + reconnectAcceptableGap);
                // Continuing: another 104 at 22000 ms gives a gap of 17000, not above 20000, so
                // nothing runs and 5000 stays; at 26000 the gap is 21000, 26000 is recorded and a
                // pull starts.
                if (uptimeGap > reconnectAcceptableGap) {
                    mOnFailedReconnectUpTimeMap.put(code, currentReconnectUpTime);
                    pullSoundBoxIpAddress();
                }
            }
        }
    }
}
