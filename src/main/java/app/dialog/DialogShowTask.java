/*
 * Lazily creates the host's dialog and shows it only if it is not already visible, so running the
 * task repeatedly still shows a single dialog. The dialog is built once from the host's context
 * and cancelable setting and is kept on the host, where DialogDismissTask also reads it. The show
 * call is wrapped in a join point so the tracing aspect sees it, and any Exception thrown while
 * showing is swallowed.
 */
package app.dialog;

import android.app.AlertDialog;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

final class DialogShowTask implements Runnable {
    final DialogHost owner;
    private static JoinPoint.StaticPart showPart = null;

    DialogShowTask(DialogHost host) {
        this.owner = host;
    }

    @Override
    public final void run() {
        AppMethodBeat.i(15394);
        if (this.owner.dialog == null) {
            this.owner.dialog = this.owner.new DialogImpl(this.owner.context);
            // cancelable is applied only when the dialog is created, so later changes on the host
            // do not reach an existing dialog.
            this.owner.dialog.setCancelable(this.owner.cancelable);
        }
        try {
            if (!this.owner.dialog.isShowing()) {
                AlertDialog dialog = this.owner.dialog;
                JoinPoint makeJoinPoint = Factory.makeJP(showPart, this, dialog);
                try {
                    dialog.show();
                } catch (Throwable th) {
                    PluginAgent.aspectOf().afterDialogShow(makeJoinPoint);
                    AppMethodBeat.o(15394);
                    throw th;
                }
                PluginAgent.aspectOf().afterDialogShow(makeJoinPoint);
            }
        } catch (Exception e) {
        }
        AppMethodBeat.o(15394);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(15400);
        Factory aspectFactory = new Factory("SourceFile", DialogShowTask.class);
        showPart = aspectFactory.makeSJP(JoinPoint.METHOD_CALL, aspectFactory.makeMethodSig("1", "show", "com.alipay.sdk.widget.a$a", "", "", "", "void"), 191);
        AppMethodBeat.o(15400);
    }

    static {
        AppMethodBeat.i(15398);
        initJoinPoints();
        AppMethodBeat.o(15398);
    }
}
