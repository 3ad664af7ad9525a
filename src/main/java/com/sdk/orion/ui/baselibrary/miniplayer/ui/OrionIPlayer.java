/*
 * Defines the contract for a mini player: pushing title, subtitle, volume and play state into it,
 * building its view for an activity, registering, reading and unregistering a state listener,
 * controlling its visibility and volume, and querying its state.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui;

import android.app.Activity;
import android.view.View;

import com.sdk.orion.ui.baselibrary.miniplayer.bean.OrionMiniPlayerInfoBean;

public interface OrionIPlayer {
    void updateVolume(int progress);
    void updateSubTitle(String subTitle);
    void updateTitle(String title);
    void updatePlayStatus(boolean playStatus);
    void onActionCallback(String action);
    /**
     * toolbarHeight is also the argument of updateMargin, which takes a new value after creation.
     */
    View getMiniPlayer(Activity activity, int toolbarHeight);
    void registerPlayerStateListener(OrionMiniPlayer.PlayerStateListener stateListener);
    void updateBean(OrionMiniPlayerInfoBean entity);
    OrionMiniPlayer.PlayerStateListener getPlayerStateListener();
    void unregisterPlayerStateListener();
    void destroy();
    void show();
    void close();
    void hide();
    void reduceVolume();
    void addVolume();
    void setNetworkStatus(boolean isEnable);
    void updateMargin(int toolbarHeight);
    boolean isClose();
    boolean isExpand();
    boolean isPlayerShowed();
    boolean isPlaying();
    boolean hasCreated();
    void postAction(String action);
}
