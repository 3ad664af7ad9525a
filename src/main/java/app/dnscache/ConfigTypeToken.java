/*
 * Gson type token for a ConcurrentHashMap of String to String maps, so that nested generic type
 * survives deserialization; it keeps an IdcManager reference.
 */
package app.dnscache;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ConfigTypeToken extends TypeToken<ConcurrentHashMap<String, Map<String, String>>> {

    final IdcManager store;

    ConfigTypeToken(IdcManager store) {
        this.store = store;
    }
}
