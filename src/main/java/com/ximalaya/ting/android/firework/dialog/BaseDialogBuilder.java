/*
 * Wraps a Dialog supplied by a subclass so that showing it runs the real show with a tracing
 * callback, then gates it through FireworkManager's native-dialog check. show() takes the resource
 * entry name stored on the window's decor view as a unique id, fills in the page id and dialog
 * class if no setter supplied them, and dismisses the dialog when canShowNativeDialog refuses it.
 * When the dialog is accepted, a TrackableDialog is marked checked and given the page id, ignore
 * flag and unique id, so its own show logic skips a second check. A successful show sets
 * FireworkManager's enabled flag and dismiss() clears it.
 */
package com.ximalaya.ting.android.firework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.firework.FireworkManager;
import com.ximalaya.ting.android.firework.FireworkUtils;
import com.ximalaya.ting.android.firework.model.NativeDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import time.server.clock.api.base.ServerClock;
import org.aspectj.runtime.reflect.Factory;
import org.aspectj.lang.JoinPoint;

/**
 * T is the concrete builder type, so the fluent setters return the subclass through an unchecked
 * cast.
 */
public abstract class BaseDialogBuilder<T extends BaseDialogBuilder> implements DialogBuilder2<T> {
    /**
     * Used only to resolve the page tag when no page id was set.
     */
    private Context activity;
    private String dialogClass;
    /**
     * Null until setDialogIdFor sets it or show() resolves it from the context; once set, later
     * shows reuse it.
     */
    private String pageId;
    /**
     * Set by ignoreSelf; when true, show() still shows the dialog but skips every check and
     * report.
     */
    private boolean ignore;

    public BaseDialogBuilder(@NonNull Context context) {
        activity = context;
    }

    /**
     * Does not close any dialog; it only clears FireworkManager's enabled flag.
     */
    @CallSuper
    public void dismiss() {
        FireworkManager.getInstance().setEnabled(false);
    }

    /**
     * May return null, in which case show() does nothing.
     */
    protected abstract Dialog getDialog();

    public Object ignore() {
        return ignoreSelf();
    }

    public Object setDialogId(@NonNull Fragment fragment, @NonNull String dialogClass) {
        return setDialogIdFor(fragment, dialogClass);
    }

    /**
     * Describes a call to Dialog.show; it is built once when the class loads and reused to create
     * the join point for each call that goes to PluginAgent.
     */
    private static JoinPoint.StaticPart showJoinPoint;

    static {
        initJoinPoints();
    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseDialogBuilder.java", BaseDialogBuilder.class);
        showJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "android.app.Dialog", "", "", "", "void"), 43);
    }
    @CallSuper
    public void show() {
        Dialog dialog = getDialog();

        //======自动埋点需要，勿删=========//
        if (dialog != null) {
            JoinPoint joinPoint = Factory.makeJP(showJoinPoint, this, dialog);
            // The finally block makes afterDialogShow run even if dialog.show() throws, and that
            // exception still leaves show() because this block sits outside the try/catch below.
            try {
                {
                    dialog.show();
                }
            } finally {
                PluginAgent.aspectOf().afterDialogShow(joinPoint);
            }
        }
        //==========end=========//

        if (dialog == null) return;
        if (ignore) {
            return;
        }

        try {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }
            int inflateMarkValue = FireworkUtils.getInflateMarkValue(window.getDecorView());
            // Zero counts as no mark, which ends the check and leaves the dialog shown.
            if (inflateMarkValue == 0) {
                return;
            }
            // The entry name of the marked resource becomes the unique id, and its MD5 hex becomes
            // the model's key; an unknown id throws and lands in the catch below.
            String uniqueId = dialog.getContext().getResources().getResourceEntryName(inflateMarkValue);
            if (TextUtils.isEmpty(uniqueId)) {
                return;
            }
            String realTitle = null;
            if (dialog instanceof TrackableDialog) {
                realTitle = ((TrackableDialog) dialog).getRealTitle();
            }
            // Both values are filled lazily and stored, so a reused builder keeps the first
            // resolved page id and class.
            if (pageId == null) {
                pageId = FireworkManager.getInstance().resolvePageTag(activity);
            }
            if (dialogClass == null) {
                dialogClass = dialog.getClass().getCanonicalName();
            }
            final NativeDialog model = new NativeDialog(FireworkUtils.md5Hex(uniqueId), pageId, uniqueId, realTitle, dialogClass);
            // A refused dialog is dismissed right after it appears, and nothing is recorded or
            // reported.
            if (!FireworkManager.getInstance().canShowNativeDialog(model)) {
                dialog.dismiss();
                return;
            }
            // Marking it checked makes FireworkDialog.show() only re-enable FireworkManager
            // instead of running the check again.
            if (dialog instanceof TrackableDialog) {
                ((TrackableDialog) dialog).setChecked(true);
            }
            if (dialog instanceof TrackableDialog) {
                TrackableDialog dlg = (TrackableDialog) getDialog();
                dlg.setIgnore(ignore);
                dlg.setPageId(pageId);
                dlg.setDlgTitle(uniqueId);
            }
            // Enabled is set only after the check has passed; dismiss() clears it again.
            FireworkManager.getInstance().setEnabled(true);
            if (getDialog() == null) {
                return;
            }
            if (!ignore) {
                // Only dialogs that the model marks as frequency-limited update the last popup
                // time, using server clock time.
                if (model.isInFrequency()) {
                    // 记录频次
                    FireworkManager.getInstance().setLastPopupTime(ServerClock.currentTimeMillis());
                }
                FireworkUtils.reportDialogClosed(pageId, uniqueId, ServerClock.currentTimeMillis());
            }
        } catch (Exception e) {
            // Any failure during the check is logged and swallowed, and the dialog stays shown.
            Log.e("BaseDialogBuilder", "dialog control check failed", e);
        }
    }

    /**
     * Takes effect only for later calls to show().
     */
    public T ignoreSelf() {
        this.ignore = true;
        return (T) this;
    }

    public Object setDialogId(@NonNull String dialogClass) {
        return setDialogIdOnly(dialogClass);
    }

    /**
     * Null or empty names are ignored and keep the previous value.
     */
    public T setDialogIdOnly(@NonNull String dialogClass) {
        if (!TextUtils.isEmpty(dialogClass)) {
            this.dialogClass = dialogClass;
        }
        return (T) this;
    }

    /**
     * The fragment's page key replaces the context-based lookup in show(); neither field changes
     * when dialogClass is empty.
     */
    public T setDialogIdFor(@NonNull Fragment fragment, @NonNull String dialogClass) {
        if (!TextUtils.isEmpty(dialogClass)) {
            this.pageId = FireworkUtils.getPageKey(fragment);
            this.dialogClass = dialogClass;
        }
        return (T) this;
    }
}
