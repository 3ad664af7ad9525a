/*
 * Wires a HomeSearchView: six child views are looked up in the source view and stored in the
 * target, and four of them also get click listeners built from this binding and the target. The
 * four clickable views are kept in private fields only so their listeners can be removed in
 * unbind(). Construction must come before unbind(), which may run only once.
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

public class HomeSearchView_ViewBinding implements Unbinder {
  private HomeSearchView target;

  /**
   * Holds the img_speaker view so unbind() can detach its listener after target.imgSpeaker has
   * already been nulled.
   */
  private View viewImgSpeaker;

  private View viewImgMessage;

  private View viewImgPlayHistory;

  private View viewRlHomeSearch;

  @UiThread
  public HomeSearchView_ViewBinding(final HomeSearchView target, View source) {
    AppMethodBeat.i(125164);
    this.target = target;

    View view;
    // Each clickable view is fetched once with findRequiredView and then cast, so the same View
    // instance feeds the target field, the saved field and setOnClickListener. The description
    // names both the field and 'onClick' for error messages.
    view = Utils.findRequiredView(source, R.id.img_speaker, "field 'imgSpeaker' and method 'onClick'");
    target.imgSpeaker = Utils.castView(view, R.id.img_speaker, "field 'imgSpeaker'", ImageView.class);
    viewImgSpeaker = view;
    view.setOnClickListener(new HomeSearchViewFirstClickListener(this, target));
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'onClick'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    viewImgMessage = view;
    view.setOnClickListener(new HomeSearchViewSecondClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.img_play_history, "field 'imgPlayHistory' and method 'onClick'");
    target.imgPlayHistory = Utils.castView(view, R.id.img_play_history, "field 'imgPlayHistory'", ImageView.class);
    viewImgPlayHistory = view;
    // Each clickable view gets a distinct listener class, and all four receive the same binding
    // and target.
    view.setOnClickListener(new HomeSearchClickListener(this, target));
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_home_search, "field 'rlHomeSearch' and method 'onClick'");
    target.rlHomeSearch = Utils.castView(view, R.id.rl_home_search, "field 'rlHomeSearch'", RelativeLayout.class);
    viewRlHomeSearch = view;
    view.setOnClickListener(new HomeSearchSpeakerClickListener(this, target));
    AppMethodBeat.o(125164);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125165);
    HomeSearchView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125165);
      throw exception;
    } else {
      this.target = null;
      target.imgSpeaker = null;
      target.tvSearch = null;
      target.imgMessage = null;
      target.imgPlayHistory = null;
      target.imgSearch = null;
      target.rlHomeSearch = null;
      // Listeners are removed through the saved View fields because the target's fields were
      // nulled just above.
      viewImgSpeaker.setOnClickListener(null);
      viewImgSpeaker = null;
      viewImgMessage.setOnClickListener(null);
      viewImgMessage = null;
      viewImgPlayHistory.setOnClickListener(null);
      viewImgPlayHistory = null;
      viewRlHomeSearch.setOnClickListener(null);
      viewRlHomeSearch = null;
      AppMethodBeat.o(125165);
    }
  }
}
