/*
 * Tells RecyclerView's DiffUtil how two snapshots of speaker history differ. It holds the old and
 * new lists and answers DiffUtil's questions by position. The size methods replace a null list
 * with an empty one, and DiffUtil asks for both sizes before it compares any items. Items are
 * matched by historyId, and matched items are compared by their own equals.
 */
package com.sdk.orion.lib.history.adapter;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DiffUtil;

import com.sdk.orion.bean.SpeakerHistory;

import java.util.ArrayList;
import java.util.List;

public class HistoryAdapterDiffcallback extends DiffUtil.Callback {

    private List<SpeakerHistory.History> mOldDatas;
    private List<SpeakerHistory.History> mNewDatas;

    public HistoryAdapterDiffcallback(List<SpeakerHistory.History> oldDatas, List<SpeakerHistory.History> newDatas) {
        this.mOldDatas = oldDatas;
        this.mNewDatas = newDatas;
    }

    @Override
    public int getOldListSize() {
        if (mOldDatas == null) {
            mOldDatas = new ArrayList<>();
        }
        return mOldDatas.size();
    }

    @Override
    public int getNewListSize() {
        if (mNewDatas == null) {
            mNewDatas = new ArrayList<>();
        }
        return mNewDatas.size();
    }

    @Override
    //判断是否是同一个item
    public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
        SpeakerHistory.History oldData = mOldDatas.get(oldItemPosition);
        SpeakerHistory.History newBean = mNewDatas.get(newItemPosition);
        // The old item's historyId must be non-null, because equals is called on it.
        return oldData.historyId.equals(newBean.historyId);
    }

    @Override
    //当是同一个item时，再判断内容是否发生改变
    public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
        // When this returns false, DiffUtil re-binds that row.
        return mOldDatas.get(oldItemPosition).equals(mNewDatas.get(newItemPosition));
    }

    @Nullable
    @Override
    public Object getChangePayload(int oldItemPosition, int newItemPosition) {
        //可选实现，用于记录哪些内容发生改变
        return super.getChangePayload(oldItemPosition, newItemPosition);
    }
}
