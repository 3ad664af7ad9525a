/*
 * Enables GuideMusicSingerPage's next button exactly when the adapter reports that enough singers
 * are selected. Single taps are ignored.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import com.aldazo.evtaria.speakerclient.ui.newguide.adapter.GuideRecyclerViewAdapter;

/**
 * 音乐选择
 */

class SingerSelectionListener implements GuideRecyclerViewAdapter.SelectionListener {
    final GuideMusicSingerPage page;

    SingerSelectionListener(GuideMusicSingerPage musicPage) {
        this.page = musicPage;
    }

    @Override
    public void onSelected(int pos) {

    }

    @Override
    public void onSelectionChanged(boolean isEnough) {
        page.nextButton.setEnabled(isEnough);
    }

}
