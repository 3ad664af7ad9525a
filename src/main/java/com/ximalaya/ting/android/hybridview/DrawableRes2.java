/*
 * Re-exports two drawable ids from the xmhybrid R class, a light and a dark background, under one
 * local name.
 */
package com.ximalaya.ting.android.hybridview;

/** Backgrounds of the container's tip views. */
public final class DrawableRes2 {
    public static final int component_background = com.aldazo.evtaria.xmhybrid.R.drawable.component_background;
    public static final int component_background_dark = com.aldazo.evtaria.xmhybrid.R.drawable.component_background_dark;
}
