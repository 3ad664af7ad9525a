/*
 * Answers connectivity questions from the active NetworkInfo: whether it is Wi-Fi, whether it
 * counts as a normal (non-wap) network, and the current Wi-Fi SSID. getActiveNetworkInfo feeds
 * both getNetworkState and getNetworkType. A missing ConnectivityManager or no active network
 * gives null there, which those methods map to 0 or -1.
 */
package app.support;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NetworkUtils {
    public static String getWifiSsid() {
        AppMethodBeat.i(3893);
        String ssid = null;
        // Returns null unless the active network is Wi-Fi, so callers must handle null.
        if (isWifi(SmartHomeSdk.getInstance().getContext())) {
            WifiManager wifiManager = (WifiManager) SmartHomeSdk.getInstance().getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            ssid = wifiManager.getConnectionInfo().getSSID();
            if (!TextUtils.isEmpty(ssid)) {
                // Removes every double quote, so a quoted name such as "Home" comes back as Home.
                ssid = ssid.replaceAll("\"", "");
            }
        }
        AppMethodBeat.o(3893);
        return ssid;
    }

    public static boolean isNormalNetwork(Context context) {
        AppMethodBeat.i(3886);
        // Also true when a network is active but not connected, since getNetworkState returns 2
        // for that case.
        if (getNetworkState(context) == 2) {
            AppMethodBeat.o(3886);
            return true;
        }
        AppMethodBeat.o(3886);
        return false;
    }

    public static boolean isWifi(Context context) {
        AppMethodBeat.i(3875);
        // 1 is ConnectivityManager.TYPE_WIFI; no active network gives -1 and so false.
        if (getNetworkType(context) == 1) {
            AppMethodBeat.o(3875);
            return true;
        }
        AppMethodBeat.o(3875);
        return false;
    }

    private static ConnectivityManager getConnectivityManager(Context context) {
        AppMethodBeat.i(3913);
        ConnectivityManager connectManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        AppMethodBeat.o(3913);
        return connectManager;
    }

    // 0: no network, 1: connected via a wap access point, 2: any other network
    private static int getNetworkState(Context context) {
        AppMethodBeat.i(3897);
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null) {
            // Only a connected network whose extra info ends in wap after lowercasing returns 1:
            // an extra info of XWAP matches. A null extra info or a state other than connected
            // falls through to 2.
            if (networkInfo.getState() == NetworkInfo.State.CONNECTED && networkInfo.getExtraInfo() != null && networkInfo.getExtraInfo().toLowerCase().endsWith("wap")) {
                AppMethodBeat.o(3897);
                return 1;
            } else {
                AppMethodBeat.o(3897);
                return 2;
            }
        } else {
            AppMethodBeat.o(3897);
            return 0;
        }

    }

    private static int getNetworkType(Context context) {
        AppMethodBeat.i(3904);
        NetworkInfo networkInfo = getActiveNetworkInfo(context);
        if (networkInfo != null) {
            int type = networkInfo.getType();
            AppMethodBeat.o(3904);
            return type;
        }
        AppMethodBeat.o(3904);
        return -1;
    }

    public static NetworkInfo getActiveNetworkInfo(Context context) {
        AppMethodBeat.i(3908);
        ConnectivityManager connectManager = getConnectivityManager(context);
        NetworkInfo activeNetworkInfo;
        if (connectManager == null) {
            AppMethodBeat.o(3908);
            return null;
        } else {
            activeNetworkInfo = connectManager.getActiveNetworkInfo();
            AppMethodBeat.o(3908);
            return activeNetworkInfo;
        }
    }
}
