/*
 * Named TypeToken subclass that fixes the generic type List<RequestItemConfig> for Gson's fromJson
 * in ConfigLoader.
 */
package com.aldazo.evtaria.xmhybrid.prerequest;

import com.google.gson.reflect.TypeToken;
import com.ximalaya.prerequest.RequestItemConfig;

import java.util.List;

class ConfigTypeToken extends TypeToken<List<RequestItemConfig>> {

    final ConfigLoader loader;

    ConfigTypeToken(ConfigLoader configLoader) {
        this.loader = configLoader;
    }
}
