/*
 * Dialog base class whose abstract Builder builds subclass dialogs from the stock
 * AlertDialog.Builder settings. It sits in the support library's own package and uses its
 * AlertController types. build() or create() reads the parent builder's private "P" params by
 * reflection and asks the subclass's createDialog for the concrete dialog. It then finds the
 * dialog's private "mAlert" controller by walking up to AlertDialog, and applies the params into
 * it. Last, it copies the cancel flag and the listeners across. The dialog's own overrides and
 * constructors only delegate to AlertDialog.
 */
package android.support.v7.app;

import android.content.Context;
import android.content.DialogInterface;
import android.support.annotation.CallSuper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import java.lang.reflect.Field;

public class MyAlertDialog extends AlertDialog {


    protected MyAlertDialog(@NonNull Context context) {
        super(context);
    }
    @CallSuper
    @Override
    public void dismiss() {
        super.dismiss();
    }
    @CallSuper
    @Override
    public void show() {
        super.show();
    }

    protected MyAlertDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    protected MyAlertDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    public static abstract class Builder<T extends MyAlertDialog.Builder> extends AlertDialog.Builder{


        /**
         * Set only by the two-argument constructor and passed to createDialog; it stays 0 when the
         * one-argument constructor is used.
         */
        private int dialogThemeResId;
        private AlertController.AlertParams params;
        private boolean isBottomDialog=false;
        private boolean isRetainInstance = false;

        public Builder(@NonNull Context context) {
            super(context);
        }
 /**
  * Same steps as create(), but the dialog type D is inferred at the call site, so callers get the
  * subclass type without a cast.
  */
 public  <D extends MyAlertDialog> D build() {
        AlertController.AlertParams alertParams = getParams();


        // The dialog must exist before its controller can be fetched and filled.
        D dialog = this.createDialog(alertParams.mContext, dialogThemeResId);
        alertParams.apply(getAlertCtr(dialog));

        // 点外面弹窗消失
        dialog.setCancelable(alertParams.mCancelable);
        // Touch-outside cancelling is switched on only for cancelable dialogs; otherwise the
        // dialog's default is left as is.
        if (alertParams.mCancelable) {
            dialog.setCanceledOnTouchOutside(true);
        }
        dialog.setOnCancelListener(alertParams.mOnCancelListener);
        dialog.setOnDismissListener(alertParams.mOnDismissListener);
        // A null key listener is skipped.
        if (alertParams.mOnKeyListener != null) {
            dialog.setOnKeyListener(alertParams.mOnKeyListener);
        }
        return dialog;
    }

        /**
         * Starts from the dialog's superclass and climbs until it reaches AlertDialog, which
         * declares mAlert. For a class X extends MyAlertDialog, the start is MyAlertDialog and one
         * step reaches AlertDialog. Returns null if the field can't be read.
         */
        AlertController getAlertCtr(MyAlertDialog myAlertDialog) {
            Class clsCustom = myAlertDialog.getClass().getSuperclass();//获取当前dialog的父类
            if (clsCustom != AlertDialog.class) {
                while (true) {
                    if (clsCustom != null && clsCustom != AlertDialog.class) {
                        clsCustom = clsCustom.getSuperclass();
                    } else {
                        break;
                    }
                }
            }

            try {
                // getDeclaredField sees only fields declared by that exact class, which is why the
                // walk stops at AlertDialog.
                Field mAlert = clsCustom.getDeclaredField("mAlert");

                mAlert.setAccessible(true);
                AlertController mAlertCtrl = (AlertController) mAlert.get(myAlertDialog);// 这里是要反射  不属于自己的变量
                return mAlertCtrl;
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Reads the private P field of AlertDialog.Builder, where the inherited setters store
         * title, buttons and listeners. Returns null if reflection fails.
         */
        AlertController.AlertParams getParams() {

            try {
                Field p = AlertDialog.Builder.class.getDeclaredField("P");
                p.setAccessible(true);
                AlertController.AlertParams AlertParams = (AlertController.AlertParams) p.get(this);
                return AlertParams;

            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * The theme goes to the parent builder and is also kept for createDialog.
         */
        public Builder(@NonNull Context context, int themeResId) {
            super(context, themeResId);
            dialogThemeResId = themeResId;
        }


        @Override
        @Deprecated
        public  AlertDialog show() {
            // Builder-side show is blocked; callers must call create() or build() and then show
            // the returned dialog.
            throw new UnsupportedOperationException("you should use MyAlertDialog#show()");

        }

        @Override
        public  MyAlertDialog create() {
            AlertController.AlertParams alertParams = getParams();
            MyAlertDialog dialog = this.createDialog(alertParams.mContext, dialogThemeResId);
            alertParams.apply(getAlertCtr(dialog));

            // 点外面弹窗消失
            dialog.setCancelable(alertParams.mCancelable);
            if (alertParams.mCancelable) {
                dialog.setCanceledOnTouchOutside(true);
            }
            dialog.setOnCancelListener(alertParams.mOnCancelListener);
            dialog.setOnDismissListener(alertParams.mOnDismissListener);
            if (alertParams.mOnKeyListener != null) {
                dialog.setOnKeyListener(alertParams.mOnKeyListener);
            }
            return dialog;
        }

        /**
         * Subclasses construct the concrete dialog here; themeResId is 0 unless the theme
         * constructor was used.
         */
        protected abstract  <D extends MyAlertDialog>  D createDialog(Context context, int themeResId);
    }
}
