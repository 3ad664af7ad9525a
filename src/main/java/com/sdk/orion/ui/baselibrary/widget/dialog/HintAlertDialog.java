/*
 * Shows a hint dialog with a single button. The Builder and the setters store message text, button
 * text, gravity and an optional content view in fields. onCreate then inflates a fixed layout,
 * binds its views in initView and copies the stored values into them in initData. Values stored
 * after the first show are not applied, while setLogoImageView, setPositiveBtnBg and
 * setPositiveBtnTextBg write to views that exist only after onCreate. A positive click runs the
 * caller's listener and then the default listener, which dismisses only while autoClose is true.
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
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;

public class HintAlertDialog extends AlertDialog implements View.OnClickListener {
    
    private Context context;
    public TextView mMessageTv;
    private ImageView mLogoIv;
    public FrameLayout mContentFlayout;
    public Button mPositiveBtn;
    private View mContentView;
    private View mRootView;
    private CharSequence mMessageText;
    private CharSequence mPositiveBtnText;
    private DialogInterface.OnClickListener mPositiveListener;
    private int messageTvGravity = Gravity.CENTER;
    
    public HintAlertDialog(Context context) {
        this(context, 0);
        this.context = context;
    }
    
    /**
     * The theme argument is not used, so every instance is styled with common_dialog_style.
     */
    public HintAlertDialog(Context context, int theme) {
        super(context, R.style.common_dialog_style);
        this.context = context;
    }
    
    /**
     * Adding 0.5 before the int cast rounds to nearest; for example, 262 dp at density 2.75 gives
     * 720.5 + 0.5 = 721.0, so 721 px.
     */
    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
    
    /**
     * Fills a fresh DisplayMetrics from the default display, so heightPixels is the full display
     * height, not the dialog window's.
     */
    public static DisplayMetrics getScreenSize(Context context) {
        DisplayMetrics dm = new DisplayMetrics();
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        wm.getDefaultDisplay().getMetrics(dm);
        return dm;
    }
    
    /**
     * Runs once from onCreate after initView. Null or empty text sets the message or button to
     * GONE, so it takes no layout space instead of leaving a blank gap.
     */
    private void initData() {
        mMessageTv.setGravity(messageTvGravity);
        if (TextUtils.isEmpty(mMessageText)) {
            mMessageTv.setVisibility(View.GONE);
        } else {
            mMessageTv.setVisibility(View.VISIBLE);
            mMessageTv.setText(mMessageText);
            mMessageTv.setVisibility(View.VISIBLE);
        }
        
        if (TextUtils.isEmpty(mPositiveBtnText)) {
            mPositiveBtn.setVisibility(View.GONE);
        } else {
            mPositiveBtn.setVisibility(View.VISIBLE);
            mPositiveBtn.setText(mPositiveBtnText);
        }
        
        // removeAllViews keeps the container to a single child, the caller's view; with no view
        // set, the layout's own children stay.
        if (mContentView != null) {
            mContentFlayout.removeAllViews();
            mContentFlayout.addView(mContentView);
        }
    }
    
    /**
     * The view parameter is not read; lookups go through mRootView, so onCreate must assign it
     * before this call. The button's background and text colours are looked up from theme
     * attribute ids against the constructor's context.
     */
    private void initView(View view) {
        mMessageTv = (TextView) mRootView.findViewById(R.id.common_dialog_message_tv);
        mContentFlayout = (FrameLayout) mRootView.findViewById(R.id.common_dialog_content_flayout);
        mPositiveBtn = (Button) mRootView.findViewById(R.id.common_dialog_btn_ok);
        mPositiveBtn.setBackgroundResource(AttrUtils.getAttrId(context, R.attr.orion_sdk_custom_border_selector_drawable));
        mPositiveBtn.setTextColor(AttrUtils.getColorStateListAttr(context, R.attr.orion_sdk_custom_text_selector_drawable));
        mPositiveBtn.setOnClickListener(this);
        mLogoIv = (ImageView) mRootView.findViewById(R.id.iv_logo);
        // The close icon dismisses regardless of autoClose and never calls the positive listener.
        ImageView closeDialog= mRootView.findViewById(R.id.close_dialog);
        closeDialog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }
    
    @Override
    public void onClick(View v) {
        // The positive listener, if set, runs before the auto-close handler. With no listener set,
        // only the auto-close handler runs.
        if (v.getId() == R.id.common_dialog_btn_ok) {
            if (mPositiveListener != null) {
                mPositiveListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
            mDefaultClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
        }
    }
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = getLayoutInflater().inflate(R.layout.orion_sdk_hint_alert_pay_dialog_layout, null);
        // The layout was inflated without a parent, so these params fix the width at 262 dp and
        // let the height wrap its content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dip2px(getContext(),262), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mRootView, params);
        // Pad the content top and bottom by 5% of the screen height
        DisplayMetrics dm = getScreenSize(context);
        View contentView = getWindow().getDecorView().findViewById(android.R.id.content);
        // On a 1920 px tall display, (int)(1920 × 0.05F) gives 96 px above and below.
        contentView.setPadding(0, (int) (dm.heightPixels * 0.05F), 0, (int) (dm.heightPixels * 0.05F));
        // initData writes to the views bound here, so the order of these two calls must stay.
        initView(mRootView);
        initData();
    }
    
    /**
     * Passing false keeps the dialog open after a positive click, leaving dismissal to the
     * listener or the close icon.
     */
    public void setAutoClose(boolean autoClose) {
        this.autoClose = autoClose;
    }
    
    public void setCommonView(View contentView) {
        mContentView = contentView;
    }
    
    /**
     * mLogoIv is null until onCreate has run initView, so calling this before the dialog is shown
     * fails.
     */
    public void setLogoImageView(Drawable resId) {
        mLogoIv.setImageDrawable(resId);
    }
    
    @Override
    public void setMessage(CharSequence message) {
        mMessageText = message;
    }
    
    public void setMessageGravity(int gravity) {
        messageTvGravity = gravity;
    }
    
    /**
     * Like the logo setter, this needs mPositiveBtn, which is bound only in onCreate.
     */
    public void setPositiveBtnBg(Drawable id) {
        CompatUtils.setBackground(mPositiveBtn,id);
    }
    
    public void setPositiveBtnText(CharSequence positiveBtnText) {
        mPositiveBtnText = positiveBtnText;
    }
    
    /**
     * The int goes straight to setTextColor, which treats it as a colour value.
     */
    public void setPositiveBtnTextBg(int id) {
        mPositiveBtn.setTextColor(id);
    }
    
    public void setPositiveListener(DialogInterface.OnClickListener positiveListener) {
        mPositiveListener = positiveListener;
    }
    
    /**
     * Reads autoClose when the click happens, so setAutoClose takes effect even after the dialog
     * is shown.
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
    
    /**
     * The dialog is built eagerly in the constructor and each setter writes straight into it.
     * create returns that same instance on every call.
     */
    public static class Builder {
        private Context mContext;
        private HintAlertDialog mCurrentDialog;
        
        public Builder(Context context) {
            this.mContext = context;
            mCurrentDialog = new HintAlertDialog(mContext);
        }
        
        public HintAlertDialog create() {
            return mCurrentDialog;
        }
        
        public HintAlertDialog.Builder setCancelable(boolean cancelable) {
            mCurrentDialog.setCancelable(cancelable);
            return this;
        }
        
        public HintAlertDialog.Builder setMessage(int messageId) {
            // An id of 0 is skipped, so any earlier message stays.
            if (messageId != 0) {
                mCurrentDialog.setMessage(mContext.getText(messageId));
            }
            return this;
        }
        
        public HintAlertDialog.Builder setMessageGravity(int gravity) {
            mCurrentDialog.setMessageGravity(gravity);
            return this;
        }
        
        public HintAlertDialog.Builder setPositiveButton(int positiveBtnTextId,
                DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(mContext.getText(positiveBtnTextId));
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }
        
        public HintAlertDialog.Builder setTitle(int titleId) {
            // Only ids greater than 1 are looked up; 0 and 1 leave the title unchanged.
            if (titleId > 1) {
                mCurrentDialog.setTitle(mContext.getText(titleId));
            }
            return this;
        }
        
        public HintAlertDialog.Builder setView(View contentView) {
            mCurrentDialog.setCommonView(contentView);
            return this;
        }
        
        public HintAlertDialog.Builder setMessage(CharSequence message) {
            mCurrentDialog.setMessage(message);
            return this;
        }
        
        public HintAlertDialog.Builder setTitle(CharSequence title) {
            mCurrentDialog.setTitle(title);
            return this;
        }
        
        public HintAlertDialog.Builder setPositiveButton(CharSequence positiveBtnText,
                DialogInterface.OnClickListener listener) {
            mCurrentDialog.setPositiveBtnText(positiveBtnText);
            mCurrentDialog.setPositiveListener(listener);
            return this;
        }

    }
    
}
