/*
 * Holds this process's save, delete and update key sets, which the receivers check before
 * dispatching. It also holds the matching global sets, which loadKeys fills from TriggerStore's
 * global file. All six are public static fields that start empty when the class loads.
 */
package com.ximalaya.ting.android.xmlymmkv.broadcast.trigger;

import android.content.Context;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashSet;

/**
 * 该类维护了一个Key的集合, 以判断当前事件在该进程下是否需要分发
 */
public class TriggerKeys {
    public static HashSet<String> globalSaveKeys;

    /**
     * GlobalRefreshBroadCastReceiver writes the local sets to the trigger file under pid-suffixed
     * names.
     */
    public static HashSet<String> saveKeys;

    public static HashSet<String> globalDeleteKeys;
    public static HashSet<String> deleteKeys;

    public static HashSet<String> globalUpdateKeys;
    public static HashSet<String> updateKeys;

    static {
        AppMethodBeat.i(43751);
        globalSaveKeys = new HashSet<String>();
        saveKeys = new HashSet<String>();

        globalDeleteKeys = new HashSet<String>();
        deleteKeys = new HashSet<String>();

        globalUpdateKeys = new HashSet<String>();
        updateKeys = new HashSet<String>();
        AppMethodBeat.o(43751);
    }

    /**
     * 根据Key的类型加载对应的全局Key
     *
     * @param type    ALL, SAVE, DELETE, UPDATE 分别代表所有Key, 存储Key, 删除Key, 更新Key
     */
    public static void loadKeys(Context context, int type) {
        AppMethodBeat.i(43747);
        // Type 0 reloads all three global sets, 1 the save set, 2 the delete set and 3 the update
        // set; any other value changes nothing. Each call assigns a new set, so code still holding
        // the old reference keeps the old contents.
        if (type == 0) {
            globalSaveKeys = TriggerStore.getInstance(context).getGlobalKeys(
                "key_save");

            globalDeleteKeys = TriggerStore.getInstance(context).getGlobalKeys(
                "key_delete");

            globalUpdateKeys = TriggerStore.getInstance(context).getGlobalKeys(
                "key_update");
        } else if (type == 1) { //save
            globalSaveKeys = TriggerStore.getInstance(context).getGlobalKeys(
                "key_save");
        } else if (type == 2) { // delete
            globalDeleteKeys = TriggerStore.getInstance(context).getGlobalKeys(
                "key_delete");
        } else if (type == 3) { //update
            globalUpdateKeys = TriggerStore.getInstance(context).getGlobalKeys(
                "key_update");
        }
        AppMethodBeat.o(43747);
    }
}
