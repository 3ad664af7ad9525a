/*
 * Holds a device's product key and name, joins them into one id, and formats the whole object for
 * toString.
 */
package com.aliyun.alink.dm.api;

import shared.base.core.common.util.ObjectFormatter;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BaseInfo {

    public String productKey = null;

    public String deviceName = null;

    public String getDevId() {
        AppMethodBeat.i(31320);
        // For example, key "pk" and name "d1" give "pk-&&-d1"; a null field appears as "null".
        String des = productKey + "-&&-" + deviceName;
        AppMethodBeat.o(31320);
        return des;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(31321);
        String des = ObjectFormatter.format(this);
        AppMethodBeat.o(31321);
        return des;
    }
}
