/*
 * A base dialog fragment that keeps its own added flag next to isAdded(), so that repeated show
 * calls add it once and dismiss calls do nothing until it has been shown. The show and showNow
 * overrides set the flag and ViewUtil's dialog-shown flag before handing off to the superclass's
 * state-loss variants. Cancel, dismiss and destroy clear the flag again, and onDestroy also clears
 * ViewUtil's flag. It also wraps the dialog's key listener, read by reflection, and offers helpers
 * for strings, toasts, activity starts and view lookup that return empty or do nothing when no
 * activity is attached.
 */
package com.sylador.ting.android.framework.smartdevice.fragment.dialog;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.FragmentManager;

import com.sylador.ting.android.framework.smartdevice.commoninterface.IHandleOk;
import com.sylador.ting.android.framework.smartdevice.reflect.FieldUtils;
import com.sylador.ting.android.framework.smartdevice.util.CustomToast;
import com.sylador.ting.android.framework.smartdevice.util.ViewUtil;
import com.ximalaya.ting.android.firework.dialog.FireworkBaseDialogFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class BaseDialogFragment<T extends BaseDialogFragment> extends FireworkBaseDialogFragment<T> {
    /**
     * Stored by setOnDestroyHandle; it is protected, so subclasses read it directly.
     */
    protected IHandleOk mOnDestroyHandle;
    /**
     * The dialog's own listener, read by reflection in onGetLayoutInflater; the replacement
     * listener forwards every key event to it.
     */
    private DialogInterface.OnKeyListener mOnKeyListener;
    public String tag = "";
    protected int tabIdInBugly = 0;
    /**
     * Set just before each show call hands off, so isAddFix is true at once without waiting for
     * isAdded(); cleared on dismiss, cancel and destroy.
     */
    private boolean isAdd = false;

    public void clear() {
    }

    public boolean canUpdateUi() {
        AppMethodBeat.i(24280);
        // True only while attached and neither being removed nor detached; for example, once a
        // dismiss has started the removal, isRemoving() makes it false.
        boolean canUpdate = isAdded() && !isRemoving() && !isDetached();
        AppMethodBeat.o(24280);
        return canUpdate;
    }

    public void setOnDestroyHandle(IHandleOk onDestroyHandle) {
        this.mOnDestroyHandle = onDestroyHandle;
    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(24020);
        // Nothing happens unless isAddFix() is true. The call below goes to this class's override,
        // which checks isAddFix again; that check still passes because the flag is only cleared
        // afterwards.
        if (isAddFix()) {
            if (getFragmentManager() != null) {
                dismissAllowingStateLoss();
            }
            // Cleared even when there is no FragmentManager, so a later show is not blocked.
            setIsAdd(false);
        }
        AppMethodBeat.o(24020);
    }

    @Override
    public void dismissAllowingStateLoss() {
        AppMethodBeat.i(24232);
        if (isAddFix()) {
            if (getFragmentManager() != null) {
                super.dismissAllowingStateLoss();
            }
            setIsAdd(false);
        }
        AppMethodBeat.o(24232);
    }

    public void dismissBySuper() {
        // Skips the isAddFix() guard, so it dismisses even when the other dismiss paths would do
        // nothing.
        AppMethodBeat.i(24268);
        super.dismiss();
        setIsAdd(false);
        AppMethodBeat.o(24268);
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void show(FragmentManager fragmentManager, String tagName) {
        AppMethodBeat.i(24017);
        // Repeat calls while the dialog is already added or about to be added are ignored.
        // super.show is never called, which is the case the suppressed lint check would flag.
        if (!isAddFix()) {
            ViewUtil.setHasDialogShow(true);
            // The flag is set before handing off, so a second show that arrives before isAdded()
            // turns true is still rejected.
            setIsAdd(true);
            super.showAllowingStateLoss(fragmentManager, tagName);
        }
        AppMethodBeat.o(24017);
    }

    public void showBySuper(FragmentManager fragmentManager, String tagName) {
        AppMethodBeat.i(24273);
        // Same guard as show, but it calls the framework show and leaves ViewUtil's dialog flag as
        // it is.
        if (!isAddFix()) {
            setIsAdd(true);
            super.show(fragmentManager, tagName);
        }
        AppMethodBeat.o(24273);
    }

    @Override
    @SuppressLint({"MissingSuperCall"})
    public void showNow(FragmentManager fragmentManager, String tagName) {
        AppMethodBeat.i(24019);
        if (!isAddFix()) {
            ViewUtil.setHasDialogShow(true);
            setIsAdd(true);
            super.showNowAllowingStateLoss(fragmentManager, tagName);
        }
        AppMethodBeat.o(24019);
    }

    public boolean isAddFix() {
        AppMethodBeat.i(24016);
        // True if either source says so; for example, right after show, isAdd is true while
        // isAdded() may still be false.
        boolean added = this.isAdd || isAdded();
        AppMethodBeat.o(24016);
        return added;
    }

    @Override
    public void onCancel(DialogInterface dialogInterface) {
        AppMethodBeat.i(24359);
        super.onCancel(dialogInterface);
        // A cancelled dialog clears the flag, so show can run again without an explicit dismiss.
        setIsAdd(false);
        AppMethodBeat.o(24359);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(24276);
        super.onDestroy();
        // Resets ViewUtil's flag on every destroy, including dialogs opened with showBySuper,
        // which never set it.
        ViewUtil.setHasDialogShow(false);
        setIsAdd(false);
        AppMethodBeat.o(24276);
    }

    public void setIsAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    @NonNull
    public LayoutInflater onGetLayoutInflater(@Nullable Bundle bundle) {
        AppMethodBeat.i(24354);
        // The inflater is always returned; the key-listener wrapping below is only a side effect
        // and is skipped when there is no dialog.
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Keep the dialog's existing key listener and forward key events to it.
            try {
                // Any failure, such as the field not being found, leaves the dialog's listener in
                // place and returns the inflater early.
                this.mOnKeyListener = (DialogInterface.OnKeyListener) FieldUtils.readField(FieldUtils.getField(dialog.getClass(), "mOnKeyListener"), dialog);
            } catch (Exception e) {
                e.printStackTrace();
                AppMethodBeat.o(24354);
                return inflater;
            }
            // The wrapper delegates to the captured listener and returns false, meaning the event
            // is not consumed, when none was found.
            dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
                @Override
                public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
                    AppMethodBeat.i(24368);
                    DialogInterface.OnKeyListener onKeyListener = BaseDialogFragment.this.mOnKeyListener;
                    if (onKeyListener != null) {
                        boolean onKey = onKeyListener.onKey(dialogInterface, keyCode, keyEvent);
                        AppMethodBeat.o(24368);
                        return onKey;
                    }
                    AppMethodBeat.o(24368);
                    return false;
                }
            });
        }
        AppMethodBeat.o(24354);
        return inflater;
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(24347);
        super.onResume();
        AppMethodBeat.o(24347);
    }

    @Override
    public void onStart() {
        AppMethodBeat.i(24337);
        // If super.onStart throws, the exception is logged and the dialog dismissed instead of the
        // exception reaching the caller.
        try {
            super.onStart();
        } catch (Exception e) {
            e.printStackTrace();
            dismiss();
        }
        AppMethodBeat.o(24337);
    }

    @Deprecated
    public void showToastLong(String text) {
        AppMethodBeat.i(24295);
        CustomToast.showToast(text);
        AppMethodBeat.o(24295);
    }

    @Deprecated
    public void showToastShort(String text) {
        AppMethodBeat.i(24290);
        // Unlike showToastLong(String), this skips empty text and a fragment with no activity.
        if (!TextUtils.isEmpty(text) && getActivity() != null) {
            CustomToast.showToast(text);
        }
        AppMethodBeat.o(24290);
    }

    @Deprecated
    public void showToastLong(int resId) {
        AppMethodBeat.i(24305);
        // resId > 0 filters out 0, which is never a valid resource id, as well as negative values.
        if (resId > 0 && getActivity() != null) {
            CustomToast.showToast(resId);
        }
        AppMethodBeat.o(24305);
    }

    @Deprecated
    public void showToastShort(int resId) {
        AppMethodBeat.i(24300);
        if (resId > 0 && getActivity() != null) {
            CustomToast.showToast(resId);
        }
        AppMethodBeat.o(24300);
    }

    public final String getStringSafe(@StringRes int resId) {
        AppMethodBeat.i(24312);
        // Returns "" instead of throwing while no activity is attached.
        if (getActivity() == null) {
            AppMethodBeat.o(24312);
            return "";
        }
        String string = getActivity().getString(resId);
        AppMethodBeat.o(24312);
        return string;
    }

    public final String getStringSafe(@StringRes int resId, Object... formatArgs) {
        AppMethodBeat.i(24318);
        if (getActivity() == null) {
            AppMethodBeat.o(24318);
            return "";
        }
        String string = getActivity().getString(resId, formatArgs);
        AppMethodBeat.o(24318);
        return string;
    }

    public Resources getResourcesSafe() throws NullPointerException {
        AppMethodBeat.i(24323);
        // Unlike the other helpers this has no null check, so a missing activity gives the
        // NullPointerException that the throws clause declares.
        Resources resources = getActivity().getResources();
        AppMethodBeat.o(24323);
        return resources;
    }

    @Override
    public void startActivity(Intent intent) {
        AppMethodBeat.i(24328);
        if (getActivity() == null) {
            AppMethodBeat.o(24328);
            return;
        }
        getActivity().startActivity(intent);
        AppMethodBeat.o(24328);
    }

    @Override
    public void startActivity(Intent intent, @Nullable Bundle bundle) throws IllegalStateException {
        AppMethodBeat.i(24334);
        // With no activity the intent is dropped; on SDK 16 and above it goes through the activity
        // with the options bundle.
        if (getActivity() == null) {
            AppMethodBeat.o(24334);
        } else if (Build.VERSION.SDK_INT >= 16) {
            getActivity().startActivity(intent, bundle);
            AppMethodBeat.o(24334);
        } else {
            super.startActivity(intent, bundle);
            AppMethodBeat.o(24334);
        }
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        AppMethodBeat.i(24343);
        if (getActivity() == null) {
            AppMethodBeat.o(24343);
            return;
        }
        // The request goes through the activity, not the fragment, so the result is delivered to
        // the activity's onActivityResult.
        getActivity().startActivityForResult(intent, requestCode);
        AppMethodBeat.o(24343);
    }

    protected View findViewById(int id) {
        AppMethodBeat.i(24284);
        // getView() is null before the view is created or after it is destroyed, so this returns
        // null in those cases.
        if (getView() != null) {
            View view = getView().findViewById(id);
            AppMethodBeat.o(24284);
            return view;
        }
        AppMethodBeat.o(24284);
        return null;
    }
}
