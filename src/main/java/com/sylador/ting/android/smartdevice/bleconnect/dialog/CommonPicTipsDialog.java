/*
 * A dialog that shows an optional title, message, picture, replacement content view and up to
 * three buttons. The setters and the Builder only store values in fields. onCreate inflates the
 * layout, then initView looks up the views and initData copies the stored values into them, so
 * setter calls made after the first onCreate do not reach the views on their own. A button click
 * calls the caller's listener for that button first, then the shared default listener, which
 * dismisses the dialog while autoClose is true.
 */
package com.sylador.ting.android.smartdevice.bleconnect.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Html;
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

import androidx.annotation.DrawableRes;

import com.sylador.ting.android.smartdevice.R;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;

/**
 *   通用的提示dialog，适用提示图片等信息
 *   确定、取消、考虑一下等按钮都不是必选项，需要设置文字后才会显示
 *   messageTv中若包含<red></red>标签，则在tag包裹的文字会被显示为红色
 *   也可以自定义一个文字显示的View在中间
 */
public class CommonPicTipsDialog extends Dialog implements View.OnClickListener {
    private CharSequence mTitleText, mMessageText, mPositiveBtnText, mNegativeBtnText, mNeutralBtnText;
    public Button positiveBtn, negativeBtn, neutralBtn;
    private DialogInterface.OnClickListener mPositiveListener, mNegativeListener, mNeutralListener;
    public FrameLayout contentRootView;
    public TextView titleTv, messageTv;
    private ImageView picIv;

    /**
     * For the color and size fields below, -1 means "not set", and the layout's own style is kept.
     * The color fields hold color resource ids that are later resolved through getColor, not ARGB
     * values.
     */
    private Typeface mTitleTextType = Typeface.defaultFromStyle(Typeface.NORMAL);
    private int negativeBtnColor = -1, neutralBtnColor = -1, positiveBtnColor = -1, mTitleTextColor = -1, mMessageTextColor = -1;
    private float mTitleTextSize = -1;
    private View mContentView;
    private int messageTvGravity = Gravity.CENTER;

    private View rootView;

    /**
     * A value of 0 means no picture, and initData then hides picIv.
     */
    @DrawableRes
    private int mTipsIv;

    public CommonPicTipsDialog(Context context) {
        this(context, 0);
    }

    public CommonPicTipsDialog(Context context, int themeResId) {
        // A theme id of 0, which the one-argument constructor passes, falls back to
        // common_dialog_style.
        super(context, themeResId != 0 ? themeResId : R.style.common_dialog_style);
    }


    @Override
    public void setTitle(CharSequence title) {
        this.mTitleText = title;
    }

    public void setMessage(CharSequence message) {
        this.mMessageText = message;
    }

    /**
     * 设置内容
     */
    public void setCommonView(View view) {
        this.mContentView = view;
    }

    /**
     * 设置标题字体
     */
    public void setTitleTextType(Typeface titleType) {
        this.mTitleTextType = titleType;
    }

    /**
     * 设置标题字体颜色
     */
    public void setTitleTextColor(int res) {
        this.mTitleTextColor = res;
    }

    /**
     * 设置消息字体颜色
     */
    public void setMessageTextColor(int res) {
        this.mMessageTextColor = res;
    }

    /**
     * 设置标题字体大小
     */
    public void setTitleTextSize(float size) {
        this.mTitleTextSize = size;
    }

