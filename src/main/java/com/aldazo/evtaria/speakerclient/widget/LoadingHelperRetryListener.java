/*
 * Handles taps on LoadingHelper2's retry views. It reports the click through PluginAgent with a
 * join point, switches the helper back to loading, and then calls the helper's RetryCallback if
 * one was given.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class LoadingHelperRetryListener implements View.OnClickListener
{
  private static JoinPoint.StaticPart onClickJoinPoint = null;
  /**
   * Reads the helper's package-private retryCallback, so this class has to stay in the same
   * package.
   */
  final LoadingHelper2 loadingHelper;

  static
  {
    AppMethodBeat.i(128077);
    initJoinPoints();
    AppMethodBeat.o(128077);
  }

  LoadingHelperRetryListener(LoadingHelper2 loadingHelper)
  {
    this.loadingHelper = loadingHelper;
  }

  private static void initJoinPoints()
  {
    AppMethodBeat.i(128079);
    Factory factory = new Factory("LoadingHelper.java", LoadingHelperRetryListener.class);
    onClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.LoadingHelper$1", "android.view.View", "v", "", "void"), 34);
    AppMethodBeat.o(128079);
  }
  
  /**
   * showLoading runs before the callback. A callback that finishes at once and calls showContent
   * or showError is therefore not overwritten by the loading state.
   */
  @Override
  public void onClick(View view)
  {
    AppMethodBeat.i(128075);
    JoinPoint joinPoint = Factory.makeJP(onClickJoinPoint, this, this, view);
    PluginAgent.aspectOf().onClick(joinPoint);
    loadingHelper.showLoading();
    if (loadingHelper.retryCallback != null) {
      loadingHelper.retryCallback.onClickRetry();
    }
    AppMethodBeat.o(128075);
  }
}
