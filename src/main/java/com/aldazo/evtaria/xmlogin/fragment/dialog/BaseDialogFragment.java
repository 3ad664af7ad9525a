/*
 * Keeps a dialog fragment from being shown twice and from failing on late lifecycle calls. show
 * and showNow set addedFlag before committing with state loss allowed. isAddFix treats that flag,
 * or isAdded, as "already showing", and dismiss, onCancel and onDestroy clear the flag again. A
 * global showing marker in ViewUtil is raised on show and lowered in onDestroy. Activity launches
 * go through the attached activity and are dropped while the fragment is detached.
 */
package com.aldazo.evtaria.xmlogin.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.tencent.bugly.crashreport.CrashReport;
import com.ximalaya.ting.android.firework.dialog.FireworkBaseDialogFragment;
import com.ximalaya.ting.android.xdeviceframework.util.ReflectUtil;
import com.ximalaya.ting.android.xdeviceframework.util.ViewUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;


public class BaseDialogFragment<T extends BaseDialogFragment> extends FireworkBaseDialogFragment<T> {
    public String tag = "";
    /**
     * Set as soon as a show is requested, because the transaction commits later and isAdded stays
     * false until it runs; without it, a second show in that gap would add the fragment twice.
     */
    private boolean addedFlag = false;
    /**
     * Scene id reported to Bugly in onResume; it stays 0 unless a subclass assigns one.
     */
    protected int sceneTag = 0;
    /**
     * The dialog's own key listener, captured in onGetLayoutInflater so that the replacement
     * listener can forward to it.
     */
    private DialogInterface.OnKeyListener keyListener;

    /** The activity the dialog is attached to, or null. */
    public android.app.Activity getAttachedActivity() {
        return getActivity();
    }

    /**
     * Does nothing unless isAddFix reports the dialog as shown. It goes through
     * dismissAllowingStateLoss, so dismissing after the host saved its state does not throw. The
     * flag is cleared even when no FragmentManager is left to dismiss through.
     */
    @Override
    public void dismiss() {
        AppMethodBeat.i(17252);
        if (isAddFix()) {
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
            setIsAdd(false);
        }
        AppMethodBeat.o(17252);
    }

    /**
     * Same guard as dismiss. When reached through dismiss, the repeated isAddFix check still
     * passes, because the flag is only cleared after this call returns.
     */
    @Override
    public void dismissAllowingStateLoss() {
        AppMethodBeat.i(17255);
        if (isAddFix()) {
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
            setIsAdd(false);
        }
        AppMethodBeat.o(17255);
    }

    /**
     * True from the moment show is called, which covers the window before the transaction adds the
     * fragment, and for as long as the manager reports it added.
     */
    public boolean isAddFix() {
        AppMethodBeat.i(17248);
        boolean isAdd = addedFlag || isAdded();
        AppMethodBeat.o(17248);
        return isAdd;
    }

    /**
     * Clears the flag on back press or outside touch, so a later show is not refused.
     */
    @Override
    public void onCancel(DialogInterface dialog) {
        AppMethodBeat.i(17287);
        super.onCancel(dialog);
        setIsAdd(false);
        AppMethodBeat.o(17287);
    }

    /**
     * Lowers the global marker raised in show and clears the flag, so a reshow starts clean.
     */
    @Override
    public void onDestroy() {
        AppMethodBeat.i(17260);
        super.onDestroy();
        ViewUtil.setDialogShowing(false);
        setIsAdd(false);
        AppMethodBeat.o(17260);
    }

    @NonNull
    @Override
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(17286);
        // The superclass creates the dialog in this call, so getDialog is only non-null after it.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        Dialog dialog = getDialog();
        if (dialog != null) {
            try {
                // Dialog has no getter for its key listener, so the current one is read from its
                // private field. If the lookup throws, the dialog keeps its own listener.
                keyListener = (DialogInterface.OnKeyListener) ReflectUtil.getField(dialog, "mOnKeyListener");
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(17286);
                return layoutInflater;
            }
            // Forwards every key to the captured listener; when none was captured, it returns
            // false and leaves the key unconsumed.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                AppMethodBeat.i(17289);
                boolean res = keyListener != null && keyListener.onKey(dialog1, keyCode, event);
                AppMethodBeat.o(17289);
                return res;
            });
        }
        AppMethodBeat.o(17286);
        return layoutInflater;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(17282);
        super.onResume();
        CrashReport.setUserSceneTag(getAttachedActivity(), sceneTag);
        AppMethodBeat.o(17282);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(17278);
        // super.onStart shows the dialog window; if that throws, the dialog is dismissed instead
        // of letting the exception escape.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
        AppMethodBeat.o(17278);
    }

    public void setIsAdd(boolean isAdd) {
        addedFlag = isAdd;
    }

    /**
     * Uses the state-loss variant, so showing after the host saved its state does not throw; the
     * superclass show is never called, hence the lint suppression. A call while isAddFix is true
     * is ignored.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void show(FragmentManager manager, String tag) {
        AppMethodBeat.i(17250);
        if (!isAddFix()) {
            ViewUtil.setDialogShowing(true);
            setIsAdd(true);
            super.showAllowingStateLoss(manager, tag);
        }
        AppMethodBeat.o(17250);
    }

    /**
     * Same as show, except that the transaction executes immediately.
     */
    @SuppressLint("MissingSuperCall")
    @Override
    public void showNow(FragmentManager manager, String tag) {
        AppMethodBeat.i(17251);
        if (!isAddFix()) {
            ViewUtil.setDialogShowing(true);
            setIsAdd(true);
            super.showNowAllowingStateLoss(manager, tag);
        }
        AppMethodBeat.o(17251);
    }

    /**
     * Launches through the attached activity and silently does nothing when detached, rather than
     * using the fragment's own launch, which needs attachment.
     */
    @Override
    public void startActivity(Intent intent) {
        AppMethodBeat.i(17276);
        if (getAttachedActivity() == null) {
            AppMethodBeat.o(17276);
            return;
        }
        getAttachedActivity().startActivity(intent);
        AppMethodBeat.o(17276);
    }

    /**
     * Started from the activity, so the result reaches the activity's onActivityResult, not this
     * fragment.
     */
    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        AppMethodBeat.i(17281);
        if (getAttachedActivity() == null) {
            AppMethodBeat.o(17281);
            return;
        }
        getAttachedActivity().startActivityForResult(intent, requestCode);
        AppMethodBeat.o(17281);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle options) throws IllegalStateException {
        AppMethodBeat.i(17277);
        if (getAttachedActivity() == null) {
            AppMethodBeat.o(17277);
            return;
        }
        // Activity.startActivity with options exists from API 16; older versions fall back to the
        // fragment implementation.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            getAttachedActivity().startActivity(intent, options);
        } else {
            super.startActivity(intent, options);
        }
        AppMethodBeat.o(17277);
    }
}
