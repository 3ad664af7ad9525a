/*
 * Defines the view and presenter pair for the full-screen mini player. The Presenter takes user
 * actions such as collect, loop, speed, power-off and seeking back or forward. The View receives
 * the resulting item, collect, speed and loop state, and power-off and speed-list results arrive
 * through paired success and failure callbacks.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.ui.fullscreen.mvp;

import com.sdk.orion.bean.MediaPlayerInfoBean;
import com.sdk.orion.bean.PowerOffBean;
import com.sdk.orion.bean.SpeedPlayBean;

public interface MiniPlayerContract {
    interface View {

        void setPlayItem(MediaPlayerInfoBean.InfoBean.PlayItemBean playItem);
        void setCollect(int collectState);
        void onCollected(boolean flag);
        void setSpeed(String speed);
        void setLoop(int loop);
        void setForwardBack(boolean isEnableForwardBack);
        void onGetPowerOff(PowerOffBean bean);
        void onGetPowerOffFailed();
        void onGetSpeedPlay(SpeedPlayBean bean);
        void onGetSpeedPlayFailed();
        void setIsSupportSpeed(boolean isSupport);
    }

    interface Presenter {
        void init();
        void destroy();
        void collectCtrl();
        void setSpeedPlay(String speed);
        void loopCtrl();
        void getPowerOff(boolean isCheckUI);
        void getSpeedPlayList();
        void setPowerOff(int poweroff);
        void backCtrl();
        void forwardCtrl();

    }
}
