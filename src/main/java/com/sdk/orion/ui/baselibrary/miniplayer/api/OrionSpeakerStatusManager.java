/*
 * A single shared instance polls the speaker status through OrionClient and passes each answer to
 * the registered listeners, with all scheduling on a main-thread Handler. startLoopSpeakerStatus
 * posts mLoop, which calls fetch and then posts itself again LOOP_MILLIS later, until
 * stopLoopSpeakerStatus clears mLooping and removes the pending post. A non-null success goes
 * through updateSuccessStatus, which stores it in mLastStatus before notifying the listeners. A
 * failure only reaches each listener's onFailed and leaves mLastStatus as it was.
 */
package com.sdk.orion.ui.baselibrary.miniplayer.api;

import android.os.Handler;
import android.os.Looper;

import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.Constant;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the current speaker's status: fetches it every LOOP_MILLIS while looping and hands each
 * answer to the registered listeners; the last good one is kept.
 */
public class OrionSpeakerStatusManager {

    public static final long LOOP_MILLIS = 5000;
    private static final OrionSpeakerStatusManager INSTANCE = new OrionSpeakerStatusManager();

    /**
     * Copy-on-write iteration means a listener can unregister itself inside a callback without
     * breaking the loop over mListeners that is calling it.
     */
    private final List<OrionISpeakerStatusCallback> mListeners = new CopyOnWriteArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private SpeakerStatus mLastStatus;
    private boolean mLooping;

    private final Runnable mLoop = new Runnable() {
        @Override
        public void run() {
            // The flag check lets a run that was already posted end the chain instead of
            // scheduling another one after a stop.
            if (!mLooping) return;
            fetch();
            mHandler.postDelayed(this, LOOP_MILLIS);
        }
    };

    public static OrionSpeakerStatusManager getInstance() {
        return INSTANCE;
    }

    public void registerListener(OrionISpeakerStatusCallback listener) {
        if (listener != null && !mListeners.contains(listener)) mListeners.add(listener);
    }

    public void unregisterListener(OrionISpeakerStatusCallback listener) {
        mListeners.remove(listener);
    }

    public SpeakerStatus getLastSpeakerStatus() {
        return mLastStatus;
    }

    public void setLastSpeakerStatus(SpeakerStatus status) {
        mLastStatus = status;
    }

    /** Keeps a status got elsewhere and tells the listeners. */
    public void updateSuccessStatus(SpeakerStatus status) {
        // the listeners are screens: a status from the push channel's thread reaches them on the main thread
        if (Looper.myLooper() != Looper.getMainLooper()) {
            // Posting a call to this same method moves it onto the main thread, where this check
            // passes and the status is stored there.
            mHandler.post(() -> updateSuccessStatus(status));
            return;
        }
        mLastStatus = status;
        for (OrionISpeakerStatusCallback listener : mListeners) listener.onSucceed(status);
    }

    public void startLoopSpeakerStatus() {
        // A second start while looping is ignored, so only one mLoop chain is ever scheduled.
        if (mLooping) return;
        mLooping = true;
        mHandler.post(mLoop);
    }

    public void stopLoopSpeakerStatus() {
        mLooping = false;
        mHandler.removeCallbacks(mLoop);
    }

    /** Fetches the status once. */
    public void fetch() {
        OrionClient.getInstance().getSpeakerStatus(Constant.getSpeakerDeviceId(), new JsonXYCallback<SpeakerStatus>() {
            @Override
            public void onSucceed(SpeakerStatus status) {
                // A null answer is dropped: neither mLastStatus nor the listeners are touched.
                if (status != null) updateSuccessStatus(status);
            }

            @Override
            public void onFailed(int code, String msg) {
                for (OrionISpeakerStatusCallback listener : mListeners) listener.onFailed(code, msg);
            }
        });
    }
}
