/*
 * Connects VIPBigCoffeeColumnView's annotated fields to views in its inflated layout and attaches
 * the more text's click listener, while unbind reverses both. Each id is looked up with
 * ButterKnife's required-view helpers, which throw an exception naming the field when a view is
 * missing or has the wrong type. unbind may run only once; afterwards the target's fields are null
 * and the listener is detached.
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

public class VIPBigCoffeeColumnView_ViewBinding implements Unbinder {
  private VIPBigCoffeeColumnView target;

  /**
   * Held separately so unbind can detach the listener after the target's tvMore field has been
   * nulled.
   */
  private View tvMoreView;

  @UiThread
  public VIPBigCoffeeColumnView_ViewBinding(final VIPBigCoffeeColumnView target, View source) {
    AppMethodBeat.i(125651);
    this.target = target;

    View view;
    target.imgVipTitle = Utils.findRequiredViewAsType(source, R.id.img_vip_title, "field 'imgVipTitle'", ImageView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    // A single lookup supplies both the typed field and the view that receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Clicks on tv_more are handled by a listener constructed with this binding and the target
    // view.
    view.setOnClickListener(new CoffeeColumnClickListener(this,target));

    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.rvBigCoffeeColumn = Utils.findRequiredViewAsType(source, R.id.rv_big_coffee_column, "field 'rvBigCoffeeColumn'", RecyclerView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    AppMethodBeat.o(125651);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125652);
    VIPBigCoffeeColumnView target = this.target;
    // A null target means bindings were already cleared; a second unbind throws rather than
    // repeating the work.
    if (target == null) {
      IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125652);
      throw exc;
    }
    // Nulled before the fields so any later call fails the check above.
    this.target = null;

    target.imgVipTitle = null;
    target.tvVipTitle = null;
    target.tvMore = null;
    target.tvIntroduce = null;
    target.rvBigCoffeeColumn = null;
    target.clParent = null;

    // Detaching the listener drops the view's reference to the listener object built with the
    // target.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    AppMethodBeat.o(125652);
  }
}
