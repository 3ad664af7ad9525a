/*
 * Supplies the SDK's user-center listener with account credentials read from AccessTokenManager.
 * The token is returned directly, while the uid falls back to Constant's stored value.
 */
package com.aldazo.evtaria.speakerclient.listenerimpl;

import android.text.TextUtils;

import com.sdk.orion.ui.baselibrary.listener.account.IUserCenterListener;
import com.sdk.orion.utils.Constant;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;

/**
 * 功能描述：各业务方实现
 */

public class UserCenterListenerImpl implements IUserCenterListener {


    @Override
    public String getXmlyToken() {
        return AccessTokenManager.getInstanse().getAccessToken();
    }

    @Override
    public String getXmlyUid() {
        String xmlyUid = AccessTokenManager.getInstanse().getUid();
        // TextUtils.isEmpty is true for both null and "", so either case switches to the fallback
        // uid.
        if (TextUtils.isEmpty(xmlyUid)) {
            return Constant.getXmlyUid();
        }
        return xmlyUid;
    }


}
