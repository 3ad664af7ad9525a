/*
 * Wraps a HybridView in the pull-to-refresh base so the web page can be pulled vertically from its
 * top or bottom. The base asks this class for the refreshable view, which createHybridView builds
 * and tags with R.id.web_view. It also asks for loading layouts, which are recolored and shown
 * without an image. Pull readiness is judged from the inner WebView's scroll position, and the
 * WebView's own state is saved into and restored from the same bundle as the base's state.
 */
package com.aldazo.evtaria.xmhybrid;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Bundle;
import android.util.AttributeSet;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.internal.LoadingLayout;
import com.sylador.ting.android.framework.smartdevice.view.refreshload.XmLoadingLayout;
import com.ximalaya.ting.android.hybridview.HybridView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PullToRefreshHybridView extends PullToRefreshBase<HybridView> {

    private int loadingColor;

    public PullToRefreshHybridView(Context context) {
        super(context);
    }

    public PullToRefreshHybridView(Context context, Mode mode) {
        super(context, mode);
    }

    public PullToRefreshHybridView(Context context, Mode mode, AnimationStyle style) {
        super(context, mode, style);
    }

    public PullToRefreshHybridView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public LoadingLayout getLoadingLayout(Context context, Mode mode, Orientation scrollDirection, TypedArray attrs) {
        AppMethodBeat.i(90819);
        LoadingLayout loadingLayout = super.getLoadingLayout(context, mode, scrollDirection, attrs);
        // Only XmLoadingLayout headers and footers are adjusted; any other layout type is returned
        // as the base built it.
        if( loadingLayout instanceof XmLoadingLayout ) {
            XmLoadingLayout xmLoadingLayout = (XmLoadingLayout) loadingLayout;
            /**
             * 不设置时，默认是黑色
             */
            if (loadingColor == 0) {
                // Zero counts as unset here; once it is replaced by black, the field keeps that
                // value for later layouts.
                loadingColor = Color.BLACK;
            }
            xmLoadingLayout.setAllViewColor(loadingColor);
            /**
             * 不显示加载图片
             */
            xmLoadingLayout.setLoadingDrawable(null);
        }
        AppMethodBeat.o(90819);
        return loadingLayout;
    }

    @Override
    protected HybridView createRefreshableView(Context context, AttributeSet attrs) {
        AppMethodBeat.i(90822);
        HybridView hybridView = createHybridView(context, attrs);
        AppMethodBeat.o(90822);
        return hybridView;
    }

    /**
     * Protected so a subclass can supply a different HybridView; createRefreshableView always
     * delegates here.
     */
    protected HybridView createHybridView(Context context, AttributeSet attrs) {
        AppMethodBeat.i(90800);
        HybridView hybridView = new HybridView(context, attrs);
        hybridView.setId(R.id.web_view);
        AppMethodBeat.o(90800);
        return hybridView;
    }

    @Override
    public final Orientation getPullToRefreshScrollDirection() {
        return Orientation.VERTICAL;
    }

    @Override
    protected void onPtrRestoreInstanceState(Bundle savedInstanceState) {
        AppMethodBeat.i(90809);
        super.onPtrRestoreInstanceState(savedInstanceState);
        mRefreshableView.getWebView().restoreState(savedInstanceState);
        AppMethodBeat.o(90809);
    }

    @Override
    protected void onPtrSaveInstanceState(Bundle saveState) {
        AppMethodBeat.i(90811);
        super.onPtrSaveInstanceState(saveState);
        // Runs after the base has written its own state, so both share one bundle.
        mRefreshableView.getWebView().saveState(saveState);
        AppMethodBeat.o(90811);
    }

    @Override
    protected void onRefreshing(boolean doScroll) {
        AppMethodBeat.i(90814);
        // Always passes false, so the caller's doScroll value is not forwarded to the base.
        super.onRefreshing(false);
        AppMethodBeat.o(90814);
    }

    @Override
    protected boolean isReadyForPullStart() {
        AppMethodBeat.i(90804);
        // A pull from the start is allowed only when the WebView is scrolled to its very top.
        boolean canPull = mRefreshableView.getWebView().getScrollY() == 0;
        AppMethodBeat.o(90804);
        return canPull;
    }

    @Override
    protected boolean isReadyForPullEnd() {
        AppMethodBeat.i(90808);
        // Content height times the WebView scale, floored, gives the scaled height: content 1000
        // at scale 2.0 gives 2000, so in an 800-pixel-high view a pull from the end is allowed
        // once scrollY reaches 1200.
        float exactContentHeight = (float) Math
                .floor((float)mRefreshableView.getWebView().getContentHeight() * mRefreshableView.getWebView().getScale());
        boolean canPull = mRefreshableView.getWebView().getScrollY() >= (exactContentHeight - mRefreshableView.getHeight());
        AppMethodBeat.o(90808);
        return canPull;
    }

    @Override
    public void setOverScrollMode(int mode) {
        AppMethodBeat.i(90799);
        try {
            // Any Throwable from the base call is swallowed, and the method simply returns.
            super.setOverScrollMode(mode);
        } catch (Throwable throwable) {
        }
        AppMethodBeat.o(90799);
    }

    public void setAllHeaderViewColor(int color) {
        AppMethodBeat.i(90813);
        // Only an XmLoadingLayout header is recolored; a null header or any other type is left as
        // it is.
        if( null!=getHeaderLayout() && getHeaderLayout() instanceof XmLoadingLayout ) {
            getHeaderLayout().setAllViewColor(color);
        }
        AppMethodBeat.o(90813);
    }
}
