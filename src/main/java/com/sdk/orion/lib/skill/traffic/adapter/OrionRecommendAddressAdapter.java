/*
 * Lists AMap input tips (Tip), each row showing the tip's name with its address beneath. The
 * address line is hidden when the address is empty. The adapter only binds views: it keeps no
 * selection state and sets no click listeners. Rows come from the list held by
 * AbstractNormalRecyclerViewAdapter.
 */
package com.sdk.orion.lib.skill.traffic.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.services.help.Tip;
import com.sdk.orion.lib.skill.traffic.R;
import com.sdk.orion.ui.baselibrary.base.AbstractNormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class OrionRecommendAddressAdapter extends AbstractNormalRecyclerViewAdapter {

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(45149);
        // Every row uses the same recommend-address layout, whatever the viewType.
        AddressViewHolder addressViewHolder = new AddressViewHolder(inflateItemView(R.layout.orion_sdk_traffic_recommend_address_item, parent));
        AppMethodBeat.o(45149);
        return addressViewHolder;
    }

    @Override
    protected void bindView(Object dataObject, RecyclerView.ViewHolder viewHolder, int position) {
        AppMethodBeat.i(45482);
        // The base class passes Object; this casts to Tip and forwards, so an element of any other
        // type throws ClassCastException.
        bindView((Tip) dataObject, viewHolder, position);
        AppMethodBeat.o(45482);
    }

    protected void bindView(final Tip poiItem, RecyclerView.ViewHolder holder, final int position) {
        AppMethodBeat.i(45476);
        final AddressViewHolder nearByViewHolder = (AddressViewHolder) holder;

        // The tip's name goes into the view with id tv_address.
        nearByViewHolder.mNameTv.setText(poiItem.getName());
        // A null or empty address collapses the second line with GONE; a recycled row gets its
        // visibility reset on each bind.
        if (!TextUtils.isEmpty(poiItem.getAddress())) {
            nearByViewHolder.mDescTv.setVisibility(View.VISIBLE);
            nearByViewHolder.mDescTv.setText(poiItem.getAddress());
        } else {
            nearByViewHolder.mDescTv.setVisibility(View.GONE);
        }
        AppMethodBeat.o(45476);
    }

    private class AddressViewHolder extends RecyclerView.ViewHolder {

        TextView mNameTv;
        TextView mDescTv;

        private AddressViewHolder(View view) {
            super(view);
            AppMethodBeat.i(45132);
            mNameTv = (TextView) view.findViewById(R.id.tv_address);
            mDescTv = (TextView) view.findViewById(R.id.tv_desc);
            AppMethodBeat.o(45132);
        }
    }

}
