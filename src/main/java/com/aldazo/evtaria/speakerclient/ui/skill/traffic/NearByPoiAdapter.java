/*
 * Shows a list of POI items in which exactly one row is marked as selected by a check image. Each
 * row shows the POI title and, if present, its snippet. The selection is held in two fields: the
 * selected index and the marker view of that row. A click hides the old marker and shows the new
 * one directly, with no rebind. `setList` resets the selection to the first row, and
 * `getSelectedData` reads the item at the selected index.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.services.core.PoiItem;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.base.NormalRecyclerViewAdapter;

import java.util.List;

public class NearByPoiAdapter extends NormalRecyclerViewAdapter<PoiItem> {
    /**
     * Index of the selected row. It starts at 0, and `setList` resets it to 0, so the first item
     * is selected by default.
     */
    private int mSelectedPosition;
    /**
     * Marker view of the selected row, captured during binding so that a later click can hide it
     * without rebinding that row.
     */
    private ImageView mSelectedIv;

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new NearByViewHolder(inflateItemView(R.layout.traffic_address_item, parent));
    }

    @Override
    protected void bindView(PoiItem data, RecyclerView.ViewHolder holder, int position) {
        NearByViewHolder nearByViewHolder = (NearByViewHolder) holder;
        nearByViewHolder.mAddressTv.setText(data.getTitle());
        // Both branches set visibility because holders are reused: an empty snippet must hide a
        // description left over from an earlier item.
        if (!TextUtils.isEmpty(data.getSnippet())) {
            nearByViewHolder.mDescTv.setVisibility(View.VISIBLE);
            nearByViewHolder.mDescTv.setText(data.getSnippet());
        } else {
            nearByViewHolder.mDescTv.setVisibility(View.GONE);
        }
        // Captures the marker when the selected row binds, so the first click on another row can
        // hide it.
        if (mSelectedPosition == position) {
            mSelectedIv = nearByViewHolder.mSelectedIv;
        }
        nearByViewHolder.mSelectedIv.setVisibility(mSelectedPosition == position ? View.VISIBLE : View.GONE);
        // The listener captures the position this row was bound with, and a click on the row that
        // is already selected does nothing.
        nearByViewHolder.itemView.setOnClickListener(v -> {
            if (mSelectedPosition != position) {
                if (mSelectedIv != null) {
                    mSelectedIv.setVisibility(View.GONE);
                }
                mSelectedIv = nearByViewHolder.mSelectedIv;
                nearByViewHolder.mSelectedIv.setVisibility(View.VISIBLE);
                mSelectedPosition = position;
            }
        });
    }

    @Override
    public void setList(List<PoiItem> list) {
        items = list;
        // Selection falls back to the first row whenever the list is replaced.
        mSelectedPosition = 0;
        notifyDataSetChanged();
    }

    public PoiItem getSelectedData() {
        // Returns null for a null or empty list, or for an index past the end; for example, index
        // 0 on an empty list gives null.
        return items != null && !items.isEmpty() && mSelectedPosition < items.size() ? items.get(mSelectedPosition) : null;
    }

    class NearByViewHolder extends RecyclerView.ViewHolder {
        TextView mAddressTv;
        TextView mDescTv;
        ImageView mSelectedIv;

        private NearByViewHolder(View itemView) {
            super(itemView);
            mAddressTv = itemView.findViewById(R.id.tv_address);
            mDescTv = itemView.findViewById(R.id.tv_desc);
            mSelectedIv = itemView.findViewById(R.id.iv_selected);
        }
    }
}
