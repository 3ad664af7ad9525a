/*
 * Image view that gives press feedback. A touch down applies an effect and a release or cancel
 * removes it, before the normal touch handling runs. imageType picks the effect: 0 darkens the
 * whole view and 1 a centered circle, both through the paint field that onDraw paints over the
 * image. Type 2 multiplies a gray filter into the image drawable, or into the background when
 * there is no drawable. The attribute constructor reads imageType and the square flag, and the
 * flag makes height follow width.
 */
package com.aldazo.evtaria.xmlogin.veiw.image;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.view.ViewCompat;

import com.aldazo.evtaria.xmlogin.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class TouchableImageView extends AppCompatImageView {
    /**
     * Non-null only while pressed for types 0 and 1; onDraw uses it as the overlay.
     */
    private Paint paint;
    @TouchableImageViewImageType
    private int imageType = 0;
    private boolean square = false;

    @interface TouchableImageViewImageType {
    }

    /**
     * Reads no attributes, so the type stays 0 and square stays false.
     */
    public TouchableImageView(Context context) {
        super(context);
    }

    /**
     * Reads imageType at call time, so it undoes the effect of whichever type is set then. Types
     * outside 0 to 2 change nothing.
     */
    private void clearImageEffect() {
        AppMethodBeat.i(33944);
        switch (this.imageType) {
            case 0:
            case 1:
                this.paint = null;
                invalidate();
                break;
            case 2:
                Drawable drawable = getDrawable();
                if (drawable == null) {
                    drawable = getBackground();
                }
                if (drawable != null) {
                    drawable.clearColorFilter();
                    break;
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(33944);
    }

    private void applyImageEffect() {
        AppMethodBeat.i(33947);
        switch (this.imageType) {
            case 0:
            case 1:
                this.paint = new Paint();
                // MEASURED_STATE_MASK is the opaque black bit pattern, used here as a color. An
                // alpha of 100 out of 255 turns it into a translucent dark overlay.
                this.paint.setColor(ViewCompat.MEASURED_STATE_MASK);
                this.paint.setAlpha(100);
                invalidate();
                break;
            case 2:
                Drawable drawable = getDrawable();
                if (drawable == null) {
                    drawable = getBackground();
                }
                if (drawable != null) {
                    // Uses the same drawable-then-background fallback as clearImageEffect, so the
                    // filter set here lands on the drawable that is later cleared.
                    drawable.setColorFilter(Color.parseColor("#CCCCCC"), PorterDuff.Mode.MULTIPLY);
                    break;
                }
                break;
            default:
                break;
        }
        AppMethodBeat.o(33947);
    }

    @TouchableImageViewImageType
    public int getImageType() {
        return this.imageType;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(33951);
        super.onDraw(canvas);
        if (this.paint != null) {
            // Drawn after super so it covers the image. Example: a 101 by 80 view gets center
            // (50.5, 40) and radius 50, from integer division of the width.
            if (this.imageType == 1) {
                canvas.drawCircle((((float) getWidth()) * 1.0f) / 2.0f, (((float) getHeight()) * 1.0f) / 2.0f, (float) (getWidth() / 2), this.paint);
            } else {
                canvas.drawRect(0.0f, 0.0f, (float) getWidth(), (float) getHeight(), this.paint);
            }
        }
        AppMethodBeat.o(33951);
    }

    @Override
    protected void onMeasure(int i, int i2) {
        AppMethodBeat.i(33956);
        // getDefaultSize returns the spec size for AT_MOST and EXACTLY and 0 for UNSPECIFIED. Both
        // new specs become EXACTLY the measured width: a width of exactly 200 and a height of at
        // most 500 give 200 by 200.
        if (this.square) {
            setMeasuredDimension(getDefaultSize(0, i), getDefaultSize(0, i2));
            i2 = getMeasuredWidth();
            i = getMeasuredHeight();
            i = View.MeasureSpec.makeMeasureSpec(i2, View.MeasureSpec.EXACTLY);
            i2 = View.MeasureSpec.makeMeasureSpec(i2, View.MeasureSpec.EXACTLY);
        }
        super.onMeasure(i, i2);
        AppMethodBeat.o(33956);
    }

    @Override
    public boolean onTouchEvent(MotionEvent motionEvent) {
        AppMethodBeat.i(33941);
        // Actions 0, 1 and 3 are MotionEvent DOWN, UP and CANCEL. MOVE leaves the effect as it is.
        switch (motionEvent.getAction()) {
            case 0:
                applyImageEffect();
                break;
            case 1:
            case 3:
                clearImageEffect();
                break;
        }
        boolean onTouchEvent = super.onTouchEvent(motionEvent);
        AppMethodBeat.o(33941);
        return onTouchEvent;
    }

    /**
     * Only stores the type; nothing is applied or redrawn until the next touch.
     */
    public void setImageType(@TouchableImageViewImageType int i) {
        this.imageType = i;
    }

    public TouchableImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        AppMethodBeat.i(33939);
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, R.styleable.TouchableImageView);
        try {
            this.square = obtainStyledAttributes.getBoolean(R.styleable.TouchableImageView_is_square, false);
            int i = obtainStyledAttributes.getInt(R.styleable.TouchableImageView_image_type, 0);
            // Attribute values other than 0, 1 or 2 fall back to type 0.
            if (i == 0) {
                this.imageType = 0;
            } else if (i == 1) {
                this.imageType = 1;
            } else if (i == 2) {
                this.imageType = 2;
            } else {
                this.imageType = 0;
            }
        } finally {
            // Recycled in finally, so the TypedArray is returned even if reading an attribute
            // throws.
            obtainStyledAttributes.recycle();
            AppMethodBeat.o(33939);
        }
    }
}
