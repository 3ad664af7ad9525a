/*
 * Activity that WeChat's SDK delivers requests and responses to. It turns them into calls on the
 * WxCallbackDispatcher singleton and then closes itself. Each intent, from onCreate or
 * onNewIntent, passes through IWXAPI.handleIntent, which calls back onReq or onResp. Responses are
 * summarized into dispatchResult, or dropped from the registry, before the raw object is handed to
 * dispatchReq or dispatchResp.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.WindowManager;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XMWXEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        AppMethodBeat.i(10298);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps this window out of screenshots and the recent-apps preview.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
        );
        api = WXAPIFactory.createWXAPI(this, com.ximalaya.ting.android.loginservice.LoginConfig.appKey, false);
        api.handleIntent(getIntent(), this);
        AppMethodBeat.o(10298);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        AppMethodBeat.i(10335);
        super.onNewIntent(intent);

        // setIntent makes later getIntent calls return this intent rather than the one that
        // started the activity.
        setIntent(intent);
        api.handleIntent(intent, this);
        AppMethodBeat.o(10335);
    }

    @Override
    public void onReq(BaseReq baseReq) {
        AppMethodBeat.i(10349);
        if (baseReq instanceof ShowMessageFromWX.Req) {
            ShowMessageFromWX.Req req = (ShowMessageFromWX.Req) baseReq;
            WXMediaMessage wxMsg = req.message;
            // A message whose extension is from=weixin_papay is reported as a success under key 7,
            // with that extension as the message. Otherwise, type 4 messages go to the listener
            // under key 9, which stays registered.
            if (wxMsg != null && "from=weixin_papay".equals(wxMsg.messageExt)) {
                WxCallbackDispatcher.getInstance().dispatchResult("7", true, req.message.messageExt, 0);
            } else if (req.getType() == 4) {
                WxCallbackDispatcher.getInstance().dispatchReqByKey("9", req);
            }
        }
        // Runs for every request, so a listener under the request's transaction is removed and
        // called even after the branches above.
        WxCallbackDispatcher.getInstance().dispatchReq(baseReq);

        // finishAffinity also closes the activities below this one in the task that share its
        // affinity.
        if (Build.VERSION.SDK_INT >= 16) {
            finishAffinity();
        } else {
            finish();
        }
        AppMethodBeat.o(10349);
    }

    @Override
    @TargetApi(16)
    public void onResp(BaseResp baseResp) {
        AppMethodBeat.i(10362);
        String transaction = baseResp.transaction;
        boolean success = baseResp.errCode == BaseResp.ErrCode.ERR_OK;
        if (transaction !=null) {
            int state;
            // Worked case: transaction 6 with errCode ERR_OK maps to state 1 and sends success
            // with the authorization code. The same transaction with an error sends errStr
            // instead.
            switch (transaction) {
                case "0":
                    state = 3;
                    break;
                case "1":
                    state = 4;
                    break;
                case "2":
                    state = 2;
                    break;
                case "6":
                    state = 1;
                    break;
                case "5":
                    state = 0;
                    break;
                default:
                    state = -1;
                    break;
            }
            switch (state) {
                case 0:
                // Assumes that a successful response here is a SendAuth.Resp, because it is cast
                // to read the code.
                case 1: {
                    // 成功时回传授权 code
                    WxCallbackDispatcher.getInstance().dispatchResult(transaction, success,
                            success ? ((SendAuth.Resp) baseResp).code : baseResp.errStr, baseResp.errCode);
                    break;
                }
                case 2: {
                    WxCallbackDispatcher.getInstance().dispatchResult(
                            transaction, success, success ? "" : baseResp.errStr, baseResp.errCode);
                    break;
                }
                case 3:
                case 4: {
                    WxCallbackDispatcher.getInstance().dispatchResult(
                            transaction, success, success ? "" : baseResp.errStr, baseResp.errCode);
                    break;
                }
                default:
                    // Transactions not listed above are dropped from the registry without a
                    // callback.
                    WxCallbackDispatcher.getInstance().removeListener(transaction);
                    break;
            }
        } else if (baseResp.getType() == 19) {
            baseResp.transaction = "8";
        } else if (baseResp.getType() == 18) {
            baseResp.transaction = String.valueOf(18);
        }
        // For a non-null transaction, the listener was already removed above, so this call finds
        // none.
        WxCallbackDispatcher.getInstance().dispatchResp(baseResp);
        if (Build.VERSION.SDK_INT >= 16) {
            finishAffinity();
        } else {
            finish();
        }
        AppMethodBeat.o(10362);
    }
}
