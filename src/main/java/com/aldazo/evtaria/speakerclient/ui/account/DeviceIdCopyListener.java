/*
 * Handles a long press on the login fragment by copying the app's device id to the system
 * clipboard and showing a hint toast. The static initializer builds one AspectJ static join point
 * that describes the long-click method. Each press wraps that join point, this listener and the
 * pressed view into a join point and hands it to the PluginAgent aspect before the copy runs.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.app.Activity;
import android.content.ClipboardManager;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils2;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class DeviceIdCopyListener implements View.OnLongClickListener {
    /**
     * Stays null until the static initializer calls ajc$preClinit, so every onLongClick sees the
     * filled-in value.
     */
    private static JoinPoint.StaticPart longClickJoinPoint = null;
    final XYLoginFragment fragment;

    static {
        AppMethodBeat.i(67350);
        ajc$preClinit();
        AppMethodBeat.o(67350);
    }

    DeviceIdCopyListener(XYLoginFragment fragment) {this.fragment = fragment;}

    private static void ajc$preClinit() {
        AppMethodBeat.i(67351);
        Factory factory = new Factory("XYLoginFragment.java", DeviceIdCopyListener.class);
        longClickJoinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLongClick", "com.aldazo.evtaria.speakerclient.ui.account.XYLoginFragment$1",
                "android.view.View", "view", "", "boolean"), 117);
        AppMethodBeat.o(67351);
    }

    @Override
    public boolean onLongClick(View v) {
        AppMethodBeat.i(67349);
        JoinPoint joinPoint = Factory.makeJP(longClickJoinPoint, this, this, v);
        PluginAgent.aspectOf().onLongClick(joinPoint);
        // The clipboard service is reached through the fragment's activity, so
        // fragment.getActivity() must return non-null when the press arrives.
        final ClipboardManager cm = (ClipboardManager) fragment.getActivity().getSystemService(Activity.CLIPBOARD_SERVICE);
        cm.setText(DeviceUtils2.getDeviceIdOfApp());
        fragment.showToast(R.string.get_deviceid_hint);
        AppMethodBeat.o(67349);
        // Returning false means the long press is not consumed, so other long-click handling on
        // the view still runs.
        return false;
    }
}
