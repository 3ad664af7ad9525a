package com.sdk.orion.ui.baselibrary.miniplayer.api;

import com.sdk.orion.bean.MediaPlayerInfoBean;

/**
 * Hears what the speaker plays as OrionMediaPlayerInfoManager fetches it.
 */
public interface OrionIMediaPlayerInfoCallback {

    void onSucceed(MediaPlayerInfoBean data);

    void onFailed(int code, String message);
}
