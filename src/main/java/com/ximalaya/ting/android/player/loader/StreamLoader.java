/*
 * Thread subclass that exposes a public loadStream entry point alongside the thread itself.
 */
package com.ximalaya.ting.android.player.loader;

public class StreamLoader extends Thread {

    public void loadStream() {
        throw null;
    }
}
