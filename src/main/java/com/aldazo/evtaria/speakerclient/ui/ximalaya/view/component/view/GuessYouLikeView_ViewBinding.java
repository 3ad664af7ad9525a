/*
 * Binds a GuessYouLikeView's title text and its GuessYouLikeRecycleView from the source view by
 * id, and releases both references in unbind(). No click listeners are set, so unbinding only
 * nulls fields.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.GuessYouLikeRecycleView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class GuessYouLikeView_ViewBinding implements Unbinder {
  private GuessYouLikeView target;

  @UiThread
  public GuessYouLikeView_ViewBinding(GuessYouLikeView target, View source) {
    AppMethodBeat.i(125096);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // The recycler is looked up as GuessYouLikeRecycleView, so the layout's rv_guess_you_like must
    // be that type or a subclass, or the type check fails.
    target.rvGuessYouLike = Utils.findRequiredViewAsType(source, R.id.rv_guess_you_like, "field 'rvGuessYouLike'", GuessYouLikeRecycleView.class);
    AppMethodBeat.o(125096);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125097);
    GuessYouLikeView target = this.target;
    // A null target means unbind() already ran, and the exception reports that instead of silently
    // doing nothing.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125097);
      throw exception;
    } else {
      this.target = null;
      target.tvTitle = null;
      target.rvGuessYouLike = null;
      AppMethodBeat.o(125097);
    }
  }
}
