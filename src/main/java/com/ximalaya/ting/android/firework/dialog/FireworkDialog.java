/*
 * A Dialog subclass that checks itself against FireworkManager's native-dialog rules after each
 * show and dismisses itself when they refuse it. Its unique id is the resource entry name read
 * from the window's decor view, and the constructors set the class's simple name as the default
 * dialog class. When BaseDialogBuilder has already run the check, it calls setChecked(true) and
 * the TrackableDialog setters, and show() then only re-enables FireworkManager. dismiss() closes
 * the dialog and clears FireworkManager's enabled flag.
 */
package com.ximalaya.ting.android.firework.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ximalaya.ting.android.firework.FireworkManager;
import com.ximalaya.ting.android.firework.FireworkUtils;
import com.ximalaya.ting.android.firework.model.NativeDialog;

import time.server.clock.api.base.ServerClock;

public class FireworkDialog<T extends Dialog> extends Dialog implements DialogBuilder2<T>, TrackableDialog {
    /**
     * Used only to resolve the page tag when no page id was set.
     */
    private Context activity;
    private String dialogClass;
    private String pageId;
    /**
     * Kept from setTitle so that getRealTitle can report it; it is null when no title was set.
     */
    private CharSequence realTitle;
    /**
     * True once a builder has run the check, which makes show() skip it.
     */
    private boolean checked;
    private boolean ignore;

    public FireworkDialog(@NonNull Context context) {
        super(context);
        activity = context;
        String simpleName = getClass().getSimpleName();
        // An empty simple name (an anonymous class) or one of three characters or fewer falls back
        // to the full class name; for example, LoginDialog keeps its simple name, while a class
        // named Dlg gets its full name.
        String tag = TextUtils.isEmpty(simpleName) ? getClass().getName() : (simpleName.length() > 3 ? simpleName : getClass().getName());
        setDialogIdOnly(tag);
    }

    public FireworkDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        activity = context;
        String simpleName = getClass().getSimpleName();
        // Same tag rule as the first constructor.
        String tag = TextUtils.isEmpty(simpleName) ? getClass().getName() : (simpleName.length() > 3 ? simpleName : getClass().getName());
        setDialogIdOnly(tag);
    }

    protected FireworkDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
        activity = context;
        String simpleName = getClass().getSimpleName();
        // Same tag rule as the first constructor.
        String tag = TextUtils.isEmpty(simpleName) ? getClass().getName() : (simpleName.length() > 3 ? simpleName : getClass().getName());
        setDialogIdOnly(tag);
    }

    @Override
    public void dismiss() {
        // The flag is cleared after closing, including when show() dismisses a refused dialog.
        super.dismiss();

        FireworkManager.getInstance().setEnabled(false);
    }

    @Override
    public String getRealTitle() {
        if (realTitle != null) {
            return realTitle.toString();
        }
        return null;
    }

    public Object ignore() {
        return ignoreSelf();
    }

    public boolean isChecked() {
        return checked;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setContentView(@NonNull View view) {
        super.setContentView(view);

    }

    public Object setDialogId(@NonNull Fragment fragment, @NonNull String dialogClass) {
        return setDialogIdFor(fragment, dialogClass);
    }

    @Override
    public void setDlgTitle(String title) {
        // The builder passes the unique id here, which overwrites the class-name default kept in
        // dialogClass.
        this.dialogClass = title;
    }

    @Override
    public void setIgnore(boolean ignore) {
        this.ignore = ignore;
    }

    @Override
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void setTitle(@Nullable CharSequence title) {
        // Stored before the super call, so getRealTitle reflects any title set, null included.
        this.realTitle = title;
        super.setTitle(title);
    }

    @Override
    public void show() {
        // The dialog is visible before any check, so a refused dialog appears and is then
        // dismissed.
        super.show();

        if (ignore) {
            return;
        }

        try {
            Window window = getWindow();
            if (window == null) {
                return;
            }
            int inflateMarkValue = FireworkUtils.getInflateMarkValue(window.getDecorView());
            if (inflateMarkValue == 0) {
                return;
            }
            // An unknown id makes getResourceEntryName throw; the catch below swallows it and the
            // dialog stays shown.
            String uniqueId = getContext().getResources().getResourceEntryName(inflateMarkValue);
            if (TextUtils.isEmpty(uniqueId)) {
                return;
            }
            if (!checked) {
                if (pageId == null) {
                    // Resolved once and kept for later shows.
                    pageId = FireworkManager.getInstance().resolvePageTag(activity);
                }
                final NativeDialog model = new NativeDialog(FireworkUtils.md5Hex(uniqueId), pageId, uniqueId, getRealTitle(), dialogClass);
                if (FireworkManager.getInstance().canShowNativeDialog(model)) {
                    FireworkManager.getInstance().setEnabled(true);
                    // Frequency-limited dialogs record the server-clock time of this popup.
                    if (model.isInFrequency()) {
                        // 记录频次
                        FireworkManager.getInstance().setLastPopupTime(ServerClock.currentTimeMillis());
                    }
                } else {
                    dismiss();
                    return;
                }
                if (!(ignore || checked)) {
                    FireworkUtils.reportDialogClosed(pageId, uniqueId, ServerClock.currentTimeMillis());
                }
            } else {
                // A dialog the builder already checked only re-enables FireworkManager, because
                // the builder has already recorded the frequency and reported.
                FireworkManager.getInstance().setEnabled(true);
            }
        } catch (Exception e) {
            // Failures are printed and swallowed, and the dialog stays shown.
            e.printStackTrace();
        }
    }

    /**
     * With ignore set, show() returns right after the dialog becomes visible and skips every
     * check.
     */
    public T ignoreSelf() {
        ignore = true;
        return (T) this;
    }

    public Object setDialogId(@NonNull String dialogClass) {
        return setDialogIdOnly(dialogClass);
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
    }

    public T setDialogIdFor(@NonNull Fragment fragment, @NonNull String dialogClass) {
        if (!TextUtils.isEmpty(dialogClass)) {
            // The fragment's page key replaces the context lookup; nothing changes when
            // dialogClass is empty.
            this.pageId = FireworkUtils.getPageKey(fragment);
            this.dialogClass = dialogClass;
        }
        return (T) this;
    }

    @Override
    public void setContentView(@NonNull View view, @Nullable ViewGroup.LayoutParams params) {
        super.setContentView(view, params);
    }

    /**
     * Null or empty names leave the current value.
     */
    public T setDialogIdOnly(@NonNull String dialogClass) {
        if (!TextUtils.isEmpty(dialogClass)) {
            this.dialogClass = dialogClass;
        }
        return (T) this;
    }
}
