/*
 * Base listener that stores the registration key and gives onReq and onResp empty bodies, so
 * subclasses only have to implement onResult.
 */
package com.ximalaya.ting.android.wxcallback.wxsharelogin;

import androidx.annotation.NonNull;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public abstract class AbstractWxListener implements WxShareLoginListener{

    private String key;

    public AbstractWxListener(@NonNull String key) {
        this.key = key;
    }

    @Override
    public String getKey () {
        return key;
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    @Override
    public void onResp(BaseResp baseResp) {

    }
}
