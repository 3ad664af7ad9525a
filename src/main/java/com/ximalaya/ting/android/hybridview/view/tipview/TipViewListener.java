/*
 * Callbacks for a tip view's loading, error and hide transitions.
 */
package com.ximalaya.ting.android.hybridview.view.tipview;

public interface TipViewListener {
   void onError(int code, String msg, TipView tipView);
   void onShow(TipView tipView);
   void onHide(int preType, TipView tipView);
}
