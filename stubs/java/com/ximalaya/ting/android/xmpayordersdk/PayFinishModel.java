/* Stand-in for the content platform's pay-order SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.xmpayordersdk;

/** How a payment ended: code (1 paid, 2 cancelled, other failed) and a text for the user. */
public class PayFinishModel {
    private final int code;
    private final String des;

    public PayFinishModel(int code, String des) {
        this.code = code;
        this.des = des;
    }

    public int getCode() { return code; }
    public String getDes() { return des; }
}
