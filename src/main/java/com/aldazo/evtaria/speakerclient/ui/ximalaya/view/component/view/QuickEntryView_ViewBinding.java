/*
 * Binds the single RecyclerView of a QuickEntryView from the source view by id and nulls it again
 * in unbind(). A second unbind() throws, because the first call clears the stored target.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class QuickEntryView_ViewBinding implements Unbinder {
  private QuickEntryView target;

  @UiThread
  public QuickEntryView_ViewBinding(QuickEntryView target, View source) {
    AppMethodBeat.i(125212);
    this.target = target;

    // The rv_quick_entry view must exist and be a RecyclerView, or construction fails with an
    // exception naming rvQuickEntry.
    target.rvQuickEntry = Utils.findRequiredViewAsType(source, R.id.rv_quick_entry, "field 'rvQuickEntry'", RecyclerView.class);
    AppMethodBeat.o(125212);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125215);
    QuickEntryView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125215);
      throw exception;
    } else {
      this.target = null;
      target.rvQuickEntry = null;
      AppMethodBeat.o(125215);
    }
  }
}
