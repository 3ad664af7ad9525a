/*
 * Wires VIPAlbumChangeBatchView's annotated fields and its click handler. The constructor looks up
 * the recycler view and the change-batch button in source, assigns them to the target, and
 * attaches a click listener to the button. unbind clears the target's fields and the listener.
 * Both target and clickView are nulled by unbind, so a second unbind throws.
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

public class VIPAlbumChangeBatchView_ViewBinding implements Unbinder {
    private VIPAlbumChangeBatchView target;
    private View clickView;

    @UiThread
    public VIPAlbumChangeBatchView_ViewBinding(VIPAlbumChangeBatchView target, View source) {
        AppMethodBeat.i(125340);
        this.target = target;
        target.rvChangeBatch = Utils.findRequiredViewAsType(source, R.id.rv_change_batch, "field 'rvChangeBatch'", RecyclerView.class);
        // The description strings only label the lookup; they name the field and method that
        // depend on this view.
        View view = Utils.findRequiredView(source, R.id.tv_change_batch, "field 'tvChangeBatch' and method 'onClick'");
        target.tvChangeBatch = Utils.castView(view, R.id.tv_change_batch, "field 'tvChangeBatch'", TextView.class);
        // Kept so that unbind can detach the listener from the same view later.
        clickView = view;
        view.setOnClickListener(new VIPAlbumChangeBatchClickListener(this, target));
        AppMethodBeat.o(125340);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125342);
        VIPAlbumChangeBatchView target = this.target;
        // A null target means unbind already ran; the timing call is closed before throwing so the
        // entry and exit calls stay paired.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(125342);
            throw exception;
        }
        this.target = null;
        target.rvChangeBatch = null;
        target.tvChangeBatch = null;
        clickView.setOnClickListener(null);
        clickView = null;
        AppMethodBeat.o(125342);
    }
}
