/*
 * Implements BaseAdapter's count, item and id parts over a list that subclasses can swap, treating
 * a null list as empty; subclasses still supply getView.
 */
package com.sylador.ting.android.framework.smartdevice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.widget.BaseAdapter;

import java.util.List;

/** List adapter base: holds the context, an inflater and the rows. */
public abstract class AbstractAdapter<T> extends BaseAdapter {
    protected Context context;
    protected LayoutInflater layoutInflater;
    protected List<T> listData;

    public AbstractAdapter(Context context, List<T> listData) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
        this.listData = listData;
    }

    public List<T> getListData() {
        return listData;
    }

    /**
     * Replaces the reference only; the list view redraws after notifyDataSetChanged is called.
     */
    public void setListData(List<T> listData) {
        this.listData = listData;
    }

    @Override
    public int getCount() {
        return listData == null ? 0 : listData.size();
    }

    @Override
    public Object getItem(int position) {
        // A null list or an out-of-range position gives null instead of throwing.
        return listData == null || position < 0 || position >= listData.size() ? null : listData.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the position, so a row's id changes when rows are inserted or removed before
        // it.
        return position;
    }
}
