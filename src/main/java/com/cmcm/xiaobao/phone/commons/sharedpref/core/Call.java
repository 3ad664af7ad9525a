/*
 * Declares get, put and remove for one value of type T, plus setKey returning a Call.
 */
package com.cmcm.xiaobao.phone.commons.sharedpref.core;

public interface Call<T> {
    T get();
    void put(T value);
    void remove();
    Call<T> setKey(String name);
}
