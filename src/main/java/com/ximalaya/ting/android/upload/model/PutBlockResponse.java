/*
 * Result of uploading one block, built from JSON by parse. parse returns an instance only when the
 * reply reports success and carries all three block fields.
 */
package com.ximalaya.ting.android.upload.model;

import android.text.TextUtils;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.json.JSONException;
import org.json.JSONObject;

public class PutBlockResponse {

    private String ctx;

    private String md5;

    private String msg;

    /**
     * Starts at -1, and parse only ever sets it to 0, so every instance parse returns has ret 0.
     */
    private int ret = -1;

    private String serverIp;

    /**
     * A missing key or a non-integer ret makes getInt or getString throw JSONException, which is
     * caught and returned as null. A null result therefore covers both malformed and failed
     * replies.
     */
    public static PutBlockResponse parse(JSONObject object) {
        AppMethodBeat.i(83751);
        if (object == null) {
            AppMethodBeat.o(83751);
            return null;
        }
        PutBlockResponse blockResponse = new PutBlockResponse();
        try {
            // Example: {"ret":0,"serverIp":"s","md5":"m","ctx":"c"} passes, while the same object
            // with "ret":1 or "md5":"" returns null.
            if (object.getInt("ret") != 0 || TextUtils.isEmpty(object.getString("serverIp")) || TextUtils.isEmpty(object.getString("md5")) || TextUtils.isEmpty(object.getString("ctx"))) {
                AppMethodBeat.o(83751);
                return null;
            }
            // parse never fills msg, so it stays null.
            blockResponse.setRet(0);
            blockResponse.setCtx(object.getString("ctx"));
            blockResponse.setMd5(object.getString("md5"));
            blockResponse.setServerIp(object.getString("serverIp"));
            AppMethodBeat.o(83751);
            return blockResponse;
        } catch (JSONException e) {
            e.printStackTrace();
            AppMethodBeat.o(83751);
            return null;
        }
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

    public int getRet() {
        return this.ret;
    }

    public String getServerIp() {
        return this.serverIp;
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

    public void setRet(int ret) {
        this.ret = ret;
    }

    public void setServerIp(String serverIp) {
        this.serverIp = serverIp;
    }
}
