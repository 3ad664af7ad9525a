/*
 * Contract for a page's state overlay, covering loading, download progress, the retry button,
 * errors, hiding, and stopping the loading animation.
 */
package com.ximalaya.ting.android.hybridview.view.tipview;

import android.view.View;

import com.ximalaya.ting.android.hybridview.component.CompPage;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.hybridview.view.LoadingContainer;

/**
 * 管理页面状态的接口
 */
public interface TipView {
   void showLoading();

   void updateProgress(int current, long total);

   void showButton(Component component, final CompPage page, final View.OnClickListener listener);

   void showError(int errorCode, String errMsg, View.OnClickListener netListener, final View.OnClickListener backListener);

   void hide();

   View getView();

   void stopLoading();

   /**
    * DefaultPageTipView returns false and keeps its current view when the container or its view is
    * null.
    */
   boolean setLoadingView(LoadingContainer container);
}
