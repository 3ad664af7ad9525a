/*
 * Opens the device list by posting events instead of starting a screen. startDeviceList reports a
 * show event with a channel value, then posts four events on the default EventBus that close the
 * brand screens, refresh the device list and ask for a jump to it. The fragment itself defines no
 * layout or views, so all of its work is in that static method.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.Keep;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

public class SmartHomeDeviceListFragment extends BaseFragment {
    @Keep
    public static void startDeviceList(Context context, String... channel) {
        AppMethodBeat.i(5797);

        // Only the first channel is reported and any others are ignored; with a null or empty
        // array the fixed value "3" is reported.
        if (channel != null && channel.length > 0) {
            NewSmartHomeReporter.reportDeviceListShowData(channel[0]);
        } else {
            NewSmartHomeReporter.reportDeviceListShowData("3");
        }

        // Posted in this order. Subscribers using the default @Subscribe mode, such as
        // SmartHomeDeviceDetailFragment, get each event on the posting thread before the next one
        // is posted.
        EventBus.getDefault().post(new EventTag.FinishBrandList());
        EventBus.getDefault().post(new EventTag.FinishBrandDetail());
        EventBus.getDefault().post(new EventTag.RefreshDeviceList());
        EventBus.getDefault().post(new EventTag.JumpDeviceList());
        AppMethodBeat.o(5797);
    }

    @Override
    protected int getLayoutId() {
        return 0;
    }

    @Override
    protected void initArguments(final Bundle bundle) {
        AppMethodBeat.i(5802);

        super.initArguments(bundle);

        AppMethodBeat.o(5802);
    }

    @Override
    protected void initView() {
    }
}
