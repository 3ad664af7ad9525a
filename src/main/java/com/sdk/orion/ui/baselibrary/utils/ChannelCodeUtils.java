/*
 * Maps the configured role name from OrionResConfig to a numeric channel code string, building the
 * lookup table on first use.
 */
package com.sdk.orion.ui.baselibrary.utils;

import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;
import java.util.Map;

/**
 * 能区渠道号
 * 1：小雅，3：小豹，5：小美，其他渠道号待定....
 */
public class ChannelCodeUtils {

    /**
     * Raw map from role name to code string; values are read back with a cast to String.
     */
    private static Map mChannelCode;

    private static final String XY_CHANNEL_CODE ="1";

    private static final String XB_CHANNEL_CODE ="3";

    private static final String XM_CHANNEL_CODE ="5";

    private static void init() {
        AppMethodBeat.i(77154);
        // Capacity 3 for the three role names put below.
        mChannelCode = new HashMap(3);

        mChannelCode.put("小雅",XY_CHANNEL_CODE);
        mChannelCode.put("小豹",XB_CHANNEL_CODE);
        mChannelCode.put("小美",XM_CHANNEL_CODE);

        AppMethodBeat.o(77154);
    }

    public static String getRoleChannelCode() {
        AppMethodBeat.i(77157);
        String currentRole = OrionResConfig.getInstance().getName();
        if (null == mChannelCode) {
            init();
        }
        // A name not in the table, including null, gets the default "1"; e.g. the second key
        // yields "3".
        if (mChannelCode.containsKey(currentRole)) {
            String code = (String) mChannelCode.get(currentRole);
            AppMethodBeat.o(77157);
            return code;
        }
        AppMethodBeat.o(77157);
       return XY_CHANNEL_CODE;
    }
}
