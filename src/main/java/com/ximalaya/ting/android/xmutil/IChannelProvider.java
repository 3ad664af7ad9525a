package com.ximalaya.ting.android.xmutil;

/** Gives the app's distribution channel name. */
public interface IChannelProvider {

    String getChannelInApk();
}
