package com.sylador.ting.android.framework.smartdevice.manager.fragment

import androidx.fragment.app.Fragment

/**
 * Observer for the fragment stack; both callbacks accept a null fragment, so implementations must
 * handle null.
 */
interface StackChangeListener {

    /**
     * Called when a fragment entry is added to the stack
     */
    fun onEntryAdd(fragment: Fragment?)

    /**
     * Called when a fragment entry is removed from the stack
     */
    fun onEntryRemove(fragment: Fragment?)

}
