/*
 * Supplies the ranking-list floor of the home-page list, in the same create-then-bind order as the
 * other providers. createView inflates the rank-list layout, createViewHolder finds the
 * RankListView in it, and bindRankListHolder forwards the row's FloorBean to that view. The
 * constructor stores the fragment and the application-wide context from SpeakerApp.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.RankListView;

public class RankListAdapterProvider implements ItemAdapterDelegate {

    private Context context;
    private XYBaseActivityLikeFragment fragment;

    public RankListAdapterProvider(XYBaseActivityLikeFragment fragment) {
        this.fragment = fragment;
        this.context = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder normalHolder, ModelItem item,
                               View view, int type) {
        // Casting fails with ClassCastException unless the holder was built by
        // createRankListHolder.
        bindRankListHolder((RankListViewHolder)normalHolder,item,view,type);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        return createRankListHolder(view);
    }

    public static class RankListViewHolder extends BaseRecycleViewHolder {
        private RankListView rankListView;

        public RankListViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated layout must contain a RankListView with this id; otherwise the field is
            // null and binding a non-null model throws.
            rankListView = itemView.findViewById(R.id.view_floor_rank_list);
        }
    }

    public void bindRankListHolder(RankListViewHolder holder,
                                   ModelItem<ContentFloorData.FloorBean> item,
                                   View view,
                                   int type){
        // Skipping on a null model leaves a recycled holder showing its earlier ranking.
        if (holder != null && item != null && item.getModel() != null) {
            ContentFloorData.FloorBean info = item.getModel();
            holder.rankListView.setValue(info);
        }
    }


    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup viewGroup) {
        // The layoutId argument plays no part; this provider always inflates its own layout.
        View view = inflater.inflate(R.layout.layout_provider_rank_list_view, viewGroup, false);
        return view;
    }

    public RankListViewHolder createRankListHolder(View itemView) {
        return new RankListViewHolder(itemView);
    }
}
