/*
 * Sets up the smart-home SDK with this app's credentials and debug flag, and supplies the callback
 * the SDK uses to send the user back to the skill tab of the home screen. It also exposes a call
 * that asks the SDK's socket manager to rebuild its socket.
 */
package com.aldazo.evtaria.speakerclient.ui.smarthome;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.cmcm.xiaobao.phone.smarthome.sdk.OptInterface;
import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSDK;
import com.cmcm.xiaobao.phone.smarthome.socket.SocketMgr;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.debug.DebugHelper;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;

public class SmartHomeConfig {

    private static final String APP_ID = "YOUR_APP_ID";
    private static final String CLIENT_ID = "YOUR_CLIENT_ID";
    private static final String SECRET = "YOUR_SECRET";

    /**
     * Passes the application instance, the debug flag, an empty string argument and the three
     * credential constants.
     */
    public static void init(){
        SmartHomeSDK.getInstance().init(SpeakerApp.mSelf, DebugHelper.DEBUG, "", APP_ID, CLIENT_ID, SECRET, new OptInterface() {
            @Override
            public void openAddSmartHomeSkillPage(Context context) {
                Intent intent = new Intent(context, HomeActivity.class);
                // HomeActivity receives this extra so it can open on the skill tab instead of its
                // default tab.
                intent.putExtra("show_skill_tab", true);
                context.startActivity(intent);

                // Only an Activity can be finished, so for any other context the home screen is
                // just started on top.
                if (context instanceof Activity) {
                    ((Activity) context).finish();
                }
            }
        });
    }

    /**
     * Delegates straight to the SDK's socket manager. Nothing is checked first, and no result is
     * returned.
     */
    public static void forceCreateSocket(){
        SocketMgr.getIns().reconstructSocket();
    }
}
