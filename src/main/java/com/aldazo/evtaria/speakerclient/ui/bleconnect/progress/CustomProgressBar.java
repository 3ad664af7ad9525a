/*
 * Draws a status text over a horizontal ProgressBar whose range runs from 0 to 126. setState
 * stores a state code and forces a redraw, and onDraw passes that code to drawState. drawState
 * sets the paint color for the state and measures the text. For code 104 it simply centers the
 * text. Otherwise it places the text using a bitmap's width, and except for code 101 it repaints
 * the text white on an offscreen bitmap, clipped to the filled fraction of the bar.
 * setProgress(float) keeps the float value that sets this clip width.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.progress;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.widget.ProgressBar;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.utils.DensityUtils;

/**
 * 自定义ProgressBar，可以设置显示的文字信息和进度状态
 *  使用的时候将Bar直接放到普通的ProgressBar位置即可
 */

public class CustomProgressBar extends ProgressBar {


    /**
     * Shared by every draw; drawState changes its color and xfermode, and sets the xfermode back
     * to null after compositing.
     */
    private Paint paint;
    private PorterDuffXfermode xfermode;
    /**
     * Starts at 0, which onDraw sends to its default branch, so the bar draws as code 101 until
     * setState is called.
     */
    private int state;
    /**
     * Keeps the float progress because super stores only an int.
     */
    private float progressValue;
    private Context context;

    public CustomProgressBar(Context context) {
        // The one-argument constructor passes the horizontal style attribute explicitly, so the
        // bar is horizontal even without XML attributes.
        super(context,null, android.R.attr.progressBarStyleHorizontal);
        this.context = context;
        initViews();
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        initViews();
    }

    private void initViews() {
        setIndeterminate(false);
        setIndeterminateDrawable(ContextCompat.getDrawable(context,android.R.drawable.progress_indeterminate_horizontal));

        setProgressDrawable(ContextCompat.getDrawable(context,R.drawable.pb_shape_blue));
        // 126 means full; drawState divides by it, and code 101 and unknown codes set progress to
        // it.
        setMax(126);

//        整体的画笔属性只需要设置一次就ok，所以放在初始化中
        paint = new Paint();
        paint.setDither(true);
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setTextAlign(Paint.Align.LEFT);
        // 15sp converted to pixels for the text size.
        paint.setTextSize(DensityUtils.spToPx(context,15.0f));
        paint.setTypeface(Typeface.MONOSPACE);
        // With SRC_IN, the source is kept only where the destination already has pixels, which
        // here means only over the text that was drawn.
        xfermode = new PorterDuffXfermode(PorterDuff.Mode.SRC_IN);
    }

