/*
 * Binds the views of VIPTrackChangeBatchView from its inflated layout, wires the batch button's
 * click, and clears those bindings on unbind. The constructor fills the target's two fields and
 * keeps the button so its listener can be removed later. A second unbind throws.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPTrackChangeBatchView_ViewBinding implements Unbinder {
    private VIPTrackChangeBatchView target;

    /**
     * Held so unbind can detach the click listener after the target's fields are nulled.
     */
    private View tvChangeBatchView;

    @UiThread
    public VIPTrackChangeBatchView_ViewBinding(VIPTrackChangeBatchView target, View source) {
        AppMethodBeat.i(125802);
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from source, so a layout without
        // either view fails at bind time; the quoted text names the field in that error.
        target.rvChangeBatch = Utils.findRequiredViewAsType(source, R.id.rv_change_batch, "field 'rvChangeBatch'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.tv_change_batch, "field 'tvChangeBatch' and method 'onClick'");
        target.tvChangeBatch = Utils.castView(view, R.id.tv_change_batch, "field 'tvChangeBatch'", TextView.class);
        tvChangeBatchView = view;
        // Clicks are forwarded through VIPTrackChangeBatchViewClickListener, which receives both
        // this binding and the target.
        view.setOnClickListener(new VIPTrackChangeBatchViewClickListener(this, target));
        AppMethodBeat.o(125802);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125803);
        VIPTrackChangeBatchView target = this.target;
        if (target == null) {
            IllegalStateException ex = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(125803);
            throw ex;
        }
        // Nulling target first makes any later unbind take the throwing branch above.
        this.target = null;

        target.rvChangeBatch = null;
        target.tvChangeBatch = null;

        tvChangeBatchView.setOnClickListener(null);
        tvChangeBatchView = null;

        AppMethodBeat.o(125803);
    }

}
