package com.sylador.ting.android.framework.smartdevice.manager.nightmode;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The app's night mode: the user's choice kept in preferences, the dim colour of the overlay
 * ("mock") view laid over pages at night, and the listeners told when either changes.
 */
public class NightModeManager {

    private static final String PREFS = "smart_framework_night_mode";
    private static final String KEY_NIGHT_MODE = "is_night_mode";
    /** Half-transparent black over the page at night. */
    private static final int MOCK_COLOR = Color.argb(0x7F, 0, 0, 0);

    public interface NightModeChangeListener {
        void onNightModeChange(boolean isNightMode);

        void onMockColorChange(int colorId);
    }

    private static NightModeManager sInstance;

    private final SharedPreferences mPrefs;
    private final Set<NightModeChangeListener> mListeners = new CopyOnWriteArraySet<>();

    private NightModeManager(Context context) {
        mPrefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static synchronized NightModeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new NightModeManager(context);
        }
        return sInstance;
    }

    /** Drops the shared instance and its listeners; the stored choice stays. */
    public static synchronized void release() {
        if (sInstance != null) {
            sInstance.mListeners.clear();
            sInstance = null;
        }
    }

    /** A new overlay view for the activity's window, in the night colour. */
    public static View getMockView(Activity activity) {
        View mock = new View(activity);
        mock.setBackgroundColor(MOCK_COLOR);
        return mock;
    }

    public int getMockColor() {
        return MOCK_COLOR;
    }

    public boolean getNightMode() {
        return mPrefs.getBoolean(KEY_NIGHT_MODE, false);
    }

    /** Stores the choice and tells the listeners when it changed. */
    public void setNightModePreference(Context context, boolean isNightMode) {
        if (getNightMode() == isNightMode) {
            return;
        }
        mPrefs.edit().putBoolean(KEY_NIGHT_MODE, isNightMode).apply();
        for (NightModeChangeListener listener : mListeners) {
            listener.onNightModeChange(isNightMode);
        }
    }

    public void addNightModeChangeListener(NightModeChangeListener listener) {
        if (listener != null) {
            mListeners.add(listener);
        }
    }

    public void removeNightModeChangeListener(NightModeChangeListener listener) {
        mListeners.remove(listener);
    }
}
