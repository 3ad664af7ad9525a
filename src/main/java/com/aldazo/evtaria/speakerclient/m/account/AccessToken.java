/*
 * Serializable holder for an access token string and two flags, isRegister and bindMobile, all set
 * together by its one constructor.
 */
package com.aldazo.evtaria.speakerclient.m.account;

import com.aldazo.evtaria.speakerclient.m.data.net.bean.IJsonBean;

import java.io.Serializable;

public class AccessToken implements Serializable, IJsonBean {
    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable as long as the fields
     * stay compatible.
     */
    private static final long serialVersionUID = -6194271828238357146L;

    public String unionAccessToken;
    public boolean isRegister;
    public boolean bindMobile;

    public AccessToken(String unionAccessToken, boolean isRegister, boolean bindMobile) {
        this.unionAccessToken = unionAccessToken;
        this.isRegister = isRegister;
        this.bindMobile = bindMobile;
    }
}
