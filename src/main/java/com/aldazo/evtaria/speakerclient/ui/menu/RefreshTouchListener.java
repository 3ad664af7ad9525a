/*
 * Keeps swipe-to-refresh from firing during horizontal swipes. The touch-down point is recorded on
 * ContentFragment. The refresh layout is disabled once a move is more horizontal than vertical and
 * re-enabled on up or cancel. Returning false lets the view keep handling every event itself.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.view.MotionEvent;
import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RefreshTouchListener implements View.OnTouchListener {
    final ContentFragment contentFragment;

    RefreshTouchListener(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        AppMethodBeat.i(92068);
        switch (event.getAction()) {
            case MotionEvent.ACTION_UP:
                contentFragment.refreshLayout.setEnabled(true);
                break;
            case MotionEvent.ACTION_DOWN:
                contentFragment.touchDownX = (int) event.getX();
                contentFragment.touchDownY = (int) event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                int X = (int) event.getX();
                int Y = (int) event.getY();

                int X_length = Math.abs(X - contentFragment.touchDownX);
                int Y_length = Math.abs(Y - contentFragment.touchDownY);
                // 左右滑动
                if (X_length > Y_length) {
                    contentFragment.refreshLayout.setEnabled(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                contentFragment.refreshLayout.setEnabled(true);
                break;
        }
        AppMethodBeat.o(92068);
        return false;
    }
}
