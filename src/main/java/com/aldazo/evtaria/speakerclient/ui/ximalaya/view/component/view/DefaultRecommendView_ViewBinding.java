/*
 * Looks up four child views of a DefaultRecommendView by resource id in the given source view and
 * stores them in the target's fields, then clears those same fields in unbind(). The stored target
 * is the only state, so the constructor must run before unbind(), and unbind() may run only once.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.RecommendListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DefaultRecommendView_ViewBinding implements Unbinder {
  private DefaultRecommendView target;

  @UiThread
  public DefaultRecommendView_ViewBinding(DefaultRecommendView target, View source) {
    AppMethodBeat.i(124988);
    this.target = target;

    // Each lookup throws an exception carrying the quoted field description if the id is missing
    // or the view has another type. A layout change that drops one of these ids therefore breaks
    // construction.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPromptWord = Utils.findRequiredViewAsType(source, R.id.tv_prompt_word, "field 'tvPromptWord'", TextView.class);
    target.lvRecommend = Utils.findRequiredViewAsType(source, R.id.lv_recommend, "field 'lvRecommend'", RecommendListView.class);
    target.mLayoutSubTitle = Utils.findRequiredViewAsType(source, R.id.layout_subtitle, "field 'mLayoutSubTitle'", DefaultRecommendViewSubTitle.class);
    AppMethodBeat.o(124988);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(124989);
    DefaultRecommendView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(124989);
      throw exception;
    } else {
      // Nulling the stored target first is what makes a repeated unbind() throw instead of
      // clearing the fields a second time.
      this.target = null;
      target.tvTitle = null;
      target.tvPromptWord = null;
      target.lvRecommend = null;
      target.mLayoutSubTitle = null;
      AppMethodBeat.o(124989);
    }
  }
}
