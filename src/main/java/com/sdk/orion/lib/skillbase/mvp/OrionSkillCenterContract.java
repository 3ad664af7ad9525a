/*
 * Declares the view and presenter halves of the skill-center detail screen, each typed to the
 * other through BaseView and BasePresenter. The presenter receives the chosen SkillCollect via
 * init. The view gets the fetched SkillCenterDetailBean through onLoadData.
 */
package com.sdk.orion.lib.skillbase.mvp;

import android.content.Intent;

import androidx.annotation.NonNull;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.lib.skillbase.OrionSkillCenterActivity;
import com.sdk.orion.ui.baselibrary.base.BasePresenter;
import com.sdk.orion.ui.baselibrary.base.BaseView;

public interface OrionSkillCenterContract {

    abstract class View extends BaseView<Presenter> {
        public abstract void init(OrionSkillCenterActivity activity, SkillCenterBean.SkillCollect itemDataBean);

        public abstract void onActivityResult(int requestCode, int resultCode, Intent data);

        public abstract void onResume();

        public abstract boolean onBackPressed();

        /**
         * The presenter calls this with the reminder code and description taken from the remind
         * section of the detail response.
         */
        public abstract void showDialog(int reminderCode, String desc);

        public abstract void initSkillViewData();

        public abstract void onLoadData(SkillCenterDetailBean dataList);
    }


    abstract class Presenter extends BasePresenter<View> {
        public Presenter(@NonNull View view) {
            super(view);
        }

        public abstract void init(SkillCenterBean.SkillCollect itemDataBean);


    }
}
