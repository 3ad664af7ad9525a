package com.ximalaya.ting.android.xmuimonitorbase.listeners;

/** Told by AppMethodBeat when an Activity is created and when its window gains or loses focus. */
public interface IAppMethodBeatListener {

    void onActivityFocused(String canonicalName, boolean isFocus);

    void onActivityOnCreate(String canonicalName);
}
