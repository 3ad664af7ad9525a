/*
 * Hides the page's loading view when run, so stopLoading can hand the hide to the view's own
 * thread.
 */
package com.ximalaya.ting.android.hybridview.view.tipview;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class StopLoadingRunnable implements Runnable {
   final DefaultPageTipView pageView;

   StopLoadingRunnable(DefaultPageTipView view) {
      this.pageView = view;
   }

   @Override
   public void run() {
      AppMethodBeat.i(44778);
      if(pageView.loadingView != null) {
         pageView.loadingView.hide();
      }
      AppMethodBeat.o(44778);
   }
}
