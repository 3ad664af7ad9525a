package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;

import java.util.List;

/** The list adapter base under the name (and row-binding method) some adapters use. */
public abstract class BaseAdapter<T> extends BaseListAdapter<T> {

    public BaseAdapter(Context context, List<T> items, int layoutId) {
        super(context, items, layoutId);
    }

    @Override
    public void bindView(ViewHolder viewHolder, T item, int position) {
        bindViewData(viewHolder, item, position);
    }

    public abstract void bindViewData(ViewHolder viewHolder, T item, int position);
}
