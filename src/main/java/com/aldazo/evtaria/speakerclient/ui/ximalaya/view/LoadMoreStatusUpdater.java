/*
 * Runnable that shows one load state in a LoadMoreListView footer by switching between the
 * progress view and the footer text. The status is fixed when the task is built. Status 3 shows
 * progress alone, while 1, 2 and 4 each put a message in place of progress.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class LoadMoreStatusUpdater implements Runnable {
    final LoadMoreListView listView;
    final int status;

    LoadMoreStatusUpdater(LoadMoreListView view, int status) {
        this.listView = view;
        this.status = status;
    }

    @Override
    public void run() {
        AppMethodBeat.i(123364);
        // Shows the footer hint for the given load state; unknown states hide the footer.
        switch (this.status) {
            case 1:
                // INVISIBLE, not GONE, so the footer keeps its space while progress
                // and text swap.
                this.listView.progressView.setVisibility(View.INVISIBLE);
                this.listView.footerText.setVisibility(View.VISIBLE);
                this.listView.footerText.setText("网络出错");
                break;
            case 2:
                this.listView.progressView.setVisibility(View.INVISIBLE);
                this.listView.footerText.setVisibility(View.VISIBLE);
                this.listView.footerText.setText("没有获得数据");
                break;
            case 3:
                // Case 3 hides the text but leaves the previous message in it.
                this.listView.progressView.setVisibility(View.VISIBLE);
                this.listView.footerText.setVisibility(View.INVISIBLE);
                break;
            case 4:
                this.listView.progressView.setVisibility(View.INVISIBLE);
                this.listView.footerText.setVisibility(View.VISIBLE);
                this.listView.footerText.setText("没有更多数据");
                break;
            default:
                // The numbered cases change only the progress view and the text, never the
                // visibility of footerView itself.
                this.listView.footerView.setVisibility(View.INVISIBLE);
                break;
        }
        AppMethodBeat.o(123364);
    }
}
