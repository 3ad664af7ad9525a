/*
 * Lifecycle for one guide page: bound to view and presenter, built, loaded, refreshed, then
 * advanced or skipped.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import com.aldazo.evtaria.speakerclient.ui.newguide.mvp.GuidePresenter;
import com.aldazo.evtaria.speakerclient.ui.newguide.mvp.GuideView;

public interface GuidePageInterface {
    void init(GuideView view, GuidePresenter presenter);

    void initView();

    void loadData();

    void onDataChanged();

    void nextPage();

    void skipPage();
}
