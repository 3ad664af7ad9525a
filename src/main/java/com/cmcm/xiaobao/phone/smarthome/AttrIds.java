/*
 * Theme attribute ids copied from the generated R class into constants, so smart-home code refers
 * to them through one holder.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Theme attributes the smart-home pages read.
 */
public final class AttrIds {
    public static final int orion_sdk_smarthome_logout_negative = R.attr.orion_sdk_smarthome_logout_negative;
    public static final int orion_sdk_smarthome_more_detail = R.attr.orion_sdk_smarthome_more_detail;
    public static final int orion_sdk_smarthome_rignt_text = R.attr.orion_sdk_smarthome_rignt_text;

    private AttrIds() {
    }
}