    /**
     * Codes 102 and 103 change only the color and keep the current progress; code 101 and unknown
     * codes also fill the bar.
     */
    private void updateColorForState(int state) {
        switch (state) {
            case 101:{
                setProgress(126);
                paint.setColor(Color.WHITE);
                break;
            }
            case 102:{
                paint.setColor(ContextCompat.getColor(context, R.color.color_3f3f3f));
                break;
            }
            case 103:{
                paint.setColor(ContextCompat.getColor(context,R.color.orange));
                break;
            }
            default:{
                setProgress(126);
                paint.setColor(Color.WHITE);
                break;
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Code 104 is the only one drawn with centered text and no bitmap; unknown codes are drawn
        // as 101.
        switch (this.state){
            case 101:{
                drawState(canvas,101,false);
                break;
            }

            case 104:{
                drawState(canvas,104,true);
                break;
            }

            case 102:{
                drawState(canvas,102,false);
                break;
            }

            case 103:{
                drawState(canvas,103,false);
                break;
            }
            default:{
                drawState(canvas,101,false);
                break;
            }
        }
    }

    public synchronized void setProgress(float progress) {
        // The base bar truncates the value: 63.7 becomes 63 there, while progressValue keeps 63.7.
        super.setProgress((int) progress);
        this.progressValue = progress;
    }

    public synchronized void setState(int state){
        this.state = state;
        invalidate();
    }

    private void drawState(Canvas c,int state, boolean isMultroomSuccess) {
        updateColorForState(state);
        /*测量文字的大小得到宽高，并且绘制到两边居中的位置*/
        String tmp = getStateText(state);
        Rect textBound = new Rect();
        paint.getTextBounds(tmp, 0, tmp.length(), textBound);
        // Text bounds lie mostly above the baseline, so centerY is negative. For example, with a
        // height of 100 and centerY -10, startY is 60, which centers the glyphs vertically.
        if (isMultroomSuccess) {
            /*计算绘制的起始点*/
            int startX = getWidth() / 2 - textBound.centerX();
            int startY = getHeight() / 2 - textBound.centerY();
            c.drawText(tmp, startX, startY, paint);
            return;

        }

        Bitmap bmp = loadStateBitmap(state);
        // Worked case: if 15dp is 30px, the bitmap width is 40 and centerX is 80, then tmp =
        // 30+40+160 = 230. The left offset is then 115-40-15 = 60.
        float widthDistance = calculateTextOffset(bmp.getWidth(), textBound.centerX(), 15.0f, true);
        float startX = getWidth() / 2 - widthDistance;
        float startY = getHeight() / 2 - textBound.centerY();

        /*绘制原本的文字信息*/
        c.drawText(tmp, startX, startY, paint);

        /*计算icon的位置*/
        float bmpStartX = getWidth() / 2 - calculateTextOffset(bmp.getWidth(), textBound.centerX(), 15.0f, false);
//        top是通过图片的高度一般设置为一半。
        int top = getHeight() / 2 - bmp.getHeight() / 2;


        // For code 101 only the plain text drawn above is shown.
        if (state != 101) {
            /*这里主要是为了绘制有进度状态下的文字以及进度效果*/
            /*获取一个用于绘制统一界面效果的Bitmap*/
            Bitmap tempBitmap = Bitmap.createBitmap(getWidth(), getHeight(), Bitmap.Config.ARGB_8888);
            /*创建内存canvas并且和bitmap绑定，所有绘制之后都可以将效果同步到绑定的Bitmap中去*/
            Canvas tmpCanvas = new Canvas(tempBitmap);
            // Draws the text in the state color, which becomes the destination for SRC_IN.
            tmpCanvas.drawText(tmp, startX, startY, paint);
            /*设置图片相交的模式*/
            paint.setXfermode(xfermode);
            /*设置图片的颜色*/
            paint.setColor(Color.WHITE);
            /*在内存canvas上面绘制一个矩形，矩形的属性就是这个图片的属性*/
//            矩形的宽度和预期的进度百分比保持一致
            tmpCanvas.drawRect(new RectF(0, 0, getWidth() * progressValue / 126.0f, getHeight()), paint);

            // Draws the composite on top of the colored text, then clears the xfermode so later
            // draws use normal blending.
            c.drawBitmap(tempBitmap, 0, 0, null);
            paint.setXfermode(null);

            if (!bmp.isRecycled()){
                bmp.isRecycled();
            }

            if (!tempBitmap.isRecycled()) {
                // A new bitmap is allocated on each draw, so it is recycled here.
                tempBitmap.recycle();
            }
        }
    }

    private Bitmap loadStateBitmap(int state) {
        switch (state) {
            case 103:{
                return ProgressBitmaps.create(1, "");
            }
            case 101:{
                return ProgressBitmaps.create(1, "");
            }
            case 102:{
                return ProgressBitmaps.create(1, "");
            }
            default:{
                return ProgressBitmaps.create(1, "");
            }
        }
    }

    private float calculateTextOffset(float bmpWidth, float stringOffsetX, float dpDistance, boolean isLeft) {
        // The 15dp gap is converted to pixels, while the centerX offset counts twice because it is
        // half the text width.
        float tmp = DensityUtils.dpToPx(context, dpDistance) + bmpWidth + stringOffsetX * 2;
        if (isLeft) {
            return tmp / 2 - bmpWidth - dpDistance;
        } else {
            return tmp / 2 - bmpWidth;
        }
    }

    /**
     * Codes 101 and 102 give empty text; any code other than 101, 102 and 104, including 103, gets
     * the second message.
     */
    private String getStateText(int state) {
        switch (state) {
            case 101:
            case 102:{
                return "";
            }
            case 104:{
                return "网络信息接收成功";
            }
            default:{
                return "网络信息接收中...";
            }

        }
    }


}
