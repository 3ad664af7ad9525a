package com.aldazo.evtaria.speakerclient.ui.me;

/**
 * The rows of the Me tab's settings grid; MeViewV2 dispatches a row click on its type.
 */
public enum MeSettingItemType {
    ADD_DEVICE,
    MY_ALARM,
    MY_ALARM_SMOKE,
    EVERY_HOUR_ALARM,
    PERSONALITY_CHANGE,
    CUSTOM_AWAKE,
    SMART_HOME,
    AVOID_AWAKE,
    VIDEO_CALL,
    PARENT_CHILD
}
