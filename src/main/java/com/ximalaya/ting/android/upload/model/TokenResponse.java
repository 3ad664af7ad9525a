package com.ximalaya.ting.android.upload.model;

/** The token server's answer (parsed by Gson): ret 0 and a token, or a negative ret / 50001. */
public class TokenResponse {
    private int ret;
    private String msg;
    private String token;

    public int getRet() {
        return ret;
    }

    public String getToken() {
        return token;
    }
}
