/*
 * A pull-refresh header whose only visible part is an inflated container, and that container's
 * height follows the drag, starting at 0. onMove resizes it and switches mState between 0 and 1
 * around the threshold in mMeasuredHeight. releaseAction either enters state 2 and settles at the
 * threshold height, or animates the header back to 0. refreshComplete sets state 3; after short
 * delays, reset collapses the container and returns the state to 0. Every height change goes
 * through setVisibleHeight, which writes the container's layout-param height.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.AVLoadingIndicatorView;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.BaseRefreshHeader;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.SimpleViewSwitcher;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 首页下拉刷新头部
 */
public class HomeRefreshHeader extends BaseRefreshHeader {

    private RelativeLayout mContainer;
    private SimpleViewSwitcher mProgressBar;
    /**
     * States 0 and 1 are the not-refreshing states, 2 is refreshing, and 3 is set by
     * refreshComplete; HomeRecyclerView compares this value against 2.
     */
    private int mState = 0;

    /**
     * This is both the release threshold and the resting height during a refresh, and is set to 30
     * dp in initView.
     */
    public int mMeasuredHeight;

    public HomeRefreshHeader(Context context) throws Throwable {
        super(context);
        AppMethodBeat.i(87855);
        initView();
        AppMethodBeat.o(87855);
    }

    public HomeRefreshHeader(Context context, AttributeSet attrs) throws Throwable {
        super(context, attrs);
        AppMethodBeat.i(87858);
        initView();
        AppMethodBeat.o(87858);
    }

