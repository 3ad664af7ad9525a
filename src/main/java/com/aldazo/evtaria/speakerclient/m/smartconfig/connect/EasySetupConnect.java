/*
 * Broadcasts a Wi-Fi configuration through the Neeze library in a tight loop on a dedicated
 * handler thread. startConnect stores the config, sets the keep-running flag and posts the
 * runnable; stopConnect clears the flag, ending the loop after its current send, and removes any
 * post that has not started yet. Because the looper has a single thread, a second startConnect
 * queues behind a loop that is still running.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.connect;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.SystemClock;

import com.broadcom.neeze.Neeze;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.IAction;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Locale;

public class EasySetupConnect implements ISmartConfigConnect {

    private static final String TAG = "EasySetupConnect";

    private Handler mHandler;

    private ConnectRunnable mConnectRunnable;

    /**
     * Each instance creates and starts its own looper thread, and every post runs on it.
     */
    public EasySetupConnect() {
        AppMethodBeat.i(60243);
        HandlerThread handlerThread = new HandlerThread(EasySetupConnect.class.getSimpleName());
        handlerThread.start();
        mHandler = new Handler(handlerThread.getLooper());
        mConnectRunnable = new ConnectRunnable();
        AppMethodBeat.o(60243);
    }

    @Override
    public void startConnect(WifiConfig smartConfigInfo, IAction.IAction1<Boolean> callback) {
        AppMethodBeat.i(60245);
        AppLogger.debug(TAG, "startConnect");
        mConnectRunnable.setWifiConfig(smartConfigInfo);
        mConnectRunnable.setDestroy(true);
        mHandler.post(mConnectRunnable);
        AppMethodBeat.o(60245);
    }

    @Override
    public void stopConnect() {
        AppMethodBeat.i(60246);
        AppLogger.debug(TAG, "stopConnect");
        mConnectRunnable.setDestroy(false);
        mHandler.removeCallbacks(mConnectRunnable);
        AppMethodBeat.o(60246);
    }

    private static class ConnectRunnable implements Runnable {

        private WifiConfig mWifiConfig;

        // true while sending should go on; stopConnect() sets it to false
        private volatile boolean isDestroy = true;

        @Override
        public void run() {
            AppMethodBeat.i(60235);
            // Without a config the runnable logs an error and returns, sending nothing.
            if (mWifiConfig != null) {
                while (isDestroy) {
                    // Key management and the hidden flag are appended to the password as digits;
                    // password "abc", key management 1 and not hidden give "abc10".
                    String password = String.format(Locale.getDefault(), "%s%d%d",
                            mWifiConfig.getPassword(),
                            mWifiConfig.getKeyMgmt(),
                            mWifiConfig.getHidden() ? 1 : 0);

                    Neeze.send(mWifiConfig.getSsid(),
                            password,
                            mWifiConfig.getIp(),
                            mWifiConfig.getPort());

                    AppLogger.debug(TAG, String.format("send EasySetup msg : ssid = %s, password = %s, " +
                                    "ip = %d, ipaddress = %s, port = %d",
                            mWifiConfig.getSsid(), "******", mWifiConfig.getIp(),
                            mWifiConfig.getIpAddress(),
                            mWifiConfig.getPort()));
                    // About 8 ms between sends; the loop repeats until stopConnect clears the
                    // flag.
                    SystemClock.sleep(8);
                }
            } else {
                AppLogger.error(TAG, "you must set smartConfigInfo");
            }
            AppMethodBeat.o(60235);
        }

        private void setDestroy(boolean destroy) {
            isDestroy = destroy;
        }

        private void setWifiConfig(WifiConfig wifiConfig) {
            this.mWifiConfig = wifiConfig;
        }
    }
}
