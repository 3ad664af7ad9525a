/*
 * Wraps the base key-value store opened under the ID ting_data_mmkv and adds read-through
 * migration from an older shared-preferences store. Each *Compat getter looks in the base store
 * first, falls back to the old store only when the key is absent there, and copies a value found
 * there into the base store so later reads stop at the first step. The old store is fetched once
 * in the constructor and may be null; in that case a getter answers from the base store or returns
 * its missing-value default. A separate pair of methods stores strings encrypted and reads them
 * back decrypted.
 */
package com.aldazo.evtaria.xmlogin.opensdk.util;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class MmkvCommonUtil extends BaseMmkvUtil{
    /**
     * Shared instance; volatile so that the double-checked lock in getInstance publishes a fully
     * built object to other threads.
     */
    private static volatile MmkvCommonUtil INSTANCE;
    /**
     * Old store used by every *Compat method; each method null-checks it because
     * createSharedPreferenceUtil can be overridden to return null.
     */
    @Nullable
    private com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil mSharedPreferencesUtil;

    /**
     * The first call fixes the store for the process; the context passed to any later call is
     * ignored.
     */
    public static MmkvCommonUtil getInstance(Context context) {
        AppMethodBeat.i(29465);
        if (INSTANCE == null) {
            synchronized (MmkvCommonUtil.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MmkvCommonUtil(context, "ting_data_mmkv");
                }
            }
        }
        AppMethodBeat.o(29465);
        return INSTANCE;
    }

    protected MmkvCommonUtil(Context context, String mmapID) {
        super(context, mmapID);
        AppMethodBeat.i(29458);
        // Runs during construction, so an override of createSharedPreferenceUtil sees base-class
        // state such as mAppContext but not fields set by the subclass.
        mSharedPreferencesUtil = createSharedPreferenceUtil(mAppContext);
        AppMethodBeat.o(29458);
    }

    protected com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil createSharedPreferenceUtil(Context context) {
        AppMethodBeat.i(29461);
        com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil sharedPreferencesUtil = com.ximalaya.ting.android.opensdk.util.SharedPreferencesUtil.getInstance(mAppContext);
        AppMethodBeat.o(29461);
        return sharedPreferencesUtil;
    }

    public boolean containsKeyCompat(String key) {
        AppMethodBeat.i(29467);
        // True if either store has the key; nothing is migrated here.
        boolean result = containsKey(key) || (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key));
        AppMethodBeat.o(29467);
        return result;
    }

    public boolean getBooleanCompat(String key) {
        AppMethodBeat.i(29473);
        // A key missing from both stores reads as false.
        boolean booleanCompat = getBooleanCompat(key, false);
        AppMethodBeat.o(29473);
        return booleanCompat;
    }

    public String getStringCompat(String key) {
        AppMethodBeat.i(29470);
        // Null here means the key is absent from the base store; an empty string stored there is
        // returned as is, without consulting the old store.
        String result = getString(key, null);
        if (result != null) {
            AppMethodBeat.o(29470);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            result = mSharedPreferencesUtil.getString(key);
            // Empty strings are returned but not copied, so such a key is looked up in the old
            // store again on every call.
            if (!TextUtils.isEmpty(result)) {
                saveString(key, result);
            }
            AppMethodBeat.o(29470);
            return result;
        }
        // Absent from both stores, so result is still null.
        AppMethodBeat.o(29470);
        return result;
    }

    public boolean getBooleanCompat(String key, boolean defaultValue) {
        AppMethodBeat.i(29477);
        if (containsKey(key)) {
            boolean result = getBoolean(key);
            AppMethodBeat.o(29477);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            boolean result = mSharedPreferencesUtil.getBoolean(key);
            // Copying the value means the next call takes the first branch; the old store keeps
            // its own copy until removeCompat.
            saveBoolean(key, result);
            AppMethodBeat.o(29477);
            return result;
        }
        AppMethodBeat.o(29477);
        return defaultValue;
    }

    public float getFloatCompat(String key) {
        AppMethodBeat.i(29479);
        if (containsKey(key)) {
            float result = getFloat(key);
            AppMethodBeat.o(29479);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            float result = mSharedPreferencesUtil.getFloat(key);
            saveFloat(key, result);
            AppMethodBeat.o(29479);
            return result;
        }
        AppMethodBeat.o(29479);
        // -1 also stands for missing, so a stored -1 cannot be told apart from no entry without
        // containsKeyCompat.
        return -1;
    }

    public int getIntCompat(String key) {
        AppMethodBeat.i(29481);
        if (containsKey(key)) {
            int result = getInt(key);
            AppMethodBeat.o(29481);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            int result = mSharedPreferencesUtil.getInt(key, -1);
            saveInt(key, result);
            AppMethodBeat.o(29481);
            return result;
        }
        AppMethodBeat.o(29481);

        // Same sentinel as getFloatCompat: a stored -1 and an absent key both give -1.
        return -1;
    }

    public double getDoubleCompat(String key) {
        AppMethodBeat.i(29484);
        if (containsKey(key)) {
            double result = getDouble(key);
            AppMethodBeat.o(29484);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            double result = mSharedPreferencesUtil.getDouble(key);
            saveDouble(key, result);
            AppMethodBeat.o(29484);
            return result;
        }
        AppMethodBeat.o(29484);
        // -1.0 means the key is missing from both stores, and it also matches a stored -1.0.
        return -1.0;
    }

    public long getLongCompat(String key) {
        AppMethodBeat.i(29487);
        if (containsKey(key)) {
            long result = getLong(key);
            AppMethodBeat.o(29487);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            long result = mSharedPreferencesUtil.getLong(key);
            saveLong(key, result);
            AppMethodBeat.o(29487);
            return result;
        }
        AppMethodBeat.o(29487);
        // -1 for a missing key, the same value a stored -1 would give.
        return -1;
    }

    public Map getMapCompat(String key) {
        AppMethodBeat.i(29491);
        if (containsKey(key)) {
            Map result = getHashMap(key);
            AppMethodBeat.o(29491);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            Map result = mSharedPreferencesUtil.getHashMapByKey(key);
            // Only non-empty maps are migrated; a null or empty result is still returned, and the
            // key then stays only in the old store.
            if (result != null && result.size() > 0) {
                saveHashMap(key, result);
            }
            AppMethodBeat.o(29491);
            return result;
        }
        AppMethodBeat.o(29491);
        // Null only when neither store holds the key or the old store is null.
        return null;
    }

    public ConcurrentHashMap getConcurrentHashMapCompat(String key) {
        AppMethodBeat.i(29495);
        if (containsKey(key)) {
            ConcurrentHashMap result = getConcurrentHashMap(key);
            AppMethodBeat.o(29495);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            ConcurrentHashMap result = mSharedPreferencesUtil.getConcurrentHashMapByKey(key);
            // Same rule as getMapCompat: null or empty maps are returned without being copied.
            if (result != null && result.size() > 0) {
                saveConcurrentHashMap(key, result);
            }
            AppMethodBeat.o(29495);
            return result;
        }
        AppMethodBeat.o(29495);
        return null;
    }

    public ArrayList<String> getArrayListCompat(String key) {
        AppMethodBeat.i(29497);
        if (containsKey(key)) {
            ArrayList<String> result = getArrayList(key);
            AppMethodBeat.o(29497);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            ArrayList<String> result = mSharedPreferencesUtil.getArrayList(key);
            // Same rule as getMapCompat: null or empty lists are returned without being copied, so
            // they are read from the old store on each call.
            if (result != null && result.size() > 0) {
                saveArrayList(key, result);
            }
            AppMethodBeat.o(29497);
            return result;
        }
        AppMethodBeat.o(29497);
        return null;
    }

    public CopyOnWriteArrayList<String> getCopyOnWriteArrayListCompat(String key) {
        AppMethodBeat.i(29499);
        if (containsKey(key)) {
            CopyOnWriteArrayList result = getCopyOnWriteList(key);
            AppMethodBeat.o(29499);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            CopyOnWriteArrayList result = mSharedPreferencesUtil.getCopyOnWriteList(key);
            // Same migration rule as getArrayListCompat.
            if (result != null && result.size() > 0) {
                saveCopyOnWriteList(key, result);
            }
            AppMethodBeat.o(29499);
            return result;
        }
        AppMethodBeat.o(29499);
        return null;
    }

    /**
     * Removes the key from MMKV and from the old store, whichever of them holds it.
     */
    public void removeCompat(String key) {
        AppMethodBeat.i(29501);
        if (containsKey(key)) {
            removeKey(key);
        }
        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            mSharedPreferencesUtil.removeByKey(key);
        }
        AppMethodBeat.o(29501);
    }

    @Nullable
    public String getStringFromEncryptStr(String key){
        AppMethodBeat.i(29503);
        // Uses the base getString overload, so a value held only in the old store is not found
        // here.
        String result = getString(key);
        if(!TextUtils.isEmpty(result)){
            try {
                // If decryption throws, the stored text is returned unchanged.
                result = EncryptUtil.getInstance(mAppContext).decrypt(result);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(29503);
        return result;
    }

    public void saveStringUseEncrypt(String key, @Nullable String value) {
        AppMethodBeat.i(29505);
        // Null or empty values skip encryption and are stored directly.
        if(TextUtils.isEmpty(value)) {
            saveString(key,value);
        } else {
            try {
                saveString(key, EncryptUtil.getInstance(mAppContext).encrypt(value));
            } catch (Throwable e) {
                // On failure nothing is written, so any earlier value under the key remains.
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(29505);
    }




}
