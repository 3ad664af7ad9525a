/*
 * Connects a SecondaryClassificationView to its grid: the constructor looks up the required view
 * by id and assigns the field, and unbind clears it once.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.SortGridView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SecondaryClassificationView_ViewBinding implements Unbinder {
    private SecondaryClassificationView target;

    @UiThread
    public SecondaryClassificationView_ViewBinding(SecondaryClassificationView target, View source) {
        AppMethodBeat.i(125295);
        this.target = target;

        target.gvSecondaryClass = Utils.findRequiredViewAsType(source, R.id.gv_secondary_class, "field 'gvSecondaryClass'", SortGridView.class);
        AppMethodBeat.o(125295);
    }

    @Override
    @CallSuper
    public void unbind() {
        AppMethodBeat.i(125296);
        SecondaryClassificationView target = this.target;
        // A second unbind throws IllegalStateException; AppMethodBeat.o runs first so the method's
        // enter and exit calls stay paired.
        if (target == null) {
            IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
            AppMethodBeat.o(125296);
            throw exception;
        }
        // Clearing the target before the field makes any later unbind hit the check above.
        this.target = null;

        target.gvSecondaryClass = null;
        AppMethodBeat.o(125296);
    }
}
