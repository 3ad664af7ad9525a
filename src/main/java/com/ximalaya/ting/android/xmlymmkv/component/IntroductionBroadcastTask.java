/*
 * Runnable that broadcasts the introduction action, suffixed with the package name and restricted
 * to this app's package. It first fills the receiver's shared cachedPackageName if empty, so the
 * action matches what MmkvControlBroadCastReceiver's filter listens for.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 发送自我介绍广播。
 */

final class IntroductionBroadcastTask implements Runnable {

    final Context context;

    IntroductionBroadcastTask(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppMethodBeat.i(43808);
        if(context ==null){
            AppMethodBeat.o(43808);
            return;
        }

        //save to cache.
        if(MmkvControlBroadCastReceiver.cachedPackageName==null){
            MmkvControlBroadCastReceiver.cachedPackageName = context.getPackageName();
        }

        if(MmkvControlBroadCastReceiver.cachedPackageName==null){
            AppMethodBeat.o(43808);
            return;
        }

        Intent intent=new Intent();
        intent.setAction("mmkv_introduction_"+ MmkvControlBroadCastReceiver.cachedPackageName);
        // setPackage keeps the broadcast inside this app, so only its own processes receive it.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);

        AppMethodBeat.o(43808);
    }
}
