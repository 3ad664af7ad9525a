package com.ximalaya.ting.android.loginservice.model;

import com.ximalaya.ting.android.loginservice.BaseResponse;

/** Answer of an SMS code check: on success (ret 0) the biz key that the SMS login then uses. */
public class VerifySmsResponse extends BaseResponse {
    private String bizKey;

    public String getBizKey() {
        return bizKey;
    }

    public void setBizKey(String bizKey) {
        this.bizKey = bizKey;
    }
}
