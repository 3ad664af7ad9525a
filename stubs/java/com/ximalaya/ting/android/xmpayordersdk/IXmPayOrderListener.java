/* Stand-in for the content platform's pay-order SDK (not served by Maven Central): only the members this app calls. */
package com.ximalaya.ting.android.xmpayordersdk;

/** Told how the payment of an order ended. */
public interface IXmPayOrderListener {
    void onFinish(PayFinishModel payFinishModel);
}
