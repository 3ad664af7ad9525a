package com.sylador.ting.android.smartdevice.childrenstorymachine.ble;

/**
 * Steps of handing the story machine the Wi-Fi and binding it: started, binding, checking, then
 * bound; the machine also reports that it joined the Wi-Fi, is binding, or had a wrong password.
 */
public enum SpeakerBindState {
    START_BIND, BIND, CHECK, BIND_SUCCESS, BIND_FAIL, IS_CONNECTED_WIFI, IS_BINGING, WIFI_PWS_ERROR
}
