/*
 * Closes an activity when the user drags downward from the top third of the screen. The caller
 * passes each touch event to handleDispathTouch. That method records the raw y of ACTION_DOWN in a
 * static field shared by all callers and compares later move and up events against it.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen;

import android.app.Activity;
import android.graphics.Point;
import android.view.Display;
import android.view.MotionEvent;
import android.view.WindowManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionMiniPlayerTouchHandler {
    /**
     * Zero until the first ACTION_DOWN; afterwards it holds the raw y of the most recent one, from
     * any activity.
     */
    private static float yDown;
    /**
     * Public constant equal to the 50-pixel drag distance written as a literal below.
     */
    public static final int VISIBLE_STATE_CHANGE_SIZE = 50;

    private static int getScreenHeight(Activity activity) {
        AppMethodBeat.i(68333);

        WindowManager wm = activity.getWindowManager();
        Point size = new Point();

        Display display = wm.getDefaultDisplay();
        // Fills size with the default display's width and height in pixels.
        display.getSize(size);
        int y = size.y;

        AppMethodBeat.o(68333);
        return y;
    }

    /**
     * 向下滑动关闭界面
     */
    public static void handleDispathTouch(Activity activity, MotionEvent motionEvent) {
        AppMethodBeat.i(68330);

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            yDown = motionEvent.getRawY();
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_UP) {
            float lastY = motionEvent.getRawY();
            // Finishes when the finger moved more than 50 raw pixels down and the gesture began
            // above a third of the screen height, using integer division. On a 1920 px screen, a
            // down at 600 (below 640) and an up at 651 qualify.
            if (lastY - yDown > 50.0f && (yDown < getScreenHeight(activity) / 3)) {
                activity.finish();
            }
        }
        if (motionEvent.getAction() == MotionEvent.ACTION_MOVE) {
            float lastY = motionEvent.getRawY();
            // Applies the same test on every move, so the activity can close before the finger
            // lifts.
            if (lastY - yDown > 50.0f && (yDown < getScreenHeight(activity) / 3)) {
                activity.finish();
            }
        }


        AppMethodBeat.o(68330);

    }

}
