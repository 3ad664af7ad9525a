package com.sylador.ting.android.framework.opensdk.datatrasfer;

/**
 * 登出接口成功，失败回调
 */

public interface ILoginOutCallBack {
  /**
   * success call back
   */
  void onSuccess();

  /**
   * @param code return code
   * @param msg error message
   */
  void onFail(int code, String msg);
}
