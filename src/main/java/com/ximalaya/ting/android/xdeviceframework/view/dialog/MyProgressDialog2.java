/*
 * A progress dialog that swaps the platform ProgressDialog body for a custom layout once shown.
 * setTitle and setMessage store their text as strings. show inflates the layout and fills it from
 * those strings, and after that the setters write straight into the inflated views. Cancellation
 * always goes through the fixed cancelListener wrapper, which holds the caller's listener in
 * callerCancelListener. Exceptions from show and dismiss are printed rather than thrown.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ximalaya.ting.android.xdeviceframework.LayoutResources;
import com.ximalaya.ting.android.xdeviceframework.ResourceIds;

public class MyProgressDialog2 extends ProgressDialog {

    private String title;
    private String message;

    /**
     * 如果是true,就不显示具体百分比等,只显示一个转动的原型进度条
     */
    private boolean indeterminate = false;
    /**
     * Set by dismiss before the base dismissal runs.
     */
    boolean dismissing = false;
    /**
     * Null until show inflates the layout; the setters check it to decide whether to update views.
     */
    private View rootView;
    private OnCancelListener cancelListener = new CancelFlagListener(this);
    /** The caller's own cancel listener, kept by setOnCancelListener and run by cancelListener. */
    OnCancelListener callerCancelListener;

    public MyProgressDialog2(Context context) {
        super(context);
    }

    @Override
    public void dismiss() {
        // The lock is on the class, so dismissals of all instances are serialized.
        synchronized (MyProgressDialog2.class) {
            dismissing = true;
            try {
                super.dismiss();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /*
     * (non-Javadoc)
     *
     * @see android.app.ProgressDialog#setMessage(java.lang.CharSequence)
     */
    @Override
    public void setMessage(CharSequence message) {
        // Null becomes an empty string. Before show this only stores the text, which show applies
        // later.
        this.message = message == null ? "" : message.toString();
        if (rootView != null) {
            TextView msgView = (TextView) rootView.findViewById(ResourceIds.msg_tv);
            msgView.setText(this.message);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        this.title = title == null ? "" : title.toString();
        if (rootView != null) {
            TextView tv = (TextView) rootView.findViewById(ResourceIds.title_tv);
            tv.setText(this.title);
        }
    }

    @Override
    public void setOnCancelListener(OnCancelListener listener) {
        // show passes cancelListener itself, and in that case the stored caller listener is kept
        // instead of being overwritten with the wrapper. Any other listener, including null,
        // replaces it.
        callerCancelListener = listener == cancelListener ? callerCancelListener : listener;
        super.setOnCancelListener(cancelListener);
    }

    @Override
    @SuppressLint("NewApi")
    public void show() {
        try {
            // Installs the wrapper even when the caller never set a cancel listener.
            setOnCancelListener(cancelListener);
            super.show();

            // Inflated after super.show so the custom layout replaces the content the base dialog
            // set up during show.
            rootView = LayoutInflater.from(getContext()).inflate(LayoutResources.framework_progress_dialog, null);
            getWindow().setContentView(rootView);
            getWindow().setGravity(Gravity.CENTER);

            // Both branches show the title row and fall back to a default title when title is
            // empty; they differ only in the message. With title and message both empty you get
            // the default title and a fixed loading text. With title null and message "Saving" you
            // get the default title and "Saving".
            if (TextUtils.isEmpty(title) && TextUtils.isEmpty(message)) {
                rootView.findViewById(ResourceIds.title_tv).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.title_border).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(ResourceIds.title_tv)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
                ((TextView) rootView.findViewById(ResourceIds.msg_tv)).setText("加载中...");
            } else {
                rootView.findViewById(ResourceIds.title_tv).setVisibility(View.VISIBLE);
                rootView.findViewById(ResourceIds.title_border).setVisibility(View.VISIBLE);
                ((TextView) rootView.findViewById(ResourceIds.title_tv)).setText(TextUtils.isEmpty(title) ? "温馨提示" : title);
                ((TextView) rootView.findViewById(ResourceIds.msg_tv)).setText(message);
            }

            ProgressBar progressBar = (ProgressBar) rootView.findViewById(ResourceIds.progress_bar);
            // Applies the indeterminate field, false by default, to the inflated bar.
            progressBar.setIndeterminate(indeterminate);

            // Dims the content behind the dialog to half strength on API 14 and above.
            if (Build.VERSION.SDK_INT >= 14) {
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
                getWindow().setDimAmount(0.5f);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void dismissDialog() {
        dismiss();
    }

    /** Inflate body of the aspect-woven inflate closure; the join point is not used. */
    static View inflateView(MyProgressDialog2 dialog, LayoutInflater inflater, int resId, android.view.ViewGroup root, org.aspectj.lang.JoinPoint joinPoint) {
        return inflater.inflate(resId, root);
    }
}
