/*
 * Handles the help-list reply for HelpFragment. A non-null body binds the top media, replaces the
 * list rows and shows content. A null body or a failure shows the retry view, and a failure also
 * shows a toast.
 */
package com.aldazo.evtaria.speakerclient.ui.account.usehelp;

import com.sdk.orion.bean.UseHelpIBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.utils.ToastUtil;

class HelpListCallback extends JsonXYCallback<UseHelpIBean> {
    final HelpFragment fragment;

    HelpListCallback(HelpFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSucceed(final UseHelpIBean result) {
        handleHelpList((UseHelpIBean)result);
    }

    public void handleHelpList(UseHelpIBean helpList){
       if(helpList!=null){
          fragment.bindResource(helpList);
          // Clears the old rows before the new list is set.
          fragment.adapter.getData().clear();
          fragment.adapter.setNewData(helpList.getList());
          fragment.showContentView();
       }else {
           fragment.showRetryView();
       }
    }

    @Override
    public void onFailed(int errorCode, String errorMsg) {
       ToastUtil.showToast("获取数据失败，请重试");
       fragment.showRetryView();
    }
}
