/*
 * Connects a VIPDiscountBenefitView to the views in its inflated layout. The constructor looks up
 * each required id, casts it to the field's type, stores it in the target and also installs the
 * click listener for tv_more. unbind reverses this once, clearing the fields and the listener, and
 * a second call fails.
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

public class VIPDiscountBenefitView_ViewBinding implements Unbinder {
  private VIPDiscountBenefitView target;

  /**
   * Kept so unbind can still remove the listener after the target's tvMore field has been cleared.
   */
  private View tvMoreView;

  @UiThread
  public VIPDiscountBenefitView_ViewBinding(final VIPDiscountBenefitView target, View source) {
    AppMethodBeat.i(125672);
    this.target = target;

    View view;
    target.imgVipTitle = Utils.findRequiredViewAsType(source, R.id.img_vip_title, "field 'imgVipTitle'", ImageView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    // tv_more is looked up once as a plain view so the same instance serves both the field and the
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DiscountBenefitClickListener(this, target));
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.rvDiscountBenefit = Utils.findRequiredViewAsType(source, R.id.rv_discount_benefit, "field 'rvDiscountBenefit'", RecyclerView.class);
    AppMethodBeat.o(125672);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125674);
    VIPDiscountBenefitView target = this.target;
    // The o call runs before the throw so each i call still gets its matching o on this path.
    if (target == null) {
      IllegalStateException throwable = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125674);
      throw throwable;
    }
    // Clearing target marks the binding as used up; any later unbind hits the check above.
    this.target = null;

    target.imgVipTitle = null;
    target.tvVipTitle = null;
    target.tvMore = null;
    target.tvIntroduce = null;
    target.rvDiscountBenefit = null;

    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    AppMethodBeat.o(125674);
  }
}
