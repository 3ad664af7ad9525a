/*
 * Runs a smart-config chain step that waits for confirmation that the network connection worked,
 * either from a cloud status poll or from a local socket exchange. handle parses the settings from
 * the shared ContentValues, starts a thread polling the cloud once per second, then opens a
 * SocketServer on the configured port. The server's handler checks a greeting, answers a request
 * with the token and reads a boolean response. Whichever path finishes first wins through
 * claimCompletion, writes connectSucceed into the ContentValues, stops the server and calls the
 * callback once; onTerminate stops both without calling it.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.processor;

import android.content.ContentValues;
import android.os.SystemClock;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.google.gson.Gson;
import com.google.gson.JsonPrimitive;
import com.google.gson.JsonSyntaxException;
import com.aldazo.evtaria.speakerclient.diagnostics.AppLogger;
import com.aldazo.evtaria.speakerclient.m.smartconfig.cloud.RequestConnectedStatusImpl;
import com.aldazo.evtaria.speakerclient.m.smartconfig.cloud.RequestKeyUtils;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.SmartMessage;
import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.socket.Connection;
import com.aldazo.evtaria.speakerclient.m.smartconfig.socket.MessageHandler;
import com.aldazo.evtaria.speakerclient.m.smartconfig.socket.SocketServer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class AcceptProcessor extends SmartConfigProcessor {
    private static final String TAG = "AcceptProcessor";
    private static final String HELLO_CONTENT_SYMBOL = "#smartconfig say hello#";
    private ContentValues mContentValues;
    private final Gson mGson;
    private SocketServer mServerSocket;
    /**
     * Set by a greeting and cleared after a successful token send or a true response, so each of
     * those needs a fresh greeting first.
     */
    private boolean isVerify;
    /**
     * Volatile because the polling thread reads it while other calls write it; once true, the loop
     * exits and claimCompletion refuses to finish the run.
     */
    volatile boolean isTerminate;

    public AcceptProcessor() {
        AppMethodBeat.i(60312);
        mGson = new Gson();
        AppMethodBeat.o(60312);
    }

    @Override
    public void handle(@NonNull ContentValues contentValues, IAction.IAction0 mPrevCallback, int errorCode) {
        AppMethodBeat.i(60317);
        AppLogger.debug(TAG, "handle: ");
        // Both flags are reset so the processor can run again; parseData throws
        // IllegalArgumentException before any thread starts if the SSID is empty or ip or port is
        // 0.
        isTerminate = false;
        isVerify = false;
        mContentValues = contentValues;
        WifiConfig smartConfigInfo = parseData(mContentValues);
        // Poll the cloud once per second until the connected status is reported or processing is terminated.
        new Thread(() -> {
            AppMethodBeat.i(60346);
            // A one-element array lets the anonymous Response change the flag, since captured
            // locals must be effectively final; true means no success yet.
            boolean[] connectedMonitor = {true};
            String requestKey = RequestKeyUtils.generateRequestKey(smartConfigInfo);
            RequestConnectedStatusImpl impl = new RequestConnectedStatusImpl(requestKey);
            RequestConnectedStatusImpl.Response response = new RequestConnectedStatusImpl.Response() {
                @Override
                public void onError() {
                    AppMethodBeat.i(60301);
                    AppLogger.error(TAG, "request connected status failed");
                    AppMethodBeat.o(60301);
                }

                @Override
                public void onSuccess() {
                    AppMethodBeat.i(60298);
                    // Only the first success before termination clears the flag; the loop then
                    // exits after its current sleep.
                    if (connectedMonitor[0] && !isTerminate) {
                        connectedMonitor[0] = false;
                        AppLogger.info(TAG, "request connected status success");
                    } else {
                        AppLogger.debug(TAG, "the connected status has been obtained");
                    }
                    AppMethodBeat.o(60298);
                }
            };

            try {
                while (connectedMonitor[0] && !isTerminate) {
                    impl.requestConnectedStatus(response);
                    SystemClock.sleep(1000);
                }
            } finally {
                // If onTerminate or the socket handler already claimed completion, nothing is
                // written here. The loop ends normally only with the monitor false or isTerminate
                // true, so a still-true monitor means it was left some other way, such as an
                // exception from the request, and failure with error code 1581 is recorded.
                if (claimCompletion()) {
                    if (connectedMonitor[0]) {
                        mContentValues.put("connectSucceed", false);
                        mContentValues.put("errorCode", 1581);
                    } else {
                        mContentValues.put("connectSucceed", true);
                    }
                    mServerSocket.shutdown();
                    mPrevCallback.call();
                }
                AppMethodBeat.o(60346);
            }
        }).start();

        MessageHandler messageHandler = (connection, message) -> {
            AppMethodBeat.i(60341);
            // A greeting counts only when the whole message equals HELLO_CONTENT_SYMBOL; messages
            // before it are still parsed below but ignored, since both branches need isVerify.
            if (!isVerify) {
                if (checkVerifyMessage(message)) {
                    isVerify = true;
                    AppLogger.error(TAG, "message verify succeed");
                } else {
                    AppLogger.error(TAG, "message verify failed");
                }
            }
            SmartMessage smartMessage = null;
            try {
                // Parsing runs for every message, including the greeting just checked; a syntax
                // error is logged and, with smartMessage still null, handling of this message
                // stops.
                smartMessage = mGson.fromJson(message, SmartMessage.class);
            } catch (JsonSyntaxException e) {
                AppLogger.error(TAG, "message=" + message);
            }
            if (smartMessage == null) {
                AppLogger.error(TAG, "the token information for the last step is not read!");
                AppMethodBeat.o(60341);
                return;
            }
            AppLogger.infoAndRecord(TAG, "smartMessage = " + smartMessage.toString());
            if (isVerify && TextUtils.equals("request", smartMessage.getType())) {
                // The connection is closed whether or not the send worked.
                if (sendToken(connection, smartConfigInfo.getToken())) {
                    isVerify = false;
                    AppLogger.error(TAG, "send token succeed");
                } else {
                    AppLogger.error(TAG, "send token failed");
                }
                connection.shutdown();
                AppMethodBeat.o(60341);
                return;
            }
            if (isVerify && TextUtils.equals("response", smartMessage.getType())) {
                if (readConnectedSignal(smartMessage)) {
                    // A true response finishes the run only if the polling thread or onTerminate
                    // has not already claimed it.
                    if (claimCompletion()) {
                        mContentValues.put("connectSucceed", true);
                        mServerSocket.shutdown();
                        mPrevCallback.call();
                    }
                    isVerify = false;
                    AppLogger.error(TAG, "read connected signal succeed");
                } else {
                    // A false response only records failure; it does not stop the server, the
                    // polling or call the callback, so a later success can still set
                    // connectSucceed to true.
                    mContentValues.put("connectSucceed", false);
                    mContentValues.put("errorCode", 1581);
                    AppLogger.error(TAG, "read connected signal failed");
                }
            }
            AppMethodBeat.o(60341);
        };
        mServerSocket = new SocketServer(smartConfigInfo.getPort(), messageHandler);
        AppMethodBeat.o(60317);
    }

    /**
     * Synchronized test-and-set so the polling thread and the socket handler cannot both finish
     * the run; only the first caller while isTerminate is false gets true.
     */
    private synchronized boolean claimCompletion() {
        if (isTerminate) {
            return false;
        }
        isTerminate = true;
        return true;
    }

    private boolean checkVerifyMessage(String message) {
        AppMethodBeat.i(60331);
        AppLogger.debug(TAG, "checkVerifyMessage: ");
        boolean equals = TextUtils.equals(HELLO_CONTENT_SYMBOL, message);
        AppMethodBeat.o(60331);
        return equals;
    }

    private WifiConfig parseData(ContentValues contentValues) throws IllegalArgumentException {
        AppMethodBeat.i(60320);
        WifiConfig smartConfigInfo = WifiConfig.createWifiInfo(contentValues);
        if (TextUtils.isEmpty(smartConfigInfo.getSsid()) || smartConfigInfo.getIp() == 0 || smartConfigInfo.getPort() == 0) {
            IllegalArgumentException illegalArgumentException = new IllegalArgumentException("you must set WifiConfig");
            AppMethodBeat.o(60320);
            throw illegalArgumentException;
        }
        AppMethodBeat.o(60320);
        return smartConfigInfo;
    }

    private boolean readConnectedSignal(SmartMessage smartMessage) {
        AppMethodBeat.i(60327);
        AppLogger.info(TAG, "readConnectedSignal: tokenMessage = " + smartMessage);
        if ("response".equals(smartMessage.getType())) {
            // The data must be a JSON primitive or the cast throws ClassCastException; Gson's
            // getAsBoolean also accepts a string such as "true".
            boolean result = ((JsonPrimitive) smartMessage.getData()).getAsBoolean();
            AppMethodBeat.o(60327);
            return result;
        }
        AppMethodBeat.o(60327);
        return false;
    }

    private boolean sendToken(Connection connection, String token) {
        AppMethodBeat.i(60324);
        AppLogger.debug(TAG, "sendToken: ");
        SmartMessage smartMessage = new SmartMessage(new JsonPrimitive(token));
        boolean sendMessage = connection.sendMessage(mGson.toJson(smartMessage));
        AppMethodBeat.o(60324);
        return sendMessage;
    }

    @Override
    public void setNextProcessor(SmartConfigProcessor processor) {
        AppMethodBeat.i(60334);
        super.setNextProcessor(processor);
        AppMethodBeat.o(60334);
    }

    @Override
    public void onTerminate() {
        AppMethodBeat.i(60314);
        AppLogger.debug(TAG, "onTerminate: ");
        // Setting the flag first makes the polling loop exit and makes claimCompletion fail, so
        // the callback is not called after termination.
        isTerminate = true;
        if (mServerSocket != null) {
            mServerSocket.shutdown();
        }
        AppMethodBeat.o(60314);
    }
}
