/*
 * Lists age choices for an AdapterView, showing each as a text label styled to show whether the
 * item's click tag is set. Rows are recycled: each inflated row keeps a ViewHolder in its tag, so
 * later binds skip the layout inflation and view lookup.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.adapter;

import android.content.Context;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import androidx.annotation.RequiresApi;
import androidx.core.content.ContextCompat;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideChildAgeBean;

import java.util.ArrayList;

public class GuideAgeAdapter extends BaseAdapter {
    private Context context;
    /**
     * The constructor replaces this empty list with the caller's list, so the adapter reads that
     * list directly and shows the caller's changes once the view refreshes.
     */
    private ArrayList<GuideChildAgeBean> ages = new ArrayList<>();
    private LayoutInflater inflater;

    public GuideAgeAdapter(Context context, ArrayList<GuideChildAgeBean> ages) {
        this.ages = ages;
        this.context = context;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return ages.size();
    }

    @Override
    public Object getItem(int position) {
        return ages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes if the list is reordered.
        return position;
    }

    @RequiresApi(api = Build.VERSION_CODES.JELLY_BEAN)
    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;

        // Only a new row inflates the layout and finds the TextView; a recycled row gets its
        // holder back from the tag.
        if (view == null) {
            holder = new ViewHolder();
            view = inflater.inflate(R.layout.layout_guide_age_view, null);
            holder.ageText = (TextView) view.findViewById(R.id.btn_age);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        GuideChildAgeBean item = ages.get(position);
        holder.ageText.setText(item.getText());
        // Both branches set the background and the text color, because a recycled row may still
        // carry the other style from its previous item.
        if (item.getClickTag()) {
            holder.ageText.setBackgroundResource(R.drawable.shape_choose_age_on);
            holder.ageText.setTextColor(ContextCompat.getColor(context, R.color.white));
        } else {
            holder.ageText.setBackgroundResource(R.drawable.shape_choose_age);
            holder.ageText.setTextColor(ContextCompat.getColor(context, R.color.psts_indicator_color));
        }
        return view;
    }

    class ViewHolder {
        TextView ageText;
    }
}
