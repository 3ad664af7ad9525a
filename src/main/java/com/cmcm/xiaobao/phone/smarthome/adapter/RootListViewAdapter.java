/*
 * Supplies the rows of a device-type list, each showing a type name and an icon, and draws one row
 * as selected. Call setItems before the list first asks for rows, because items starts out null.
 * The selection is kept only as a position index. Rows already drawn keep their look until the
 * list binds them again.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.cmcm.xiaobao.phone.smarthome.R;
import com.cmcm.xiaobao.phone.smarthome.bean.DeviceUiTypeBean;

import java.util.ArrayList;

public class RootListViewAdapter extends BaseAdapter {
    private        ArrayList<DeviceUiTypeBean> items;
    private        Context                     context;
    private        LayoutInflater              inflater;
    /**
     * -1 marks that no row is selected, since list positions start at 0.
     */
    private        int                         selectedPosition = -1;

    public RootListViewAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Only stores the index and starts no redraw. Rows change their look the next time getView
     * binds them.
     */
    public void setSelectedPosition(int position) {
        selectedPosition = position;

    }

    public void setItems(ArrayList<DeviceUiTypeBean> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        // Throws NullPointerException if setItems has not been called yet.
        return items.size();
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
        ViewHolder holder;
        // Inflates the row and looks up its child views once. The holder is stored in the view's
        // tag so that recycled rows skip the lookups.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = inflater.inflate(R.layout.orion_sdk_all_device_left_item, parent, false);
            holder.deviceTypeName = (TextView) convertView.findViewById(R.id.device_type_name);
            holder.item_layout = (RelativeLayout) convertView.findViewById(R.id.root_item);
            holder.leftView = convertView.findViewById(R.id.left_blue_line);
            holder.iconImageView = (ImageView) convertView.findViewById(R.id.device_icon);
            holder.bottomView = convertView.findViewById(R.id.color_bottom_line);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // Both branches set the same properties (left line, bottom line, text colour, icon and
        // background) because a recycled view keeps the previous row's look. For example, a view
        // that was drawn selected and is reused for an unselected row must hide its left line
        // again.
        if (selectedPosition == position) {
            holder.leftView.setVisibility(View.VISIBLE);
            holder.deviceTypeName.setTextColor(context.getResources().getColor(R.color.sh_sdk_color_4f94ff));
            // Loads the selected-state icon with no error fallback. The unselected branch below
            // falls back to a default drawable when loading fails.
            Glide.with(context).load(items.get(position).getType_logo_select()).fitCenter().into(holder.iconImageView);
            holder.bottomView.setVisibility(View.GONE);
            holder.item_layout.setBackgroundColor(Color.WHITE);
        } else {
            holder.leftView.setVisibility(View.GONE);
            Glide.with(context).load(items.get(position).getType_logo()).fitCenter().error(R.drawable
                    .orion_sdk_ic_smart_home_default).into(holder.iconImageView);
            holder.item_layout.setBackgroundColor(context.getResources().getColor(R.color.sh_sdk_color_F4F4F5));
            holder.bottomView.setVisibility(View.VISIBLE);
            holder.deviceTypeName.setTextColor(context.getResources().getColor(R.color.sh_sdk_color_999999));
        }
        // Sets the name outside the branches because both states show the same text.
        holder.deviceTypeName.setText(items.get(position).getType_name());
        return convertView;
    }

    class ViewHolder {
        public TextView       deviceTypeName;
        View                  bottomView;
        RelativeLayout        item_layout;
        View                  leftView;
        ImageView             iconImageView;
    }

}
