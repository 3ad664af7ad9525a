/*
 * Full-area state overlay for a hybrid page that switches among a loading view, a
 * download-progress/retry view and an error view. Each child is created on first use by an ensure
 * method and added to this FrameLayout. Each show call hides the other visible children, records a
 * state code and makes the overlay visible. The codes are 200 for loading, 400 for error, 500 for
 * progress, 600 for button and 300 for hidden, and hide passes the previous code to the
 * TipViewListener. stopLoading can run on any thread; off the main thread it posts a
 * StopLoadingRunnable.
 */
package com.ximalaya.ting.android.hybridview.view.tipview;

import android.content.Context;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ximalaya.ting.android.hybridview.DrawableRes2;
import com.ximalaya.ting.android.hybridview.log.HybridLog;
import com.ximalaya.ting.android.hybridview.component.CompPage;
import com.ximalaya.ting.android.hybridview.component.Component;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.hybridview.view.LoadingContainer;
import com.ximalaya.ting.android.hybridview.view.LottieLoadingView;

public class DefaultPageTipView extends FrameLayout implements TipView {
   private static final String tag = DefaultPageTipView.class.getSimpleName();
   private ComponentTipView progressView;
   private DefaultTipErrorView errorView;
   /**
    * Package-visible so StopLoadingRunnable can read it. It holds either the default
    * LottieLoadingView or a container passed to setLoadingView.
    */
   LoadingContainer loadingView;
   /**
    * Read when each child is first created, so a later change affects only children not yet built.
    */
   private boolean darkMode;
   private TipViewListener listener;
   /**
    * State code of the last shown state. It starts at 0 and is passed to onHide as the previous
    * state.
    */
   private int currentState;

   public DefaultPageTipView(Context context) {
      this(context, false);
   }

   public DefaultPageTipView(Context context, boolean darkMode) {
      super(context);
      this.darkMode = darkMode;
      if (this.darkMode) {
         setBackgroundResource(DrawableRes2.component_background_dark);
      } else {
         setBackgroundResource(DrawableRes2.component_background);
      }

      currentState = 0;
      // The overlay starts hidden, so hide does nothing until a show method has run.
      setVisibility(GONE);
   }

   @Override
   public void showLoading() {
      ensureLoadingView();
      hideOthers(loadingView.getView());
      loadingView.getView().setVisibility(VISIBLE);
      loadingView.show();
      if (listener != null) {
         // onShow fires only from this loading state, not from the progress, button or error
         // states.
         listener.onShow(this);
      }

      currentState = 200;
      setVisibility(VISIBLE);
   }

   private void ensureProgressView() {
      if (progressView == null) {
         progressView = new ComponentTipView(getContext(), darkMode);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT
         );
         params.setMargins(0, DensityUtil2.dp2px(getContext(), 18), 0, 0);
         params.gravity = Gravity.CENTER;
         addView(progressView, params);
      }
   }

   private void ensureErrorView() {
      if (errorView == null) {
         errorView = new DefaultTipErrorView(getContext(), darkMode);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                 ViewGroup.LayoutParams.WRAP_CONTENT,
                 ViewGroup.LayoutParams.WRAP_CONTENT
         );
         params.gravity = Gravity.CENTER;
         addView(errorView, params);
      }
   }

   private void ensureLoadingView() {
      if (loadingView == null) {
         loadingView = new LottieLoadingView(getContext(), darkMode);
         FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                 ViewGroup.LayoutParams.MATCH_PARENT,
                 ViewGroup.LayoutParams.MATCH_PARENT
         );
         params.gravity = Gravity.CENTER;
         addView(loadingView.getView(), params);
      }
   }

   @Override
   public void hide() {
      // The early return keeps onHide from firing again on repeated hide calls.
      if (getVisibility() == View.GONE) {
         return;
      }

      if (listener != null) {
         // The listener gets the state held before it is replaced by 300.
         listener.onHide(currentState, this);
      }

      HybridLog.debug(tag, "hide");
      setVisibility(GONE);
      currentState = 300;
   }

   /**
    * The background was chosen in the constructor and is not changed here.
    */
   public void setDarkMode(boolean mode) {
      darkMode = mode;
   }

   /**
    * Only children that are currently visible are set to GONE. The target's own visibility is left
    * for the caller to set, and a null target changes nothing.
    */
   private void hideOthers(View target) {
      //SHOW only the view except others

      if (target == null) {
         return;
      }

      for (int i = 0; i < getChildCount(); i++) {
         View view = getChildAt(i);
         if (view == target) {
            continue;
         }
         if (view.getVisibility() == View.VISIBLE) {
            view.setVisibility(GONE);
         }
      }
   }

   @Override
   public void updateProgress(int current, long total) {
      ensureProgressView();
      hideOthers(progressView);
      progressView.setVisibility(VISIBLE);
      progressView.updateProgress(current, total);
      currentState = 500;
      setVisibility(VISIBLE);
   }

   @Override
   public void showButton(Component comp, CompPage page, View.OnClickListener listener) {
      ensureProgressView();
      hideOthers(progressView);
      progressView.showButton(comp, page, listener);
      currentState = 600;
      setVisibility(VISIBLE);
   }

   public void setTipViewListener(TipViewListener listener) {
      this.listener = listener;
   }

   @Override
   public boolean setLoadingView(LoadingContainer container) {
      if (container == null || container.getView() == null) {
         // Returning false leaves the current loading view in place.
         return false;
      }

      // The old loading view is removed from whatever parent holds it, so it no longer draws.
      if (loadingView != null && loadingView.getView() != null && loadingView.getView().getParent() != null) {
         ViewGroup vg = (ViewGroup) loadingView.getView().getParent();
         vg.removeView(loadingView.getView());
      }

      loadingView = container;
      View view = container.getView();

      FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
              ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.MATCH_PARENT
      );
      params.gravity = Gravity.CENTER;

      // Index 0 puts it first in drawing order, so progress or error views added later draw above
      // it.
      addView(view, 0, params);
      return true;
   }

   @Override
   public void stopLoading() {
      if (loadingView == null) {
         return;
      }

      // View changes belong on the main thread, so other threads post the hide to this view's
      // message queue.
      if (Looper.getMainLooper() == Looper.myLooper()) {
         if(loadingView != null) {
            loadingView.hide();
         }
      } else {
         post(new StopLoadingRunnable(this));
      }
   }

   @Override
   public void showError(int errorCode, String errMsg, View.OnClickListener noNetListener,
                         final View.OnClickListener backListener) {

      ensureErrorView();
      hideOthers(errorView);

      if (listener != null) {
         // onError runs before the error view is filled in and made visible.
         listener.onError(errorCode, errMsg, this);
      }

      errorView.setVisibility(VISIBLE);
      errorView.showError(errorCode, errMsg, noNetListener, backListener);

      setVisibility(VISIBLE);
      currentState = 400;
   }

   @Override
   public View getView() {
      return this;
   }
}
