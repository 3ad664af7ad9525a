/*
 * Shows a device tutorial layout: it makes the ll_nlp section visible and resizes two images so
 * each image's height is half its width.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;

/**
 * 设备使用教程
 *
 */
public class DeviceCourseFragment extends BaseFragment {

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_device_course;
    }

    @Override
    protected void initArguments(Bundle savedInstanceState) {
        super.initArguments(savedInstanceState);
    }

    @Override
    protected void initView() {
        findViewById(R.id.ll_nlp).setVisibility(View.VISIBLE);
        adjustHeight(findViewById(R.id.iv_third));
        adjustHeight(findViewById(R.id.iv_forth));

        findViewById(R.id.ll_nlp).setVisibility(View.VISIBLE);
    }

    /**
     * Sets the view's height to half its current width; for example, a width of 720 gives a height
     * of 360. A view with no layout params, or one that is not yet measured and reports a width of
     * 0 or less, is left unchanged.
     */
    private void adjustHeight(View view) {
        ViewGroup.LayoutParams dp = view.getLayoutParams();
        if (dp == null) {
            return;
        }
        int w = view.getWidth();
        if (w <= 0) {
            return;
        }
        dp.height = (int) (w * 2f / 4f);
    }
}
