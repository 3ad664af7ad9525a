/*
 * Holds one sign string, empty by default; @Keep exempts it from shrinking.
 */
package com.sdk.orion.lib.log.upload.bean;

import androidx.annotation.Keep;

@Keep
public class SignBean {

    public String sign = "";
}
