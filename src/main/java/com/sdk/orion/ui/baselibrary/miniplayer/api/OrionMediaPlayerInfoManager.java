/*
 * Singleton that asks OrionClient for the speaker's play info whenever updateMeidaPlayInfo is
 * called. A successful answer is stored in mLast, and each outcome is passed to every registered
 * listener. getLastMediaPlayInfo and isCurrentSupportLoop read only that stored answer, so they
 * reflect the last successful fetch, or nothing before the first one.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Fetches what the speaker plays (on request) and hands it to the registered listeners; the last
 * answer is kept.
 */
public class OrionMediaPlayerInfoManager {

    private static final OrionMediaPlayerInfoManager INSTANCE = new OrionMediaPlayerInfoManager();
    /**
     * A copy-on-write list lets listeners register or unregister while a callback loop iterates,
     * without a ConcurrentModificationException.
     */
    private final List<OrionIMediaPlayerInfoCallback> mListeners = new CopyOnWriteArrayList<>();
    /**
     * Replaced on each successful fetch and left unchanged on failure; null until the first
     * success.
     */
    private MediaPlayerInfoBean mLast;

    public static OrionMediaPlayerInfoManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(OrionIMediaPlayerInfoCallback listener) {
        // Null and duplicate listeners are skipped, so a listener registered twice is still called
        // once per result.
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unregisterListener(OrionIMediaPlayerInfoCallback listener) {
        mListeners.remove(listener);
    }

    public MediaPlayerInfoBean getLastMediaPlayInfo() {
        return mLast;
    }

    /**
     * Whether the playing item can change its play mode (single/order/random): music and
     * children's songs can, radio and stories cannot.
     */
    public boolean isCurrentSupportLoop() {
        // No stored answer, or a missing info or play item in it, yields false.
        if (mLast == null || mLast.getInfo() == null || mLast.getInfo().getPlay_item() == null) return false;
        String type = mLast.getInfo().getPlay_item().getItemType();
        return "music".equals(type) || "children_song".equals(type);
    }

    public void updateMeidaPlayInfo() {
        OrionClient.getInstance().getMediaPlayerInfo(new JsonXYCallback<MediaPlayerInfoBean>() {
            @Override
            public void onSucceed(MediaPlayerInfoBean data) {
                // The answer is stored before the listeners run, so a listener that calls
                // getLastMediaPlayInfo or isCurrentSupportLoop sees the new data.
                mLast = data;
                for (OrionIMediaPlayerInfoCallback listener : mListeners) listener.onSucceed(data);
            }

            @Override
            public void onFailed(int code, String msg) {
                // A failure leaves mLast as it was; listeners receive only the code and the
                // message.
                for (OrionIMediaPlayerInfoCallback listener : mListeners) listener.onFailed(code, msg);
            }
        });
    }
}
