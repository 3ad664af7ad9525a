package com.ximalaya.ting.android.xmuimonitorbase.core;

import android.app.Activity;
import android.os.SystemClock;

import com.ximalaya.ting.android.xmuimonitorbase.listeners.IAppMethodBeatListener;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Method beat of the UI monitor: every instrumented method calls i(id) on entry and o(id) on exit.
 * The last beat is kept (method id and time) so that a stalled main thread can be told apart;
 * Activity creation and focus changes are passed on to the registered listeners.
 */
public class AppMethodBeat {

    public static volatile long attachBaseContextStartTime;
    public static volatile long applicationOnCreateEndTime;

    private static final AppMethodBeat sInstance = new AppMethodBeat();
    private static volatile int sLastMethodId;
    private static volatile long sLastBeatTime;

    private final Set<IAppMethodBeatListener> listeners = new CopyOnWriteArraySet<>();

    public static AppMethodBeat getInstance() {
        return sInstance;
    }

    public static void i(int methodId) {
        sLastMethodId = methodId;
        sLastBeatTime = SystemClock.uptimeMillis();
    }

    public static void o(int methodId) {
        sLastMethodId = -methodId;
        sLastBeatTime = SystemClock.uptimeMillis();
    }

    /** Id of the last method entered (positive) or left (negative). */
    public static int lastMethodId() {
        return sLastMethodId;
    }

    public static long lastBeatTime() {
        return sLastBeatTime;
    }

    public static void create(Activity activity) {
        String name = activity.getClass().getCanonicalName();
        for (IAppMethodBeatListener l : sInstance.listeners) {
            l.onActivityOnCreate(name);
        }
    }

    public static void at(Activity activity, boolean isFocus) {
        String name = activity.getClass().getCanonicalName();
        for (IAppMethodBeatListener l : sInstance.listeners) {
            l.onActivityFocused(name, isFocus);
        }
    }

    public void addListener(IAppMethodBeatListener listener) {
        listeners.add(listener);
    }

    public void removeListener(IAppMethodBeatListener listener) {
        listeners.remove(listener);
    }
}
