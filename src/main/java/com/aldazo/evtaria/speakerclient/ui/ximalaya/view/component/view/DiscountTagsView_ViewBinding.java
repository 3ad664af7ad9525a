/*
 * Links the two TextView fields of DiscountTagsView to views found by id in the source view, and
 * clears them again on unbind. ButterKnife.bind finds this class by the target's class name.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DiscountTagsView_ViewBinding implements Unbinder {
  private DiscountTagsView target;

  /**
   * findRequiredViewAsType throws if an id is missing or the view is not a TextView, so a layout
   * without tv_type or tv_desc fails here.
   */
  @UiThread
  public DiscountTagsView_ViewBinding(DiscountTagsView target, View source) {
    AppMethodBeat.i(125020);
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    AppMethodBeat.o(125020);
  }

  /**
   * Works only once. The target is nulled first, and a second call throws IllegalStateException
   * after closing the AppMethodBeat pair.
   */
  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125021);
    DiscountTagsView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125021);
      throw e;
    }
    this.target = null;

    target.tvType = null;
    target.tvDesc = null;
    AppMethodBeat.o(125021);
  }
}
