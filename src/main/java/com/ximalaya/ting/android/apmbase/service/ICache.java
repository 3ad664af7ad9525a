package com.ximalaya.ting.android.apmbase.service;

import java.util.Set;

/** Key-value store of strings and string sets that the APM modules keep their data in. */
public interface ICache extends IService {
    void appendStringSet(String key, String value);

    void clearString(String key);

    void clearStringSet(String key);

    void clearStringSet(String key, Set<String> values);

    String getString(String key);

    Set<String> getStringSet(String key);

    void putString(String key, String value);

    void putStringSet(String key, Set<String> values);
}
