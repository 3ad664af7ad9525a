/*
 * Pull-to-refresh loading header that shows its progress with a Lottie animation held in the
 * inherited mHeaderProgress view. While the user drags, the pull scale sets the animation frame
 * directly. When refreshing starts, the animation loops continuously. Reset stops it again, but
 * only once the layout's Y position is back at zero. If mHeaderProgress is not a
 * LottieAnimationView, every animation step is skipped and only text colouring still applies. The
 * vertical header layout comes from a framework layout resource, and the horizontal layout id is
 * 0.
 */
package com.sylador.ting.android.framework.smartdevice.view.refreshload;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.view.View;

import com.airbnb.lottie.LottieAnimationView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.sylador.ting.android.framework.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class XmLoadingLayout extends LoadingLayout {

    public XmLoadingLayout(final Context context, final PullToRefreshBase.Mode mode,
            final PullToRefreshBase.Orientation scrollDirection, TypedArray attrs) {
        super(context, mode, scrollDirection, attrs);
    }

    /**
     * Returns null for any other header view type, and each caller checks for null before touching
     * the animation.
     */
    private LottieAnimationView getAnimationView(){
        if(null != this.mHeaderProgress
                && (this.mHeaderProgress instanceof LottieAnimationView)){
            return (LottieAnimationView)this.mHeaderProgress;
        }
        return null;
    }

    @Override
    protected int getDefaultDrawableResId() {
        return 0;
    }

    @Override
    protected void onLoadingDrawableSet(final Drawable imageDrawable) {
    }

    @Override
    protected void onPullImpl(final float scaleOfLayout) {
        AppMethodBeat.i(47667);
        LottieAnimationView animationView = getAnimationView();
        if (animationView != null) {
            // only the fractional part of the pull scale drives the animation progress
            float fraction = scaleOfLayout - (int)scaleOfLayout;
            // Cancelling first stops a running playback, such as the refresh loop, from
            // overwriting the manually set frame.
            if (animationView.isAnimating()) {
                animationView.cancelAnimation();
            }
            animationView.setProgress(fraction);
        }
        AppMethodBeat.o(47667);
    }

    @Override
    protected void pullToRefreshImpl() {
    }

    @Override
    protected void refreshingImpl() {
        AppMethodBeat.i(47669);
        if (getAnimationView() != null){
            // Looping is enabled before play so the animation repeats for the whole refreshing
            // state until resetImpl turns it off.
            getAnimationView().loop(true);
            getAnimationView().playAnimation();
        }

        AppMethodBeat.o(47669);
    }

    @Override
    protected void releaseToRefreshImpl() {
    }

    @Override
    protected void resetImpl() {
        AppMethodBeat.i(47671);
        // If Y is not zero, the animation is left running and looping.
        if(0 == this.getY() && getAnimationView() != null){
            getAnimationView().loop(false);
            getAnimationView().cancelAnimation();
        }
        AppMethodBeat.o(47671);
    }

    /**
     * 设置视图整体颜色
     * @param color
     */
    @Override
    public void setAllViewColor(int color){
        AppMethodBeat.i(47674);
        View headerProgress = this.mHeaderProgress;
        if (headerProgress instanceof LottieAnimationView) {
            headerProgress.invalidate();
        }

        // The color reaches only the text. The Lottie view is just redrawn and receives no color.
        setTextColor(color);
        AppMethodBeat.o(47674);
    }

    @Override
    protected int getHorizontalLayoutId() {
        return 0;
    }

    @Override
    protected int getVerticalLayoutId() {
        return R.layout.smart_framework_refresh_header_lay;
    }
}
