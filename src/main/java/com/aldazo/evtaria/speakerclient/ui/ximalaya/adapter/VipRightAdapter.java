/*
 * ArrayAdapter for a grid of VIP rights, each shown as an image and a title. The items live in its
 * own mGridList rather than in ArrayAdapter's storage, so getCount and getView read from that list
 * alone. getView inflates the layout only when no view is offered for reuse, and keeps the image
 * and text views in a ViewHolder stored as the view's tag. addData appends to the list without
 * notifying the adapter, so callers notify after adding.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class VipRightAdapter extends ArrayAdapter<VipRightAdapter.VipGridItem> {
    private int layoutResourcedId;

    /**
     * The constructor list is copied into this list, so later changes to the caller's list do not
     * reach the grid; passing a null list makes addAll throw NullPointerException.
     */
    private List<VipGridItem> mGridList = new ArrayList<>();

    private Context context;
    /**
     * 构造函数
     */
    public VipRightAdapter(@NonNull Context context,
                           @LayoutRes int resource, List<VipGridItem> list) {
        // No list goes to ArrayAdapter, which leaves its own storage empty and explains why
        // getCount is overridden.
        super(context, resource);

        mGridList.addAll(list);
        layoutResourcedId = resource;
        this.context = context;
    }

    @Override
    public int getCount() {
        return mGridList.size();
    }

    @Override
    @NonNull
    public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
        ViewHolder holder;

        // Inflation passes a null parent, and the holder is created only together with a new view.
        if (convertView == null) {
            convertView = View.inflate(context, layoutResourcedId, null);
            holder = new ViewHolder();
            holder.rightIV = convertView.findViewById(R.id.main_img_item);
            holder.rightTitle = convertView.findViewById(R.id.main_txt_item);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        // A null entry leaves a reused view showing whatever it held before.
        if (mGridList.get(position) != null) {
            // A null or empty title is shown as an empty string.
            holder.rightTitle.setText(TextUtils.isEmpty(mGridList.get(position).title)?"":mGridList.get(position).title);
            // Available rights use color_333333 and unavailable ones use color_999999.
            if (mGridList.get(position).available) {
                holder.rightTitle.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
            } else {
                holder.rightTitle.setTextColor(ContextCompat.getColor(context, R.color.color_999999));
            }
            // A positive resourceId takes precedence over imageUrl. When resourceId is 0 or less
            // and the URL is empty, the image is cleared for this row.
            if (mGridList.get(position).resourceId > 0) {
                holder.rightIV.setImageResource(mGridList.get(position).resourceId);
            } else {
                String url = mGridList.get(position).imageUrl;
                if (!TextUtils.isEmpty(url)) {
                    ImageLoader.loadImage(url, holder.rightIV);
                } else {
                    holder.rightIV.setImageDrawable(null);
                }
            }
        }
        return convertView;
    }

    public void addData(VipGridItem data) {
        mGridList.add(data);
    }

    private static class ViewHolder {
        ImageView rightIV;
        TextView rightTitle;
    }

    /**
     * The constructor takes imageUrl, title, resourceId and then available, an order that differs
     * from the field order.
     */
    public static class VipGridItem {
        public String imageUrl;  // 图片
        public int resourceId;
        public String title; // 标题
        public boolean available; // 是否可用
        public VipGridItem(String imageUrl,String title, int resourceId, boolean available) {
            this.imageUrl = imageUrl;
            this.title = title;
            this.resourceId = resourceId;
            this.available = available;
        }

    }

}
