package com.xiaomi.smarthome.authlib;

import android.os.Bundle;

/**
 * Stand-in for the Mijia (Xiaomi smart-home) auth library's callback, under the name the app's
 * code imports: a = the Mijia app took the request, b = the auth result.
 */
public interface b_2 {
    void a(int code, Bundle bundle);

    void b(int code, Bundle bundle);
}
