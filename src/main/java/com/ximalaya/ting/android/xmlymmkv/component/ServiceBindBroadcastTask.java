/*
 * Runnable that broadcasts the bind action, restricted to this app's package, with the service
 * class name as an extra. It does nothing if the context or class name is null. It fills the
 * shared cachedPackageName first so the action matches the receiver's filter, and the receiver
 * then binds the named class.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.content.Context;
import android.content.Intent;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 发送绑定广播任务。
 */

final class ServiceBindBroadcastTask implements Runnable {

    final Context context;
    final String serviceClassName;

    ServiceBindBroadcastTask(Context ctx,String clzName){
        this.context=ctx;
        this.serviceClassName=clzName;
    }

    @Override
    public void run() {
        AppMethodBeat.i(43799);
        if(context ==null|| serviceClassName ==null){
            AppMethodBeat.o(43799);
            return;
        }

        //save to cache.
        if(MmkvControlBroadCastReceiver.cachedPackageName==null){
            MmkvControlBroadCastReceiver.cachedPackageName = context.getPackageName();
        }

        if(MmkvControlBroadCastReceiver.cachedPackageName ==null){
            AppMethodBeat.o(43799);
            return;
        }

        Intent intent=new Intent();
        intent.setAction("mmkv_control_bind_service_"+ MmkvControlBroadCastReceiver
                .cachedPackageName);
        intent.setPackage(context.getPackageName());
        // The extra name must match the one onReceive reads for both the bind and update actions.
        intent.putExtra("extra_name_service_clazz_name", serviceClassName);
        context.sendBroadcast(intent);

        AppMethodBeat.o(43799);
    }
}
