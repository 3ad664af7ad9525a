/*
 * Binds and releases the banner view's FocusImageView field. The constructor looks it up by id in
 * the given source view, and unbind clears both that field and the stored target, so a second
 * unbind throws IllegalStateException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage.FocusImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class FirstLevelBannerView_ViewBinding implements Unbinder {
    private FirstLevelBannerView target;

    @UiThread
    public FirstLevelBannerView_ViewBinding(FirstLevelBannerView target, View source) {
        AppMethodBeat.i(125055);
        this.target = target;
        // findRequiredViewAsType fails when fiv_banner is missing or is not a FocusImageView, so
        // the inflated layout must contain it.
        target.fivBanner = Utils.findRequiredViewAsType(source, R.id.fiv_banner, "field 'fivBanner'", FocusImageView.class); AppMethodBeat.o(125055);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125058);
        FirstLevelBannerView target = this.target;
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The closing monitor call runs before the throw so that the entry call at the top
            // stays paired on this path too.
            AppMethodBeat.o(125058);
            throw exception;
        }
        this.target = null;

        target.fivBanner = null;

        AppMethodBeat.o(125058);
    }
}
