/*
 * Supplies a Context and signs a URL with its parameter map, in plain or secure form; both signing
 * calls can throw LoginException.
 */
package com.ximalaya.ting.android.loginservice.base;

import android.content.Context;

import java.util.Map;

public interface RequestSigner {

    Context getContext();

    String sign(String oriUrl, Map<String,String> paramsMap) throws LoginException;

    String signSecure(String oriUrl, Map<String,String> paraMap) throws LoginException;
}
