/*
 * Builds a fixed-width modal dialog with an optional image, up to four text lines and up to three
 * buttons, each styled on its own. Callers either chain setters on XDialog or its Builder, or hand
 * Builder an XDialogBean whose string fields carry sizes in dp and colors as RRGGBB or RRGGBBAA
 * hex. XDialog's setters only store values in fields; onCreate inflates the layout, looks up the
 * views and then copies the stored values into them, so all configuration must happen before the
 * dialog is first shown. A line or button whose text is null or empty is hidden, and zero sizes or
 * colors keep the layout's own styling. A button with a listener runs it and then dismisses the
 * dialog, and bean-driven buttons report their script string through XDialogCallback.
 */
package com.sdk.orion.ui.baselibrary.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.ColorRes;
import androidx.annotation.DimenRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.Px;
import androidx.annotation.StringRes;

import com.sdk.orion.ui.baselibrary.R;

import java.util.List;

/**
 * Every setting is held in a plain field until onCreate; the view fields below stay null until
 * initView assigns them.
 */
public class XDialog extends Dialog {

    /**
     * Inflated from x_dialog_layout in onCreate; initView finds every child view through it.
     */
    private View mRootView;
    private ImageView mImageView;
    private LinearLayout mContentLayout;
    private TextView mFirstTextView;
    private TextView mSecondTextView;
    private TextView mThirdTextView;
    private TextView mFourthTextView;
    private RelativeLayout mButtonsLayout;
    private Button mLeftBtn;
    private Button mMiddleBtn;
    private Button mRightBtn;

    /**
     * Drawable resource for the image view; it defaults to 0, and initData passes whatever it
     * holds to setImageResource.
     */
    private int mImageResId;

    /**
     * The only fontStyle value configTextView treats as bold; the comparison is exact and
     * case-sensitive, so "Bold" takes the normal branch.
     */
    public static final String FONT_STYLE_BOLD = "bold";

    private String mFirstText;
    private String mSecondText;
    private String mThirdText;
    private String mFourthText;

    /**
     * Null or empty keeps the layout's typeface; any other value selects bold or normal as
     * configTextView decides.
     */
    private String mFirstTextFontStyle;
    private String mSecondTextFontStyle;
    private String mThirdTextFontStyle;
    private String mFourthTextFontStyle;

    /**
     * Zero means "not set" for every color and size field, because configTextView and configButton
     * skip zero; a color of 0 (fully transparent black) therefore cannot be applied.
     */
    private int mFirstTextColorInt;
    private int mSecondTextColorInt;
    private int mThirdTextColorInt;
    private int mFourthTextColorInt;

    private int mFirstTextSizePx;
    private int mSecondTextSizePx;
    private int mThirdTextSizePx;
    private int mFourthTextSizePx;

    /**
     * Null or empty button text hides that button entirely.
     */
    private String mLeftButtonText;
    private String mMiddleButtonText;
    private String mRightButtonText;

    private int mLeftButtonTextColorInt;
    private int mMiddleButtonTextColorInt;
    private int mRightButtonTextColorInt;

    /**
     * Nonzero values replace the button background with the rounded shape from createShape.
     */
    private int mLeftButtonBgColorInt;
    private int mMiddleButtonBgColorInt;
    private int mRightButtonBgColorInt;

    private int mLeftButtonTextSizePx;
    private int mMiddleButtonTextSizePx;
    private int mRightButtonTextSizePx;

    /**
     * configButton wraps these so a click also dismisses the dialog; a null listener leaves the
     * button with no click listener and no auto-dismiss.
     */
    private View.OnClickListener mLeftButtonClickListener;
    private View.OnClickListener mMiddleButtonClickListener;
    private View.OnClickListener mRightButtonClickListener;

    /**
     * Applies the x_dialog_style theme.
     */
    public XDialog(@NonNull Context context) {
        this(context, R.style.x_dialog_style);
    }

    public XDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    /**
     * Goes to the Dialog constructor that takes a cancel listener and no theme, so x_dialog_style
     * is not applied.
     */
    protected XDialog(@NonNull Context context, boolean cancelable, @Nullable DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Inflating with a null parent drops the root's layout params from XML, which is why
        // explicit params are passed to setContentView next.
        mRootView = getLayoutInflater().inflate(R.layout.x_dialog_layout, null);
        // Width is a fixed 250 dp in pixels; at density 3.0 that is 250 * 3.0 + 0.5 = 750.5,
        // truncated to 750 px. Height wraps the content.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(dip2px(getContext(), 250), ViewGroup.LayoutParams.WRAP_CONTENT);
        setContentView(mRootView, params);
        // initView must run before initData, which dereferences the view fields it assigns.
        initView();
        initData();
    }

