/*
 * Wraps a DialogFragment so that its dialogs are checked with and reported to FireworkManager. The
 * setters give a page id and a dialog id, and onCreate and onActivityCreated fill any left empty
 * from the class and the current page. onActivityCreated builds a NativeDialog from the decor
 * view's inflate mark and dismisses the fragment if the manager refuses it. Resuming and passing
 * the check turn the manager's enabled flag on; cancel and dismiss turn it off, and dismiss
 * reports the close with server-clock time. ignore() must be called before onActivityCreated to
 * skip both the check and the close reports.
 */
package com.ximalaya.ting.android.firework.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.ximalaya.ting.android.firework.FireworkManager;
import com.ximalaya.ting.android.firework.FireworkUtils;
import com.ximalaya.ting.android.firework.model.NativeDialog;

import time.server.clock.api.base.ServerClock;

import java.lang.reflect.Field;

/**
 * T is the concrete subclass; ignore and the setDialogId methods cast this to T, so calls can be
 * chained.
 */
public abstract class FireworkBaseDialogFragment<T extends DialogFragment> extends DialogFragment implements DialogBuilder2<T> {
    private String dialogClass;
    private String pageId;
    private FragmentTransaction transaction;
    private FragmentManager manager;
    private boolean inFrequency = false;
    /**
     * Set only by ignore(); while true, onActivityCreated does nothing beyond super, and no
     * dismiss path reports a close.
     */
    private boolean ignore;

