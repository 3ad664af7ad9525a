/*
 * Implements the controller contract by forwarding each call to an OrionMiniPlayerManager that the
 * constructor creates and holds under the OrionIMiniPlayerCallBack type.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

import android.app.Activity;
import android.view.MotionEvent;

import com.sdk.orion.ui.baselibrary.miniplayer.manager.OrionIMiniPlayerCallBack;
import com.sdk.orion.ui.baselibrary.miniplayer.manager.OrionMiniPlayerManager;
import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionIPlayer;

public class OrionMiniPlayerController implements OrionIController{

    /**
     * Assigned once in the constructor; the methods without a null check rely on this.
     */
    private OrionIMiniPlayerCallBack mMiniPlayerCallBack;

    public OrionMiniPlayerController() {
        this.mMiniPlayerCallBack = new OrionMiniPlayerManager();
    }

    @Override
    public void createPlayer(Activity activity, int type) {
        mMiniPlayerCallBack.createPlayer(activity,type);
    }

    @Override
    public void updateMargin(int bottom) {
        if (null != mMiniPlayerCallBack)
            mMiniPlayerCallBack.updateMargin(bottom);
    }

    @Override
    public OrionIPlayer getPlayer() {
        return null == mMiniPlayerCallBack ? null : mMiniPlayerCallBack.getPlayer();
    }

    @Override
    public void show() {
        mMiniPlayerCallBack.show();
    }

    @Override
    public void hide() {
        mMiniPlayerCallBack.hide();
    }

    @Override
    public void destroy() {
        // Unregisters the player's state listener before the manager is destroyed, and skips this
        // step when the manager returns no player.
        if (null != getPlayer())
            getPlayer().unregisterPlayerStateListener();

        mMiniPlayerCallBack.destroy();
    }

    @Override
    public void postAction(int resId) {
        mMiniPlayerCallBack.postAction(resId);
    }

    @Override
    public void handleDispatchTouchEvent(MotionEvent ev) {
        mMiniPlayerCallBack.handleDispatchTouchEvent(ev);
    }

    @Override
    public void onStart(String json) {
        mMiniPlayerCallBack.onStart(json);
    }

    @Override
    public void onPause(String json) {
        mMiniPlayerCallBack.onPause(json);
    }

}
