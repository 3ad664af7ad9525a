/*
 * Keeps key-value data in the inherited primary store (containsKey, getX and saveX from
 * BaseMmkvUtil) and falls back to a SharedPreferencesUtil store for keys not yet found there. Each
 * *Compat getter checks the primary store first; on a miss it reads the fallback and, if the
 * fallback holds the key, usually copies the value into the primary store, so the next read of
 * that key is served by the primary store. One shared instance is built lazily by getInstance
 * under double-checked locking. saveStringUseEncrypt and getStringFromEncryptStr form a pair that
 * passes string values through EncryptUtil on the way in and out, and removeCompat clears a key
 * from both stores.
 */
package com.sylador.ting.android.framework.opensdk.util;

import android.content.Context;
import android.text.TextUtils;

import com.aldazo.evtaria.xmlogin.opensdk.util.BaseMmkvUtil;

import androidx.annotation.Nullable;

import com.ximalaya.ting.android.encryptservice.EncryptUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 通用mmkv缓存工具类
 */

public class MmkvCommonUtil extends BaseMmkvUtil {


    /**
     * Volatile is needed for the double-checked locking in getInstance, so a thread skipping the
     * lock never sees a half-built instance.
     */
    private static volatile MmkvCommonUtil INSTANCE = null;
    /**
     * May be null; every fallback path tests it, and when it is null the *Compat methods only see
     * primary-store values or their defaults.
     */
    @Nullable
    private SharedPreferencesUtil mSharedPreferencesUtil;


    /**
     * createSharedPreferenceUtil runs after super(...) and reads the inherited mAppContext, not
     * the context argument.
     */
    protected MmkvCommonUtil(Context context, String spName) {
        super(context, spName);
        AppMethodBeat.i(7380);
        mSharedPreferencesUtil = createSharedPreferenceUtil(mAppContext);
        AppMethodBeat.o(7380);
    }

    /**
     * The context and the fixed store name matter only on the first successful call; later calls
     * return the same instance whatever context they pass.
     */
    public static MmkvCommonUtil getInstance(Context context) {
        AppMethodBeat.i(7386);
        if (INSTANCE == null) {
            synchronized (MmkvCommonUtil.class) {
                // The catch only closes the i/o call pair before rethrowing; INSTANCE stays null
                // after a failed construction, so a later call tries again.
                try {
                    if (INSTANCE == null) {
                        INSTANCE = new MmkvCommonUtil(context, "smart_framework_data_mmkv");
                    }
                } catch (Throwable e) {
                    AppMethodBeat.o(7386);
                    throw e;
                }
            }
        }
        MmkvCommonUtil mmkvUtil = INSTANCE;
        AppMethodBeat.o(7386);
        return mmkvUtil;
    }

    /**
     * True if either store holds the key; unlike the getters, this never copies anything into the
     * primary store.
     */
    public boolean containsKeyCompat(String key) {
        AppMethodBeat.i(7389);
        boolean result = false;
        if (!containsKey(key)) {
            result = mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key);
        } else {
            result = true;
        }

