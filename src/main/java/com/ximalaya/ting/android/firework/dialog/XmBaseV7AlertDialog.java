/*
 * Shows an AppCompat alert dialog and, when its window carries an inflate mark, asks
 * FireworkManager whether it may appear. Builder.buildDialog copies the page id, dialog title,
 * ignore flag and tracked title onto the dialog. show() then reads those values plus the checked
 * flag after super.show(). A dialog the manager refuses is dismissed at once. dismiss() always
 * turns the manager off, while show() turns it on only on its accept and checked paths. Each
 * method opens AppMethodBeat.i and closes AppMethodBeat.o with the same id on every return path.
 */
package com.ximalaya.ting.android.firework.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import androidx.annotation.ArrayRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.MyAlertDialog;

import com.ximalaya.ting.android.firework.FireworkManager;
import com.ximalaya.ting.android.firework.FireworkUtils;
import com.ximalaya.ting.android.firework.model.NativeDialog;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import time.server.clock.api.base.ServerClock;

/**
 * Dialog whose four tracking fields must be set, through the TrackableDialog setters or by
 * Builder.buildDialog, before show() runs, because show() reads them only there.
 */
public class XmBaseV7AlertDialog extends MyAlertDialog implements TrackableDialog {

    /**
     * When true, show() returns right after super.show() and does none of the Firework checks,
     * enabling or reporting.
     */
    private boolean ignored;
    /**
     * When true and the window is marked, show() enables the manager and returns without building
     * a NativeDialog or asking canShowNativeDialog.
     */
    private boolean checked;
    /**
     * Null until set; show() fills it from resolvePageTag and stores it, so a second show() reuses
     * the first resolved value.
     */
    private String pageId;
    /**
     * Defaults in show() to the class's canonical name, which Java gives as null for anonymous or
     * local classes, so it can stay null and be resolved again on the next show().
     */
    private String dlgTitle;
    /**
     * Set only by Builder.buildDialog from the builder's tracked title; read through getRealTitle.
     */
    private CharSequence title;

