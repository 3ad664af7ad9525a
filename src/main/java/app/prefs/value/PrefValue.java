/*
 * A typed read and write handle for one stored setting, returned by the preferences proxy.
 */
package app.prefs.value;

public interface PrefValue<T> {

    T get();

    void put(T value);

}
