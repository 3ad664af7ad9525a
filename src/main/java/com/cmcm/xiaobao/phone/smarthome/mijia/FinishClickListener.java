package com.cmcm.xiaobao.phone.smarthome.mijia;

import android.view.View;

/**
 * Cancel button of the bind page: closes the host activity.
 */
class FinishClickListener implements View.OnClickListener {
    final MijiaAuthFragment fragment;

    FinishClickListener(MijiaAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        if (fragment.getActivity() != null) {
            fragment.getActivity().finish();
        }
    }
}
