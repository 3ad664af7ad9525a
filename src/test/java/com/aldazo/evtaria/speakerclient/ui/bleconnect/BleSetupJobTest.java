/*
 * Walks the BLE setup page, with Robolectric's shadows in place of the hardware: location
 * permission and the GPS provider are on, and Bluetooth starts off. Starting a connection raises a
 * dialog whose confirm button opens Bluetooth settings, and enabling the adapter with a STATE_ON
 * broadcast closes it. A search then runs one LE scan that finds nothing. A queued result for a
 * speaker advertising the setup service shows on the next search, and tapping it connects and
 * moves the page to password entry.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import static host.Screens.tap;
import static host.SignedIn.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;
import android.widget.ListView;
import com.sylador.ting.android.smartdevice.bleconnect.wifiinfo.Constants;
import org.robolectric.shadows.ShadowToast;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.UUID;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.provider.Settings;
import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SplashActivity;

import host.SignedIn;
import standin.cloud.AccountIntents;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;

/** BLE speaker setup: with Bluetooth off the user is asked to turn it on; a search with no speaker near shows none; a speaker that comes near is listed and connects. */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class BleSetupJobTest {

    @Test
    public void bluetoothOffAsksToTurnItOnAndASearchWithNoSpeakerNearShowsNone() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        shadowOf(bluetooth).setEnabled(false);

        // a signed-in user with no speaker: the launcher opens the add-device hub
        SignedIn.signIn();
        AccountIntents.unbindAll(SignedIn.TOKEN);
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        Activity hub = SignedIn.build(SignedIn.awaitNextStarted(splash));
        assertTrue(hub instanceof AddDevicesActivity);
        hub.findViewById(R.id.mini_layout).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        // The hub's intent is built into the BLE page, so the page starts with whatever extras the
        // hub put on it.
        Activity page = Robolectric.buildActivity(BleWifiConnectActivity.class, next).setup().get();
        page.findViewById(R.id.tv_start_connect).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        tap(ask.getWindow().getDecorView(), app.getString(R.string.ble_connect_confirm));
        // The confirm button is found by its string resource, and the page must open system
        // Bluetooth settings.
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        // the user turns Bluetooth on in the settings and comes back
        shadowOf(bluetooth).setEnabled(true);
        // Besides enabling the shadow adapter, the state change is broadcast as the system would,
        // and the dialog must close in response.
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertFalse(ask.isShowing());
        page.findViewById(R.id.tv_start_connect).performClick();
        idle();
        // Exactly one LE scan is active; with no results the empty image shows and the list stays
        // gone.
        assertEquals(1, shadowOf(bluetooth.getBluetoothLeScanner()).getActiveScans().size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ble_no_discovery_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ble_devices_list).getVisibility());

        // a speaker in setup mode comes near, advertising the setup service; the user searches again, taps it, the phone connects
        BluetoothDevice speaker = bluetooth.getRemoteDevice("00:11:22:33:44:55");
        shadowOf(speaker).setName("Nano-4455");
        UUID setup = UUID.fromString("1B7E8251-2877-41C3-B46E-CF057C562023");
        // Two header bytes come first, then the setup UUID, written low half first in
        // little-endian order, which lays its 16 bytes out fully reversed; 2 + 8 + 8 fills the 18
        // allocated.
        byte[] advert = ByteBuffer.allocate(18).order(ByteOrder.LITTLE_ENDIAN).put((byte) 17).put((byte) 7)
                .putLong(setup.getLeastSignificantBits()).putLong(setup.getMostSignificantBits()).array();
        // The result, with RSSI -50 and timestamp 0, is queued on the scanner and reported by the
        // next search, which the refresh button starts.
        shadowOf(bluetooth.getBluetoothLeScanner()).addScanResult(new ScanResult(speaker, ScanRecord.parseFromBytes(advert), -50, 0));
        page.findViewById(R.id.ble_update_list).performClick();
        idle();
        ListView list = page.findViewById(R.id.ble_devices_list);
        assertEquals(View.VISIBLE, list.getVisibility());
        // Clicking the first row, with its own view, starts the connection, which leaves a GATT on
        // the device.
        list.performItemClick(list.getAdapter().getView(0, null, list), 0, 0);
        BluetoothGatt gatt = shadowOf(speaker).getBluetoothGatts().get(0);
        // The Wi-Fi service is added before the connection is reported, so the discovery that
        // follows finds it.
        shadowOf(gatt).addDiscoverableService(new BluetoothGattService(Constants.WIFI_SERVICE_UUID, BluetoothGattService.SERVICE_TYPE_PRIMARY));
        shadowOf(gatt).notifyConnection(speaker.getAddress());
        idle();
        assertEquals("蓝牙连接成功", ShadowToast.getTextOfLatestToast());
        // After the toast, the password field shows and the refresh button is hidden.
        assertTrue(page.findViewById(R.id.et_pwd).isShown());
        assertFalse(page.findViewById(R.id.ble_update_list).isShown());
    }
}
