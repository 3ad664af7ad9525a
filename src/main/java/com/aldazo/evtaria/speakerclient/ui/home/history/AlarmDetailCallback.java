/*
 * Handles the reply to an alarm-detail request made for an ImageTextButtonViewHolder. A missing
 * alarm, or one whose id is zero, produces a toast. A real alarm opens the alarm edit screen with
 * the request code given at construction. A failure toasts the error text it received.
 */
package com.aldazo.evtaria.speakerclient.ui.home.history;

import com.aldazo.evtaria.speakerclient.R;
import com.sdk.orion.bean.MyAlarmDetailBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.myalarm.fragment.OrionAccountAlarmEditFragment;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class AlarmDetailCallback extends JsonXYCallback<MyAlarmDetailBean> {
    /**
     * Supplies the context used both for the toast string and for building the edit screen.
     */
    final ImageTextButtonViewHolder owner;
    final int requestCode;

    AlarmDetailCallback(ImageTextButtonViewHolder owner, int requestCode) {
        this.owner = owner;
        this.requestCode = requestCode;
    }

    @Override
    public void onSucceed(MyAlarmDetailBean myAlarmDetailBean) {
        AppMethodBeat.i(87471);
        // A null bean and an alarm id of 0L are handled the same way, and neither opens the edit
        // screen.
        if (myAlarmDetailBean == null || myAlarmDetailBean.getAlarm_id() == 0L) {
            ToastUtils.showToast(owner.context.getString(R.string.orion_sdk_toast_my_alarm_already_modify));
        } else {
            // requestCode from the constructor is passed through unchanged, with the edit-title
            // string as the screen title.
            OrionAccountAlarmEditFragment.build(owner.context,
                    R.string.orion_sdk_text_my_alarm_edit,
                    requestCode, 0).start();
        }
        AppMethodBeat.o(87471);
    }
    @Override
    public void onFailed(int code, String error) {
        AppMethodBeat.i(87474);
        ToastUtils.showToast(error);
        AppMethodBeat.o(87474);
    }
}
