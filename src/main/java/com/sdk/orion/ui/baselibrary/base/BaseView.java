/*
 * Holds a view's presenter and an optional LoadingHelper. Once the helper exists, both
 * initLoadingHelper and the helper's retry tap call the presenter's loadData, and showRetryView
 * and showContentView pass through to the helper.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;

public abstract class BaseView<P extends BasePresenter> {

    protected P mPresenter;
    private LoadingHelper mLoadingHelper;

    @NonNull
    public final P getPresenter() {
        return mPresenter;
    }

    @CallSuper
    public void onDestroy() {
        // Teardown reaches the presenter only if one has been set.
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }

    @CallSuper
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    // 初始化加载提示控件
    public void initLoadingHelper(View contentView) {
        // Runs only once, so later calls neither add a second overlay nor reload. mPresenter must
        // already be set, or the loadData call throws a NullPointerException.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(contentView, new LoadingHelper.OnClickRetryListener() {
                @Override
                public void onClickRetry() {
                    mPresenter.loadData();
                }
            });
            // Shown before the load, so a load that ends at once keeps its content or retry view.
            mLoadingHelper.showLoadingView();
            mPresenter.loadData();
        }
    }

    // 显示加载错误提示
    public void showRetryView() {
        // Before initLoadingHelper has run, this method and showContentView do nothing.
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showRetryView();
    }

    // 显示正常提示
    public void showContentView() {
        if (mLoadingHelper == null) {
            return;
        }
        mLoadingHelper.showContentView();
    }
}
