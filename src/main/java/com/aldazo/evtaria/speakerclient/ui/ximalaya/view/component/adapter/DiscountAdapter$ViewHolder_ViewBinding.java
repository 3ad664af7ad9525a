/*
 * Binds the six view fields of DiscountAdapter.ViewHolder to the views with matching ids inside an
 * item view, and clears them again on unbind. The constructor does every lookup at once. unbind
 * may run only once per binding, since it nulls the stored target.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DiscountTagsView;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DiscountAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DiscountAdapter.ViewHolder target;

  @UiThread
  public DiscountAdapter$ViewHolder_ViewBinding(DiscountAdapter.ViewHolder target, View source) {
    AppMethodBeat.i(123914);
    this.target = target;

    // Each lookup is required: a view that is missing, or has another type, raises an exception
    // whose message uses the quoted field description. Layout ids and field types must therefore
    // agree.
    target.imgAlbum = Utils.findRequiredViewAsType(source, R.id.img_album, "field 'imgAlbum'", RoundedImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.imgAlbumTag = Utils.findRequiredViewAsType(source, R.id.img_album_tag, "field 'imgAlbumTag'", ImageView.class);
    target.discountTagsView = Utils.findRequiredViewAsType(source, R.id.layout_discount, "field 'discountTagsView'", DiscountTagsView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", LinearLayout.class);
    AppMethodBeat.o(123914);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(123915);
    DiscountAdapter.ViewHolder target = this.target;
    // A second unbind finds target null and throws. The matching AppMethodBeat.o call is made
    // before throwing, as on the normal exit path.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(123915);
      throw exception;
    }
    // The target reference is dropped before its fields are nulled, so the guard above catches any
    // later unbind.
    this.target = null;

    target.imgAlbum = null;
    target.tvTitle = null;
    target.tvPlayNum = null;
    target.imgAlbumTag = null;
    target.discountTagsView = null;
    target.clParent = null;
    AppMethodBeat.o(123915);
  }
}
