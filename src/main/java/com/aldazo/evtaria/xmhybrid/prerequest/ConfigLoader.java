/*
 * Supplies pre-request item configs by resolving a key of the form x_y to a single local bundle
 * file and parsing that file's JSON into a list of RequestItemConfig.
 */
package com.aldazo.evtaria.xmhybrid.prerequest;

import android.text.TextUtils;

import app.bundle.api.BundleLookup;

import com.google.gson.Gson;
import com.sylador.ting.android.framework.smartdevice.util.FileUtil;
import com.ximalaya.prerequest.ConfigProvider;
import com.ximalaya.prerequest.RequestItemConfig;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.ting.android.xmutil.Logger;

import java.util.List;

class ConfigLoader implements ConfigProvider {

    @Override
    public List<RequestItemConfig> getItemConfigs(String pair) {
        AppMethodBeat.i(95870);

        if (TextUtils.isEmpty(pair)) {
            AppMethodBeat.o(95870);
            return null;
        }

        // The key must split into exactly two parts: "x_y" is looked up with "x" and "y", while
        // "x" or "x_y_z" yields null.
        String[] splitStr = pair.split("_");
        if (splitStr.length == 2) {
            List<String> filePaths = BundleLookup.findLocalFilePaths(splitStr[0], splitStr[1]);
            // Exactly one matching file is required; none or several are logged and give null.
            if (filePaths != null && filePaths.size() == 1) {
                String content = FileUtil.readStrFromFile(filePaths.get(0));
                Gson gson = new Gson();
                List<RequestItemConfig> configs = gson.fromJson(content, new ConfigTypeToken(this).getType());
                AppMethodBeat.o(95870);
                return configs;
            } else {
                Logger.e("preRequest", "resources config not allow:" + filePaths);
            }
        }
        AppMethodBeat.o(95870);
        return null;
    }
}
