/*
 * String resource ids for the smart-home pages, copied from R as constants in an uninstantiable
 * holder.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Strings of the smart-home pages.
 */
public final class StringsIds {
    public static final int bl_code_config = R.string.bl_code_config;
    public static final int bl_re_config = R.string.bl_re_config;
    public static final int sh_save_word = R.string.sh_save_word;

    private StringsIds() {
    }
}
