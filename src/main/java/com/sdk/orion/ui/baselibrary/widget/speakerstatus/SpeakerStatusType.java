/*
 * Speaker states: wifi off, child mode, bluetooth, mic off, upgrades.
 */
package com.sdk.orion.ui.baselibrary.widget.speakerstatus;

public enum SpeakerStatusType {

    TYPE_WIFI_CLOSE,
    CHILD_MODE,
    TYPE_BLUETOOTH_OPEN,
    TYPE_MIC_CLOSE,
    TYPE_UPGRADE_SHOW,
    TYPE_UPGRADE_OFFLINE,
}
