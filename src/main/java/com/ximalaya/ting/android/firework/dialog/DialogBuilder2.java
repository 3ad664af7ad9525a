/*
 * Empty marker interface, typed by the builder or dialog that implements it.
 */
package com.ximalaya.ting.android.firework.dialog;

public interface DialogBuilder2<T> {
}
