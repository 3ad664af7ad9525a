/*
 * Full-size player surface built from a black backdrop image that fills the layout and, unless the
 * show_play_button attribute is false, a play button centred on top of it. Clicks go to the button
 * when it exists and to the whole layout otherwise. The setBackground overloads load an image URL
 * into the backdrop with Glide, centre-cropped.
 */
package com.sdk.orion.ui.baselibrary.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.sdk.orion.ui.baselibrary.R;

/**
 * 满屏可控制播放的播放控件
 */
public class FullVideoPlayer extends RelativeLayout {
    private ImageView mBack;
    private ImageView mButton;
    private boolean mShowButton;

    public FullVideoPlayer(Context context) {
        this(context, null);
    }

    public FullVideoPlayer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public FullVideoPlayer(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.orion_sdk_FullVideoPlayer, defStyle, 0);
        // Defaults to true, so the button is added unless the layout turns it off.
        mShowButton = typedArray.getBoolean(R.styleable.orion_sdk_FullVideoPlayer_show_play_button, true);
        typedArray.recycle();
        initView();
    }

    private void initView() {
        mBack = new ImageView(getContext());
        mBack.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mBack.setBackgroundColor(Color.parseColor("#000000"));
        addView(mBack);
        if (mShowButton) {
            mButton = new ImageView(getContext());
            LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
            // -1 is RelativeLayout.TRUE, which switches the centring rule on.
            layoutParams.addRule(CENTER_IN_PARENT, -1);
            mButton.setLayoutParams(layoutParams);
            mButton.setImageResource(R.drawable.orion_sdk_jc_click_play_selector);

            addView(mButton);
        }
    }

    /**
     * 设置视频播放控件点击事件
     *
     * @param clickListener 控件点击事件
     */
    public void setClickListener(View.OnClickListener clickListener) {
        // Without a button, the listener is set on the layout itself, so a tap anywhere on the
        // backdrop still reaches it.
        if (mShowButton && mButton != null) {
            mButton.setOnClickListener(clickListener);
        } else {
            setOnClickListener(clickListener);
        }
    }

    /**
     * 设置背景图片
     *
     * @param url 图片地址
     */
    public void setBackground(String url) {
        Glide.with(getContext()).load(url).centerCrop().into(mBack);
    }

    /**
     * 设置背景图片
     *
     * @param url 图片地址
     */
    public void setBackground(String url, int placeHolder) {
        // Shows the given placeholder drawable resource while the URL loads.
        Glide.with(getContext()).load(url).centerCrop().placeholder(placeHolder).into(mBack);
    }
}
