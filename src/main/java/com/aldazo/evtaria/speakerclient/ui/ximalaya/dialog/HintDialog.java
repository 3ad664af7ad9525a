/*
 * Shows a fixed-width hint dialog with an optional message, an optional single positive button and
 * an optional custom view. Values arrive through setters or the nested Builder and are only held
 * in fields. onCreate inflates the layout and initData copies them onto the views, so they must be
 * set before the dialog is first created. A button press runs the caller's listener, then the
 * default listener, which dismisses unless auto-close is off.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.SystemUtil;

public class HintDialog extends Dialog implements View.OnClickListener {

    /**
     * These public view references stay null until onCreate has run.
     */
    public TextView messageTv;
    public FrameLayout contentRootView;
    public Button positiveBtn;
    private View rootView;
    private CharSequence mMessageText;

    private int messageTvGravity = Gravity.CENTER;
    private CharSequence mPositiveBtnText;
    private View mContentView;
    private DialogInterface.OnClickListener mPositiveListener;
    /**
     * Runs after the caller's positive listener in onClick and only closes the dialog, and only
     * while autoClose is true.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (autoClose) {
                dialog.dismiss();
            }
        }
    };
    private boolean autoClose = true;

    public HintDialog(Context context) {
        this(context, 0);
    }

    /**
     * Whatever theme is passed, the super call applies R.style.common_dialog_style.
     */
    public HintDialog(Context context, int theme) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootView = getLayoutInflater().inflate(R.layout.hint_dialog_layout, null);
        // Width is 262 dp converted to pixels for the screen density; height wraps the content.
        ViewGroup.LayoutParams rootViewLayoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, rootViewLayoutParams);
        DisplayMetrics displayMetrics = SystemUtil.getScreenSize();
        // Pads the window's content area by 5% of the screen height above and below, truncated to
        // whole pixels; a 1920-pixel-high screen gives 96 pixels on each side.
        getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, (int) (0.05f * displayMetrics.heightPixels), 0, (int) (0.05f * displayMetrics.heightPixels));
        // initView must run before initData, which writes to the views it looks up.
        initView(rootView);
        initData();
    }

    private void initView(View rootView) {
        messageTv = (TextView) rootView.findViewById(R.id.common_dialog_message_tv);
        contentRootView = (FrameLayout) rootView.findViewById(R.id.common_dialog_content_flayout);
        positiveBtn = (Button) rootView.findViewById(R.id.common_dialog_btn_ok);
        positiveBtn.setOnClickListener(this);
    }

    private void initData() {
        messageTv.setGravity(messageTvGravity);
        // TextUtils.isEmpty treats null and zero-length text alike, so an unset message removes
        // the text view from the layout.
        if (TextUtils.isEmpty(mMessageText)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(mMessageText);
            messageTv.setVisibility(View.VISIBLE);
        }
        // Likewise, with no button text the positive button is hidden.
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setVisibility(View.VISIBLE);
            positiveBtn.setText(mPositiveBtnText);
        }
        // A custom view replaces whatever the content frame held; with none set, the frame's
        // inflated children stay.
        if (mContentView != null) {
            contentRootView.removeAllViews();
            contentRootView.addView(mContentView);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.common_dialog_btn_ok:
                // The caller's listener sees BUTTON_POSITIVE before the default listener may
                // dismiss the dialog.
                if (mPositiveListener != null) {
                    mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                }
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                break;
        }
    }

    public void setMessage(CharSequence messageId) {
        mMessageText = messageId;
    }

    public void setPositiveBtnText(CharSequence text) {
        mPositiveBtnText = text;
    }

    public void setCommonView(View view) {
        mContentView = view;
    }

    public void setPositiveListener(DialogInterface.OnClickListener listener) {
        mPositiveListener = listener;
    }

    public void setMessageGravity(int gravity) {
        messageTvGravity = gravity;
    }

    /**
     * Pass false to keep the dialog open after the positive button is pressed; closing is then
     * left to the caller.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Creates its single HintDialog up front and forwards each setter to it; create returns that
     * same instance, so calling create twice yields one dialog. It offers no setter for autoClose.
     */
    public static class Builder {
        private Context mContext;
        private HintDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new HintDialog(mContext);
        }

        public Builder setTitle(int titleId) {
            // Ids of 0 or 1 are skipped and the title is left unchanged.
            if (titleId > 1) {
                mCurrentDialog.setTitle(mContext.getText(titleId));
            }
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(int messageId) {
            // A zero id leaves the message unchanged instead of looking up a resource.
            if (messageId != 0) {
                mCurrentDialog.setMessage(mContext.getText(messageId));
            }
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setView(View view) {
            mCurrentDialog.setCommonView(view);
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mCurrentDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setMessageGravity(int gravity) {
            mCurrentDialog.setMessageGravity(gravity);
            return this;
        }

        public HintDialog create() {
            return mCurrentDialog;
        }
    }
}
