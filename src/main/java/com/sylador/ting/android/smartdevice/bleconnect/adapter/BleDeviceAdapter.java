/*
 * Keeps the list of Bluetooth LE devices found while scanning and shows it as rows of a list view.
 * Scan results enter through addDevice, which either refreshes a matching record or appends a new
 * one, then calls updateUi to drop stale records and post notifyDataSetChanged to the UI thread.
 * getView reads each record's name and connectState to fill a row, inflating new rows through an
 * AspectJ around advice whose closure calls inflate_aroundBody0. The record list is shared by
 * these paths and guarded by synchronizing on mDevices in resetList, removeOutdated and addDevice.
 */
package com.sylador.ting.android.smartdevice.bleconnect.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.hitomi.cslibrary.CrazyShadow;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.util.DeviceUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Iterator;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class BleDeviceAdapter extends BaseAdapter {

    /**
     * Static join point for the inflate call in getView, set once by ajc$preClinit during class
     * initialization and passed to Factory.makeJP on each inflation.
     */
    private static JoinPoint.StaticPart ajc$tjp_0;
    /**
     * Codes stored in DeviceRecord.connectState; the switch in getView acts on INIT, CONNECTING,
     * CONNECT_SUCCESS and CONNECT_ERROR.
     */
    public static final int DEVICE_SOURCE_SCAN = 0;
    public static final int DEVICE_SOURCE_INIT = 1;
    public static final int DEVICE_SOURCE_CONNECTED = 2;
    public static final int DEVICE_SOURCE_CONNECTING = 3;
    public static final int DEVICE_SOURCE_CONNECT_SUCCESS = 4;
    public static final int DEVICE_SOURCE_CONNECT_ERROR = 5;
    /**
     * Holds every shown record and also serves as the lock object for list changes.
     */
    private final ArrayList<DeviceRecord> mDevices;
    /**
     * Time of the last updateUi call in whole seconds, used for its one-second throttle.
     */
    private long mLastUpdate = 0;
    private final LayoutInflater mInflater;
    private final Context mContext;

    static {
        AppMethodBeat.i(50321);
        ajc$preClinit();
        AppMethodBeat.o(50321);
    }

    static class ViewHolder {
        RelativeLayout crow_layout;
        TextView device_name;
        ProgressBar device_rssi;
        ImageView device_rssi_ok;
        ImageView connect_state;
    }

    /**
     * One row's data; last_scanned is in whole epoch seconds so it can be compared directly with
     * the "now" values in isDeviceOutdated.
     */
    class DeviceRecord {
        public BluetoothDevice device;
        public String deviceName;
        public int rssi;
        public int state;
        public Long last_scanned;
        public int connectState;

        public DeviceRecord(BluetoothDevice device, String deviceName, int rssi, int state, int connectState) {
            AppMethodBeat.i(50227);
            this.device = device;
            this.deviceName = deviceName;
            this.rssi = rssi;
            this.state = state;
            this.connectState = connectState;
            this.last_scanned = System.currentTimeMillis() / 1000;
            AppMethodBeat.o(50227);
        }
    }

    public BleDeviceAdapter(Context context) {
        AppMethodBeat.i(50273);
        mContext = context;
        mInflater = LayoutInflater.from(context);
        mDevices = new ArrayList<DeviceRecord>();
        AppMethodBeat.o(50273);
    }

    // builds the join point for the woven LayoutInflater.inflate call
    private static void ajc$preClinit() {
        AppMethodBeat.i(50325);
        // The signature describes LayoutInflater.inflate(int resource, ViewGroup root) returning
        // View, the call made in getView.
        Factory factory = new Factory("BleDeviceAdapter.java", BleDeviceAdapter.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup",
                        "resource:root", "", "android.view.View"), 150);
        AppMethodBeat.o(50325);
    }

    /**
     * Method to reset the device list
     */
    public void resetList() {
        AppMethodBeat.i(50268);
        // Records are dropped under the lock on mDevices, as in addDevice and removeOutdated.
        synchronized (mDevices) {
            mDevices.clear();
        }
        // Unlike updateUi, the refresh runs on the calling thread instead of being posted to the
        // UI thread.
        notifyDataSetChanged();
        AppMethodBeat.o(50268);
    }

    /**
     * Removes outdated devices on the list.
     */
    private void removeOutdated() {
        AppMethodBeat.i(50316);
        Long now = System.currentTimeMillis() / 1000;

        synchronized (mDevices) {
            // Removal goes through Iterator.remove, since removing from the list inside the loop
            // would throw ConcurrentModificationException.
            Iterator<DeviceRecord> iter = mDevices.iterator();
            while (iter.hasNext()) {
                DeviceRecord rec = iter.next();
                if (isDeviceOutdated(now, rec)) {
                    Log.d("test_ble_list","removeOutdated:" + rec.device.getAddress());
                    iter.remove();
                }
            }
        }
        AppMethodBeat.o(50316);
    }
    /// Checks if a device is outdated...
    ///
    /// Params:
    ///	now		=	The current unix timestamp.
    ///	device	=	The device.
    ///
    /// Returns: `true` if the device has expired; otherwise, `false`.
    /// <param name="now">Now.</param>
    /// <param name="device">Device.</param>
    private boolean isDeviceOutdated(Long now, DeviceRecord device) {
        AppMethodBeat.i(50319);
        // A null record, a record without a device, or a device with an empty name counts as
        // outdated, so removeOutdated always drops it.
        boolean result = true;
        if (device != null && device.device != null && !TextUtils.isEmpty(device.device.getName())) {
            Long diff = now - device.last_scanned;
            // Only records with state 0 expire by age; for example last_scanned 100 and now 104
            // gives diff 4, so it is removed, while now 103 gives diff 3 and it stays.
            result = (diff > 3 && device.state == 0);
        }
        AppMethodBeat.o(50319);
        return result;
    }

    private int normaliseRssi(int rssi) {
        int MIN = 20;
        int RANGE = 147;

        // With MIN 20 and RANGE 147, an rssi of -127 maps to 0 and 20 maps to 100.
        return (rssi - MIN + RANGE) * 100 / RANGE;
    }

    private void updateUi(boolean force) {
        AppMethodBeat.i(50311);
        Log.d("test_ble_list","updateUi devices size:" + mDevices.size());
        Long now = System.currentTimeMillis() / 1000;

        // Refreshes when forced or when a new second has begun; for example mLastUpdate 100 and
        // now 100 skips, now 101 refreshes.
        if (force || (now - mLastUpdate >= 1)) {
            removeOutdated();

            // The constructor's Context must be an Activity, otherwise this cast throws
            // ClassCastException.
            Activity activity = (Activity) mContext;
            // run on ui thread
            activity.runOnUiThread(new Runnable() {

                @Override
                public void run() {
                    AppMethodBeat.i(50214);
                    notifyDataSetChanged();
                    AppMethodBeat.o(50214);
                }
            });
        }

        // Stored on every call, whether or not a refresh happened.
        mLastUpdate = now;
        AppMethodBeat.o(50311);
    }

    @SuppressLint("LongLogTag")
    public void addDevice(BluetoothDevice device, int rssi, int state, int connectState) {
        AppMethodBeat.i(50284);
        // Devices with no name or whose name fails DeviceUtils.isName are only logged and never
        // added.
        if (device != null && !TextUtils.isEmpty(device.getName()) && null != device.getName()
                && DeviceUtils.isName(device.getName())) {
            synchronized (mDevices) {
                boolean found = false;
                Iterator<DeviceRecord> iter = mDevices.iterator();
                while (iter.hasNext()) {
                    DeviceRecord rec = iter.next();
                    // BluetoothDevice.equals compares hardware addresses, so a rescan of the same
                    // device updates its record; the stored name and state are kept.
                    if (rec.device.equals(device)) {
                        Log.d("test_ble_list","名字：" + rec.device.getName() + " addDevice device equal:" + device);
                        rec.rssi = rssi;
                        rec.last_scanned = System.currentTimeMillis() / 1000;
                        rec.connectState = connectState;
                        // updateUi is called while this thread holds the mDevices lock, and
                        // removeOutdated locks it again; Java monitors are reentrant, so this does
                        // not block.
                        updateUi(false);
                        found = true;
                        break;
                    }
                }

                if (!found) {
                    mDevices.add(new DeviceRecord(device, device.getName(), rssi, state, connectState));
                    // A new device forces a refresh so it appears at once, bypassing the
                    // one-second throttle.
                    updateUi(true);
                }
            }
        } else {
            Log.d("test_ble_list", "不是Nano设备");
        }
        AppMethodBeat.o(50284);
    }

    public BluetoothDevice getDevice(int position) {
        AppMethodBeat.i(50286);
        // Returns null for positions past the end of the list.
        if (position < mDevices.size()) {
            BluetoothDevice device = mDevices.get(position).device;
            AppMethodBeat.o(50286);
            return device;
        }
        AppMethodBeat.o(50286);
        return null;
    }

    public ArrayList<DeviceRecord> getDeviceList() {
        // Returns the live list, not a copy, so callers see later changes and should synchronize
        // on it when iterating.
        return mDevices;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(50290);
        int size = mDevices.size();
        AppMethodBeat.o(50290);
        return size;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(50293);
        Object object = mDevices.get(position);
        AppMethodBeat.o(50293);
        return object;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes when an earlier record is removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        AppMethodBeat.i(50305);
        ViewHolder viewHolder;

        // A recycled row is reused only if it contains device_name; otherwise a new row is
        // inflated and given a fresh holder.
        if (convertView == null || convertView.findViewById(R.id.device_name) == null) {
            // inflate through the woven LayoutInflater aspect
            LayoutInflater inflater = mInflater;
            int layoutId = R.layout.smart_device_devicepicker_listitem;
            // Root is null, so the inflated row is not attached to the parent; the list view
            // attaches it.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, inflater, Conversions.intObject(layoutId), null);
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Slot order is read back by BleDeviceAdapter$AjcClosure1.run.
            Object[] closureArgs = {this, inflater, Conversions.intObject(layoutId), null, joinPoint};
            try {
                convertView = (View) agent.aroundInflate(
                        new BleDeviceAdapter$AjcClosure1(closureArgs).linkClosureAndJoinPoint(4112));
            } catch (Throwable throwable) {
                // aroundInflate is declared to throw Throwable, so any failure is rethrown as an
                // unchecked exception.
                throw new RuntimeException(throwable);
            }
            viewHolder = new ViewHolder();

            viewHolder.crow_layout = (RelativeLayout) convertView.findViewById(R.id.crow_layout);
            viewHolder.device_name = (TextView) convertView.findViewById(R.id.device_name);
            viewHolder.device_rssi = (ProgressBar) convertView.findViewById(R.id.device_rssi);
            viewHolder.device_rssi_ok = (ImageView) convertView.findViewById(R.id.connect_state);
            viewHolder.connect_state = (ImageView) convertView.findViewById(R.id.connect_state);

            // The holder is kept in the tag so the reuse branch can skip the findViewById lookups.
            convertView.setTag(viewHolder);
        } else { // skip inflate, only get holder
            viewHolder = (ViewHolder) convertView.getTag();
        }

        DeviceRecord rec = mDevices.get(position);
        // The shadow is applied to crow_layout on every bind, for reused rows as well as new ones.
        new CrazyShadow.Builder()
                .setContext(mContext)
                .setBackground(Color.parseColor("#FFFFFF"))
                .setDirection(4096)
                .setShadowRadius(DensityUtil.dip2px(mContext,4))
                .setCorner(DensityUtil.dip2px(mContext,5))
                .setImpl("drawer")
                .setBaseShadowColor(Color.parseColor("#a1a7b7"))
                .action(viewHolder.crow_layout);

        { //device name
                String name = rec.deviceName;
                if (!TextUtils.isEmpty(name))
                    viewHolder.device_name.setText(name);
                else
                    Log.d("test_ble_list", "rec.deviceName is null");
            }
            //connectState
            switch(rec.connectState) {
                case DEVICE_SOURCE_INIT:
                    viewHolder.device_rssi.setVisibility(View.GONE);
                    viewHolder.connect_state.setVisibility(View.GONE);
                break;
                // While connecting, the progress bar is shown and the state icon is hidden.
                case DEVICE_SOURCE_CONNECTING:
                    viewHolder.device_rssi.setVisibility(View.VISIBLE);
                    viewHolder.connect_state.setVisibility(View.GONE);
                break;
                // On success the progress bar is hidden and the state icon shows the success
                // drawable.
                case DEVICE_SOURCE_CONNECT_SUCCESS:
                    viewHolder.device_rssi_ok.setVisibility(View.VISIBLE);
                    viewHolder.device_rssi.setVisibility(View.GONE);
                    viewHolder.connect_state.setVisibility(View.VISIBLE);
                    viewHolder.connect_state.setBackgroundResource(R.drawable.smart_device_ble_connect_success);
                break;
                case DEVICE_SOURCE_CONNECT_ERROR:
                    viewHolder.device_rssi.setVisibility(View.GONE);
                    viewHolder.connect_state.setVisibility(View.GONE);
                break;
            }

        AppMethodBeat.o(50305);
        return convertView;
    }

    /**
     * Body of the advised call: the closure invokes it when the advice proceeds, and it performs
     * the plain inflation.
     */
    static final View inflate_aroundBody0(BleDeviceAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(50323);
        View view = inflater.inflate(resource, root);
        AppMethodBeat.o(50323);
        return view;
    }

    public void resetDeviceState() {
        AppMethodBeat.i(50278);
        // Every record returns to INIT with rssi 0, and last_scanned is refreshed, so age-based
        // removal cannot drop any of them for the next few seconds.
        Iterator iter = mDevices.iterator();
        while (iter.hasNext()) {
            BleDeviceAdapter.DeviceRecord rec = (BleDeviceAdapter.DeviceRecord) iter.next();

            rec.rssi = 0;
            rec.last_scanned = System.currentTimeMillis() / 1000;
            rec.connectState = DEVICE_SOURCE_INIT;
        }
        // run on ui thread
        Activity activity = (Activity) mContext;
        // The refresh is posted to the Activity's UI thread, as in updateUi.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AppMethodBeat.i(50204);
                notifyDataSetChanged();
                AppMethodBeat.o(50204);
            }
        });
        AppMethodBeat.o(50278);
    }
}
