/*
 * Holds the latest speaker media status in a lazily created singleton and fans it out to
 * registered StatusListeners. Adding a listener registers a fresh SpeakerStatusHandler with
 * OrionSpeakerStatusManager. That handler builds a MediaStatusBean from each speaker report and
 * calls updateMediaStatus, which stores the bean, clears state and notifies every listener in
 * order. state is a separate string that callers set and read.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.manager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 当前播放状态管理类
 */
public class PlaybackStatusManager {
    public static final String TAG;
    /**
     * Starts as an empty string and is reset to empty by every updateMediaStatus call. A value set
     * through setState therefore lasts only until the next status update.
     */
    private String state;
    private MediaStatusBean mediaStatus;
    private List<StatusListener> listeners;
    private OrionISpeakerStatusCallback statusCallback;

    static {
        AppMethodBeat.i(119606);
        TAG = PlaybackStatusManager.class.getSimpleName();
        AppMethodBeat.o(119606);
    }

    public interface StatusListener {
        void onStatusChanged(MediaStatusBean statusBean);
    }

    /**
     * 单例构造
     */
    private static class InstanceHolder {
        /**
         * The holder idiom delays construction until getInstance first loads this class. Class
         * initialization makes that creation happen once.
         */
        private static final PlaybackStatusManager INSTANCE;

        static {
            AppMethodBeat.i(119596);
            INSTANCE = new PlaybackStatusManager();
            AppMethodBeat.o(119596);
        }
    }

    public static PlaybackStatusManager getInstance() {
        AppMethodBeat.i(119599);
        PlaybackStatusManager instance = InstanceHolder.INSTANCE;
        AppMethodBeat.o(119599);
        return instance;
    }

    private PlaybackStatusManager() {
        AppMethodBeat.i(119598);
        state = "";
        listeners = new ArrayList<>();
        AppMethodBeat.o(119598);
    }

    public MediaStatusBean getMediaStatus() {
        return mediaStatus;
    }

    /**
     * 更新媒体状态，通知观察者状态改变
     */
    public void updateMediaStatus(MediaStatusBean status) {
        AppMethodBeat.i(119601);
        this.mediaStatus = status;
        this.state = "";
        // Listeners are called synchronously inside this loop, in the order they were added.
        if (listeners != null && listeners.size() > 0) {
            for (StatusListener listener : listeners) {
                listener.onStatusChanged(status);
            }
        }
        AppMethodBeat.o(119601);
    }

    /**
     * 添加观察者
     */
    public void addListener(StatusListener statusListener) {
        AppMethodBeat.i(119603);
        // Each add replaces any earlier speaker callback, so only one handler stays registered
        // however many listeners are added.
        registerStatusCallback();
        listeners.add(statusListener);
        AppMethodBeat.o(119603);
    }

    /**
     * 移除观察者
     */
    public void removeListener(StatusListener statusListener) {
        AppMethodBeat.i(119604);
        listeners.remove(statusListener);
        // Any removal unregisters the speaker callback. Listeners still in the list then get no
        // speaker updates until addListener runs again.
        OrionSpeakerStatusManager.getInstance().unregisterListener(statusCallback);
        AppMethodBeat.o(119604);
    }

    /**
     * 注册音箱播放状态监听
     */
    public void registerStatusCallback() {
        AppMethodBeat.i(119602);
        // statusCallback is null only before the first registration. After that, the old handler
        // is removed first so two handlers never stay registered together.
        if (statusCallback != null) {
            OrionSpeakerStatusManager.getInstance().unregisterListener(statusCallback);
        }
        statusCallback = new SpeakerStatusHandler(this);
        OrionSpeakerStatusManager.getInstance().registerListener(statusCallback);
        AppMethodBeat.o(119602);
    }

    public String getState() {
        return state;
    }

    public void setState(String state) {
        this.state = state;
    }
}
