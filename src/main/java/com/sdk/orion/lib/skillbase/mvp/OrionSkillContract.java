/*
 * Declares the view and presenter halves of the plain skill detail screen. The presenter takes a
 * SkillListBean.DataBean through init, and the view receives a single SkillDetailData.DataBean
 * through onLoadData.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SkillDetailData;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.lib.skillbase.OrionSkillActivity;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

public interface OrionSkillContract {

    abstract class View extends BaseView<Presenter> {
        public abstract void init(OrionSkillActivity activity, SkillListBean.DataBean itemDataBean);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onResume();

        public abstract boolean onBackPressed();

        public abstract void initSkillViewData();

        /**
         * Receives one detail entry, which is either the first cached item or the first item of a
         * fresh network response.
         */
        public abstract void onLoadData(SkillDetailData.DataBean dataList);
    }


    abstract class Presenter extends BasePresenter<View> {
        public Presenter(@NonNull View view) {
            super(view);
        }

        public abstract void init(SkillListBean.DataBean itemDataBean);


    }
}
