/*
 * Declares one no-argument callback, createVoicePrintSuccess, for implementers to handle.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.listener;

/**
 * 声纹创建成功后，音箱端回调listener方法
 */

public interface OrionVoicePrintSuccessListener {

    void createVoicePrintSuccess();
}
