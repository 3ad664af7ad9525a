/*
 * Builds four kinds of dialogs without showing them: a blocking progress dialog, a two-button
 * alert, and two dialogs that take a device or new-equipment record through their own builders.
 * Each factory only configures and returns the dialog, so the caller must call show and keep the
 * reference to dismiss it.
 */
package app.support;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.cmcm.xiaobao.phone.smarthome.SmartHomeSyncDataBean;
import com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog;
import com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog;
import com.cmcm.xiaobao.phone.smarthome.baseui.CommonDialog;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.sylador.ting.android.smartdevice.bleconnect.dialog.CustomProgressDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class Dialogs {

    public static ProgressDialog createProgressDialog(Context context, String title, String msg, DialogInterface.OnCancelListener listener) {
        AppMethodBeat.i(3590);
        CustomProgressDialog dialog = new CustomProgressDialog(context);
        // The title is set only when non-empty, while msg is applied whatever its value, null
        // included.
        if (!TextUtils.isEmpty(title)) {
            dialog.setTitle(title);
        }
        dialog.setMessage(msg);
        if (listener != null) {
            dialog.setOnCancelListener(listener);
        }
        dialog.setCanceledOnTouchOutside(false);
        // With both flags off, neither the back key nor an outside touch can dismiss it, so the
        // cancel listener runs only when code calls cancel().
        dialog.setCancelable(false);
        AppMethodBeat.o(3590);
        return dialog;
    }

    public static CommonDialog createAlertDialog(Context context, String title, CharSequence msg, String cancelText, DialogInterface.OnClickListener cancelListener, String okText, DialogInterface.OnClickListener okListener) {
        AppMethodBeat.i(3607);
        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        builder.setTitle2(title);
        builder.setMessage(msg);
        builder.setCancelable(true);
        // The negative button appears only for non-empty cancelText, whatever cancelListener is.
        if (!TextUtils.isEmpty(cancelText)) {
            builder.setNegativeButton(cancelText, cancelListener);
        }
        // The positive button depends on okListener, not okText: a null listener drops the button
        // even when okText is given.
        if (okListener != null) {
            builder.setPositiveButton(okText, okListener);
        }
        CommonDialog dialog = builder.create();
        // Unlike the progress dialog, this one can be dismissed by back or by touching outside.
        dialog.setCanceledOnTouchOutside(true);
        AppMethodBeat.o(3607);
        return dialog;
    }

    public static DeviceSettingDialog createDeviceDialog(Context context, AllDeviceListBean.DeviceItemBean device, DialogInterface.OnShowListener showlistener, boolean cancelable) {
        AppMethodBeat.i(3638);
        // All settings go through the builder, so they must be applied before create builds the
        // dialog.
        final DeviceSettingDialog.Builder builder = new DeviceSettingDialog.Builder(context);
        builder.withCancelable(cancelable);
        builder.withDeviceItem(device);
        builder.withOnShowListener(showlistener);
        DeviceSettingDialog dialog = builder.create();
        AppMethodBeat.o(3638);
        return dialog;
    }

    public static DeviceAddedDialog createNewEquipDialog(Context context, SmartHomeSyncDataBean.NewEquipInfoBean equipInfoBean, DialogInterface.OnShowListener showlistener, boolean cancelable) {
        AppMethodBeat.i(3641);
        DeviceAddedDialog.DeviceAddedDialogBuilder builder = new DeviceAddedDialog.DeviceAddedDialogBuilder(context);
        builder.setCancelable(cancelable);
        builder.setEquipInfo(equipInfoBean);
        builder.setOnShowListener(showlistener);
        DeviceAddedDialog dialog = builder.build();
        AppMethodBeat.o(3641);
        return dialog;
    }

}
