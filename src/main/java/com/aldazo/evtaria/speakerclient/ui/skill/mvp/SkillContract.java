/*
 * Defines the MVP pair for the skill detail screen. The view is set up with the hosting activity
 * and list item, hands that item to its presenter, receives loaded detail data through onLoadData,
 * and takes back presses and resume events.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillActivity;
import com.aldazo.evtaria.speakerclient.ui.skill.SkillDetailData;

/**
 * DESC : 技能详情的契约类
 */
public interface SkillContract {

    abstract class View extends BaseView<Presenter> {

        /**
         * 初始化页面
         * @param itemBean item bean
         */
        public abstract void init(SkillActivity activity, SkillItemBean.DataBean itemBean);

        /**
         * 加载请况
         * @param bean bean
         */
        public abstract void onLoadData(SkillDetailData bean);

        /**
         * Returns true when the view consumed the back press itself.
         */
        public abstract boolean onBackPressed();

        /**
         * 界面从后台切到前台
         */
        public abstract void onResume();

    }


    abstract class Presenter extends BasePresenter<View> {

        public Presenter(@NonNull View baseView) {
            super(baseView);
        }

        /**
         * Receives the list item whose id and type later form the detail query.
         */
        public abstract void init(SkillItemBean.DataBean itemBean);
    }

}
