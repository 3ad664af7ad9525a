/*
 * Shows a list of queries as a vertical picker: the selected entry is drawn at the middle,
 * enlarged, on a rounded badge, with at most one smaller neighbour above and below. Instead of
 * moving an index, the code rotates the list itself so that the selected entry always sits at
 * index size/2. A scroll sets an offset, mMoveLen, and a timer task sends messages every 5 ms to
 * updateHandler, which shrinks that offset back to zero and redraws. While attached to a window, a
 * second timer calls scrollToNext every 3 seconds. scrollToNext rotates one entry forward and
 * starts that same settling animation, so the next entry glides up into the middle.
 */
package com.sdk.orion.lib.skillbase.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 *滚动选择框
 */
@SuppressLint({"HandlerLeak", "ClickableViewAccessibility"})
public class PickerScrollView extends View {
    public static final String TAG = "PickerView";
    // Pixels that mMoveLen moves toward zero on each 5 ms settling tick.
    public static final float SPEED = 3;

    /**
     * 边距因子
     */
    public static final float MARGIN_ALPHA = 2.8f;

    /**
     * 放大的字体尺寸最大值
     */
    private float mMaxTextSize = 16;
    /**
     * 放大的倍单尺寸最小值
     */
    private float mMinTextSize = 8;

    /**
     * 放大的字体透明度最大值
     */
    private float mMaxTextAlpha = 255;
    /**
     * 放大的字体透明度最小值
     */
    private float mMinTextAlpha = 120;

    private int mColorText = 0xf1634c;

    /**
     * 整个PickerView的尺寸
     */
    private int mViewWidth;
    private int mViewHeight;

    // Y of the previous motion event, so each move adds only the change since the last event.
    private float mLastDownY;

    /**
     * 滑动的距离
     */
    private float mMoveLen = 0;

    // Set by onMeasure; until then the text sizes are unknown and onDraw draws nothing.
    private boolean isInit = false;

    // The one settling task currently scheduled on timer, or null; any older task is cancelled
    // before a new one is made.
    private MyTimerTask mTask;

