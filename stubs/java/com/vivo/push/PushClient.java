// Stand-in for the vivo push SDK (not served by Maven Central). vivo push runs only on vivo phones (FuntouchOS),
// so isSupport() is true only where Build.MANUFACTURER is vivo; there turning push on gives this install a
// reg id (kept in the "vivo_push_standin" preferences) and answers 0, elsewhere it answers 101 (not supported).
package com.vivo.push;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import java.util.UUID;

public class PushClient {
    private static PushClient instance;
    private final SharedPreferences prefs;
    private boolean initialized;

    private PushClient(Context context) {
        prefs = context.getSharedPreferences("vivo_push_standin", Context.MODE_PRIVATE);
    }

    public static synchronized PushClient getInstance(Context context) {
        if (instance == null) {
            instance = new PushClient(context.getApplicationContext());
        }
        return instance;
    }

    public void initialize() {
        initialized = true;
    }

    public boolean isSupport() {
        return "vivo".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public String getRegId() {
        return prefs.getString("reg_id", null);
    }

    public void turnOnPush(IPushActionListener listener) {
        if (!initialized || !isSupport()) {
            listener.onStateChanged(initialized ? 101 : 102);
            return;
        }
        if (getRegId() == null) {
            prefs.edit().putString("reg_id", UUID.randomUUID().toString().replace("-", "")).apply();
        }
        listener.onStateChanged(0);
    }

    public void turnOffPush(IPushActionListener listener) {
        if (!initialized || !isSupport()) {
            listener.onStateChanged(initialized ? 101 : 102);
            return;
        }
        listener.onStateChanged(0);
    }
}
