/*
 * Classifies the current connection as "WIFI", "4G", "3G" or "2G", or as "" when it cannot tell. A
 * connected Wi-Fi network wins first; otherwise the label comes from TelephonyManager's
 * network-type code. A missing connectivity service, an unknown code or any exception during the
 * lookup gives "".
 */
package app.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public final class NetworkTypeUtil {

    public static String getNetworkType2(final Context context) {
        AppMethodBeat.i(76704);
        final ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            AppMethodBeat.o(76704);
            return "";
        }
        try {
            final NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
            // Wi-Fi is checked first, so a phone on both Wi-Fi and mobile data reports "WIFI".
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected() && activeNetworkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                AppMethodBeat.o(76704);
                return "WIFI";
            }
            // The cases follow TelephonyManager constants: 13 is LTE; 1, 2, 4, 7 and 11 are GPRS,
            // EDGE, CDMA, 1xRTT and iDEN; the 3G group is UMTS, the EVDO revisions, the HSPA
            // variants and eHRPD. Code 0 (unknown) and any code not listed reach default and
            // return "".
            switch (((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getNetworkType()) {
                case 13:
                    AppMethodBeat.o(76704);
                    return "4G";
                case 7:
                case 1:
                case 2:
                case 4:
                case 11:
                    AppMethodBeat.o(76704);
                    return "2G";
                case 3:
                case 5:
                case 6:
                case 8:
                case 9:
                case 10:
                case 12:
                case 14:
                case 15:
                    AppMethodBeat.o(76704);
                    return "3G";
                default:
                    break;
            }
        } catch (final Exception e) {
            AppMethodBeat.o(76704);
            return "";
        }
        AppMethodBeat.o(76704);
        return "";
    }
}
