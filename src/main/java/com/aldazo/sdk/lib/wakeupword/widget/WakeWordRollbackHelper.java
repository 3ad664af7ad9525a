/*
 * Asks the user whether to cancel, and on confirmation rolls back a wake word and closes the page.
 * showRollbackDialog builds a non-cancelable alert whose confirm button runs
 * RollbackConfirmListener, which calls rollback and finishes the activity, and whose cancel button
 * only dismisses it. The dialog's show is reported to the PluginAgent aspect through an AspectJ
 * static join point prepared once when the class loads.
 */
package com.aldazo.sdk.lib.wakeupword.widget;

import android.app.Activity;
import android.content.DialogInterface;

import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.resource.sdk.ui.values.ColorRes;
import app.resource.StringIds;

import org.aspectj.lang.JoinPoint;

/*
  回滚 语音唤醒词
 */
public class WakeWordRollbackHelper {

    /**
     * Filled by the static initializer before any static method can run, so showRollbackDialog can
     * always build its runtime join point from it.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(44935);
        initJoinPoint();
        AppMethodBeat.o(44935);
    }

    private static void initJoinPoint(){
        AppMethodBeat.i(44940);
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("WakeWordRollback.java",WakeWordRollbackHelper.class);
        joinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1","show","com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog","","","","void"),40);
        AppMethodBeat.o(44940);
    }

    /**
     * 按照唤醒词来回滚，要知道回滚的是具体哪个唤醒词
    * */
    private static void requestRollback(int wakeWordId){
        AppMethodBeat.i(44928);
        // The reply goes to RollbackCallback, which does nothing with it, so callers do not learn
        // whether the rollback succeeded.
        OrionClient.getInstance().rollbackWakeWord(wakeWordId, new RollbackCallback());
        AppMethodBeat.o(44928);
    }

    /**
     * 具体回滚，回滚的唤醒词id
    * */
    static void rollback(int wakeWordId){
        AppMethodBeat.i(44932);
        requestRollback(wakeWordId);
        AppMethodBeat.o(44932);
    }

    /**
     * 弹出是否取消的确认弹窗，确认后回滚唤醒词并关闭页面
    * */
    public static void showRollbackDialog(final Activity activity, final int wakeWordId){
        AppMethodBeat.i(44924);
        CommonDialog commonDialog = DialogUtil.createAlertDialog(activity,"",activity.getString(StringIds.orion_sdk_whether_cancel),
                activity.getString(StringIds.orion_sdk_broadcast_confirm),new RollbackConfirmListener(wakeWordId,activity),
                activity.getString(StringIds.orion_sdk_cancel),new DismissCancelListener());

        commonDialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE,ColorRes.red);
        // With touch-outside and back-key cancel both off, the dialog closes only through one of
        // its two buttons.
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);

        // Built before show, with the dialog as target, so the aspect receives the same join point
        // afterwards.
        JoinPoint joinPoint1 = org.aspectj.runtime.reflect.Factory.makeJP(joinPoint,null,commonDialog);

        // The finally block reports the show to the aspect and closes the monitoring section even
        // if show throws.
        try{
            commonDialog.show();
        }finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint1);
            AppMethodBeat.o(44924);
        }

    }

}
