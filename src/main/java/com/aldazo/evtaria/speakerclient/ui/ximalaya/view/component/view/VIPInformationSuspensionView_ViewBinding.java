/*
 * Wires VIPInformationSuspensionView to its inflated layout for ButterKnife. The constructor fills
 * the view's six fields by id and routes taps on the buy button and the card container to the
 * view's onClick, and unbind clears them again. ButterKnife.bind finds this class by the view's
 * class name plus _ViewBinding. Matching AppMethodBeat.i and AppMethodBeat.o calls with the same
 * number bracket each method body.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPInformationSuspensionView_ViewBinding implements Unbinder {

    /**
     * Null after unbind; it is checked first, so a second unbind throws IllegalStateException.
     */
    private VIPInformationSuspensionView target;
    /**
     * Kept so unbind can remove the click listeners after the target's fields are nulled.
     */
    private View viewVipBuy;
    private View viewParent;

    @UiThread
    public VIPInformationSuspensionView_ViewBinding(VIPInformationSuspensionView target, View source) {
        AppMethodBeat.i(125731);
        this.target = target;

        // Each lookup throws when the id is absent or the view has another type, so a layout
        // change must keep these ids and types.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        target.tvVipExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_date, "field 'tvVipExpireDate'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_vip_buy, "field 'tvVipBuy' and method 'onClick'");
        target.tvVipBuy = Utils.castView(view, R.id.tv_vip_buy, "field 'tvVipBuy'", TextView.class);
        viewVipBuy = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(125729);
                target.onClick(p0);
                AppMethodBeat.o(125729);
            }
        });
        // The container is both a bound field and a click target; its taps reach onClick with id
        // cl_parent, separately from the buy button's taps.
        view = Utils.findRequiredView(source, R.id.cl_parent, "field 'clParent' and method 'onClick'");
        target.clParent = Utils.castView(view, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        viewParent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(125730);
                target.onClick(p0);
                AppMethodBeat.o(125730);
            }
        });
        AppMethodBeat.o(125731);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125732);
        VIPInformationSuspensionView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The closing marker comes before the throw to keep the pair balanced.
            AppMethodBeat.o(125732);
            throw illegalStateException;
        }
        this.target = null;

        target.imgAvatar = null;
        target.tvUsername = null;
        target.imgVip = null;
        target.tvVipExpireDate = null;
        target.tvVipBuy = null;
        target.clParent = null;

        viewVipBuy.setOnClickListener(null);
        viewVipBuy = null;
        viewParent.setOnClickListener(null);
        viewParent = null;

        AppMethodBeat.o(125732);
    }
}