    @Override
    public void dismissAllowingStateLoss() {
        super.dismissAllowingStateLoss();
        FireworkManager.getInstance().setEnabled(false);
        if (!ignore) {
            FireworkUtils.reportDialogClosed(pageId, dialogClass, ServerClock.currentTimeMillis());
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Ignored dialogs skip the check, so the manager is not enabled here.
        if (ignore) {
            return;
        }
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }

        try {
            Window window = dialog.getWindow();
            if (window == null) {
                return;
            }

            View view = window.getDecorView();
            int id = FireworkUtils.getInflateMarkValue(view);

            // A mark of 0 is not a resource id, so there is no name to resolve and the dialog
            // stays shown unchecked.
            if (id == 0) {
                return;
            }

            // The id's entry name becomes the dialog id; for example, R.layout.dlg_vip gives
            // "dlg_vip", and its MD5 hex is the NativeDialog key.
            String dialogId = dialog.getContext().getResources().getResourceEntryName(id);
            if (TextUtils.isEmpty(dialogId)) {
                return;
            }

            String title = dialog instanceof TrackableDialog ? ((TrackableDialog) dialog).getRealTitle() : null;
            // Page id and dialog class are filled lazily, only where the setters and onCreate left
            // them empty.
            if (TextUtils.isEmpty(pageId)) {
                pageId = FireworkManager.getInstance().resolvePageTag(getContext());
            }
            if (TextUtils.isEmpty(dialogClass)) {
                dialogClass = getClass().getCanonicalName();
            }
            NativeDialog nativeDialog = new NativeDialog(FireworkUtils.md5Hex(dialogId), pageId, dialogId, title, dialogClass);
            // A refused dialog is dismissed; because ignore is false here, that dismissal also
            // turns the manager off and reports a close.
            if (!FireworkManager.getInstance().canShowNativeDialog(nativeDialog)) {
                dismissAllowingStateLoss();
                return;
            }

            // Marks a TrackableDialog as checked and copies the page id into it, with the resource
            // dialog id passed as its title.
            if (dialog instanceof TrackableDialog) {
                ((TrackableDialog) dialog).setChecked(true);
                TrackableDialog dlg = (TrackableDialog) getDialog();
                dlg.setIgnore(ignore);
                dlg.setPageId(pageId);
                dlg.setDlgTitle(dialogId);
            }

            FireworkManager.getInstance().setEnabled(true);
            if (!this.ignore) {
                // A dialog in frequency stamps the manager's last popup time with the server
                // clock.
                if (nativeDialog.isInFrequency()) {
                    FireworkManager.getInstance().setLastPopupTime(ServerClock.currentTimeMillis());
                }
                FireworkUtils.reportDialogClosed(pageId, dialogId, ServerClock.currentTimeMillis());
            }

        } catch (Exception e) {
            // getResourceEntryName throws Resources.NotFoundException for an unknown id; like any
            // failure here it is printed, and the dialog stays shown.
            e.printStackTrace();
        }
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancel only turns the manager off; the close itself is reported from onDismiss.
        FireworkManager.getInstance().setEnabled(false);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getClass().getSimpleName();
        // An empty simple name, as for anonymous classes, or one of three or fewer characters
        // falls back to the full binary name, so a class "a" in package com.x becomes "com.x.a".
        if (TextUtils.isEmpty(name) || name.length() <= 3) {
            name = getClass().getName();
        }
        inFrequency = false;
        // Falls back to the class name only when setDialogId has not set an id before onCreate.
        if (TextUtils.isEmpty(dialogClass)) {
            setDialogId(name);
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        FireworkManager.getInstance().setEnabled(false);
        if (!ignore) {
            FireworkUtils.reportDialogClosed(pageId, dialogClass, ServerClock.currentTimeMillis());
        }
    }

    @Override
    public void onResume() {
        // Re-enables the manager on every resume, before the superclass resumes, then tags the
        // dialog with the page and dialog ids.
        FireworkManager.getInstance().setEnabled(true);
        super.onResume();
        FireworkUtils.setDialogTags(pageId, dialogClass, getDialog());
        if (inFrequency) {
            FireworkManager.getInstance().setLastPopupTime(ServerClock.currentTimeMillis());
        }
    }

    @Override
    @CallSuper
    public void show(FragmentManager manager, String tag) {
        // The manager is kept; super.show commits normally, which throws IllegalStateException
        // once the host's state has been saved.
        this.manager = manager;
        super.show(manager, tag);
    }

    public void showAllowingStateLoss(FragmentManager manager, String tag) {
        this.manager = manager;
        try {
            // Set DialogFragment's internal show state the way show() would, then commit allowing state loss
            Field f = DialogFragment.class.getDeclaredField("mDismissed");
            f.setAccessible(true);
            f.setBoolean(this, false);
            f = DialogFragment.class.getDeclaredField("mShownByMe");
            f.setAccessible(true);
            f.setBoolean(this, true);
            // Reached only after both private fields are set; a missing field throws
            // NoSuchFieldException, which is printed, and the fragment is never added.
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    @CallSuper
    public void showNow(FragmentManager manager, String tag) {
        this.manager = manager;
        super.showNow(manager, tag);
    }

    public void showNowAllowingStateLoss(FragmentManager manager, String tag) {
        this.manager = manager;
        try {
            // Set DialogFragment's internal show state the way showNow() would, then commit allowing state loss
            Field f = DialogFragment.class.getDeclaredField("mDismissed");
            f.setAccessible(true);
            f.setBoolean(this, false);
            f = DialogFragment.class.getDeclaredField("mShownByMe");
            f.setAccessible(true);
            f.setBoolean(this, true);
            FragmentTransaction ft = manager.beginTransaction();
            ft.add(this, tag);
            // commitNowAllowingStateLoss runs the add synchronously, so the fragment is added
            // before this returns.
            ft.commitNowAllowingStateLoss();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Must precede onActivityCreated, because the check reads the flag there.
     */
    public T ignore() {
        this.ignore = true;
        return (T) this;
    }

    /**
     * An empty id is ignored and keeps the previous value, so onCreate's class-name fallback can
     * still apply.
     */
    public T setDialogId(@NonNull String dialogClass) {
        if (!TextUtils.isEmpty(dialogClass)) {
            this.dialogClass = dialogClass;
        }
        return (T) this;
    }

    @Override
    @CallSuper
    public int show(FragmentTransaction transaction, String tag) {
        // Keeps the transaction; super.show adds to it and returns whatever its commit returns.
        this.transaction = transaction;
        return super.show(transaction, tag);
    }

    /**
     * Sets the page id from the fragment together with the dialog id; an empty id leaves both
     * unchanged, and a page id set here stops onActivityCreated from resolving one.
     */
    public T setDialogId(Fragment fragment, String dialogId) {
        if (!TextUtils.isEmpty(dialogId)) {
            this.pageId = FireworkUtils.getPageKey(fragment);
            this.dialogClass = dialogId;
        }
        return (T) this;
    }
}
