package com.sylador.ting.android.framework.smartdevice.listener

/**
 * Listener for app visibility: onForeground gets true when the app becomes visible.
 */
interface IAppForeground {
    /**
     * app 可见状态改变通知
     * @param foreground boolean，前台可见
     */
    fun onForeground(foreground: Boolean)
}
