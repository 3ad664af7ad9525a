/*
 * Fills a list where each row shows a query example's name as a title, with its sample queries
 * stacked below it, one per line. Rows reuse their inflated views through a ViewHolder kept in the
 * view's tag. The row count follows whichever list setDataList last supplied.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

public class SmartHomeDeviceDetailQueryAdapter extends BaseAdapter {

    /**
     * Starts empty, so getCount returns 0 until setDataList is called.
     */
    private ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean> dataList = new ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean>();
    private Context context;

    public SmartHomeDeviceDetailQueryAdapter(Context context){
        this.context = context;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show up in getCount
     * and getView.
     */
    public void setDataList (ArrayList<SmartHomeDeviceDetailBean.QueryExmaplesBean> dataList){
        this.dataList = dataList;
    }


    @Override
    public int getCount() {
        return dataList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // Only a fresh row inflates the layout and looks up its two TextViews; a recycled row gets
        // them back from its tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.orion_sdk_smarthome_device_detail_querys, parent, false);
            holder.titleTextView = (TextView) convertView.findViewById(R.id.query_title);
            holder.queryTextView = (TextView) convertView.findViewById(R.id.query_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        SmartHomeDeviceDetailBean.QueryExmaplesBean queryExmaplesBean = dataList.get(position);

        holder.titleTextView.setText(queryExmaplesBean.getName());

        String queryText = "";
        ArrayList<String> dataQuerys = queryExmaplesBean.getQuerys();
        // Each query is wrapped in curly quotes with a space inside each quote, and every entry
        // except the last ends with a newline. For example, the list on, off gives “ on ”, a line
        // break, then “ off ”. An empty list leaves the text empty.
        for (int i = 0; i < dataQuerys.size(); i++) {
            if (i == (dataQuerys.size()-1)) {
                queryText = queryText + "\u201c " + dataQuerys.get(i) + " \u201d";
            } else {
                queryText = queryText + "\u201c " + dataQuerys.get(i) + " \u201d" + "\n";
            }
        }

        holder.queryTextView.setText(queryText);

        return convertView;
    }

    private class ViewHolder {
        private TextView titleTextView;
        private TextView queryTextView;
    }
}
