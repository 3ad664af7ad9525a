/*
 * Three-step row contract for EmptyPlaceholder holders: inflate per view type, build the holder,
 * then bind an ItemWrapper into it.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public interface ItemViewDelegate<T extends EmptyPlaceholder, Model> {

    View createView(LayoutInflater inflater, int viewType, ViewGroup parent);

    T createViewHolder(View convertView);

    void bindView(T viewHolder, ItemWrapper<Model> itemWrapper, View convertView, int viewType);
}
