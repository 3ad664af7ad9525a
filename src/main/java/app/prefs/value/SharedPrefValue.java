/*
 * Reads and writes one setting through PrefManager, using the key, text default and value type
 * held in its PrefMeta. get turns the text default into the matching primitive, loads the stored
 * value and boxes it. put unboxes the given value and stores it. Only Integer, Float, Boolean,
 * Long and String are handled; any other type reads as null and writes nothing. Errors in either
 * direction are printed and swallowed, never thrown.
 */
package app.prefs.value;

import android.text.TextUtils;

import app.prefs.PrefManager;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class SharedPrefValue<T> implements PrefValue<T> {
    /**
     * Appended to the key; it stays empty here, so the stored key is the KEY annotation text
     * unchanged.
     */
    private String prefix;
    private final PrefMeta<T> meta;

    public SharedPrefValue(PrefMeta<T> meta) {
        AppMethodBeat.i(3445);
        this.prefix = "";
        this.meta = meta;
        // Each new value replaces PrefManager's store, so a store exists before the first get or
        // put.
        PrefManager.init();
        AppMethodBeat.o(3445);
    }

    @Override
    public T get() {
        AppMethodBeat.i(3453);
        // With no KEY annotation, string concatenation turns the null key into the text "null".
        String key = this.meta.getKey() + this.prefix;
        String defaultVlaue = this.meta.getDefaultValue();
        Class valueType = this.meta.getValueType();
        try {
            // An empty or null default becomes 0; otherwise the text is parsed. For example, "-1"
            // on wifiConnectKey gives -1 when nothing is stored. A default such as "abc" throws
            // NumberFormatException, which the catch turns into a null result.
            if (valueType == Integer.class) {
                T tCast = (T) valueType.cast(Integer.valueOf(loadInt(key, TextUtils.isEmpty(defaultVlaue) ? 0 : Integer.parseInt(defaultVlaue))));
                AppMethodBeat.o(3453);
                return tCast;
            } else if (valueType == Float.class) {
                T tCast2 = (T) valueType.cast(Float.valueOf(loadFloat(key, TextUtils.isEmpty(defaultVlaue) ? 0.0f : Float.parseFloat(defaultVlaue))));
                AppMethodBeat.o(3453);
                return tCast2;
            } else if (valueType == Boolean.class) {
                // An empty default means false. Otherwise only the text "true", in any letter
                // case, gives true.
                T tCast3 = (T) valueType.cast(Boolean.valueOf(loadBoolean(key, !TextUtils.isEmpty(defaultVlaue) && Boolean.parseBoolean(defaultVlaue))));
                AppMethodBeat.o(3453);
                return tCast3;
            } else if (valueType == Long.class) {
                T tCast4 = (T) valueType.cast(Long.valueOf(loadLong(key, TextUtils.isEmpty(defaultVlaue) ? 0 : Long.parseLong(defaultVlaue))));
                AppMethodBeat.o(3453);
                return tCast4;
            } else if (valueType == String.class) {
                // The default is passed through as is, including null when DEFAULT is absent. For
                // example, mijiaDeviceId reads as an empty string until it is set.
                T tCast5 = (T) valueType.cast(loadString(key, defaultVlaue));
                AppMethodBeat.o(3453);
                return tCast5;
            }
        } catch (Exception e) {
            // This also catches ClassCastException from SharedPreferences when the key holds
            // another type. The call then returns null instead of the default.
            e.printStackTrace();
        }
        AppMethodBeat.o(3453);
        return null;
    }

    @Override
    public void put(T value) {
        AppMethodBeat.i(3459);
        String key = this.meta.getKey() + this.prefix;
        Class valueType = this.meta.getValueType();
        try {
            // A null value makes the unboxing throw NullPointerException, which is caught, so
            // nothing is stored for the numeric and boolean types.
            if (valueType == Integer.class) {
                saveInt(key, ((Integer) value).intValue());
            } else if (valueType == Float.class) {
                saveFloat(key, ((Float) value).floatValue());
            } else if (valueType == Boolean.class) {
                saveBoolean(key, ((Boolean) value).booleanValue());
            } else if (valueType == Long.class) {
                saveLong(key, ((Long) value).longValue());
            } else if (valueType == String.class) {
                saveString(key, (String) value);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(3459);
    }

    /**
     * These helpers only bracket PrefManager calls. With no store, they return the default or drop
     * the write.
     */
    private int loadInt(String key, int defaultValue) {
        AppMethodBeat.i(3476);
        int iReadInt = PrefManager.readInt(key, defaultValue);
        AppMethodBeat.o(3476);
        return iReadInt;
    }

    private float loadFloat(String key, float defaultValue) {
        AppMethodBeat.i(3481);
        float fReadFloat = PrefManager.readFloat(key, defaultValue);
        AppMethodBeat.o(3481);
        return fReadFloat;
    }

    private boolean loadBoolean(String key, boolean defaultValue) {
        AppMethodBeat.i(3473);
        boolean zReadBoolean = PrefManager.readBoolean(key, defaultValue);
        AppMethodBeat.o(3473);
        return zReadBoolean;
    }

    private long loadLong(String key, long defaultValue) {
        AppMethodBeat.i(3468);
        long jReadLong = PrefManager.readLong(key, defaultValue);
        AppMethodBeat.o(3468);
        return jReadLong;
    }

    private String loadString(String key, String defaultValue) {
        AppMethodBeat.i(3486);
        String strReadString = PrefManager.readString(key, defaultValue);
        AppMethodBeat.o(3486);
        return strReadString;
    }

    private void saveInt(String key, int value) {
        AppMethodBeat.i(3497);
        PrefManager.writeInt(key, value);
        AppMethodBeat.o(3497);
    }

    private void saveFloat(String key, float value) {
        AppMethodBeat.i(3500);
        PrefManager.writeFloat(key, value);
        AppMethodBeat.o(3500);
    }

    private void saveBoolean(String key, boolean value) {
        AppMethodBeat.i(3488);
        PrefManager.writeBoolean(key, value);
        AppMethodBeat.o(3488);
    }

    private void saveLong(String key, long value) {
        AppMethodBeat.i(3493);
        PrefManager.writeLong(key, value);
        AppMethodBeat.o(3493);
    }

    private void saveString(String key, String value) {
        AppMethodBeat.i(3503);
        PrefManager.writeString(key, value);
        AppMethodBeat.o(3503);
    }

}
