/*
 * Binds and releases the tab title view of the lecture tab holder. The constructor, reached when
 * the holder calls ButterKnife.bind, looks up tv_title in the item view and stores it in the
 * holder, and unbind clears it.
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

public class VIPXimaLectureHorizontalRecycleAdapter$VIPXimaLectureHorizontalViewHolder_ViewBinding implements Unbinder {
    private VIPXimaLectureHorizontalRecycleAdapter.VIPXimaLectureHorizontalViewHolder target;

    @UiThread
    public VIPXimaLectureHorizontalRecycleAdapter$VIPXimaLectureHorizontalViewHolder_ViewBinding(VIPXimaLectureHorizontalRecycleAdapter.VIPXimaLectureHorizontalViewHolder target, View source) {
        AppMethodBeat.i(124505);
        this.target = target;
        // Throws if tv_title is missing or is not a TextView; the quoted field name is used in
        // that error message.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        AppMethodBeat.o(124505);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124506);
        VIPXimaLectureHorizontalRecycleAdapter.VIPXimaLectureHorizontalViewHolder holder = this.target;
        if (holder == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // A second unbind lands here; the exit call precedes the throw so the entry and exit
            // calls stay paired.
            AppMethodBeat.o(124506);
            throw illegalStateException;
        }
        this.target = null;
        holder.tvTitle = null;
        AppMethodBeat.o(124506);
    }
}
