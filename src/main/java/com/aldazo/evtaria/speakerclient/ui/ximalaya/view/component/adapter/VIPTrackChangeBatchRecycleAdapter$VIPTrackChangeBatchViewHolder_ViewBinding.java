/*
 * Connects a VIPTrackChangeBatchViewHolder to its item view. The constructor looks up four
 * required views in source, the cover image, the play-count and title texts and the
 * ConstraintLayout root, and stores each, cast to its expected type, in the holder's matching
 * field. unbind nulls the same four fields. A binding can be unbound once: unbind clears its
 * target first, so a second call finds null and throws IllegalStateException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPTrackChangeBatchRecycleAdapter$VIPTrackChangeBatchViewHolder_ViewBinding implements Unbinder {
  private VIPTrackChangeBatchRecycleAdapter.VIPTrackChangeBatchViewHolder target;

  @UiThread
  public VIPTrackChangeBatchRecycleAdapter$VIPTrackChangeBatchViewHolder_ViewBinding(
      VIPTrackChangeBatchRecycleAdapter.VIPTrackChangeBatchViewHolder target, View source) {
    AppMethodBeat.i(124476);
    this.target = target;

    // Each lookup throws with the quoted field name if its id is absent or the view has another
    // type, so the item layout must contain all four ids with these view types.
    target.imgBook = Utils.findRequiredViewAsType(source, R.id.img_book, "field 'imgBook'", RoundedImageView.class);
    target.tvPlayNum = Utils.findRequiredViewAsType(source, R.id.tv_play_num, "field 'tvPlayNum'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.clParent = Utils.findRequiredViewAsType(source, R.id.cl_parent, "field 'clParent'", ConstraintLayout.class);
    AppMethodBeat.o(124476);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(124478);
    VIPTrackChangeBatchRecycleAdapter.VIPTrackChangeBatchViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException=new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(124478);
      throw illegalStateException;
    }
    // Clearing target before the fields is what makes a repeated unbind fail at the null check
    // rather than pass silently.
    this.target = null;

    target.imgBook = null;
    target.tvPlayNum = null;
    target.tvTitle = null;
    target.clParent = null;
    AppMethodBeat.o(124478);
  }
}
