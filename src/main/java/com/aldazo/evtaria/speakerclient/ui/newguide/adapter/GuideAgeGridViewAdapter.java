/*
 * Supplies the cells of the child-age choice grid: each GuideChildAgeBean in the list becomes one
 * TextView cell that shows the bean's text and is styled as chosen or not chosen by its click tag.
 * The constructor keeps the caller's list itself, not a copy, so changes to that list or its beans
 * show on the next notifyDataSetChanged.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.adapter;

import android.content.Context;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideChildAgeBean;

import java.util.ArrayList;

public class GuideAgeGridViewAdapter extends BaseAdapter {
    /**
     * The empty list is only an initial value; the constructor replaces it with the caller's list.
     */
    private ArrayList<GuideChildAgeBean> mNameList = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public GuideAgeGridViewAdapter(Context context, ArrayList<GuideChildAgeBean> ageTypeList) {
        mNameList = ageTypeList;
        mContext = context;
        mInflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mNameList.size();
    }

    @Override
    public Object getItem(int position) {
        return mNameList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so ids are not stable if the list is reordered.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View convertView, ViewGroup viewGroup) {
        // Holder pattern: a recycled view carries its holder in its tag, so findViewById runs only
        // when a new cell is inflated.
        ViewHolder viewHolder = null;
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.layout_guide_age_view, null);
            viewHolder.btnAge = (TextView) convertView.findViewById(R.id.btn_age);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GuideChildAgeBean bean = mNameList.get(position);
        viewHolder.btnAge.setText(bean.getText());
        // Both branches set both background and text colour, because a recycled cell may still
        // carry the other state's style.
        if (bean.getClickTag()) {
            viewHolder.btnAge.setBackgroundResource(R.drawable.shape_choose_age_on);
            viewHolder.btnAge.setTextColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            viewHolder.btnAge.setBackgroundResource(R.drawable.shape_choose_age);
            viewHolder.btnAge.setTextColor(ContextCompat.getColor(mContext, R.color.psts_indicator_color));

        }
        return convertView;
    }

    class ViewHolder {
        TextView btnAge;
    }
}
