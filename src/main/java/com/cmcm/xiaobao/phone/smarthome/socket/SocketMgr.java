/*
 * Holds one speaker socket stack per process, and every send goes through its outer
 * PullIpTransfer. The constructor layers SpeakerSocketTransfer under a ping layer under
 * PullIpTransfer; a sign error from the ping layer is reported as failure code -10 on the outer
 * layer. constructSocketAtStartup opens the socket, records the current Wi-Fi name and registers a
 * connectivity receiver once. The receiver rebuilds the socket when the Wi-Fi name changes.
 * SmartHomeSDK.init calls constructSocketAtStartup only after storing the app context that the
 * registration needs.
 */
package com.cmcm.xiaobao.phone.smarthome.socket;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.commons.log.LogUtil;
import com.cmcm.xiaobao.phone.commons.utils.NetUtil;
import com.cmcm.xiaobao.phone.commons.utils.Singleton;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.PingSocketTransfer;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.PullIpTransfer;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.ResponseControl;
import com.cmcm.xiaobao.phone.smarthome.socket.protocol.SpeakerSocketTransfer;
import com.cmcm.xiaobao.phone.smarthome.socket.transmission.OnSendCallBack;
import com.google.gson.Gson;

public class SocketMgr {

    private static Singleton<SocketMgr> INSTANCE = new Singleton<SocketMgr>() {
        @Override
        protected SocketMgr create() {
            return new SocketMgr();
        }
    };
    /**
     * 保证只注册一次网络改变的广播，避免重复连接
     */
    private static boolean hasRegisterWifiChange = false;

    private PullIpTransfer mSpeakerSocket = null;

    private SpeakerSocketTransfer mSpeakerSocketTransfer;

    /**
     * 当前网络来源Wi-Fi，如果网络改变且Wi-Fi改变需要重新连接
     */
    private String mWiFiName = null;

    private SocketMgr() {
        mSpeakerSocketTransfer = new SpeakerSocketTransfer();
        mSpeakerSocket = new PullIpTransfer(new PingSocketTransfer(mSpeakerSocketTransfer, new PingSocketTransfer.OnSignErrorListener() {
            @Override
            public void onSignError() {
                mSpeakerSocket.doOnFailed(-10);
            }
        }));
    }

    public SpeakerSocketTransfer getSpeakerSocketTransfer() {
        return mSpeakerSocketTransfer;
    }

    public void constructSocketAtStartup(){
        //启动socket连接
        mSpeakerSocket.createSocket();

        //记录当前连接的wifi,只有名字和当前网络不一致的时候才会重新创建socket
        mWiFiName = NetUtil.getWiFiName();

        // The static flag limits the process to one receiver, while each call still creates the
        // socket again and refreshes mWiFiName.
        if (!hasRegisterWifiChange) {
            BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {

                    String currentWiFi = NetUtil.getWiFiName();
                    LogUtil.d("XPhoneSocket", "network change current wifi " + currentWiFi + " vs " + mWiFiName);
                    // Empty names are ignored. With Wi-Fi "A", then no Wi-Fi (empty, skipped),
                    // then "A" again, there is no rebuild. Moving to "B" stores "B" and forces a
                    // new socket.
                    if (!TextUtils.isEmpty(currentWiFi) && !TextUtils.equals(currentWiFi, mWiFiName)) {
                        mWiFiName = currentWiFi;
                        mSpeakerSocket.forceCreateSocket();
                    }

                }
            };
            IntentFilter filter = new IntentFilter("android.net.conn.CONNECTIVITY_CHANGE");
            SmartHomeSDK.getInstance().getAppContext().registerReceiver(broadcastReceiver, filter);
            hasRegisterWifiChange = true;
        }
    }

    public ResponseControl sendData(int cmd, OnSendCallBack callBack) {
        // A bare null argument selects the String overload, so the payload goes out as null
        // without passing through Gson.
        return sendData(cmd, null, callBack);
    }

    public ResponseControl sendData(int cmd, String data, OnSendCallBack callBack) {
        return mSpeakerSocket.send(cmd, data, callBack);
    }

    /**
     * Strings go out unchanged; any other object, null included, is serialised to JSON with a new
     * Gson instance.
     */
    public ResponseControl sendData(int cmd, Object data, OnSendCallBack callBack) {
        ResponseControl responseControl = null;
        if (data instanceof String) {
            responseControl = sendData(cmd, (String) data, callBack);
        } else {
            String sendData = new Gson().toJson(data);
            responseControl = sendData(cmd, sendData, callBack);
        }
        return responseControl;
    }

    /**
     * The socket is destroyed before it is created again, so the old connection is not left open
     * beside the new one.
     */
    public void reconstructSocket() {
        destroySocket();
        mSpeakerSocket.createSocket();
    }

    public void destroySocket() {
        LogUtil.d("XPhoneSocket", "pdestroy socket");
        mSpeakerSocket.destroy();
    }

    public boolean isConnected() {
        return mSpeakerSocket.isConnected();
    }


    public static SocketMgr getIns() {
        return INSTANCE.get();
    }

}
