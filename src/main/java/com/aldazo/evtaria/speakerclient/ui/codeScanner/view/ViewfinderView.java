/*
 * Overlay that darkens the area around CameraManager's framing rectangle. While scanning, it draws
 * corner marks, a line sweeping down the frame, a tip string and result points. When resultBitmap
 * is set, the frame shows that bitmap instead and the periodic redraw stops; clearResultBitmap
 * returns to scanning. In scanning mode, each draw reschedules itself after 10 ms over the frame
 * area.
 */
package com.aldazo.evtaria.speakerclient.ui.codeScanner.view;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;

import com.google.zxing.ResultPoint;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.camera.CameraManager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.Collection;
import java.util.HashSet;

public final class ViewfinderView extends View {

  /**
   * Static, so the density from the most recently built instance is shared by every instance.
   */
  private static float density;

  private CameraManager cameraManager;
  private Paint paint;
  private Bitmap resultBitmap;
  private final int maskColor;
  private final int resultColor;
  private final int pointColor;

  /** 是否完成界面初始化 */
  boolean initialized;

  /** 边角的长度 */
  private int cornerLength;
  /** 扫描框下方的提示文字 */
  private String tipText;
  /** 扫描线的Y坐标 */
  private int scanLineY;
  private int frameBottom;
  /**
   * Points for the next draw; each draw that finds it non-empty swaps in a fresh set and keeps the
   * old one as lastPossibleResults.
   */
  private Collection<ResultPoint> possibleResults;
  private Collection<ResultPoint> lastPossibleResults;

  /**
   * This constructor is used when the class is built from an XML resource.
   *
   * @param context The Context in which we are running
   * @param attrs   The AttributeSet passed in when this class was inflated
   */
  public ViewfinderView(Context context, AttributeSet attrs) {
    super(context, attrs);
    AppMethodBeat.i(81304);

    tipText = getResources().getString(R.string.scanner_view_tip_text);
    density = context.getResources().getDisplayMetrics().density;

    // 边角长度
    cornerLength = (int) (20.0f * density);
    cornerLength = 30;

    paint = new Paint();
    Resources resources = getResources();
    maskColor = resources.getColor(R.color.black_60);
    resultColor = resources.getColor(R.color.result_view);
    pointColor = resources.getColor(R.color.possible_result_points);
    possibleResults = new HashSet<>(5);
    AppMethodBeat.o(81304);
  }

  public void setCameraManager(CameraManager cameraManager) {
    this.cameraManager = cameraManager;
  }

