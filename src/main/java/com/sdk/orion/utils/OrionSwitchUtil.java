package com.sdk.orion.utils;

import com.zalrovo.BasicRequest;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

/**
 * Switch between the cloud's default service and its backup. While the default is in use the
 * requests go out unchanged; after a switch the user-center requests say which service they are
 * for in a header.
 */
public class OrionSwitchUtil {

    public interface OrionSwitchListener {
        void onSwitch();
    }

    private static volatile boolean sDefaultService = true;
    private static volatile boolean sNeedSwitch = false;
    private static OrionSwitchListener sListener;

    /**
     * Back to the default service (on an environment change); reset also re-enables switching.
     */
    public static void init(boolean reset) {
        sDefaultService = true;
        if (reset) sNeedSwitch = true;
    }

    public static boolean isDefualService() {
        return sDefaultService;
    }

    public static boolean isHttpDNSService() {
        return !sDefaultService;
    }

    public static void setNeedSwich(boolean needSwitch) {
        sNeedSwitch = needSwitch;
    }

    public static void setOrionSwitchListener(OrionSwitchListener listener) {
        sListener = listener;
    }

    /**
     * Whether the failure is one the backup service could help with (no connection to the host);
     * only when switching is enabled.
     */
    public static boolean isNeedSwich(Throwable e) {
        boolean network = e instanceof UnknownHostException || e instanceof ConnectException
                || e instanceof SocketTimeoutException;
        if (sNeedSwitch && network && sDefaultService) {
            sDefaultService = false;
            if (sListener != null) sListener.onSwitch();
            return true;
        }
        return false;
    }

    public static String getOldUrlHost(int type) {
        return java.net.URI.create(Urls.getBaseUrl()).getHost();
    }

    /**
     * type 2: user-center call, 3: sign call. On the backup service the request carries the host
     * it is meant for.
     */
    public static void dealHeader(BasicRequest<?> request, int type) {
        if (!sDefaultService) {
            request.setHeader("Host", getOldUrlHost(type));
        }
    }
}
