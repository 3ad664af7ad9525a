/*
 * Adds a loading and error overlay beside a content view in the same parent and switches between
 * states by toggling visibility. In loading, the content is hidden and a frame animation runs. In
 * error or empty, the content is hidden and a message with retry is shown. In content, the overlay
 * is hidden and the animation stopped. The overlay enters the loading state as soon as it is
 * built. Clicking the retry button or the error text returns to loading and then calls
 * OnClickRetryListener.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;

/**
 * Description : Loading布局
 */
public class LoadingHelper {
    private View mView;
    private LinearLayout mLoadingLayout;
    private LinearLayout mErrorLayout;
    private TextView mRetryBtn, mErrorTx, mContent;
    private ImageView mLoadingIv;
    private AnimationsContainer.FramesSequenceAnimation mFramesSequenceAnimation;

    /**
     * The caller's view, hidden whenever the overlay is visible.
     */
    private View mContentView;
    private OnClickRetryListener mListener;

    /**
     * Shows loading before calling the listener, so a listener that fails at once and calls
     * showRetryView leaves the retry view visible.
     */
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showLoadingView();

            if (mListener != null) {
                mListener.onClickRetry();
            }
        }
    };

    /**
     * @param context     上下文
     * @param contentView 隐藏的View
     * @param listener    重试监听者
     */
    public LoadingHelper(Context context, View contentView, OnClickRetryListener listener) {
        // A detached content view has a null parent, which fails the type check below and throws
        // the same exception.
        ViewGroup parent = (ViewGroup) contentView.getParent();

        if (!(parent instanceof FrameLayout)
                && !(parent instanceof LinearLayout)
                && !(parent instanceof RelativeLayout)) {
            throw new IllegalArgumentException("parentView instance error");
        }

        mContentView = contentView;
        mListener = listener;

        addViews(context, parent);
    }

    /**
     * @param contentView 隐藏的View
     * @param listener    重试监听者
     */
    public LoadingHelper(View contentView, OnClickRetryListener listener) {
        // Uses the SDK's application context for inflation.
        this(SmartHomeSDK.getInstance().getAppContext(), contentView, listener);
    }

    private void addViews(Context context, ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated without a parent, so the root's layout params are replaced by match-parent ones
        // below.
        mView = inflater.inflate(
                R.layout.sh_sdk_loading_helper_layout,
                null,
                false
        );

        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        );
        mView.setLayoutParams(params);

        mLoadingLayout = (LinearLayout) mView.findViewById(R.id.ll_loading);
        mLoadingIv = (ImageView) mView.findViewById(R.id.iv_loading);
        mErrorLayout = (LinearLayout) mView.findViewById(R.id.ll_error);
        mErrorTx = (TextView) mView.findViewById(R.id.tv_error);
        mRetryBtn = (TextView) mView.findViewById(R.id.bt_retry);
        mContent = (TextView) mView.findViewById(R.id.loading_helper_content);

        mRetryBtn.setOnClickListener(mRetryListener);
        mErrorTx.setOnClickListener(mRetryListener);

        // 保证Content View在LoadingHelper View的下面
        if (parent instanceof LinearLayout) {
            // In a LinearLayout, index 0 puts the overlay before the content; in the other two
            // parents it is added last, so it draws over earlier children.
            parent.addView(mView, 0);
        } else {
            parent.addView(mView);
        }

        showLoadingView();
    }

    public interface OnClickRetryListener {
        void onClickRetry();
    }

    public void setLoadingContent(String content) {
        mContent.setText(content);
    }

    public void setLoadingContent(int loadingResId) {
        mContent.setText(loadingResId);
    }

    /**
     * 显示Loading页面
     */
    public void showLoadingView() {
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
        startLoadingAnim(mLoadingIv);
    }

    /**
     * 显示Content页面
     */
    public void showContentView() {
        mContentView.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
        stopLoadingAnim();
    }

    /**
     * 显示重试页面
     */
    public void showRetryView(int errResId) {
        showRetryView(errResId, 0);
    }

    /**
     * 显示重试页面
     */
    public void showRetryView(int errResId, int retryResId) {
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.VISIBLE);
        stopLoadingAnim();
        mLoadingLayout.setVisibility(View.GONE);
        // A positive id picks the given text and 0 falls back to a default: showRetryView(0, 0)
        // shows error_retry and an error message chosen by connectivity.
        mRetryBtn.setText(retryResId > 0 ? retryResId : R.string.error_retry);
        // With no error id, the text is loading_error when a network is available and
        // network_not_good otherwise.
        mErrorTx.setText(errResId > 0 ? errResId :
                isNetAvailable(SmartHomeSDK.getInstance().getAppContext())
                        ? R.string.loading_error
                        : R.string.network_not_good
        );
    }

    /**
     * 显示重试页面
     */
    public void showRetryView() {
        showRetryView(0, 0);
    }

    /**
     * 显示空数据页面
     */
    public void showEmptyView(int resId) {
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.VISIBLE);
        stopLoadingAnim();
        mLoadingLayout.setVisibility(View.GONE);
        // Uses the same message rule as showRetryView but leaves the retry button text as last
        // set.
        mErrorTx.setText(resId > 0 ? resId :
                isNetAvailable(SmartHomeSDK.getInstance().getAppContext())
                        ? R.string.loading_error
                        : R.string.network_not_good
        );
    }

    /**
     * 判断网络可用性
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager connMgr = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        // No active network yields null, which is reported as unavailable.
        return (networkInfo != null && networkInfo.isAvailable());
    }

    private void startLoadingAnim(@NonNull ImageView view) {
        // Created on first use and reused on every later call.
        if (mFramesSequenceAnimation == null) {
            mFramesSequenceAnimation = AnimationsContainer.getInstance().createLoadingAnim(view);
        }

        mFramesSequenceAnimation.start();
    }

    private void stopLoadingAnim() {
        // Null only before the first showLoadingView.
        if (mFramesSequenceAnimation != null) {
            mFramesSequenceAnimation.stop();
        }
    }
}
