/*
 * A one-button alert dialog that uses its own layout in place of the standard AlertDialog views.
 * Callers set the message, its gravity, the button text and the listener, either directly or
 * through the nested Builder; these setters only store fields. onCreate later inflates the layout,
 * sizes it, pads it and copies the stored values into the views, so those setters must run before
 * the dialog is first shown. setPositiveBtnBg and setPositiveBtnTextBg write straight to
 * mPositiveBtn, which is only assigned in onCreate. A button tap runs the caller's listener and
 * then dismisses the dialog when autoClose is set.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;

/**
 * 统一样式的提示Dialog
 */
public class WeixinAgreementAlertDialog extends AlertDialog implements View.OnClickListener {

    private Context context;

    private CharSequence mPositiveBtnText;

    /**
     * 内容
     */
    private CharSequence mMessageText;

    private View mRootView;

    public TextView mMessageTv;
    public Button mPositiveBtn;

    private DialogInterface.OnClickListener mPositiveListener;

    private int messageTvGravity = Gravity.CENTER; // 内容居中模式

    /**
     * Runs after the caller's positive listener, so the caller's code runs before any dismiss; it
     * closes the dialog only while autoClose is true.
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (autoClose){//默认点击关闭
                dialog.dismiss();
            }
        }
    };

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }

    /**
     * Starts out true, so a button tap closes the dialog unless setAutoClose(false) is called.
     */
    private boolean autoClose = true;

    public WeixinAgreementAlertDialog(Context context) {
        this(context, 0);
        this.context = context;
    }

    /**
     * The theme argument is not used; the dialog always gets R.style.common_dialog_style.
     */
    public WeixinAgreementAlertDialog(Context context, int theme) {
        super(context, R.style.common_dialog_style);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated with no parent, so its size comes from the LayoutParams passed to
        // setContentView below.
        mRootView = getLayoutInflater().inflate(R.layout.orion_sdk_hint_alert_weixin_agreement_dialog, null);
        // A fixed 300 x 360 dp box, turned into pixels for the current screen density.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 300), DensityUtil.dip2px(getContext(), 360));
        setContentView(mRootView, layoutParams);
        DisplayMetrics displayMetrics = SystemUtil.getScreenSize();
        // Pads the window's content top and bottom by 5% of the screen height each; for example, a
        // 1920 px tall screen gives 96 px on each side.
        getWindow().getDecorView().findViewById(android.R.id.content).setPadding(0, ((int) (displayMetrics.heightPixels * 0.05f)), 0,((int) (displayMetrics.heightPixels * 0.05f)));
        // initView must run first, because initData writes into the views it looks up.
        initView(mRootView);
        initData();
    }

    private void initView(View view) {
        mMessageTv = (TextView) mRootView.findViewById(R.id.weixin_agreement_content);
        mPositiveBtn = (Button) mRootView.findViewById(R.id.common_dialog_btn_ok);
        // The button's background and text colour come from theme attributes of the given context.
        mPositiveBtn.setBackgroundResource(AttrUtils.getAttrId(context, R.attr.orion_sdk_my_voice_print_agreement_ok_drawable));
        mPositiveBtn.setTextColor(AttrUtils.getColorStateListAttr(context,R.attr.orion_sdk_my_voice_print_agreement_ok_color));
        mPositiveBtn.setOnClickListener(this);
    }

    private void initData() {
        mMessageTv.setGravity(messageTvGravity);
        // A null or empty message hides the TextView, so the layout collapses around the button.
        if (TextUtils.isEmpty(mMessageText)) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setVisibility(View.VISIBLE);
            mMessageTv.setText(mMessageText);
            mMessageTv.setVisibility(View.VISIBLE);
        }
        // With no button text the button is hidden, and then nothing in the layout calls onClick.
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        }
    }


    @Override
    public void setMessage(CharSequence message) {
        // Overrides AlertDialog's version, so the text goes only into mMessageText and is shown by
        // initData when the dialog is created.
        mMessageText = message;
    }

    public void setMessageGravity(int gravity) {
        this.messageTvGravity = gravity;
    }

    public void setPositiveBtnText(CharSequence positiveBtnText) {
        this.mPositiveBtnText = positiveBtnText;
    }

    public void setPositiveBtnBg(Drawable drawable) {
        CompatUtils.setBackground(mPositiveBtn, drawable);
    }

    /**
     * Despite the name, this sets the text colour, not a background.
     */
    public void setPositiveBtnTextBg(int textColor) {
        mPositiveBtn.setTextColor(textColor);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.common_dialog_btn_ok) {
            // With no positive listener, a tap does nothing at all, including no auto-close.
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, BUTTON_POSITIVE);
                //根据autoClose决定是否关闭弹窗
                mDefaultClickListener.onClick(this, BUTTON_POSITIVE);
            }
        }
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    /**
     * Creates the dialog as soon as the Builder is made, and each setter forwards to it right
     * away; create() returns that same instance every time.
     */
    public static class Builder {
        private Context mContext;

        private WeixinAgreementAlertDialog mCurrentDialog;

        public Builder(Context context) {
            this.mContext = context;
            mCurrentDialog = new WeixinAgreementAlertDialog(mContext);
        }

        public WeixinAgreementAlertDialog create() {
            return mCurrentDialog;
        }

        public Builder setCancelable(boolean cancelable) {
            mCurrentDialog.setCancelable(cancelable);
            return this;
        }

        public Builder setMessage(int stringId) {
            // An id of 0 is skipped, so the message stays as before.
            if (stringId != 0) {
                mCurrentDialog.setMessage(mContext.getText(stringId));
            }
            return this;
        }

        public Builder setMessageGravity(int gravity){
            mCurrentDialog.setMessageGravity(gravity);
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        public Builder setTitle(int textId) {
            // Only ids greater than 1 are applied; any other value leaves the title unchanged.
            if (textId > 1) {
                mCurrentDialog.setTitle(mContext.getText(textId));
            }
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }
    }

}
