package com.evlavo.swipe;

import android.view.View;

/**
 * Item Click.
 */
public interface SwipeItemClickListener {
    /**
     * Item Click.
     *
     * @param itemView Contents view.
     * @param position position.
     */
    void onItemClick(View itemView, int position);
}
