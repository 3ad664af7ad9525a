/*
 * Name of the MMKV store that holds the smart-device framework data.
 */
package com.sylador.ting.android.framework.opensdk.constants;

public interface MmkvConstantsInOpenSdk {

    String OPENSDK_SMART_DEVICE_TING_DATA = "smart_framework_data_mmkv";

}
