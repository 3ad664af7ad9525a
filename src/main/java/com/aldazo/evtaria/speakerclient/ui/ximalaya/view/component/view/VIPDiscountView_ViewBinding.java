/*
 * Connects a VIPDiscountView to the views of its inflated layout. The constructor finds each
 * required id, casts it and assigns it to the target's field, and unbind clears those fields
 * exactly once. No listener is registered here, because VIPDiscountView installs its own tv_more
 * listener after binding.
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
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPDiscountView_ViewBinding implements Unbinder {
  private VIPDiscountView target;

  @UiThread
  public VIPDiscountView_ViewBinding(VIPDiscountView target, View source) {
    AppMethodBeat.i(125695);
    this.target = target;

    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    target.imgVipTitle = Utils.findRequiredViewAsType(source, R.id.img_vip_title, "field 'imgVipTitle'", ImageView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    // tv_more is bound as a field only; its click handling is set up in VIPDiscountView.initView.
    target.tvMore = Utils.findRequiredViewAsType(source, R.id.tv_more, "field 'tvMore'", TextView.class);
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.rvDiscountBenefit = Utils.findRequiredViewAsType(source, R.id.rv_discount_benefit, "field 'rvDiscountBenefit'", RecyclerView.class);
    AppMethodBeat.o(125695);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125696);
    VIPDiscountView target = this.target;
    // A second unbind throws; the o call is made first so the i/o pair around this method stays
    // balanced.
    if (target == null) {
      IllegalStateException throwable = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125696);
      throw throwable;
    }
    // Dropping the reference makes any later unbind fail the check above.
    this.target = null;

    target.clParent = null;
    target.imgVipTitle = null;
    target.tvVipTitle = null;
    target.tvMore = null;
    target.tvIntroduce = null;
    target.rvDiscountBenefit = null;

    AppMethodBeat.o(125696);
  }
}
