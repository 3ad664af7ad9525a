package com.evlavo.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * Mark the gripping and sliding state of the item.
 * </p>
 */
public interface OnItemStateChangedListener {

    /**
     * These are single states, one passed per onSelectedChanged call, and not direction bit flags.
     */
    int ACTION_STATE_IDLE = 0;
    int ACTION_STATE_SWIPE = 1;
    int ACTION_STATE_DRAG = 2;

    /**
     * Item's sliding state changed.
     *
     * @param viewHolder  {@link RecyclerView.ViewHolder}.
     * @param actionState {@link #ACTION_STATE_IDLE}，
     *                    {@link #ACTION_STATE_SWIPE}，{@link #ACTION_STATE_DRAG}.
     */
    void onSelectedChanged(RecyclerView.ViewHolder viewHolder, int actionState);
}
