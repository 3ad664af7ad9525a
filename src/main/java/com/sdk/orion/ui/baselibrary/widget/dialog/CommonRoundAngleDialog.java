/*
 * Shows a fixed-width rounded alert dialog with an optional HTML message and up to three buttons.
 * Callers set texts, colors, gravity and listeners first, directly or through the nested Builder.
 * The setters only store values in fields. onCreate, which runs when the dialog is first created
 * or shown, inflates the layout and applies those fields once through initView and then initData.
 * A click on any button runs its caller listener, if set, and then the shared default listener,
 * which dismisses the dialog unless autoClose was turned off.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.HtmlCompat;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;

public class CommonRoundAngleDialog extends Dialog implements View.OnClickListener {

    /**
     * The public view fields stay null until onCreate has run, so callers must not touch them
     * before the dialog is first shown.
     */
    public TextView mMessageTv;

    public Button mPositiveBtn;
    public Button mNegativeBtn;
    public Button mNeutralBtn;

    /**
     * The bottom line image is only made visible when a content view was supplied through
     * setCommonView.
     */
    private ImageView mLineBottomIv;
    public View mBottomDivider1;
    public View mBottomDivider2;

    private CharSequence mTitleText;
    private CharSequence mMessageText;
    private CharSequence mPositiveBtnText;
    private CharSequence mNegativeBtnText;
    private CharSequence mNeutralBtnText;

    private View mContentView;
    private View mRootView;

    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private DialogInterface.OnClickListener mNeutralListener;

    /**
     * These hold color resource IDs, not ARGB values, because initData resolves them with
     * ContextCompat.getColor; -1 means keep the layout's own color.
     */
    private int negativeBtnColor = -1; // 取消按钮字体颜色
    private int neutralBtnColor = -1; // 中间按钮字体颜色
    private int positiveBtnColor = -1; // 确认按钮字体颜色

    private int messageTvGravity = Gravity.CENTER;

    /**
     * While true, the default click listener dismisses the dialog after any button's own listener
     * has run.
     */
    private boolean autoClose = true;

    public CommonRoundAngleDialog(Context context) {
        this(context, 0);
    }

    /**
     * The theme argument is not passed on; every instance uses common_dialog_style.
     */
    public CommonRoundAngleDialog(Context context, int theme) {
        super(context, R.style.common_dialog_style);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRootView = getLayoutInflater().inflate(R.layout.orion_sdk_common_round_dialog_layout, null);
        // The width is fixed at 262dp and converted to pixels, for example 524px at a density of
        // 2.0, while the height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mRootView, params);

        DisplayMetrics displayMetrics = SystemUtil.getScreenSize();
        // The content frame gets top and bottom padding of 5% of the screen height each, for
        // example 100px on a 2000px-tall screen, which keeps a tall dialog clear of the screen
        // edges.
        View decorView = getWindow().getDecorView().findViewById(android.R.id.content);
        decorView.setPadding(0, (int) (displayMetrics.heightPixels  * 0.05f), 0, (int) (displayMetrics.heightPixels  * 0.05f));
        // initView must run first, because initData writes to the views it looks up.
        initView(mRootView);
        initData();
    }

    private void initView(View rootView) {

        mMessageTv = mRootView.findViewById(R.id.common_dialog_message_tv);

        mPositiveBtn = mRootView.findViewById(R.id.common_dialog_btn_ok);
        mNegativeBtn = mRootView.findViewById(R.id.common_dialog_btn_cancel);
        mNeutralBtn = mRootView.findViewById(R.id.common_dialog_btn_middle);
        mLineBottomIv = mRootView.findViewById(R.id.lineBottom);
        mBottomDivider1 = mRootView.findViewById(R.id.common_dialog_btn_divider1);
        mBottomDivider2 = mRootView.findViewById(R.id.common_dialog_btn_divider2);

        mPositiveBtn.setOnClickListener(this);
        mNegativeBtn.setOnClickListener(this);
        mNeutralBtn.setOnClickListener(this);
    }

    /**
     * Applies the stored settings to the views once. Setters called after onCreate has run update
     * fields only and do not change what is shown.
     */
    private void initData() {

        mMessageTv.setGravity(messageTvGravity);
        // A null or empty message hides the message view entirely instead of leaving a blank gap.
        if (TextUtils.isEmpty(mMessageText)) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setVisibility(View.VISIBLE);
            // The message is treated as HTML after the custom <red> tags have been rewritten into
            // font tags.
            String content = replaceRedLabel(mMessageText.toString());
            mMessageTv.setText(HtmlCompat.fromHtml(content));
            mMessageTv.setVisibility(View.VISIBLE);
        }
        // Each button is shown only when it has non-empty text. A listener set without text
        // therefore has no visible button.
        if (!TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        } else {
            mPositiveBtn.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mNegativeBtnText)) {
            mNegativeBtn.setVisibility(View.VISIBLE);
            mNegativeBtn.setText(mNegativeBtnText);
        } else {
            mNegativeBtn.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mNeutralBtnText)) {
            mNeutralBtn.setVisibility(View.VISIBLE);
            mNeutralBtn.setText(mNeutralBtnText);
        } else {
            mNeutralBtn.setVisibility(View.GONE);
        }

        // The first divider is hidden whenever the middle button is hidden.
        if (mNeutralBtn.getVisibility() == View.GONE) {
            mBottomDivider1.setVisibility(View.GONE);
        }

        // The second divider is kept only when both the cancel and the OK button are visible.
        // Dividers are only ever hidden here, never shown again.
        if (mNegativeBtn.getVisibility() == View.GONE
                || mPositiveBtn.getVisibility() == View.GONE) {
            mBottomDivider2.setVisibility(View.GONE);
        }

        if (neutralBtnColor != -1) {
            mNeutralBtn.setTextColor(ContextCompat.getColor(getContext(), neutralBtnColor));
        }
        if (negativeBtnColor != -1) {
            mNegativeBtn.setTextColor(ContextCompat.getColor(getContext(), negativeBtnColor));
            // A custom color also makes the button text bold; buttons without a custom color keep
            // the layout's typeface.
            mNegativeBtn.setTypeface(null, Typeface.BOLD);
        }
        if (positiveBtnColor != -1) {
            mPositiveBtn.setTextColor(ContextCompat.getColor(getContext(), positiveBtnColor));
            mPositiveBtn.setTypeface(null, Typeface.BOLD);
        }

        if (mContentView != null) {
            mLineBottomIv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Rewrites <red>…</red> into a red font tag wrapped in literal double quotes. For example,
     * "pay <red>5</red>" becomes "pay \"<font color='#ff0000'>5</font>\"".
     */
    private String replaceRedLabel(String content) {
        String result = content.replace("<red>", "\"<font color='#ff0000'>").replace("</red>", "</font>\"");
        return result;
    }

    @Override
    public void onClick(View v) {
        // The button is matched by view ID. The caller's listener, if any, runs before the default
        // listener, so it sees the dialog still showing even when autoClose will dismiss it.
        if (v.getId() == R.id.common_dialog_btn_ok) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);

        } else if (v.getId() == R.id.common_dialog_btn_cancel) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (v.getId() == R.id.common_dialog_btn_middle) {
            if (mNeutralListener != null) {
                mNeutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            }
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
        }
    }

    /**
     * typeOfBtn takes the DialogInterface.BUTTON_* constants, and any other value is ignored;
     * money is the color resource ID stored for that button. Call this before the dialog is first
     * shown.
     */
    public void setButtonColor(int typeOfBtn, int money) {
        switch (typeOfBtn) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveBtnColor = money;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeBtnColor = money;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralBtnColor = money;
                break;
            default:
                break;
        }
    }

    /**
     * Takes a Gravity value for the message text, applied in initData.
     */
    public void setMessageGravity(int messageTvGravity) {
        this.messageTvGravity = messageTvGravity;
    }

    @Override
    public void setTitle(CharSequence title) {
        // Stores the title text without passing it on to the base Dialog.
        this.mTitleText = title;
    }

    /**
     * 设置弹窗主体展示View
     */
    public void setCommonView(View view) {
        this.mContentView = view;
    }

    public void setMessage(CharSequence message) {
        this.mMessageText = message;
    }

    public void setPositiveBtnText(CharSequence positiveBtnText) {
        this.mPositiveBtnText = positiveBtnText;
    }

    public void setNegativeBtnText(CharSequence negativeBtnText) {
        this.mNegativeBtnText = negativeBtnText;
    }

    public void setNeutralBtnText(CharSequence neutralBtnText) {
        this.mNeutralBtnText = neutralBtnText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.mNegativeListener = negativeListener;
    }

    public void setNeutralListener(DialogInterface.OnClickListener neutralListener) {
        this.mNeutralListener = neutralListener;
    }

    /**
     * Passing false keeps the dialog open after button clicks, so the caller's listeners must
     * dismiss it themselves.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Creates the dialog up front and forwards each setting to it. create() returns that same
     * instance on every call, so a Builder yields one dialog.
     */
    public static class Builder {
        private Context mContext;
        private CommonRoundAngleDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new CommonRoundAngleDialog(mContext);
        }

        public CommonRoundAngleDialog create() {
            return mCurrentDialog;
        }

        public Builder setTitle(int titleId) {
            // Resource IDs of 1 or below are skipped and leave the title unchanged.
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
            // A message ID of 0 is skipped instead of being looked up.
            if (messageId != 0) {
                mCurrentDialog.setMessage(mContext.getText(messageId));
            }
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }

        public Builder setPositiveButton(int textId, OnClickListener listener) {
            // Text and listener are set together; passing a null listener leaves only the default
            // close behavior.
            mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setNegativeButton(int textId, OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(mContext.getText(textId));
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(text);
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNeutralButton(int textId, OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(mContext.getText(textId));
            mCurrentDialog.setNeutralListener(listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(text);
            mCurrentDialog.setNeutralListener(listener);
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

        public Builder setMessageGravity(int messageGravity) {
            mCurrentDialog.setMessageGravity(messageGravity);
            return this;
        }

    }

    /**
     * The shared default action for every button, run last in onClick, which closes the dialog
     * when autoClose is set.
     */
    private OnClickListener mDefaultClickListener = new OnClickListener() {

        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (autoClose) {
                dialog.dismiss();
            }
        }
    };

}
