/*
 * Shows or hides the fragment's default-recommend subtitle as a RecyclerView scrolls, using the
 * fragment's layout manager. It does nothing until subTitleScrollEnabled is set. When a
 * RelativeLayout row is first visible, its position is stored in fragment.lastPosition, a field
 * SubTitleScrollListener also writes.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RecyclerScrollListener extends RecyclerView.OnScrollListener {
    final HomePageContentFragment fragment;

    RecyclerScrollListener(HomePageContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        AppMethodBeat.i(95377);
        super.onScrolled(recyclerView, dx, dy);
        if (!fragment.subTitleScrollEnabled) {
            AppMethodBeat.o(95377);
            return;
        }
        int firstVisibleItemPosition = fragment.layoutManager.findFirstVisibleItemPosition();
        View childView = fragment.layoutManager.findViewByPosition(firstVisibleItemPosition);
        if (childView != null && childView instanceof RelativeLayout) {
            fragment.lastPosition = firstVisibleItemPosition;
        }
        boolean isButtonVisible = true;
        // The flag starts true, so the subtitle shows exactly when the first visible position is
        // at or past lastPosition. Example: with lastPosition 4, scrolling back to 3 hides it.
        isButtonVisible = isButtonVisible && firstVisibleItemPosition >= fragment.lastPosition;
        fragment.mDefaultRecommendViewSubTitle.setVisibility(isButtonVisible ? View.VISIBLE : View.GONE);
        AppMethodBeat.o(95377);
    }
}
