/*
 * Drives a four-step progress display for device network setup, where each step has a row and an
 * icon shown either as a spinning connecting image or as a success image. Callers hand over the
 * views through initLinerLayout and initImageView before using the step methods; until then every
 * view access is a null-safe no-op. Each public step method marks one step done and starts the
 * next one spinning, in the order startSearchWiFi, startBindSpeaker, startCheckSpeaker,
 * wifiConnectedSucceed. A single shared ObjectAnimator means only one icon spins at a time, and
 * failure or destroyView stops it and hides all rows.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.utils

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import com.sylador.ting.android.smartdevice.R
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat

class ChildrenStoryWiFiConnectHelper {

    /**
     * Rows for steps 1 to 4, hidden by resetUI and made visible as each step is reached.
     */
    private var mLinFirst: LinearLayout? = null
    private var mLinSecond: LinearLayout? = null
    private var mLineThird: LinearLayout? = null
    private var mLinFourth: LinearLayout? = null

    /**
     * Icons for steps 1 to 4, swapped between the connecting and success drawables.
     */
    private var mIvFirst: ImageView? = null
    private var mIvSecond: ImageView? = null
    private var mIvThird: ImageView? = null
    private var mIvFourth: ImageView? = null

    /**
     * The one rotation that may be running; startAnimator replaces it and endAnimator stops it.
     */
    private var mObjectAnimator: ObjectAnimator? = null


    /**
     * end() jumps the rotation to its end value of 0 degrees, leaving the icon upright; a null or
     * stopped animator is left alone.
     */
    private fun endAnimator() {
        AppMethodBeat.i(66621);
        if (mObjectAnimator != null && mObjectAnimator!!.isRunning) {
            mObjectAnimator!!.end()
        }
        AppMethodBeat.o(66621);
    }

    /**
     * INVISIBLE keeps the rows' layout space; icons and their images are not reset here.
     */
    private fun resetUI() {
        AppMethodBeat.i(66598)
        mLinFirst?.visibility = View.INVISIBLE
        mLinSecond?.visibility = View.INVISIBLE
        mLineThird?.visibility = View.INVISIBLE
        mLinFourth?.visibility = View.INVISIBLE
        AppMethodBeat.o(66598)
    }

    /**
     * A stepNum outside 1 to 4 changes nothing. Success stops whatever animator is running before
     * swapping the image, while the other branch shows the connecting image and spins it, which
     * also stops the previous spinner.
     */
    private fun showAnimation(stepNum: Int, isSucceed: Boolean) {
        AppMethodBeat.i(66602)
        when (stepNum) {
            1 -> {
                mLinFirst?.visibility = View.VISIBLE
                if (isSucceed) {
                    endAnimator()
                    mIvFirst?.setImageResource(R.drawable.smartdevice_story_wifi_connect_success)
                } else {
                    mIvFirst?.setImageResource(R.drawable.smartdevice_story_wifi_connecting)
                    startAnimator(mIvFirst)
                }
            }
            2 -> {
                mLinSecond?.visibility = View.VISIBLE
                if (isSucceed) {
                    endAnimator()
                    mIvSecond?.setImageResource(R.drawable.smartdevice_story_wifi_connect_success)
                } else {
                    mIvSecond?.setImageResource(R.drawable.smartdevice_story_wifi_connecting)
                    startAnimator(mIvSecond)
                }
            }
            3 -> {
                mLineThird?.visibility = View.VISIBLE
                if (isSucceed) {
                    endAnimator()
                    mIvThird?.setImageResource(R.drawable.smartdevice_story_wifi_connect_success)
                } else {
                    mIvThird?.setImageResource(R.drawable.smartdevice_story_wifi_connecting)
                    startAnimator(mIvThird)
                }
            }
            4 -> {
                mLinFourth?.visibility = View.VISIBLE
                if (isSucceed) {
                    endAnimator()
                    mIvFourth?.setImageResource(R.drawable.smartdevice_story_wifi_connect_success)
                } else {
                    mIvFourth?.setImageResource(R.drawable.smartdevice_story_wifi_connecting)
                    startAnimator(mIvFourth)
                }
            }
        }
        AppMethodBeat.o(66602)
    }

    /**
     * Rotates from -360 to 0 degrees every 800 ms with a linear interpolator and repeats forever,
     * giving one full turn per cycle at constant speed. A null view leaves the current animator
     * running.
     */
    private fun startAnimator(imageView: ImageView?) {
        AppMethodBeat.i(66607)
        if (null != imageView) {
            endAnimator()
            mObjectAnimator = ObjectAnimator.ofFloat(imageView, "rotation", -360f, 0f)
            mObjectAnimator!!.repeatCount = ValueAnimator.INFINITE
            mObjectAnimator!!.duration = 800
            mObjectAnimator!!.interpolator = LinearInterpolator()
            mObjectAnimator!!.start()
        }
        AppMethodBeat.o(66607)
    }

    // 释放资源
    fun destroyView() {
        AppMethodBeat.i(66596)
        // Stops the animation and hides the rows while the views are still referenced; once the
        // fields below are nulled, these calls would do nothing.
        wifiConnectedFailed()
        mLinFirst = null
        mLinSecond = null
        mLineThird = null
        mLinFourth = null
        mIvFirst = null
        mIvSecond = null
        mIvThird = null
        mIvFourth = null
        AppMethodBeat.o(66596)
    }


    // 初始化控件
    fun initImageView(
        firstImg: ImageView,
        secondImg: ImageView, thirdImg: ImageView, forthImg: ImageView
    ) {
        AppMethodBeat.i(66586)
        mIvFirst = firstImg
        mIvSecond = secondImg
        mIvThird = thirdImg
        mIvFourth = forthImg
        AppMethodBeat.o(66586)
    }

    // 初始化控件
    fun initLinerLayout(
        first: LinearLayout,
        second: LinearLayout, third: LinearLayout, fourth: LinearLayout
    ) {
        AppMethodBeat.i(66584)
        mLinFirst = first
        mLinSecond = second
        mLineThird = third
        mLinFourth = fourth
        AppMethodBeat.o(66584)
    }

    // 开始正在绑定音箱
    fun startBindSpeaker() {
        AppMethodBeat.i(66588)
        // For example, after startSearchWiFi step 2 is spinning; here it turns to success, and
        // step 3 becomes visible and spins.
        showAnimation(2, true)
        showAnimation(3, false)
        AppMethodBeat.o(66588)
    }

    // 开始最终检测音箱
    fun startCheckSpeaker() {
        AppMethodBeat.i(66589)
        showAnimation(3, true)
        showAnimation(4, false)
        AppMethodBeat.o(66589)
    }

    // 开始搜索手机wifi
    fun startSearchWiFi() {
        AppMethodBeat.i(66587)
        // Step 1 is marked done right away, with no spinning phase, and step 2 starts spinning.
        showAnimation(1, true)
        showAnimation(2, false)
        AppMethodBeat.o(66587)
    }

    // 网络配置失败
    fun wifiConnectedFailed() {
        AppMethodBeat.i(66593)
        // Stopping first is needed because resetUI only hides rows and never touches the animator.
        endAnimator()
        resetUI()
        AppMethodBeat.o(66593)
    }

    // 网络配置成功
    fun wifiConnectedSucceed() {
        AppMethodBeat.i(66592)
        // Stops the step 4 spinner and shows its success image; no further step starts.
        showAnimation(4, true)
        AppMethodBeat.o(66592)
    }
}
