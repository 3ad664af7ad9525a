/*
 * Turns the connection type that NetworkType reports into an upper-case name. It returns an empty
 * string when no type or an invalid type is reported.
 */
package com.ximalaya.ting.android.xdeviceframework.util;

import android.content.Context;
import android.net.ConnectivityManager;

import androidx.annotation.NonNull;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.NetworkType;

import java.util.Locale;

public final class NetworkTypeUtil
{

    public static String getNetworkTypeName(@NonNull Context context, ConnectivityManager connectivityManager) {
        AppMethodBeat.i(18395);
        NetworkType.NetWorkType netWorkType = NetworkType.getNetWorkType(context, connectivityManager);
        if(netWorkType == null ){
            AppMethodBeat.o(18395);
            return  "";
        }
        switch (netWorkType) {
            case NETWORKTYPE_INVALID:
                AppMethodBeat.o(18395);
                return "";
            default:
                // Uppercasing uses the default locale, so the exact text follows the device's
                // language settings.
                String s = netWorkType.getName().toUpperCase(Locale.getDefault());
                AppMethodBeat.o(18395);
                return s;
        }
    }
}
