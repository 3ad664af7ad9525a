/*
 * Wires VIPEveryoneListeningView to its inflated layout for ButterKnife. The constructor looks up
 * each required child by id and stores it in the view's package-private fields. It also routes
 * taps on the more and change-batch views to the view's onClick, and unbind reverses all of this.
 * ButterKnife.bind finds this class by the view's class name plus _ViewBinding, so the two names
 * must stay in step. Each method body is bracketed by AppMethodBeat.i and AppMethodBeat.o calls
 * that carry the same number.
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
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPEveryoneListeningView_ViewBinding implements Unbinder {

    /**
     * Non-null while bound; unbind sets it to null first, so a second unbind throws.
     */
    private VIPEveryoneListeningView target;
    /**
     * The clickable views are kept separately so unbind can detach their listeners after the
     * target's fields are cleared.
     */
    private View viewMore;
    private View viewChangeBatch;

    @UiThread
    public VIPEveryoneListeningView_ViewBinding(VIPEveryoneListeningView target, View source) {
        AppMethodBeat.i(125720);
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or names a view of
        // another type, so layout ids and field types must match.
        target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
        target.imgVipTitle = Utils.findRequiredViewAsType(source, R.id.img_vip_title, "field 'imgVipTitle'", ImageView.class);
        target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
        View view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
        target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
        viewMore = view;
        // DebouncingOnClickListener drops rapid repeat taps; both listeners forward the view to
        // the same onClick, which tells them apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(125718);
                target.onClick(p0);
                AppMethodBeat.o(125718);
            }
        });
        target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
        target.rvEveryoneListening = Utils.findRequiredViewAsType(source, R.id.rv_everyone_listening, "field 'rvEveryoneListening'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_batch, "field 'tvChangeBatch' and method 'onClick'");
        target.tvChangeBatch = Utils.castView(view, R.id.tv_change_batch, "field 'tvChangeBatch'", TextView.class);
        viewChangeBatch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                AppMethodBeat.i(125719);
                target.onClick(p0);
                AppMethodBeat.o(125719);
            }
        });
        AppMethodBeat.o(125720);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125721);
        VIPEveryoneListeningView target = this.target;
        if (target == null) {
            IllegalStateException illegalStateException = new IllegalStateException("Bindings already cleared.");
            // The closing marker is issued before the throw so it stays paired with the opening
            // one.
            AppMethodBeat.o(125721);
            throw illegalStateException;
        }
        this.target = null;

        target.clParent = null;
        target.imgVipTitle = null;
        target.tvVipTitle = null;
        target.tvMore = null;
        target.tvIntroduce = null;
        target.rvEveryoneListening = null;
        target.tvChangeBatch = null;

        viewMore.setOnClickListener(null);
        viewMore = null;
        viewChangeBatch.setOnClickListener(null);
        viewChangeBatch = null;

        AppMethodBeat.o(125721);
    }
}
