/*
 * A base presenter that binds itself to its view on construction, so the view has its presenter
 * before any subclass constructor body runs.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.support.annotation.NonNull;

public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(@NonNull V baseView) {
        baseView.setPresenter(this);
        mView = baseView;
    }

    protected final V getView() {
        return mView;
    }

    /**
     * 加载数据，仅供ui调用，不要自己调用
     */
    public abstract void loadData();

    protected abstract void onDestroy();
}
