/*
 * Small shared helpers: a Unix time string in seconds, a fixed sample smart-home skill item, the
 * installed app's version name, and opening the phone dialer with a number.
 */
package com.aldazo.evtaria.speakerclient.utils;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.ui.menu.SkillItemBean;

public class PublicMethod {


    public static String getSystemTimeString() {
        // Integer division drops the milliseconds; for example, 12345678 ms gives "12345".
        String temp = String.valueOf(System.currentTimeMillis() / 1000);
        return temp;
    }

    /**
     * Returns a new bean with fixed values on every call; nothing is loaded from the network.
     */
    public static SkillItemBean.DataBean getMediaData() {
        SkillItemBean.DataBean temp = new SkillItemBean.DataBean();
        temp.setCategory_name("智能家居");
        temp.setSkill_icon_url("http://203.0.113.10:8084/upload/pic/1fa62dd25ce5d188b07e0da3b27a5e51.png");
        temp.setSkill_id("13");
        temp.setSkill_name("美的家居");
        temp.setSkill_tts_answer("小雅小雅，打开卧室的空调");
        temp.setSkill_type(3);
        return temp;
    }

    public static String getVersion() {
        String versionName = "";
        try {
            PackageManager manager = SpeakerApp.getAppContext().getPackageManager();
            PackageInfo info = manager.getPackageInfo(SpeakerApp.getAppContext().getPackageName(), 0);
            versionName = info.versionName;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty when the package lookup fails.
        return versionName;
    }

    public static void call(Context context, String number) {
        try {
            // ACTION_DIAL opens the dialer with the number filled in and does not place the call;
            // NEW_TASK lets a non-activity context start it.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            // Failures, such as having no app that handles the dial intent, are only logged.
            LogUtil.e("PublicMethod", "try to call failed!");
        }

    }
}
