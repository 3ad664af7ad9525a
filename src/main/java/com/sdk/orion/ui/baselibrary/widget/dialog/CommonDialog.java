/*
 * Builds the SDK's common dialog. Builder creates one CommonDialog up front, and each setter
 * writes straight into it through the ScrollVIewCommonDialog setters, so the order of calls only
 * matters when the same property is set twice. create() hands back that instance without showing
 * it.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * The SDK's common dialog: title, message or a view, and up to three buttons (the dialog of
 * ScrollVIewCommonDialog). The Builder fills one dialog and create() returns it.
 */
public class CommonDialog extends ScrollVIewCommonDialog {

    public CommonDialog(Context context) {
        super(context);
    }

    public CommonDialog(Context context, int style) {
        super(context, style);
    }

    public static class Builder {
        private final Context mContext;
        /**
         * One dialog per Builder: every setter and every create() call works on this same
         * instance, so changes made after create() still reach the dialog already returned.
         */
        private final CommonDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new CommonDialog(context);
        }

        /** The dialog inflates layoutId in place of its own layout. */
        public Builder(Context context, int layoutId) {
            this(context);
            // mLayoutId is written onto the dialog as soon as the Builder exists, so every later
            // setter applies to the dialog that uses this layout.
            mCurrentDialog.mLayoutId = layoutId;
        }

        /**
         * Returns the same object on each call and does not show it; calling show() is up to the
         * caller.
         */
        public CommonDialog create() {
            return mCurrentDialog;
        }

        /** Ids 0 and 1 leave the title unset. */
        public Builder setTitle(int title) {
            if (title > 1) mCurrentDialog.setTitle(mContext.getText(title));
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }

        /** Id 0 leaves the message unset. */
        public Builder setMessage(int message) {
            if (message != 0) mCurrentDialog.setMessage(mContext.getText(message));
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int text, DialogInterface.OnClickListener listener) {
            // The id goes to Context.getText without the zero check of setMessage, so it must name
            // an existing string resource, or Resources.NotFoundException is thrown.
            return setPositiveButton(mContext.getText(text), listener);
        }

        /**
         * Calling this again replaces both the text and the listener. The same holds for the
         * negative and neutral buttons below.
         */
        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeButton(int text, DialogInterface.OnClickListener listener) {
            return setNegativeButton(mContext.getText(text), listener);
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(text);
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNeutralButton(int text, DialogInterface.OnClickListener listener) {
            return setNeutralButton(mContext.getText(text), listener);
        }

        public Builder setNeutralButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(text);
            mCurrentDialog.setNeutralListener(listener);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCurrentDialog.setCancelable(cancelable);
            return this;
        }

        /**
         * Hands the view to the dialog's setCommonView, which shows it in the dialog body.
         */
        public Builder setView(View view) {
            mCurrentDialog.setCommonView(view);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mCurrentDialog.setMessageGravity(gravity);
            return this;
        }
    }
}
