/*
 * Re-exports three layout resource ids, for the container's loading and error tips, as constants
 * that code in this package can use.
 */
package com.ximalaya.ting.android.hybridview;

/** Layouts of the container's tip views. */
public final class LayoutRes2 {
    public static final int component_tip_loading = com.aldazo.evtaria.xmhybrid.R.layout.component_tip_loading;
    public static final int component_tip_error = com.aldazo.evtaria.xmhybrid.R.layout.component_tip_error;
    public static final int component_lottie_loading = com.aldazo.evtaria.xmhybrid.R.layout.component_lottie_loading;
}
