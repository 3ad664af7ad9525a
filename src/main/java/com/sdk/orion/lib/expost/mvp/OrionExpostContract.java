/*
 * Pairs an abstract presenter and an abstract view for the express list screen so each side is
 * typed against the other. The view takes its setup from the list activity, receives loaded items,
 * and switches between an empty state and the list.
 */
package com.sdk.orion.lib.expost.mvp;

import androidx.annotation.NonNull;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.OrionExpostListActivity;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

import java.util.List;

public interface OrionExpostContract {

    abstract class AbstractExpostPresenter extends BasePresenter<AbstractExpostView> {

        public AbstractExpostPresenter(@NonNull AbstractExpostView view) {
            super(view);
        }
    }

    abstract class AbstractExpostView extends BaseView<AbstractExpostPresenter> {
        public abstract void init(OrionExpostListActivity activity);

        public abstract void onLoadData(List<OrionExpostItem> list);

        public abstract void showEmptyView();

        public abstract void showListView();
    }
}
