package com.evlavo.swipe.touch;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Drag and swipe callbacks. The result of onItemMove reports whether the move was consumed.
 */
public interface OnItemMoveListener {

    /**
     * When the ItemView move over another ItemView.
     *
     * @param srcHolder    ViewHolder.
     * @param targetHolder ViewHolder.
     * @return consumed.
     */
    boolean onItemMove(RecyclerView.ViewHolder srcHolder, RecyclerView.ViewHolder targetHolder);

    /**
     * When a ItemView has been swiped.
     *
     * @param holder ViewHolder.
     */
    void onItemDismiss(RecyclerView.ViewHolder holder);
}
