/*
 * Wires a quick-entry view holder to its layout and later releases it. The constructor finds the
 * image and text views by id in the given item view and stores them in the holder's fields. unbind
 * drops those references and its own link to the holder. The constructor must run first, and
 * unbind works only once for each binding object.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class QuickEntryAdapter$QuickEntryViewHolder_ViewBinding implements Unbinder {
    private QuickEntryAdapter.QuickEntryViewHolder target;

    @UiThread
    public QuickEntryAdapter$QuickEntryViewHolder_ViewBinding(QuickEntryAdapter.QuickEntryViewHolder target, View source) {
        AppMethodBeat.i(124005);
        this.target = target;
        target.imgQuickEntry = Utils.findRequiredViewAsType(source, R.id.img_quick_entry, "field 'imgQuickEntry'", ImageView.class);
        target.tvQuickEntry = Utils.findRequiredViewAsType(source, R.id.tv_quick_entry, "field 'tvQuickEntry'", TextView.class);
        AppMethodBeat.o(124005);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(124006);
        QuickEntryAdapter.QuickEntryViewHolder target = this.target;
        // A null target means unbind already ran, so a second call throws IllegalStateException
        // instead of clearing the fields again.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(124006);
            throw exception;
        }
        this.target = null;
        target.imgQuickEntry = null;
        target.tvQuickEntry = null;
        AppMethodBeat.o(124006);
    }
}
