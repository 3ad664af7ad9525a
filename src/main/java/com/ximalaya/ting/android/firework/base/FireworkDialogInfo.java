package com.ximalaya.ting.android.firework.base;

import java.util.Map;

/**
 * Describes a dialog by a key, which may be derived from params, plus its frequency interval.
 */
public interface FireworkDialogInfo
{
    String getDialogKey();
    String getDialogKey(Map<String, String> params);
    long getFrequencyInterval();
    /** The user and device that the common params of a tracked firework event carry. */
    long getUid();
    String getDeviceId();
}
