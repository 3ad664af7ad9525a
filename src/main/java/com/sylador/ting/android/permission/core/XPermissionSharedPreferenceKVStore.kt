/*
 * Persists Long values by string key in a private SharedPreferences file named "xpermission",
 * which is opened lazily on first use.
 */
package com.sylador.ting.android.permission.core

import android.content.Context
import android.content.SharedPreferences

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

class XPermissionSharedPreferenceKVStore(val context: Context) :
    IPermissionKVStore {

    /**
     * Lazy, so constructing the store does no disk access.
     */
    private val mSharedPreferences: SharedPreferences by lazy {
        AppMethodBeat.i(44507)
        val result = context.getSharedPreferences("xpermission", Context.MODE_PRIVATE)
        AppMethodBeat.o(44507)
        result
    }

    override fun get(key: String, defaultValue: Long): Long {
        AppMethodBeat.i(44527)
        // A missing key returns defaultValue.
        val result = mSharedPreferences.getLong(key, defaultValue)
        AppMethodBeat.o(44527)
        return result
    }

    override fun put(key: String, value: Long) {
        AppMethodBeat.i(44523)
        // apply() writes to disk asynchronously, but later reads still see the new value.
        mSharedPreferences.edit().putLong(key, value).apply()
        AppMethodBeat.o(44523)
    }
}
