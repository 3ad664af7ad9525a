/*
 * Base RecyclerView adapter: rows live in mList, subclasses create the holders and bind the rows.
 * For each bind, this class puts click and long-click listeners on the row's itemView and only
 * then calls bindView, so a listener set in bindView replaces them. The item listener is read when
 * the tap happens, so setOnItemClickListener may be called after the rows are bound.
 */
package com.sdk.orion.ui.baselibrary.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the SDK's pages: holds the rows, lets subclasses make and bind their holders and
 * reports a tap or long tap on a row with its item and position (a subclass's own row listener,
 * set in bindView, wins).
 */
public abstract class AbstractNormalRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemClickListener<T> {
        void onItemClick(View view, T data, int position);

        void onItemLongClick(View view, T data, int position);
    }

    /**
     * setList assigns the caller's list itself, and it may be null; getItemCount and
     * onBindViewHolder both handle null.
     */
    protected List<T> mList = new ArrayList<>();
    private OnItemClickListener<T> mOnItemClickListener;

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    protected abstract void bindView(T data, RecyclerView.ViewHolder holder, int position);

    public void setOnItemClickListener(OnItemClickListener<T> listener) {
        mOnItemClickListener = listener;
    }

    public void setList(List<T> list) {
        mList = list;
        notifyDataSetChanged();
    }

    public void clearData() {
        if (mList != null && !mList.isEmpty()) {
            // Clears the list the adapter holds, so a list passed to setList is emptied too;
            // nothing is refreshed when it is already empty.
            mList.clear();
            notifyDataSetChanged();
        }
    }

    protected View inflateItemView(int layoutId, ViewGroup parent) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Guards against a null list and a position past its end.
        if (mList == null || position >= mList.size()) {
            return;
        }
        final T data = mList.get(position);
        // The lambdas capture the item and position from bind time; notifyDataSetChanged rebinds
        // rows with fresh values.
        holder.itemView.setOnClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(v, data, position);
            }
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemLongClick(v, data, position);
            }
            // The long press is always consumed, even when no listener is set.
            return true;
        });
        bindView(data, holder, position);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }
}
