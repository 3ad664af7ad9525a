/*
 * Supplies frame-by-frame animations for refresh, loading and voice-playback ImageViews. A lazily
 * created singleton holds the resource ID arrays and picks the EvtaRia mipmap set or the default
 * drawables through OrionResConfig; each create method wraps the chosen frames and rate in a
 * FramesSequenceAnimation. That inner class drives a Runnable that re-posts itself on a Handler,
 * decoding each frame into one reused Bitmap where it can, and ends once stop() clears its flag or
 * the ImageView has been collected.
 */
package com.sdk.orion.ui.baselibrary.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Handler;
import android.widget.ImageView;

import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;

import java.lang.ref.SoftReference;

public class AnimationsContainer {

    private int[] mRefreshAnimFrames = { R.drawable.orion_sdk_refresh_loading_1, R.drawable.orion_sdk_refresh_loading_2,
            R.drawable.orion_sdk_refresh_loading_3, R.drawable.orion_sdk_refresh_loading_4,
            R.drawable.orion_sdk_refresh_loading_5, R.drawable.orion_sdk_refresh_loading_6,
            R.drawable.orion_sdk_refresh_loading_7, R.drawable.orion_sdk_refresh_loading_8,
            R.drawable.orion_sdk_refresh_loading_9, R.drawable.orion_sdk_refresh_loading_11,
            R.drawable.orion_sdk_refresh_loading_12 ,R.drawable.orion_sdk_refresh_loading_13,
            R.drawable.orion_sdk_refresh_loading_14,R.drawable.orion_sdk_refresh_loading_15,
            R.drawable.orion_sdk_refresh_loading_16, R.drawable.orion_sdk_refresh_loading_17,
            R.drawable.orion_sdk_refresh_loading_18,R.drawable.orion_sdk_refresh_loading_19};

    private int[] mLoadingAnimFrames = {R.drawable.orion_sdk_loading_1, R.drawable.orion_sdk_loading_2, R.drawable.orion_sdk_loading_3,
            R.drawable.orion_sdk_loading_4, R.drawable.orion_sdk_loading_5, R.drawable.orion_sdk_loading_6, R.drawable.orion_sdk_loading_7,
            R.drawable.orion_sdk_loading_8, R.drawable.orion_sdk_loading_9, R.drawable.orion_sdk_loading_10, R.drawable.orion_sdk_loading_11,
            R.drawable.orion_sdk_loading_12, R.drawable.orion_sdk_loading_13, R.drawable.orion_sdk_loading_14, R.drawable.orion_sdk_loading_15,
            R.drawable.orion_sdk_loading_16, R.drawable.orion_sdk_loading_17, R.drawable.orion_sdk_loading_18, R.drawable.orion_sdk_loading_19,
            R.drawable.orion_sdk_loading_20, R.drawable.orion_sdk_loading_21, R.drawable.orion_sdk_loading_22};

    private int[] mLoadingAnimFramesEvtaRia = { R.mipmap.orion_sdk_xy_loading_01, R.mipmap.orion_sdk_xy_loading_02,
            R.mipmap.orion_sdk_xy_loading_03, R.mipmap.orion_sdk_xy_loading_04, R.mipmap.orion_sdk_xy_loading_05,
            R.mipmap.orion_sdk_xy_loading_06, R.mipmap.orion_sdk_xy_loading_07, R.mipmap.orion_sdk_xy_loading_08,
            R.mipmap.orion_sdk_xy_loading_09, R.mipmap.orion_sdk_xy_loading_10, R.mipmap.orion_sdk_xy_loading_11,
            R.mipmap.orion_sdk_xy_loading_12};

    private int[] mVoicePlayAnimFrames = { R.drawable.orion_ic_wave_1, R.drawable.orion_ic_wave_2, R.drawable.orion_ic_wave_3, R.drawable.orion_ic_wave_4, R.drawable.orion_ic_wave_5 };
    /**
     * 每秒切换多少帧
     */
    public static final int REFRESH_FPS = 13;
    /**
     * Frame rates become delays in the FramesSequenceAnimation constructor: 1000 / 13 gives 76 ms
     * per frame after int truncation, and 1000 / 1.3f gives 769 ms.
     */
    public static final int LOADING_FPS = 13;
    public static final float VOICE_PLAY_FPS = 1.3f;

    public int FPS = 30;//切换频率

    private static AnimationsContainer mInstance;

    private AnimationsContainer() {
    }

    /**
     * The instance is created on the first call and shared by every later call.
     */
    public static AnimationsContainer getInstance() {
        if (null == mInstance) {
            mInstance = new AnimationsContainer();
        }
        return mInstance;
    }

