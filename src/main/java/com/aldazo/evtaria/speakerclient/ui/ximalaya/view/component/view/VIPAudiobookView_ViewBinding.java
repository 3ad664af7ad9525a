/*
 * Connects VIPAudiobookView's annotated fields to views in its inflated layout and wires the more
 * text's click listener, while unbind undoes both. The constructor looks up each id with
 * ButterKnife's required-view helpers, which throw an exception naming the field if a view is
 * missing or has the wrong type. unbind can run once: it nulls the target, clears every field and
 * detaches the click listener.
 */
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

public class VIPAudiobookView_ViewBinding implements Unbinder {
  private VIPAudiobookView target;

  /**
   * Kept apart from target.tvMore so unbind can still detach the listener after the target's
   * fields are nulled.
   */
  private View tvMoreView;

  @UiThread
  public VIPAudiobookView_ViewBinding(final VIPAudiobookView target, View source) {
    AppMethodBeat.i(125403);
    this.target = target;

    View view;
    target.viewBg = Utils.findRequiredView(source, R.id.view_bg, "field 'viewBg'");
    target.imgVipTitle = Utils.findRequiredViewAsType(source, R.id.img_vip_title, "field 'imgVipTitle'", ImageView.class);
    target.tvVipTitle = Utils.findRequiredViewAsType(source, R.id.tv_vip_title, "field 'tvVipTitle'", TextView.class);
    // tv_more is looked up once as a plain View so the same object serves both the field cast and
    // the listener setup.
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClick'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreView = view;
    // Clicks on tv_more go through a listener constructed with this binding and the target view.
    view.setOnClickListener(new VIPAudiobookClickListener(this,target));
    target.tvIntroduce = Utils.findRequiredViewAsType(source, R.id.tv_introduce, "field 'tvIntroduce'", TextView.class);
    target.rvTabTitle = Utils.findRequiredViewAsType(source, R.id.rv_tab_title, "field 'rvTabTitle'", HorizontalRecycleView.class);
    target.vipAlbumChangeBatchView = Utils.findRequiredViewAsType(source, R.id.vip_album_change_batch_view, "field 'vipAlbumChangeBatchView'", VIPAlbumChangeBatchView.class);
    AppMethodBeat.o(125403);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125406);
    VIPAudiobookView target = this.target;
    // A null target marks bindings already cleared, so a second unbind throws instead of silently
    // repeating.
    if (target == null) {
      IllegalStateException exc = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125406);
      throw exc;
    }
    // Cleared before the fields so a repeat call hits the check above.
    this.target = null;

    target.viewBg = null;
    target.imgVipTitle = null;
    target.tvVipTitle = null;
    target.tvMore = null;
    target.tvIntroduce = null;
    target.rvTabTitle = null;
    target.vipAlbumChangeBatchView = null;

    // Removing the listener drops the view's reference to the listener object built with the
    // target.
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;

    AppMethodBeat.o(125406);
  }
}
