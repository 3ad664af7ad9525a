/*
 * Shows a progress dialog in its own inflated layout, either at once through show or after 500 ms
 * through delayShow. The delayed runnable shows the dialog only if no dismiss or cancel has set
 * isDismiss in the meantime. delayShow and dismiss both lock on the class object. Title and
 * message are kept in fields so they can be set before show, which inflates the layout and copies
 * them into its TextViews. Cancel handling wraps the caller's listener, so a cancel also marks the
 * dialog dismissed.
 */
package com.sylador.ting.android.framework.smartdevice.view.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sylador.ting.android.framework.R;

public class MyProgressDialog extends ProgressDialog {

    private String title;
    private String message;
    private boolean indeterminate=false;
    private View layout_2;

    private Runnable mRunnable;
    private Handler mHandler;
    /**
     * Set by dismiss and by a cancel, and reset by delayShow; the delayed runnable reads it, so a
     * dismiss within the 500 ms stops the pending show.
     */
    private boolean isDismiss = false;

    /**
     * The caller's own cancel listener; setOnCancelListener keeps it here and onCancelListener
     * calls it, since show registers onCancelListener in its place.
     */
    private DialogInterface.OnCancelListener callerCancelListener;

    /**
     * Registered in place of the caller's listener: it first marks the dialog dismissed so a
     * pending delayed show does nothing, then forwards to the caller's listener if one was set.
     */
    private DialogInterface.OnCancelListener onCancelListener = new DialogInterface.OnCancelListener() {
        @Override
        public void onCancel(DialogInterface dialog) {
            isDismiss = true;
            if (callerCancelListener != null) {
                callerCancelListener.onCancel(dialog);
            }
        }
    };

    public MyProgressDialog(Context context) {
        super(context);
    }

    public MyProgressDialog(Context context, int theme) {
        super(context, theme);
    }

    /**
     * Drops any pending delayed show, so a repeated delayShow replaces the earlier post instead of
     * adding a second one.
     */
    private void removeDelay(){
        if(mHandler!=null&&mRunnable!=null){
            mHandler.removeCallbacks(mRunnable);
            mHandler=null;
            mRunnable=null;
        }
    }

    public void delayShow(){
        // The lock is the class object, so this serializes with dismiss across every instance of
        // this dialog.
        synchronized (MyProgressDialog.class) {
            removeDelay();
            isDismiss = false;
            mRunnable = new Runnable() {

                @Override
                public void run() {
                    if(!isDismiss) {
                        MyProgressDialog.this.show();
                    }
                }
            };
            // A Handler built with no Looper argument binds to the calling thread's Looper, so
            // delayShow has to be called on a thread that has one.
            mHandler = new Handler();
            // Example: delayShow at 0 ms and dismiss at 300 ms set isDismiss, so at 500 ms the
            // runnable skips show.
            mHandler.postDelayed(mRunnable, 500);
        }
    }

    @Override
    public void dismiss() {
        synchronized (MyProgressDialog.class) {
            isDismiss = true;
            // Exceptions from super.dismiss are printed and not thrown, so callers need not check
            // first whether the dialog is showing.
            try {
                super.dismiss();
            }catch (Exception e){
                e.printStackTrace();
            }
        }
    }

    /**
     * Same as dismiss, which already tolerates a dialog that is not showing.
     */
    public void dismissNoCheckIsShow(){
        dismiss();
    }

    @Override
    public void setMessage(CharSequence message) {
        // A null message is stored as an empty string; the TextView is updated only once show has
        // inflated layout_2, otherwise the value waits for show.
        this.message = (message == null ? "" : message.toString());
        if(layout_2!=null){
            ((TextView) layout_2.findViewById(R.id.msg_tv))
                    .setText(this.message);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = (title == null ? "" : title.toString());
        if(layout_2!=null){
            ((TextView) layout_2.findViewById(R.id.title_tv))
                    .setText(this.title);
        }
    }

    @Override
    public void setOnCancelListener(DialogInterface.OnCancelListener listener) {
        // When show passes the wrapper back in, the stored caller listener is kept; storing the
        // wrapper there would make it forward to itself.
        callerCancelListener = listener == onCancelListener ? callerCancelListener : listener;
        super.setOnCancelListener(onCancelListener);
    }

    @SuppressLint("NewApi")
    @Override
    public void show() {
        // Exceptions raised while showing or filling the layout are printed, not thrown to the
        // caller.
        try{
            setOnCancelListener(onCancelListener);
            super.show();
            // Inflated after super.show on every show and set as the window content, replacing the
            // stock progress dialog view.
            layout_2 = LayoutInflater.from(getContext())
                    .inflate(R.layout.smart_framework_progress_dialog, null);
            getWindow().setContentView(layout_2);
            getWindow().setGravity(Gravity.CENTER);
            // With neither title nor message, the default title and default loading text are used;
            // otherwise an empty title falls back to the default and the message is shown as
            // given. Both branches show the title and its border.
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
                layout_2.findViewById(R.id.title_tv).setVisibility(
                        View.VISIBLE);
                layout_2.findViewById(R.id.title_border).setVisibility(
                        View.VISIBLE);
                ((TextView) layout_2.findViewById(R.id.title_tv))
                        .setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
                ((TextView) layout_2.findViewById(R.id.msg_tv))
                        .setText("加载中...");
            } else {
                layout_2.findViewById(R.id.title_tv).setVisibility(
                        View.VISIBLE);
                layout_2.findViewById(R.id.title_border).setVisibility(
                        View.VISIBLE);
                ((TextView) layout_2.findViewById(R.id.title_tv))
                        .setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
                ((TextView) layout_2.findViewById(R.id.msg_tv))
                        .setText(message);

            }
            ((ProgressBar) layout_2
                    .findViewById(R.id.host_progress_bar))
                    .setIndeterminate(indeterminate);
            // On API 14 and above the window behind is dimmed to half strength.
            if (Build.VERSION.SDK_INT >= 14) {
                getWindow().addFlags(
                        WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setDimAmount(0.5f);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

}
