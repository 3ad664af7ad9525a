/*
 * Binds a list of listening-mode items into rows inflated from one layout, with each row's label
 * and selected state taken from the item's in-use flag. The holder's click hook passes the tapped
 * row's item to a listener set from outside.
 */
package com.sylador.ting.android.smartdevice.tws.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.adapter.BaseSmartDeviceRecyclerHolder;
import com.sylador.ting.android.smartdevice.tws.model.TwsListenBean;

import java.util.List;

/** The listening modes of a headset: each row its name and a "use" button (or "in use"). */
public class TwsListeningModeAdapter extends RecyclerView.Adapter<BaseSmartDeviceRecyclerHolder> {
    private final Context mContext;
    /**
     * Kept by reference, not copied; a null list shows no rows.
     */
    private final List<TwsListenBean.TwsListenBeanItem> mList;
    private BaseSmartDeviceRecyclerHolder.OnItemViewClickListener mListener;

    public TwsListeningModeAdapter(Context context, List<TwsListenBean.TwsListenBeanItem> list) {
        mContext = context;
        mList = list;
    }

    /**
     * Read in onBindViewHolder, so it must be set before rows are bound.
     */
    public void setOnItemViewClickListener(BaseSmartDeviceRecyclerHolder.OnItemViewClickListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public BaseSmartDeviceRecyclerHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated against parent without attaching, because RecyclerView attaches the row itself.
        return new BaseSmartDeviceRecyclerHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.smart_device_item_tws_listening_mode, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull BaseSmartDeviceRecyclerHolder holder, int position) {
        TwsListenBean.TwsListenBeanItem item = mList.get(position);
        ((TextView) holder.itemView.findViewById(R.id.tv_model_title)).setText(item.getTitle());
        TextView use = holder.itemView.findViewById(R.id.tv_model_use);
        // The isUse flag picks both the label and the selected state, so the button's look follows
        // the item.
        use.setText(item.isUse() ? R.string.tws_listen_mode_in_use : R.string.tws_listen_mode_use);
        use.setSelected(item.isUse());
        // The tapped view is the use button, and this row's item is passed along with the click.
        holder.setOnItemViewClick(use, mListener, item);
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an exception.
        return mList == null ? 0 : mList.size();
    }
}
