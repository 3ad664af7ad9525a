/*
 * Extends the base preferences helper with a process-wide instance over the file ting_data,
 * created on first use by getInstance and replaced by getInstanceForPlayer.
 */
package com.aldazo.evtaria.xmlogin.opensdk.util;

import android.content.Context;

import com.ximalaya.ting.android.opensdk.util.BaseSharedPreferencesUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SharedPreferencesUtil extends BaseSharedPreferencesUtil {

    private static SharedPreferencesUtil instance;

    public SharedPreferencesUtil(Context context, String name) {
        super(context, name);
    }

    public SharedPreferencesUtil(Context context, String name, int mode){
        super(context, name,mode);
    }

    /**
     * Lazy creation without a lock; later calls ignore their context.
     */
    public static SharedPreferencesUtil getInstance(Context context) {
        AppMethodBeat.i(29685);
        if (instance == null) {
            instance = new SharedPreferencesUtil(context, "ting_data");
        }
        AppMethodBeat.o(29685);
        return instance;
    }



    /**
     * 给播放器使用, 每次调用都会重新创建共享实例
     */
    public static SharedPreferencesUtil getInstanceForPlayer(Context context) {
        AppMethodBeat.i(29687);
        // Overwrites the cached field, so later getInstance calls get this new object while
        // references handed out earlier keep pointing to the old one.
        instance = new SharedPreferencesUtil(context, "ting_data");
        AppMethodBeat.o(29687);
        return instance;
    }


}
