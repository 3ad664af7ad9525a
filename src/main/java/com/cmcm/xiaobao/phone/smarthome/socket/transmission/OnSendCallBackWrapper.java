/*
 * Forwards each of the three callbacks to the wrapped callback, and silently drops them when that
 * callback is null.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

public class OnSendCallBackWrapper implements OnSendCallBack {

    private OnSendCallBack mInner;

    /**
     * Null is accepted here, and every callback then becomes a no-op.
     */
    public OnSendCallBackWrapper(OnSendCallBack onSendCallBack) {
        this.mInner = onSendCallBack;
    }

    @Override
    public void onAck() {
        if (null != mInner) {
            mInner.onAck();
        }
    }

    @Override
    public void onSend(int size, String content) {
        if (null != mInner) {
            mInner.onSend(size, content);
        }
    }

    @Override
    public void onFailed(int errCode, Exception e) {
        if (null != mInner) {
            mInner.onFailed(errCode, e);
        }
    }
}
