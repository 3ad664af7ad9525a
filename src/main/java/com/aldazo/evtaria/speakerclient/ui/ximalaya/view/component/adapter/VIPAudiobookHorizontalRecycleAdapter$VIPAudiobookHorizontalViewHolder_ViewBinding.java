/*
 * Connects the title TextView of a category tab to VIPAudiobookHorizontalViewHolder.tvTitle and
 * clears it again under ButterKnife's Unbinder contract. The constructor stores the holder as
 * target, and unbind nulls both the field and the target, so only the first call succeeds.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPAudiobookHorizontalRecycleAdapter$VIPAudiobookHorizontalViewHolder_ViewBinding implements Unbinder {
    private VIPAudiobookHorizontalRecycleAdapter.VIPAudiobookHorizontalViewHolder target;

    @UiThread
    public VIPAudiobookHorizontalRecycleAdapter$VIPAudiobookHorizontalViewHolder_ViewBinding(VIPAudiobookHorizontalRecycleAdapter.VIPAudiobookHorizontalViewHolder target, View view) {
        AppMethodBeat.i(124235);
        this.target = target;
        // Throws if tv_title is absent from the view or is not a TextView.
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        AppMethodBeat.o(124235);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124236);
        VIPAudiobookHorizontalRecycleAdapter.VIPAudiobookHorizontalViewHolder target = this.target;
        if (target != null) {
            this.target = null;
            target.tvTitle = null;
            AppMethodBeat.o(124236);
            return;
        }
        // The matching AppMethodBeat.o runs before the throw, so the i and o pair stays balanced
        // on this path too.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(124236);
        throw illegalStateException;
    }
}
