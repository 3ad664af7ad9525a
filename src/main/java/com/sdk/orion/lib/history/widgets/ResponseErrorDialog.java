/*
 * Shows a popup bar of tappable labels anchored at a screen point, with a small triangle pointing
 * toward that point. show() runs onCreate, which builds a transparent RelativeLayout holding a
 * horizontal row: one button for each entry of the given texts, each followed by a 1px white
 * divider, then a last button showing the response-error string. Tapping a text button calls
 * OnClickResponse.onText with that button's text, and tapping the last button calls onMore.
 * showDialog is the entry point: it measures the row, picks its left margin and places the popup
 * above or below the point.
 */
package com.sdk.orion.lib.history.widgets;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;

import com.sdk.orion.lib.history.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;

/**
 * @description 文本点击出现的 Dialog
 */
public class ResponseErrorDialog extends Dialog {
    /**
     * NUM_TWO / NUM_THREE give the two-thirds screen-height threshold used in getDialogShowY.
     */
    private static final int NUM_THREE = 3;
    private static final int NUM_TWO = 2;
    private Context mContext;
    /**
     * One button per entry; it must be non-null, because initView reads its length when the dialog
     * is created.
     */
    private String[] mTexts;
    /**
     * Opaque value kept for the caller; the dialog itself never reads it.
     */
    private Object mTag;

    private LinearLayout mContainer;
    private ImageView mTriangleView;
    private RelativeLayout mRootView;

    /**
     * The click handlers call this directly, so it has to be set before the user can tap a button.
     */
    private OnClickResponse mOnClickResponse;

    public ResponseErrorDialog(@NonNull Context context, String[] texts) {
        // A theme id of 0 makes Dialog use the context's default dialog theme.
        this(context, 0, texts);
    }

    public ResponseErrorDialog(@NonNull Context context, @StyleRes int themeResId, String[] texts) {
        super(context, themeResId);
        this.mContext = context;
        this.mTexts = texts;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRootView = new RelativeLayout(mContext);
        setContentView(mRootView);
        initView();
    }

    public void setOnClickResponseListener(OnClickResponse onClickResponse) {
        mOnClickResponse = onClickResponse;
    }

    public void setTag(Object tag) {
        this.mTag = tag;
    }

    public Object getTag() {
        return mTag;
    }

    @SuppressLint("ClickableViewAccessibility")
    private void initView() {
        int width = ViewGroup.LayoutParams.MATCH_PARENT;
        int height = ViewGroup.LayoutParams.WRAP_CONTENT;
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);

        mRootView.setLayoutParams(layoutParams);
        mRootView.setBackgroundResource(R.color.orion_sdk_transparent);

