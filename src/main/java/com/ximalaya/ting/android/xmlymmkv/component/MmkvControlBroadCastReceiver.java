/*
 * Receives three control broadcasts, each action suffixed with the package name, and routes them
 * into ComponentManager. A bind action makes this process bind the named service; an update action
 * stores the key list a service reports; an introduction action is answered with a bind broadcast
 * when this process's centre service is bound. The static helpers build the matching IntentFilter
 * and post the outgoing introduction and bind broadcasts as tasks through MmkvExecutor.
 * cachedPackageName is shared with both broadcast tasks and filled from whichever context arrives
 * first.
 */
package com.ximalaya.ting.android.xmlymmkv.component;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.ximalaya.ting.android.xmlymmkv.component.executor.MmkvExecutor;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;

public class MmkvControlBroadCastReceiver extends BroadcastReceiver {

    /**
     * Stays null until some context supplies it; every action string built in this package depends
     * on it.
     */
    static String cachedPackageName = null;

    @Override
    public void onReceive(final Context context, Intent intent) {
        AppMethodBeat.i(43816);
        if (intent == null) {
            AppMethodBeat.o(43816);
            return;
        }
        String action = intent.getAction();


        // Fills the cache if no earlier path did; with both the cache and the context null, the
        // broadcast is dropped.
        if (cachedPackageName == null) {
            if (context == null) {
                AppMethodBeat.o(43816);
                return;
            }

            cachedPackageName = context.getPackageName();

        }

        if (cachedPackageName == null) {
            AppMethodBeat.o(43816);
            return;
        }

        // Action names must match createIntentFilter and both broadcast tasks exactly; for package
        // "p" the bind action is "mmkv_control_bind_service_p".
        String actionBind="mmkv_control_bind_service_"+cachedPackageName;
        String actionUpdate="mmkv_update_listen_records_"+cachedPackageName;
        String actionIntroduce="mmkv_introduction_"+cachedPackageName;

        if(actionBind.equals(action)){
            if(context !=null){
                String serviceClassName = intent.getStringExtra("extra_name_service_clazz_name");
                // The application context is passed because bindService rejects any other context.
                ComponentManager.getInstance().bindService(context.getApplicationContext(),serviceClassName);
            }
        }else
        if(actionUpdate.equals(action)){

            // Key list and class name are forwarded even when null; ComponentManager does not
            // check them.
            final ArrayList<String> keyList=
                    intent.getStringArrayListExtra("value_info_all_records");
            String serviceClassName = intent.getStringExtra("extra_name_service_clazz_name");
            ComponentManager.getInstance().updateRecords(serviceClassName,keyList);
        }else
        if(actionIntroduce.equals(action)){
            // Only a process whose centre service is bound answers, telling the introducing
            // process which service class to bind.
            if(MmkvValueInfoCentreService.isConnected()){
                sendServiceBinding(context,MmkvValueInfoCentreService.getServiceClassName());
            }
        }

        AppMethodBeat.o(43816);
    }

    public static IntentFilter createIntentFilter(Context ctx){
        AppMethodBeat.i(43817);
        // A null filter makes initReceiver skip registration.
        if(ctx==null){
            AppMethodBeat.o(43817);
            return null;
        }

        //save to cache.
        if(cachedPackageName==null){
            cachedPackageName = ctx.getPackageName();
        }

        if(cachedPackageName==null){
            AppMethodBeat.o(43817);
            return null;
        }

        // Registers exactly the three actions onReceive handles.
        IntentFilter intentFilter =new IntentFilter();
        intentFilter.addAction("mmkv_control_bind_service_"+cachedPackageName);
        intentFilter.addAction("mmkv_update_listen_records_"+cachedPackageName);
        intentFilter.addAction("mmkv_introduction_"+cachedPackageName);
        AppMethodBeat.o(43817);
        return intentFilter;
    }

    public static void requestIntroduction(Context ctx){
        AppMethodBeat.i(43825);
        // The broadcast is not sent during this call; it goes out when MmkvExecutor runs the task.
        MmkvExecutor.postTask(new IntroductionBroadcastTask(ctx));
        AppMethodBeat.o(43825);
    }

    public static void sendServiceBinding(Context ctx, String clzName){
        AppMethodBeat.i(43819);
        MmkvExecutor.postTask(new ServiceBindBroadcastTask(ctx,clzName));
        AppMethodBeat.o(43819);
    }
}
