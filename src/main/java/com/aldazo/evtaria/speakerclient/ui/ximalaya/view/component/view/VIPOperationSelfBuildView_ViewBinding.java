/*
 * Connects VIPOperationSelfBuildView to its background image, grid and bottom button, and puts a
 * click listener on the button. unbind clears these fields and the listener, and throws if it is
 * called a second time.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;

public class VIPOperationSelfBuildView_ViewBinding implements Unbinder {
    private VIPOperationSelfBuildView target;

    /**
     * The button view is kept so unbind can remove its listener after the target's fields are
     * cleared.
     */
    private View imgBottomButtonView;

    @UiThread
    public VIPOperationSelfBuildView_ViewBinding(VIPOperationSelfBuildView target, View source) {
        this.target = target;

        target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'",ImageView.class);
        target.rvOperationSelfBuild = Utils.findRequiredViewAsType(source, R.id.rv_operation_self_build, "field 'rvOperationSelfBuild'", RecyclerView.class);

        // One lookup supplies both the button field and the view that receives the click listener;
        // a missing or mistyped view makes the lookup throw.
        View view = Utils.findRequiredView(source, R.id.img_bottom_button, "field 'imgBottomButton' and method 'onClick'");
        target.imgBottomButton = Utils.castView(view,R.id.img_bottom_button,
                "field 'imgBottomButton'",ImageView.class);
        imgBottomButtonView = view;
        view.setOnClickListener(new VIPOperationSelfBuildViewClickListener(this,target));
    }

    @CallSuper
    @Override
    public void unbind() {
        VIPOperationSelfBuildView target = this.target;
        // The null target marks a binding that has already been unbound.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgBg = null;
        target.rvOperationSelfBuild = null;
        target.imgBottomButton = null;

        // Detaching the listener stops the button from keeping the listener built from this
        // binding and the target.
        imgBottomButtonView.setOnClickListener(null);
        imgBottomButtonView = null;
    }
}
