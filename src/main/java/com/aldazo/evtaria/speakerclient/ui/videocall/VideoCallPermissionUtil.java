/*
 * Asks for camera and audio recording permissions and, on denial, shows one explanation dialog per
 * activity offering the app settings page or cancel. requestPermissions runs onGranted directly
 * when both are already held, otherwise requests them through XPermission and sends a denial to
 * showPermissionDialog. A static map keyed by activity hash code records whether that activity's
 * dialog is open; it is set before the dialog is built and cleared by either button. The static
 * initializer builds the join point passed to PluginAgent after each show.
 */
package com.aldazo.evtaria.speakerclient.ui.videocall;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;

import app.support.Dialogs;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.PermissionUtil2;
import com.sylador.ting.android.permission.XPermission;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;

public class VideoCallPermissionUtil {
    /**
     * Keyed by activity.hashCode(), not by the activity itself; closing a dialog overwrites the
     * entry with false rather than removing it, and the static map outlives any single activity.
     */
    private static final Map<Integer, Boolean> dialogShownMap = new HashMap();
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        AppMethodBeat.i(111616);
        // Must run in the static initializer so ajc$tjp_0 is set before showPermissionDialog
        // passes it to Factory.makeJP.
        ajc$preClinit();
        AppMethodBeat.o(111616);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(111619);
        Factory factory = new Factory("VideoCallPermissionUtil.java", VideoCallPermissionUtil.class);
        ajc$tjp_0 = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog", "", "", "", "void"), 96);
        AppMethodBeat.o(111619);
    }

    private static boolean isDialogShown(Activity activity) {
        AppMethodBeat.i(111592);
        Boolean storedShown = dialogShownMap.get(Integer.valueOf(activity.hashCode()));
        // An activity with no entry counts as having no dialog open.
        boolean shown = storedShown != null ? storedShown.booleanValue() : false;
        AppMethodBeat.o(111592);
        return shown;
    }

    private static void setDialogShown(Activity activity, boolean shown) {
        AppMethodBeat.i(111594);
        dialogShownMap.put(Integer.valueOf(activity.hashCode()), Boolean.valueOf(shown));
        AppMethodBeat.o(111594);
    }

    /**
     * onGranted runs only when both permissions are held or granted. onDenied runs only when the
     * user cancels the denial dialog.
     */
    public static void requestPermissions(Activity activity, Runnable onGranted, Runnable onDenied) {
        AppMethodBeat.i(111600);
        String[] permissions = {"android.permission.CAMERA", "android.permission.RECORD_AUDIO"};
        if (XPermission.hasPermissions(activity, permissions)) {
            if (onGranted != null) {
                onGranted.run();
            }
        } else {
            // When both permissions are already held, onGranted runs before requestPermissions
            // returns; otherwise the outcome arrives through this callback.
            XPermission.get(activity).permissions(permissions).request((granted, grantedList, deniedList) -> {
                AppMethodBeat.i(111614);
                if (granted) {
                    if (onGranted != null) {
                        onGranted.run();
                    }
                } else {
                    showPermissionDialog(activity, deniedList, onDenied);
                }
                AppMethodBeat.o(111614);
            });
        }
        AppMethodBeat.o(111600);
    }

    private static void showPermissionDialog(final Activity activity, List<String> deniedList, final Runnable onDenied) {
        AppMethodBeat.i(111606);
        // Stops a second denial from stacking another dialog on the same activity. In that case
        // onDenied is not run.
        if (isDialogShown(activity)) {
            // The exit marker is called here too so this path still pairs AppMethodBeat.i with
            // AppMethodBeat.o.
            AppMethodBeat.o(111606);
            return;
        }
        // Set before the dialog is built so a second denial arriving meanwhile already returns
        // early.
        setDialogShown(activity, true);
        String message = activity.getResources().getString(R.string.pem_apply_msg);
        // A null or empty list keeps the general message. One entry picks the camera message for
        // CAMERA and the audio message for anything else, e.g. [RECORD_AUDIO] gives
        // pem_apply_and_record_audio_msg; two or more pick the combined message.
        if (deniedList != null && deniedList.size() > 0) {
            if (deniedList.size() == 1) {
                message = deniedList.get(0).equals("android.permission.CAMERA") ? activity.getResources().getString(R.string.pem_apply_and_camera_msg) : activity.getResources().getString(R.string.pem_apply_and_record_audio_msg);
            } else {
                message = activity.getResources().getString(R.string.pem_apply_and_camera_record_audio_msg);
            }
        }
        Dialog dialog = Dialogs.createAlertDialog(activity, activity.getResources().getString(R.string.pem_apply), message, activity.getResources().getString(R.string.pem_setting), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AppMethodBeat.i(111609);
                PermissionUtil2.openAppPermissionSettings(activity, true);
                dialogInterface.dismiss();
                // The settings button clears the flag but does not run onDenied.
                VideoCallPermissionUtil.setDialogShown(activity, false);
                AppMethodBeat.o(111609);
            }
        }, activity.getResources().getString(R.string.cancel), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int which) {
                AppMethodBeat.i(111608);
                dialogInterface.dismiss();
                VideoCallPermissionUtil.setDialogShown(activity, false);
                if (onDenied != null) {
                    onDenied.run();
                }
                AppMethodBeat.o(111608);
            }
        });
        // An outside tap cannot close the dialog, so the flag is cleared through one of the two
        // button handlers.
        dialog.setCanceledOnTouchOutside(false);
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, null, dialog);
        // The finally block reports the show to PluginAgent and closes the marker even if show()
        // throws.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(111606);
        }
    }
}
