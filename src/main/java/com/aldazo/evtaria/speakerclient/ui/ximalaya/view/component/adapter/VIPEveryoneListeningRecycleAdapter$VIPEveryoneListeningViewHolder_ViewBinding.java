/*
 * Connects a view holder's four widget fields to views found by id in the item layout, and clears
 * them again on unbind. The constructor fills the fields from the source view, and unbind may run
 * only once, after which the target is dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPEveryoneListeningRecycleAdapter$VIPEveryoneListeningViewHolder_ViewBinding implements Unbinder {

    private VIPEveryoneListeningRecycleAdapter.VIPEveryoneListeningViewHolder target;

    @UiThread
    public VIPEveryoneListeningRecycleAdapter$VIPEveryoneListeningViewHolder_ViewBinding(VIPEveryoneListeningRecycleAdapter.VIPEveryoneListeningViewHolder target, View source) {
        AppMethodBeat.i(124358);
        this.target = target;
        // Each lookup throws IllegalStateException naming the quoted field when source lacks the
        // id or the view has another class, so a layout missing any of these ids fails when the
        // holder is created.
        target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.img_album, "field 'imgAlbum'", ImageView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.flParent = Utils.findRequiredViewAsType(source, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
        AppMethodBeat.o(124358);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124361);
        VIPEveryoneListeningRecycleAdapter.VIPEveryoneListeningViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // The exit marker is recorded before the throw so this entry marker still has its
            // matching exit.
            AppMethodBeat.o(124361);
            throw e;
        }
        // The target reference is cleared first, so a second call finds null and throws instead of
        // repeating the work.
        this.target = null;
        target.imgAlbum = null;
        target.tvPlayNum = null;
        target.tvTitle = null;
        target.flParent = null;
        AppMethodBeat.o(124361);
    }
}
