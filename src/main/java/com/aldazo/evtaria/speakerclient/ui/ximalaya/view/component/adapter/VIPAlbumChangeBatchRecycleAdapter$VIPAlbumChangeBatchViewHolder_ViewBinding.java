/*
 * Connects an album card's views to the fields of a VIPAlbumChangeBatchViewHolder and clears them
 * again, following ButterKnife's Unbinder contract. The constructor looks up four required views
 * by id, casts each one to its field type and keeps the holder as target. unbind nulls those
 * fields and the target, so it succeeds only once per binding.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPAlbumChangeBatchRecycleAdapter$VIPAlbumChangeBatchViewHolder_ViewBinding implements Unbinder {
    private VIPAlbumChangeBatchRecycleAdapter.VIPAlbumChangeBatchViewHolder target;

    @UiThread
    public VIPAlbumChangeBatchRecycleAdapter$VIPAlbumChangeBatchViewHolder_ViewBinding(VIPAlbumChangeBatchRecycleAdapter.VIPAlbumChangeBatchViewHolder target, View view) {
        // Every AppMethodBeat.i call here is paired with an o call that carries the same number,
        // and that o call is reached before each return or throw.
        AppMethodBeat.i(124193);
        this.target = target;
        // A missing id, or a view of another type, makes the lookup throw with the given field
        // description.
        target.imgAlbum = Utils.findRequiredViewAsType(view, R.id.img_album, "field 'imgAlbum'", RoundedImageView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(view, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.tvTitle = Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.clParent = Utils.findRequiredViewAsType(view, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        AppMethodBeat.o(124193);
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124223);
        VIPAlbumChangeBatchRecycleAdapter.VIPAlbumChangeBatchViewHolder target = this.target;
        if (target != null) {
            // Clearing target first makes any later unbind fall through to the exception below.
            this.target = null;
            target.imgAlbum = null;
            target.tvPlayNum = null;
            target.tvTitle = null;
            target.clParent = null;
            AppMethodBeat.o(124223);
            return;
        }
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(124223);
        throw illegalStateException;
    }
}
