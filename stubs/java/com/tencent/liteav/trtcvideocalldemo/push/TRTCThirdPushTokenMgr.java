// Stand-in for the TRTC video-call demo module: keeps the vendor push token the module would hand to its IM
// service (type 0 MiPush, 1 HMS, 3 FTOS); there is no IM service, so it is only kept.
package com.tencent.liteav.trtcvideocalldemo.push;

public class TRTCThirdPushTokenMgr {
    private static final TRTCThirdPushTokenMgr INSTANCE = new TRTCThirdPushTokenMgr();
    private String token;
    private int type = -1;

    public static TRTCThirdPushTokenMgr getInstance() {
        return INSTANCE;
    }

    public synchronized void setThirdPushToken(String token, int type) {
        this.token = token;
        this.type = type;
    }

    public synchronized String getThirdPushToken() {
        return token;
    }

    public synchronized int getThirdPushType() {
        return type;
    }

    public void setPushTokenToTIM() {
    }
}
