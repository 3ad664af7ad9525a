/*
 * Feeds ExpostItem records to a RecyclerView: it holds the current list, reports its size, returns
 * one item per position and builds an ExpostItemViewHolder for every row.
 */
package com.aldazo.evtaria.speakerclient.ui.expost.adapter;

import android.support.annotation.Nullable;
import android.view.ViewGroup;

import com.aldazo.evtaria.speakerclient.m.expost.ExpostItem;
import com.aldazo.evtaria.speakerclient.ui.base.BaseAdapter;
import com.aldazo.evtaria.speakerclient.ui.base.BaseViewHolder;
import com.aldazo.evtaria.speakerclient.ui.expost.mvp.ExpostContract;

import java.util.ArrayList;
import java.util.List;

public class ExpostAdapter extends BaseAdapter<ExpostContract.AbstractPresenter> {
    private List<ExpostItem> mData = new ArrayList<>();

    public ExpostAdapter(ExpostContract.AbstractPresenter presenter) {
        super(presenter);
    }

    @Nullable
    @Override
    protected Object getItem(int position) {
        // A position past the end yields null instead of an IndexOutOfBoundsException.
        return position >= mData.size() ? null : mData.get(position);
    }

    @Override
    protected BaseViewHolder<?, ExpostContract.AbstractPresenter> createVHolder(ViewGroup parent, int viewType) {
        return ExpostItemViewHolder.create(parent);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    /**
     * The list is kept by reference, not copied. It must not be null, because getItemCount and
     * getItem read it directly. notifyDataSetChanged then redraws every row.
     */
    public void setData(List<ExpostItem> items) {
        mData = items;
        notifyDataSetChanged();
    }
}
