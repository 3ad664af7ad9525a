/*
 * Handles the child-mode query for the speaker shown by a DeviceCardFragment: on success it stores
 * the mode per speaker serial number through AccountManager, and on failure it only shows a toast
 * pointing the user to the child-mode page.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils2;
import com.sdk.orion.bean.ChildModeBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class ChildModeCallback extends JsonXYCallback<ChildModeBean> {

  final DeviceCardFragment fragment;

  ChildModeCallback(DeviceCardFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onFailed(int errorCode, String errorMessage) {
    AppMethodBeat.i(89200);
    ToastUtils2.showToast("获取当前音箱儿童模式失败，请到儿童模式页面设置");
    AppMethodBeat.o(89200);
  }


  public void onSucceed(ChildModeBean response) {
    AppMethodBeat.i(89197);
    // A null response leaves any stored setting unchanged.
    if (response == null) {
      AppMethodBeat.o(89197);
      return;
    }
    // Only 0 means off; any other value, such as 1 or 2, stores true.
    if (response.getChildMode() == 0) {
      AccountManager.setChildModel(fragment.speakerInfo.sn, false);
    } else {
      AccountManager.setChildModel(fragment.speakerInfo.sn, true);
    }
    AppMethodBeat.o(89197);
  }
}
