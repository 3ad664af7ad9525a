package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Binds DialogueFlowView's fields and sets a click listener on R.id.layout_container.
 * viewLayoutContainer is kept only so unbind() can detach that listener.
 */
public class DialogueFlowView_ViewBinding implements Unbinder {
  private DialogueFlowView target;

  private View viewLayoutContainer;

  @UiThread
  public DialogueFlowView_ViewBinding(final DialogueFlowView target, View source) {
    AppMethodBeat.i(125010);
    this.target = target;

    target.tvContent = Utils.findRequiredViewAsType(source, R.id.tv_content, "field 'tvContent'", TextView.class);
    target.imgAvatar = Utils.findRequiredViewAsType(source, R.id.img_avatar, "field 'imgAvatar'", ImageView.class);
    target.imgRedPoint = Utils.findRequiredViewAsType(source, R.id.img_red_point, "field 'imgRedPoint'", ImageView.class);
    View view;
    // R.id.layout_container is bound only for its click, so no target field receives it.
    view = Utils.findRequiredView(source, R.id.layout_container, "method 'onViewClick'");
    viewLayoutContainer = view;
    view.setOnClickListener(new DialogueFlowViewClickListener(this, target));
    AppMethodBeat.o(125010);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125011);
    DialogueFlowView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125011);
      throw exception;
    } else {
      this.target = null;
      target.tvContent = null;
      target.imgAvatar = null;
      target.imgRedPoint = null;
      // Detaches the listener that was built from this binding and the target, so the container no
      // longer holds it after unbind.
      viewLayoutContainer.setOnClickListener(null);
      viewLayoutContainer = null;
      AppMethodBeat.o(125011);
    }
  }
}
