/*
 * Extends RecyclerView so that it asks a listener for more content once a downward scroll settles
 * with the last item fully in view. onScrolled records the direction of the most recent scroll
 * step. onScrollStateChanged reads that flag when the scroll goes idle.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class HomePageRecycleView extends RecyclerView {
    private OnLoadMoreListener loadMoreListener;
    /**
     * Written by onScrolled and read by onScrollStateChanged; it reflects only the last scroll
     * step before the view settled.
     */
    private boolean isScrollingDown = false;

    public interface OnLoadMoreListener {
        void onLoadMore();
    }

    public HomePageRecycleView(@NonNull Context context) {
        super(context);
    }

    public HomePageRecycleView(@NonNull Context context, @Nullable AttributeSet attribute) {
        super(context, attribute);
    }

    public HomePageRecycleView(@NonNull Context context, @Nullable AttributeSet attribute, int defStyleAttr) {
        super(context, attribute, defStyleAttr);
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void onScrollStateChanged(int state) {
        AppMethodBeat.i(95628);
        super.onScrollStateChanged(state);
        // Assumes a LinearLayoutManager has been set; any other manager fails this cast, and a
        // missing one leaves layoutManager null.
        LinearLayoutManager layoutManager = (LinearLayoutManager) getLayoutManager();
        // This fires only once scrolling stops, with the last item
        // fully visible and the last step moving down. An empty list also matches, since both
        // sides are -1.
        if (state == SCROLL_STATE_IDLE && layoutManager.findLastCompletelyVisibleItemPosition() == layoutManager.getItemCount() - 1 && this.isScrollingDown) {
            OnLoadMoreListener onLoadMoreListener = this.loadMoreListener;
            // Without a listener, reaching the end does nothing.
            if (onLoadMoreListener != null) {
                onLoadMoreListener.onLoadMore();
            }
        }
        AppMethodBeat.o(95628);
    }

    @Override // androidx.recyclerview.widget.RecyclerView
    public void onScrolled(int dx, int dy) {
        AppMethodBeat.i(95632);
        super.onScrolled(dx, dy);
        // A positive dy means the content moved toward its end, so a final upward step before idle
        // clears the flag and suppresses load-more.
        this.isScrollingDown = dy > 0;
        AppMethodBeat.o(95632);
    }

    /**
     * Only one listener is held; a new call replaces it and null turns load-more off.
     */
    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        this.loadMoreListener = listener;
    }
}
