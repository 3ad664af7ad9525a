// Stand-in for Huawei HMS Core (not served by Maven Central). A push token comes from the HMS Core app, which
// only Huawei phones have: where Build.MANUFACTURER is HUAWEI this install gets a token (kept in the
// "hms_standin" preferences), elsewhere getToken fails with 907135000 (HMS Core missing).
package com.huawei.hms.aaid;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.huawei.hms.common.ApiException;

import java.util.UUID;

public class HmsInstanceId {
    private final SharedPreferences prefs;

    private HmsInstanceId(Context context) {
        prefs = context.getSharedPreferences("hms_standin", Context.MODE_PRIVATE);
    }

    public static HmsInstanceId getInstance(Context context) {
        return new HmsInstanceId(context.getApplicationContext());
    }

    public String getToken(String appId, String scope) throws ApiException {
        if (!"HUAWEI".equalsIgnoreCase(Build.MANUFACTURER)) {
            throw new ApiException(907135000, "HMS Core not installed");
        }
        String token = prefs.getString(appId + "/" + scope, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(appId + "/" + scope, token).apply();
        }
        return token;
    }
}
