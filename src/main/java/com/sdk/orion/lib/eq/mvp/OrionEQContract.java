/*
 * Defines the paired abstract presenter and view for the EQ detail screen, each typed against the
 * other through the base classes. The presenter is set up with a Context, exposes an operate
 * listener and loads data. The view is initialised with its parent layout and that listener, then
 * receives an EQDetailBean through setEQDetail for display.
 */
package com.sdk.orion.lib.eq.mvp;

import android.content.Context;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.EQDetailBean;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

public interface OrionEQContract {

    abstract class Presenter extends BasePresenter<OrionEQContract.View> {

        /**
         * 初始化
         */
        public abstract void init(Context context);

        /**
         * 获取操作监听器
         */
        public abstract OrionEQOperateListener getOperateListener();

        @Override
        public abstract void loadData();

        public Presenter(@NonNull OrionEQContract.View mainView, OrionEQOperateListener operateListener) {
            super(mainView);
        }
    }

    abstract class View extends BaseView<OrionEQContract.Presenter> {

        /**
         * 初始化
         *
         * @param parent           父布局
         * @param operateListener  操作监听器
         */
        public abstract void init(android.view.View parent, OrionEQOperateListener operateListener);

        /**
         * 设置数据
         */
        public abstract void setEQDetail(EQDetailBean detail);

    }
}
