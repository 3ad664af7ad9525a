package com.sylador.ting.android.framework.smartdevice.view.refreshload;

/**
 * Implemented by views that report their background color as an int.
 */
public interface IViewGetColor {
    /**
     * @return the background color
     */
    int getBgColor();
}
