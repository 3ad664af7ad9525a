package com.aldazo.evtaria.speakerclient.ui.bleconnect;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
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

/** Job 35: BLE speaker setup: with Bluetooth off the user is asked to turn it on; a search with no speaker near shows none. */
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
        Activity page = Robolectric.buildActivity(BleWifiConnectActivity.class, next).setup().get();
        page.findViewById(R.id.tv_start_connect).performClick();
        idle();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(ask.isShowing());
        assertTrue(click(ask.getWindow().getDecorView(), app.getString(R.string.ble_connect_confirm)));
        assertEquals(Settings.ACTION_BLUETOOTH_SETTINGS, shadowOf(page).getNextStartedActivity().getAction());

        // the user turns Bluetooth on in the settings and comes back
        shadowOf(bluetooth).setEnabled(true);
        app.sendBroadcast(new Intent(BluetoothAdapter.ACTION_STATE_CHANGED).putExtra(BluetoothAdapter.EXTRA_STATE, BluetoothAdapter.STATE_ON));
        idle();
        assertFalse(ask.isShowing());
        page.findViewById(R.id.tv_start_connect).performClick();
        idle();
        assertEquals(1, shadowOf(bluetooth.getBluetoothLeScanner()).getActiveScans().size());
        assertEquals(View.VISIBLE, page.findViewById(R.id.ble_no_discovery_image).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ble_devices_list).getVisibility());
    }

    static boolean click(View v, String text) {
        if (v instanceof android.widget.TextView && text.contentEquals(((android.widget.TextView) v).getText()) && v.isShown()) {
            return v.performClick();
        }
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) {
                if (click(((android.view.ViewGroup) v).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