        mContainer = new LinearLayout(mContext);
        int i = 0;
        int textCount = mTexts.length;
        while (i < textCount) {
            final String text = mTexts[i];
            TextView contentView = new TextView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.gravity = Gravity.CENTER_VERTICAL;
            contentView.setLayoutParams(params);
            contentView.setText(text);
            contentView.setTextColor(Color.parseColor("#FFFFFF"));
            contentView.setTextSize(13);
            contentView.setClickable(true);
            contentView.setPadding(DimenUtils.dp2px(14), DimenUtils.dp2px(4), DimenUtils.dp2px(14), DimenUtils.dp2px(6));
            contentView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mOnClickResponse.onText(text);
                }
            });
            // The first button uses the left-edge selector and later ones the normal selector; the
            // closing button uses the right-edge selector, so the two ends of the row have their
            // own backgrounds.
            if (i == 0) {
                contentView.setBackgroundResource(R.drawable.orion_sdk_error_view_left_selector);
            } else {
                contentView.setBackgroundResource(R.drawable.orion_sdk_error_view_normal_selector);
            }
            mContainer.addView(contentView);

            ImageView line = new ImageView(getContext());
            // Here width still holds MATCH_PARENT, so this is a 1px-wide vertical divider as tall
            // as the row; one follows every text button, including the one just before the error
            // button.
            line.setLayoutParams(new LinearLayout.LayoutParams(1, width));
            line.setBackgroundColor(Color.parseColor("#FFFFFF"));
            mContainer.addView(line);
            i ++ ;
        }
        TextView contentView = new TextView(getContext());
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER_VERTICAL;
        contentView.setLayoutParams(params);
        contentView.setText(R.string.orion_sdk_response_error);
        contentView.setTextColor(Color.parseColor("#FFFFFF"));
        contentView.setTextSize(13);
        contentView.setClickable(true);
        contentView.setPadding(DimenUtils.dp2px(14), DimenUtils.dp2px(4), DimenUtils.dp2px(14), DimenUtils.dp2px(6));
        contentView.setBackgroundResource(com.sdk.orion.ui.baselibrary.R.drawable.orion_sdk_error_view_right_selector);
        contentView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mOnClickResponse.onMore();
            }
        });
        mContainer.addView(contentView);

        int screenWidth = getScreenWidth();
        int specWdith = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int specHeight = View.MeasureSpec.makeMeasureSpec(DimenUtils.dp2px(34), View.MeasureSpec.EXACTLY);
        mContainer.measure(specWdith, specHeight);

        // The row is laid out 30dp high although it is measured at 34dp; its margins start at zero
        // and are set later by showDialog and getDialogShowY.
        RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DimenUtils.dp2px(30));
        layoutParams1.setMargins(0, 0, 0, 0);
        mContainer.setLayoutParams(layoutParams1);
        mRootView.addView(mContainer);

        // The triangle is 6dp square and is added after the row, so it draws on top of it; its
        // margins are set in getDialogShowY.
        mTriangleView = new ImageView(getContext());
        RelativeLayout.LayoutParams layoutParams2 = new RelativeLayout.LayoutParams(DimenUtils.dp2px(6), DimenUtils.dp2px(6));
        mTriangleView.setImageResource(R.drawable.orion_sdk_response_error_trangle);
        mTriangleView.setLayoutParams(layoutParams2);
        mRootView.addView(mTriangleView);
    }

    /**
     * Puts the popup above or below the point and returns the window y. If screenY is in the
     * bottom third (screenY >= height*2/3), the triangle is flipped 180 degrees and moved 28.5dp
     * down below the row, the row gets a 6dp bottom margin, and y moves up 55dp; otherwise the
     * triangle stays on top with the row 5dp below it. For example, a height of 1920 gives a
     * threshold of 1280, so screenY 1500 flips and 900 does not.
     */
    private int getDialogShowY(int x, int srcScreenHeight, int screenX, int screenY) {
        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) mTriangleView.getLayoutParams();
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        int targetY = screenY;
        if (screenY >= srcScreenHeight * NUM_TWO / NUM_THREE) {
            mTriangleView.setRotation(180);
            layoutParams1.setMargins(screenX, DimenUtils.dp2px(28.5f), 0, 0);
            layoutParams2.setMargins(x, 0, 0, DimenUtils.dp2px(6));
            int h = DimenUtils.dp2px(55);
            targetY -= h;
        } else {
            layoutParams1.setMargins(screenX, 0, 0, 0);
            layoutParams2.setMargins(x, DimenUtils.dp2px(5), 0, 0);
        }
        mContainer.setLayoutParams(layoutParams2);
        return targetY;
    }

    /**
     * @param screenX x 坐标
     * @param screenY y 坐标
     */
    public void showDialog(int screenX, int screenY) {
        // show() must come first, because it runs onCreate and initView, which create the
        // mContainer and mTriangleView used below.
        show();
        int screenWidth = getScreenWidth();
        int width = View.MeasureSpec.makeMeasureSpec(screenWidth, View.MeasureSpec.AT_MOST);
        int height = View.MeasureSpec.makeMeasureSpec(DimenUtils.dp2px(34), View.MeasureSpec.EXACTLY);
        mContainer.measure(width, height);
        int contentWidth = mContainer.getMeasuredWidth();
        // The default left margin is 60dp. If the row would end left of the tap, it is shifted so
        // its right edge lies 37dp past screenX, but never closer than 20dp to the right screen
        // edge. For example, at 3px per dp with a width of 1080, a row of 400 and a tap at 700:
        // 580 < 700, so offset = min(700-400+111, 1080-400-60) = 411.
        int offset = DimenUtils.dp2px(60);
        int targetX = offset + contentWidth;
        if (targetX < screenX) {
            offset = Math.min(screenX - contentWidth + DimenUtils.dp2px(37),
                    screenWidth - contentWidth - DimenUtils.dp2px(20));
        } else if (targetX > screenWidth) {
            offset = screenWidth - contentWidth - DimenUtils.dp2px(20);
        }
        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) mContainer.getLayoutParams();
        layoutParams2.setMargins(offset, 0, 0, 0);
        mContainer.setLayoutParams(layoutParams2);

        int srcHeight = getScreenHeight();

        Window window = getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        window.setBackgroundDrawableResource(android.R.color.transparent);
        // Top-left gravity makes lp.x and lp.y offsets from the screen's top-left corner, and
        // lp.width is the full screen width, so the margins act as screen coordinates.
        window.setGravity(Gravity.LEFT | Gravity.TOP);

        lp.width = getScreenWidth();
        lp.alpha = 1.0f;
        lp.x = 0;
        // This runs after the horizontal margin is set, because it overwrites the row's margins
        // and passes offset in again as the left margin.
        lp.y = getDialogShowY(offset, srcHeight, screenX, screenY);
        window.setAttributes(lp);
    }

    private int getScreenHeight() {
        return getPointSize().y;
    }

    private int getScreenWidth() {
        return getPointSize().x;
    }

    @NonNull
    private Point getPointSize() {
        Display defaultDisplay = ((WindowManager)getContext().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        Point pt = new Point();
        defaultDisplay.getSize(pt);
        return pt;
    }

    /**
     * onText receives the text of the tapped button; onMore is called by the fixed last button.
     */
    public interface OnClickResponse {

        void onText(String text);

        void onMore();
    }
}