    /**
     * Copies every pending field into its view once; setter calls made after onCreate change
     * fields only and do not reach the views.
     */
    private void initData() {
        // Runs even when no image was set, passing the default 0.
        mImageView.setImageResource(mImageResId);
        configTextView(mFirstTextView,mFirstText,mFirstTextFontStyle,mFirstTextSizePx,mFirstTextColorInt);
        configTextView(mSecondTextView,mSecondText,mSecondTextFontStyle,mSecondTextSizePx,mSecondTextColorInt);
        configTextView(mThirdTextView,mThirdText,mThirdTextFontStyle,mThirdTextSizePx,mThirdTextColorInt);
        configTextView(mFourthTextView,mFourthText,mFourthTextFontStyle,mFourthTextSizePx,mFourthTextColorInt);
        configButton(mLeftBtn,mLeftButtonText,mLeftButtonTextSizePx,mLeftButtonTextColorInt,mLeftButtonBgColorInt,mLeftButtonClickListener);
        configButton(mMiddleBtn,mMiddleButtonText,mMiddleButtonTextSizePx,mMiddleButtonTextColorInt,mMiddleButtonBgColorInt,mMiddleButtonClickListener);
        configButton(mRightBtn,mRightButtonText,mRightButtonTextSizePx,mRightButtonTextColorInt,mRightButtonBgColorInt,mRightButtonClickListener);
    }

    /**
     * Shows and styles a button only when its text is non-empty; each optional style is skipped
     * when its value is zero.
     */
    private void configButton(Button button, String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener onClickListener){
        if(!TextUtils.isEmpty(text)){
            button.setVisibility(View.VISIBLE);
            button.setText(text);
            if(textSizePx != 0) {
                // COMPLEX_UNIT_PX keeps the value as raw pixels; setTextSize(float) alone would
                // read it as sp and scale it again.
                button.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSizePx);
            }
            if(textColorInt != 0){
                button.setTextColor(textColorInt);
            }

            if(bgColorInt != 0){
                // setBackground exists from API 16; older versions use setBackgroundDrawable with
                // the same shape.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                    button.setBackground(createShape(bgColorInt));
                } else {
                    button.setBackgroundDrawable(createShape(bgColorInt));
                }
            }

