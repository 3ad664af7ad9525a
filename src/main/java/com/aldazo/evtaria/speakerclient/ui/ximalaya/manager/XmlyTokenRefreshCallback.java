/*
 * Handles the result of a token refresh. On success it installs the first returned token, expiry
 * and user id in AccessTokenManager and then tells the caller. On failure it may post a logout
 * event before telling the caller. Both paths pass the caller an empty string rather than any
 * token or message.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.utils.EventTag;
import com.ximalaya.ting.android.opensdk.datatrasfer.AccessTokenManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class XmlyTokenRefreshCallback extends XYRefreshXmlyTokenCallBack {
    final ResultCallback callback;

    XmlyTokenRefreshCallback(ResultCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFailed(int code, String errorMsg) {
        AppMethodBeat.i(121056);
        // The match is on the error message string, not the numeric code. On "500401",
        // TokenInvalidLogout is posted on the default EventBus before the caller's onFail runs.
        if ("500401".equals(errorMsg)) {
            EventBus.getDefault().post(new EventTag.TokenInvalidLogout());
        }
        callback.onFail("");
        AppMethodBeat.o(121056);
    }

    @Override
    public void onResponse(XYRefreshXmlyToken xyRefreshXmlyToken) {
        AppMethodBeat.i(121055);
        // Only the first list entry is used. A null or empty list stores nothing, yet onSuccess
        // below still fires.
        if (xyRefreshXmlyToken.getList() != null && !xyRefreshXmlyToken.getList().isEmpty()) {
            AccessTokenManager.getInstanse().setAccessTokenAndUid(xyRefreshXmlyToken.getList().get(0).getThirdAccessToken(), xyRefreshXmlyToken.getList().get(0).getThirdExpiresIn(), xyRefreshXmlyToken.getList().get(0).getThirdUserId());
        }
        callback.onSuccess("");
        // The debug-flag setup runs only after the caller's onSuccess has returned.
        DebugFlagInitializer.initDebugFlag();
        AppMethodBeat.o(121055);
    }
}
