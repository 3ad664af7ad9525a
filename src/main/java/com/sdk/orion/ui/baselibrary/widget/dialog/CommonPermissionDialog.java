/*
 * Builds a fixed-width dialog with an optional title, message, custom content view, up to three
 * buttons and an optional tip line. Callers store texts, colours, listeners and a content view
 * through setters or the nested Builder, which wraps a single dialog instance. Nothing touches the
 * views until onCreate inflates the layout, finds the views and calls initData, which applies the
 * stored values once. Button clicks go through onClick, which calls the matching stored listener
 * and then a default listener that dismisses the dialog when autoClose is set. The tip methods
 * write to the views directly, so they only work after onCreate.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;

public class CommonPermissionDialog extends Dialog implements View.OnClickListener{
    public TextView titleTv;
    public TextView messageTv;
    public Button positiveBtn;
    public Button neutralBtn;
    public Button negativeBtn;
    /**
     * Hidden by initData when the neutral button is gone; otherwise left as the layout defines it.
     */
    public View bottomDivider1;  //bottomDivider2  在positiveBtn和negativeBtn之间
    /**
     * Hidden by initData when either the negative or the positive button is gone.
     */
    public View bottomDivider2; //bottomDivider1  在中间按钮与positiveBtn/negativeBtn之间

    private View rootView;
    private CharSequence mTitleText;
    private CharSequence mMessageText;
    private CharSequence mNegativeBtnText;
    private CharSequence mNeutralBtnText;
    private CharSequence mPositiveBtnText;

    private View mContentView;
    public FrameLayout contentRootView;
    private ImageView lineBottom;

    /**
     * Colour resource id for the negative button text; -1 means keep the layout's colour. The same
     * -1 rule holds for the other two colour fields.
     */
    private int negativeBtnColor = -1;
    private DialogInterface.OnClickListener mPositiveListener;
    private DialogInterface.OnClickListener mNegativeListener;
    private int neutralBtnColor = -1;
    private DialogInterface.OnClickListener mNeutralListener;
    private int positiveBtnColor = -1;
    private int messageTvGravity = Gravity.CENTER;

    /**
     * Runs after a button's own listener. It reads autoClose at click time, so setAutoClose takes
     * effect even after the dialog is shown.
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

    public CommonPermissionDialog(Context context) {
        this(context, 0);
    }

    /**
     * The theme argument is not used; every instance takes common_dialog_style.
     */
    public CommonPermissionDialog(Context context, int theme) {
        super(context, R.style.common_dialog_style);
    }

    /**
     * Copies the stored fields onto the views. It runs only from onCreate, after initView, so
     * values set after the dialog is first created are not shown. A null or empty text hides its
     * view rather than showing it blank.
     */
    private void initData() {
        if (TextUtils.isEmpty(mTitleText)) {
            // With no title, the content frame's top margin is set to sh_sdk_margin_large instead.
            titleTv.setVisibility(View.GONE);
            ((ViewGroup.MarginLayoutParams) contentRootView.getLayoutParams()).topMargin =
                    getContext().getResources().getDimensionPixelSize(R.dimen.sh_sdk_margin_large);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(mTitleText);
        }

        messageTv.setGravity(messageTvGravity);

        if (TextUtils.isEmpty(mMessageText)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            messageTv.setText(mMessageText);
            messageTv.setVisibility(View.VISIBLE);
        }

        if (TextUtils.isEmpty(mPositiveBtnText)) {
            positiveBtn.setVisibility(View.GONE);
        } else {
            positiveBtn.setVisibility(View.VISIBLE);
            positiveBtn.setText(mPositiveBtnText);
        }

        if (TextUtils.isEmpty(mNegativeBtnText)) {
            negativeBtn.setVisibility(View.GONE);
        } else {
            negativeBtn.setVisibility(View.VISIBLE);
            negativeBtn.setText(mNegativeBtnText);
        }

        if (TextUtils.isEmpty(mNeutralBtnText)) {
            neutralBtn.setVisibility(View.GONE);
        } else {
            neutralBtn.setVisibility(View.VISIBLE);
            neutralBtn.setText(mNeutralBtnText);
        }

        // Dividers are only ever hidden here, never shown. With positive and negative buttons but
        // no neutral one, divider1 goes and divider2 stays.
        if (neutralBtn.getVisibility() == View.GONE) {
            bottomDivider1.setVisibility(View.GONE);
        }

        if (negativeBtn.getVisibility() == View.GONE || positiveBtn.getVisibility() == View.GONE) {
            bottomDivider2.setVisibility(View.GONE);
        }

        // The stored value is a colour resource id, resolved through ContextCompat. The negative
        // and positive buttons are also made bold when a colour is given.
        if (neutralBtnColor != -1) {
            neutralBtn.setTextColor(ContextCompat.getColor(getContext(), neutralBtnColor));
        }
        if (negativeBtnColor != -1) {
            negativeBtn.setTextColor(ContextCompat.getColor(getContext(), negativeBtnColor));
            negativeBtn.setTypeface(null, Typeface.BOLD);
        }
        if (positiveBtnColor != -1) {
            positiveBtn.setTextColor(ContextCompat.getColor(getContext(), positiveBtnColor));
            positiveBtn.setTypeface(null, Typeface.BOLD);
        }

        // A custom view replaces whatever the content frame held, and the bottom line is shown.
        if (mContentView != null) {
            contentRootView.removeAllViews();
            contentRootView.addView(mContentView);
            lineBottom.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Must run after rootView is inflated, since every lookup goes through rootView. It also
     * routes all three button clicks to this dialog's onClick.
     */
    private void initView(View view) {
        titleTv = rootView.findViewById(R.id.common_dialog_title_tv);
        messageTv = rootView.findViewById(R.id.common_dialog_message_tv);
        contentRootView = rootView.findViewById(R.id.common_dialog_content_flayout);
        positiveBtn = rootView.findViewById(R.id.common_dialog_btn_ok);
        negativeBtn = rootView.findViewById(R.id.common_dialog_btn_cancel);
        neutralBtn = rootView.findViewById(R.id.common_dialog_btn_middle);

        lineBottom  = rootView.findViewById(R.id.lineBottom);
        bottomDivider1  = rootView.findViewById(R.id.common_dialog_btn_divider1);
        bottomDivider2  = rootView.findViewById(R.id.common_dialog_btn_divider2);
        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        neutralBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // A button only reacts when its listener is set. With a null listener, neither the
        // callback nor the default dismiss runs, so the dialog stays open. The caller's listener
        // runs before the default one.
        if (id == R.id.common_dialog_btn_ok) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        } else if (id == R.id.common_dialog_btn_cancel) {
            if (mNegativeListener != null) {
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            }
        } else if (id == R.id.common_dialog_btn_middle) {
            if (mNeutralListener != null) {
                mNeutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
                mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The root is 262dp wide, converted to pixels (for example 524px at a density of 2), and
        // wraps its content in height.
        rootView = getLayoutInflater().inflate(R.layout.sh_sdk_common_dialog_layout, null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262.0F),
                ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(rootView, params);
        DisplayMetrics size = SystemUtil.getScreenSize();
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // Pads the window content by 5% of the screen height above and below. On a 2000px-tall
        // screen that is 100px on each side.
        contentView.setPadding(0, (int) (size.heightPixels * 0.05F), 0, (int) (size.heightPixels * 0.05F));

        initView(rootView);
        initData();
    }

    /**
     * Checked by the default listener at each click. When false, clicks still run the caller's
     * listener but leave the dialog open.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * whichBtn takes a DialogInterface button constant; any other value is ignored. textColor is a
     * colour resource id, not a colour value, because initData resolves it.
     */
    public void setButtonColor(int whichBtn, int textColor) {
        switch (whichBtn) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveBtnColor = textColor;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeBtnColor = textColor;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralBtnColor = textColor;
                break;
            default:
                break;
        }
    }

    /**
     * Stored for initData, which puts it in the content frame when the dialog is created.
     */
    public void setCommonView(View commonView) {
        mContentView = commonView;
    }

    public void setMessage(CharSequence messageBtnText) {
        mMessageText = messageBtnText;
    }

    public void setMessageGravity(int gravity) {
        messageTvGravity = gravity;
    }

    public void setNegativeBtnText(CharSequence negativeBtnText) {
        mNegativeBtnText = negativeBtnText;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        mNegativeListener = negativeListener;
    }

    public void setNeutralBtnText(CharSequence neutralBtnText) {
        mNeutralBtnText = neutralBtnText;
    }

    public void setNeutralListener(DialogInterface.OnClickListener neutralListener) {
        mNeutralListener = neutralListener;
    }

    public void setPositiveBtnText(CharSequence positiveBtnText) {
        mPositiveBtnText = positiveBtnText;
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        mPositiveListener = positiveListener;
    }

    /**
     * Only stores the text for the layout's own title view; super is not called, so the window
     * title is not set.
     */
    @Override
    public void setTitle(CharSequence titleText) {
        mTitleText = titleText;
    }

    /**
     * 设置提示
     */
    public void showTipView(String text, View.OnClickListener listener) {
        // Does nothing before onCreate has inflated rootView, or when text is null or empty.
        if (!TextUtils.isEmpty(text) && rootView != null) {
            TextView textView = rootView.findViewById(R.id.tv_tip);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            textView.setOnClickListener(listener);
        }

    }

    /**
     * 设置提示
     */
    public void showTipView(SpannableString text, View.OnClickListener listener) {
        // Same as the String version, but the text keeps any spans it carries.
        if (!TextUtils.isEmpty(text) && rootView != null) {
            TextView textView = rootView.findViewById(R.id.tv_tip);
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);
            textView.setOnClickListener(listener);
        }

    }

    /**
     * Holds one dialog created up front. Every setter writes straight onto it, and create returns
     * that same instance each time it is called.
     */
    public static class Builder {


        private Context mContext;
        private CommonPermissionDialog mCurrentDialog;

        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new CommonPermissionDialog(mContext);
        }

        public CommonPermissionDialog create() {
            return mCurrentDialog;
        }


        public Builder setCancelable(boolean cancelable) {
            mCurrentDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setMessage(int messageResId) {
            // A resource id of 0 is skipped, leaving any message already set.
            if (messageResId != 0) {
                mCurrentDialog.setMessage(mContext.getText(messageResId));
            }
            return this;
        }

        public Builder setMessageGravity(int messageGravity) {
            mCurrentDialog.setMessageGravity(messageGravity);
            return this;
        }

        public Builder setNegativeButton(int negativeBtnTextResId, DialogInterface.OnClickListener negativeListener) {
            // Unlike setMessage, no id check is made here. An id that does not exist makes getText
            // throw.
            mCurrentDialog.setNegativeBtnText(mContext.getText(negativeBtnTextResId));
            mCurrentDialog.setNegativeListener(negativeListener);
            return this;
        }

        public Builder setNeutralButton(int neutralBtnTextResId, DialogInterface.OnClickListener neutralListener) {
            mCurrentDialog.setNeutralBtnText(mContext.getText(neutralBtnTextResId));
            mCurrentDialog.setNeutralListener(neutralListener);
            return this;
        }

        public Builder setPositiveButton(int positiveBtnTextResId, DialogInterface.OnClickListener positiveListener) {
            mCurrentDialog.setPositiveBtnText(mContext.getText(positiveBtnTextResId));
            mCurrentDialog.setPositiveListener(positiveListener);
            return this;
        }

        public Builder setTitle(int titleTextResId) {
            // Ids of 1 or below are skipped, leaving any title already set.
            if (titleTextResId > 1) {
                mCurrentDialog.setTitle(mContext.getText(titleTextResId));
            }
            return this;
        }

        public Builder setView(View commonView) {
            mCurrentDialog.setCommonView(commonView);
            return this;
        }

        /**
         * A null or empty message hides the message view when the dialog is created.
         */
        public Builder setMessage(CharSequence messageBtnText) {
            mCurrentDialog.setMessage(messageBtnText);
            return this;
        }

        public Builder setTitle(CharSequence titleText) {
            mCurrentDialog.setTitle(titleText);
            return this;
        }

        public Builder setNegativeButton(CharSequence negativeBtnText, DialogInterface.OnClickListener negativeListener) {
            mCurrentDialog.setNegativeBtnText(negativeBtnText);
            mCurrentDialog.setNegativeListener(negativeListener);
            return this;
        }

        public Builder setNeutralButton(CharSequence neutralBtnText, DialogInterface.OnClickListener neutralListener) {
            mCurrentDialog.setNeutralBtnText(neutralBtnText);
            mCurrentDialog.setNeutralListener(neutralListener);
            return this;
        }


        public Builder setPositiveButton(CharSequence positiveBtnText, DialogInterface.OnClickListener positiveListener) {
            mCurrentDialog.setPositiveBtnText(positiveBtnText);
            mCurrentDialog.setPositiveListener(positiveListener);
            return this;
        }
    }
}