    // Created without a Looper argument, so it runs on the thread that built the view. A 56 px
    // offset loses 3 px per message and reaches 0 after 19 messages, when the task is cancelled.
    Handler updateHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(43043);
            if (Math.abs(mMoveLen) < SPEED) {
                mMoveLen = 0;
                if (mTask != null) {
                    mTask.cancel();
                    mTask = null;
                }
            } else
                // 这里mMoveLen / Math.abs(mMoveLen)是为了保有mMoveLen的正负号，以实现上下滚动
                mMoveLen = mMoveLen - mMoveLen / Math.abs(mMoveLen) * SPEED;
            invalidate();
            AppMethodBeat.o(43043);
        }

    };

    // The caller's list is kept by reference and rotated in place by the move methods.
    private List<SkillCenterBean.QueryCollect> mDataList;
    /**
     * 选中的位置，这个位置是mDataList的中心位置，一直不变
     */
    private int mCurrentSelected;
    private Paint mPaint;
    private MyMoveTask mMoveTask;

    private Timer timer;
    private Timer scrollTimer;

    public PickerScrollView(Context context) {
        super(context);
        AppMethodBeat.i(43104);
        init();
        AppMethodBeat.o(43104);
    }

    public PickerScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(43109);
        init();
        AppMethodBeat.o(43109);
    }

    private void init() {
        AppMethodBeat.i(43146);
        mDataList = new ArrayList<>();
        mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setTextAlign(Paint.Align.CENTER);
        mPaint.setColor(getResources().getColor(android.R.color.white));
        AppMethodBeat.o(43146);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The timer threads live while the view is in a window: made here, cancelled when it leaves.
        timer = new Timer();
        scrollTimer = new Timer();
        // 每隔3秒自动滚动到下一项
        scrollTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                AppMethodBeat.i(43049);
                // The step runs on the UI thread, which also draws and settles the list and offset.
                updateHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        scrollToNext();
                    }
                });
                AppMethodBeat.o(43049);
            }
        },3000,3000);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Cancelling the timers means a later doUp cannot schedule on timer; that exception is
        // caught there.
        timer.cancel();
        scrollTimer.cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        AppMethodBeat.i(43131);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        mViewHeight = getMeasuredHeight();
        mViewWidth = getMeasuredWidth();
        // 按照View的高度计算字体大小
        mMaxTextSize = mViewHeight / 5f;
        mMinTextSize = mMaxTextSize / 2f;
        isInit = true;
        invalidate();
        AppMethodBeat.o(43131);
    }

    public void setData(List<SkillCenterBean.QueryCollect> mDataList) {
        AppMethodBeat.i(43110);
        this.mDataList = mDataList;
        // Throws NullPointerException on a null list; an empty list gives index 0, and drawData
        // then returns early.
        mCurrentSelected = mDataList.size() / 2; // 选中的位置
        invalidate();
        AppMethodBeat.o(43110);
    }

    /**
     * 选中某个值
     * @param index
     */
    public void setSelected(int index) {
        AppMethodBeat.i(43112);
        mCurrentSelected = index;
        // Rotates the list until the chosen entry lands at size/2. With size 5 and index 4, move
        // is -2: two head-to-tail moves shift that entry from 4 to 2, and mCurrentSelected follows
        // it down to 2.
        int move = mDataList.size() / 2 - mCurrentSelected;
        if (move < 0) {
            for (int i = 0; i < -move; i++) {
                moveHeadToTail();
                mCurrentSelected--;
            }
        } else if (move > 0) {
            for (int i = 0; i < move; i++) {
                moveTailToHead();
                mCurrentSelected++;
            }
        }

        invalidate();
        AppMethodBeat.o(43112);
    }

    /**
     * 选中某个值
     * @param text
     */
    public void setSelected(String text) {
        AppMethodBeat.i(43122);
        // Only the first entry whose query matches is selected; with no match, nothing changes. A
        // null text throws NullPointerException.
        for (int i = 0; i < mDataList.size(); i++) {
            if (text.equals(mDataList.get(i).getQuery())) {
                setSelected(i);
                break;
            }
        }
        AppMethodBeat.o(43122);
    }

    private void moveHeadToTail() {
        AppMethodBeat.i(43125);
        if (mDataList != null && mDataList.size() > 0) {
            SkillCenterBean.QueryCollect head = mDataList.get(0);
            mDataList.remove(0);
            mDataList.add(head);
        }
        AppMethodBeat.o(43125);
    }

    private void moveTailToHead() {
        AppMethodBeat.i(43128);
        if (mDataList != null && mDataList.size() > 1) {
            SkillCenterBean.QueryCollect tail = mDataList.get(mDataList.size() - 1);
            mDataList.remove(mDataList.size() - 1);
            mDataList.add(0, tail);
        }
        AppMethodBeat.o(43128);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(43149);
        super.onDraw(canvas);

        if (isInit) drawData(canvas);
        AppMethodBeat.o(43149);
    }

    /**
     * 抛物线
     *
     * @param zero  零点坐标
     * @param x     偏移量
     * @return
     */
    private float parabola(float zero, float x) {
        AppMethodBeat.i(43216);
        // Returns 1 at x = 0, falling to 0 at x = ±zero and staying 0 beyond. With zero 90.9 and x
        // 45.45, the result is 0.75.
        float f = (float) (1 - Math.pow(x / zero, 2));
        f = f < 0 ? 0 : f;
        AppMethodBeat.o(43216);
        return f;
    }

    private void doDown(MotionEvent event) {
        AppMethodBeat.i(43218);
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        mLastDownY = event.getY();
        AppMethodBeat.o(43218);
    }

    private void doMove(MotionEvent event) {
        AppMethodBeat.i(43221);
        mMoveLen += (event.getY() - mLastDownY);//滑动y轴变化量

        // Once the drag passes half a row, the list rotates one step and a full row is taken off
        // the offset, so the drawing stays where it was. With a 56 px row, an offset of 30 becomes
        // -26.
        if (mMoveLen > MARGIN_ALPHA * mMinTextSize / 2) {
            // 往下滑超过离开距离
            moveTailToHead();
            mMoveLen = mMoveLen - MARGIN_ALPHA * mMinTextSize;
        } else if (mMoveLen < -MARGIN_ALPHA * mMinTextSize / 2) {
            // 往上滑超过离开距离
            moveHeadToTail();
            mMoveLen = mMoveLen + MARGIN_ALPHA * mMinTextSize;
        }

        mLastDownY = event.getY();
        invalidate();
        AppMethodBeat.o(43221);
    }

    private void doUp(MotionEvent event) {
        AppMethodBeat.i(43223);
        // 抬起手后mCurrentSelected的位置由当前位置move到中间选中位置
        if (Math.abs(mMoveLen) < 0.0001) {
            mMoveLen = 0;
            AppMethodBeat.o(43223);
            return;
        }
        if (mTask != null) {
            mTask.cancel();
            mTask = null;
        }
        try {
            mTask = new MyTimerTask(updateHandler);
            // The task fires at once and then every 5 ms until updateHandler cancels it at zero
            // offset. If scheduling throws, for example because timer is null before attach or
            // cancelled after detach, the offset stays as it is.
            timer.schedule(mTask, 0, 5);
        } catch (Exception e) {
            e.printStackTrace();
        }
        AppMethodBeat.o(43223);
    }

    /**
     * 将数据放在中间view上
     *
     * @param canvas
     */
    private void drawData(Canvas canvas) {
        AppMethodBeat.i(43185);
        if (mDataList == null || mDataList.isEmpty()) {
            AppMethodBeat.o(43185);
            return;
        }
        // 先绘制选中的text再往上往下绘制其余的text
        float scale = parabola(mViewHeight / 2.2f, mMoveLen);
        // Text grows as the offset shrinks. With sizes 40/20 and scale 0.75, the size is 35, drawn
        // at 21 after the 0.6 factor.
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        mPaint.setTextSize(size * 0.6f);
        float x = (float) (mViewWidth / 2.0);
        float y = (float) (mViewHeight / 2.0 + mMoveLen);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        // Subtracting the midpoint of the font's top and bottom centres the glyphs vertically on
        // y.
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String text = mDataList.get(mCurrentSelected).getQuery();
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        int left = rect.left;
        int right = rect.right;
        mPaint.setColor(getResources().getColor(R.color.orion_sdk_main_theme_color));

        // Integer half of the text height. The badge is padded by 2*radius on each side and by
        // radius above and below, with corners of radius 2*radius.
        int radius = 2*(rect.bottom - rect.top)/4;
        RectF rectF = new RectF();
        rectF.left = x - rect.width() / 2 - 2 * radius;
        rectF.right = x + rect.width() / 2 + 2 * radius;
        rectF.top = baseline + rect.top - radius;
        rectF.bottom = baseline + rect.bottom + radius;
        canvas.drawRoundRect(rectF, 2 * radius, 2 * radius, mPaint);

        Path path = new Path();
        // A triangle over the badge's bottom-right corner fills in that corner, so it is drawn
        // square.
        path.moveTo(rectF.right, rectF.bottom);
        path.lineTo(rectF.right -2*radius, rectF.bottom);
        path.lineTo(rectF.right , rectF.bottom - 2*radius);
        path.close();
        canvas.drawPath(path, mPaint);

        mPaint.setColor(getResources().getColor(android.R.color.white));
        canvas.drawText(text, x, baseline, mPaint);

        // The break limits drawing to one neighbour on each side. The bounds check skips a side
        // with no entry; a two-entry list draws only the one above.
        for (int i = 1; (mCurrentSelected - i) >= 0; i++) {
            if (i > 1) break;
            drawOtherText(canvas, i, -1);
        }

        for (int i = 1; (mCurrentSelected + i) < mDataList.size(); i++) {
            if (i > 1) break;
            drawOtherText(canvas, i, 1);
        }
        AppMethodBeat.o(43185);
    }

    /**
     * @param canvas
     * @param position 距离mCurrentSelected的差值
     * @param type     1表示向下绘制，-1表示向上绘制
     */
    private void drawOtherText(Canvas canvas, int position, int type) {
        AppMethodBeat.i(43213);
        // d is the neighbour's distance from the middle, shifted by the offset. With a 56 px row
        // and offset 10, the neighbour below sits at 66 and the one above at 46, so both move down
        // by 10, as the centre entry does.
        float d = MARGIN_ALPHA * mMinTextSize * position + type * mMoveLen;
        // Falls off faster than the centre's curve: at d = 56 in a 200 px view, the scale is about
        // 0.39.
        float scale = parabola(mViewHeight / MARGIN_ALPHA, d);
        float size = (mMaxTextSize - mMinTextSize) * scale + mMinTextSize;
        mPaint.setTextSize(size * 0.6f);
        float y = (float) (mViewHeight / 2.0 + type * d);
        Paint.FontMetricsInt fmi = mPaint.getFontMetricsInt();
        float baseline = (float) (y - (fmi.bottom / 2.0 + fmi.top / 2.0));

        String text = mDataList.get(mCurrentSelected + type * position).getQuery();
        mPaint.setColor(getResources().getColor(R.color.orion_sdk_main_theme_color));
        Rect rect = new Rect();
        mPaint.getTextBounds(text, 0, text.length(), rect);
        int left = rect.left;
        int right = rect.right;

        float x = (float) (mViewWidth / 2.0);
        RectF rectF = new RectF();

        int radius = 2*(rect.bottom - rect.top)/4;
        rectF.left = x - rect.width() / 2 - 2 * radius;
        rectF.right = x + rect.width() / 2 + 2 * radius;
        rectF.top = baseline + rect.top - radius;
        rectF.bottom = baseline + rect.bottom + radius;
        canvas.drawRoundRect(rectF, 2 * radius, 2 * radius, mPaint);

        Path path = new Path();
        path.moveTo(rectF.right, rectF.bottom);
        path.lineTo(rectF.right -2*radius , rectF.bottom);
        path.lineTo(rectF.right, rectF.bottom - 2*radius);
        path.close();
        canvas.drawPath(path, mPaint);

        mPaint.setColor(getResources().getColor(android.R.color.white));

        canvas.drawText(text, (float) (mViewWidth / 2.0), baseline, mPaint);
        AppMethodBeat.o(43213);
    }

    /**
     * 移动任务事件
     */
    class MyTimerTask extends TimerTask {
        /**
         * The handler that each run of this task sends an empty message to.
         */
        Handler handler;

        public MyTimerTask(Handler handler) {
            this.handler = handler;
        }

        public void run() {
            AppMethodBeat.i(43067);
            handler.sendMessage(handler.obtainMessage());
            AppMethodBeat.o(43067);
        }

    }

    class MyMoveTask extends TimerTask {
        Handler handler;

        public MyMoveTask(Handler handler) {
            this.handler = handler;
        }

        public void run() {
            AppMethodBeat.i(43055);
            handler.sendMessage(handler.obtainMessage());
            AppMethodBeat.o(43055);
        }
    }

    public void moveToNext(){
        AppMethodBeat.i(43113);
        // Selects the next entry by one head-to-tail rotation, with no animation.
        setSelected(mCurrentSelected+1);
        AppMethodBeat.o(43113);
    }
    public void scrollToNext(){
        AppMethodBeat.i(43118);
        // After the rotation the new centre entry had been drawn one row below. An offset of one
        // row spacing (2.8 equals MARGIN_ALPHA) draws it there again, and doUp then slides it up
        // to the middle.
        moveHeadToTail();
        mMoveLen = mMinTextSize*2.8f;
        doUp(null);
        AppMethodBeat.o(43118);
    }

}
