/*
 * Sorts the active connection into a NetWorkType, maps the SIM operator code to an operator
 * constant, and passes system connectivity broadcasts on to registered listeners. getNetWorkType
 * gets its ConnectivityManager from SystemServiceManager and reports NETWORKTYPE_INVALID for a
 * missing manager, a failed lookup or an unconnected network; isConnectTONetWork and
 * isConnectToWifi build on that result. addNetworkChangeListener registers one receiver on the
 * Application from XmAppHelper the first time one is available, and that receiver walks the shared
 * listener list on each broadcast.
 */
package com.ximalaya.ting.android.xmutil;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The device's network type and operator, and listeners told when connectivity changes. */
public class NetworkType {

    /**
     * Each constant carries a short lower-case label that getName returns.
     */
    public enum NetWorkType {
        NETWORKTYPE_INVALID("none"), NETWORKTYPE_WAP("wap"), NETWORKTYPE_2G("2g"), NETWORKTYPE_3G("3g"),
        NETWORKTYPE_4G("4g"), NETWORKTYPE_WIFI("wifi");

        private final String name;

        NetWorkType(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }
    }

    public static final int OPERATOR_UNKNOWN = 0;
    public static final int OPERATOR_CMCC = 1;
    public static final int OPERATOR_UNICOM = 2;
    public static final int OPERATOR_TELECOM = 3;

    public interface NetworkChangeListener {
        void onNetworkChanged(Context context, Intent intent);
    }

    /**
     * Copy-on-write, so the receiver can iterate while listeners are added or removed from other
     * threads; duplicates are not filtered, so a listener added twice is called twice.
     */
    private static final List<NetworkChangeListener> sListeners = new CopyOnWriteArrayList<>();
    /**
     * Set only after the receiver is registered; it stays false while no Application is available,
     * so a later add tries again.
     */
    private static boolean sReceiverRegistered;

    public static NetWorkType getNetWorkType(Context context) {
        return getNetWorkType(context, SystemServiceManager.getConnectivityManager(context));
    }

    /**
     * Wifi is checked first, and any other non-mobile type is reported as NETWORKTYPE_WAP. For
     * mobile, the listed subtypes give 2G or 4G, and every other subtype, unknown ones included,
     * falls through to 3G.
     */
    public static NetWorkType getNetWorkType(Context context, ConnectivityManager cm) {
        if (cm == null) return NetWorkType.NETWORKTYPE_INVALID;
        NetworkInfo info;
        try {
            info = cm.getActiveNetworkInfo();
        } catch (Exception e) {
            return NetWorkType.NETWORKTYPE_INVALID;
        }
        if (info == null || !info.isConnected()) return NetWorkType.NETWORKTYPE_INVALID;
        if (info.getType() == ConnectivityManager.TYPE_WIFI) return NetWorkType.NETWORKTYPE_WIFI;
        if (info.getType() != ConnectivityManager.TYPE_MOBILE) return NetWorkType.NETWORKTYPE_WAP;
        switch (info.getSubtype()) {
            case TelephonyManager.NETWORK_TYPE_GPRS:
            case TelephonyManager.NETWORK_TYPE_EDGE:
            case TelephonyManager.NETWORK_TYPE_CDMA:
            case TelephonyManager.NETWORK_TYPE_1xRTT:
            case TelephonyManager.NETWORK_TYPE_IDEN:
                return NetWorkType.NETWORKTYPE_2G;
            case TelephonyManager.NETWORK_TYPE_LTE:
            case TelephonyManager.NETWORK_TYPE_NR:
                return NetWorkType.NETWORKTYPE_4G;
            default:
                return NetWorkType.NETWORKTYPE_3G;
        }
    }

    public static boolean isConnectTONetWork(Context context) {
        return getNetWorkType(context) != NetWorkType.NETWORKTYPE_INVALID;
    }

    public static boolean isConnectToWifi(Context context) {
        return getNetWorkType(context) == NetWorkType.NETWORKTYPE_WIFI;
    }

    public static int getOperator(Context context) {
        return getOperator(SystemServiceManager.getTelephonyManager(context));
    }

    /**
     * Gives OPERATOR_UNKNOWN for a null manager, a failed lookup, an empty code or a code that
     * matches none of the listed prefixes; otherwise the first matching prefix group decides.
     */
    public static int getOperator(TelephonyManager tm) {
        String op = null;
        try {
            op = tm == null ? null : tm.getSimOperator();
        } catch (Exception ignored) {
        }
        if (TextUtils.isEmpty(op)) return OPERATOR_UNKNOWN;
        if (op.startsWith("46000") || op.startsWith("46002") || op.startsWith("46004") || op.startsWith("46007")) {
            return OPERATOR_CMCC;
        }
        if (op.startsWith("46001") || op.startsWith("46006") || op.startsWith("46009")) return OPERATOR_UNICOM;
        if (op.startsWith("46003") || op.startsWith("46005") || op.startsWith("46011")) return OPERATOR_TELECOM;
        return OPERATOR_UNKNOWN;
    }

    /**
     * Synchronized so two first callers cannot register two receivers. The listener is stored even
     * when registration has to wait, and it hears nothing until a later add finds the Application.
     */
    public static synchronized void addNetworkChangeListener(NetworkChangeListener listener) {
        if (listener == null) return;
        sListeners.add(listener);
        if (!sReceiverRegistered) {
            Context app = com.ximalaya.ting.android.xmutil.app.XmAppHelper.getApplication();
            if (app != null) {
                app.registerReceiver(new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        // No handler is passed to registerReceiver, so broadcasts, and with them
                        // every listener call, arrive on the main thread.
                        for (NetworkChangeListener l : sListeners) l.onNetworkChanged(context, intent);
                    }
                }, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
                sReceiverRegistered = true;
            }
        }
    }

    /**
     * Not synchronized; the copy-on-write list lets removal run alongside iteration. The receiver
     * stays registered even when the list becomes empty.
     */
    public static void removeNetworkChangeListener(NetworkChangeListener listener) {
        sListeners.remove(listener);
    }
}
