/*
 * Enables GuideMusicPage's next button exactly when the adapter reports that enough items are
 * selected. Single taps are only logged.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.util.Log;

import com.aldazo.evtaria.speakerclient.ui.newguide.adapter.GuideRecyclerViewAdapter;

/**
 * 音乐选择
 */

class MusicSelectionListener implements GuideRecyclerViewAdapter.SelectionListener {
    final GuideMusicPage page;

    MusicSelectionListener(GuideMusicPage musicPage) {
        this.page = musicPage;
    }

    @Override
    public void onSelected(int pos) {
        Log.v("test_guide", "onSelected:" + pos);
    }

    @Override
    public void onSelectionChanged(boolean isEnough) {
        page.nextButton.setEnabled(isEnough);
    }
}
