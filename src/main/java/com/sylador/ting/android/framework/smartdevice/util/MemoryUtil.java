/*
 * Clears the in-memory cache of the ImageManager obtained for the given context; a null context
 * returns without doing anything.
 */
package com.sylador.ting.android.framework.smartdevice.util;

import android.content.Context;

import com.sylador.ting.android.framework.smartdevice.manager.ImageManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MemoryUtil {
    /**
     * 回收内存
     *
     * @param context
     */
    public static void recycleImageView(
            final Context context
    ) {
        AppMethodBeat.i(33326);
        if (null == context) {
            AppMethodBeat.o(33326);
            return;
        }

        ImageManager.from(context).clearMemoryCache();
        AppMethodBeat.o(33326);
    }
}
