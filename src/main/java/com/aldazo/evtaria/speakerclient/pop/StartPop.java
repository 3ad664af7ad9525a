/*
 * Decides whether to show the start-up popup and shows it. checkShow fetches an OnStartBean from
 * OrionClient and keeps it in mOnStartBean. It answers true only when the first popup's id differs
 * from the id saved in SimpleSharedPref. show reads that saved bean, so it depends on an earlier
 * successful checkShow. The static flag, together with UpdatePop's flag, keeps popups from
 * stacking. Showing saves the id, reports the exposure and posts an EventBus event.
 */
package com.aldazo.evtaria.speakerclient.pop;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.infoc.AdReporter;
import com.aldazo.evtaria.speakerclient.infoc.PopupWindowReporter;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.push.EventTag;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;
import com.aldazo.evtaria.speakerclient.utils.JumpUtil;
import com.sdk.orion.bean.OnStartBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;

import org.greenrobot.eventbus.EventBus;

public class StartPop implements IPop {

    /**
     * Static, so every instance shares it: set true after show and cleared by the dismiss and
     * cancel listeners.
     */
    public static boolean hasStartPopShowing = false;
    private OnStartBean mOnStartBean;
    private StartDialog mStartDialog;

    @Override
    public void checkShow(@NonNull ICheck check) {
        // While one is already showing, the answer is false at once and no request is made.
        if (hasStartPopShowing) {
            check.canShow(false);
        } else {
            OrionClient.getInstance().checkOnStart(new JsonXYCallback<OnStartBean>() {
                @Override
                public void onSucceed(OnStartBean onStartBean) {
                    mOnStartBean = onStartBean;
                    // With a null bean or an empty list, check gets no answer at all.
                    if (mOnStartBean != null && mOnStartBean.getPopups() != null
                            && mOnStartBean.getPopups().size() != 0) {
                        OnStartBean.PopupsBean popupsBean = mOnStartBean.getPopups().get(0);
                        // The id goes through String.valueOf to match the saved string. With "42"
                        // saved, popup id 42 gives false and id 43 gives true.
                        check.canShow(!String.valueOf(popupsBean.getId()).equals(SimpleSharedPref.getService().startPopId().get()));
                    }
                }

                @Override
                public void onFailed(int errorCode, String msg) {
                    // A failed request is only logged, and check gets no answer.
                    LogUtil.d("test_pop", "onFailed errorCode : " + errorCode + ", msg : " + msg);
                }
            });
        }
    }

    @Override
    public void show(Context context) {

        // Does nothing while this popup or the update popup is on screen.
        if (hasStartPopShowing || UpdatePop.hasUpdatePopShowing) {
            return;
        }

        mStartDialog = DialogUtil.createStartDialog(context, mOnStartBean.getPopups().get(0).getImage_url(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Dismissing first clears the flag through the listener. The link is then opened,
                // and the click is reported.
                dialog.dismiss();
                JumpUtil.goToWhere(mOnStartBean.getPopups().get(0).getLink_url());
                PopupWindowReporter.report("2");
                try {
                    AdReporter.report("click", String.valueOf(mOnStartBean.getPopups().get(0).getId()), "全局弹窗", "1");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Both paths out of the dialog reset the flag so a later popup is not blocked.
        mStartDialog.setOnDismissListener(di -> hasStartPopShowing = false);
        mStartDialog.setOnCancelListener(di -> hasStartPopShowing = false);
        mStartDialog.show();
        hasStartPopShowing = true;
        // Saving the shown id makes the next checkShow answer false for this same popup.
        SimpleSharedPref.getService().startPopId().put(String.valueOf(mOnStartBean.getPopups().get(0).getId()));

        PopupWindowReporter.report("1");

        try {
            AdReporter.report("expose", String.valueOf(mOnStartBean.getPopups().get(0).getId()), "全局弹窗", "1");
        } catch (Exception e) {
            e.printStackTrace();
        }

        EventBus.getDefault().post(new EventTag.StartPopUp());
    }

    /**
     * Dismisses only a dialog that exists and is showing. The dismiss listener then clears the
     * flag.
     */
    public void closeStartPop(){
        if (mStartDialog != null && mStartDialog.isShowing()){
            mStartDialog.dismiss();
        }
    }
}
