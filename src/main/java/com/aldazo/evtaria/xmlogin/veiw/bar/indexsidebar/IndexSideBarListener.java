/*
 * Letter listener for IndexSideBar. While a letter is touched, it shows the tag in the bar's hint
 * view and scrolls the bar's list view to the position returned by getPositionForTag. On release
 * it hides the hint and passes the release on to the bar's own listener. The hintView, listView
 * and listener are each skipped when null.
 */
package com.aldazo.evtaria.xmlogin.veiw.bar.indexsidebar;

import android.view.View;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class IndexSideBarListener implements IndexSideBar.OnLetterChangeListener {
    final IndexSideBar sideBar;

    IndexSideBarListener(IndexSideBar sideBar) {
        this.sideBar = sideBar;
    }

    @Override
    public void onLetterChanged(int index, String tag) {
        AppMethodBeat.i(31838);
        if (this.sideBar.hintView != null) {
            this.sideBar.hintView.setVisibility(View.VISIBLE);
            this.sideBar.hintView.setText(tag);
        }

        if (this.sideBar.listView != null) {
            this.sideBar.listView.setSelection(this.sideBar.getPositionForTag(tag));
        }
        AppMethodBeat.o(31838);
    }

    @Override
    public void onTouchReleased() {
        AppMethodBeat.i(31841);
        if (this.sideBar.hintView != null) {
            this.sideBar.hintView.setVisibility(View.GONE);
        }

        if (this.sideBar.listener != null) {
            this.sideBar.listener.onTouchReleased();
        }
        AppMethodBeat.o(31841);
    }
}
