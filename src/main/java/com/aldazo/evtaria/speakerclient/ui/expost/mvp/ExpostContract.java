/*
 * Declares both sides of the list screen. The abstract view is initialised with the activity,
 * receives loaded items and switches between list and empty states. The abstract presenter is tied
 * to such a view.
 */
package com.aldazo.evtaria.speakerclient.ui.expost.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.m.expost.ExpostItem;
import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.aldazo.evtaria.speakerclient.ui.expost.ExpostListActivity;

import java.util.List;

public interface ExpostContract {

    abstract class AbstractView extends BaseView<AbstractPresenter> {
        public abstract void init(ExpostListActivity expostListActivity);

        public abstract void onLoadData(List<ExpostItem> data);

        public abstract void showEmptyView();

        public abstract void showListView();
    }

    abstract class AbstractPresenter extends BasePresenter<AbstractView> {

        /**
         * The view argument is required to be non-null and is passed on to BasePresenter.
         */
        public AbstractPresenter(@NonNull AbstractView baseView) {
            super(baseView);
        }
    }
}
