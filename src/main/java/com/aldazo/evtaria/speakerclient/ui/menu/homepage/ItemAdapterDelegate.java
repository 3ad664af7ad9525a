/*
 * Row contract per view type: inflate a view, wrap it in a holder of type T, then bind a ModelItem
 * into that holder.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemAdapterDelegate<T extends BaseRecycleViewHolder, Model> {
    View createView(LayoutInflater layoutInflater, int viewType, ViewGroup parent);

     T createViewHolder(View view);

    void bindView(T viewHolder, ModelItem<Model> itemWrapper, View view, int viewType);
}
