/*
 * Lists address tips, each showing the tip name and, below it, the tip address. The address line
 * is hidden when the address is empty. The adapter keeps no selection or click state.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.traffic;

import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.amap.api.services.help.Tip;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.base.NormalRecyclerViewAdapter;

public class RecommendAddressAdapter extends NormalRecyclerViewAdapter<Tip> {


    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new AddressViewHolder(inflateItemView(R.layout.traffic_recommend_address_item, parent));
    }

    @Override
    protected void bindView(Tip data, RecyclerView.ViewHolder holder, int position) {
        AddressViewHolder addressViewHolder = (AddressViewHolder) holder;
        addressViewHolder.mNameTv.setText(data.getName());
        // Visibility is set in both branches so that a reused holder does not keep the address
        // text of an earlier tip.
        if (!TextUtils.isEmpty(data.getAddress())) {
            addressViewHolder.mDescTv.setVisibility(View.VISIBLE);
            addressViewHolder.mDescTv.setText(data.getAddress());
        } else {
            addressViewHolder.mDescTv.setVisibility(View.GONE);
        }
    }

    /**
     * Reuses the same view ids as the nearby-POI row (`tv_address`, `tv_desc`), but inflates its
     * own layout.
     */
    private class AddressViewHolder extends RecyclerView.ViewHolder {
        TextView mNameTv;
        TextView mDescTv;

        private AddressViewHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.tv_address);
            mDescTv = itemView.findViewById(R.id.tv_desc);
        }
    }
}
