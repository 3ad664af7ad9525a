/*
 * Builds a single-line diagnostic string describing the phone, the app and the speaker: phone
 * brand, model and OS version; app version; network type and DNS servers; environment name;
 * speaker id and serial; ROM and speaker versions. The values are joined as labelled pairs
 * separated by spaces.
 */
package com.aldazo.evtaria.speakerclient.diagnostics;

import com.zalrovo.tools.NetUtils;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.utils.EnvironmentUtils;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtil;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.PublicMethod;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class DeviceInfo2 {

    public static String getDeviceInfo() {
        AppMethodBeat.i(54330);
        // The build type is written as the fixed text release rather than read from the build.
        String deviceMessage = " brand:" + ScreenUtil.getBrand() + " model: " + ScreenUtil.getModel() +
                " phoneVerison： " + ScreenUtil.getPhoneVersion() + " appVerison： " + PublicMethod.getVersion(SpeakerApp.getAppContext()) +
                " current network ： " + NetUtils.getNetworkType() + " current dns servers： " + NetUtils.getDnsServers() +
                " current Environment： " + EnvironmentUtils.getEnvName() + " buildType： release" +
                " speakerid： " + Constant.getSpeakerId() + " speakerSn： " + Constant.getSpeakerSn() +
                " romVersion： " + Constant.getRomVersion() + " speakerVersion： " + Constant.getSpeakerVersion();
        AppMethodBeat.o(54330);
        return deviceMessage;
    }

}
