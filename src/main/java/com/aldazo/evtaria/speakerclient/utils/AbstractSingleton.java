package com.aldazo.evtaria.speakerclient.utils;

/** A value made on the first get() and shared after that (the SDK's Singleton). */
public abstract class AbstractSingleton<T> extends com.sdk.orion.ui.baselibrary.utils.Singleton<T> {
}
