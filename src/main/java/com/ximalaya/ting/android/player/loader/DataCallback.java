/*
 * Single-method callback that receives a status code together with raw response bytes.
 */
package com.ximalaya.ting.android.player.loader;

public interface DataCallback {
    void onData(int statusCode, byte[] bytes);
}
