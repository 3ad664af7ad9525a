/*
 * Supplies the secondary-banner floor of the home-page list. createView inflates its layout and
 * createViewHolder finds the SecondaryBannerView. Binding passes the floor's name and subtitle as
 * the title, and its style object, read as a list, as the banner's content. bindView casts the
 * holder, so it must come from createSecondaryBannerHolder in this class.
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.SecondaryBannerView;

import java.util.List;

public class SecondaryBannerAdapterProvider implements ItemAdapterDelegate {

    /**
     * Keeps no fields, so instances carry no per-row state.
     */
    public SecondaryBannerAdapterProvider(XYBaseActivityLikeFragment fragment) {
        Context context = SpeakerApp.mAppInstance;
    }

    @Override
    public void bindView(BaseRecycleViewHolder normalHolder, ModelItem item,
                               View view, int type) {
        bindSecondaryBannerHolder((SecondaryBannerHolder) normalHolder, item, view, type);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        return createSecondaryBannerHolder(view);
    }

    public static class SecondaryBannerHolder extends BaseRecycleViewHolder {
        SecondaryBannerView secondaryBannerView;

        public SecondaryBannerHolder(@NonNull View itemView) {
            super(itemView);
            // The layout must hold a SecondaryBannerView under this id, or binding a valid floor
            // fails on a null field.
            secondaryBannerView = itemView.findViewById(R.id.secondaryBannerView);
        }
    }

    public void bindSecondaryBannerHolder(SecondaryBannerHolder holder, ModelItem<ContentFloorData.FloorBean> item,
                                          View view,
                                          int type) {
        // The style field is used only when it is a List. A floor whose style is null or any other
        // object binds nothing, so neither title nor content changes and a recycled holder keeps
        // the previous floor's banner.
        if (holder != null && item != null && item.getModel() != null && item.getModel() instanceof ContentFloorData.FloorBean
                && item.getModel().getStyle() != null && item.getModel().getStyle() instanceof List) {
            ContentFloorData.FloorBean info = item.getModel();
            List value = (List) info.getStyle();
            holder.secondaryBannerView.setTitle(info.getName(),info.getSubtitle());
            // The raw list goes to the view unchecked, so its elements are whatever the floor data
            // holds.
            holder.secondaryBannerView.setValue(value);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        View view = inflater.inflate(R.layout.secondary_banner_view_layout, parent, false);
        return view;
    }

    public SecondaryBannerHolder createSecondaryBannerHolder(View itemView) {
        return new SecondaryBannerHolder(itemView);
    }

}
