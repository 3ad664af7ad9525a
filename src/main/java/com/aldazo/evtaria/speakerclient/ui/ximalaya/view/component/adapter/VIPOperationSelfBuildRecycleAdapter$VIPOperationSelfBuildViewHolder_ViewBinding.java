/*
 * Connects the self-build tile holder's image, two text fields and ConstraintLayout container to
 * views found by id in the item view, and nulls them on unbind. Unbinding works once; a second
 * call throws because the target was already dropped.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPOperationSelfBuildRecycleAdapter$VIPOperationSelfBuildViewHolder_ViewBinding implements Unbinder {

    private VIPOperationSelfBuildRecycleAdapter.VIPOperationSelfBuildViewHolder target;

    @UiThread
    public VIPOperationSelfBuildRecycleAdapter$VIPOperationSelfBuildViewHolder_ViewBinding(VIPOperationSelfBuildRecycleAdapter.VIPOperationSelfBuildViewHolder target, View source) {
        AppMethodBeat.i(124418);
        this.target = target;
        // Each lookup throws IllegalStateException, naming the quoted field, when the id is
        // missing from source or the view has another class, so a layout without cl_parent or any
        // other listed id fails when the holder is created.
        target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.img_album, "field 'imgAlbum'", ImageView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        AppMethodBeat.o(124418);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124420);
        VIPOperationSelfBuildRecycleAdapter.VIPOperationSelfBuildViewHolder target = this.target;
        if (target == null) {
            IllegalStateException e = new IllegalStateException("Bindings already cleared.");
            // Recording the exit marker before throwing keeps this method's entry and exit markers
            // paired.
            AppMethodBeat.o(124420);
            throw e;
        }
        // Dropping the target first means any later unbind sees null and throws.
        this.target = null;
        target.imgAlbum = null;
        target.tvPlayNum = null;
        target.tvTitle = null;
        target.clParent = null;
        AppMethodBeat.o(124420);
    }
}
