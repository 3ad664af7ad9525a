package com.aldazo.evtaria.xmlogin.callback;

import com.aldazo.evtaria.xmlogin.model.account.InternationalCodeModel;

/**
 * 国际区号选中后的回调接口
 */
public interface InternationalCodeCallback {
    /**
     * 选择了国际区号后的回调
     */
    void onCodeSelected(InternationalCodeModel internationalCodeModel);
}
