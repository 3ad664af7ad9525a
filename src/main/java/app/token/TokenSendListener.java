/*
 * Send listener that reacts when an earlier send for a device answers. It checks the shared static
 * TokenBiz.tokenInfo for that device and, if the token is valid, sends the held CoAP request with
 * it; otherwise it only logs. A failure is only logged, and the held request is not sent from
 * here.
 */
package app.token;

import com.aliyun.alink.linksdk.alcs.coap.AlcsCoAPRequest;
import com.aliyun.alink.linksdk.cmp.core.base.ARequest;
import com.aliyun.alink.linksdk.cmp.core.base.AResponse;
import com.aliyun.alink.linksdk.cmp.core.listener.IConnectSendListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import app.logging.LogHelper;
import sdk.error.DMError;

class TokenSendListener implements IConnectSendListener {
    final DeviceBiz owner;
    /**
     * The request held back until a token check passes, sent once for each response that finds a
     * valid token.
     */
    final AlcsCoAPRequest request;

    TokenSendListener(DeviceBiz owner, AlcsCoAPRequest req) {
        this.owner = owner;
        this.request = req;
    }

    @Override
    public void onResponse(ARequest aRequest, AResponse aResponse) {
        AppMethodBeat.i(31944);
        LogHelper.debug("TokenBizImpl", "onResponse tokenWrapper=" + TokenBiz.tokenInfo);
        // The response contents are ignored. The outcome depends only on what the shared tokenInfo
        // holds when this callback runs.
        if (TokenBiz.checkTokenValid(this.owner.device, TokenBiz.tokenInfo)) {
            TokenBiz.sendRequestWithToken(this.owner.device, this.request, TokenBiz.tokenInfo);
        } else {
            LogHelper.error("TokenBizImpl", "onResponse token invalid, return." + TokenBiz.tokenInfo);
        }
        AppMethodBeat.o(31944);
    }

    @Override
    public void onFailure(ARequest aRequest, DMError aError) {
        AppMethodBeat.i(31945);
        LogHelper.warn("TokenBizImpl", "onFailure aRequest==" + aRequest + ",aError=" + aError);
        AppMethodBeat.o(31945);
    }
}
