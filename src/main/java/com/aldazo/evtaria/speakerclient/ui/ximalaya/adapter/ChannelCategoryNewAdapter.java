/*
 * Backs a left-hand list of channel classes in which a single row, chosen by position, is drawn as
 * selected.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.sylador.ting.android.framework.smartdevice.adapter.HolderAdapter;

import java.util.List;

/**
 * 一键播放分类左侧列表
 */
public class ChannelCategoryNewAdapter extends HolderAdapter<OneKeyChannel> {
    /**
     * Position of the highlighted row. It starts at 0, so the first row is selected until setIndex
     * is called.
     */
    private int mIndex;

    @Override
    public void onClick(View v, OneKeyChannel listItem, int position, BaseViewHolder holder) {

    }

    public ChannelCategoryNewAdapter(Context context, List<OneKeyChannel> listData) {
        super(context, listData);
    }

    @Override
    public int getConvertViewId() {
        return R.layout.main_one_key_listen_category_item;
    }

    @Override
    public BaseViewHolder buildHolder(View convertView) {
        return new ViewHolder(convertView);
    }


    @Override
    public void bindViewDatas(BaseViewHolder holder, OneKeyChannel listItem, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        viewHolder.mCategoryName.setText(listItem.getClassName());

        // Both branches set the selected state because rows are recycled; without the else branch,
        // a reused view would keep an old highlight.
        if (mIndex == position) {
            viewHolder.mCategoryName.setSelected(true);
            viewHolder.tvIndicator.setSelected(true);

        } else {
            viewHolder.mCategoryName.setSelected(false);
            viewHolder.tvIndicator.setSelected(false);

        }
    }

    public class ViewHolder extends BaseViewHolder {

        private final TextView mCategoryName;
        private TextView tvIndicator;

        public ViewHolder(View convertView) {
            tvIndicator = (TextView) convertView.findViewById(R.id.main_tv_indicator);
            mCategoryName = (TextView) convertView.findViewById(R.id.main_tv_category_name);
        }

    }

    /**
     * Redraws the whole list so that the old row loses its highlight and the new row gains it.
     */
    public void setIndex(int mIndex) {
        this.mIndex = mIndex;
        notifyDataSetChanged();
    }

    /**
     * Linear search by class id that returns the first match. When no id matches it returns 0,
     * which looks the same as a match at the first row.
     */
    public int getIndex(OneKeyChannel channelCategory) {
        int index = 0;
        for (int i = 0; i < getListData().size(); i++) {
            if (channelCategory.getClassId() == getListData().get(i).getClassId()) {
                index = i;
                break;
            }
        }
        return index;
    }
}
