/*
 * Supplies the search floor of the home-page list. createView inflates the floor layout,
 * createViewHolder wraps that view in a NormalSearchHolder that finds the NormalSearchView inside,
 * and bindView hands the row's SearchModel to that view. The list calls createView, then
 * createViewHolder on its result, then bindView for each item shown, so a holder passed to
 * bindView must come from this provider.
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
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.NormalSearchView;

/**
 * 搜索
 */
public class NormalSearchAdapterProvider implements ItemAdapterDelegate {

    /**
     * No fields are kept, so the provider holds no per-row state and one instance can serve every
     * search row.
     */
    public NormalSearchAdapterProvider(XYBaseActivityLikeFragment fragment) {
        Context context = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder normalHolder, ModelItem item, View view, int type) {
        // The cast throws ClassCastException for a holder made by another provider.
        bindSearchHolder((NormalSearchHolder) normalHolder, item, view, type);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        return createNormalSearchHolder(view);
    }

    public static class NormalSearchHolder extends BaseRecycleViewHolder {
        NormalSearchView searchView;

        public NormalSearchHolder(@NonNull View itemView) {
            super(itemView);
            // The floor layout must hold a NormalSearchView under this id. Another view type there
            // makes this cast throw, and a missing view leaves the field null for the later bind.
            searchView = (NormalSearchView) itemView.findViewById(R.id.customizeRecommendView);
        }
    }

    public void bindSearchHolder(NormalSearchHolder holder, ModelItem<SearchModel> item, View view, int type) {
        if (holder != null && item != null && item.getModel() != null) {
            SearchModel info = item.getModel();
            holder.searchView.setValue(info);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Its own floor layout (the custom-recommend one holds a CustomizeRecommendView under the same id), returned to
        // the list: a null item view fails in the RecyclerView.
        View view = inflater.inflate(R.layout.e2_normal_search_floor, parent, false);
        return view;
    }

    public NormalSearchHolder createNormalSearchHolder(View itemView) {
        return new NormalSearchHolder(itemView);
    }

}
