package com.sdk.orion.ui.baselibrary.base;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView adapter of the SDK's MVP lists: each holder made by createVHolder gets the adapter's
 * presenter, and is bound with getItem(position) (with the payloads when there are any).
 */
public abstract class BaseAdapter<P extends BasePresenter> extends RecyclerView.Adapter<BaseViewHolder> {

    protected P mPresenter;

    public BaseAdapter(P presenter) {
        mPresenter = presenter;
    }

    protected abstract BaseViewHolder<?, P> createVHolder(ViewGroup parent, int viewType);

    protected abstract Object getItem(int position);

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder<?, P> holder = createVHolder(parent, viewType);
        holder.setPresenter(mPresenter);
        return holder;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.onBindView(getItem(position));
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            holder.onBindView(getItem(position), payloads);
        }
    }
}
