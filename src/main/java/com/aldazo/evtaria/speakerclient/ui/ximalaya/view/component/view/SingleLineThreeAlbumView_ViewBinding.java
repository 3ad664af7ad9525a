/*
 * Binds a SingleLineThreeAlbumView's title text, fl_more frame and RecyclerView list from the
 * source view by id, and nulls all three in unbind(). Unlike the search views, fl_more gets no
 * click listener here.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SingleLineThreeAlbumView_ViewBinding implements Unbinder {
  private SingleLineThreeAlbumView target;

  @UiThread
  public SingleLineThreeAlbumView_ViewBinding(SingleLineThreeAlbumView target, View source) {
    AppMethodBeat.i(125316);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // fl_more must be a FrameLayout in the layout; a missing id or another type makes the required
    // lookup throw with an exception naming flMore.
    target.flMore = Utils.findRequiredViewAsType(source, R.id.fl_more, "field 'flMore'", FrameLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    AppMethodBeat.o(125316);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125317);
    SingleLineThreeAlbumView target = this.target;
    // A second unbind() finds the target already cleared and throws IllegalStateException.
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125317);
      throw exception;
    } else {
      this.target = null;
      target.tvTitle = null;
      target.flMore = null;
      target.rvList = null;
      AppMethodBeat.o(125317);
    }
  }
}
