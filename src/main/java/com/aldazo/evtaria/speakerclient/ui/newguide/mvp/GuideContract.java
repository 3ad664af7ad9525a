/*
 * MVP contract for the guide. The presenter must expose the music, FM and child sections of the
 * beginner info list. The view must support setup against NewGuideActivity, refreshing when data
 * or VIP data change, resume, moving to a given PageId, and leaving for home.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.mvp;

import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.base.BasePresenter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseView;
import com.aldazo.evtaria.speakerclient.ui.newguide.NewGuideActivity;
import com.aldazo.evtaria.speakerclient.ui.newguide.page.PageId;
import com.sdk.orion.bean.BeginnerInfoListBean;

public interface GuideContract {

    /**
     * Each section getter may return null when no beginner info list has been cached.
     */
    abstract class AbstractPresenter extends BasePresenter<AbstractView> {

        public AbstractPresenter(@NonNull AbstractView baseView) {
            super(baseView);
        }

        public abstract BeginnerInfoListBean.MusicBean getMusicBean();

        public abstract BeginnerInfoListBean.FmBean getFmBean();

        public abstract BeginnerInfoListBean.ChildBean getChildBean();

    }

    abstract class AbstractView extends BaseView<AbstractPresenter> {

        public abstract void initView(NewGuideActivity activity);
        public abstract void onDataChanged();
        public abstract void onVipDataChanged();
        public abstract void onResume();
        public abstract void nextPage(PageId pageId);
        public abstract void gotoHome();

    }

}
