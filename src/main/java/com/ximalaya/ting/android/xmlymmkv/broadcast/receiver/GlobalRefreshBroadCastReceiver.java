/*
 * Runs a two-phase key refresh across the app's processes. On a type 10 broadcast, a process
 * writes its own save, delete and update sets into the local trigger file, under names suffixed
 * with its pid. The chosen process then merges every such entry into the global trigger file and
 * broadcasts type 11. On type 11, a process reloads the global sets into TriggerKeys. The store
 * work runs on new threads, so onReceive returns at once.
 */
package com.ximalaya.ting.android.xmlymmkv.broadcast.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.util.Log;

import com.ximalaya.ting.android.xmlymmkv.broadcast.trigger.TriggerKeys;
import com.ximalaya.ting.android.xmlymmkv.broadcast.trigger.TriggerStore;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;

/**
 * 该类负责刷新各进程的Key集合
 */
public class GlobalRefreshBroadCastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        AppMethodBeat.i(43732);
        // The tag is cut to its first 23 characters, which is Android's log tag length limit on
        // older releases.
        Log.i("XmMMKV_RefreshBroadCastReceiver".substring(0, 23), "onReceive");
        new Thread(new RefreshRunnable(context, intent)).start();
        AppMethodBeat.o(43732);
    }

    /**
     * 该Task从临时Key中获取Key数据, 更新全局Key
     */
    class KeySyncTask implements Runnable {

        private Context context;
        private TriggerStore store;

        public KeySyncTask(Context context) {
            AppMethodBeat.i(43710);
            this.context = context;
            this.store = TriggerStore.getInstance(context);
            AppMethodBeat.o(43710);
        }

        // 将临时Key中的数据赋给全局Key
        private void syncKeys() {
            AppMethodBeat.i(43718);
            // Entries are matched by prefix. For example, "key_save1234" holding {a,b} and
            // "key_save5678" holding {b,c} merge into the global "key_save" set {a,b,c}, and
            // duplicates collapse.
            String[] keys = store.getAllLocalKeys();
            HashSet<String> globalSaveKeys = new HashSet<String>();
            HashSet<String> globalDeleteKeys = new HashSet<String>();
            HashSet<String> globalUpdateKeys = new HashSet<String>();

            for (String key : keys) {
                if (key.startsWith("key_save")) {
                    HashSet<String> keySet = store.getLocalKeys(key);
                    globalSaveKeys.addAll(keySet);
                }
                if (key.startsWith("key_delete")) {
                    HashSet<String> keySet = store.getLocalKeys(key);
                    globalDeleteKeys.addAll(keySet);
                }
                if (key.startsWith("key_update")) {
                    HashSet<String> keySet = store.getLocalKeys(key);
                    globalUpdateKeys.addAll(keySet);
                }
            }
            // Each global set is overwritten whole, and it is written as an empty set when no
            // local entry matched its prefix.
            store.putGlobalKeys("key_save", globalSaveKeys);
            store.putGlobalKeys("key_delete", globalDeleteKeys);
            store.putGlobalKeys("key_update", globalUpdateKeys);
            AppMethodBeat.o(43718);
        }

        @Override
        public void run() {
            AppMethodBeat.i(43712);
            try {
                // Pauses 15 ms before reading; an interrupt or other exception is only logged, and
                // the sync goes on.
                Thread.sleep(15L);
            } catch (Exception ex) {
                Log.e("XmMMKV_RefreshBroadCastReceiver".substring(0, 23), ex.getMessage());
            }
            // The three global entries are removed before the merge writes them again, so a reader
            // in between gets empty sets.
            store.clearDefaultKeys();
            syncKeys();

            // 将事件分发到该APP的所有进程中
            Intent bIntent = new Intent();
            // Type 11 sent with this action asks each RefreshRunnable that receives it to reload
            // the global sets.
            bIntent.putExtra("GLOBAL_REFRESH_TYE", 11);
            bIntent.setAction("MMKV_BROADCAST_ACTION_REFRESH");
            context.sendBroadcast(bIntent);
            AppMethodBeat.o(43712);
        }

    }

    /**
     * 该Task根据刷新类型保存本进程的临时Key或加载全局Key
     */
    class RefreshRunnable implements Runnable {

        private Context context;
        private Intent intent;

        public RefreshRunnable(Context context, Intent intent) {
            this.context = context;
            this.intent = intent;
        }

        @Override
        public void run() {
            AppMethodBeat.i(43727);
            int type = intent.getIntExtra("GLOBAL_REFRESH_TYE", 0);
            Log.i("XmMMKV_RefreshBroadCastReceiver".substring(0, 23), "Type: " + type);
            // In type 10, this process records its own sets. A missing extra gives type 0, which
            // matches neither branch and does nothing.
            if (10 == type) {
                int pid = Process.myPid(); // 该次进程
                TriggerStore.getInstance(context).putLocalKeys("key_save" + pid, TriggerKeys.saveKeys);
                TriggerStore.getInstance(context).putLocalKeys("key_delete" + pid, TriggerKeys.deleteKeys);
                TriggerStore.getInstance(context).putLocalKeys("key_update" + pid, TriggerKeys.updateKeys);
                // Without a "key_pid" extra, the default is this process's pid, so every process
                // that receives the broadcast starts its own sync.
                int specPid = intent.getIntExtra("key_pid", pid);

                // 由指定进程将临时Key集合同步到全局Key中
                if (pid == specPid) {
                    new Thread(new KeySyncTask(context)).start();
                }

            } else if (11 == type) {
                // 将全局Key集合更新到该进程
                TriggerKeys.loadKeys(context, 0);
                // loadKeys with type 0 has just replaced all three global sets in TriggerKeys;
                // only the save set is logged.
                Log.i("XmMMKV_RefreshBroadCastReceiver".substring(0, 23), "UID: " + Process.myPid() + "   save:" + TriggerKeys.globalSaveKeys.toString());
            }
            AppMethodBeat.o(43727);
        }

    }
}
