/*
 * Connects VIPInformationView to its child views: it looks up each required view in the source,
 * stores it in the target's fields, and puts click listeners on the buy text and on the card
 * container. unbind reverses this once, clearing the fields and listeners and then refusing a
 * second call.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;

public class VIPInformationView_ViewBinding implements Unbinder {

    /**
     * The target is set to null by unbind and is checked to detect a second unbind.
     */
    private VIPInformationView target;

    /**
     * The views that received listeners are kept here so unbind can detach them; the container is
     * held only here, because the target has no field for it.
     */
    private View tvVipBuyView;
    private View clParentView;

    @UiThread
    public VIPInformationView_ViewBinding(VIPInformationView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has the wrong type, so
        // the layout must hold every one of these ids.
        target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
        target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView
                .class);
        target.imgVip = Utils.findRequiredViewAsType(source, R.id.img_vip, "field 'imgVip'", ImageView.class);
        target.tvVipExpireDate = Utils.findRequiredViewAsType(source, R.id.tv_vip_expire_date, "field 'tvVipExpireDate'", TextView.class);

        // A single lookup serves both the field and the click listener for the buy text.
        View view = Utils.findRequiredView(source, R.id.tv_vip_buy, "field 'tvVipBuy' and method 'onClick'");
        target.tvVipBuy = Utils.castView(view, R.id.tv_vip_buy, "field 'tvVipBuy'", TextView.class);
        tvVipBuyView = view;
        view.setOnClickListener(new VipInformationFirstClickListener(this,target));

        // The container is looked up only to receive a click listener; nothing stores it on the
        // target.
        view = Utils.findRequiredView(source, R.id.cl_parent, "method 'onClick'");
        clParentView = view;
        view.setOnClickListener(new VipInformationSecondClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        VIPInformationView target = this.target;
        // A second unbind fails here instead of touching the already cleared fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgAvatar = null;
        target.tvUsername = null;
        target.imgVip = null;
        target.tvVipExpireDate = null;
        target.tvVipBuy = null;

        // Removing the listeners stops the views from keeping the listener objects, which were
        // built with this binding and the target.
        tvVipBuyView.setOnClickListener(null);
        tvVipBuyView = null;
        clParentView.setOnClickListener(null);
        clParentView = null;
    }
}