    /**
     * Only the three DialogInterface button constants are handled; any other value is ignored.
     * This writes the same fields as setPositiveBtnTextColor and setNegativeBtnTextColor, so
     * whichever call comes last wins.
     */
    public void setButtonColor(int whichButton, int color) {
        switch (whichButton) {
            case DialogInterface.BUTTON_POSITIVE:
                positiveBtnColor = color;
                break;
            case DialogInterface.BUTTON_NEGATIVE:
                negativeBtnColor = color;
                break;
            case DialogInterface.BUTTON_NEUTRAL:
                neutralBtnColor = color;
                break;
        }
    }

    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        this.mPositiveListener = positiveListener;
    }

    public void setNegativeBtnTextColor(int negativeBtnTextColor) {
        this.negativeBtnColor = negativeBtnTextColor;
    }

    public void setPositiveBtnTextColor(int positiveBtnTextColor) {
        this.positiveBtnColor = positiveBtnTextColor;
    }

    public void setNegativeListener(DialogInterface.OnClickListener negativeListener) {
        this.mNegativeListener = negativeListener;
    }

    public void setNeutralListener(DialogInterface.OnClickListener neutralListener) {
        this.mNeutralListener = neutralListener;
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

    public void setMessageGravity(int gravity) {
        this.messageTvGravity = gravity;
    }

    public void setPicTips(@DrawableRes int picTips) {
        this.mTipsIv = picTips;
    }

    /**
     * Must run before initData, which reads every field assigned here. All three buttons share
     * this dialog as their click listener, and onClick tells them apart by view id.
     */
    private void initView(View rootView) {
        titleTv = rootView.findViewById(R.id.common_dialog_title_tv);
        messageTv = rootView.findViewById(R.id.common_dialog_message_tv);
        contentRootView = rootView.findViewById(R.id.common_dialog_content_flayout);

        positiveBtn = rootView.findViewById(R.id.common_dialog_btn_ok);
        negativeBtn = rootView.findViewById(R.id.common_dialog_btn_cancel);
        neutralBtn = rootView.findViewById(R.id.common_dialog_btn_middle);
        picIv = rootView.findViewById(R.id.iv_tips);

        positiveBtn.setOnClickListener(this);
        negativeBtn.setOnClickListener(this);
        neutralBtn.setOnClickListener(this);
    }

    private void initData() {
        // With no title, the title view is hidden and the content frame gets a top margin of
        // margin_large. The layout params are edited in place, before the first layout pass.
        if (TextUtils.isEmpty(mTitleText)) {
            titleTv.setVisibility(View.GONE);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) contentRootView.getLayoutParams();
            params.topMargin = getContext().getResources().getDimensionPixelSize(R.dimen.margin_large);
        } else {
            titleTv.setVisibility(View.VISIBLE);
            titleTv.setText(mTitleText);
            titleTv.setTypeface(mTitleTextType);
            if (mTitleTextColor != -1)
                titleTv.setTextColor(getContext().getResources().getColor(mTitleTextColor));
            if (mTitleTextSize != -1) {
                titleTv.setTextSize(mTitleTextSize);
            }
        }
        // Gravity is applied even when the message ends up hidden.
        messageTv.setGravity(messageTvGravity);
        if (TextUtils.isEmpty(mMessageText)) {
            messageTv.setVisibility(View.GONE);
        } else {
            messageTv.setVisibility(View.VISIBLE);
            // When a message color is set, the text is shown as plain toString() output and no
            // <red> tags are converted. Without a color, the text goes through replaceRedLabel and
            // Html.fromHtml, so any other HTML in it is parsed too. Both paths drop spans from a
            // styled CharSequence.
            if (mMessageTextColor != -1) {
                messageTv.setTextColor(getContext().getResources().getColor(mMessageTextColor));
                messageTv.setText(mMessageText.toString());
            } else {
                String msg = replaceRedLabel(mMessageText.toString());
                messageTv.setText(Html.fromHtml(msg));
            }
        }

        if (mTipsIv == 0) {
            picIv.setVisibility(View.GONE);
        } else {
            picIv.setVisibility(View.VISIBLE);
            picIv.setImageResource(mTipsIv);
        }

        // Each button is shown only when it has non-empty text, so a listener set without text
        // never fires.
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
        // Colors apply whatever the visibility. A custom negative or positive color also makes
        // that button bold; a custom neutral color does not.
        if (neutralBtnColor != -1)
            neutralBtn.setTextColor(getContext().getResources().getColor(neutralBtnColor));
        if (negativeBtnColor != -1) {
            negativeBtn.setTextColor(getContext().getResources().getColor(negativeBtnColor));
            negativeBtn.setTypeface(null, Typeface.BOLD);
        }

        if (positiveBtnColor != -1) {
            positiveBtn.setTextColor(getContext().getResources().getColor(positiveBtnColor));
            positiveBtn.setTypeface(null, Typeface.BOLD);
        }

        // removeAllViews clears whatever the layout placed in the content frame before the custom
        // view is added. Android's addView throws if the view already has a parent.
        if (mContentView != null) {
            this.contentRootView.removeAllViews();
            this.contentRootView.addView(mContentView);
        }
    }

    /**
     * A plain string substitution, for example "Tap <red>Reset</red>" becomes "Tap \"<font
     * color='#ff0000'>Reset</font>\"", which Html.fromHtml then renders in red. Unmatched tags are
     * replaced one by one, without any pairing.
     */
    private String replaceRedLabel(String msg) {
        msg = msg.replace("<red>", "\"<font color='#ff0000'>");
        msg = msg.replace("</red>", "</font>\"");
        return msg;
    }


    @Override
    public void onClick(View v) {
        // The caller's listener runs before the default listener, so it sees the dialog while it
        // is still showing, even when autoClose will dismiss it.
        int viewId = v.getId();
        if (viewId == R.id.common_dialog_btn_ok) {
            if (mPositiveListener != null)
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            // mDefaultClickListener is declared further down, but field initializers run during
            // construction, so it is already set by the time any click arrives.
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        } else if (viewId == R.id.common_dialog_btn_cancel) {
            if (mNegativeListener != null)
                mNegativeListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEGATIVE);
        } else if (viewId == R.id.common_dialog_btn_middle) {
            if (mNeutralListener != null)
                mNeutralListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_NEUTRAL);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The view is inflated with a null parent. The 262dp width passed to setContentView
        // decides its size, and the height wraps the content.
        rootView = getLayoutInflater().inflate(R.layout.smart_device_common_pic_dialog_layout, null);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(DensityUtil.dip2px(getContext(), 262), ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setContentView(rootView, lp);

        // Pads the window's content area by 5% of the screen height at top and bottom; on a
        // 2000px-tall screen that is 100px each. The casts truncate fractions.
        DisplayMetrics displayMetrics = SystemUtil.getScreenSize();
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        contentView.setPadding(0, (int) (0.05f * displayMetrics.heightPixels), 0,
                (int) (0.05f * displayMetrics.heightPixels));
        // The order matters: initData would hit null view fields if initView had not run first.
        initView(rootView);
        initData();
    }

    /**
     * 动态设置下面的tip
     */
    public void showTipView(String tipStr, View.OnClickListener listener) {
        // Does nothing when the text is null or empty, or before onCreate has inflated rootView,
        // for example when called before show().
        if (!TextUtils.isEmpty(tipStr) && rootView != null) {
            TextView tipTv = rootView.findViewById(R.id.tv_tip);
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText(tipStr);
            tipTv.setOnClickListener(listener);
        }
    }


    /**
     * 动态设置下面的tip
     */
    public void showTipView(SpannableString tipStr, View.OnClickListener listener) {
        // Same as the String overload, but passing the SpannableString straight to setText keeps
        // its spans.
        if (!TextUtils.isEmpty(tipStr) && rootView != null) {
            TextView tipTv = rootView.findViewById(R.id.tv_tip);
            tipTv.setVisibility(View.VISIBLE);
            tipTv.setText(tipStr);
            tipTv.setOnClickListener(listener);
        }
    }

    /**
     * Creates the dialog at once with the default theme, and every setter writes through to it.
     * create() returns that same instance each time, so setter calls made after create() still
     * change the returned dialog.
     */
    public static class Builder {
        private CommonPicTipsDialog mCurrentDialog;
        private Context mContext;

        public Builder(Context context) {
            this.mContext = context;
            mCurrentDialog = new CommonPicTipsDialog(mContext);
        }

        public Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }

        public Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }

        public Builder setView(View contentView) {
            mCurrentDialog.setCommonView(contentView);
            return this;
        }

        public Builder setTitleTextType(Typeface typeface) {
            mCurrentDialog.setTitleTextType(typeface);
            return this;
        }

        public Builder setTitleTextColor(int colorRes) {
            mCurrentDialog.setTitleTextColor(colorRes);
            return this;
        }

        public Builder setMessageTextColor(int colorRes) {
            mCurrentDialog.setMessageTextColor(colorRes);
            return this;
        }

        public Builder setTitleTextSize(float size) {
            mCurrentDialog.setTitleTextSize(size);
            return this;
        }

        /**
         * Only ids greater than 1 are looked up; any other value leaves the title unchanged.
         * setMessage(int) below instead skips only 0.
         */
        public Builder setTitle(int titleId) {
            if (titleId > 1) {
                mCurrentDialog.setTitle(mContext.getText(titleId));
            }
            return this;
        }

        public Builder setMessage(int messageId) {
            if (messageId != 0) {
                mCurrentDialog.setMessage(mContext.getText(messageId));
            }
            return this;
        }

        public Builder setButtonColor(int whichButton, int color) {
            mCurrentDialog.setButtonColor(whichButton, color);
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(text);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        /**
         * Unlike setMessage(int), this and the other int-text button setters look up the id
         * without any check.
         */
        public Builder setPositiveButton(int textId, final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(mContext.getText(textId));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

        /**
         * 设置"确定"按钮的颜色
         */
        public Builder setPositiveBtnTextColor(int colorRes) {
            mCurrentDialog.setPositiveBtnTextColor(colorRes);
            return this;
        }


        /**
         * 设置"取消"按钮的颜色
         */
        public Builder setNegativeBtnTextColor(int colorRes) {
            mCurrentDialog.setNegativeBtnTextColor(colorRes);
            return this;
        }

        public Builder setNegativeButton(int textId, final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(mContext.getText(textId));
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNegativeButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNegativeBtnText(text);
            mCurrentDialog.setNegativeListener(listener);
            return this;
        }

        public Builder setNeutralButton(int textId, final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(mContext.getText(textId));
            mCurrentDialog.setNeutralListener(listener);
            return this;
        }

        public Builder setNeutralButton(CharSequence text, final DialogInterface.OnClickListener listener) {
            mCurrentDialog.setNeutralBtnText(text);
            mCurrentDialog.setNeutralListener(listener);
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

        public Builder setPicTips(@DrawableRes int picRsrcId) {
            mCurrentDialog.setPicTips(picRsrcId);
            return this;
        }

        public CommonPicTipsDialog create() {
            return mCurrentDialog;
        }
    }

    /**
     * 默认的点击确认、取消和中间按钮的监听器
     */
    private DialogInterface.OnClickListener mDefaultClickListener = new DialogInterface.OnClickListener() {
        @Override
        public void onClick(DialogInterface dialog, int which) {
            if (autoClose) {
                dialog.dismiss();
            }
        }
    };

    //是否在点击某个按钮后自动关闭弹窗
    private boolean autoClose = true;

    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }


}
