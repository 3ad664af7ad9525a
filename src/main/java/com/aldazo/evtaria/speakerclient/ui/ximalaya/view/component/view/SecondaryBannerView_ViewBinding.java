/*
 * Binds six child views of a SecondaryBannerView from the source view and attaches click listeners
 * to two of them, tv_more and img_banner, each built from this binding and the target. The two
 * clickable views are also kept privately, so unbind(), which may run once, can remove their
 * listeners after the target's fields are nulled.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SecondaryBannerView_ViewBinding implements Unbinder {
  private SecondaryBannerView target;

  /**
   * Same View as target.tvMore, kept because unbind() nulls that field before it removes the
   * listener.
   */
  private View viewTvMore;

  private View viewImgBanner;

  @UiThread
  public SecondaryBannerView_ViewBinding(final SecondaryBannerView target, View source) {
    AppMethodBeat.i(125276);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPromptWord = Utils.findRequiredViewAsType(source, R.id.tv_prompt_word, "field 'tvPromptWord'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new SecondaryBannerClickListener(this, target));
    // img_more and ll_more are bound as plain fields with no listener, so only tv_more and
    // img_banner get click listeners from this binding.
    target.imgMore = Utils.findRequiredViewAsType(source, R.id.img_more, "field 'imgMore'", ImageView.class);
    target.llMore = Utils.findRequiredViewAsType(source, R.id.ll_more, "field 'llMore'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_banner, "field 'imgBanner' and method 'onClick'");
    target.imgBanner = Utils.castView(view, R.id.img_banner, "field 'imgBanner'", ImageView.class);
    viewImgBanner = view;
    view.setOnClickListener(new SecondaryBannerTapListener(this, target));
    AppMethodBeat.o(125276);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125280);
    SecondaryBannerView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125280);
      throw exception;
    } else {
      this.target = null;
      target.tvTitle = null;
      target.tvPromptWord = null;
      target.tvMore = null;
      target.imgMore = null;
      target.llMore = null;
      target.imgBanner = null;
      // Each clickable view gets setOnClickListener(null), so the listener created in the
      // constructor is no longer attached after unbind.
      viewTvMore.setOnClickListener(null);
      viewTvMore = null;
      viewImgBanner.setOnClickListener(null);
      viewImgBanner = null;
      AppMethodBeat.o(125280);
    }
  }
}
