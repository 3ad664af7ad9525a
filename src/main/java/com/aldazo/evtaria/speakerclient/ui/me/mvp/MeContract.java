/*
 * Declares the paired abstract view and presenter for the "me" screen in a model-view-presenter
 * split. The view receives the nickname, avatar, VIP flag, logout outcome and speaker lists. The
 * presenter exposes init, loadData, logout and getSpeakerList, and reaches the view it was built
 * with through BasePresenter.
 */
package com.aldazo.evtaria.speakerclient.ui.me.mvp;

import android.support.annotation.NonNull;
import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.aldazo.evtaria.speakerclient.ui.me.MeFragment;
import com.sdk.orion.bean.SpeakerInfo;

import java.util.List;

public interface MeContract {

    abstract class AbstractView extends BaseView<AbstractPresenter> {
        /**
         * Receives the hosting fragment and its inflated content view so the view can bind its
         * widgets.
         */
        public abstract void init(MeFragment fragment, View contentView);
        public abstract void setNickname(String nickname);
        public abstract void setAvatar(String url);
        //设置VIP状态
        public abstract void setIsVip(boolean isVip);
        public abstract void onLoadData();
        public abstract void onLogoutSuccess();
        public abstract void onLogoutError(int errorCode, String message);
        public abstract void getSpeakerListSuccess(List<SpeakerInfo> speakerList);
        /**
         * Presenters call this with a freshly fetched list before getSpeakerListSuccess, so the
         * check can run on live data.
         */
        public abstract void onCheckSpeakerPop(List<SpeakerInfo> speakerList);
        public abstract void onResume();
        public abstract void loadSpeakerData();
    }

    abstract class AbstractPresenter extends BasePresenter<AbstractView> {
        /**
         * The view must be non-null, since presenters call getView() without checks.
         */
        public AbstractPresenter(@NonNull AbstractView baseView) {
            super(baseView);
        }
        public abstract void init();
        @Override
        public abstract void loadData();
        public abstract void logout();
        public abstract void getSpeakerList();
    }
}
