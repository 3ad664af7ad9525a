/*
 * Callback that hands over a built StringRequest on success, or a failure code and message.
 */
package com.sdk.orion.callback;

import com.zalrovo.rest.StringRequest;

public abstract class OrionRequestCallBack {

    public abstract void onResponse(StringRequest stringRequest);

    public abstract void onFailed(int i, String s);

}
