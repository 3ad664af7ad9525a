/*
 * Contract for a mini player attached to an Activity: creating, showing, hiding and destroying it,
 * passing it touch events and actions, and reacting to start and pause JSON.
 */
package com.sdk.orion.ui.baselibrary.miniplayer;

import android.app.Activity;
import android.view.MotionEvent;

import com.sdk.orion.ui.baselibrary.miniplayer.ui.OrionIPlayer;

public interface OrionIController {
     void createPlayer(Activity activity, int type);

     void updateMargin(int bottom);

     OrionIPlayer getPlayer();

     void show();

     void hide();

     void destroy();

     void postAction(int resId);

     void handleDispatchTouchEvent(MotionEvent ev);

     void onStart(String json);

     void onPause(String json);
}
