/*
 * Provides an AlertDialog subclass whose show and dismiss wrap the base calls with paired
 * AppMethodBeat.i/o calls, plus an abstract builder that lets each subclass supply its own dialog
 * instance. The builder reads AlertDialog.Builder's private params through reflection and asks
 * createDialog for a new dialog. It then copies the params into that dialog's private controller,
 * found by walking up the class chain. Both create and build follow these steps, and the inherited
 * Builder.show is blocked so callers must build first.
 */
package androidx.appcompat.app;

import android.content.Context;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.reflect.Field;

public class MyAlertDialog extends AlertDialog {
    protected MyAlertDialog(@NonNull Context context) {
        super(context);
    }

    protected MyAlertDialog(@NonNull Context context, boolean cancelable, @Nullable OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    protected MyAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @CallSuper
    @Override
    public void dismiss() {
        AppMethodBeat.i(42815);
        super.dismiss();
        AppMethodBeat.o(42815);
    }

    @CallSuper
    @Override
    public void show() {
        AppMethodBeat.i(42814);
        super.show();
        AppMethodBeat.o(42814);
    }

    public abstract static class Builder<T extends Builder> extends AlertDialog.Builder {
        private AlertController.AlertParams params;
        /**
         * Set only by the two-argument constructor; with the one-argument constructor it stays 0,
         * and 0 is what createDialog receives.
         */
        private int dialogThemeResId;
        //底部弹出
        private boolean isBottomDialog = false;
        private boolean isRetainInstance = false;

        public Builder(@NonNull Context context) {
            super(context);
        }

        public Builder(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            dialogThemeResId = themeResId;
        }


        /**
         * Called once per create, create_2 or build, with the context held in the params and the
         * stored theme id; it must return a new dialog each time.
         */
        protected abstract <D extends MyAlertDialog> D createDialog(Context context, int themeResId);

        @Override
        public AlertDialog create() {
            // Delegates so that callers of create get the instance from createDialog rather than a
            // plain AlertDialog.
            return create_2();
        }

        /**
         * getDeclaredField only sees fields declared on that exact class, so this climbs to
         * AlertDialog, where mAlert lives. For Foo extends MyAlertDialog, it starts at
         * MyAlertDialog and goes one step up. It returns null if the field is missing or access is
         * denied.
         */
        AlertController getAlertCtr(MyAlertDialog dialog) {
            Class superClass = dialog.getClass().getSuperclass();
            if (superClass != AlertDialog.class) {
                while (superClass != null && superClass != AlertDialog.class) {
                    superClass = superClass.getSuperclass();
                }
            }
            try {
                Field controllerF = superClass.getDeclaredField("mAlert");
                controllerF.setAccessible(true);
                return (AlertController) controllerF.get(dialog);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }

        AlertController.AlertParams getParams() {
            try {
                // P is declared on AlertDialog.Builder itself, so the lookup is made on that class
                // rather than on this subclass; a null return makes build and create_2 throw
                // NullPointerException at params.mContext.
                Field paramsF = AlertDialog.Builder.class.getDeclaredField("P");
                paramsF.setAccessible(true);
                return (AlertController.AlertParams) paramsF.get(this);
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }

        @Deprecated
        @Override
        public AlertDialog show() {
            // Throws so that display always goes through the built MyAlertDialog's own show.
            throw new UnsupportedOperationException("you should use MyAlertDialog#show()");
        }

        /**
         * Same steps as create_2, but the result is cast unchecked to the caller's chosen D, so a
         * wrong D fails with ClassCastException where the result is assigned.
         */
        public <D extends MyAlertDialog> D build() {
            AlertController.AlertParams params = getParams();
            MyAlertDialog dialog = createDialog(params.mContext, dialogThemeResId);
            // Copies the settings collected by the builder (title, message, buttons and so on)
            // into the new dialog's controller before the listeners are attached.
            params.apply(getAlertCtr(dialog));
            dialog.setCancelable(params.mCancelable);
            // Cancelable dialogs also cancel on a touch outside; non-cancelable ones keep the
            // dialog's default.
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.mOnCancelListener);
            dialog.setOnDismissListener(params.mOnDismissListener);
            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
            }
            return (D) dialog;
        }

        public MyAlertDialog create_2() {
            AlertController.AlertParams params = getParams();
            MyAlertDialog dialog = createDialog(params.mContext, dialogThemeResId);
            params.apply(getAlertCtr(dialog));
            dialog.setCancelable(params.mCancelable);
            if (params.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(params.mOnCancelListener);
            dialog.setOnDismissListener(params.mOnDismissListener);
            if (params.mOnKeyListener != null) {
                dialog.setOnKeyListener(params.mOnKeyListener);
            }
            return dialog;
        }
    }

}
