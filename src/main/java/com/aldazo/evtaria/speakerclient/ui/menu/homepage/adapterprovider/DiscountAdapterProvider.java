/*
 * Binds a home page floor that shows a discount block. The row layout holds a DiscountView, and
 * bindView passes it the whole floor through setValue.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DiscountView;

public class DiscountAdapterProvider implements ItemAdapterDelegate<DiscountAdapterProvider.Holder, ContentFloorData.FloorBean> {

    @Override
    public Holder createViewHolder(View view) {
        return new Holder(view);
    }

    @Override
    public void bindView(Holder holder, ModelItem<ContentFloorData.FloorBean> model, View view, int position) {
        // A missing holder, item or floor leaves the view showing the value it last had.
        if (holder == null || model == null || model.getModel() == null) {
            return;
        }

        holder.discountView.setValue(model.getModel());

    }

    @Override
    public View createView(LayoutInflater inflater, int resourceLayout, ViewGroup root) {
        // The resourceLayout argument is ignored; the layout is fixed and not attached to root, so
        // the list attaches it itself.
        return inflater.inflate(R.layout.layout_provider_home_discount_view, root, false);
    }

    public static class Holder extends BaseRecycleViewHolder {
        DiscountView discountView;

        public Holder(@NonNull View itemView) {
            super(itemView);
            // Looked up once per holder, so each bind only calls setValue.
            discountView = itemView.findViewById(R.id.layout_floor);
        }
    }

}
