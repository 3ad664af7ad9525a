/*
 * Lists the products of one device type, chosen by root_position from the list passed at
 * construction, and shows a model name and a brand name per row. The list and the index are both
 * fixed at construction, so showing another type takes a new adapter.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;

import java.util.ArrayList;

public class SubListViewAdapter extends BaseAdapter {

    private LayoutInflater                        inflater;
    private Context                               context;
    private ArrayList<AllDeviceListBean.DeviceTypeBean> sub_items;
    private int                                   root_position;

    /**
     * The items list is held by reference and is not copied. root_position must be a valid index
     * into it, or the first getCount throws IndexOutOfBoundsException.
     */
    public SubListViewAdapter(Context context, ArrayList<AllDeviceListBean.DeviceTypeBean> items, int root_position) {
        this.context = context;
        inflater = LayoutInflater.from(context);
        sub_items = items;
        this.root_position = root_position;
    }

    @Override
    public int getCount() {
        // The row count is the size of the chosen type's product list. For example, a type at
        // root_position 2 with 5 products gives 5 rows.
        return sub_items.get(root_position).getProducts().size();
    }

    @Override
    public Object getItem(int position) {
        return sub_items.get(root_position).getProducts().get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Child views are looked up once per new row and cached in a holder stored in the view's
        // tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.orion_sdk_all_device_right_item, parent, false);
            holder.deviceNameTv = (TextView) convertView.findViewById(R.id.device_name);
            holder.deviceNameTypeTv = (TextView) convertView.findViewById(R.id.device_type_name);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // The model name goes into the device_name view and the brand name into the
        // device_type_name view.
        holder.deviceNameTv.setText(sub_items.get(root_position).getProducts().get(position).getModel_name());
        holder.deviceNameTypeTv.setText(sub_items.get(root_position).getProducts().get(position).getBrand_name());
        return convertView;
    }

    class ViewHolder {
        public TextView deviceNameTv;
        public TextView deviceNameTypeTv;
    }
}
