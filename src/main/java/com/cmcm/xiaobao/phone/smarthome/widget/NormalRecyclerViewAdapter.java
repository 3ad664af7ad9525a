/*
 * Base adapter that keeps its own list of items. Subclasses supply getViewHolder to make holders
 * and bindView to fill them. onBindViewHolder passes the item at each position to bindView, then
 * sets click and long-click listeners on the row, built from this adapter, the holder and the
 * position.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the smart-home pages: holds the items, lets subclasses make and bind their view
 * holders, and reports taps and long taps on a row with its item and position.
 */
public abstract class NormalRecyclerViewAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public interface OnItemEventListener<T> {
        void onItemClick(View view, T item, int position);

        void onItemLongClick(View view, T item, int position);
    }

    /**
     * The adapter owns this list. setList copies the given items into it, so later changes to the
     * caller's list do not show here.
     */
    protected List<T> items = new ArrayList<>();
    /**
     * With the no-argument constructor this stays null until the first holder is made; at that
     * point it is taken from the parent.
     */
    protected Context context;
    OnItemEventListener<T> itemListener;

    public NormalRecyclerViewAdapter() {
    }

    public NormalRecyclerViewAdapter(Context context) {
        this.context = context;
    }

    protected abstract void bindView(T item, RecyclerView.ViewHolder holder, int position);

    protected abstract RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType);

    public void setOnItemClickListener(OnItemEventListener<T> listener) {
        this.itemListener = listener;
    }

    /**
     * Replaces the items (a null list empties it) and redraws.
     */
    public void setList(List<T> list) {
        items.clear();
        if (list != null) {
            items.addAll(list);
        }
        notifyDataSetChanged();
    }

    public List<T> getList() {
        // Returns the live list, not a copy. Changes made through it show only after a notify
        // call.
        return items;
    }

    protected View inflateItemView(int layoutId, ViewGroup parent) {
        // attachToRoot is false because the RecyclerView attaches the row itself. The parent is
        // passed only so the layout's params are resolved against it.
        return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (context == null) {
            context = parent.getContext();
        }
        return getViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        bindView(items.get(position), holder, position);
        // New listeners are made on every bind, and each holds the position of that bind.
        holder.itemView.setOnClickListener(new ItemClickListener(this, holder, position));
        holder.itemView.setOnLongClickListener(new ItemLongClickListener(this, holder, position));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
