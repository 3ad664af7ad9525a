/*
 * Dimension resource ids of the smart-home pages, copied from R into constants; the private
 * constructor keeps the holder uninstantiable.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Dimensions of the smart-home pages.
 */
public final class DimenResources {
    public static final int sh_sdk_margin_5 = R.dimen.sh_sdk_margin_5;
    public static final int sh_sdk_margin_big = R.dimen.sh_sdk_margin_big;
    public static final int sh_sdk_margin_large = R.dimen.sh_sdk_margin_large;

    private DimenResources() {
    }
}
