package com.cmcm.xiaobao.phone.commons.utils;

/**
 * Lazily built, thread-safe single instance: create() runs once, on the first get() (the SDK's Singleton).
 */
public abstract class Singleton<T> extends com.sdk.orion.ui.baselibrary.utils.Singleton<T> {
}
