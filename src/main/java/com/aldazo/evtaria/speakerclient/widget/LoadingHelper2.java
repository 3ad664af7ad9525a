/*
 * Places a loading and error overlay in the same parent as a target view, then switches between
 * the target, a spinning loading icon and an error message with a retry control. The constructor
 * checks the parent type, inflates loading_helper_layout, adds it to the parent and starts in the
 * loading state. showContent, showLoading and showError then toggle the visibility of the target
 * and of the overlay's two sections. Tapping retry or the error text goes through
 * LoadingHelperRetryListener, which shows loading again and calls RetryCallback.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;
import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

public class LoadingHelper2
{
  /**
   * Field initializers run before the constructor body, so the listener already exists when
   * attachView attaches it to the retry views.
   */
  private View.OnClickListener retryListener = new LoadingHelperRetryListener(this);
  /**
   * Package-private so LoadingHelperRetryListener can read it; it may be null.
   */
  RetryCallback retryCallback;
  private View rootView;
  private View targetView;
  private LinearLayout loadingLayout;
  private ImageView loadingIcon;
  private LinearLayout errorLayout;
  private TextView retryButton;
  private TextView errorText;

  /**
   * Uses the application context from SpeakerApp, so the overlay is inflated with that context's
   * theme.
   */
  public LoadingHelper2(View targetView, RetryCallback retryCallback) {
    this(SpeakerApp.getAppContext(), targetView, retryCallback);
    AppMethodBeat.i(128085);
    AppMethodBeat.o(128085);
  }

  /**
   * Only FrameLayout, LinearLayout or RelativeLayout parents are accepted. A target with no parent
   * also throws, because null fails every instanceof check. The fields are set before attachView
   * because attachView ends in showLoading, which reads targetView.
   */
  public LoadingHelper2(Context context, View targetView, RetryCallback retryCallback) {
    AppMethodBeat.i(128089);
    ViewGroup parentView = (ViewGroup)targetView.getParent();
    if ((parentView instanceof FrameLayout) || ((parentView instanceof LinearLayout)) || ((parentView instanceof RelativeLayout))) {
      this.targetView = targetView;
      this.retryCallback = retryCallback;
      this.attachView(context, parentView);
      AppMethodBeat.o(128089);
    }
    else {
      IllegalArgumentException exception = new IllegalArgumentException("parentView instance error");
      // Closes the AppMethodBeat bracket before throwing, so every i call has a matching o call on
      // this path too.
      AppMethodBeat.o(128089);
      throw exception;
    }
  }

  /**
   * clearAnimation stops the endless rotation started by showLoading.
   */
  public void showContent() {
    AppMethodBeat.i(128097);
    this.targetView.setVisibility(View.VISIBLE);
    this.rootView.setVisibility(View.GONE);
    this.loadingIcon.clearAnimation();
    AppMethodBeat.o(128097);
  }

  public void showLoading() {
    AppMethodBeat.i(128094);
    this.targetView.setVisibility(View.GONE);
    this.rootView.setVisibility(View.VISIBLE);
    this.errorLayout.setVisibility(View.GONE);
    this.loadingLayout.setVisibility(View.VISIBLE);
    // Turns the icon around its own center once per 1000 ms, at constant speed, without end. Each
    // call builds a new animation that replaces the previous one.
    Animation anim = new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
    anim.setDuration(1000L);
    anim.setRepeatCount(Animation.INFINITE);
    anim.setInterpolator(new LinearInterpolator());
    this.loadingIcon.startAnimation(anim);
    AppMethodBeat.o(128094);
  }

  public void showDefaultError() {
    AppMethodBeat.i(128099);
    this.showError(0, 0);
    AppMethodBeat.o(128099);
  }

  /**
   * An id of 0 or less selects a default text.
   */
  public void showError(int errorMessageId, int retryMessageId) {
    AppMethodBeat.i(128098);
    this.targetView.setVisibility(View.GONE);
    this.rootView.setVisibility(View.VISIBLE);
    this.errorLayout.setVisibility(View.VISIBLE);
    this.loadingLayout.setVisibility(View.GONE);
    this.retryButton.setText(retryMessageId <= 0 ? R.string.error_retry: retryMessageId);
    // The default error text depends on connectivity at the moment of the call: loading_error when
    // a network is available, network_not_good otherwise.
    this.errorText.setText(errorMessageId <= 0 ? (isNetworkAvailable(SpeakerApp.getAppContext()) ? R.string.loading_error: R.string.network_not_good): errorMessageId);
    AppMethodBeat.o(128098);
  }

  public static boolean isNetworkAvailable(Context context) {
    AppMethodBeat.i(128100);
    ConnectivityManager cm = (ConnectivityManager)context.getSystemService(Context.CONNECTIVITY_SERVICE);
    NetworkInfo activeNetwork = cm.getActiveNetworkInfo();
    // No active network, shown by a null NetworkInfo, counts as unavailable.
    boolean available = activeNetwork != null && activeNetwork.isAvailable();
    AppMethodBeat.o(128100);
    return available;
  }

  /**
   * Performs the real three-argument inflate for LoadingHelperInflateClosure.
   */
  static final View inflateLayout(LoadingHelper2 object, LayoutInflater argInflater, int argRes, ViewGroup argRoot, boolean argAttachToRoot, JoinPoint joinPoint) {
    AppMethodBeat.i(128102);
    View view = argInflater.inflate(argRes, argRoot, argAttachToRoot);
    AppMethodBeat.o(128102);
    return view;
  }
  private void attachView(Context context, ViewGroup parentView) {
    try {
      AppMethodBeat.i(128092);
      LayoutInflater inflater = LayoutInflater.from(context);
      // The join point records the same arguments the inflate receives: the layout id, a null root
      // and false for attachToRoot.
      JoinPoint jp = Factory.makeJP(inflateLoadingJoinPoint, this, inflater, new Object[]{Conversions.intObject(R.layout.loading_helper_layout), null, Conversions.booleanObject(false)});
      LayoutInflaterAgent agent = LayoutInflaterAgent.getInstance();
      Object[] args = new Object[] {this, inflater, Conversions.intObject(R.layout.loading_helper_layout), null, Conversions.booleanObject(false), jp};

      this.rootView = ((View)agent.aroundInflate(new LoadingHelperInflateClosure(args).linkClosureAndJoinPoint(4112)));
      // -1 is MATCH_PARENT, so the overlay fills the parent. Inflating with a null root leaves the
      // view without params, so they are set here.
      ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(-1, -1);
      this.rootView.setLayoutParams(params);
      this.loadingLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_loading));
      this.loadingIcon = ((ImageView)this.rootView.findViewById(R.id.iv_loading));
      this.errorLayout = ((LinearLayout)this.rootView.findViewById(R.id.ll_error));
      this.errorText = ((TextView)this.rootView.findViewById(R.id.tv_error));
      this.retryButton = ((TextView)this.rootView.findViewById(R.id.bt_retry));
      this.retryButton.setOnClickListener(this.retryListener);
      // The error text and the retry button both trigger a retry.
      this.errorText.setOnClickListener(this.retryListener);
      // In a LinearLayout the overlay goes in as the first child, so it takes the leading position
      // while the target is hidden. Other parents append it, and FrameLayout and RelativeLayout
      // draw it above earlier children.
      if (parentView instanceof LinearLayout) {
        parentView.addView(this.rootView, 0);
      }
      else {
        parentView.addView(this.rootView);
      }
      this.showLoading();
      AppMethodBeat.o(128092);
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  private static void initJoinPoints() {
    AppMethodBeat.i(128104);
    Factory factory = new Factory("LoadingHelper.java", LoadingHelper2.class);
    inflateLoadingJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 70);
    inflateFallbackJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean", "resource:root:attachToRoot", "", "android.view.View"), 92);
    AppMethodBeat.o(128104);
  }

  // Rethrows any throwable without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

  private static JoinPoint.StaticPart inflateLoadingJoinPoint = null;
  private static JoinPoint.StaticPart inflateFallbackJoinPoint = null;

  static {
    AppMethodBeat.i(128101);
    initJoinPoints();
    AppMethodBeat.o(128101);
  }

  /**
   * Called after the overlay has already switched back to the loading state.
   */
  public interface RetryCallback
  {
    void onClickRetry();
  }
}
