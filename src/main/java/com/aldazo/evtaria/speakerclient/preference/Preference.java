package com.aldazo.evtaria.speakerclient.preference;

/**
 * A single stored preference value.
 */
public interface Preference<T> {

    /**
     * get most recently stored value if key is exists,
     * else returning default value for key.
     */
    T get();

    /**
     * persist a new value for specified key.
     */
    void put(T value);

    /**
     * Set up a seed as key's suffix
     * fluent API
     */
    Preference<T> setKey(String key);
}
