/*
 * Pull header that drives a Lottie animation held in mHeaderProgress. While pulling, the
 * fractional part of the pull scale becomes the animation progress; on refresh the animation
 * loops, and on reset at y 0 it stops. Only a vertical layout is supplied, and several base hooks
 * are left empty.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.ximalaya.ting.android.xdeviceframework.R;

/**
 * 使用Lottie动画的下拉刷新头部布局
 */
public class XmLoadingLayout extends LoadingLayout{

    public XmLoadingLayout(Context context, PullToRefreshBase.Mode mode, PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);

    }

    @Override
    protected int getDefaultDrawableResId() {
        return 0;
    }

    @Override
    protected void onLoadingDrawableSet(Drawable imageDrawable) {
       
    }

    @Override
    protected void onPullImpl(float scaleOfLayout) {
        LottieAnimationView animationView = getAnimationView();
        if(animationView != null){
            // Only the fraction is used, so progress restarts at each whole layout height: 1.35
            // gives 0.35, and 2.0 gives 0.
            float pullProgress = scaleOfLayout - (int)scaleOfLayout;
            if(animationView.isAnimating()){
                // A running animation is cancelled so it cannot overwrite the progress set by
                // hand.
                animationView.cancelAnimation();
            }
            animationView.setProgress(pullProgress);
        }
    }
    
    private LottieAnimationView getAnimationView(){
        // Returns null when the progress view is not a Lottie view, so every animation step is
        // skipped.
        if(mHeaderProgress instanceof LottieAnimationView){
            return (LottieAnimationView)mHeaderProgress;
        }
        return null;
    }

    @Override
    protected void pullToRefreshImpl() {
       
    }

    @Override
    protected void refreshingImpl() {
        if(getAnimationView() != null){
            getAnimationView().loop(true);
            getAnimationView().playAnimation();
        }
       
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void resetImpl() {
        // The animation stops only when the layout sits at y 0; otherwise it keeps looping.
        if(getY() == 0 && getAnimationView() != null){
            getAnimationView().loop(false);
            getAnimationView().cancelAnimation();
        }
    }

    @Override
    protected int getHorizontalLayoutId() {
        return 0;
    }

    @Override
    protected int getVerticalLayoutId() {
        return R.layout.framework_refresh_header_lay;
    }

    @Override   
    public void setAllViewColor(int color){
        // The Lottie view is only invalidated, not tinted; the color itself goes to the text
        // through setTextColor.
        View headerProgress = mHeaderProgress;
        if(headerProgress instanceof LottieAnimationView){
            ((LottieAnimationView)headerProgress).invalidate();
        }
        setTextColor(color);
    }
}
