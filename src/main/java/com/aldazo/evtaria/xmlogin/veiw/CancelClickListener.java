/*
 * Handles clicks on the cancel button of RetainLoginDialog. Each click is reported to PluginAgent
 * through a join point, then the dialog's cancel callback runs if one is set, and then the dialog
 * is dismissed. The join point's static part is built once in the class initializer, so ajc$tjp_0
 * is filled before any click can reach onClick.
 */
package com.aldazo.evtaria.xmlogin.veiw;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class CancelClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0 = null;
        final RetainLoginDialog dialog;

        static {
            AppMethodBeat.i(31745);
            ajc$preClinit();
            AppMethodBeat.o(31745);
        }

        CancelClickListener(RetainLoginDialog dialog) {
            this.dialog = dialog;
        }

        private static void ajc$preClinit() {
            AppMethodBeat.i(31746);
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HintKeepOnLoginDialog.java", CancelClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.veiw.HintKeepOnLoginDialog$1", "android.view.View", "v", "", "void"), 50);
            AppMethodBeat.o(31746);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(31743);
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
            PluginAgent.aspectOf().onClick(joinPoint);
            // A null callback is skipped, and the dialog is dismissed either way; the callback
            // runs while the dialog is still showing.
            if (dialog.cancelCallback != null) {
                dialog.cancelCallback.onCancel();
            }
            this.dialog.dismiss();
            AppMethodBeat.o(31743);
        }

    }
