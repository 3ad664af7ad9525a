package com.evlavo.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * <p>
 * Mark the direction that the Item slides and drags.
 * </p>
 */
public interface OnItemMovementListener {

    /**
     * Invalid direction.
     */
    int INVALID = 0;

    /**
     * Mark the direction as up.
     */
    int UP = 1;
    /**
     * Mark the direction as down.
     */
    int DOWN = 1 << 1;
    /**
     * Mark the direction as left.
     */
    int LEFT = 1 << 2;
    /**
     * Mark the direction as right.
     */
    int RIGHT = 1 << 3;

    /**
     * Mark drag Item's flags.
     *
     * @param recyclerView {@link RecyclerView}.
     * @param viewHolder   {@link RecyclerView.ViewHolder}.
     * @return flags.
     */
    int onDragFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);

    /**
     * Mark swipe Item's flags.
     *
     * @param recyclerView {@link RecyclerView}.
     * @param viewHolder   {@link RecyclerView.ViewHolder}.
     * @return flags.
     */
    int onSwipeFlags(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder);
}
