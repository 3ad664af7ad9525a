/*
 * Asks the backend whether the first-boot guide should be shown and caches the answer's display
 * flag, picture URL, video URL and page value in shared preferences for later reads. It also
 * provides a double-click guard whose state is one static timestamp shared by every caller in the
 * process.
 */
package com.aldazo.evtaria.speakerclient.ui.guide;

import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;

public class GuideUtils {
    /**
     * Sends the FIRST_BOOT_EDU intent with a slot of "yes" or "no" from eduComplete. Results
     * arrive asynchronously through the callback.
     */
    public static void getIfGuide(boolean eduComplete){
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<FirstBootEduBean.DataBean>() {
            @Override
            public void onSuccess(FirstBootEduBean.DataBean firstBootEduBeanData) {
                LogUtil.d("GuideUtils","onSuccess firstBootEduBeanData isShow:"+firstBootEduBeanData.is_show());
                // The stored flag is need_show_with_coldstart, not the is_show value logged above.
                SimpleSharedPref.getService().guideShow().put(firstBootEduBeanData.isNeed_show_with_coldstart());
                SimpleSharedPref.getService().getGuidePicUrl().put(firstBootEduBeanData.getVedio_file().getPic_url());
                SimpleSharedPref.getService().getGuideVideoUrl().put(firstBootEduBeanData.getVedio_file().getVedio_url());
                SimpleSharedPref.getService().getGuideXmlyPage().put(firstBootEduBeanData.getXmly_page());
            }

            @Override
            public void onError(int err, String msg) {
                // Errors are only logged, so previously cached guide values stay in place.
                LogUtil.d("GuideUtils","onError firstBootEduBeanData err:"+msg);
            }
        }, IntentActions.FIRST_BOOT_EDU, new Slots.FirstBootEdu(eduComplete ? "yes" : "no"));
    }

    /**
     * Starts at 0, so the first call sees a huge gap and returns false.
     */
    private static long lastClickTime;

    public static boolean isFastDoubleClick() {
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        // The timestamp is not updated when this returns true, so the gap is measured from the
        // last accepted click. With lastClickTime=1000, a click at 1400 (gap 400) is rejected, and
        // a click at 1700 (gap 700) is accepted and stored. A gap of 0 counts as accepted.
        if ( 0 < timeD && timeD < 600 ) {
            return true;
        }
        lastClickTime = time;
        return false;
    }


}
