/*
 * Generic list adapter that builds or reuses each row through ViewHolder.getView and leaves
 * binding to bindViewData. Rows that a subclass registers with setClickListener send taps to
 * onClick. onClick reads the position, data and holder back from the view tags and passes them to
 * onItemViewClick. setClickListener must run during binding before onClick can work for that view.
 */
package com.sylador.ting.android.framework.smartdevice.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.sylador.ting.android.framework.R;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

import java.util.List;

public abstract class DeviceBaseAdapter<T> extends BaseAdapter<T> implements View.OnClickListener {

    public DeviceBaseAdapter(Context ctx, List<T> list, int layoutResId) {
        super(ctx, list, layoutResId);
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder viewHolder = ViewHolder.getView(convertView, mLayoutResId, mContext);
        T bindData = getItem(position);
        bindViewData(viewHolder, bindData, position);
        return viewHolder.getContertView();
    }

    public abstract void bindViewData(ViewHolder viewHolder, T bindData, int position);

    @Override
    public void onClick(View v) {
        // The tags come from setClickListener; if the position tag is missing, unboxing the null
        // Integer throws NullPointerException.
        int position = (int) v.getTag(R.id.smartdevice_view_holder_position);
        T data = (T) v.getTag(R.id.smartdevice_view_holder_data);
        ViewHolder holder = (ViewHolder) v.getTag(R.id.smartdevice_view_holder);
        onItemViewClick(v, data, position, holder);
    }

    /**
     * Empty by default; subclasses override to handle row taps.
     */
    protected void onItemViewClick(View convertView, T data, int position, ViewHolder holder) {

    }

    /**
     * The adapter itself is the listener, and the tags carry the row's state so one listener can
     * serve every row.
     */
    public void setClickListener(View convertView, final T data, final int position, final ViewHolder holder) {
        convertView.setOnClickListener(this);
        convertView.setTag(R.id.smartdevice_view_holder_position, new Integer(position));
        convertView.setTag(R.id.smartdevice_view_holder_data, data);
        convertView.setTag(R.id.smartdevice_view_holder, holder);
        AutoTraceHelper.bindTraceData(convertView, "");
    }
}
