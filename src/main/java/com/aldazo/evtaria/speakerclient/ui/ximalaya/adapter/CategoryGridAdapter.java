/*
 * Fills each cell of a category grid with that category's name.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.opensdk.model.category.Category;

import java.util.List;

/**
 * 分类列表adapter
 */
public class CategoryGridAdapter extends BaseAdapter<Category> {
    private static final String TAG = CategoryGridAdapter.class.getName();

    public CategoryGridAdapter(Context mContext, List<Category> mListData, int mLayoutResId) {
        super(mContext, mListData, mLayoutResId);
    }

    @Override
    public void bindViewData(ViewHolder holder, Category item, int position) {
        // Only the name view is bound; the position is not used.
        holder.setText(R.id.tv_name, item.getCategoryName());

    }
}
