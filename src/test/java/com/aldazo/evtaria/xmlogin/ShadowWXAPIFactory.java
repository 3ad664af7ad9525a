package com.aldazo.evtaria.xmlogin;

import android.content.Context;
import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.utils.ILog;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test shadow: the WeChat app is not on the test device, so the SDK's handle to it is a plain one that
 * says WeChat is installed, keeps the request the app sends, and reads WeChat's answer (a SendAuth.Resp
 * written into the intent's extras, as WeChat writes it) back to the callback activity.
 */
@Implements(WXAPIFactory.class)
public class ShadowWXAPIFactory {
    static BaseReq lastRequest;

    @Implementation
    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override public boolean registerApp(String id) { return true; }
            @Override public boolean registerApp(String id, long flags) { return true; }
            @Override public void unregisterApp() { }
            @Override public boolean isWXAppInstalled() { return true; }
            @Override public int getWXAppSupportAPI() { return 0x27000D00; }
            @Override public boolean openWXApp() { return true; }
            @Override public boolean sendReq(BaseReq req) { lastRequest = req; return true; }
            @Override public boolean sendResp(BaseResp resp) { return true; }
            @Override public void detach() { }
            @Override public void setLogImpl(ILog log) { }

            @Override
            public boolean handleIntent(Intent intent, IWXAPIEventHandler handler) {
                if (intent == null || intent.getExtras() == null) {
                    return false;
                }
                handler.onResp(new SendAuth.Resp(intent.getExtras()));
                return true;
            }
        };
    }
}
