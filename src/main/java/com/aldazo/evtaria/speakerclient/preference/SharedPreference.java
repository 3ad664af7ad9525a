/*
 * Reads and writes one typed value in the static AppPrefs store, following a PreferenceSpec. The
 * stored key is the spec's key with the text from setKey appended, so one spec can back several
 * values. get and put branch on the spec's value type (Integer, Float, Boolean, Long or String)
 * and route to the matching private read or write helper. Any other type reads as null and writes
 * nothing. Exceptions from parsing or casting are printed and swallowed instead of reaching the
 * caller.
 */
package com.aldazo.evtaria.speakerclient.preference;

import android.text.TextUtils;

import com.aldazo.evtaria.speakerclient.storage.AppPrefs;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Stores a piece of application preference.
 */
public class SharedPreference<T> implements Preference<T> {
    private final PreferenceSpec<T> spec;
    /**
     * Appended after the spec key, not before it, and empty until setKey is called. With spec key
     * "k" and setKey("2"), the stored key is "k2".
     */
    private String keyPrefix = "";

    public SharedPreference(PreferenceSpec<T> spec) {
        AppMethodBeat.i(66156);
        this.spec = spec;
        // Calls AppPrefs.init on every construction, before this instance reads or writes
        // anything.
        AppPrefs.init();
        AppMethodBeat.o(66156);
    }

    private long readLong(String key, long defValue) {
        AppMethodBeat.i(66160);
        long longValue = AppPrefs.getLong(key, defValue);
        AppMethodBeat.o(66160);
        return longValue;
    }

    private boolean readBoolean(String key, boolean defValue) {
        AppMethodBeat.i(66161);
        boolean booleanValue = AppPrefs.getBoolean(key, defValue);
        AppMethodBeat.o(66161);
        return booleanValue;
    }

    private int readInt(String key, int defValue) {
        AppMethodBeat.i(66163);
        int intValue = AppPrefs.getInt(key, defValue);
        AppMethodBeat.o(66163);
        return intValue;
    }

    private float readFloat(String key, float defValue) {
        AppMethodBeat.i(66164);
        float floatValue = AppPrefs.getFloat(key, defValue);
        AppMethodBeat.o(66164);
        return floatValue;
    }

    private String readString(String key, String defValue) {
        AppMethodBeat.i(66166);
        String asString = AppPrefs.getString(key, defValue);
        AppMethodBeat.o(66166);
        return asString;
    }

    private void writeBoolean(String key, boolean value) {
        AppMethodBeat.i(66168);
        AppPrefs.putBoolean(key, value);
        AppMethodBeat.o(66168);
    }

    private void writeLong(String key, long v) {
        AppMethodBeat.i(66170);
        AppPrefs.putLong(key, v);
        AppMethodBeat.o(66170);
    }

    private void writeInt(String key, int v) {
        AppMethodBeat.i(66172);
        AppPrefs.putInt(key, v);
        AppMethodBeat.o(66172);
    }

    private void writeFloat(String key, float v) {
        AppMethodBeat.i(66173);
        AppPrefs.putFloat(key, v);
        AppMethodBeat.o(66173);
    }

    private void writeString(String key, String v) {
        AppMethodBeat.i(66174);
        AppPrefs.putString(key, v);
        AppMethodBeat.o(66174);
    }


    @Override
    public T get() {
        AppMethodBeat.i(66157);
        // A spec without a KEY annotation has a null key, which string concatenation turns into
        // the text "null" followed by the suffix.
        String prefKey = spec.getKey() + keyPrefix;
        String defValue = spec.getDefaultValue();
        Class valueType = spec.getValueType();
        // The default is parsed on every call. A missing or empty numeric default reads as 0, as
        // Boolean reads it as false; other non-numeric text makes the parse throw and yields null.
        try {
            if (valueType == Integer.class) {
                // The int from readInt is boxed to Integer, so the cast succeeds; a default text
                // of "42" passes 42 as the fallback.
                T value = (T) valueType.cast(readInt(prefKey, TextUtils.isEmpty(defValue) ? 0 : Integer.parseInt(defValue)));
                AppMethodBeat.o(66157);
                return value;
            }
            if (valueType == Float.class) {
                T value = (T) valueType.cast(readFloat(prefKey, TextUtils.isEmpty(defValue) ? 0f : Float.parseFloat(defValue)));
                AppMethodBeat.o(66157);
                return value;
            }
            if (valueType == Boolean.class) {
                // Boolean.parseBoolean ignores case and returns false for anything but "true", so
                // a default of "yes" gives false rather than an exception.
                T value = (T) valueType.cast(readBoolean(prefKey, Boolean.parseBoolean(defValue)));
                AppMethodBeat.o(66157);
                return value;
            }
            if (valueType == Long.class) {
                T value = (T) valueType.cast(readLong(prefKey, TextUtils.isEmpty(defValue) ? 0L : Long.parseLong(defValue)));
                AppMethodBeat.o(66157);
                return value;
            }
            if (valueType == String.class) {
                T value = (T) valueType.cast(readString(prefKey, defValue));
                AppMethodBeat.o(66157);
                return value;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Reached for any value type other than the five above, and after a caught exception.
        AppMethodBeat.o(66157);
        return null;
    }

    @Override
    public void put(T t) {
        AppMethodBeat.i(66159);
        String prefKey = spec.getKey() + keyPrefix;
        Class valueType = spec.getValueType();
        try {
            // For the four non-String types, a null value fails when unboxed and a value of the
            // wrong class fails the cast; the exception is printed and nothing is written.
            if (valueType == Integer.class) {
                writeInt(prefKey, (Integer) t);
            } else if (valueType == Float.class) {
                writeFloat(prefKey, (Float) t);
            } else if (valueType == Boolean.class) {
                writeBoolean(prefKey, (Boolean) t);
            } else if (valueType == Long.class) {
                writeLong(prefKey, (Long) t);
            } else if (valueType == String.class) {
                writeString(prefKey, (String) t);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(66159);
    }

    @Override
    public Preference<T> setKey(String key) {
        // Replaces any earlier suffix rather than adding to it, and returns this for chaining;
        // passing "" goes back to the bare spec key.
        this.keyPrefix = key;
        return this;
    }
}
