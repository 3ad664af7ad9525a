/*
 * Draws two icons stacked in one frame and blends between them. fadePercent (0–100) sets the top
 * icon's alpha, and the bottom icon gets the remainder of 255. initView builds the two full-size
 * image views and loads optional icons and a bottom background from XML attributes.
 * setCrossFadePercentage then recomputes both alphas, and the icon setters apply the current
 * percentage to newly set drawables. The bottom background follows the bottom icon's alpha only
 * during setCrossFadePercentage.
 */
package com.ximalaya.ting.android.hybridview.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * 支持底层icon和高层icon之间的渐变alpha切换。
 */
public class CrossFadeIcon extends FrameLayout {
    protected ImageView lowLayerView;
    protected ImageView highLayerView;
    protected Drawable lowLayerDrawable;
    protected Drawable highLayerDrawable;

    protected Drawable backgroundDrawable;

    protected int fadePercent = 0; // 切换百分比, 0代表仅显示低层.100代表仅显示高层

    public CrossFadeIcon(Context context) {
        super(context);
        AppMethodBeat.i(44347);

        initView(context, null);

        AppMethodBeat.o(44347);
    }

    public CrossFadeIcon(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(44349);

        initView(context, attrs);

        AppMethodBeat.o(44349);
    }

    public CrossFadeIcon(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        AppMethodBeat.i(44352);

        initView(context, attrs);

        AppMethodBeat.o(44352);
    }

    private void initView(Context context, AttributeSet attrs) {
        AppMethodBeat.i(44355);
        // Low-level component.
        this.lowLayerView = new ImageView(context);
        this.lowLayerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Both children fill the frame and center their drawables, shrinking them only if too
        // large, so the two icons overlap exactly.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.lowLayerView.setLayoutParams(layoutParams);
        this.addView(this.lowLayerView);

        // High-Level component.
        this.highLayerView = new ImageView(context);
        this.highLayerView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER;
        this.highLayerView.setLayoutParams(layoutParams);
        this.addView(this.highLayerView);
        // The top view stays hidden until an alpha is first applied; setHighLayerAlpha makes it
        // visible.
        this.highLayerView.setVisibility(View.GONE);

        // 读取资源id
        if (attrs != null && !isInEditMode()) {
            // The styleable array and its indexes are looked up by name at runtime through
            // ResourceUtils. -1 is the default for an attribute not set in XML.
            TypedArray a = context.obtainStyledAttributes(attrs,
                    ResourceUtils.getStyleableArray(getContext(), "CrossFadeIcon"));
            int lowLayerId = a.getResourceId(ResourceUtils.getStyleableId(getContext(),
                    "CrossFadeIcon_lowLayerIcon"), -1);
            int highLayerId = a.getResourceId(ResourceUtils.getStyleableId(getContext(),
                    "CrossFadeIcon_highLayerIcon"), -1);
            int backgroundId = a.getResourceId(ResourceUtils.getStyleableId(getContext(),
                    "CrossFadeIcon_lowLayerBackground"), -1);


            if (lowLayerId != -1) {
                // mutate() gives this drawable its own state, so changing its alpha does not
                // affect other drawables loaded from the same resource.
                lowLayerDrawable = context.getResources().getDrawable(lowLayerId).mutate();
                lowLayerDrawable.setAlpha(255);
                lowLayerView.setImageDrawable(lowLayerDrawable);
            }

            if (highLayerId != -1) {
                highLayerDrawable = context.getResources().getDrawable(highLayerId).mutate();
                // The top icon starts fully transparent, matching fadePercent 0. This call must
                // follow the assignment above because setHighLayerAlpha uses highLayerDrawable.
                setHighLayerAlpha(0);
                highLayerView.setImageDrawable(highLayerDrawable);
            }

            // 设置自定义选项
            if (backgroundId != -1) {
                backgroundDrawable = context.getResources().getDrawable(backgroundId).mutate();
                backgroundDrawable.setAlpha(0xff);
                lowLayerView.setBackgroundDrawable(backgroundDrawable);
            }

            a.recycle();
        }
        AppMethodBeat.o(44355);
    }

