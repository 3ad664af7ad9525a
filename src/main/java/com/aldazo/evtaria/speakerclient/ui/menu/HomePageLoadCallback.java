/*
 * Receives the result of the home page menu request and applies it to ContentFragment. On success,
 * the tab list is replaced, loading is marked OK, the refresh spinner stops and a HomePageEvent is
 * posted on the default EventBus. On failure, the fragment shows its network error state and the
 * spinner stops.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

/**
 * Desc : 加载首页菜单
 */
class HomePageLoadCallback implements ResultCallback {
    final ContentFragment contentFragment;

    HomePageLoadCallback(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    public void onHomePageLoaded(@NonNull HomePageTabModel result) {
        AppMethodBeat.i(92124);
        // 更新首页
        contentFragment.setTabs(result.getData());
        contentFragment.onLoadCompleted(BaseFragment.LoadCompleteType.OK);
        contentFragment.refreshLayout.setRefreshing(false);

        EventBus.getDefault().post(new HomePageContentFragment.HomePageEvent());
        AppMethodBeat.o(92124);
    }

    @Override
    public void onSuccess(@NonNull Object result) {
        AppMethodBeat.i(92131);
        // The request must deliver a HomePageTabModel; the cast throws ClassCastException for any
        // other type.
        this.onHomePageLoaded((HomePageTabModel) result);
        AppMethodBeat.o(92131);
    }

    @Override
    public void onFail(String errorMsg) {
        AppMethodBeat.i(92129);
        // 更新菜单，失败显示异常状态
        contentFragment.onLoadCompleted(BaseFragment.LoadCompleteType.NETWOEKERROR);
        // The existing tabs are left as they were, and no HomePageEvent is posted on this path.
        contentFragment.refreshLayout.setRefreshing(false);
        AppMethodBeat.o(92129);
    }
}
