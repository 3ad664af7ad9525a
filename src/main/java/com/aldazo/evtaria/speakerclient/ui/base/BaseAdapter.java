/*
 * Adapts RecyclerView's create and bind callbacks to two subclass hooks: createVHolder builds each
 * holder, which then receives the adapter's presenter, and getItem supplies the item handed to the
 * holder's onBindView. The bind methods are final, so subclasses customise binding only inside
 * their holders.
 */
package com.aldazo.evtaria.speakerclient.ui.base;

import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

public abstract class BaseAdapter<P extends BasePresenter>
        extends RecyclerView.Adapter<BaseViewHolder> {
    protected P presenter;

    public BaseAdapter(P presenter) {
        this.presenter = presenter;
    }


    @Override
    public final void onBindViewHolder(BaseViewHolder holder, int position) {
        holder.onBindView(getItem(position));
    }


    @Override
    public final BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = createVHolder(parent, viewType);
        if (holder != null) {
            holder.setPresenter(presenter);
        }
        return holder;
    }


    @Override
    public final void onBindViewHolder(BaseViewHolder holder,
                                       int position,
                                       List<Object> payloads) {
        // An empty or null payload list means a full rebind, so it falls back to the two-argument
        // bind instead of a partial update.
        if (payloads == null || payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.onBindView(getItem(position), payloads);
        }
    }


    @Nullable
    protected abstract Object getItem(int position);


    protected abstract BaseViewHolder<?, P> createVHolder(ViewGroup parent,
                                                          int viewType);
}
