/*
 * Relays change events from the inner adapter to HeaderAndFooterWrapper, shifting every position
 * by the current header count so that wrapper positions line up with inner ones; a full change
 * becomes a full refresh.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import androidx.recyclerview.widget.RecyclerView;

class HeaderObserver extends RecyclerView.AdapterDataObserver {

    final HeaderAndFooterWrapper wrapper;

    HeaderObserver(HeaderAndFooterWrapper wrapper) {
        this.wrapper = wrapper;
    }

    @Override
    public void onChanged() {
        super.onChanged();
        wrapper.notifyDataSetChanged();
    }

    @Override
    public void onItemRangeChanged(int positionStart, int itemCount) {
        super.onItemRangeChanged(positionStart, itemCount);
        // With 2 headers, an inner change at position 0 is reported at wrapper position 2; the
        // header count is read again on every event.
        wrapper.notifyItemRangeChanged(positionStart + wrapper.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeInserted(int positionStart, int itemCount) {
        super.onItemRangeInserted(positionStart, itemCount);
        wrapper.notifyItemRangeInserted(positionStart + wrapper.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeRemoved(int positionStart, int itemCount) {
        super.onItemRangeRemoved(positionStart, itemCount);
        wrapper.notifyItemRangeRemoved(positionStart + wrapper.getHeadersCount(), itemCount);
    }

    @Override
    public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
        super.onItemRangeMoved(fromPosition, toPosition, itemCount);
        int headers = wrapper.getHeadersCount();
        wrapper.notifyItemMoved(fromPosition + headers, toPosition + headers);
    }
}
