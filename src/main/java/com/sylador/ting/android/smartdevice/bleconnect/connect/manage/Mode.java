package com.sylador.ting.android.smartdevice.bleconnect.connect.manage;

/** How the speaker is being given the Wi-Fi: over Bluetooth or over the Wi-Fi (hot spot) path. */
public enum Mode {
    BLUEMODE, WIFIMODE
}
