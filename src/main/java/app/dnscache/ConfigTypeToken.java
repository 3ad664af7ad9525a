package app.dnscache;

import com.google.gson.reflect.TypeToken;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

class ConfigTypeToken extends TypeToken<ConcurrentHashMap<String, Map<String, String>>> {

    final DomainStore store;

    ConfigTypeToken(DomainStore store) {
        this.store = store;
    }
}
