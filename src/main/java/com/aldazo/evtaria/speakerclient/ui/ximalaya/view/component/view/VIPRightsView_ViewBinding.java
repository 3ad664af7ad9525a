/*
 * Connects VIPRightsView to its title image, link text, grid and container, and puts a click
 * listener on the link text. unbind clears the four fields and the listener, and throws if it is
 * called again.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;

public class VIPRightsView_ViewBinding implements Unbinder {
    private VIPRightsView target;

    /**
     * Only the link text gets a listener, so it is the one view kept here for unbind.
     */
    private View tvMoreView;

    @UiThread
    public VIPRightsView_ViewBinding(VIPRightsView target, View source) {
        this.target = target;

        target.imgVipRightsTitle = Utils.findRequiredViewAsType(source,R.id.img_vip_rights_title,"field 'imgVipRightsTitle'", ImageView.class);

        // One lookup supplies both the tvMore field and the view that gets the click listener.
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'",TextView.class);
        tvMoreView = view;
        view.setOnClickListener(new VIPRightsViewClickListener(this,target));

        target.rvVipRights = Utils.findRequiredViewAsType(source, R.id.rv_vip_rights, "field 'rvVipRights'", RecyclerView.class);
        // The container is stored on the target but receives no listener in this class.
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        VIPRightsView target = this.target;
        // A null target means unbind already ran, and a second call is rejected here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgVipRightsTitle = null;
        target.tvMore = null;
        target.rvVipRights = null;
        target.clParent = null;

        // The listener is removed after the target's fields are cleared, so the link view no
        // longer keeps the listener built from this binding and the target.
        tvMoreView.setOnClickListener(null);
        tvMoreView = null;
    }
}
