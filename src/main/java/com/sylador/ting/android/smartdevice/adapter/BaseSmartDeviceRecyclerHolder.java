package com.sylador.ting.android.smartdevice.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/** A list row of the smart-device pages that reports clicks on its views with the row's data. */
public class BaseSmartDeviceRecyclerHolder extends RecyclerView.ViewHolder {

    public interface OnItemViewClickListener {
        void onItemViewClick(BaseSmartDeviceRecyclerHolder holder, View parent, int position, Object data);

        void onItemViewLongClick(BaseSmartDeviceRecyclerHolder holder, View parent, int position, Object data,
                                 Object extraTransfer);
    }

    public BaseSmartDeviceRecyclerHolder(View itemView) {
        super(itemView);
    }

    /** Clicks on view (one of this row's) go to listener with the row's position and data. */
    public void setOnItemViewClick(View view, OnItemViewClickListener listener, Object data) {
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onItemViewClick(this, v, getAdapterPosition(), data);
            }
        });
        view.setOnLongClickListener(v -> {
            if (listener != null) {
                listener.onItemViewLongClick(this, v, getAdapterPosition(), data, null);
            }
            return listener != null;
        });
    }
}
