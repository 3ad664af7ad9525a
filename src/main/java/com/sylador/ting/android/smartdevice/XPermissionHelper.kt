/*
 * Passes the framework's portrait and landscape permission-explanation layouts, plus the global
 * default tips, to XPermission.init. The later XPermission requests in this package are made after
 * this setup.
 */
package com.sylador.ting.android.smartdevice

import com.sylador.ting.android.permission.XPermission
import com.sylador.ting.android.permission.ui.PermissionTips
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

object XPermissionHelper {
    @JvmStatic
    fun init() {
        AppMethodBeat.i(45233)
        val defaultTips = PermissionTips.globalDefaultTips
        XPermission.init(
            com.sylador.ting.android.framework.R.layout.smart_framework_view_permission_explain,
            com.sylador.ting.android.framework.R.layout.smart_framework_view_permission_explain_land,
            defaultTips
        )
        AppMethodBeat.o(45233)
    }

}
