/*
 * Connects a VIPRightsViewHolder to its item view: the constructor looks up the required
 * img_vip_rights view in source and stores it, typed as RoundedImageView, in the holder's
 * imgVipRights field, and unbind clears that field again. Each binding may be unbound only once,
 * because unbind drops its target and a second call finds null and throws IllegalStateException.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.view.RoundedImageView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class VIPRightsRecycleAdapter$VIPRightsViewHolder_ViewBinding implements Unbinder {
  private VIPRightsRecycleAdapter.VIPRightsViewHolder target;

  @UiThread
  public VIPRightsRecycleAdapter$VIPRightsViewHolder_ViewBinding(
      VIPRightsRecycleAdapter.VIPRightsViewHolder target, View source) {
    AppMethodBeat.i(124444);
    this.target = target;

    // The lookup fails with an exception naming the quoted field if the id is missing from source
    // or the view is not a RoundedImageView.
    target.imgVipRights = Utils.findRequiredViewAsType(source, R.id.img_vip_rights, "field 'imgVipRights'", RoundedImageView.class);
    AppMethodBeat.o(124444);
  }

  @Override
  @CallSuper
  public void unbind() {
    AppMethodBeat.i(124447);
    VIPRightsRecycleAdapter.VIPRightsViewHolder target = this.target;
    if (target == null) {
      IllegalStateException illegalStateException=new IllegalStateException("Bindings already cleared.");
      AppMethodBeat.o(124447);
      throw illegalStateException;
    }
    // The target is cleared before the field so that any later unbind on this binding hits the
    // null check above.
    this.target = null;

    target.imgVipRights = null;
    AppMethodBeat.o(124447);
  }
}
