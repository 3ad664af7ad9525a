package com.sylador.ting.android.smartdevice.bleconnect.connect.manage;

/** The connect flow's current mode, shared by its pages. */
public final class ConnectMode {
    public static volatile Mode currentMode = Mode.BLUEMODE;

    private ConnectMode() {
    }
}
