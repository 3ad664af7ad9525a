/*
 * Links the title, subtitle, more-image and list fields of DiscountView to views found by id in
 * the source view, and nulls them on unbind. Unbinding a binding that is already cleared throws.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DiscountView_ViewBinding implements Unbinder {
  private DiscountView target;

  @UiThread
  public DiscountView_ViewBinding(DiscountView target, View source) {
    AppMethodBeat.i(125036);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_sub_title, "field 'tvSubTitle'", TextView.class);
    target.ivMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'ivMore'", ImageView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    AppMethodBeat.o(125036);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125037);
    DiscountView target = this.target;
    if (target == null) {
      IllegalStateException e = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125037);
      throw e;
    }
    this.target = null;

    target.tvTitle = null;
    target.tvSubTitle = null;
    target.ivMore = null;
    target.rvList = null;
    AppMethodBeat.o(125037);
  }
}
