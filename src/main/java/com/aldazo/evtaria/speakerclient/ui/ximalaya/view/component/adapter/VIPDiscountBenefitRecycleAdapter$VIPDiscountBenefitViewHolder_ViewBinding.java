/*
 * Connects the six view fields of a VIPDiscountBenefitViewHolder to views in an inflated item, and
 * releases them through ButterKnife's Unbinder interface. The constructor looks up each id in the
 * item view, stores the cast view in the holder and remembers the holder in target. unbind nulls
 * target and every field it set, and a second unbind throws because target is already null.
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

public class VIPDiscountBenefitRecycleAdapter$VIPDiscountBenefitViewHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until the first unbind.
     */
    private VIPDiscountBenefitRecycleAdapter.VIPDiscountBenefitViewHolder target;

    @UiThread
    public VIPDiscountBenefitRecycleAdapter$VIPDiscountBenefitViewHolder_ViewBinding(VIPDiscountBenefitRecycleAdapter.VIPDiscountBenefitViewHolder vIPDiscountBenefitViewHolder, View view) {
        AppMethodBeat.i(124336);
        this.target = vIPDiscountBenefitViewHolder;
        // Each lookup throws if its id is missing from the item or holds a view of another class,
        // with the quoted field name in the message. The item layout must therefore provide all
        // six ids, including tv_pay and tv_discount.
        vIPDiscountBenefitViewHolder.imgAlbum = (ImageView) Utils.findRequiredViewAsType(view, R.id.img_album, "field 'imgAlbum'", ImageView.class);
        vIPDiscountBenefitViewHolder.tvPlayNum = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
        vIPDiscountBenefitViewHolder.tvTitle = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
        vIPDiscountBenefitViewHolder.tvPay = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
        vIPDiscountBenefitViewHolder.tvDiscount = (TextView) Utils.findRequiredViewAsType(view, R.id.tv_discount, "field 'tvDiscount'", TextView.class);
        // The cl_parent view must be a ConstraintLayout, not just any ViewGroup, or this lookup
        // throws.
        vIPDiscountBenefitViewHolder.clParent = (ConstraintLayout) Utils.findRequiredViewAsType(view, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        AppMethodBeat.o(124336);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124337);
        VIPDiscountBenefitRecycleAdapter.VIPDiscountBenefitViewHolder vIPDiscountBenefitViewHolder = this.target;
        if (vIPDiscountBenefitViewHolder != null) {
            // Cleared before the fields, so the null check above sends any repeat call to the
            // exception.
            this.target = null;
            vIPDiscountBenefitViewHolder.imgAlbum = null;
            vIPDiscountBenefitViewHolder.tvPlayNum = null;
            vIPDiscountBenefitViewHolder.tvTitle = null;
            vIPDiscountBenefitViewHolder.tvPay = null;
            vIPDiscountBenefitViewHolder.tvDiscount = null;
            vIPDiscountBenefitViewHolder.clParent = null;
            AppMethodBeat.o(124337);
            return;
        }
        // Built before o is called, so the i/o pair for this method is closed on the throwing path
        // too.
        IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
        AppMethodBeat.o(124337);
        throw illegalStateException;
    }
}
