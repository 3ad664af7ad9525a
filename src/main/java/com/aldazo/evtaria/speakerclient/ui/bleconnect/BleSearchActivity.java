/*
 * Lists nearby Bluetooth devices whose names start with a fixed prefix and opens
 * WifiConnectActivity with the device the user taps. onCreate builds the views, then binds an
 * adapter to the shared devices list, attaches to the BleDeviceManager singleton and starts a
 * search. Results from the manager's search callback and from the refresh button both pass through
 * updateDeviceList, which rewrites that list in place. The activity detaches from the manager in
 * onDestroy.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.WifiConnectActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.a.BluetoothDeviceListAdapter;
import com.aldazo.evtaria.speakerclient.ui.connect.manager.BleDeviceManager;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.dialog.BluetoothHelpDialog;

import java.util.ArrayList;
import java.util.List;

public class BleSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    private ListView listView;
    private BluetoothAdapter bluetoothAdapter;
    private BluetoothDevice selectedDevice;

    /**
     * The adapter is built on this same list object, so it must be cleared and refilled in place,
     * never replaced, or the list view would stop seeing updates.
     */
    List<BluetoothDevice> devices;
    BluetoothDeviceListAdapter adapter;
    ProgressBar progressBar;

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_bluetooth_search);
        // initView has to run first because initData sets the adapter on listView, which initView
        // looks up.
        initView();
        initData();
    }

    private void initData() {

        devices = new ArrayList<>();
        adapter = new BluetoothDeviceListAdapter(this, devices);
        listView.setAdapter(adapter);

        // Paired with the detach call in onDestroy.
        BleDeviceManager.getInstance().attach(this);

        initBluetooth();

    }

    private void initTheme() {

        if (statusBarTranslucent) {
            // leave room for the status bar above the title bar
            View toolbar = findView(R.id.rl_top);
            toolbar.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }

    }

    private void initView() {

        initTheme();

        this.listView = findViewById(R.id.bluetooth_list);
        this.progressBar = findViewById(R.id.pb_blueth_search);
        ImageView iv_back = findViewById(R.id.iv_left);
        TextView tv_empty = findViewById(R.id.tv_blueth_empty);
        TextView tv_refresh = findViewById(R.id.tv_search_refresh);
        TextView tv_title = (TextView) findViewById(R.id.tv_title);
        tv_title.setText(R.string.bluetooth_search);

        tv_empty.setOnClickListener(this);
        tv_refresh.setOnClickListener(this);
        iv_back.setOnClickListener(this);

        listView.setOnItemClickListener(this);
    }

    private void initBluetooth() {

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // With no Bluetooth adapter on the device, the activity shows a message and closes before
        // registering the receiver or searching, so the refresh handler can call bluetoothAdapter
        // without a null check.
        if (bluetoothAdapter == null) {
            showToast("设备不支持蓝牙");
            finish();
            return;
        }
        BleDeviceManager.getInstance().registerReceiver(this);

        // The manager's cached devices are shown at once, before the enable request is made.
        loadDevices();

        BleDeviceManager.getInstance().requestEnable(this, 402);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_left:
                finish();
                break;

            case R.id.tv_blueth_empty:
                BluetoothHelpDialog dialog = new BluetoothHelpDialog(this);
                dialog.show();
                break;

            case R.id.tv_search_refresh:
                // Any scan in progress is cancelled so that startDiscovery begins a fresh one, and
                // the manager's cached devices are shown while it runs.
                if (bluetoothAdapter.isDiscovering()) {
                    bluetoothAdapter.cancelDiscovery();
                }
                progressBar.setIndeterminate(true);
                updateDeviceList(BleDeviceManager.getInstance().getDevices());
                bluetoothAdapter.startDiscovery();
                break;

        }

    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {

        // A position past the end of the filtered list leaves selectedDevice as it was, and the
        // next screen is still opened with that value.
        if (devices.size() > position) {
            selectedDevice = devices.get(position);
        }
        Intent intent = new Intent(this, WifiConnectActivity.class);
        // The receiving activity reads the device under the key "blue_device".
        intent.putExtra("blue_device", this.selectedDevice);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BleDeviceManager.getInstance().detach(this);
    }

    private void loadDevices()  {

        updateDeviceList(BleDeviceManager.getInstance().getDevices());
        BleDeviceManager.getInstance().startSearch(getBaseContext(), new BleDeviceManager.OnSearchListener() {
            @Override
            public void onDevicesFound(List<BluetoothDevice> foundDevices) {
                updateDeviceList(foundDevices);
            }
        });
    }

    final void updateDeviceList(@NonNull List<BluetoothDevice> deviceList) {
        if (deviceList != null) {
            // Locks the shared list so the clear and refill cannot interleave with another update
            // from the search callback.
            synchronized (devices) {
                devices.clear();
                for (BluetoothDevice d : deviceList) {
                    String name = d.getName();
                    // Devices without a name are skipped. For example, names prefix+"A", null and
                    // "X" leave one entry, the first.
                    if (name != null && name.startsWith("小雅-")) {
                        devices.add(d);
                    }
                }
                // The adapter is notified while the lock is still held, so it never sees a
                // half-built list.
                adapter.notifyDataSetChanged();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key always closes this screen and reports the key as unhandled.
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);

    }
}
