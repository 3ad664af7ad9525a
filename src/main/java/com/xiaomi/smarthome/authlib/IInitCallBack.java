/*
 * Connection callback; onServiceConnected is required, disconnection defaults to nothing.
 */
package com.xiaomi.smarthome.authlib;

public abstract class IInitCallBack {
    public void onServiceDisConnected() {
    }

    public abstract void onServiceConnected(int resultCode);
}
