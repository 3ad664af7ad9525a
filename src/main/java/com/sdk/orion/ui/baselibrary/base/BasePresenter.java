/*
 * Base for presenters tied to one view: the constructor registers itself with the view and keeps
 * it, while subclasses supply loading and teardown.
 */
package com.sdk.orion.ui.baselibrary.base;

import androidx.annotation.NonNull;

public abstract class BasePresenter<V extends BaseView> {

    protected V mView;

    public BasePresenter(@NonNull V view) {
        view.setPresenter(this);
        mView = view;
    }

    protected final V getView() {
        return mView;
    }

    public abstract void loadData();

    protected abstract void onDestroy();
}
