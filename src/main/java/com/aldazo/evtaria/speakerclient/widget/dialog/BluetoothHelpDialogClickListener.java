/*
 * Click handler for the Bluetooth help dialog's close icon: it passes a join point describing
 * onClick(View) to PluginAgent and then dismisses the dialog. The join point's static part is
 * built once, when the class initializes, and reused for every click.
 */
package com.aldazo.evtaria.speakerclient.widget.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class BluetoothHelpDialogClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;
    final BluetoothHelpDialog dialog;

    static {
        AppMethodBeat.i(129130);
        initJoinPoints();
        AppMethodBeat.o(129130);
    }

    BluetoothHelpDialogClickListener(BluetoothHelpDialog dialog) {
        this.dialog = dialog;
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(129131);
        Factory aspectFactory = new Factory("BluetoothHelpDialog.java", BluetoothHelpDialogClickListener.class);
        onClickStaticPart = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.widget.dialog.BluetoothHelpDialog$1", "android.view.View", "v", "", "void"), 32);
        AppMethodBeat.o(129131);
    }

    public void onClick(View v) {
        AppMethodBeat.i(129129);
        // Built with this listener as both this and target and the clicked view as the argument.
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        this.dialog.dismiss();
        AppMethodBeat.o(129129);
    }
}