    private int getHighLayerAlpha() {
        AppMethodBeat.i(44379);
        // Example: fadePercent 40 gives 40 / 100 * 255 = 102, and 50 gives 127.5, truncated to
        // 127. The clamps keep a value stored through setmFadePercent outside 0–100 within 0–255.
        int alpha = (int) (fadePercent / 100.0f * 255);
        alpha = Math.min(alpha, 255);
        alpha = Math.max(0, alpha);
        AppMethodBeat.o(44379);
        return alpha;
    }

    protected int getLowLayerAlpha() {
        AppMethodBeat.i(44391);
        // The bottom layer takes the remainder: 102 on top leaves 153 here.
        int alpha = 255 - getHighLayerAlpha();
        AppMethodBeat.o(44391);
        return alpha;
    }

    protected void setHighLayerAlpha(int alpha) {
        AppMethodBeat.i(44363);
        // The view is made visible on every call, even at alpha 0. Both children are invalidated
        // so the frame redraws the blend.
        this.highLayerView.setVisibility(View.VISIBLE);
        this.highLayerDrawable.setAlpha(alpha);
        this.highLayerView.setImageDrawable(highLayerDrawable);
        this.highLayerView.invalidate();
        this.lowLayerView.invalidate();
        AppMethodBeat.o(44363);
    }

    /**
     * 设置高层alpha比例，0为0%，100为100%
     */
    public void setCrossFadePercentage(int percent) {
        AppMethodBeat.i(44361);
        // Input is clamped first, so 150 becomes 100 and -5 becomes 0.
        percent = Math.max(0, Math.min(percent, 100));
        fadePercent = percent;

        int lowAlpha = getLowLayerAlpha();
        if (lowLayerDrawable != null) {
            lowLayerDrawable.setAlpha(lowAlpha);
            lowLayerView.setImageDrawable(lowLayerDrawable);
            lowLayerView.invalidate();
        }
        if (backgroundDrawable != null) {
            backgroundDrawable.setAlpha(lowAlpha);

            // The background fades out together with the bottom icon.
            lowLayerView.setBackgroundDrawable(backgroundDrawable);
        }
        if (highLayerDrawable != null) {
            // 255 - lowAlpha equals getHighLayerAlpha(), so both layers derive from the same
            // fadePercent.
            setHighLayerAlpha(255 - lowAlpha);
        }
        AppMethodBeat.o(44361);
    }

    private void updateHighLayerAlpha() {
        AppMethodBeat.i(44366);
        int alpha = getHighLayerAlpha();
        setHighLayerAlpha(alpha);
        AppMethodBeat.o(44366);
    }

    /**
     * 设置低层icon资源
     */
    public void setLowLayerIconResId(int resId) {
        AppMethodBeat.i(44368);
        // The new bottom drawable takes the alpha for the current fadePercent, not full opacity.
        lowLayerDrawable = getContext().getResources().getDrawable(resId).mutate();
        int alpha = getLowLayerAlpha();
        lowLayerDrawable.setAlpha(alpha);
        lowLayerView.setImageDrawable(lowLayerDrawable);
        lowLayerView.invalidate();
        AppMethodBeat.o(44368);
    }

    /**
     * 设置低层icon背景资源
     */
    public void setLowLayerIconBackground(int resId) {
        AppMethodBeat.i(44373);
        backgroundDrawable = getContext().getResources().getDrawable(resId).mutate();
        // The new background starts fully opaque whatever fadePercent is; the next
        // setCrossFadePercentage call brings it into line.
        backgroundDrawable.setAlpha(0xff);
        lowLayerView.setBackgroundDrawable(backgroundDrawable);
        AppMethodBeat.o(44373);
    }

    /**
     * set高层的icon资源
     */
    public void setHighLayerIconResId(int resId) {
        AppMethodBeat.i(44377);
        // The new top drawable gets the alpha for the current fadePercent, and the top view is
        // made visible.
        highLayerDrawable = getContext().getResources().getDrawable(resId).mutate();
        updateHighLayerAlpha();
        AppMethodBeat.o(44377);
    }

    public void setmFadePercent(int mFadePercent) {
        // This only stores the value, with no clamping and no redraw. An icon setter run
        // afterwards picks it up, clamped by getHighLayerAlpha.
        this.fadePercent = mFadePercent;
    }
}
