/* Stand-in for the content platform's Open SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.opensdk.model;

import com.ximalaya.ting.android.opensdk.datatrasfer.XimalayaResponse;

/** Answer of a write request: code and message. */
public class PostResponse extends XimalayaResponse {
    private int code;
    private String message;

    public int getCode() { return code; }
    public void setCode(int code) { this.code = code; }
    public String getMessage() { return message; }
    public void setMessage(String message) { this.message = message; }
}
