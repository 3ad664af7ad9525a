/*
 * Routes clicks through Butter Knife's debouncing base class, which calls doClick only for
 * accepted clicks. doClick then passes the clicked view straight to the VIPEveryoneListeningView
 * target.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class VipEveryoneListeningSecondClickListener extends DebouncingOnClickListener {
  final VIPEveryoneListeningView_ViewBinding binding;

  /**
   * Set once in the constructor; doClick calls its onClick for each accepted click.
   */
  final VIPEveryoneListeningView target;

  VipEveryoneListeningSecondClickListener(VIPEveryoneListeningView_ViewBinding paramVIPEveryoneListeningView_ViewBinding, VIPEveryoneListeningView paramVIPEveryoneListeningView) {
    this.binding = paramVIPEveryoneListeningView_ViewBinding;
    this.target = paramVIPEveryoneListeningView;
  }

  @Override
  public void doClick(View paramView) {
    AppMethodBeat.i(125719);
    this.target.onClick(paramView);
    AppMethodBeat.o(125719);
  }
}
