/*
 * Builds, shows and returns a two-button AlertDialog that cannot be closed by touching outside it
 * or by pressing Back. createDialog chooses button slots from useReversedButtons, which the static
 * initializer sets from the SDK level. show() is wrapped in an AspectJ join point so the tracing
 * agent's afterDialogShow runs after every show attempt, whether it succeeds or throws.
 */
package app.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.text.TextUtils;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

public final class DialogFactory {
    private static JoinPoint.StaticPart showPart = null;
    /**
     * True on API 11 and above; the caller's positive action then goes into the negative slot and
     * the negative action into the positive slot.
     */
    private static boolean useReversedButtons;

    public static Dialog createDialog(Context context, String title, String content, String positiveLabel, DialogInterface.OnClickListener positiveListener, String negativeLabel, DialogInterface.OnClickListener negativeListener) {
        AppMethodBeat.i(15416);
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        if (useReversedButtons) {
            // A null or empty label leaves that button out, so with both labels empty the dialog
            // has no buttons and, with Back consumed and outside touches ignored, only code can
            // dismiss it.
            if (!TextUtils.isEmpty(negativeLabel)) {
                builder.setPositiveButton(negativeLabel, negativeListener);
            }
            if (!TextUtils.isEmpty(positiveLabel)) {
                builder.setNegativeButton(positiveLabel, positiveListener);
            }
        } else {
            if (!TextUtils.isEmpty(positiveLabel)) {
                builder.setPositiveButton(positiveLabel, positiveListener);
            }
            if (!TextUtils.isEmpty(negativeLabel)) {
                builder.setNegativeButton(negativeLabel, negativeListener);
            }
        }
        builder.setTitle(title);
        builder.setMessage(content);
        AlertDialog create = builder.create();
        create.setCanceledOnTouchOutside(false);
        create.setOnKeyListener(new BackKeyListener());
        try {
            // showPart must already be set by the static initializer.
            JoinPoint makeJoinPoint = Factory.makeJP(showPart, null, create);
            try {
                create.show();
            } catch (Throwable th) {
                PluginAgent.aspectOf().afterDialogShow(makeJoinPoint);
                AppMethodBeat.o(15416);
                throw th;
            }
            PluginAgent.aspectOf().afterDialogShow(makeJoinPoint);
        } catch (Throwable th2) {
        }
        AppMethodBeat.o(15416);
        return create;
    }

    static {
        AppMethodBeat.i(15419);
        initJoinPoints();
        useReversedButtons = Build.VERSION.SDK_INT >= 11;
        AppMethodBeat.o(15419);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(15420);
        Factory aspectFactory = new Factory("SourceFile", DialogFactory.class);
        // Describes a call to Dialog.show() for the join point; the last argument is the line
        // number the join point records.
        showPart = aspectFactory.makeSJP(JoinPoint.METHOD_CALL, aspectFactory.makeMethodSig("1", "show", "android.app.Dialog", "", "", "", "void"), 41);
        AppMethodBeat.o(15420);
    }
}
