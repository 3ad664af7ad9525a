/*
 * Binds a RankListView's title text and RecyclerView list from the source view by id, and releases
 * both in unbind(). No listeners are attached, so unbinding is just nulling fields.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class RankListView_ViewBinding implements Unbinder {
  private RankListView target;

  @UiThread
  public RankListView_ViewBinding(RankListView target, View source) {
    AppMethodBeat.i(125233);
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    // Both lookups are required: a missing tv_title or rv_list, or a view of another type, makes
    // construction throw.
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    AppMethodBeat.o(125233);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(125240);
    RankListView target = this.target;
    if (target == null) {
      IllegalStateException exception = new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(125240);
      throw exception;
    } else {
      // Clearing this.target before the fields makes any later unbind() call hit the null check.
      this.target = null;
      target.tvTitle = null;
      target.rvList = null;
      AppMethodBeat.o(125240);
    }
  }
}
