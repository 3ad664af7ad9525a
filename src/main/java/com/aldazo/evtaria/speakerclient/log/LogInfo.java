/*
 * Builds one line of device, app, network and speaker details for attaching to logs. Each field is
 * read fresh on every call from SystemUtil, NetUtils, AppInfo and Constant and appended with a
 * label.
 */
package com.aldazo.evtaria.speakerclient.log;

import com.zalrovo.tools.NetUtils;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.utils.AppInfo;
import com.aldazo.evtaria.speakerclient.utils.SystemUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.PublicMethod;

public class LogInfo {

    public static String getPhoneMsg(){
        StringBuffer logInfo = new StringBuffer();
        logInfo.append(" brand:"+SystemUtil.getDeviceBrand());
        logInfo.append(" model: "+ SystemUtil.getSystemModel());
        logInfo.append(" phoneVerison： "+SystemUtil.getSystemVersion());
        logInfo.append(" appVerison： "+ PublicMethod.getVersion(SpeakerApp.getAppContext()));
        // The network type and the WiFi name text are joined with no separator between them.
        logInfo.append(" current network ： "+ NetUtils.getNetworkType()+NetUtils.getWiFiNameMsg());
        logInfo.append(" current dns servers： "+ NetUtils.getDnsServers());
        logInfo.append(" current Environment： "+ AppInfo.getLogEnv());
        // The build type is always written as the literal "release"; nothing here checks the real
        // build.
        logInfo.append(" buildType： release");
        logInfo.append(" speakerid： "+ Constant.getSpeakerId());
        logInfo.append(" speakerSn： "+ Constant.getSpeakerSn());
        logInfo.append(" romVersion： "+ Constant.getRomVersion());
        logInfo.append(" speakerVersion： "+ Constant.getSpeakerVersion());

        return logInfo.toString();
    }
}
