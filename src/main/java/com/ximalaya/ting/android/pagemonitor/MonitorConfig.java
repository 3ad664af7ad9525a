package com.ximalaya.ting.android.pagemonitor;

import android.graphics.Bitmap;

/**
 * Static settings, read when used. sampleScale is re-read on every capture, so changes apply from
 * the next pass.
 */
public class MonitorConfig {
    static boolean enabled ;
    static boolean debug ;
    static Class<?> hostClass ;

    /**
     * 检测范围控制，按位组合
     * 0x1 - 垂直中线
     * 0x10 - 垂直1/4线
     * 0x100 - 垂直3/4线
     * 0x1000 - 水平中线
     * 0x10000 - 水平1/4线
     * 0x100000 - 水平3/4线
     * 0x1000000 - 全部像素点
     */
    public static int checkMode = BlankScreenChecker.TYPE_MONITOR_VERTICAL_MIDDLE | BlankScreenChecker.TYPE_MONITOR_HORIZONTAL_QUARTER;

    /**
     * 图片采样比例 5表示原图 1/5
     * 减小这个值可以提高检测精度，增加采样时间。
     */
    public static int sampleScale = 5;
    // 目标背景色像素点占比
    public static float blankThreshold = 0.95f;
    public static Bitmap snapshot;
}
