/*
 * Looks up each of the eight view fields of a GuessLikeViewHolder by id in its item view, then
 * clears them again through the ButterKnife Unbinder contract. The constructor does the binding
 * and unbind nulls the same fields. The target field doubles as state: it is non-null while bound
 * and null once unbind has run.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GuessYouLikeAdapter$GuessLikeViewHolder_ViewBinding implements Unbinder {
    private GuessYouLikeAdapter.GuessLikeViewHolder target;

    @UiThread
    public GuessYouLikeAdapter$GuessLikeViewHolder_ViewBinding(GuessYouLikeAdapter.GuessLikeViewHolder target, View source) {
        AppMethodBeat.i(123974);
        this.target = target;
        // The ButterKnife helper checks that the view with this id exists and has the given type;
        // the quoted text names the field in the error raised when it does not.
        target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.img_album, "field 'imgAlbum'", RoundedImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        target.tvAllNum = Utils.findRequiredViewAsType(source, R.id.tv_all_num, "field 'tvAllNum'", TextView.class);
        target.llViewAll = Utils.findRequiredViewAsType(source, R.id.ll_view_all, "field 'llViewAll'", LinearLayout.class);
        // The plain lookup is used here because the divider field is typed as View, so no cast is
        // needed.
        target.divider = Utils.findRequiredView(source, R.id.divider, "field 'divider'");
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        target.imgAlbumTag = Utils.findRequiredViewAsType(source, R.id.img_album_tag, "field 'imgAlbumTag'", ImageView.class);
        AppMethodBeat.o(123974);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(123975);
        GuessYouLikeAdapter.GuessLikeViewHolder target = this.target;
        // A null target means unbind already ran, so a second call fails instead of silently doing
        // nothing.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            // The o call comes before the throw so that the i(123975) call above is still matched
            // on this exit path.
            AppMethodBeat.o(123975);
            throw exception;
        } else {
            // Clearing target first marks this binding as spent before the holder's fields are
            // released.
            this.target = null;
            target.imgAlbum = null;
            target.tvTitle = null;
            target.tvPlayNum = null;
            target.tvAllNum = null;
            target.llViewAll = null;
            target.divider = null;
            target.clParent = null;
            target.imgAlbumTag = null;
            AppMethodBeat.o(123975);
        }
    }
}
