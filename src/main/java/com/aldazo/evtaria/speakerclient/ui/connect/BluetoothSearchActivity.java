/*
 * Lists Bluetooth devices whose names start with "小雅-" and, on tap, hands the chosen one to
 * WifiConnectActivity in the "blue_device" extra. onCreate builds the views first, then creates
 * the list and adapter, initializes BluetoothConnectManager and checks for a Bluetooth adapter. It
 * then enables Bluetooth, loads the manager's known devices and registers a
 * BluetoothSearchListener that is given this activity. The refresh button restarts discovery, and
 * onDestroy unregisters from the manager. The click handlers pass join points to PluginAgent for
 * tracing, using static parts built once in the static initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.connect;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.connect.a.BluetoothDeviceListAdapter;
import com.aldazo.evtaria.speakerclient.ui.connect.b.BluetoothConnectManager;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.dialog.BluetoothHelpDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

public class BluetoothSearchActivity extends BaseActivity implements View.OnClickListener, AdapterView.OnItemClickListener {

    /**
     * Assigned in initBluetooth; when the platform returns no adapter, the activity finishes
     * instead of using it.
     */
    private BluetoothAdapter bluetoothAdapter;
    BluetoothDeviceListAdapter deviceAdapter;
    ProgressBar searchProgress;
    private ListView listView;

    /**
     * Keeps its previous value when a tapped position lies beyond the current list.
     */
    private BluetoothDevice selectedDevice; // 保存选中的蓝牙设备
    /**
     * Backing list shared with deviceAdapter. It is assigned only in initData and is afterwards
     * changed in place, so the adapter keeps seeing the same object.
     */
    List<BluetoothDevice> devices; // 蓝牙设备列表

    @Override
    protected boolean showPlayer() {
        return false;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(81502);
        AppMethodBeat.create(this);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bluetooth_search);

        // initView must run first, because initData calls listView.setAdapter and listView is only
        // assigned in initView.
        initView();
        initData();
        AppMethodBeat.o(81502);
    }

    @Override
    protected void onDestroy() {
        AppMethodBeat.i(81518);
        super.onDestroy();
        // Undoes the manager registration made while initData ran.
        BluetoothConnectManager.getInstance().unregister(this);
        AppMethodBeat.o(81518);
    }

    private void initData() {
        AppMethodBeat.i(81508);
        // The list must exist before the adapter, which receives this same instance. Both must
        // exist before initBluetooth, which fills them through updateDeviceList.
        devices = new ArrayList<>();
        deviceAdapter = new BluetoothDeviceListAdapter(this, devices);
        listView.setAdapter(deviceAdapter);

        BluetoothConnectManager.getInstance().init(this);

        initBluetooth();
        AppMethodBeat.o(81508);
    }

    private void initTheme() {

        AppMethodBeat.i(81509);
        // With a translucent status bar, the top bar is padded by the status bar height so that
        // its content starts below the status bar.
        if (statusBarTranslucent) {
            findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        AppMethodBeat.o(81509);
    }

    private void initView() {
        AppMethodBeat.i(81505);
        initTheme();

        listView = findViewById(R.id.bluetooth_list);
        searchProgress = findViewById(R.id.pb_blueth_search);
        ImageView backView = findViewById(R.id.iv_left);
        TextView emptyView = findViewById(R.id.tv_blueth_empty);
        TextView refreshView = findViewById(R.id.tv_search_refresh);
        TextView titleView = findViewById(R.id.tv_title);
        titleView.setText(R.string.bluetooth_search);

        emptyView.setOnClickListener(this);
        refreshView.setOnClickListener(this);
        backView.setOnClickListener(this);
        listView.setOnItemClickListener(this);
        AppMethodBeat.o(81505);

    }

    /**
     * These static parts for the help dialog's show, onClick and onItemClick are filled by
     * ajc$preClinit. The static block appears later in the class, so its assignments run after
     * these = null initializers and are not overwritten.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    private static JoinPoint.StaticPart ajc$tjp_2 = null;

    @Override
    public void onClick(View view) {
        AppMethodBeat.i(81522);
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_1, this, this, view);
        PluginAgent.aspectOf().onClick(makeJP);
        int id = view.getId();
        if (id == R.id.iv_left) {
            finish();
        } else if (id == R.id.tv_blueth_empty) {
            BluetoothHelpDialog helpDialog = new BluetoothHelpDialog(this);
            JoinPoint makeJP2 = Factory.makeJP(ajc$tjp_0, this, helpDialog);
            try {
                helpDialog.show();
            } finally {
                // afterDialogShow sits in finally, so the tracer is notified even if show()
                // throws.
                PluginAgent.aspectOf().afterDialogShow(makeJP2);
            }
        } else if (id == R.id.tv_search_refresh) {
            // Any running scan is cancelled before startDiscovery is called again below. The list
            // is reset to the manager's known devices before the new scan begins.
            if (bluetoothAdapter.isDiscovering()) {
                //当前处于搜索过程，先停止
                bluetoothAdapter.cancelDiscovery();
            }
            searchProgress.setIndeterminate(true);
            updateDeviceList(BluetoothConnectManager.getInstance().getEvtariaDevices());
            bluetoothAdapter.startDiscovery();
        }
        AppMethodBeat.o(81522);
    }

    /**
     * 初始化蓝牙操作
     */
    private void initBluetooth() {
        AppMethodBeat.i(81511);
        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // Without an adapter there is nothing to scan. AppMethodBeat.o is called before the early
        // return so that the i call with this id is still matched.
        if (bluetoothAdapter == null) {
            showToast("设备不支持蓝牙");
            finish();
            AppMethodBeat.o(81511);
            return;
        }
        BluetoothConnectManager.getInstance().enableBluetooth(this);
        registerBluetoothListeners();
        BluetoothConnectManager.getInstance().handleCommand(this, 402);
        AppMethodBeat.o(81511);
    }

    /**
     * 刷新设备列表并注册蓝牙搜索监听
     */
    private void registerBluetoothListeners() {
        AppMethodBeat.i(81514);
        updateDeviceList(BluetoothConnectManager.getInstance().getEvtariaDevices());

        BluetoothConnectManager.getInstance().register(getBaseContext(), new BluetoothSearchListener(this));
        AppMethodBeat.o(81514);
    }

    final void updateDeviceList(@NonNull List<BluetoothDevice> newDevices) {
        AppMethodBeat.i(81517);
        // Only devices with a non-null name starting with "小雅-" are kept; for example, names
        // "小雅-01", "Headset" and null leave one entry. The clear, refill and notifyDataSetChanged
        // run under the list's lock, so two callers cannot interleave their updates.
        if (newDevices != null) {
            synchronized (devices) {
                devices.clear();
                for (BluetoothDevice device : newDevices) {
                    if (device.getName() != null && device.getName().startsWith("小雅-")) {
                        devices.add(device);
                    }
                }
                deviceAdapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(81517);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        AppMethodBeat.i(81525);
        JoinPoint makeJP = Factory.makeJP(ajc$tjp_2, this, this, new Object[]{adapterView, view, org.aspectj.runtime.internal.Conversions.intObject(position), org.aspectj.runtime.internal.Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(makeJP);
        // The bounds check keeps get from throwing when the list has shrunk since the tap; in that
        // case the previous selection is sent.
        if (devices.size() > position) {
            selectedDevice = devices.get(position);
        }
        Intent intent = new Intent(this, WifiConnectActivity.class);
        // BluetoothDevice is Parcelable, so it can travel in the intent under "blue_device".
        intent.putExtra("blue_device", selectedDevice);
        startActivity(intent);
        AppMethodBeat.o(81525);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        AppMethodBeat.i(81528);
        // Back finishes the activity directly and returns false without calling super.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            AppMethodBeat.o(81528);
            return false;
        }
        boolean onKeyDown = super.onKeyDown(keyCode, event);
        AppMethodBeat.o(81528);
        return onKeyDown;
    }

    static {
        AppMethodBeat.i(81532);
        ajc$preClinit();
        AppMethodBeat.o(81532);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(81535);
        Factory aspectFactory = new Factory("BluetoothSearchActivity.java", BluetoothSearchActivity.class);
        ajc$tjp_0 = aspectFactory.makeSJP("method-call", aspectFactory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.dialog.BluetoothHelpDialog", "", "", "", "void"), 220);
        ajc$tjp_1 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.connect.BluetoothSearchActivity", "android.view.View", "view", "", "void"), 208);
        ajc$tjp_2 = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.connect.BluetoothSearchActivity", "android.widget.AdapterView:android.view.View:int:long", "adapterView:view:position:id", "", "void"), 233);
        AppMethodBeat.o(81535);
    }
}
