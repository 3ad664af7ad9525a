/*
 * Parses startup statistics by accepting only the module "apm" with the suffix "startup" and
 * building a StartUpUploadItem from the JSON.
 */
package com.ximalaya.ting.android.apm.startup;

import com.ximalaya.ting.android.apmbase.statistic.AbsStatData;
import com.ximalaya.ting.android.apmbase.statistic.IAntiSerializer;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class StartUpAntiSerializer implements IAntiSerializer {
    @Override
    public AbsStatData antiSerialize(String module, String moduleSuffix, String json) {
        AppMethodBeat.i(6893);
        // The check is repeated here so that a direct call with any other module or suffix returns
        // null without parsing.
        if (!canHandleType(module, moduleSuffix)) {
            AppMethodBeat.o(6893);
            return null;
        }
        StartUpUploadItem item = StartUpUploadItem.fromJson(json);
        AppMethodBeat.o(6893);
        return item;
    }

    @Override
    public boolean canHandleType(String module, String moduleSuffix) {
        AppMethodBeat.i(6892);
        // Comparing from the literal side makes a null module or suffix simply not match.
        if (!"apm".equals(module)) {
            AppMethodBeat.o(6892);
            return false;
        }
        boolean can = "startup".equals(moduleSuffix);
        AppMethodBeat.o(6892);
        return can;
    }
}
