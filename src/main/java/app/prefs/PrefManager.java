/*
 * Static entry point to one shared store. While init has not run, every read returns its default
 * and every write is dropped. Each write opens its own editor and commits it synchronously.
 */
package app.prefs;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class PrefManager {

    /**
     * Null until init runs; every method checks it first, so calls made before init neither throw
     * nor persist anything.
     */
    private static SharedPrefStore store;

    /**
     * Replaces any earlier store with a new one. SharedPrefValue calls this on every construction,
     * so it may run many times.
     */
    public static void init(){
        AppMethodBeat.i(3313);
        store = new SharedPrefStore();
        AppMethodBeat.o(3313);
    }

    /**
     * The boolean returned by commit is not checked, so callers cannot tell whether the write was
     * stored.
     */
    public static void writeString(String key, String value){
        AppMethodBeat.i(3327);
        if (store == null){
            AppMethodBeat.o(3327);
            return;
        }
        store.edit().putString(key,value).commit();
        AppMethodBeat.o(3327);
    }

    /**
     * Returns defaultValue unchanged when no store exists; otherwise returns the stored string, or
     * defaultValue if the key is absent.
     */
    public static String readString(String key,String defaultValue){
        AppMethodBeat.i(3331);
        if (store == null){
            AppMethodBeat.o(3331);
            return defaultValue;
        }
        String storeString = store.readString(key,defaultValue);
        AppMethodBeat.o(3331);
        return storeString;
    }

    public static void writeInt(String key, int value){
        AppMethodBeat.i(3339);
        if (store == null){
            AppMethodBeat.o(3339);
            return;
        }
        store.edit().putInt(key,value).commit();
        AppMethodBeat.o(3339);
    }

    /**
     * Uses the same fallback as readString. If the key holds a different type, the underlying
     * getInt throws ClassCastException, and this method does not catch it.
     */
    public static int readInt(String key, int defaultValue){
        AppMethodBeat.i(3334);
        if (store == null){
            AppMethodBeat.o(3334);
            return defaultValue;
        }
        int storeInt = store.readInt(key,defaultValue);
        AppMethodBeat.o(3334);
        return storeInt;
    }

    public static long readLong(String key, long defaultValue){
        AppMethodBeat.i(3346);
        if (store == null){
            AppMethodBeat.o(3346);
            return defaultValue;
        }
        long storeLong = store.readLong(key,defaultValue);
        AppMethodBeat.o(3346);
        return storeLong;
    }

    public static void writeLong(String key, long value){
        AppMethodBeat.i(3352);
        if (store == null){
            AppMethodBeat.o(3352);
            return;
        }
        store.edit().putLong(key,value).commit();
        AppMethodBeat.o(3352);
    }

    public static boolean readBoolean(String key, boolean defaultValue){
        AppMethodBeat.i(3356);
        if (store == null){
            AppMethodBeat.o(3356);
            return defaultValue;
        }
        boolean storeBoolean = store.readBoolean(key,defaultValue);
        AppMethodBeat.o(3356);
        return storeBoolean;
    }

    public static void writeBoolean(String key, boolean value){
        AppMethodBeat.i(3360);
        if (store == null){
            AppMethodBeat.o(3360);
            return;
        }
        store.edit().putBoolean(key,value).commit();
        AppMethodBeat.o(3360);
    }

    public static float readFloat(String key, float defaultValue){
        AppMethodBeat.i(3364);
        if (store == null){
            AppMethodBeat.o(3364);
            return defaultValue;
        }
        float storeFloat = store.readFloat(key,defaultValue);
        AppMethodBeat.o(3364);
        return storeFloat;
    }

    public static void writeFloat(String key, float value){
        AppMethodBeat.i(3368);
        if (store == null){
            AppMethodBeat.o(3368);
            return;
        }
        store.edit().putFloat(key,value).commit();
        AppMethodBeat.o(3368);
    }
}
