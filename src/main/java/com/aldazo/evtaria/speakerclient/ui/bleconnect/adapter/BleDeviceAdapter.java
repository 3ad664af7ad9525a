/*
 * Backs a list view of nearby Bluetooth devices, keeping one DeviceRecord per device and drawing
 * each row as a shadowed card with a connection-state indicator. Scan results enter through
 * addDevice, which either updates an existing record in place or posts a new one to the UI thread.
 * Both paths end in updateUi, which drops stale scan records and refreshes the list at most about
 * once per second unless forced. The device list is shared between the scanning thread and the UI
 * thread, and the code guards it by locking on the list itself. The context must be an Activity,
 * because every UI hand-off casts it to one.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.adapter;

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
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.DeviceUtils;

import java.util.ArrayList;
import java.util.Iterator;

public class BleDeviceAdapter extends BaseAdapter {

    /**
     * Values for DeviceRecord.state and connectState: only SCAN is compared against state, while
     * the others steer the row indicators in getView.
     */
    public static final int DEVICE_SOURCE_SCAN = 0;

    public static final int DEVICE_SOURCE_INIT = 1;

    public static final int DEVICE_SOURCE_CONNECTED = 2;

    public static final int DEVICE_SOURCE_CONNECTING = 3;

    public static final int DEVICE_SOURCE_CONNECT_SUCCESS = 4;

    public static final int DEVICE_SOURCE_CONNECT_ERROR = 5;

    /**
     * Whole-second timestamp of the previous updateUi call, used to throttle refreshes.
     */
    private long mLastUpdate = 0;

    private final LayoutInflater mInflater;

    private final ArrayList<DeviceRecord> mDevices;

    private final  Context mContext;

    public BleDeviceAdapter(Context context) {
        this.mContext = context;
        this.mInflater = LayoutInflater.from(context);
        this.mDevices = new ArrayList<DeviceRecord>();
    }
    /**
     * Clears the list view.
     */
    public void resetList() {
        synchronized (mDevices) {
            mDevices.clear();
        }
        notifyDataSetChanged();
    }

    /**
     * Resets the signal and connection state of all listed devices.
     */
    public void resetDeviceState() {
        // Setting last_scanned to now gives each scan-sourced record a fresh three-second window
        // before removeOutdated may drop it.
        for (DeviceRecord rec : mDevices) {
            rec.rssi = 0;
            rec.last_scanned = System.currentTimeMillis() / 1000;
            rec.connectState = DEVICE_SOURCE_INIT;
        }

        /*切换到UI线程*/
        ((Activity)mContext).runOnUiThread(new Runnable() {
            @Override
            public void run() {
                notifyDataSetChanged();
            }
        });
    }

    /**
     * Adds a new device for the list view to render. If the device already exists, updates it
     * if necessary.
     *
     * @param device Device to add.
     * @param rssi Signal strength, as dBm.
     */
    @SuppressLint("LongLogTag")
    public void addDevice(BluetoothDevice device, int rssi, int state, int connectState) {
        // Only devices with a non-empty name that DeviceUtils.isNameNano accepts get through;
        // anything else is logged and ignored.
        if (device != null && !TextUtils.isEmpty(device.getName()) && device.getName() != null && DeviceUtils.isNameNano(device.getName())){
            boolean hasExist = false;
            // The search for an existing record and its update run under the list lock, so they do
            // not interleave with the other locked changes to the list.
            synchronized (mDevices) {
                for (DeviceRecord rec : mDevices) {
                    if (rec.device.equals(device)) {
                        LogUtil.d("test_ble_list", "名字："+rec.device.getName()+" addDevice device equal:" + device);
                        hasExist = true;
                        // A match refreshes the signal, timestamp and connectState but keeps the
                        // record's original state and deviceName.
                        rec.rssi = rssi;
                        rec.last_scanned = System.currentTimeMillis() / 1000;
                        rec.connectState = connectState;
                        break;
                    }
                }
                if (!hasExist) {
                    // The name is captured once here, and the row keeps showing this captured
                    // string.
                    final DeviceRecord newRec = new DeviceRecord(device, device.getName(), rssi, state, connectState);
                    ((Activity)mContext).runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            synchronized (mDevices) {
                                // The check runs again on the UI thread because two scan callbacks
                                // for the same device can both post an add before either runs;
                                // without it the device would be listed twice.
                                for (DeviceRecord rec : mDevices) {
                                    if (rec.device.equals(newRec.device)) {
                                        return;
                                    }
                                }
                                mDevices.add(newRec);
                            }
                            // The refresh is forced so the new row appears at once, whatever the
                            // one-second throttle says.
                            updateUi(true);
                        }
                    });
                }else{
                    // The refresh is unforced here, so it is skipped if another update already
                    // happened in the same whole second.
                    updateUi(false);
                }
            }
        }else {
            LogUtil.d("test_ble_list", "不是Nano设备");
        }
    }

    public BluetoothDevice getDevice(int position) {
      // A position past the end returns null instead of throwing.
      return position < mDevices.size() ? mDevices.get(position).device : null;
    }

    public  ArrayList<DeviceRecord> getDeviceList(){
        // Returns the live list rather than a copy, so callers see and can change the adapter's
        // data directly.
        return  mDevices;
    }

    @Override
    public int getCount() {
        return mDevices.size();
    }

    @Override
    public Object getItem(int position) {
        return mDevices.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A recycled row is reused only if it has a device_name view; otherwise the item layout is
        // inflated fresh and its child views are cached in a ViewHolder tag.
        if (convertView == null || convertView.findViewById(R.id.device_name) == null) {
            convertView = mInflater.inflate(R.layout.devicepicker_listitem, null);
            ViewHolder holder = new ViewHolder();
            holder.crow_layout = (RelativeLayout) convertView.findViewById(R.id.crow_layout);
            holder.device_name = (TextView) convertView.findViewById(R.id.device_name);
            holder.device_rssi = (ProgressBar) convertView.findViewById(R.id.device_rssi);
            holder.device_rssi_ok = (ImageView)convertView.findViewById(R.id.connect_state);
            holder.connect_state = (ImageView)convertView.findViewById(R.id.connect_state);
            convertView.setTag(holder);
        }
        ViewHolder holder = (ViewHolder) convertView.getTag();

        DeviceRecord rec = mDevices.get(position);

        // The shadow is reapplied on every bind, including recycled rows, with the radius and
        // corner converted from dp to pixels.
        new CrazyShadow.Builder()
                .setContext(mContext)
                .setBackground(Color.parseColor("#FFFFFF")   )
                .setDirection(4096)
                .setShadowRadius(DensityUtil.dip2px(mContext,4f) )
.setCorner(DensityUtil.dip2px(mContext,5f))
                .setImpl("drawer")
                .setBaseShadowColor(Color.parseColor("#a1a7b7"))
                .action(holder.crow_layout);

        String deviceName = rec.deviceName;

        // Rows normally have a name because addDevice rejects unnamed devices, so the empty case
        // only logs.
        if (!TextUtils.isEmpty(deviceName)) {
            holder.device_name.setText(deviceName);
        }else{
            Log.d("test_ble_list", "rec.deviceName is null");
        }
        // For DEVICE_SOURCE_SCAN and DEVICE_SOURCE_CONNECTED, both the progress bar and the
        // state icon are hidden.
        switch (rec.connectState){
            // Connecting shows the progress bar and hides the state icon.
            case DEVICE_SOURCE_CONNECTING:
                //显示进度条
                holder.device_rssi.setVisibility(View.VISIBLE);
                holder.connect_state.setVisibility(View.GONE);
                break;
            // Success hides the progress bar and shows the state icon with the success drawable.
            case DEVICE_SOURCE_CONNECT_SUCCESS:
                //显示连接成功
                holder.device_rssi_ok.setVisibility(View.VISIBLE);
                holder.device_rssi.setVisibility(View.GONE);
                holder.connect_state.setVisibility(View.VISIBLE);
                holder.connect_state.setBackgroundResource(R.drawable.ble_connect_success);
                break;
            case DEVICE_SOURCE_CONNECT_ERROR:
                //显示连接失败x号
                holder.device_rssi.setVisibility(View.GONE);
                holder.connect_state.setVisibility(View.GONE);
                break;
            case DEVICE_SOURCE_INIT:
                //默认可连接状态
                holder.device_rssi.setVisibility(View.GONE);
                holder.connect_state.setVisibility(View.GONE);
                break;
            default:
                holder.device_rssi.setVisibility(View.GONE);
                holder.connect_state.setVisibility(View.GONE);
                break;
        }
        return convertView;
    }

    /**
     * A refresh happens when forced or when the whole-second clock has moved on since the previous
     * call. For example, calls at 10.2 s and 10.9 s both give ts 10, so the second unforced call
     * is skipped, while a call at 11.0 s (ts 11) goes through. mLastUpdate is set on every call,
     * whether or not it refreshed.
     */
    private void updateUi(boolean force) {
        LogUtil.d("test_ble_list", "updateUi devices size:" + mDevices.size());
        Long ts = System.currentTimeMillis() / 1000;
        if (force || ts - mLastUpdate >= 1) {
            ((Activity)mContext).runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    removeOutdated();
                    notifyDataSetChanged();
                }
            });
        }
        mLastUpdate = ts;
    }

    /**
     * The Iterator's remove deletes entries during the walk without raising
     * ConcurrentModificationException.
     */
    private void removeOutdated() {
        Long ts = System.currentTimeMillis() / 1000;
        synchronized (mDevices) {
            Iterator<DeviceRecord> iter = mDevices.iterator();
            while (iter.hasNext()) {
                DeviceRecord rec = iter.next();
                if (isDeviceOutdated(ts, rec)) {
                    LogUtil.d("test_ble_list", "removeOutdated:"+rec.device.getAddress());
                    iter.remove();
                }
            }
        }
    }

    /**
     * Because && binds tighter than ||, a record is outdated if it is null, has no device or name,
     * or is a SCAN-state record last seen more than three seconds ago. With last_scanned 100, ts
     * 104 removes it and ts 103 keeps it. Records in any other state never expire by time.
     */
    private boolean isDeviceOutdated(Long ts, DeviceRecord rec) {
        return null == rec || null == rec.device || TextUtils.isEmpty(rec.device.getName()) ||
                (ts - rec.last_scanned) > 3 && rec.state == DEVICE_SOURCE_SCAN;
    }

    /**
     * One list entry: last_scanned is in whole seconds, state is compared only with
     * DEVICE_SOURCE_SCAN to decide expiry, and connectState chooses the row indicators.
     */
    class DeviceRecord {
        public BluetoothDevice device;
        public Long last_scanned;
        public int state;
        public String deviceName;
        public int rssi;
        public int connectState;

        public DeviceRecord(BluetoothDevice device, String deviceName, int rssi, int state, int connectState) {
            this.device = device;
            this.deviceName = deviceName;
            this.rssi = rssi;
            this.state = state;
            this.connectState = connectState;
            this.last_scanned = System.currentTimeMillis() / 1000;
        }
    }

    /**
     * Maps dBm linearly onto 0 to 100 over the range -127 to 20. For example, -127 gives 0, 20
     * gives 100, and -60 gives 6700 / 147 = 45 with integer division.
     */
    private int normaliseRssi(int rssi) {
        return (((rssi - 20) + 147) * 100) / 147;
    }

    /**
     * Caches a row's child views in its tag, so binding does not call findViewById again.
     */
    static class ViewHolder {
        RelativeLayout crow_layout;
        TextView device_name;
        ProgressBar device_rssi;
        ImageView device_rssi_ok;
        ImageView connect_state;
    }

}