    /**
     * 初始化View
     */
    private void initView() throws Throwable {
        AppMethodBeat.i(87863);
        // 初始情况，设置下拉刷新view高度为0
        mContainer = (RelativeLayout) LayoutInflater.from(getContext()).inflate(R.layout.orion_sdk_listview_home_header, null, false);
        // The header fills the width, wraps its content height and has no margins or padding, so
        // its height follows the container's.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(0, 0, 0, 0);
        this.setLayoutParams(lp);
        this.setPadding(0, 0, 0, 0);
        // The container is added with height 0, which keeps the header hidden until
        // setVisibleHeight enlarges it.
        this.addView(mContainer, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0));
        this.setGravity(Gravity.TOP);
        mProgressBar = (SimpleViewSwitcher) mContainer.findViewById(R.id.listview_header_progressbar);
        //添加progressBar配置
        AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(this.getContext());
        progressView.setIndicatorColor(0xffb5b5b5);
        progressView.setIndicatorId(22);
        mProgressBar.setView(progressView);
        //计算高度
        mMeasuredHeight = DimenUtils.dp2px(30);
        AppMethodBeat.o(87863);
    }

    /**
     * 平滑移动到指定高度
     */
    private void smoothScrollTo(int destHeight) {
        AppMethodBeat.i(87880);
        // This animates from the current container height to destHeight over 300 ms, writing each
        // frame's value through setVisibleHeight.
        ValueAnimator animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300).start();
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                AppMethodBeat.i(87842);
                setVisibleHeight((int) animation.getAnimatedValue());
                AppMethodBeat.o(87842);
            }
        });
        animator.start();
        AppMethodBeat.o(87880);
    }

    /**
     * 获取当前状态
     */
    @Override
    public int getState() {
        return mState;
    }

    @Override
    public void setArrowImageView(int resId) {
    }

    /**
     * 获取当前高度
     */
    @Override
    public int getVisibleHeight() {
        AppMethodBeat.i(87870);
        // This returns the height last written to the layout params, not a measured size, so it is
        // current even before the next layout pass.
        int visibleHeight = ((LinearLayout.LayoutParams) mContainer.getLayoutParams()).height;
        AppMethodBeat.o(87870);
        return visibleHeight;
    }

    @Override
    public void onMove(float delta) {
        AppMethodBeat.i(87873);
        // While hidden, growth starts only on a negative delta. Once visible, a negative delta
        // enlarges it and a positive delta shrinks it.
        if (getVisibleHeight() > 0 || delta < 0) {
            setVisibleHeight(getVisibleHeight() - (int) delta);
            // States 2 and 3 are left unchanged, so a drag during or just after a refresh cannot
            // undo them. Example: if mMeasuredHeight is 30 px, height 25 with delta -10 becomes 35
            // and state 1.
            if (mState <= 1) {
                //未处于刷新状态时，更新状态
                if (getVisibleHeight() > mMeasuredHeight) {
                    setState(1);
                } else {
                    setState(0);
                }
            }
        }
        AppMethodBeat.o(87873);
    }

    @Override
    public void refreshComplete() {
        AppMethodBeat.i(87876);
        // State 3 holds for 200 ms before reset starts. The no-argument Handler binds to the
        // calling thread's Looper, so this must run on a thread that has one.
        setState(3);
        new Handler().postDelayed(new Runnable() {
            public void run() {
                AppMethodBeat.i(87829);
                reset();
                AppMethodBeat.o(87829);
            }
        }, 200);
        AppMethodBeat.o(87876);
    }

    @Override
    public boolean releaseAction() {
        AppMethodBeat.i(87874);
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (height == 0) {
            // 不处理任何状态
            isOnRefresh = false;
        }

        // Only a release past the threshold in state 0 or 1 enters state 2 and returns true.
        // Example: with a 30 px threshold, height 45 animates to 30 and returns true, while height
        // 20 animates to 0 and returns false.
        if (getVisibleHeight() > mMeasuredHeight && mState < 2) {
            setState(2);
            isOnRefresh = true;
        }
        // 处于刷新状态，高度大于mMeasuredHeight（正在刷新）
        int destHeight = 0; // 默认高度置为0
        // A header in state 2 settles at mMeasuredHeight; in any other state it collapses to 0.
        if (mState == 2) {
            destHeight = mMeasuredHeight;
        }
        if (mState != 2) {
            smoothScrollTo(destHeight);
        }

        // 刷新状态，动画滚动到mMeasuredHeight
        if (mState == 2) {
            smoothScrollTo(mMeasuredHeight);
        }
        AppMethodBeat.o(87874);
        return isOnRefresh;
    }

    /**
     * 重置
     */
    public void reset() {
        AppMethodBeat.i(87878);
        // State 0 comes 500 ms later, after the 300 ms collapse has finished, so onMove keeps
        // leaving the state alone during the collapse.
        smoothScrollTo(0);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(87835);
                setState(0);
                AppMethodBeat.o(87835);
            }
        }, 500);
        AppMethodBeat.o(87878);
    }

    /**
     * 设置进度条样式
     */
    @Override
    public void setProgressStyle(int style) {
        AppMethodBeat.i(87865);
        // A style of -1 selects the platform's standard ProgressBar; any other value is passed to
        // the indicator as its id.
        if (style == -1) {
            mProgressBar.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(this.getContext());
            progressView.setIndicatorColor(0xffb5b5b5);
            progressView.setIndicatorId(style);
            mProgressBar.setView(progressView);
        }
        AppMethodBeat.o(87865);
    }

    /**
     * 设置当前状态
     */
    @Override
    public void setState(int state) {
        AppMethodBeat.i(87866);
        // Setting the current state again returns at once; any change makes the progress bar
        // visible and then records the new state.
        if (state == mState) {
            AppMethodBeat.o(87866);
            return;
        }
        mProgressBar.setVisibility(View.VISIBLE);
        switch (state) {
            case 1:
                if (!(mState == 1)) {
                }
                break;
            case 2:
                break;
            case 3:
                break;
            default:
                if (!(mState == 0)) {
                }
                break;
        }
        mState = state;
        AppMethodBeat.o(87866);
    }

    /**
     * 更新高度
     */
    @Override
    public void setVisibleHeight(int height) {
        AppMethodBeat.i(87868);
        // 下拉的最小高度为0
        if (height < 0) {
            height = 0;
        }
        // Writing the params back through setLayoutParams requests a new layout, so the new height
        // takes effect.
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
        AppMethodBeat.o(87868);
    }
}