            if(onClickListener != null) {
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The caller's listener runs first, then the dialog dismisses, so
                        // listeners need not dismiss it themselves.
                        onClickListener.onClick(v);
                        dismiss();
                    }
                });
            }
        }else{
            // GONE removes the button from layout so it leaves no empty gap.
            button.setVisibility(View.GONE);
        }
    }

    /**
     * Same show/hide rule as configButton plus a font style step; sizes are pixels and zero values
     * keep the layout defaults.
     */
    private void configTextView(TextView textView, String text, String fontStyle, @Px int textSizePx, @ColorInt int textColorInt){
        if(!TextUtils.isEmpty(text)){
            textView.setVisibility(View.VISIBLE);
            textView.setText(text);

            if(textSizePx != 0){
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX,textSizePx);
            }

            // A null or empty style leaves the typeface untouched, while any non-empty value other
            // than FONT_STYLE_BOLD resets it to normal.
            if (!TextUtils.isEmpty(fontStyle)) {
                if (FONT_STYLE_BOLD.equals(fontStyle)) {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                } else {
                    textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                }
            }

            if(textColorInt != 0){
                textView.setTextColor(textColorInt);
            }

        }else{
            // GONE removes the line from layout so no blank line remains.
            textView.setVisibility(View.GONE);
        }
    }

    /**
     * Every lookup depends on mRootView having been inflated in onCreate.
     */
    private void initView() {

        mImageView = mRootView.findViewById(R.id.x_dialog_image);

        mContentLayout = mRootView.findViewById(R.id.x_dialog_content);
        mFirstTextView = mRootView.findViewById(R.id.x_dialog_content_first_text);
        mSecondTextView = mRootView.findViewById(R.id.x_dialog_content_second_text);
        mThirdTextView = mRootView.findViewById(R.id.x_dialog_content_third_text);
        mFourthTextView = mRootView.findViewById(R.id.x_dialog_content_fourth_text);

        mButtonsLayout = mRootView.findViewById(R.id.x_dialog_buttons);
        mLeftBtn = mRootView.findViewById(R.id.x_dialog_btn_left);
        mMiddleBtn = mRootView.findViewById(R.id.x_dialog_btn_middle);
        mRightBtn = mRootView.findViewById(R.id.x_dialog_btn_right);
    }

    /**
     * XDialog's public setters only store a field and return this for chaining; they take effect
     * only if called before the dialog is first created.
     */
    public XDialog setImage(@DrawableRes int imageResId){
        mImageResId = imageResId;
        return this;
    }

    /**
     * The font style setters are private, so outside code sets styles through Builder, which as a
     * nested class can call them.
     */
    private XDialog setFirstTextFontStyle(String firstTextFontStyle) {
        mFirstTextFontStyle = firstTextFontStyle;
        return this;
    }

    private XDialog setSecondTextFontStyle(String secondTextFontStyle) {
        mSecondTextFontStyle = secondTextFontStyle;
        return this;
    }

    private XDialog setThirdTextFontStyle(String thirdTextFontStyle) {
        mThirdTextFontStyle = thirdTextFontStyle;
        return this;
    }

    private XDialog setFourthTextFontStyle(String fourthTextFontStyle) {
        mFourthTextFontStyle = fourthTextFontStyle;
        return this;
    }

    public XDialog setFirstText(String firstText) {
        mFirstText = firstText;
        return this;
    }

    public XDialog setSecondText(String secondText) {
        mSecondText = secondText;
        return this;
    }

    public XDialog setThirdText(String thirdText) {
        mThirdText = thirdText;
        return this;
    }

    public XDialog setFourthText(String fourthText) {
        mFourthText = fourthText;
        return this;
    }

    public XDialog setFirstTextColorInt(@ColorInt int firstTextColorInt) {
        mFirstTextColorInt = firstTextColorInt;
        return this;
    }

    public XDialog setSecondTextColorInt(@ColorInt int secondTextColorInt) {
        mSecondTextColorInt = secondTextColorInt;
        return this;
    }

    public XDialog setThirdTextColorInt(@ColorInt int thirdTextColorInt) {
        mThirdTextColorInt = thirdTextColorInt;
        return this;
    }

    public XDialog setFourthTextColorInt(@ColorInt int fourthTextColorInt) {
        mFourthTextColorInt = fourthTextColorInt;
        return this;
    }

    public XDialog setFirstTextFontSizePx(@Px int firstTextSizePx) {
        mFirstTextSizePx = firstTextSizePx;
        return this;
    }

    public XDialog setSecondTextFontSizePx(@Px int secondTextSizePx) {
        mSecondTextSizePx = secondTextSizePx;
        return this;
    }

    public XDialog setThirdTextFontSizePx(@Px int thirdTextSizePx) {
        mThirdTextSizePx = thirdTextSizePx;
        return this;
    }

    public XDialog setFourthTextFontSizePx(@Px int fourthTextSizePx) {
        mFourthTextSizePx = fourthTextSizePx;
        return this;
    }
    public XDialog setLeftButtonText(String leftButtonText) {
        mLeftButtonText = leftButtonText;
        return this;
    }

    public XDialog setMiddleButtonText(String middleButtonText) {
        mMiddleButtonText = middleButtonText;
        return this;
    }

    public XDialog setRightButtonText(String rightButtonText) {
        mRightButtonText = rightButtonText;
        return this;
    }

    public XDialog setLeftButtonTextColorInt(@ColorInt int leftButtonTextColorInt) {
        mLeftButtonTextColorInt = leftButtonTextColorInt;
        return this;
    }

    public XDialog setMiddleButtonTextColorInt(@ColorInt int middleButtonTextColorInt) {
        mMiddleButtonTextColorInt = middleButtonTextColorInt;
        return this;
    }

    public XDialog setRightButtonTextColorInt(@ColorInt int rightButtonTextColorInt) {
        mRightButtonTextColorInt = rightButtonTextColorInt;
        return this;
    }

    public XDialog setLeftButtonTextFontSizePx(@Px int leftButtonTextSizePx) {
        mLeftButtonTextSizePx = leftButtonTextSizePx;
        return this;
    }

    public XDialog setMiddleButtonTextFontSizePx(@Px int middleButtonTextSizePx) {
        mMiddleButtonTextSizePx = middleButtonTextSizePx;
        return this;
    }

    public XDialog setRightButtonTextFontSizePx(@Px int rightButtonTextSizePx) {
        mRightButtonTextSizePx = rightButtonTextSizePx;
        return this;
    }

    public XDialog setLeftButtonBackgroundColorInt(@ColorInt int leftButtonBgColorInt) {
        this.mLeftButtonBgColorInt = leftButtonBgColorInt;
        return this;
    }

    public XDialog setMiddleButtonBackgroundColorInt(@ColorInt int middleButtonBgColorInt) {
        this.mMiddleButtonBgColorInt = middleButtonBgColorInt;
        return this;
    }

    public XDialog setRightButtonBackgroundColorInt(@ColorInt int rightButtonBgColorInt) {
        this.mRightButtonBgColorInt = rightButtonBgColorInt;
        return this;
    }

    public XDialog setLeftButtonClickListener(View.OnClickListener buttonClickListener) {
        mLeftButtonClickListener = buttonClickListener;
        return this;
    }

    public XDialog setMiddleButtonClickListener(View.OnClickListener buttonClickListener) {
        mMiddleButtonClickListener = buttonClickListener;
        return this;
    }

    public XDialog setRightButtonClickListener(View.OnClickListener buttonClickListener) {
        mRightButtonClickListener = buttonClickListener;
        return this;
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before the int cast; 14 dp at density 2.75 gives
     * 38.5 + 0.5 = 39.0, so 39 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * Corner radius and stroke width are raw pixels, not dp, so the shape looks different across
     * screen densities; the stroke color is a fixed ARGB value.
     */
    private GradientDrawable createShape(int bgColor){
        GradientDrawable shapeDrawable = new GradientDrawable();
        shapeDrawable.setCornerRadius(100);
        shapeDrawable.setColor(bgColor);
        shapeDrawable.setStroke(1,Color.parseColor("#1A000000"));
        return shapeDrawable;
    }

    /**
     * Creates the XDialog up front and forwards each call to it, so build returns that same
     * instance every time. The resource-ID overloads resolve strings, colors and dimensions
     * through mContext and then go through the matching value setter.
     */
    public static class Builder{
        private XDialog mXDialog;
        private Context mContext;
        /**
         * Set true only by parseDialogBean when the bean has no texts or no buttons; the plain
         * constructor leaves it false.
         */
        private boolean mBuildFailed;

        public Builder(Context context) {
            mContext = context;
            // The dialog exists from construction, so every Builder call changes it directly.
            mXDialog = new XDialog(mContext);
            mBuildFailed = false;
        }

        public Builder setImage(@DrawableRes int imageResId){
            mXDialog.setImage(imageResId);
            return this;
        }

        /**
         * Looks up a drawable named "x_dialog_" plus imageName in the app package; getIdentifier
         * returns 0 when there is no such drawable, and that 0 is stored like any other ID.
         */
        public Builder setImage(String imageName){
            int imageResId = mContext.getResources().getIdentifier("x_dialog_" + imageName, "drawable", mContext.getPackageName());
            setImage(imageResId);
            return this;
        }

        public Builder setFirstTextFontStyle(String firstTextFontStyle) {
            mXDialog.setFirstTextFontStyle(firstTextFontStyle);
            return this;
        }

        public Builder setSecondTextFontStyle(String secondTextFontStyle) {
            mXDialog.setSecondTextFontStyle(secondTextFontStyle);
            return this;
        }

        public Builder setThirdTextFontStyle(String thirdTextFontStyle) {
            mXDialog.setThirdTextFontStyle(thirdTextFontStyle);
            return this;
        }

        public Builder setFourthTextFontStyle(String fourthTextFontStyle) {
            mXDialog.setFourthTextFontStyle(fourthTextFontStyle);
            return this;
        }

        public Builder setFirstText(String firstText) {
            mXDialog.setFirstText(firstText);
            return this;
        }

        /**
         * String resource overloads resolve at call time, so the text is fixed when the builder
         * method runs.
         */
        public Builder setFirstText(@StringRes int resId){
            setFirstText(mContext.getString(resId));
            return this;
        }

        public Builder setSecondText(String secondText) {
            mXDialog.setSecondText(secondText);
            return this;
        }

        public Builder setSecondText(@StringRes int resId){
            setSecondText(mContext.getString(resId));
            return this;
        }

        public Builder setThirdText(String thirdText) {
            mXDialog.setThirdText(thirdText);
            return this;
        }

        public Builder setFourthText(String fourthText) {
            mXDialog.setFourthText(fourthText);
            return this;
        }

        public Builder setThirdText(@StringRes int resId){
            setThirdText(mContext.getString(resId));
            return this;
        }

        public Builder setFourthText(@StringRes int resId){
            setFourthText(mContext.getString(resId));
            return this;
        }

        public Builder setFirstTextColorInt(@ColorInt int firstTextColorInt) {
            mXDialog.setFirstTextColorInt(firstTextColorInt);
            return this;
        }

        /**
         * Color resource overloads resolve to a color int through Resources.getColor; an unknown
         * ID throws Resources.NotFoundException.
         */
        public Builder setFirstTextColor(@ColorRes int colorRes){
            setFirstTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setSecondTextColorInt(@ColorInt int secondTextColorInt) {
            mXDialog.setSecondTextColorInt(secondTextColorInt);
            return this;
        }

        public Builder setSecondTextColor(@ColorRes int colorRes){
            setSecondTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setThirdTextColorInt(@ColorInt int thirdTextColorInt) {
            mXDialog.setThirdTextColorInt(thirdTextColorInt);
            return this;
        }

        public Builder setThirdTextColor(@ColorRes int colorRes){
            setThirdTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setFourthTextColorInt(@ColorInt int fourthTextColorInt) {
            mXDialog.setFourthTextColorInt(fourthTextColorInt);
            return this;
        }

        public Builder setFourthTextColor(@ColorRes int colorRes){
            setFourthTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setFirstTextFontSizePx(@Px int firstTextSizePx) {
            mXDialog.setFirstTextFontSizePx(firstTextSizePx);
            return this;

        }

        /**
         * getDimensionPixelSize converts the dimension to whole pixels, so the Px setter gets a
         * ready pixel value.
         */
        public Builder setFirstTextFontSize(@DimenRes int dimenRes){
            setFirstTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        public Builder setSecondTextFontSizePx(@Px int secondTextSizePx) {
            mXDialog.setSecondTextFontSizePx(secondTextSizePx);
            return this;
        }

        public Builder setSecondTextFontSize(@DimenRes int dimenRes){
            setSecondTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        public Builder setThirdTextFontSizePx(@Px int thirdTextSizePx) {
            mXDialog.setThirdTextFontSizePx(thirdTextSizePx);
            return this;
        }

        public Builder setThirdTextFontSize(@DimenRes int dimenRes){
            setThirdTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        public Builder setFourthTextFontSizePx(@Px int fourthTextSizePx) {
            mXDialog.setFourthTextFontSizePx(fourthTextSizePx);
            return this;
        }

        public Builder setFourthTextFontSize(@DimenRes int dimenRes){
            setFourthTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        /**
         * Sets all four attributes of the first line in one call; 0 for size or color, or null for
         * style, keeps the layout default for that attribute.
         */
        public Builder setFirstText(String firstText, String fontStyle, @Px int textSizePx, @ColorInt int textColorInt){
            setFirstText(firstText);
            setFirstTextFontStyle(fontStyle);
            setFirstTextFontSizePx(textSizePx);
            setFirstTextColorInt(textColorInt);
            return this;
        }

        public Builder setSecondText(String secondText, String fontStyle, @Px int textSizePx, @ColorInt int textColorInt){
            setSecondText(secondText);
            setSecondTextFontStyle(fontStyle);
            setSecondTextFontSizePx(textSizePx);
            setSecondTextColorInt(textColorInt);
            return this;
        }

        public Builder setThirdText(String thirdText, String fontStyle, @Px int textSizePx, @ColorInt int textColorInt){
            setThirdText(thirdText);
            setThirdTextFontStyle(fontStyle);
            setThirdTextFontSizePx(textSizePx);
            setThirdTextColorInt(textColorInt);
            return this;
        }

        public Builder setFourthText(String fourthText, String fontStyle, @Px int textSizePx, @ColorInt int textColorInt){
            setFourthText(fourthText);
            setFourthTextFontStyle(fontStyle);
            setFourthTextFontSizePx(textSizePx);
            setFourthTextColorInt(textColorInt);
            return this;
        }

        public Builder setLeftButtonText(String leftButtonText) {
            mXDialog.setLeftButtonText(leftButtonText);
            return this;
        }

        public Builder setLeftButtonText(@StringRes int resId){
            setLeftButtonText(mContext.getString(resId));
            return this;
        }


        public Builder setMiddleButtonText(String middleButtonText) {
            mXDialog.setMiddleButtonText(middleButtonText);
            return this;
        }

        public Builder setMiddleButtonText(@StringRes int resId){
            setMiddleButtonText(mContext.getString(resId));
            return this;
        }

        public Builder setRightButtonText(String rightButtonText) {
            mXDialog.setRightButtonText(rightButtonText);
            return this;
        }

        public Builder setRightButtonText(@StringRes int resId){
            setRightButtonText(mContext.getString(resId));
            return this;
        }

        public Builder setLeftButtonTextColorInt(@ColorInt int leftButtonTextColorInt) {
            mXDialog.setLeftButtonTextColorInt(leftButtonTextColorInt);
            return this;
        }

        public Builder setLeftButtonTextColor(@ColorRes int colorRes){
            setLeftButtonTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setMiddleButtonTextColorInt(@ColorInt int middleButtonTextColorInt) {
            mXDialog.setMiddleButtonTextColorInt(middleButtonTextColorInt);
            return this;
        }

        public Builder setMiddleButtonTextColor(@ColorRes int colorRes){
            setMiddleButtonTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setRightButtonTextColorInt(@ColorInt int rightButtonTextColorInt) {
            mXDialog.setRightButtonTextColorInt(rightButtonTextColorInt);
            return this;
        }

        public Builder setRightButtonTextColor(@ColorRes int colorRes){
            setRightButtonTextColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setLeftButtonTextFontSizePx(@Px int leftButtonTextSizePx) {
            mXDialog.setLeftButtonTextFontSizePx(leftButtonTextSizePx);
            return this;
        }

        public Builder setLeftButtonTextFontSize(@DimenRes int dimenRes){
            setLeftButtonTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        public Builder setMiddleButtonTextFontSizePx(@Px int middleButtonTextSizePx) {
            mXDialog.setMiddleButtonTextFontSizePx(middleButtonTextSizePx);
            return this;
        }

        public Builder setMiddleButtonTextFontSize(@DimenRes int dimenRes){
            setMiddleButtonTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        public Builder setRightButtonTextFontSizePx(@Px int rightButtonTextSizePx) {
            mXDialog.setRightButtonTextFontSizePx(rightButtonTextSizePx);
            return this;
        }

        public Builder setRightButtonTextFontSize(@DimenRes int dimenRes){
            setRightButtonTextFontSizePx(mContext.getResources().getDimensionPixelSize(dimenRes));
            return this;
        }

        public Builder setLeftButtonBackgroundColorInt(@ColorInt int leftButtonBgColorInt) {
            mXDialog.setLeftButtonBackgroundColorInt(leftButtonBgColorInt);
            return this;
        }

        public Builder setLeftButtonBackgroundColor(@ColorRes int colorRes){
            setLeftButtonBackgroundColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setMiddleButtonBackgroundColorInt(@ColorInt int middleButtonBgColorInt) {
            mXDialog.setMiddleButtonBackgroundColorInt(middleButtonBgColorInt);
            return this;
        }

        public Builder setMiddleButtonBackgroundColor(@ColorRes int colorRes){
            setMiddleButtonBackgroundColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setRightButtonBackgroundColorInt(@ColorInt int rightButtonBgColorInt) {
            mXDialog.setRightButtonBackgroundColorInt(rightButtonBgColorInt);
            return this;
        }

        public Builder setRightButtonBackgroundColor(@ColorRes int colorRes){
            setRightButtonBackgroundColorInt(mContext.getResources().getColor(colorRes));
            return this;
        }

        public Builder setLeftButtonClickListener(View.OnClickListener buttonClickListener) {
            mXDialog.setLeftButtonClickListener(buttonClickListener);
            return this;
        }

        public Builder setMiddleButtonClickListener(View.OnClickListener buttonClickListener) {
            mXDialog.setMiddleButtonClickListener(buttonClickListener);
            return this;
        }

        public Builder setRightButtonClickListener(View.OnClickListener buttonClickListener) {
            mXDialog.setRightButtonClickListener(buttonClickListener);
            return this;
        }

        /**
         * Sets every attribute of the left button at once; a null listener means clicks neither
         * call back nor dismiss.
         */
        public Builder setLeftButton(String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener onClickListener){
            setLeftButtonText(text);
            setLeftButtonTextFontSizePx(textSizePx);
            setLeftButtonTextColorInt(textColorInt);
            setLeftButtonBackgroundColorInt(bgColorInt);
            setLeftButtonClickListener(onClickListener);
            return this;
        }

        public Builder setMiddleButton(String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener onClickListener){
            setMiddleButtonText(text);
            setMiddleButtonTextFontSizePx(textSizePx);
            setMiddleButtonTextColorInt(textColorInt);
            setMiddleButtonBackgroundColorInt(bgColorInt);
            setMiddleButtonClickListener(onClickListener);
            return this;
        }

        public Builder setRightButton(String text, @Px int textSizePx, @ColorInt int textColorInt, @ColorInt int bgColorInt, View.OnClickListener onClickListener){
            setRightButtonText(text);
            setRightButtonTextFontSizePx(textSizePx);
            setRightButtonTextColorInt(textColorInt);
            setRightButtonBackgroundColorInt(bgColorInt);
            setRightButtonClickListener(onClickListener);
            return this;
        }

        /**
         * Returns the dialog without checking mBuildFailed; after a failed bean parse it holds
         * only what parsing set before stopping.
         */
        public XDialog build(){
            return mXDialog;
        }

        public boolean isBuildFailed(){
            return mBuildFailed;
        }

        /**
         * mBuildFailed is not assigned before parsing and starts false; a null bean leaves the
         * dialog empty and the flag false.
         */
        public Builder(Context context, XDialogBean mXDialogBean, XDialogCallback xDialogCallback) {
            mContext = context;
            mXDialog = new XDialog(mContext);
            parseDialogBean(mXDialogBean,xDialogCallback);
        }

        /**
         * Maps the bean onto the dialog: image name first, then up to four text lines, then
         * buttons chosen by count. An empty or missing text list stops before buttons are read,
         * and an empty button list stops after the texts are set, each reporting through
         * onBuildFailed.
         */
        private void parseDialogBean(XDialogBean mXDialogBean, XDialogCallback xDialogCallback){
            if(mXDialogBean == null){
                return;
            }
            List<XDialogBean.TextsBean> texts = mXDialogBean.getTexts();
            List<XDialogBean.ButtonsBean> buttons = mXDialogBean.getButtons();
            // The image is set before validation, so it stays even when the build then fails.
            setImage(mXDialogBean.getImage());
            if(texts == null || texts.size() <=0){
                mBuildFailed = true;
                if(xDialogCallback != null) {
                    xDialogCallback.onBuildFailed("texts size is zero");
                }
                return;
            }
            mBuildFailed = false;
            if(texts.get(0) != null){
                // fontSize is a dp string turned into pixels, and textColor goes through rgba2Argb
                // then Color.parseColor. For example fontSize "14" at density 3.0 gives 42.5,
                // truncated to 42 px, and textColor "11223344" becomes "#44112233". A null or
                // non-numeric fontSize makes Integer.parseInt throw NumberFormatException, and a
                // color not six or eight characters long becomes "", which Color.parseColor
                // rejects with IllegalArgumentException.
                setFirstText(texts.get(0).getText(), texts.get(0).getFontStyle(), dip2px(mContext, Integer.parseInt(texts.get(0).getFontSize())),Color.parseColor(rgba2Argb(texts.get(0).getTextColor())));
            }

            // Entries past the fourth are ignored; a null entry is skipped, leaving that line
            // hidden.
            if(texts.size() > 1){
                if(texts.get(1) != null){
                    setSecondText(texts.get(1).getText(), texts.get(1).getFontStyle(), dip2px(mContext, Integer.parseInt(texts.get(1).getFontSize())),Color.parseColor(rgba2Argb(texts.get(1).getTextColor())));
                }
            }

            if(texts.size() > 2){
                if(texts.get(2) != null){
                    setThirdText(texts.get(2).getText(), texts.get(2).getFontStyle(), dip2px(mContext, Integer.parseInt(texts.get(2).getFontSize())),Color.parseColor(rgba2Argb(texts.get(2).getTextColor())));
                }
            }

            if(texts.size() > 3){
                if(texts.get(3) != null){
                    setFourthText(texts.get(3).getText(), texts.get(3).getFontStyle(), dip2px(mContext, Integer.parseInt(texts.get(3).getFontSize())),Color.parseColor(rgba2Argb(texts.get(3).getTextColor())));
                }
            }

            // Buttons are checked only after texts, so with an empty button list the texts are
            // already applied when the failure is reported.
            if(buttons == null || buttons.size() == 0){
                mBuildFailed = true;
                if(xDialogCallback != null) {
                    xDialogCallback.onBuildFailed("buttons size is zero");
                }
                return;
            }

            mBuildFailed = false;

            // One button fills the middle slot and two fill left and right; three or more match
            // neither branch, so no button text is set, all three buttons are hidden and
            // mBuildFailed stays false.
            if(buttons.size() == 1){
                if(buttons.get(0) != null){
                    // bgColor is parsed like textColor, so it too must be six or eight hex
                    // characters.
                    setMiddleButton(buttons.get(0).getText(), dip2px(mContext, Integer.parseInt(buttons.get(0).getFontSize())),Color.parseColor(rgba2Argb(buttons.get(0).getTextColor())), Color.parseColor(rgba2Argb(buttons.get(0).getBgColor())), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(xDialogCallback != null){
                                // The script is read from the list when the click happens; after
                                // this listener returns, configButton's wrapper also calls
                                // dismiss.
                                xDialogCallback.onMiddleClick(buttons.get(0).excuteScript);
                            }
                            if (mXDialog != null) {
                                mXDialog.dismiss();
                            }
                        }
                    });
                }
            }else if(buttons.size() == 2){
                if(buttons.get(0) != null){
                    setLeftButton(buttons.get(0).getText(), dip2px(mContext, Integer.parseInt(buttons.get(0).getFontSize())),Color.parseColor(rgba2Argb(buttons.get(0).getTextColor())), Color.parseColor(rgba2Argb(buttons.get(0).getBgColor())), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(xDialogCallback != null){
                                // The left slot reports the first button's script through
                                // onLeftClick.
                                xDialogCallback.onLeftClick(buttons.get(0).excuteScript);
                            }
                            if (mXDialog != null) {
                                mXDialog.dismiss();
                            }
                        }
                    });
                }
                if(buttons.get(1) != null){
                    setRightButton(buttons.get(1).getText(), dip2px(mContext, Integer.parseInt(buttons.get(1).getFontSize())),Color.parseColor(rgba2Argb(buttons.get(1).getTextColor())), Color.parseColor(rgba2Argb(buttons.get(1).getBgColor())), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if(xDialogCallback != null){
                                // The right slot reports the second button's script through
                                // onRightClick.
                                xDialogCallback.onRightClick(buttons.get(1).excuteScript);
                            }
                            if (mXDialog != null) {
                                mXDialog.dismiss();
                            }
                        }
                    });
                }
            }
        }
    }

    /**
     * Returns a sample JSON payload in the XDialogBean shape: an image name, three text entries
     * (the last has no fontStyle, so its style stays null) and two buttons, with sizes as numeric
     * strings and colors as eight-character RRGGBBAA hex.
     */
    public static String getTestBean(){
        return "{\"image\":\"coin\",\"texts\":[{\"fontStyle\":\"\",\"fontSize\":\"14\",\"text\":\"今天还没有和小豹音箱互动哦\",\"textColor\":\"1F1F1FFF\"},{\"fontStyle\":\"\",\"fontSize\":\"12\",\"text\":\"完成互动领取AI米，快对我说\",\"textColor\":\"00000080\"},{\"fontSize\":\"14\",\"text\":\"”小豹小豹，今天天气怎么样“\",\"textColor\":\"3E8DF9FF\"}],\"buttons\":[{\"textColor\":\"1F1F1FFF\",\"bgColor\":\"FFFFFFFF\",\"fontSize\":\"14\",\"excuteScript\":\"\",\"text\":\"取消\"},{\"textColor\":\"FFFFFFFF\",\"bgColor\":\"3E8DF9FF\",\"fontSize\":\"14\",\"excuteScript\":\"hybrid.refresh()\",\"text\":\"确定\"}]}";
    }

    /**
     * Turns "RRGGBB" into "#RRGGBB" and "RRGGBBAA" into "#AARRGGBB"; anything else yields "".
     */
    public static String rgba2Argb(String rgba) {
        // Null as well as empty input returns "" rather than throwing.
        if(TextUtils.isEmpty(rgba)){
            return "";
        }else if(rgba.length() == 6){
            return "#" + rgba;
        } else if(rgba.length() == 8){
            // Moves the last two characters to the front: "11223344" becomes "#44112233". No hex
            // check happens here; Color.parseColor does that later.
            String argb = "#" + rgba.substring(6) + rgba.substring(0, 6);
            return argb;
        }else{
            return "";
        }
    }

    /**
     * Plain data holder whose field names match the keys in getTestBean's JSON; sizes and colors
     * stay strings until parseDialogBean parses them.
     */
    public static class XDialogBean{

        /**
         * image : coin
         * texts : [{"fontStyle":"","fontSize":"16","text":"今大瓦块射","textColor":"1F1F1FFF"},{"fontStyle":"","fontSize":"16","text":"今大瓦块射","textColor":"1F1F1FFF"}]
         * buttons : [{"textColor":"1F1F1FFF","bgColor":"FFFFFFFF","fontSize":"16","excuteScript":"","text":"今大瓦块射"},{"textColor":"FFFFFFFF","bgColor":"3E8DF9FF","fontSize":"16","excuteScript":"","text":"今大瓦块射"}]
         */

        private String image;
        /**
         * Index 0 to 3 fill the first to fourth text line, in that order.
         */
        private List<TextsBean> texts;
        /**
         * The list size decides the slots: one entry fills the middle button, two fill left and
         * right.
         */
        private List<ButtonsBean> buttons;

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public List<TextsBean> getTexts() {
            return texts;
        }

        public void setTexts(List<TextsBean> texts) {
            this.texts = texts;
        }

        public List<ButtonsBean> getButtons() {
            return buttons;
        }

        public void setButtons(List<ButtonsBean> buttons) {
            this.buttons = buttons;
        }

        public static class TextsBean {
            /**
             * fontStyle : 默认值为空字符串，目前仅支持"bold"，即加粗
             * fontSize : 16
             * text : 今大瓦块射
             * textColor : 1F1F1FFF
             */

            private String fontStyle;
            /**
             * Whole-number dp as a string; Integer.parseInt is used, so a value like "14.5"
             * throws.
             */
            private String fontSize;
            private String text;
            /**
             * RRGGBB or RRGGBBAA hex without a leading #, converted by rgba2Argb.
             */
            private String textColor;

            public String getFontStyle() {
                return fontStyle;
            }

            public void setFontStyle(String fontStyle) {
                this.fontStyle = fontStyle;
            }

            public String getFontSize() {
                return fontSize;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }
        }

        public static class ButtonsBean {
            /**
             * textColor : 1F1F1FFF
             * bgColor : FFFFFFFF
             * fontSize : 16
             * excuteScript :
             * text : 今大瓦块射
             */

            private String textColor;
            private String bgColor;
            private String fontSize;
            /**
             * Passed unchanged to this button's XDialogCallback click method; parseDialogBean
             * reads the field directly rather than through the getter.
             */
            private String excuteScript;
            private String text;

            public String getTextColor() {
                return textColor;
            }

            public void setTextColor(String textColor) {
                this.textColor = textColor;
            }

            public String getBgColor() {
                return bgColor;
            }

            public void setBgColor(String bgColor) {
                this.bgColor = bgColor;
            }

            public String getFontSize() {
                return fontSize;
            }

            public void setFontSize(String fontSize) {
                this.fontSize = fontSize;
            }

            public String getExcuteScript() {
                return excuteScript;
            }

            public void setExcuteScript(String excuteScript) {
                this.excuteScript = excuteScript;
            }

            public String getText() {
                return text;
            }

            public void setText(String text) {
                this.text = text;
            }
        }
    }

    /**
     * Receives events from bean-built dialogs: one click method per button slot, each given that
     * button's excuteScript, plus build failures.
     */
    public interface XDialogCallback{
        void onLeftClick(String excuteScript);

        /**
         * Called only when the bean has exactly one button.
         */
        void onMiddleClick(String excuteScript);

        void onRightClick(String excuteScript);

        /**
         * Called with "texts size is zero" or "buttons size is zero" when parseDialogBean stops
         * early.
         */
        void onBuildFailed(String errMessage);
    }
}
