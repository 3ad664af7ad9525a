/*
 * Serializable value holding a request's domain, code and source number, all final once the
 * constructor sets them.
 */
package com.sylador.ting.android.framework.smartdevice.util.bleconnect;

import java.io.Serializable;

public class Action implements Serializable {
    public static int SOURCE = 2;
    public final String domain;
    public final String code;
    public final int source;

    public Action(String domain, String code, int source) {
        this.domain = domain;
        this.code = code;
        this.source = source;
    }
}
