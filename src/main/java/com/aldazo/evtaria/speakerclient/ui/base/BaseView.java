/*
 * A base view that holds its presenter and an optional loading helper, which switches between
 * loading, content and retry views. initLoadingHelper builds the helper once, sets its retry to
 * call loadData again, and starts the first load. The show methods do nothing until the helper
 * exists, and onDestroy passes on to the presenter when one is set.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.view.View;

import com.aldazo.evtaria.speakerclient.widget.LoadingHelper;

public abstract class BaseView<P extends BasePresenter> {

    protected P mPresenter;

    private LoadingHelper mLoadingHelper;

    public void initLoadingHelper(@NonNull View childView) {
        // The null check turns repeat calls into no-ops, so the first load starts only once.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(childView, () -> {
                mPresenter.loadData();
            });
            // Shown before the load, so a load that ends at once keeps its content or retry view.
            mLoadingHelper.showLoadingView();
            mPresenter.loadData(); //首次
        }
    }

    public void showRetryView() {
        if (mLoadingHelper != null) {
            mLoadingHelper.showRetryView();
        }
    }

    public void showContentView() {
        if (mLoadingHelper != null) {
            mLoadingHelper.showContentView();
        }
    }

    @CallSuper
    public void setPresenter(P presenter) {
        mPresenter = presenter;
    }

    @NonNull
    public final P getPresenter() {
        return mPresenter;
    }

    @CallSuper
    public void onDestroy() {
        if (mPresenter != null) {
            mPresenter.onDestroy();
        }
    }
}