    /**
     * 进入页面下拉刷新动画
     */
    public FramesSequenceAnimation createRefreshAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getRefreshAnim(), REFRESH_FPS);
    }

    private int[] getLoadingAnimFrame() {
        // Loading uses the 12 EvtaRia frames when OrionResConfig.isEvtaRia() is true, else the 22
        // default frames.
        return OrionResConfig.isEvtaRia() ? mLoadingAnimFramesEvtaRia : mLoadingAnimFrames;
    }

    /**
     * 刷新动画
     */
    private int[] getRefreshAnim() {
        // With EvtaRia, refresh and loading share the same 12 frames.
        return OrionResConfig.isEvtaRia() ? mLoadingAnimFramesEvtaRia : mRefreshAnimFrames;
    }

    /**
     * 创建正在加载动画
     */
    public FramesSequenceAnimation createLoadingAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, getLoadingAnimFrame(), LOADING_FPS);
    }

    /**
     * 创建语音播放动画
     */
    public FramesSequenceAnimation createVoicePlayAnim(ImageView imageView) {
        return new FramesSequenceAnimation(imageView, mVoicePlayAnimFrames, VOICE_PLAY_FPS);
    }

    interface OnAnimationStoppedListener {
        void AnimationStopped();
    }

    /**
     * Inner class, so each animation holds a reference to the AnimationsContainer singleton that
     * created it.
     */
    public class FramesSequenceAnimation {
        private int[] mFrames; // 图片集合
        private int mIndex; // 当前第几帧
        private boolean mShouldRun; // 是否支持运行
        private boolean mIsRunning;// 是否运行
        /**
         * Soft reference lets the ImageView be reclaimed while the animation still runs; the tick
         * loop treats a cleared reference as a stop.
         */
        private SoftReference<ImageView> mSoftReferenceImageView; // 软引用ImageView
        /**
         * Created in the constructor, so it is bound to the constructing thread's Looper and every
         * frame runs on that thread.
         */
        private Handler mHandler; // 线程为主线
        private int mDelayMillis; // 延迟
        private OnAnimationStoppedListener mOnAnimationStoppedListener;

        private Bitmap mBitmap = null;
        private BitmapFactory.Options mBitmapOptions;

        public FramesSequenceAnimation(ImageView imageView, int[] frames, float fps) {
            mHandler = new Handler();
            mFrames = frames;
            // Starts at -1 so the first getNext call returns frame 0.
            mIndex = -1;
            mSoftReferenceImageView = new SoftReference<ImageView>(imageView);
            mShouldRun = false;
            mIsRunning = false;
            mDelayMillis = (int) (1000 / fps);

            // The first frame is shown at once and also serves as the template for the reusable
            // bitmap below.
            imageView.setImageResource(mFrames[0]);

            // On API 11 and up a mutable bitmap matching the first frame's size and config is set
            // as inBitmap, so each decode reuses its memory; this needs a BitmapDrawable first
            // frame and frames of equal size, and inSampleSize 1 keeps that size.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                Bitmap bmp = ((BitmapDrawable) imageView.getDrawable()).getBitmap();
                int width = bmp.getWidth();
                int height = bmp.getHeight();
                Bitmap.Config config = bmp.getConfig();
                mBitmap = Bitmap.createBitmap(width, height, config);
                mBitmapOptions = new BitmapFactory.Options();
                mBitmapOptions.inBitmap = mBitmap;
                mBitmapOptions.inMutable = true;
                mBitmapOptions.inSampleSize = 1;
            }
        }

        /**
         * 开始
         */
        synchronized public void start() {
            // Setting the flag before the check means calling start while the loop is still
            // running keeps the existing loop going instead of posting a second one.
            mShouldRun = true;
            if (mIsRunning) {
                return;
            }

            Runnable runnable = new Runnable() {
                @Override
                public void run() {
                    ImageView imageView = mSoftReferenceImageView.get();
                    // Clearing mIsRunning here lets the next start post a fresh loop.
                    if (!mShouldRun || imageView == null) { // 手动停止-或-界面销毁
                        mIsRunning = false;
                        if (mOnAnimationStoppedListener != null) {
                            mOnAnimationStoppedListener.AnimationStopped();
                        }
                        return;
                    }

                    mIsRunning = true;
                    // The next tick is scheduled before decoding, so decode time overlaps the
                    // delay instead of adding to it.
                    mHandler.postDelayed(this, mDelayMillis);

                    // While the view is hidden the frame index does not advance, but the loop
                    // keeps ticking.
                    if (imageView.isShown()) {
                        int imageRes = getNext(); // 获取下一帧的资源ID
                        Bitmap bitmap = null;
                        if (mBitmap != null) {
                            try {
                                // Decodes into the reused bitmap; if reuse fails the exception is
                                // caught and bitmap stays null.
                                bitmap = BitmapFactory.decodeResource(imageView.getResources(), imageRes, mBitmapOptions);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (bitmap != null) {
                                imageView.setImageBitmap(bitmap);
                            } else {
                                // 复用位图解码失败，改为直接设置资源
                                imageView.setImageResource(imageRes);
                                // After one failed reuse the shared bitmap is released and nulled,
                                // so all later ticks take the plain setImageResource branch.
                                mBitmap.recycle();
                                mBitmap = null;
                            }
                        } else {
                            imageView.setImageResource(imageRes);
                        }
                    }
                }
            };

            // Set before posting so a second start before the first tick returns early.
            mIsRunning = true;
            mHandler.post(runnable);
        }

        /**
         * 获取下一张图片
         */
        private int getNext() {
            mIndex++;
            // Wraps to the start, so with the five voice frames the index runs 0 to 4 and then
            // back to 0.
            if (mIndex >= mFrames.length) {
                mIndex = 0;
            }
            return mFrames[mIndex];
        }

        /**
         * 停止
         */
        synchronized public void stop() {
            // Only clears the flag; the loop ends on its next tick, which is where the stopped
            // listener runs.
            mShouldRun = false;
        }
    }
}
