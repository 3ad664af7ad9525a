/*
 * Adapts OnSendCallBack so that each callback is re-posted to the UI handler from Executors and
 * delivered there to a matching doOn hook. The on methods are final, so subclasses can override
 * only the doOn hooks, which do nothing by default.
 */
package com.cmcm.xiaobao.phone.smarthome.socket.transmission;

import com.cmcm.xiaobao.phone.commons.utils.Executors;

public class OnSendCallBackOnUIThread implements OnSendCallBack {

    public void doOnAck() {
    }

    public void doOnSend(int size, String content) {
    }

    public void doOnFailed(int errCode, Exception e) {
    }

    @Override
    public final void onAck() {
        Executors.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                doOnAck();
            }
        });
    }

    @Override
    public final void onSend(final int size, final String content) {
        // Parameters are final so the anonymous Runnable can capture them; this method returns
        // before doOnSend runs on the UI thread.
        Executors.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                doOnSend(size, content);
            }
        });
    }

    @Override
    public final void onFailed(final int errCode, final Exception e) {
        Executors.getUiHandler().post(new Runnable() {
            @Override
            public void run() {
                doOnFailed(errCode, e);
            }
        });
    }
}
