/*
 * Gives the app one main-thread Handler and one lazily started background HandlerThread. Tagged
 * posts are also recorded per tag in TAGGED, so onTagDestroy can pull every runnable still queued
 * for that tag; each tagged post schedules a cleanup runnable that drops its record once it has
 * run.
 */
package com.sylador.ting.android.framework.smartdevice.manager.handler;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * One main-thread handler and one background handler for the whole app. Runnables posted with a
 * tag are dropped together when the tag (a fragment or activity) is destroyed.
 */
public class HandlerManager {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Handler background;
    /**
     * Weak keys, so a tag that is garbage collected loses its entry; every access locks on the map
     * itself.
     */
    private static final Map<Object, List<Runnable>> TAGGED = new WeakHashMap<>();

    public static Handler obtainMainHandler() {
        return MAIN;
    }

    /**
     * Synchronized so concurrent first calls start only one thread.
     */
    private static synchronized Handler obtainBackgroundHandler() {
        if (background == null) {
            HandlerThread thread = new HandlerThread("smart-device-bg");
            thread.start();
            background = new Handler(thread.getLooper());
        }
        return background;
    }

    /** Runs now when already on the main thread, else posts it there. */
    public static void postOnMainAuto(Runnable r) {
        // On the main thread r runs before this method returns, not after the current message.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            r.run();
        } else {
            MAIN.post(r);
        }
    }

    public static void postOnUIThreadDelay(Runnable r, long delayMillis) {
        MAIN.postDelayed(r, delayMillis);
    }

    public static void postOnUiThread(Object tag, Runnable r) {
        postOnUiThreadDelayed(tag, r, 0);
    }

    public static void postOnUiThreadDelayed(Object tag, Runnable r, long delayMillis) {
        List<Runnable> tagged = null;
        // A null tag posts the runnable untracked.
        if (tag != null) {
            synchronized (TAGGED) {
                List<Runnable> list = TAGGED.get(tag);
                if (list == null) {
                    list = new ArrayList<>();
                    TAGGED.put(tag, list);
                }
                list.add(r);
                tagged = list;
            }
        }
        MAIN.postDelayed(r, delayMillis);
        if (tagged != null) {
            final List<Runnable> owner = tagged;
            final Runnable posted = r;
            // Posted after r with the same delay, so the queue runs it after r and the record goes
            // only once r has run; a runnable posted twice under one tag is listed twice, and each
            // cleanup removes one copy.
            MAIN.postDelayed(new Runnable() {
                @Override
                public void run() {
                    synchronized (TAGGED) {
                        owner.remove(posted);
                    }
                }
            }, delayMillis);
        }
    }

    public static void removeCallbacks(Runnable r) {
        MAIN.removeCallbacks(r);
        synchronized (TAGGED) {
            // Clears r from every tag's list; its cleanup runnables stay queued and later find
            // nothing to remove.
            for (List<Runnable> list : TAGGED.values()) {
                list.remove(r);
            }
        }
    }

    /** Drops every runnable still waiting that was posted with this tag. */
    public static void onTagDestroy(Object tag) {
        List<Runnable> list;
        synchronized (TAGGED) {
            // The list is detached under the lock and its callbacks removed outside it; a later
            // post with this tag starts a fresh list.
            list = TAGGED.remove(tag);
        }
        if (list != null) {
            for (Runnable r : list) {
                MAIN.removeCallbacks(r);
            }
        }
    }

    public static void postOnBackgroundThread(Runnable r) {
        obtainBackgroundHandler().post(r);
    }

    public static void postOnBackgroundThreadDelay(Runnable r, long delayMillis) {
        obtainBackgroundHandler().postDelayed(r, delayMillis);
    }
}
