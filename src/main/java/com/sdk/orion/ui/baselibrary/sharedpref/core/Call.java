/*
 * Generic contract to read and write one stored value and to rebind its key.
 */
package com.sdk.orion.ui.baselibrary.sharedpref.core;

public interface Call<T> {

    T get();

    void put(T value);

    Call<T> setKey(String key);

}