  @Override
  public void onDraw(Canvas canvas) {
    AppMethodBeat.i(81315);
    if (cameraManager == null) {
      // not ready yet, early draw before done configuring
      AppMethodBeat.o(81315);
      return;
    }

    Rect frame = cameraManager.getFramingRect();
    if (frame == null) {
      AppMethodBeat.o(81315);
      return;
    }

    // The sweep starts at the frame top only once; a later frame change does not reset scanLineY
    // until it reaches the new bottom.
    if (!initialized){
      initialized = true;
      scanLineY = frame.top;
      frameBottom = frame.bottom;
    }

    int width = canvas.getWidth();
    int height = canvas.getHeight();

    // Draw the exterior (i.e. outside the framing rect) darkened
    paint.setColor(resultBitmap != null ? resultColor : maskColor);
    canvas.drawRect(0, 0, width, frame.top, paint);
    canvas.drawRect(0, frame.top, frame.left, frame.bottom + 1, paint);
    canvas.drawRect(frame.right + 1, frame.top, width, frame.bottom + 1, paint);
    canvas.drawRect(0, frame.bottom + 1, width, height, paint);

    // Result mode draws no scan elements and schedules no redraw, so the view stays still until
    // clearResultBitmap invalidates it.
    if (resultBitmap != null) {
      // Draw the opaque result bitmap over the scanning rectangle
      paint.setAlpha(255);
      canvas.drawBitmap(resultBitmap, frame.left, frame.top, paint);
    } else {
      // The corners and the sweep line share app_main_color; each corner has two arms, 4 px thick
      // and cornerLength long.
      paint.setColor(getResources().getColor(R.color.app_main_color));


      //左上角
      canvas.drawRect(frame.left,frame.top,frame.left + cornerLength,frame.top + 4,paint);
      canvas.drawRect(frame.left,frame.top,frame.left + 4,frame.top + cornerLength,paint);
      //右上角
      canvas.drawRect(frame.right - cornerLength,frame.top,frame.right,frame.top + 4,paint);
      canvas.drawRect(frame.right - 4,frame.top,frame.right,frame.top + cornerLength,paint);
      //左下角
      canvas.drawRect(frame.left,frame.bottom - 4,frame.left + cornerLength ,frame.bottom,paint);
      canvas.drawRect(frame.left,frame.bottom - cornerLength,frame.left + 4,frame.bottom ,paint);
      //右下角
      canvas.drawRect(frame.right - cornerLength,frame.bottom - 4 ,frame.right,frame.bottom ,paint);
      canvas.drawRect(frame.right - 4,frame.bottom  - cornerLength,frame.right,frame.bottom ,paint);

      // Moves 5 px per draw and wraps at the bottom; a frame from 200 to 600 takes 80 draws per
      // sweep, about 0.8 s if draws keep pace with the 10 ms delay.
      scanLineY = scanLineY + 5;
      if (scanLineY >= frame.bottom){
        scanLineY = frame.top;
      }
      paint.setColor(getResources().getColor(R.color.app_main_color));
      canvas.drawRect(frame.left + 5, scanLineY - 1, frame.right - 5, scanLineY + 1, paint);


      // 绘制扫描框下方的提示文字
      paint.setColor(Color.WHITE);
      // 16 dp text centered on the frame's width via measureText, with the baseline 30 dp below;
      // at density 3 that is 48 px text, 90 px down.
      paint.setTextSize(16.0f * density);
      paint.setTypeface(Typeface.create("System", Typeface.NORMAL));
      float textWidth = paint.measureText(tipText);
      canvas.drawText(tipText, frame.left + (frame.width() - textWidth) / 2, frame.bottom + (30.0f * density), paint);

      // 绘制扫描出的点的坐标
      Collection<ResultPoint> currentPossible = possibleResults;
      Collection<ResultPoint> currentLast = lastPossibleResults;
      if (currentPossible.isEmpty()) {
        lastPossibleResults = null;
      } else {
        possibleResults = new HashSet<>(5);
        lastPossibleResults = currentPossible;
        paint.setAlpha(255);
        paint.setColor(pointColor);
        for (ResultPoint point : currentPossible) {
          // Point coordinates are offsets from the frame's top-left corner.
          canvas.drawCircle(frame.left + point.getX(), frame.top +
              point.getY(), 6.0f, paint);
        }
      }
      if (currentLast != null) {
        paint.setAlpha(127);
        paint.setColor(pointColor);
        for (ResultPoint point : currentLast) {
          canvas.drawCircle(frame.left + point.getX(), frame.top +
              point.getY(), 3.0f, paint);
        }
      }

      // 只刷新扫描框的内容，其他地方不刷新
      postInvalidateDelayed(10L,frame.left, frame.top, frame.right, frame.bottom);
    }

    AppMethodBeat.o(81315);
  }

  public void clearResultBitmap() {
    AppMethodBeat.i(81316);
    resultBitmap = null;
    // invalidate redraws the whole view, which restarts the 10 ms redraw loop in scanning mode.
    invalidate();
    AppMethodBeat.o(81316);
  }

  /**
   * 设置扫描框下方的提示文本
   */
  public void setBottomTextContent(String text) {
    // Read on the next onDraw; the setter itself does not call invalidate.
    this.tipText = text;
  }
}
