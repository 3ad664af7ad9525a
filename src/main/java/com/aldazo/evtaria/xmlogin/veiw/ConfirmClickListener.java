/*
 * Handles clicks on the confirm button of RetainLoginDialog. Each click is reported to PluginAgent
 * through a join point whose static part is prepared once when the class loads, and then the
 * dialog is dismissed. Unlike the cancel handler, it never calls the dialog's cancel callback, so
 * confirming only closes the dialog.
 */
package com.aldazo.evtaria.xmlogin.veiw;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

class ConfirmClickListener implements View.OnClickListener {

        private static JoinPoint.StaticPart ajc$tjp_0 = null;

        static {
            AppMethodBeat.i(31755);
            ajc$preClinit();
            AppMethodBeat.o(31755);
        }

        /**
         * Set once by the constructor; this is the dialog that onClick dismisses.
         */
        final RetainLoginDialog dialog;

        ConfirmClickListener(RetainLoginDialog dialog) {
            this.dialog = dialog;
        }

        private static void ajc$preClinit() {
            AppMethodBeat.i(31757);
            org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("HintKeepOnLoginDialog.java", ConfirmClickListener.class);
            ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.xmlogin.veiw.HintKeepOnLoginDialog$2", "android.view.View", "v", "", "void"), 60);
            AppMethodBeat.o(31757);
        }

        @Override
        public void onClick(View v) {
            AppMethodBeat.i(31752);
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, v);
            PluginAgent.aspectOf().onClick(joinPoint);
            this.dialog.dismiss();
            AppMethodBeat.o(31752);
        }

    }