    /**
     * Protected; instances are made through Builder.newDialog, so subclasses of the builder can
     * supply subclasses of this dialog.
     */
    protected XmBaseV7AlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);

    }

    @Override
    public void dismiss() {
        AppMethodBeat.i(50312);
        // The manager is disabled after the base dismiss, on every call, including the refusal
        // path inside show().
        super.dismiss();
        FireworkManager.getInstance().setEnabled(false);
        AppMethodBeat.o(50312);
    }

    @Override
    public String getRealTitle() {
        AppMethodBeat.i(50315);
        String titleString = null;
        if (title != null) {
            titleString = title.toString();
        }
        AppMethodBeat.o(50315);
        return titleString;
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    @Override
    public void setDlgTitle(String s) {
        this.dlgTitle = s;
    }

    @Override
    public void setIgnore(boolean ignore) {
        this.ignored = ignore;
    }

    @Override
    public void setPageId(String pageId) {
        this.pageId = pageId;
    }

    @Override
    public void show() {
        AppMethodBeat.i(50309);

        // The base show runs first, so the window and decor view exist before the mark is read;
        // the dialog appears even on paths that later dismiss it.
        super.show();

        // Each early return calls AppMethodBeat.o with the same id as the opening call, keeping
        // the pair balanced.
        if (ignored) {
            AppMethodBeat.o(50309);
            return;
        }

        try {
            Window window = getWindow();
            if (window == null) {
                AppMethodBeat.o(50309);
                return;
            }
            View decorView = window.getDecorView();
            // An inflate mark of zero means the decor view carries no mark, so the dialog is
            // treated as untracked and left showing.
            int fwInflateMark = FireworkUtils.getInflateMarkValue(decorView);
            if (fwInflateMark == 0) {
                AppMethodBeat.o(50309);
                return;
            }
            // The mark is used as a resource id; an id unknown to the resources throws
            // Resources.NotFoundException, which the catch below absorbs.
            String entryName = getContext().getResources().getResourceEntryName(fwInflateMark);
            if (TextUtils.isEmpty(entryName)) {
                AppMethodBeat.o(50309);
                return;
            }
            // Checked dialogs skip the manager's decision entirely but still switch it on, so any
            // later dismiss() switches it off again.
            if (checked) {
                FireworkManager.getInstance().setEnabled(true);
                AppMethodBeat.o(50309);
                return;
            }

            if (pageId == null) {
                pageId = FireworkManager.getInstance().resolvePageTag(getContext());
            }

            if (dlgTitle == null) {
                dlgTitle = getClass().getCanonicalName();
            }

            // The id passed first is the MD5 hex of the resource entry name, so every dialog built
            // from the same marked layout shares one id whatever its title.
            NativeDialog nativeDialog = new NativeDialog(FireworkUtils.md5Hex(entryName), pageId, entryName, getRealTitle(), dlgTitle);
            // On refusal dismiss() closes the already shown dialog and disables the manager;
            // nothing is reported and no popup time is stored.
            if (!FireworkManager.getInstance().canShowNativeDialog(nativeDialog)) {
                dismiss();
                AppMethodBeat.o(50309);
                return;
            }

            FireworkManager.getInstance().setEnabled(true);
            // Only dialogs that count toward the frequency rule update the manager's last popup
            // time, taken from the server clock rather than the device clock.
            if (nativeDialog.isInFrequency()) {
                FireworkManager.getInstance().setLastPopupTime(ServerClock.currentTimeMillis());
            }

            // Both flags are already false here because each one caused an earlier return, so the
            // report is sent whenever this point is reached.
            if (!ignored && !checked) {
                FireworkUtils.reportDialogClosed(pageId, entryName, ServerClock.currentTimeMillis());
            }
        } catch (Exception e) {
            // Any failure in the Firework steps is printed and swallowed, leaving the dialog on
            // screen; the closing AppMethodBeat.o below still runs.
            e.printStackTrace();
        }

        AppMethodBeat.o(50309);
    }

    /**
     * Self-typed builder: T must be the concrete subclass, because every typed setter casts this
     * to T without a check. The standard AlertDialog.Builder setters are routed through typed
     * setters, so callers using either API get the same tracking.
     */
    public static class Builder<T extends Builder> extends MyAlertDialog.Builder implements DialogBuilder2<T>
    {
        private String pageId;
        private String dlgTitle;
        private boolean ignored;
        private CharSequence title;
        /**
         * Kept from the constructor so setTitleRes can resolve a title resource into text.
         */
        private Context context;

        @Override
        protected MyAlertDialog createDialog(Context context, int themeResId) {
            AppMethodBeat.i(50231);
            XmBaseV7AlertDialog alertDialog = newDialog(context, themeResId);
            AppMethodBeat.o(50231);
            return alertDialog;
        }

        /**
         * Override to return a subclass; buildDialog casts the base result to XmBaseV7AlertDialog,
         * so the returned object must be one.
         */
        protected XmBaseV7AlertDialog newDialog (Context context, int themeResId) {
            AppMethodBeat.i(50217);
            XmBaseV7AlertDialog alertDialog = new XmBaseV7AlertDialog(context, themeResId);
            AppMethodBeat.o(50217);
            return alertDialog;
        }

        @Override
        public MyAlertDialog create_2() {
            AppMethodBeat.i(50224);
            XmBaseV7AlertDialog dlg = buildDialog();
            AppMethodBeat.o(50224);
            return dlg;
        }

        @Override
        public AlertDialog create() {
            AppMethodBeat.i(50234);
            XmBaseV7AlertDialog dlg = buildDialog();
            AppMethodBeat.o(50234);
            return dlg;
        }

        @Override
        public AlertDialog.Builder setView(View view) {
            AppMethodBeat.i(50236);
            // The standard setter forwards to the typed one, and the typed one calls super, not
            // this; calling this.setView there would loop back here without end.
            T builder = setViewTyped(view);
            AppMethodBeat.o(50236);
            return builder;
        }

        @Override
        public AlertDialog.Builder setTitle(CharSequence title) {
            AppMethodBeat.i(50276);
            // Routed through setTitleSeq so the text is recorded for getRealTitle as well as
            // shown.
            T builder = setTitleSeq(title);
            AppMethodBeat.o(50276);
            return builder;
        }

        @Override
        public AlertDialog.Builder setTitle(@StringRes int resId) {
            AppMethodBeat.i(50279);
            // Routed through setTitleRes, which also resolves the resource to text for tracking.
            T builder = setTitleRes(resId);
            AppMethodBeat.o(50279);
            return builder;
        }

        @Override
        public AlertDialog.Builder setMessage(CharSequence message) {
            AppMethodBeat.i(50269);
            // Message, icon, button, listener and item setters below carry no tracking; they
            // forward to their typed versions only so both setter styles return the same builder.
            T builder = setMessageSeq(message);
            AppMethodBeat.o(50269);
            return builder;
        }

        @Override
        public AlertDialog.Builder setMessage(@StringRes int resId) {
            AppMethodBeat.i(50272);
            T builder = setMessageRes(resId);
            AppMethodBeat.o(50272);
            return builder;
        }

        @Override
        public AlertDialog.Builder setIcon(Drawable icon) {
            AppMethodBeat.i(50263);
            T builder = setIconDrawable(icon);
            AppMethodBeat.o(50263);
            return builder;
        }

        @Override
        public AlertDialog.Builder setIcon(@DrawableRes int resId) {
            AppMethodBeat.i(50265);
            T builder = setIconRes(resId);
            AppMethodBeat.o(50265);
            return builder;
        }

        @Override
        public AlertDialog.Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50260);
            T builder = setPositiveButtonSeq(text, listener);
            AppMethodBeat.o(50260);
            return builder;
        }

        @Override
        public AlertDialog.Builder setPositiveButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50262);
            T builder = setPositiveButtonRes(textId, listener);
            AppMethodBeat.o(50262);
            return builder;
        }

        @Override
        public AlertDialog.Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50253);
            T builder = setNeutralButtonSeq(text, listener);
            AppMethodBeat.o(50253);
            return builder;
        }

        @Override
        public AlertDialog.Builder setNeutralButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50254);
            T builder = setNeutralButtonRes(textId, listener);
            AppMethodBeat.o(50254);
            return builder;
        }

        @Override
        public AlertDialog.Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50256);
            T builder = setNegativeButtonSeq(text, listener);
            AppMethodBeat.o(50256);
            return builder;
        }

        @Override
        public AlertDialog.Builder setNegativeButton(@StringRes int textId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50257);
            T builder = setNegativeButtonRes(textId, listener);
            AppMethodBeat.o(50257);
            return builder;
        }

        @Override
        public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
            AppMethodBeat.i(50252);
            T builder = setOnDismissListenerTyped(onDismissListener);
            AppMethodBeat.o(50252);
            return builder;
        }

        @Override
        public AlertDialog.Builder setItems(CharSequence[] items, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50247);
            T builder = setItemsSeq(items, listener);
            AppMethodBeat.o(50247);
            return builder;
        }

        @Override
        public AlertDialog.Builder setItems(@ArrayRes int itemsId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50250);
            T builder = setItemsRes(itemsId, listener);
            AppMethodBeat.o(50250);
            return builder;
        }

        @Override
        public AlertDialog.Builder setSingleChoiceItems(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50237);
            T builder = setSingleChoiceItemsSeq(items, checkedItem, listener);
            AppMethodBeat.o(50237);
            return builder;
        }

        @Override
        public AlertDialog.Builder setSingleChoiceItems(@ArrayRes int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50239);
            T builder = setSingleChoiceItemsRes(itemsId, checkedItem, listener);
            AppMethodBeat.o(50239);
            return builder;
        }

        @Override
        public AlertDialog.Builder setMultiChoiceItems(CharSequence[] items, boolean[] checkedItems,
                                     DialogInterface.OnMultiChoiceClickListener listener) {
            AppMethodBeat.i(50242);
            T builder = setMultiChoiceItemsSeq(items, checkedItems, listener);
            AppMethodBeat.o(50242);
            return builder;
        }

        @Override
        public AlertDialog.Builder setMultiChoiceItems(@ArrayRes int itemsId, boolean[] checkedItems,
                                     DialogInterface.OnMultiChoiceClickListener listener) {
            AppMethodBeat.i(50244);
            T builder = setMultiChoiceItemsRes(itemsId, checkedItems, listener);
            AppMethodBeat.o(50244);
            return builder;
        }

        public XmBaseV7AlertDialog buildDialog() {
            AppMethodBeat.i(50213);
            // The cast needs super.create_2 to yield an XmBaseV7AlertDialog; createDialog here
            // supplies one via newDialog.
            XmBaseV7AlertDialog dlg = (XmBaseV7AlertDialog)super.create_2();
            // Copying happens after the dialog exists and before it is returned, so values set on
            // the builder later do not reach this dialog.
            dlg.pageId = this.pageId;
            dlg.dlgTitle = this.dlgTitle;
            dlg.ignored = this.ignored;
            dlg.title = this.title;
            AppMethodBeat.o(50213);
            return dlg;
        }

        public T setViewTyped(View view) {
            AppMethodBeat.i(50161);
            super.setView(view);
            // Unchecked cast: correct only when the subclass declares T as its own type; otherwise
            // the mismatch surfaces as a ClassCastException at the caller's assignment.
            T builder = (T) this;
            AppMethodBeat.o(50161);
            return builder;
        }

        public T setTitleSeq(CharSequence title) {
            AppMethodBeat.i(50115);
            // Stored before forwarding so getRealTitle returns this text; a null title leaves
            // getRealTitle returning null.
            this.title = title;
            super.setTitle(title);
            T builder = (T) this;
            AppMethodBeat.o(50115);
            return builder;
        }

        public T setTitleRes(@StringRes int resId) {
            AppMethodBeat.i(50121);
            try {
                // A missing resource leaves title at whatever it held before, possibly null or an
                // earlier title, while the base builder still receives the id below.
                title = context.getText(resId);
            } catch (Resources.NotFoundException ignore) {

            }
            // The id is forwarded even when the lookup failed, so the shown title and the tracked
            // title can differ.
            super.setTitle(resId);
            T builder = (T) this;
            AppMethodBeat.o(50121);
            return builder;
        }

        public T setMessageSeq(CharSequence message) {
            AppMethodBeat.i(50123);
            // Message text is not tracked; only the title feeds the NativeDialog.
            super.setMessage(message);
            T builder = (T) this;
            AppMethodBeat.o(50123);
            return builder;
        }

        public T setMessageRes(@StringRes int resId) {
            AppMethodBeat.i(50144);
            super.setMessage(resId);
            T builder = (T) this;
            AppMethodBeat.o(50144);
            return builder;
        }

        public T setIconDrawable(Drawable icon) {
            AppMethodBeat.i(50151);
            super.setIcon(icon);
            T builder = (T) this;
            AppMethodBeat.o(50151);
            return builder;
        }

        public T setIconRes(@DrawableRes int resId) {
            AppMethodBeat.i(50149);
            super.setIcon(resId);
            T builder = (T) this;
            AppMethodBeat.o(50149);
            return builder;
        }

        public T setPositiveButtonSeq(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50166);
            super.setPositiveButton(text, listener);
            T builder = (T) this;
            AppMethodBeat.o(50166);
            return builder;
        }

        public T setPositiveButtonRes(@StringRes int textId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50177);
            super.setPositiveButton(textId, listener);
            T builder = (T) this;
            AppMethodBeat.o(50177);
            return builder;
        }

        public T setNeutralButtonSeq(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50185);
            super.setNeutralButton(text, listener);
            T builder = (T) this;
            AppMethodBeat.o(50185);
            return builder;
        }

        public T setNeutralButtonRes(@StringRes int textId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50188);
            super.setNeutralButton(textId, listener);
            T builder = (T) this;
            AppMethodBeat.o(50188);
            return builder;
        }

        public T setNegativeButtonSeq(CharSequence text, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50191);
            super.setNegativeButton(text, listener);
            T builder = (T) this;
            AppMethodBeat.o(50191);
            return builder;
        }

        public T setNegativeButtonRes(@StringRes int textId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50195);
            super.setNegativeButton(textId, listener);
            T builder = (T) this;
            AppMethodBeat.o(50195);
            return builder;
        }

        public T setOnDismissListenerTyped(DialogInterface.OnDismissListener onDismissListener) {
            AppMethodBeat.i(50197);
            // The listener is held by the base builder; dismiss() in the dialog still disables the
            // manager whether or not a listener is set.
            super.setOnDismissListener(onDismissListener);
            T builder = (T) this;
            AppMethodBeat.o(50197);
            return builder;
        }

        public T setItemsSeq(CharSequence[] items, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50200);
            super.setItems(items, listener);
            T builder = (T) this;
            AppMethodBeat.o(50200);
            return builder;
        }

        public T setItemsRes(@ArrayRes int itemsId, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50201);
            super.setItems(itemsId, listener);
            T builder = (T) this;
            AppMethodBeat.o(50201);
            return builder;
        }

        public T setSingleChoiceItemsSeq(CharSequence[] items, int checkedItem, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50202);
            super.setSingleChoiceItems(items, checkedItem, listener);
            T builder = (T) this;
            AppMethodBeat.o(50202);
            return builder;
        }

        public T setSingleChoiceItemsRes(@ArrayRes int itemsId, int checkedItem, DialogInterface.OnClickListener listener) {
            AppMethodBeat.i(50205);
            // The checked item index is passed through unchanged; its range is handled by the base
            // builder.
            super.setSingleChoiceItems(itemsId, checkedItem, listener);
            T builder = (T) this;
            AppMethodBeat.o(50205);
            return builder;
        }

        public T setMultiChoiceItemsSeq(CharSequence[] items, boolean[] checkedItems, DialogInterface
                .OnMultiChoiceClickListener listener) {
            AppMethodBeat.i(50208);
            super.setMultiChoiceItems(items, checkedItems, listener);
            T builder = (T) this;
            AppMethodBeat.o(50208);
            return builder;
        }

        public T setMultiChoiceItemsRes(@ArrayRes int itemsId, boolean[] checkedItems,
                                     DialogInterface.OnMultiChoiceClickListener listener) {
            AppMethodBeat.i(50206);
            // The checked-items array is handed to the base builder as is.
            super.setMultiChoiceItems(itemsId, checkedItems, listener);
            T builder = (T) this;
            AppMethodBeat.o(50206);
            return builder;
        }

        protected Builder(Context context) {
            super(context);
            // Stored for setTitleRes; it is the same context the base builder receives.
            this.context = context;
        }
    }
}
