/*
 * Names one MMKV storage file, distinct from PreferenceConstantsInOpenSdk's same-named constant.
 */
package com.aldazo.evtaria.xmlogin.opensdk.constants;

public interface MmkvConstantsInOpenSdk {

    String OPENSDK_FILENAME_TING_DATA = "ting_data_mmkv";



}
