/*
 * Declares the paired view and presenter roles for a screen where the user picks a child's gender
 * and age group: the view is bound to its layout in init and forwards taps to the presenter's
 * Choose methods, and the presenter answers by calling showBoy, showGirl or showAge.
 */
package com.aldazo.evtaria.speakerclient.ui.networking.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;

public interface ChooseChildContract {
    abstract class View extends BaseView<Presenter>{
        public abstract void init(BaseFragment fragment, android.view.View view);
        //选择宝宝性别
        public abstract void showBoy();
        public abstract void showGirl();
        //选择宝宝年龄
        public abstract void showAge();
        public abstract boolean handleExitClick();
    }
    abstract class Presenter extends BasePresenter<View>{

        /**
         * Hands the view to the base presenter so that subclasses can call back into it through
         * mView.
         */
        public Presenter(@NonNull View baseView) {
            super(baseView);
        }
        public abstract void init();
        //选择宝宝性别
        public abstract void ChooseBoy();
        public abstract void ChooseGirl();
        //选择宝宝年龄
        public abstract void ChooseGestation();
        public abstract void ChooseZero();
        public abstract void ChooseThree();
        public abstract void ChooseSeven();
        public abstract void ChooseEleven();
        public abstract void ChooseOther();
        public abstract void Next();
        public abstract void Nobaby();
    }
}
