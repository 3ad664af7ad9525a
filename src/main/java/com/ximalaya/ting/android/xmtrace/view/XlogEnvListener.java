/*
 * Saves the Xlog level picked in the trace settings radio group. The checked button id is mapped
 * to a level, and the level is stored through the current trace config.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.widget.RadioGroup;

import com.ximalaya.ting.android.xmtrace.ResourceIds;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

/** Xlog level choice of the trace settings: debug 4, UAT 6, release 0 (follow the service level). */
class XlogEnvListener implements RadioGroup.OnCheckedChangeListener {
    final TraceSettingDialog dialog;

    XlogEnvListener(TraceSettingDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Any id other than the debug and UAT buttons gives 0, including the release button.
        int level = 0;
        if (checkedId == ResourceIds.trace_xlog_debug) {
            level = 4;
        } else if (checkedId == ResourceIds.trace_xlog_uat) {
            level = 6;
        }
        // With no trace config the choice is not saved.
        if (XMTraceApi.getInstance().getTraceConfig() != null) {
            XMTraceApi.getInstance().getTraceConfig().saveXlogLevel(group.getContext(), level);
        }
    }
}
