/*
 * Shows a dialog in the OnStartDialog style holding one image, loaded from a URL through Glide,
 * and a close button. A tap on the image is passed to a caller-supplied
 * DialogInterface.OnClickListener as BUTTON_POSITIVE, and taps less than a second apart are
 * dropped. Builder creates the dialog at once and stores the URL and listener on it before
 * create() hands it back. Both must be set before the first show(), because onCreate inflates the
 * layout and reads the URL then.
 */
package com.aldazo.evtaria.speakerclient.pop;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.StyleRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.aldazo.evtaria.speakerclient.R;

public class StartDialog extends Dialog {
    private View rootView;
    private ImageView ivImage;

    private String mImageUrl;
    private Context mContext;
    private DialogInterface.OnClickListener mOnImageClickListener;

    private long lastClickTime; // 上次点击的时间
    private static final int CLICK_DELAY = 1000; // 两次点击时间间隔不能少于1000ms

    public StartDialog(@NonNull Context context) {
        this(context, 0);
    }

    public StartDialog(@NonNull Context context, @StyleRes int themeResId) {
        super(context, R.style.OnStartDialog);
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflated with no parent and then set as the whole content view, so the layout's root
        // sets the dialog's look.
        rootView = getLayoutInflater().inflate(R.layout.layout_start_dialog, null);
        setContentView(rootView);
        // initView has to run first: it assigns ivImage, which initData loads the picture into.
        initView();
        initData();
    }

    private void initView() {
        ImageView ivClose = rootView.findViewById(R.id.close);
        ivImage = rootView.findViewById(R.id.image);

        ivClose.setOnClickListener(v -> dismiss());
        ivImage.setOnClickListener(v -> {
            // Taps are ignored when they come too fast or when no listener was set.
            if (!isFastDoubleClick() && mOnImageClickListener != null) {
                mOnImageClickListener.onClick(this, DialogInterface.BUTTON_POSITIVE);
            }
        });
    }

    private void initData() {
        // A null or empty URL skips loading and leaves whatever image the layout defines.
        if (!TextUtils.isEmpty(mImageUrl)) {
            try {
                // Any exception from the Glide call is printed and swallowed, so the dialog still
                // shows without the picture.
                Glide.with(mContext).load(mImageUrl)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(R.drawable.start_pop_default)
                        .into(ivImage);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void setImageUrl(String url) {
        mImageUrl = url;
    }

    private void setOnImageClickListener(DialogInterface.OnClickListener listener) {
        mOnImageClickListener = listener;
    }

    /**
     * With lastClickTime 5000, a tap at 5600 gives timeD 600 and returns true. A tap at 6100 gives
     * 1100, returns false and stores 6100. The first tap compares against 0 and passes, and a zero
     * or negative gap also passes.
     */
    private boolean isFastDoubleClick() {
        // 两次点击间隔不能少于1000ms
        long time = System.currentTimeMillis();
        long timeD = time - lastClickTime;
        if (0 < timeD && timeD < CLICK_DELAY) {
            return true;
        }
        // Updated only on accepted taps, so the one-second window counts from the last tap that
        // got through.
        lastClickTime = time;
        return false;
    }

    public static class Builder {
        private Context mContext;
        private StartDialog mCurrentDialog;

        /**
         * The dialog is made here, and each setter changes this same instance, so every create()
         * call returns that one object.
         */
        public Builder(Context context) {
            mContext = context;
            mCurrentDialog = new StartDialog(mContext);
        }

        public StartDialog create() {
            return mCurrentDialog;
        }

        public Builder setImageUrl(String imageUrl) {
            mCurrentDialog.setImageUrl(imageUrl);
            return this;
        }

        public Builder setOnClickListener(DialogInterface.OnClickListener listener) {
            mCurrentDialog.setOnImageClickListener(listener);
            return this;
        }
    }
}
