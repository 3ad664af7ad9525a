/*
 * Sets up a pull-to-refresh SpringView in a given content view, with a rotating header that
 * follows the pull. It lets the caller set the refresh listener, start a refresh and end it.
 * attach must be called first, because every other method uses the SpringView that it looks up.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.os.Handler;
import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.widget.springview.container.RotationHeader;
import com.cmcm.xiaobao.phone.smarthome.widget.springview.widget.SpringView;

class SmartHomeDeviceTitleHelper {

    private View mContentView;
    private SpringView mSpringView;

    void attach(View contentView) {
        mContentView = contentView;
        initView();
    }

    private void initView() {
        mSpringView = (SpringView) mContentView.findViewById(R.id.spring_view);
        RotationHeader mRotateHeader = new RotationHeader(mContentView.getContext());
        mSpringView.setHeader(mRotateHeader);
        mSpringView.setType(SpringView.Type.FOLLOW);
    }

    void onRefreshFinish() {
        // Ends the refresh animation 500 ms later. new Handler() binds to the calling thread's
        // Looper, so this must be called on a thread that has one.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                mSpringView.onFinishFreshAndLoad();
            }
        }, 500);
    }

    void setSpringViewListener(SpringView.OnFreshListener listener) {
        // A null listener is ignored, so whatever listener was set before stays in place.
        if (listener != null) {
            mSpringView.setListener(listener);
        }
    }

    void callRefresh() {
        mSpringView.callFresh();
    }


}
