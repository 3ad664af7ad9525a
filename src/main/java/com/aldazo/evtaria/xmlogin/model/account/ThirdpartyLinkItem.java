package com.aldazo.evtaria.xmlogin.model.account;

import java.io.Serializable;

/** One third-party account linked to the user (an entry of the user info's thirdpartyLinks list, read by Gson). */
public class ThirdpartyLinkItem implements Serializable {
    public int thirdpartyId;
    public String thirdpartyName;
    public String thirdpartyNickname;
}
