/*
 * Connects a recommendation row holder to its layout by finding five views by id in the given root
 * view and storing them in the holder's fields, then releases them in unbind. Each lookup fails
 * with an exception naming the field if the view is absent or of another type. The row layout must
 * therefore contain all five ids with matching widget classes.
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
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class CustomizeRecommendViewRecycleAdapter$RecommendViewHolder_ViewBinding implements Unbinder {
    private CustomizeRecommendViewRecycleAdapter.RecommendViewHolder target;

    @UiThread
    public CustomizeRecommendViewRecycleAdapter$RecommendViewHolder_ViewBinding(CustomizeRecommendViewRecycleAdapter.RecommendViewHolder target, View source) {
        AppMethodBeat.i(123882);
        this.target = target;

        target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.img_album, "field \'imgAlbum\'", RoundedImageView.class);
        target.imgAlbumTag = Utils.findRequiredViewAsType(source, R.id.img_album_tag, "field \'imgAlbumTag\'", ImageView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field \'tvTitle\'", TextView.class);
        target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field \'tvPlayNum\'", TextView.class);
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field \'clParent\'", ConstraintLayout.class);
        AppMethodBeat.o(123882);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(123883);
        CustomizeRecommendViewRecycleAdapter.RecommendViewHolder target = this.target;
        // unbind can run only once per binding; a second call throws instead of silently doing
        // nothing.
        if (target == null) {
            IllegalStateException ise = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(123883);
            throw ise;
        }
        // The target is read into a local and cleared before its fields, so the views are released
        // and the binding marks itself as spent.
        this.target = null;

        target.imgAlbum = null;
        target.imgAlbumTag = null;
        target.tvTitle = null;
        target.tvPlayNum = null;
        target.clParent = null;
        AppMethodBeat.o(123883);
    }
}
