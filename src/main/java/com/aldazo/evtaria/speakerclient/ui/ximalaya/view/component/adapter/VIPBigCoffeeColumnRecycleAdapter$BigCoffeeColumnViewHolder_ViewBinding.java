/*
 * Wires the five view fields of a BigCoffeeColumnViewHolder to their views in an inflated item,
 * and clears them again through ButterKnife's Unbinder interface. The constructor looks up each id
 * in the item view, stores the typed view in the holder and keeps the holder in target. unbind
 * nulls target and those fields, so it can succeed only once per binding.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPBigCoffeeColumnRecycleAdapter$BigCoffeeColumnViewHolder_ViewBinding implements Unbinder {
    /**
     * Holds the bound holder from construction until the first unbind, then null; that null is how
     * a repeat unbind is detected.
     */
    private VIPBigCoffeeColumnRecycleAdapter.BigCoffeeColumnViewHolder target;

    @UiThread
    public VIPBigCoffeeColumnRecycleAdapter$BigCoffeeColumnViewHolder_ViewBinding(VIPBigCoffeeColumnRecycleAdapter.BigCoffeeColumnViewHolder bigCoffeeColumnViewHolder, View view) {
        AppMethodBeat.i(124267);
        this.target = bigCoffeeColumnViewHolder;
        // findRequiredViewAsType throws if the id is missing from the item or holds a view of
        // another class, and the quoted field name goes into its message, so the item layout must
        // contain all five ids.
        bigCoffeeColumnViewHolder.imgAlbum = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_album, "field 'imgAlbum'", ImageView.class);
        bigCoffeeColumnViewHolder.tvPlayNum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        bigCoffeeColumnViewHolder.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        bigCoffeeColumnViewHolder.flParent = (FrameLayout) Utils.findRequiredViewAsType(view, R.id.fl_parent, "field 'flParent'", FrameLayout.class);
        bigCoffeeColumnViewHolder.rlParent = (ViewGroup) Utils.findRequiredViewAsType(view, R.id.rl_parent, "field 'rlParent'", ViewGroup.class);
        AppMethodBeat.o(124267);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124271);
        VIPBigCoffeeColumnRecycleAdapter.BigCoffeeColumnViewHolder bigCoffeeColumnViewHolder = this.target;
        if (bigCoffeeColumnViewHolder != null) {
            // target is cleared before the fields, so the null check above sends any later call to
            // the exception below.
            this.target = null;
            bigCoffeeColumnViewHolder.imgAlbum = null;
            bigCoffeeColumnViewHolder.tvPlayNum = null;
            bigCoffeeColumnViewHolder.tvTitle = null;
            bigCoffeeColumnViewHolder.flParent = null;
            bigCoffeeColumnViewHolder.rlParent = null;
            AppMethodBeat.o(124271);
            return;
        }
        // The exception is built before o is called, so this throwing path closes the i/o pair
        // just as the normal return does.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(124271);
        throw illegalStateException;
    }
}
