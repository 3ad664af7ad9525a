/*
 * Sends an error record to a statistics reporter that is looked up by name through reflection when
 * the call is made. reportError fills a StatData with the module, the current time, the fixed type
 * ERROR and a reason, then hands it to statErrorToXDCS. Any failure along the way is printed and
 * swallowed, so the caller never sees an exception.
 */
package com.ximalaya.ting.android.xdeviceframework.image;

import com.ximalaya.ting.android.xdeviceframework.BaseApplication;
import com.ximalaya.ting.android.xdeviceframework.model.StatData;
import com.ximalaya.ting.android.xdeviceframework.util.DeviceInfoUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class ErrorReporter {

    public static void reportError(String module, String error) {
        AppMethodBeat.i(16404);
        try {
            Class<?> cls = Class.forName("com.ximalaya.ting.android.data.request.CommonRequestM");

            StatData info = new StatData();
            Map<String, String> params = new HashMap<>();
            params.put("module", module);
            params.put("ts", "" + System.currentTimeMillis());
            params.put("type", "ERROR");
            if (BaseApplication.mAppInstance != null) {
                // The version name is joined straight onto the error text with no separator, for
                // example version 2.1 and error " timeout" give "VersionName=2.1 timeout".
                params.put("exceptionReason", "VersionName=" + DeviceInfoUtil.getVersionName(BaseApplication.mAppInstance) + error);
            } else {
                params.put("exceptionReason", error);
            }
            info.params = params;
            Method method = cls.getDeclaredMethod("statErrorToXDCS", StatData.class);
            // The null receiver works only if statErrorToXDCS is static. Otherwise, as with a
            // missing class or method, the exception reaches the catch below and is only printed.
            method.invoke(null, info);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(16404);
    }
}
