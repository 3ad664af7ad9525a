/*
 * Draws a scan overlay around the framing rectangle that CameraManager reports. It draws a mask
 * outside the frame, L-shaped corners, focus lines between them, a tip string below, and a middle
 * line whose alpha pulses. Nothing is drawn until setCameraManager has run and the manager returns
 * a frame. Each draw reschedules itself after 90 ms, so the pulse continues without outside
 * invalidation.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.camera.CameraManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class ScannerView extends View {
    /**画遮罩层的笔*/
    private Paint maskPaint;
    /**画角的笔*/
    private Paint cornerPaint;
    /**画中间聚焦框的笔*/
    private Paint focusPaint;
    /**画提示语的笔*/
    private Paint tipPaint;
    /**画扫描滚动线的笔*/
    private Paint scanLinePaint;
    /**相机控制器*/
    private CameraManager cameraManager;
    /**角的长度(px)*/
    private int cornerLength;
    /**角的厚度(px)*/
    private int cornerThickness;
    /**提示语距离扫描框下边的距离*/
    private int tipTop;
    /**中间聚焦框的厚度*/
    private int focusLineThickness;
    /**扫描线透明度变化表*/
    private static final int[] SCAN_LINE_ALPHAS = {0, 64, 128, 192, 255, 192, 128, 64};
    /**扫描线透明度变化的下标*/
    private int scanLineIndex;

    public ScannerView(Context context) {
        this(context, null);
    }

    public ScannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(81280);
        initPaints();
        AppMethodBeat.o(81280);
    }

    /**
     * 初始化画笔
     */
    private void initPaints() {
        AppMethodBeat.i(81281);
        maskPaint = new Paint();
        cornerPaint = new Paint();
        focusPaint = new Paint();
        tipPaint = new Paint();
        scanLinePaint = new Paint();
        maskPaint.setColor(getResources().getColor(R.color.scan_view_bg));
        maskPaint.setAntiAlias(true);
        cornerPaint.setAntiAlias(true);
        cornerPaint.setColor(getResources().getColor(R.color.scan_frame_green_color));
        focusPaint.setAntiAlias(true);
        focusPaint.setColor(Color.WHITE);
        tipPaint.setAntiAlias(true);
        tipPaint.setTextSize(getResources().getDimensionPixelSize(R.dimen.scanner_view_tip_size));
        tipPaint.setColor(getResources().getColor(R.color.scan_view_tip_color));
        scanLinePaint.setAntiAlias(true);
        scanLinePaint.setColor(getResources().getColor(R.color.scan_line_color));

        cornerLength = getResources().getDimensionPixelSize(R.dimen.scanner_view_corner_width);
        cornerThickness = getResources().getDimensionPixelSize(R.dimen.scanner_view_corner_thick);
        tipTop = getResources().getDimensionPixelSize(R.dimen.scanner_view_tip_top);
        focusLineThickness = getResources().getDimensionPixelSize(R.dimen.scanner_view_focus_line_thick);
        scanLineIndex = 0;
        AppMethodBeat.o(81281);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        AppMethodBeat.i(81282);
        super.onDraw(canvas);

        // Both early returns skip postInvalidateDelayed, so the redraw loop stops and the view
        // stays blank until something else calls invalidate; setCameraManager does not.
        if (cameraManager == null) {
            AppMethodBeat.o(81282);
            return;
        }

        Rect frame = cameraManager.getFramingRect();
        if (frame == null) {
            AppMethodBeat.o(81282);
            return;
        }

        // The right and bottom mask rects start at frame.right + 1 and frame.bottom + 1, so the
        // frame's edge pixels stay clear; with frame (100, 200, 500, 600) the clear area is x
        // 100..500 and y 200..600 inclusive.
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // 画遮罩层
        // 上
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        // 左
        canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, maskPaint);
        // 右
        canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, maskPaint);
        // 下
        canvas.drawRect(0, frame.bottom + 1, width, height, maskPaint);

        // 画四个角
        drawCorners(canvas, frame);
        // 画中心聚焦框
        drawFocusLines(canvas, frame);
        // 画提示语
        drawTipText(canvas, getResources().getDisplayMetrics().widthPixels, frame.bottom + tipTop);
        // 画扫描线
        drawScanLine(canvas, frame);
        // 只刷新扫描框的内容，其他地方不刷新
        postInvalidateDelayed(90, frame.left, frame.top, frame.right, frame.bottom);

        AppMethodBeat.o(81282);
    }

    /**
     * 绘制四个角
     */
    private void drawCorners(Canvas canvas, Rect frame) {
        // Each corner is an L of two rects flush with the frame corner, one cornerLength by
        // cornerThickness and one cornerThickness by cornerLength; with 40 and 8 the top-left pair
        // covers left..left+40 by top..top+8 and left..left+8 by top..top+40.
        AppMethodBeat.i(81284);
        if (frame == null) {
            AppMethodBeat.o(81284);
            return;
        }
        // 左上角
        canvas.drawRect(frame.left, frame.top, frame.left + cornerLength, frame.top + cornerThickness, cornerPaint);
        canvas.drawRect(frame.left, frame.top, frame.left + cornerThickness, frame.top + cornerLength, cornerPaint);
        // 左下角
        canvas.drawRect(frame.left, frame.bottom - cornerThickness, frame.left + cornerLength, frame.bottom, cornerPaint);
        canvas.drawRect(frame.left, frame.bottom - cornerLength, frame.left + cornerThickness, frame.bottom, cornerPaint);
        // 右上角
        canvas.drawRect(frame.right - cornerLength, frame.top, frame.right, frame.top + cornerThickness, cornerPaint);
        canvas.drawRect(frame.right - cornerThickness, frame.top, frame.right, frame.top + cornerLength, cornerPaint);
        // 右下角
        canvas.drawRect(frame.right - cornerLength, frame.bottom - cornerThickness, frame.right, frame.bottom, cornerPaint);
        canvas.drawRect(frame.right - cornerThickness, frame.bottom - cornerLength, frame.right, frame.bottom, cornerPaint);
        AppMethodBeat.o(81284);
    }

    /**
     * 绘制中间的聚焦框
     */
    private void drawFocusLines(Canvas canvas, Rect frame) {
        // Each line runs between the corner arms, from cornerLength past one corner to
        // cornerLength before the next; e.g. a 400 px wide frame with 40 px corners gives a 320 px
        // top line.
        AppMethodBeat.i(81287);
        // 上
        canvas.drawRect(frame.left + cornerLength, frame.top, frame.right - cornerLength, frame.top + focusLineThickness, focusPaint);
        // 右
        canvas.drawRect(frame.right - focusLineThickness, frame.top + cornerLength, frame.right, frame.bottom - cornerLength, focusPaint);
        // 下
        canvas.drawRect(frame.left + cornerLength, frame.bottom - focusLineThickness, frame.right - cornerLength, frame.bottom, focusPaint);
        // 左
        canvas.drawRect(frame.left, frame.top + cornerLength, frame.left + focusLineThickness, frame.bottom - cornerLength, focusPaint);
        AppMethodBeat.o(81287);
    }

    /**
     * 绘制提示语
     */
    private void drawTipText(Canvas canvas, int width, int baseline) {
        AppMethodBeat.i(81289);
        String tipText = getResources().getString(R.string.scanner_view_tip_text);
        // Width is estimated as text size times character count, which suits glyphs about as wide
        // as the font size; e.g. 10 characters at 40 px give 400, so on a 1080 px display x is
        // 340.
        float textLength = tipPaint.getTextSize() * tipText.length();
        float textX = (width - textLength) / 2;
        canvas.drawText(tipText, textX, baseline, tipPaint);
        AppMethodBeat.o(81289);
    }

    /**
     * 绘制扫描线
     */
    private void drawScanLine(Canvas canvas, Rect frame) {
        AppMethodBeat.i(81291);
        // The index moves on after the alpha is set, so the next draw uses the next step; after
        // 255 it falls back through 192, 128 and 64 to 0.
        scanLinePaint.setAlpha(SCAN_LINE_ALPHAS[scanLineIndex]);
        scanLineIndex = (scanLineIndex + 1) % SCAN_LINE_ALPHAS.length;
        // The line sits at the frame's vertical middle and is 3 px tall; top 200 and height 400
        // put y at 400, covering 399 to 402.
        int y = frame.height() / 2 + frame.top;
        canvas.drawRect(frame.left + 2, y - 1, frame.right - 1, y + 2, scanLinePaint);
        AppMethodBeat.o(81291);
    }

    /**
     * The setter does not invalidate, so the first overlay waits for some other redraw.
     */
    public void setCameraManager(CameraManager cameraManager) { this.cameraManager = cameraManager; }
}