        AppMethodBeat.o(7389);
        return result;
    }

    /**
     * Ignores its parameter and uses mAppContext, returning the SharedPreferencesUtil.getInstance
     * instance.
     */
    protected SharedPreferencesUtil createSharedPreferenceUtil(Context context) {
        AppMethodBeat.i(7383);
        SharedPreferencesUtil sharedPreferencesUtil = SharedPreferencesUtil.getInstance(mAppContext);
        AppMethodBeat.o(7383);
        return sharedPreferencesUtil;
    }

    /**
     * The fallback value is copied only when non-empty, but is returned either way. Example: if
     * the fallback holds an empty list, the empty list is returned and the primary store stays
     * without the key, so every call reads the fallback again. Null when neither store has the
     * key.
     */
    public ArrayList<String> getArrayListCompat(String key) {
        AppMethodBeat.i(7420);
        if (containsKey(key)) {
            ArrayList<String> result = getArrayList(key);
            AppMethodBeat.o(7420);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            ArrayList<String> shareResult = mSharedPreferencesUtil.getArrayList(key);
            if (shareResult != null && shareResult.size() > 0) {
                saveArrayList(key, shareResult);
            }
            AppMethodBeat.o(7420);
            return shareResult;
        }
        AppMethodBeat.o(7420);
        return null;
    }

    /**
     * Delegates with false as the default for a key found in neither store.
     */
    public boolean getBooleanCompat(String key) {
        AppMethodBeat.i(7399);
        boolean result = getBooleanCompat(key, false);
        AppMethodBeat.o(7399);
        return result;
    }

    /**
     * Same lookup, copy-if-non-empty and null-on-miss rules as getArrayListCompat, for maps read
     * with getConcurrentHashMapByKey.
     */
    public ConcurrentHashMap getConcurrentHashMapCompat(String key) {
        AppMethodBeat.i(7417);
        if (containsKey(key)) {
            ConcurrentHashMap result = getConcurrentHashMap(key);
            AppMethodBeat.o(7417);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            ConcurrentHashMap shareResult = mSharedPreferencesUtil.getConcurrentHashMapByKey(key);
            if (shareResult != null && shareResult.size() > 0) {
                saveConcurrentHashMap(key, shareResult);
            }
            AppMethodBeat.o(7417);
            return shareResult;
        }
        AppMethodBeat.o(7417);
        return null;
    }

    /**
     * Same rules as getArrayListCompat, for CopyOnWriteArrayList values.
     */
    public CopyOnWriteArrayList<String> getCopyOnWriteArrayListCompat(String key) {
        AppMethodBeat.i(7424);
        if (containsKey(key)) {
            CopyOnWriteArrayList<String> result = getCopyOnWriteList(key);
            AppMethodBeat.o(7424);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            CopyOnWriteArrayList<String> shareResult = mSharedPreferencesUtil.getCopyOnWriteList(key);
            if (shareResult != null && shareResult.size() > 0) {
                saveCopyOnWriteList(key, shareResult);
            }
            AppMethodBeat.o(7424);
            return shareResult;
        }
        AppMethodBeat.o(7424);
        return null;
    }

    /**
     * Numeric getters copy the fallback value unconditionally, even zero. They return -1 when
     * neither store has the key, so a stored -1 looks the same as a missing key here;
     * containsKeyCompat tells the two apart.
     */
    public double getDoubleCompat(String key) {
        AppMethodBeat.i(7407);
        if (containsKey(key)) {
            double shareResult = getDouble(key);
            AppMethodBeat.o(7407);
            return shareResult;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            double shareResult = mSharedPreferencesUtil.getDouble(key);
            saveDouble(key, shareResult);
            AppMethodBeat.o(7407);
            return shareResult;
        }
        AppMethodBeat.o(7407);
        return -1;
    }

    public float getFloatCompat(String key) {
        AppMethodBeat.i(7402);
        if (containsKey(key)) {
            float result = getFloat(key);
            AppMethodBeat.o(7402);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            float shareResult = mSharedPreferencesUtil.getFloat(key);
            saveFloat(key, shareResult);
            AppMethodBeat.o(7402);
            return shareResult;
        }
        AppMethodBeat.o(7402);
        return -1;
    }

    /**
     * The fallback read also uses -1 as its default, matching this method's result for a missing
     * key.
     */
    public int getIntCompat(String key) {
        AppMethodBeat.i(7405);
        if (containsKey(key)) {
            int result = getInt(key);
            AppMethodBeat.o(7405);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            int shareResult = mSharedPreferencesUtil.getInt(key, -1);
            saveInt(key, shareResult);
            AppMethodBeat.o(7405);
            return shareResult;
        }
        AppMethodBeat.o(7405);
        return -1;
    }

    public long getLongCompat(String key) {
        AppMethodBeat.i(7409);
        if (containsKey(key)) {
            long result = getLong(key);
            AppMethodBeat.o(7409);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            long shareResult = mSharedPreferencesUtil.getLong(key);
            saveLong(key, shareResult);
            AppMethodBeat.o(7409);
            return shareResult;
        }
        AppMethodBeat.o(7409);
        return -1;
    }

    /**
     * Same rules as getArrayListCompat, for maps read with getHashMapByKey and saved with
     * saveHashMap.
     */
    public Map getMapCompat(String key) {
        AppMethodBeat.i(7413);
        if (containsKey(key)) {
            Map result = getHashMap(key);
            AppMethodBeat.o(7413);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            Map shareResult = mSharedPreferencesUtil.getHashMapByKey(key);
            if (shareResult != null && shareResult.size() > 0) {
                saveHashMap(key, shareResult);
            }
            AppMethodBeat.o(7413);
            return shareResult;
        }
        AppMethodBeat.o(7413);
        return null;
    }

    /**
     * Presence in the primary store is judged by getString(key, null) returning non-null rather
     * than by containsKey. An empty fallback string is returned but not copied, so it is re-read
     * from the fallback each time; with no key anywhere the result is null.
     */
    public String getStringCompat(String key) {
        AppMethodBeat.i(7398);
        String result = getString(key, null);
        if (result != null) {
            AppMethodBeat.o(7398);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            String shareResult = mSharedPreferencesUtil.getString(key);
            if (!TextUtils.isEmpty(shareResult)) {
                saveString(key, shareResult);
            }
            AppMethodBeat.o(7398);
            return shareResult;
        }
        AppMethodBeat.o(7398);
        return result;
    }

    /**
     * Reads only the primary store, with no fallback. Null or empty values skip EncryptUtil; if
     * EncryptUtil throws, the stored text is returned unchanged.
     */
    @Nullable
    public String getStringFromEncryptStr(String key) {
        AppMethodBeat.i(7428);
        String encrypt = getString(key);
        if (!TextUtils.isEmpty(encrypt)) {
            try {
                encrypt = EncryptUtil.b(mAppContext).a(encrypt);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(7428);
        return encrypt;
    }

    /**
     * Removes the key from MMKV and from the fallback store, whichever of them holds it.
     */
    public void removeCompat(String key) {
        AppMethodBeat.i(7426);
        if (containsKey(key)) {
            removeKey(key);
        }
        // Checked separately from the primary store, not as an else, because a copied key can sit
        // in both stores at once.
        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            mSharedPreferencesUtil.removeByKey(key);
        }
        AppMethodBeat.o(7426);
    }

    /**
     * Null or empty content is saved as given, without EncryptUtil. If EncryptUtil throws, nothing
     * is written and any earlier value for the key stays in place.
     */
    public void saveStringUseEncrypt(String key, @Nullable String content) {
        AppMethodBeat.i(7429);
        if (TextUtils.isEmpty(content)) {
            this.saveString(key, content);
        } else {
            try {
                String encrypt = EncryptUtil.b(mAppContext).b(content);
                this.saveString(key, encrypt);
            } catch (Throwable e) {
                e.printStackTrace();
            }
        }
        AppMethodBeat.o(7429);
    }

    /**
     * def is returned only when neither store holds the key; a primary-store hit is read with
     * getBoolean(key), which takes no default.
     */
    public boolean getBooleanCompat(String key, boolean def) {
        AppMethodBeat.i(7401);
        if (containsKey(key)) {
            boolean result = getBoolean(key);
            AppMethodBeat.o(7401);
            return result;
        }

        if (mSharedPreferencesUtil != null && mSharedPreferencesUtil.contains(key)) {
            boolean shareResult = mSharedPreferencesUtil.getBoolean(key);
            saveBoolean(key, shareResult);
            AppMethodBeat.o(7401);
            return shareResult;
        }
        AppMethodBeat.o(7401);
        return def;
    }
}
