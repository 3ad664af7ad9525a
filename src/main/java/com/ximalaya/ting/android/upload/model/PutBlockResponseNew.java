/*
 * Result of uploading one block in the newer reply shape: message and code sit at the top level,
 * and the block fields sit under "data". Unlike PutBlockResponse.parse, this parse returns null
 * only for a null input. Callers must therefore test getRet() == 0 to tell success from failure.
 */
package com.ximalaya.ting.android.upload.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class PutBlockResponseNew {
    private String cndIp;
    private String code;
    private String ctx;
    private String md5;
    private String msg;
    private String multipartId;
    /**
     * -1 means the block fields were not accepted; parse sets 0 only after all four required data
     * fields pass the check.
     */
    private int ret = -1;
    private String serverIp;

    public static PutBlockResponseNew parse(JSONObject object) {
        AppMethodBeat.i(83762);
        if (object == null) {
            AppMethodBeat.o(83762);
            return null;
        }
        PutBlockResponseNew blockResponse = new PutBlockResponseNew();
        // Message and code are copied even when data is absent or incomplete, so a failed reply
        // still carries them.
        if (object.has("message")) {
            blockResponse.setMsg(object.optString("message"));
        }
        if (object.has("code")) {
            blockResponse.setCode(object.optString("code"));
        }
        JSONObject dataObject = object.optJSONObject("data");
        // With no data object the result keeps ret -1, and only message and code are set.
        if (dataObject == null) {
            AppMethodBeat.o(83762);
            return blockResponse;
        }
        try {
            // serverIp, md5, ctx and cdnIp must all be non-empty. A missing key throws before any
            // setter runs, so these fields are either all set or all left null. Example: data
            // {"serverIp":"s","md5":"m","ctx":"c","cdnIp":"d"} gives ret 0, and dropping cdnIp
            // leaves ret -1.
            if (!TextUtils.isEmpty(dataObject.getString("serverIp")) && !TextUtils.isEmpty(dataObject.getString("md5")) && !TextUtils.isEmpty(dataObject.getString("ctx")) && !TextUtils.isEmpty(dataObject.getString("cdnIp"))) {
                blockResponse.setRet(0);
                blockResponse.setCtx(dataObject.getString("ctx"));
                blockResponse.setMd5(dataObject.getString("md5"));
                blockResponse.setServerIp(dataObject.getString("serverIp"));
                blockResponse.setCndIp(dataObject.getString("cdnIp"));
                // multipartId is optional and is copied only when the key exists.
                if (dataObject.has("multipartId")) {
                    blockResponse.setMultipartId(dataObject.optString("multipartId"));
                }
            }
        } catch (JSONException e) {
            // The exception is swallowed, so the partly filled response with ret still -1 is
            // returned.
            e.printStackTrace();
        }
        AppMethodBeat.o(83762);
        return blockResponse;
    }

    public String getCndIp() {
        return this.cndIp;
    }

    public String getCode() {
        return this.code;
    }

    public String getCtx() {
        return this.ctx;
    }

    public String getMd5() {
        return this.md5;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getMultipartId() {
        return this.multipartId;
    }

    public int getRet() {
        return this.ret;
    }

    public String getServerIp() {
        return this.serverIp;
    }

    public void setCndIp(String cndIp) {
        this.cndIp = cndIp;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCtx(String ctx) {
        this.ctx = ctx;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setMultipartId(String multipartId) {
        this.multipartId = multipartId;
    }

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
