/*
 * Lays a loading/error overlay over a content view. The constructor inflates a themed layout, adds
 * it as a sibling of the content view and starts in the loading state. showLoadingView,
 * showRetryView and showContentView switch which of the overlay and the content is visible, and
 * start or stop the frame animation. Tapping the retry button or the error text returns to loading
 * and then calls OnClickRetryListener.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

/**
 * 加载提示、重新加载错误控件
 */
@Keep
public class LoadingHelper {

    private View mView;                     // 加载提示控件
    private Context mContext;
    private View mContentView;              // 原始视图控件，需要被隐藏的View
    private LinearLayout mErrorLayout;      // 请求失败提交容器
    private LinearLayout mLoadingLayout;    // 加载中容器
    private ImageView mLoadingIv;           // 加载图片
    private TextView mErrorTx;              // 加载失败提示
    private TextView mRetryBtn;             // 请求失败重试按钮
    private OnClickRetryListener mListener; // 重新加载监听器

    private AnimationsContainer.FramesSequenceAnimation mFramesSequenceAnimation;

    public LoadingHelper(View contentView, OnClickRetryListener listener) {
        this(contentView.getContext(), contentView, listener);
    }

    public LoadingHelper(Context context, View contentView, OnClickRetryListener listener) {
        mContext = context;
        // 找到内容视图的父容器
        ViewGroup contentParent = (ViewGroup) contentView.getParent();
        // The overlay is added as a sibling, so only these three parent types are accepted. A
        // content view with no parent also fails this check and throws.
        if (!(contentParent instanceof FrameLayout) && !(contentParent instanceof LinearLayout) && !(contentParent instanceof RelativeLayout)) {
            throw new IllegalArgumentException("parentView instance error");
        }

        // Both fields are assigned before addViews, because addViews ends in showLoadingView,
        // which hides mContentView.
        mContentView = contentView;
        mListener = listener;
        addViews(context, contentParent);
    }

    private void addViews(Context context, ViewGroup contentParent) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // The inflater is cloned with the configured theme id, so the layout's theme attributes
        // resolve against that theme.
        layoutInflater = layoutInflater.cloneInContext(new ContextThemeWrapper(mContext, OrionResConfig.getInstance().getThemeId()));
        // The layout is inflated without a parent, so its layout params are set by hand to fill
        // the parent.
        mView = layoutInflater.inflate(R.layout.orion_sdk_loading_layout, null, false);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        mView.setLayoutParams(params);
        ((ImageView) mView.findViewById(R.id.iv_error)).setImageDrawable(AttrUtils.getDrawableAttr(mContext, R.attr.orion_sdk_no_net_drawable));
        mLoadingLayout = mView.findViewById(R.id.ll_loading);
        mErrorLayout = mView.findViewById(R.id.ll_error);
        mLoadingIv = mView.findViewById(R.id.iv_loading);
        mErrorTx = mView.findViewById(R.id.tv_error);
        mErrorTx.setTypeface(mErrorTx.getTypeface(), Typeface.BOLD);    // 设置字体为加粗
        mErrorTx.setTextColor(Color.BLACK);
        mRetryBtn = mView.findViewById(R.id.bt_retry);
        mRetryBtn.setOnClickListener(mRetryListener);
        mErrorTx.setOnClickListener(mRetryListener);
        if (contentParent instanceof LinearLayout) {
            // Index 0 puts the overlay ahead of the other children in the LinearLayout's flow. In
            // the other two layouts it is appended last and drawn above the earlier children.
            contentParent.addView(mView, 0);    // 规避 contentParent 是 LinearLayout 的问题
        } else {
            contentParent.addView(mView);
        }
        showLoadingView();
    }

    // 显示加载错误提示，参数不大于0时使用默认文字
    public void showRetryView(@StringRes int remind, @StringRes int btnTx) {
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        mErrorLayout.setVisibility(View.VISIBLE);
        mLoadingLayout.setVisibility(View.GONE);
        stopLoadingAnim();
        // An id of zero or below picks the default. For example, showRetryView(0, 0) shows the
        // default retry label, plus the load-error text when a network is available or the
        // poor-network text when none is.
        mRetryBtn.setText(btnTx > 0 ? btnTx : R.string.orion_sdk_error_retry);
        mErrorTx.setText(remind > 0 ? remind : (isNetAvailable(OrionClient.getOrionContext()) ? R.string.orion_sdk_loading_error : R.string.orion_sdk_network_not_good));
    }

    // 显示正在加载提示
    public void showLoadingView() {
        mContentView.setVisibility(View.GONE);
        mView.setVisibility(View.VISIBLE);
        // The animation object is made on the first call and reused after that. stopLoadingAnim
        // does nothing until it exists.
        startLoadingAnim(mLoadingIv);
        mErrorLayout.setVisibility(View.GONE);
        mLoadingLayout.setVisibility(View.VISIBLE);
    }

    public void showRetryView() {
        showRetryView(0, 0);
    }

    // 显示正常视图
    public void showContentView() {
        stopLoadingAnim();
        mContentView.setVisibility(View.VISIBLE);
        mView.setVisibility(View.GONE);
    }

    private void startLoadingAnim(@NonNull ImageView loadingIv) {
        if (mFramesSequenceAnimation == null) {
            mFramesSequenceAnimation = AnimationsContainer.getInstance().createLoadingAnim(loadingIv);
        }
        mFramesSequenceAnimation.start();
    }

    private void stopLoadingAnim() {
        if (mFramesSequenceAnimation != null) {
            mFramesSequenceAnimation.stop();
        }
    }

    /**
     * Returns true only when the connectivity service exists and reports an active network that is
     * available. A missing service or no active network gives false.
     */
    public static boolean isNetAvailable(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        } else {
            NetworkInfo info = cm.getActiveNetworkInfo();
            return (info != null && info.isAvailable());
        }
    }

    // 重新加载监听
    private View.OnClickListener mRetryListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The overlay returns to loading before the listener runs. With a null listener it
            // simply stays in the loading state.
            showLoadingView();
            if (mListener != null) {
                mListener.onClickRetry();
            }
        }
    };

    @Keep
    public interface OnClickRetryListener {

        void onClickRetry();
    }
}
