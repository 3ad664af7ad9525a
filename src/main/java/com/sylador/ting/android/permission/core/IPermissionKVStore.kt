/*
 * Declares string-keyed storage of long values for the permission code.
 */
package com.sylador.ting.android.permission.core

public interface IPermissionKVStore {
    public fun put(key: String, value: Long)
    public fun get(key: String, def: Long): Long
}
