/*
 * Subclasses receive either the completed StringRequest in onResponse or an error code and text in
 * onFailed.
 */
package com.sdk.orion.callback;

import com.zalrovo.rest.StringRequest;

public abstract class XYRequestCallBack {

    /** 返回结果 */
    public abstract void onResponse(StringRequest request);

    /** 接口失败 */
    public abstract void onFailed(int errorCode, String description);
}
