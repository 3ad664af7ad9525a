/*
 * Binds a NormalSearchView's search text, search icon and rl_normal_search container from the
 * source view, and puts a NormalSearchClickListener on the container. unbind(), which may run only
 * once, nulls the three target fields and removes that listener through the saved container
 * reference.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NormalSearchView_ViewBinding implements Unbinder {
  private NormalSearchView target;

  /**
   * Kept only so unbind() can clear the container's listener; it refers to the same View as
   * target.rlNormalSearch.
   */
  private View viewRlNormalSearch;

  @UiThread
  public NormalSearchView_ViewBinding(final NormalSearchView target, View source) {
    AppMethodBeat.i(125197);
    this.target = target;

    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    View view;
    // The container is found once and then cast, so the field and the listener share one View. A
    // missing id or a view that is not a RelativeLayout stops construction with an exception
    // naming the field.
    view = Utils.findRequiredView(source, R.id.rl_normal_search, "field 'rlNormalSearch' and method 'onClick'");
    target.rlNormalSearch = Utils.castView(view, R.id.rl_normal_search, "field 'rlNormalSearch'", RelativeLayout.class);
    viewRlNormalSearch = view;
    view.setOnClickListener(new NormalSearchClickListener(this, target));
    AppMethodBeat.o(125197);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125198);
    NormalSearchView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125198);
      throw exception;
    } else {
      this.target = null;
      target.tvSearch = null;
      target.imgSearch = null;
      target.rlNormalSearch = null;
      viewRlNormalSearch.setOnClickListener(null);
      viewRlNormalSearch = null;
      AppMethodBeat.o(125198);
    }
  }
}
