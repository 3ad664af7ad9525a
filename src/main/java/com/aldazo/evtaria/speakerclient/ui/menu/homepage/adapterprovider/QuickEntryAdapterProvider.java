/*
 * Supplies the quick-entry floor of the home-page list. createView inflates the quick-entry layout
 * whatever layoutId the caller passes, createViewHolder looks up the QuickEntryView in it, and
 * bindView passes the row's FloorBean to that view. A holder given to bindView must have come from
 * createViewHolder here, since bindView casts it to QuickEntryHolder.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.QuickEntryView;

/**
 * 快捷入口
 */
public class QuickEntryAdapterProvider implements ItemAdapterDelegate {

    public QuickEntryAdapterProvider(XYBaseActivityLikeFragment fragment) {
        Context context = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder normalHolder, ModelItem item, View view, int type) {
        bindQuickEntryHolder((QuickEntryHolder) normalHolder, item, view, type);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        return createQuickEntryHolder(view);
    }

    public static class QuickEntryHolder extends BaseRecycleViewHolder {
        QuickEntryView quickEntryView;

        public QuickEntryHolder(@NonNull View itemView) {
            super(itemView);
            quickEntryView = itemView.findViewById(R.id.quickEntryView);
        }
    }

    public void bindQuickEntryHolder(QuickEntryHolder holder, ModelItem<ContentFloorData.FloorBean> item, View view, int type) {
        // A null holder, item or model is skipped without resetting the view, so a recycled holder
        // goes on showing its previous floor.
        if (holder != null && item != null && item.getModel() != null) {
            ContentFloorData.FloorBean info = item.getModel();
            holder.quickEntryView.setValue(info);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches item views itself; the parent is
        // still passed so the root's layout attributes become layout params.
        View view = inflater.inflate(R.layout.quick_entry_view_layout, parent, false);
        return view;
    }

    public QuickEntryHolder createQuickEntryHolder(View itemView) {
        return new QuickEntryHolder(itemView);
    }

}
