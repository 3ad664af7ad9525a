/*
 * Callback for when a required capability check passes and the feature is usable.
 */
package com.sylador.ting.android.smartdevice

interface OnCheckEnableListener {
    fun onEnable()
}
