/*
 * Supplies shipment items to a list. It keeps the current list, reports that list's size as the
 * item count, hands items out by position, and creates the same row holder for every view type.
 * The presenter is passed straight through to the base adapter.
 */
package com.sdk.orion.lib.expost.adapter;

import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.expost.OrionExpostItem;
import com.sdk.orion.lib.expost.mvp.OrionExpostContract;
import com.sdk.orion.ui.baselibrary.base.BaseAdapter;
import com.sdk.orion.ui.baselibrary.base.BaseViewHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class OrionExpostAdapter extends BaseAdapter<OrionExpostContract.AbstractExpostPresenter> {
    private List<OrionExpostItem> mDataList;

    public OrionExpostAdapter(OrionExpostContract.AbstractExpostPresenter abstractPresenter) {
        super(abstractPresenter);
        AppMethodBeat.i(68436);
        mDataList = new ArrayList<>();
        AppMethodBeat.o(68436);
    }

    @Nullable
    @Override
    protected Object getItem(int position) {
        AppMethodBeat.i(68438);
        // A position at or past the end yields null, e.g. size 3 and position 3, and the holder's
        // bind skips null. A negative position still throws from get.
        if (position >= mDataList.size()) {
            AppMethodBeat.o(68438);
            return null;
        }
        Object item = mDataList.get(position);
        AppMethodBeat.o(68438);
        return item;
    }

    @Override
    protected BaseViewHolder<?, OrionExpostContract.AbstractExpostPresenter> createVHolder(ViewGroup parent, int type) {
        AppMethodBeat.i(68441);
        BaseViewHolder<?, OrionExpostContract.AbstractExpostPresenter> holder = OrionExpostItemViewHolder.create(parent);
        AppMethodBeat.o(68441);
        return holder;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(68442);
        int size = mDataList.size();
        AppMethodBeat.o(68442);
        return size;
    }

    public void setData(List<OrionExpostItem> dataList) {
        AppMethodBeat.i(68445);
        // Keeps the caller's list itself, not a copy, then redraws all rows. The list must not be
        // null, since its size is read on every count.
        mDataList = dataList;
        notifyDataSetChanged();
        AppMethodBeat.o(68445);
    }
}
