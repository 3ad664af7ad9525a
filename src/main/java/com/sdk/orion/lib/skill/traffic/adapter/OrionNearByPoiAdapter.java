/*
 * Shows a list of AMap PoiItem results with a single-choice check mark. setList replaces the data
 * and moves the selection back to the first row. Binding fills in the title and snippet and shows
 * the check icon only on the selected row, and a row click moves the check. getSelectedData
 * returns the chosen item, or null. Selection state lives in two fields: mSelectedPosition and the
 * icon of the checked row. A click toggles the icons directly instead of rebinding the whole list.
 */
package com.sdk.orion.lib.skill.traffic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.core.PoiItem;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * 周边地址列表adapter
 *
 */
public class OrionNearByPoiAdapter extends AbstractNormalRecyclerViewAdapter {

    /**
     * Index into mList of the chosen row. It starts at 0 and setList resets it to 0, so the first
     * item is selected by default.
     */
    private int mSelectedPosition;
    /**
     * Check icon of the row currently shown as selected. It is captured during bind and click so
     * that the next click can hide it.
     */
    private ImageView mSelectedIv;

    public PoiItem getSelectedData() {
        AppMethodBeat.i(45068);
        if (mList == null || mList.isEmpty()) {
            AppMethodBeat.o(45068);
            return null;
        }
        // Guards an index past the end of the list. For example, index 3 in a 3-item list gives
        // null instead of an IndexOutOfBoundsException.
        if (mSelectedPosition >= mList.size()) {
            AppMethodBeat.o(45068);
            return null;
        }
        // Unchecked cast: this assumes every element of mList is a PoiItem.
        PoiItem poiItem = ((List<PoiItem>) mList).get(mSelectedPosition);
        AppMethodBeat.o(45068);
        return poiItem;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(45051);
        NearByViewHolder nearByViewHolder = new NearByViewHolder(inflateItemView(R.layout.orion_sdk_traffic_address_item, parent));
        AppMethodBeat.o(45051);
        return nearByViewHolder;
    }

    @Override
    public void setList(List mList) {
        AppMethodBeat.i(45063);
        this.mList = mList;
        // The selection is reset before notifying, so the rebind that follows marks row 0.
        mSelectedPosition = 0;
        notifyDataSetChanged();
        AppMethodBeat.o(45063);
    }

    @Override
    protected void bindView(Object dataObject, RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(45071);
        // The base adapter passes Object; this casts and forwards to the typed overload, so any
        // non-PoiItem element throws ClassCastException.
        bindView((PoiItem) dataObject, viewHolder, position);
        AppMethodBeat.o(45071);
    }

    protected void bindView(final PoiItem poiItem, RecyclerView.ViewHolder holder, final int position) {
        AppMethodBeat.i(45059);
        final NearByViewHolder nearByViewHolder = (NearByViewHolder) holder;

        nearByViewHolder.mAddressTv.setText(poiItem.getTitle());
        // An empty or null snippet collapses its line with GONE, leaving only the title.
        if (!TextUtils.isEmpty(poiItem.getSnippet())) {
            nearByViewHolder.mDescTv.setVisibility(View.VISIBLE);
            nearByViewHolder.mDescTv.setText(poiItem.getSnippet());
        } else {
            nearByViewHolder.mDescTv.setVisibility(View.GONE);
        }

        // The selected row's icon is remembered while binding, so that a later click on another
        // row can hide it.
        if (mSelectedPosition == position) {
            mSelectedIv = nearByViewHolder.mSelectedIv;
        }
        // Visibility is set on every bind, both ways, because reused holders would otherwise keep
        // the previous row's check state.
        nearByViewHolder.mSelectedIv.setVisibility(mSelectedPosition != position ? View.GONE : View.VISIBLE);

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AppMethodBeat.i(45015);
                // A click on the already selected row does nothing. Otherwise the old icon is
                // hidden, this one is shown and the position is recorded. For example, with row 0
                // selected, a click on row 2 hides row 0's icon, shows row 2's icon and sets
                // mSelectedPosition to 2. The position is the final value captured at bind time.
                if (mSelectedPosition != position) {
                    if (mSelectedIv != null) {
                        mSelectedIv.setVisibility(View.GONE);
                    }
                    mSelectedIv = nearByViewHolder.mSelectedIv;
                    nearByViewHolder.mSelectedIv.setVisibility(View.VISIBLE);
                    mSelectedPosition = position;
                }
                AppMethodBeat.o(45015);
            }
        });
        AppMethodBeat.o(45059);
    }

    private class NearByViewHolder extends RecyclerView.ViewHolder {

        TextView mAddressTv;
        TextView mDescTv;
        ImageView mSelectedIv;

        private NearByViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(45037);
            mAddressTv = (TextView) itemView.findViewById(R.id.tv_address);
            mDescTv = (TextView) itemView.findViewById(R.id.tv_desc);
            mSelectedIv = (ImageView) itemView.findViewById(R.id.iv_selected);
            AppMethodBeat.o(45037);
        }
    }
}
