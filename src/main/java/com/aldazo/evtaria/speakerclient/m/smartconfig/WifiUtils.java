/*
 * Static helpers for the Wi-Fi setup flow. They map a saved network's key management to a numeric
 * auth type, find the saved configuration of the connected network, keep a persistent random key
 * in preferences, and forward a third-party token refresh from OrionClient to a ResultCallback.
 * The methods share no state; the key lives in PrefProxyFactory preferences.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig;

import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import app.prefs.PrefProxyFactory;

import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.ResultCallback;
import com.sdk.orion.bean.XYOpenPlatform.XYRefreshXmlyToken;
import com.sdk.orion.callback.XYRefreshXmlyTokenCallBack;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.GrabLogUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.security.SecureRandom;
import java.util.BitSet;
import java.util.List;
import java.util.Random;

public final class WifiUtils {

    private static final String TAG = "WifiUtils";

    /**
     * Stored value meaning no key has been generated yet.
     */
    private static final Integer DEFAULT_KEY = -1;

    /**
     * Returns 0 for open, 1 for WPA-PSK, 2 for WPA-EAP and 3 for IEEE 802.1X, as the inline
     * comments mark; a null config or a null key-management set gives 0.
     */
    public static int getAuthType(WifiConfiguration wifiConfiguration) {
        AppMethodBeat.i(59930);
        if (wifiConfiguration == null) {
            AppMethodBeat.o(59930);
            return 0;
        }
        BitSet bs = wifiConfiguration.allowedKeyManagement;
        if (bs == null) {
            AppMethodBeat.o(59930);
            return 0;
        }
        // With more than one key-management bit set the type is ambiguous, so it logs and returns
        // 1; for example, WPA_PSK and WPA_EAP both set gives 1, not 2.
        if (wifiConfiguration.allowedKeyManagement.cardinality() > 1) {
            AppLogger.error(TAG, "More than one auth type set");
            // The GrabLogUtils write is wrapped so that a logging exception does not stop the
            // method from returning.
            try {
                GrabLogUtils.write("wifiConfiguration.allowedKeyManagement.cardinality is : " + wifiConfiguration.allowedKeyManagement.cardinality() + "More than one auth type set : " + wifiConfiguration.allowedKeyManagement.toString());
			} catch (Exception e) {
				e.printStackTrace();
			}
			AppMethodBeat.o(59930);
			return 1;
		}

		// At most one bit is set here, so the order of checks doesn't change the result; no bit,
		// or a bit outside these four, falls through to 1.
		if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.NONE)) {
			AppMethodBeat.o(59930);
			return 0; //OPEN
		} else if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_PSK)) {
			AppMethodBeat.o(59930);
			return 1; //WPA-PSK
		} else if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.WPA_EAP)) {
			AppMethodBeat.o(59930);
			return 2; //WPA-EAP
		} else if (wifiConfiguration.allowedKeyManagement.get(WifiConfiguration.KeyMgmt.IEEE8021X)) {
			AppMethodBeat.o(59930);
			return 3; //IEEE-8021X
		}
		AppMethodBeat.o(59930);
		return 1; //WPA-PSK
	}


    public static WifiConfiguration getCurrentWifiConfiguration(WifiManager wifiManager) {
        AppMethodBeat.i(59931);
        // Compares by exact string equality with the connection's SSID and returns the first saved
        // entry that matches. It returns null when none matches or the saved list is null or
        // empty.
        String ssid = wifiManager.getConnectionInfo().getSSID();
        List<WifiConfiguration> configs = wifiManager.getConfiguredNetworks();
        if (configs != null && configs.size() > 0) {
            for (WifiConfiguration wifiConfiguration : configs) {
                if (TextUtils.equals(wifiConfiguration.SSID, ssid)) {
                    AppMethodBeat.o(59931);
                    return wifiConfiguration;
                }
            }
        }
        AppMethodBeat.o(59931);
        return null;
    }

    public static int getWifiKey() {
        AppMethodBeat.i(59932);
        // Any stored value other than -1 is reused as is. Otherwise a new int is drawn from
        // SecureRandom, saved and returned, so later calls return that same value.
        int key = PrefProxyFactory.getKeys().wifiConnectKey().get();
        Log.d(TAG, "get key");
        if (!DEFAULT_KEY.equals(key)) {
            AppMethodBeat.o(59932);
            return key;
        }
        Random random = new SecureRandom();
        int value = random.nextInt();
        PrefProxyFactory.getKeys().wifiConnectKey().put(value);
        Log.d(TAG, "generated key");
        AppMethodBeat.o(59932);
        return value;
    }

    public static void refreshOrionToken(@NonNull ResultCallback<XYRefreshXmlyToken> callback) {
        AppMethodBeat.i(59933);
        // The result arrives through the callback, not as a return value; on failure only errMsg
        // is passed on and errorCode is dropped.
        OrionClient.getInstance().refreshThirdToken(1,
            new XYRefreshXmlyTokenCallBack() {
                @Override
                public void onResponse(XYRefreshXmlyToken token) {
                    AppMethodBeat.i(59905);
                    callback.onSuccess(token);
                    AppMethodBeat.o(59905);
                }

                @Override
                public void onFailed(int errorCode, String errMsg) {
                    AppMethodBeat.i(59907);
                    callback.onFail(errMsg);
                    AppMethodBeat.o(59907);
                }
            });
        AppMethodBeat.o(59933);
    }
}
