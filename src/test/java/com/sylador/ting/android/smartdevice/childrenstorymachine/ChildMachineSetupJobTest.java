package com.sylador.ting.android.smartdevice.childrenstorymachine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity;
import com.sylador.ting.android.framework.smartdevice.bundleframework.route.router.SmartDeviceActionRouter;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.bleconnect.account.XYAccountManager;
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.AddChildFirstActivity;
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChangeChildActivity;
import com.sylador.ting.android.smartdevice.childrenstorymachine.activity.ChildMachineActivity;
import com.sylador.ting.android.smartdevice.childrenstorymachine.ble.ChildStoryConstants;
import com.sylador.ting.android.smartdevice.view.picker.date.DatePicker;

import host.Screens;
import host.SignedIn;
import standin.cloud.ChildStoryIntents;
import standin.passport.PassportStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWifiInfo;

import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * A signed-in user's hub link (iting target=suicheting) opens the story machine's setup; the
 * machine found over Bluetooth tells its SN, the user (no child yet) adds one (boy, birthday, name
 * "豆豆"), and the cloud stand-in holds the child; the user picks the child for the machine and gives
 * it the Wi-Fi (an empty network name is refused): name, password, device code and child go to the
 * machine over BLE, the machine reports to the cloud stand-in with the code and is bound to the user.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class ChildMachineSetupJobTest {

    private final PassportStandIn passport = new PassportStandIn();

    /** From the signed-in hub page, the story machine's setup page as its link opens it. */
    private Activity openStoryMachine(boolean bluetoothOn) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        passport.start();
        passport.session(SignedIn.UID, "passport-token-" + SignedIn.UID);
        HomeActivity home = SignedIn.openHome();

        // the smart-device hub page: as it loads, the device account signs in; its link opens the story machine
        SmartDeviceActionRouter.getInstance().getFunctionAction().enterH5SmartDevicePage(home);
        Screens.await(XYAccountManager::hasLogin, 0);
        assertTrue(XYAccountManager.hasLogin());
        SmartDeviceActionRouter.getInstance().getFunctionAction()
                .jumpToSmartDeviceByITing(Uri.parse("iting://open?msg_type=278&target=suicheting"), home);
        Activity page = SignedIn.build(shadowOf(home).getNextStartedActivity());
        assertTrue(page instanceof ChildMachineActivity);
        return page;
    }

    /** With Bluetooth off the page asks to turn it on, and its button asks the system to. */
    @Test
    public void bluetoothOffAsksToTurnItOn() throws Exception {
        Activity page = openStoryMachine(false);
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(Screens.shows(ask.getWindow().getDecorView(), page.getString(R.string.ble_connect_msg)));
        Screens.tap(ask.getWindow().getDecorView(), page.getString(R.string.smartdevice_open));
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, shadowOf(page).getNextStartedActivityForResult().intent.getAction());
        passport.stop();
    }

    @Test
    public void machineFoundOverBluetoothGetsAChildAndTheWifi() throws Exception {
        Activity page = openStoryMachine(true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();

        // the machine, advertising its service, is near; the user searches and connects to it
        BluetoothDevice machine = bluetooth.getRemoteDevice("00:11:22:33:44:66");
        shadowOf(machine).setName("XMKD-4466");
        UUID svc = ChildStoryConstants.CHILD_DEVICE_SERVICE_UUID;
        byte[] advert = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).put((byte) 17).put((byte) 7)
                .putLong(svc.getLeastSignificantBits()).putLong(svc.getMostSignificantBits()).array();
        shadowOf(bluetooth.getBluetoothLeScanner()).addScanResult(new ScanResult(machine, ScanRecord.parseFromBytes(advert), -50, 0));
        page.findViewById(R.id.tv_start_search).performClick();
        SignedIn.idle();
        Dialog list = ShadowDialog.getLatestDialog();
        assertTrue(list.isShowing());
        list.findViewById(R.id.tv_start_connect).performClick();
        BluetoothGatt gatt = shadowOf(machine).getBluetoothGatts().get(0);
        BluetoothGattService service = new BluetoothGattService(svc, BluetoothGattService.SERVICE_TYPE_PRIMARY);
        BluetoothGattCharacteristic notify = new BluetoothGattCharacteristic(ChildStoryConstants.CHILD_DEVICE_NOTIFY_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0);
        notify.addDescriptor(new BluetoothGattDescriptor(ChildStoryConstants.CLIENT_CONFIG_DESCRIPTOR_UUID, BluetoothGattDescriptor.PERMISSION_WRITE));
        service.addCharacteristic(notify);
        service.addCharacteristic(new BluetoothGattCharacteristic(ChildStoryConstants.CHILD_DEVICE_GET_SN_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        service.addCharacteristic(new BluetoothGattCharacteristic(ChildStoryConstants.CHILD_DEVICE_WRITE_CHARACTERISTIC_UUID,
                BluetoothGattCharacteristic.PROPERTY_WRITE, BluetoothGattCharacteristic.PERMISSION_WRITE));
        shadowOf(gatt).addDiscoverableService(service);
        shadowOf(gatt).notifyConnection(machine.getAddress());
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);

        // the phone's stack agrees the MTU, the machine acknowledges notify and answers with its SN
        BluetoothGattCallback stack = shadowOf(gatt).getGattCallback();
        stack.onMtuChanged(gatt, 185, BluetoothGatt.GATT_SUCCESS);
        stack.onDescriptorWrite(gatt, notify.getDescriptor(ChildStoryConstants.CLIENT_CONFIG_DESCRIPTOR_UUID), BluetoothGatt.GATT_SUCCESS);
        byte[] sn = "XMKD0001".getBytes("UTF-8");
        notify.setValue(ByteBuffer.allocate(5 + sn.length).put((byte) 1).put((byte) 1).put((byte) (2 + sn.length))
                .put((byte) 2).put((byte) sn.length).put(sn).array());
        stack.onCharacteristicChanged(gatt, notify);

        // no child yet: the add-child pages
        Activity first = SignedIn.build(SignedIn.awaitNextStarted(page));
        assertTrue(first instanceof AddChildFirstActivity);
        first.findViewById(R.id.tv_boy).performClick();
        ((DatePicker) first.findViewById(R.id.datePicker)).setDate(2021, 6, 1);
        first.findViewById(R.id.btn_next).performClick();
        Activity name = SignedIn.build(SignedIn.awaitNextStarted(first));
        EditText field = name.findViewById(R.id.et_name);
        field.setText("豆豆");
        name.findViewById(R.id.btn_edit_name_confirm).performClick();
        Intent change = SignedIn.awaitNextStarted(name);
        List<Map<String, Object>> babies = ChildStoryIntents.babies(XYAccountManager.getAccessToken());
        assertEquals(1, babies.size());
        assertEquals("豆豆", babies.get(0).get("nickName"));
        assertEquals("2021-06-01", babies.get(0).get("birthday"));
        // the child is then chosen for this machine
        assertEquals(ChangeChildActivity.class.getName(), change.getComponent().getClassName());
        assertEquals("XMKD0001", change.getStringExtra(ChangeChildActivity.CHILD_SN));

        // the user picks the new child in the grid and goes on to the machine's Wi-Fi
        Activity choose = SignedIn.build(change);
        RecyclerView grid = choose.findViewById(R.id.rv_change_child);
        Screens.await(() -> grid.getChildCount() == 2, 50);
        grid.getChildAt(0).performClick();
        choose.findViewById(R.id.btn_change_child_next).performClick();
        Activity wifi = SignedIn.build(SignedIn.awaitNextStarted(choose));
        // no network name: refused, nothing goes to the machine
        byte[] before = shadowOf(gatt).getLatestWrittenBytes();
        ((EditText) wifi.findViewById(R.id.et_wifi)).setText("");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("secret-42");
        wifi.findViewById(R.id.tv_connect).performClick();
        SignedIn.idle();
        assertSame(before, shadowOf(gatt).getLatestWrittenBytes());
        assertNull(wifi.findViewById(R.id.tv_wifi_process)); // the connecting page never opened
        Thread.sleep(700); // the button takes one tap in 600 ms
        ((EditText) wifi.findViewById(R.id.et_wifi)).setText("HomeNet");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("secret-42");
        wifi.findViewById(R.id.tv_connect).performClick();
        // the machine reads password&ssid&code&hidden&encryption&child, joins the network, reports to the cloud
        // with the device code and tells the phone it is bound
        byte[] packet = Screens.await(() -> shadowOf(gatt).getLatestWrittenBytes() != before ? shadowOf(gatt).getLatestWrittenBytes() : null);
        String[] fields = new String(packet, 3, packet[2], "UTF-8").split("&");
        assertEquals("secret-42", fields[0]);
        assertEquals("HomeNet", fields[1]);
        long babyId = ((Number) babies.get(0).get("id")).longValue();
        assertEquals(String.valueOf(babyId), fields[5]);
        assertTrue(ChildStoryIntents.machineOnline(URLDecoder.decode(fields[2], "UTF-8").split("&")[0], "XMKD0001", babyId));
        notify.setValue(new byte[] {1, 0, 3, 0, 1, 0});
        stack.onCharacteristicChanged(gatt, notify);
        Intent back = Screens.await(() -> shadowOf(wifi).getNextStartedActivity(), 100);
        // done: 100%, the network remembered, the machine in the account's list, back to the hub page
        assertEquals("100%", ((TextView) wifi.findViewById(R.id.tv_wifi_process)).getText().toString());
        assertEquals("secret-42", XYAccountManager.getWifiInfo("HomeNet"));
        assertTrue(XYAccountManager.getSpeakerList().stream().anyMatch(s -> "XMKD0001".equals(s.sn)));
        assertEquals(SmartDeviceWebActivity.class.getName(), back.getComponent().getClassName());
        passport.stop();
    }

    /** On a saved open network, an empty password, once confirmed, goes on to the connecting page. */
    @Test
    public void openWifiGoesOnWithoutPassword() throws Exception {
        Activity page = openStoryMachine(true);
        WifiManager wm = (WifiManager) page.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID("OpenNet");
        shadowOf(wm).setConnectionInfo(info);
        WifiConfiguration open = new WifiConfiguration();
        open.SSID = "\"OpenNet\"";
        open.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE);
        wm.addNetwork(open);
        // the machine's Wi-Fi page, as the chosen child opens it
        Activity wifi = SignedIn.build(new Intent(page, ChildMachineActivity.class)
                .putExtra(ChildMachineActivity.EXTRA_BABY_ID, "7").putExtra(ChildMachineActivity.EXTRA_AUTO_SEARCH, true));
        ((EditText) wifi.findViewById(R.id.et_wifi)).setText("OpenNet");
        ((EditText) wifi.findViewById(R.id.et_pwd)).setText("");
        wifi.findViewById(R.id.tv_connect).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        Screens.tap(ask.getWindow().getDecorView(), wifi.getString(R.string.tips_wifi_confirm));
        assertNotNull(wifi.findViewById(R.id.tv_wifi_process)); // the connecting page opened
        passport.stop();
    }
}
