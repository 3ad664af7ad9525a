/*
 * Common contract for delivering Wi-Fi settings to a speaker: start with a config and result
 * callback, then stop.
 */
package com.aldazo.evtaria.speakerclient.m.smartconfig.connect;

import com.aldazo.evtaria.speakerclient.m.smartconfig.data.WifiConfig;
import com.aldazo.evtaria.speakerclient.m.smartconfig.processor.IAction;

public interface ISmartConfigConnect {

    void startConnect(WifiConfig smartConfigInfo, IAction.IAction1<Boolean> callback);

    void stopConnect();

}
