/*
 * Lists devices as rows that each show the device's renamed title. getViewHolder inflates the same
 * layout for every row. bindView casts each item to SmartHomeDataBean and passes it through
 * bindDeviceItem to DeviceViewHolder.bindDevice, which sets the name and installs a click listener
 * that carries the holder and the bean.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BLDeviceAdapter extends NormalRecyclerViewAdapter
{
    /**
     * Kept from the constructor and package-visible, so code given the adapter can reach the
     * activity.
     */
    Activity activity;
    
    public BLDeviceAdapter(final Activity activity) {
        this.activity = activity;
    }
    
    protected void bindDeviceItem(final SmartHomeDataBean smartHomeDataBean, final RecyclerView.ViewHolder viewHolder, final int n) {
        AppMethodBeat.i(4718);
        ((DeviceViewHolder)viewHolder).bindDevice(smartHomeDataBean);
        AppMethodBeat.o(4718);
    }
    
    @Override
    protected void bindView(final Object o, final RecyclerView.ViewHolder viewHolder, final int n) {
        AppMethodBeat.i(4719);
        // Items must be SmartHomeDataBean instances, or this cast throws ClassCastException.
        this.bindDeviceItem((SmartHomeDataBean)o, viewHolder, n);
        AppMethodBeat.o(4719);
    }
    
    @Override
    protected RecyclerView.ViewHolder getViewHolder(final ViewGroup viewGroup, final int n) {
        AppMethodBeat.i(4716);
        final DeviceViewHolder deviceViewHolder = new DeviceViewHolder(this.inflateItemView(LayoutIds.sh_sdk_bl_device_item, viewGroup));
        AppMethodBeat.o(4716);
        return deviceViewHolder;
    }
    
    class DeviceViewHolder extends RecyclerView.ViewHolder
    {
        /**
         * Reference to the enclosing adapter, so code given the holder can reach the adapter and,
         * through it, the activity.
         */
        final BLDeviceAdapter adapter = BLDeviceAdapter.this;
        private TextView nameText;
        private LinearLayout unknownLayout;
        
        public DeviceViewHolder(final View view) {
            super(view);
            AppMethodBeat.i(4706);
            this.nameText = (TextView)view.findViewById(ViewIds.tv_unknown_name);
            this.unknownLayout = (LinearLayout)view.findViewById(ViewIds.ll_unknown);
            AppMethodBeat.o(4706);
        }
        
        public void bindDevice(final SmartHomeDataBean smartHomeDataBean) {
            AppMethodBeat.i(4708);
            this.nameText.setText(smartHomeDataBean.getEquip_rename());
            // A new listener on each bind ties the click to the bean now shown, so a recycled
            // holder does not act on an earlier device. The click target is the ll_unknown layout,
            // not the whole item view.
            this.unknownLayout.setOnClickListener(new BLDeviceViewHolderClickListener(this, smartHomeDataBean));
            AppMethodBeat.o(4708);
        }
    }
}
