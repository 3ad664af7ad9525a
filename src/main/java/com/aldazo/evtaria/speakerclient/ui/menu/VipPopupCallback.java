/*
 * Handles the reply to a VIP startup popup request. On success it shows the first popup as a
 * one-button image dialog unless its id matches the last one shown, then stores the id and records
 * a view; failures are ignored. The button dismisses the dialog, opens the popup's link through
 * SchemeRouter and records a click.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.app.Dialog;

import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.bean.VIPOnStartBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * VIP 开机弹窗回调类
 */
class VipPopupCallback extends JsonXYCallback<VIPOnStartBean> {
    final VIPFragment fragment;
    
    VipPopupCallback(VIPFragment fragment) {
        this.fragment = fragment;
    }
    
    @Override
    public void onSucceed(VIPOnStartBean result) {
        AppMethodBeat.i(92950);
        showStartPopup(result);
        AppMethodBeat.o(92950);
    }
    
    @Override
    public void onFailed(int code, String errorMsg) {
        // 获取开机弹窗信息失败 不做处理
    }
    
    public void showStartPopup(VIPOnStartBean bean) {
        AppMethodBeat.i(92945);
        List<VIPOnStartBean.Popups> popups = bean.getPopups();
        if (popups != null && popups.size() > 0) {
            VIPOnStartBean.Popups popup = popups.get(0);
            // The fragment must still be added, since the dialog is built from its context.
            if (popup != null && fragment.isAdded()) {
                // Only the last shown id is kept, so popups arriving as 5, 7, 5 show every time
                // while 5 then 5 shows once.
                int popuped = (int) PreferenceFactory.getService().shownVipPopupId().get();
                if (popup.getId() != popuped) {
                    Dialog dialog = DialogUtils.createSingleButtonDialog(fragment.getContext(), popup.getImage_url(), (dialog1, which) -> {
                        AppMethodBeat.i(92952);
                        dialog1.dismiss();
                        SchemeRouter.openScheme(popup.getLink_url());
                        AnalyticsTracker.getInstance().reportVipDialogClick();
                        AppMethodBeat.o(92952);
                    });
                    dialog.show();
                    // The id is saved right after showing, before any click, so a popup closed
                    // without tapping still counts as shown.
                    PreferenceFactory.getService().shownVipPopupId().put(popup.getId());
                    AnalyticsTracker.getInstance().reportVipDialogView(popup.getTitle(), popup.getLink_url(), String.valueOf(popup.getId()));
                }
            }
        }
        AppMethodBeat.o(92945);
    }
}
