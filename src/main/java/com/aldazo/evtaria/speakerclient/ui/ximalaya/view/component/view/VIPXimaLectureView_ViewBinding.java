/*
 * Binds the seven views of VIPXimaLectureView from its inflated layout, wires the more button, and
 * clears them on unbind. The constructor assigns each target field from source and throws if an id
 * is missing. Only tv_more receives a click listener, and that view is kept in moreView so unbind
 * can detach it. unbind nulls the fields and the listener and throws if called twice.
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
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPXimaLectureView_ViewBinding implements Unbinder {
    private VIPXimaLectureView target;

    /**
     * Only the more button is clickable through this binding; the other views get no listener
     * here.
     */
    private View moreView;

    @UiThread
    public VIPXimaLectureView_ViewBinding(VIPXimaLectureView target, View source) {
        AppMethodBeat.i(125835);
        this.target = target;

        View view;
        // viewBg is bound as a plain View, so unlike the typed lookups below it gets no type
        // check.
        target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
        target.imgVipTitle = Utils.findRequiredViewAsType(source, R.id.img_vip_title, "field 'imgVipTitle'", ImageView.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        moreView = view;
        // Clicks are forwarded through VIPXimaLectureMoreClickListener, which is given this
        // binding and the target.
        view.setOnClickListener(new VIPXimaLectureMoreClickListener(this, target));
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        // Both custom views must exist in the layout with exactly these types, or binding fails
        // here.
        target.rvTabTitle = Utils.findRequiredViewAsType(source, R.id.rv_tab_title, "field 'rvTabTitle'", HorizontalRecycleView.class);
        target.vipTrackChangeBatchView = Utils.findRequiredViewAsType(source, R.id.vip_track_change_batch_view, "field 'vipTrackChangeBatchView'", VIPTrackChangeBatchView.class);
        AppMethodBeat.o(125835);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125837);
        VIPXimaLectureView target = this.target;
        // A second call finds target null and throws instead of clearing again.
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(125837);
            throw ex;
        }
        // The target is released first; the field nulling below uses the local copy.
        this.target = null;

        target.viewBg = null;
        target.imgVipTitle = null;
        target.tvVipTitle = null;
        target.tvMore = null;
        target.tvIntroduce = null;
        target.rvTabTitle = null;
        target.vipTrackChangeBatchView = null;

        // moreView still holds the button after the target's tvMore is nulled, so the listener can
        // be removed here.
        moreView.setOnClickListener(null);
        moreView = null;

        AppMethodBeat.o(125837);
    }

}
