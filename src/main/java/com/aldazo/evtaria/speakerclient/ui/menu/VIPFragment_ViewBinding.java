/*
 * Binds and clears VIPFragment's four view fields using the ButterKnife Unbinder pattern. The
 * constructor looks up each view by id in the given root, casts it to the field's type, and fails
 * if the view is missing. unbind nulls the same fields and drops the target, so a second unbind
 * throws IllegalStateException.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.HomeSearchView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPInformationSuspensionView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPFragment_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind; that null is what makes a second unbind fail.
     */
    private VIPFragment target;

    @UiThread
    public VIPFragment_ViewBinding(VIPFragment target, View source) {
        AppMethodBeat.i(94936);
        this.target = target;

        // Each lookup requires the view to exist in source with the declared class; the string
        // names the field in the resulting error message.
        target.homeSearchView = Utils.findRequiredViewAsType(source, R.id.home_search_view, "field 'homeSearchView'", HomeSearchView.class);
        target.mainListview = Utils.findRequiredViewAsType(source, R.id.main_listview, "field 'mainListview'", RefreshLoadMoreListView.class);
        target.stickyVipInformation = Utils.findRequiredViewAsType(source, R.id.sticky_vip_information, "field 'stickyVipInformation'", VIPInformationSuspensionView.class);
        target.mFlVipLoading = Utils.findRequiredViewAsType(source, R.id.fl_vip_loading, "field 'mFlVipLoading'", FrameLayout.class);
        AppMethodBeat.o(94936);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(94941);
        VIPFragment target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The exit trace is recorded before the exception is thrown.
            AppMethodBeat.o(94941);
            throw illegalStateException;
        }

        // Cleared before the fields, so any later unbind call reaches the exception above.
        this.target = null;

        target.homeSearchView = null;
        target.mainListview = null;
        target.stickyVipInformation = null;
        target.mFlVipLoading = null;
        AppMethodBeat.o(94941);
    }
}
