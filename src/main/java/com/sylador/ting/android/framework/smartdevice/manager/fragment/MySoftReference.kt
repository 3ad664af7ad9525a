/*
 * Holds a fragment weakly alongside its tag, which stays readable after the fragment is collected.
 */
package com.sylador.ting.android.framework.smartdevice.manager.fragment

import androidx.fragment.app.Fragment
import java.lang.ref.WeakReference

class MySoftReference(referent: Fragment ? , val fragmentTag: String?) :
        WeakReference<Fragment>(referent)
