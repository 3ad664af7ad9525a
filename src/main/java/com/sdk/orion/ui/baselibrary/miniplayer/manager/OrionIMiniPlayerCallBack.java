/*
 * Declares what a host screen calls to run a floating mini player: create it in an activity, show,
 * hide or reposition it, pass lifecycle names and touch events, and destroy it.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.manager;

import android.app.Activity;
import android.view.MotionEvent;

import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionIPlayer;

public interface OrionIMiniPlayerCallBack {

    void hide();

    void show();

    void updateMargin(int margin);

    OrionIPlayer getPlayer();

    void onStart(String simpleName);

    void onPause(String simpleName);

    void destroy();

    void createPlayer(Activity activity, int margin);

    void postAction(int action);

    void handleDispatchTouchEvent(MotionEvent ev);

}
