/*
 * Opens the device detail screen for a tapped row of SubSmarthomeFragment's device list; long
 * presses have no effect.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.View;

import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class DeviceItemClickListener implements NormalRecyclerViewAdapter.OnItemEventListener {
    final SubSmarthomeFragment fragment;


    DeviceItemClickListener(SubSmarthomeFragment subSmarthomeFragment) {
        this.fragment = subSmarthomeFragment;
    }


    @Override 
    public void onItemClick(View view, Object item, int position) {
        AppMethodBeat.i(13602);
        // The row is looked up by position in the adapter's list rather than taken from item. A
        // null entry is ignored.
        SmartHomeDataBean smartHomeDataBean = (SmartHomeDataBean) this.fragment.deviceAdapter.getList().get(position);
        // The position must lie inside the adapter list, or get throws IndexOutOfBoundsException
        // before this check is reached.
        if (smartHomeDataBean == null) {
            // Every exit, including this early return, must call AppMethodBeat.o with the same id
            // as the entry call.
            AppMethodBeat.o(13602);
            return;
        }
        // The fragment's activity is the launching context for the detail screen.
        SmartHomeDeviceDetailFragment.startDeviceList(this.fragment.getActivity(), smartHomeDataBean);
        AppMethodBeat.o(13602);
    }

    @Override 
    public void onItemLongClick(View view, Object item, int position) {
    }
}
