/*
 * Runnable that reads uid from the "data" object of a JSON reply and passes it, with the stored
 * token, to the listener's onRetryAfter.
 */
package com.ximalaya.ting.android.loginservice;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONObject;

final class UidNotifyTask implements Runnable {
    final JSONObject data;
    final LoginFlowListener listener;
    final String token;

    UidNotifyTask(JSONObject json, LoginFlowListener loginFlowListener, String version) {
        data = json;
        listener = loginFlowListener;
        token = version;
    }

    @Override
    public void run() {
        AppMethodBeat.i(1032);
        // Stays 0 when "data" is absent or not an object, or when uid is missing or not numeric;
        // the listener is still called.
        long uid = 0L;
        try {
            {
                JSONObject object = data.optJSONObject("data");
                if (object != null) {
                    uid = object.optLong("uid");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        listener.onRetryAfter(token, uid);
        AppMethodBeat.o(1032);
    }
}
