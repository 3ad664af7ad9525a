/*
 * Checks and requests external storage read and write permissions through XPermission, and when
 * the user refuses shows a dialog that leads to the system permission settings. The dialog's show
 * call is paired with a prebuilt AspectJ static join point so that PluginAgent is notified after
 * the dialog is shown, even if showing throws.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;

import com.sdk.orion.ui.baselibrary.R;
import com.sylador.ting.android.permission.OnPermissionRequestCallback;
import com.sylador.ting.android.permission.XPermission;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class ApplyPermissionUtils {
    private final static String TAG = "ApplyPermissionUtils";


    /**
     * Describes the call to CommonPermissionDialog.show; built once in the static initializer
     * before any method of the class runs, and reused for every dialog shown.
     */
    private static JoinPoint.StaticPart methodCallJoinPoint = null;

    static {
        AppMethodBeat.i(74078);
        initJoinPoints();
        AppMethodBeat.o(74078);
    }


    // Static join point for the traced dialog show call
    private static void initJoinPoints() {
        AppMethodBeat.i(74080);
        Factory aspectFactory = new Factory("ApplyPermissionUtils.java", ApplyPermissionUtils.class);
        methodCallJoinPoint = aspectFactory.makeSJP("method-call",
                aspectFactory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonPermissionDialog", "", "", "", "void"), 73);
        AppMethodBeat.o(74080);
    }


    /**
     * 申请读写权限
     */
    public static boolean applyOfReadAndWrite(final Activity activity) {
        AppMethodBeat.i(74066);
        // A one-element array lets the anonymous callback write the result, since a captured local
        // must be effectively final.
        final boolean[] isPermissionsAllow = new boolean[]{false};
        String[] pems = new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
        };
        //判断是否已经申请了权限
        if (XPermission.hasPermissions(activity, pems)) {
            isPermissionsAllow[0] = true;
        } else {
            //请求权限
            XPermission.get(activity).permissions(pems).request(new OnPermissionRequestCallback() {
                @Override
                public void onRequest(boolean allGranted, List<String> granted, List<String> deniend) {
                    AppMethodBeat.i(74061);
                    // Only a full grant sets the flag; a partial grant counts as refusal and
                    // passes the denied list to the settings dialog.
                    if (allGranted) {//授权
                        isPermissionsAllow[0] = true;
                    } else {//没有全部同意授权
                        //弹出提示间框,提示去设置页面授权
                        pemApplyOfDialog(deniend, activity);
                    }
                    AppMethodBeat.o(74061);
                }
            });
        }
        // Returns true at once when both permissions were already held; otherwise the value is
        // whatever the callback has set by the time request returns.
        boolean allowed = isPermissionsAllow[0];
        AppMethodBeat.o(74066);
        return allowed;
    }

    //检测到应该弹出提示用户跳转到到设置开启权限的弹框
    private static void pemApplyOfDialog(List<String> deniedList, final Context context) {
        AppMethodBeat.i(74068);
        // Starts with the storage message and switches to the phone-call message if CALL_PHONE
        // appears anywhere in the denied list; a null or empty list keeps the storage message.
        String message = context.getResources().getString(R.string.pem_apply_write_msg);
        if (deniedList != null && deniedList.size() > 0) {
            for (String tmp : deniedList) {
                if (tmp.equals(Manifest.permission.CALL_PHONE)) {
                    message = context.getResources().getString(R.string.pem_apply_and_call_phone_msg);
                }
            }
        }

        // The positive button opens the app's permission settings and then dismisses; the negative
        // button only dismisses.
        Dialog dialog = DialogPermissionUtil.createAlertDialog(context, context.getResources()
                .getString(R.string.pem_apply), message, context.getResources()
                .getString(R.string.pem_setting), (dialog1, which) -> {
            AppMethodBeat.i(74072);
            PermissionUtil.gotoPermissionSettings(context, true);
            dialog1.dismiss();
            AppMethodBeat.o(74072);
        }, context.getResources()
                .getString(R.string.cancel), (dialog12, which) -> {
            AppMethodBeat.i(74071);
            dialog12.dismiss();
            AppMethodBeat.o(74071);
        });
        // Touching outside leaves the dialog open, so the user has to pick one of the two buttons.
        dialog.setCanceledOnTouchOutside(false);
        // Binds the static join point to this dialog as the call target, with no caller object
        // because the enclosing method is static.
        JoinPoint joinPoint = Factory.makeJP(methodCallJoinPoint, null, dialog);
        try {
            dialog.show();
        } finally {
            // Sits in finally so the after-show notification and AppMethodBeat.o still run if show
            // throws.
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(74068);
        }
    }
}
