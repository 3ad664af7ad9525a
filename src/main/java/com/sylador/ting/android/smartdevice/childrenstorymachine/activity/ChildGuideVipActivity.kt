/*
 * Shows the membership-claim guide screen using the beginner init data already cached in
 * BeginnerInitApi, then picks one of three layouts: claim succeeded, returning user, or claim
 * failed. If no data or state matches, it sends the user straight back to the web activity. Each
 * branch handler restyles the same shared views (top background, logo, bottom image, confirm
 * button, retry/skip container), and only the success path may open a one-time dialog. The
 * confirm, retry and skip listeners all end in goBackWeb, except a retry that returns data, which
 * re-renders through refreshUiFromData. onCreate must inflate the layout before any findViewById
 * call, and the back key is swallowed, so the buttons are the only way out.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.activity

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AlertDialog

import com.aldazo.evtaria.xmhybrid.activity.SmartDeviceWebActivity
import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2
import com.sylador.ting.android.framework.smartdevice.data.bean.BeginnerClickFeedbackBean
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager
import com.sylador.ting.android.framework.smartdevice.manager.account.XmlyUserInfoManager
import com.sylador.ting.android.framework.smartdevice.manager.activity.SmartActivityManager
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper
import com.sylador.ting.android.framework.smartdevice.util.XYLogger
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager
import com.sylador.ting.android.smartdevice.R
import com.sylador.ting.android.smartdevice.bleconnect.newguide.api.BeginnerInitApi
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildXmVipTimeBean
import com.sylador.ting.android.smartdevice.childrenstorymachine.http.XYRequestManager
import com.sylador.ting.android.smartdevice.childrenstorymachine.utils.TimeUtils
import com.sylador.ting.android.smartdevice.util.NetUtil
import com.sylador.ting.android.smartdevice.util.StatusBarUtil
import com.sdk.orion.ui.baselibrary.utils.DensityUtil

import java.text.SimpleDateFormat
import java.util.Locale

/**
 * All view lookups here assume the smartdevice_activity_guide_vip_child layout set in onCreate.
 */
class ChildGuideVipActivity : BaseFragmentActivity2() {

    /**
     * Set true by onVipSuccess and onWelcomeBack and false by onVipFailed, so it reflects
     * whichever branch ran last.
     */
    private var isVipSucceed: Boolean = false
    /**
     * Becomes true on the first retry tap and is never reset, so the failure toast appears only
     * for failures reached after a retry, never for the first render from onCreate.
     */
    private var isRetryGetVip: Boolean = false
    /**
     * Created lazily on the first success render and reused on later renders instead of being
     * rebuilt.
     */
    private var mVipSuccessDialog: AlertDialog? = null
    /**
     * Turns true only when the dialog's get button is tapped; after that, onVipSuccess skips the
     * dialog on later refreshes.
     */
    private var isShowedVipSuccessDialog: Boolean = false

    // 根据屏幕宽度定制图片的高度
    private fun fitPictureView() {
        // Each image height is the screen width times a fixed factor, truncated by toInt; for a
        // 1080 px wide screen the three heights are 1557, 786 and 1485 px.
        val screenWidth = BaseUtil.getScreenWidth(this);
        val topContainer = findViewById<FrameLayout>(R.id.child_top_container)
        val topParams = LinearLayout.LayoutParams(screenWidth, (screenWidth * 1.4423611f).toInt())
        topContainer.layoutParams = topParams

        val childCenter = findViewById<ImageView>(R.id.child_center)
        val centerParams = LinearLayout.LayoutParams(screenWidth, (screenWidth * 0.7277778f).toInt())
        childCenter.layoutParams = centerParams

        // This height is replaced later by setBottomView, which every branch handler calls.
        val bottomContainer = findViewById<ImageView>(R.id.child_bottom_container)
        val bottomParams = LinearLayout.LayoutParams(screenWidth, (screenWidth * 1.3756944f).toInt())
        bottomContainer.layoutParams = bottomParams
    }

    private fun fitStatusBar() {
        // The bar is made transparent only when both StatusBarUtil checks pass; the colour calls
        // below run either way.
        if (StatusBarUtil.handleStatus(window) && StatusBarUtil.supportBrand()) {
            StatusBarUtil.transparencyBar(window)
        }
        StatusBarManager.canChangeColor(window)
        StatusBarManager.setStatusBarColor(window, false)
    }

    /**
     * Fetches the expiry for the current uid asynchronously and writes it over the end-time text,
     * which refreshUiFromData first set to the dash placeholder for non-4 types. Nothing is
     * written when the bean is null, its status is not 1, or the request fails, so the placeholder
     * stays.
     */
    private fun getVipEndTime() {
        val uid = XmlyUserInfoManager.getUid()
        XYRequestManager.getVipEndTime(uid, object : IDataCallBack<ChildXmVipTimeBean> {
            override fun onSuccess(childXmVipTime: ChildXmVipTimeBean?) {
                if (childXmVipTime == null || childXmVipTime!!.status != 1) {
                    return
                } else {
                    try {
                        // A new formatter is built per response; expiry_time must be
                        // "year-month-day hour:minute:second" in numbers, otherwise parse throws
                        // and the catch only logs it.
                        val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINESE)
                        val parse = simpleDateFormat.parse(childXmVipTime.expiry_time)
                        // The callback thread is not assumed to be the UI thread, so the view
                        // update is posted through runOnUiThread.
                        runOnUiThread {
                            val tvChildVipEndTime = findViewById<TextView>(R.id.tv_child_vip_end_time)
                            tvChildVipEndTime.text = getString(R.string.smart_vip_expire_time_format,
                                TimeUtils.transYearMonthDayTime(parse))
                        }

                    } catch (e: Exception) {
                        XYLogger.e("BaseFragmentActivity2", "格式化时间字段异常，expiry_time=" + childXmVipTime.expiry_time)
                    }
                }
            }

            override fun onError(code: Int, message: String?) {}
        })
    }

    /**
     * Leaves the guide by keeping or creating the single web activity and finishing every other
     * activity, this one included.
     */
    internal fun goBackWeb() {
        if (SmartActivityManager.hasSmartDeviceWebActivity()) {
            SmartActivityManager.finishAllWithOutWebActivity(this)
            var smartWebViewActivity = SmartActivityManager.getSmartWebViewActivity()
            // clearFragments exists only on SmartDeviceWebActivity, so it is skipped when the
            // stored activity is of another type.
            if (smartWebViewActivity is SmartDeviceWebActivity) {
                smartWebViewActivity.clearFragments()
            }
        } else {
            // The launch comes before the finish call so this activity is still alive to act as
            // the launching context.
            SmartDeviceWebActivity.launch(this)
            SmartActivityManager.finishAllWithOutWebActivity(this)
        }
    }

    private fun onVipFailed(vipType: Int) {
        // Only a failure reached after a retry shows the toast (see isRetryGetVip).
        if (isRetryGetVip) {
            ToastManager.showToastInCenter("抱歉，领取失败啦")
        }
        isVipSucceed = false
        setBottomView(false)
        // Failure hides the confirm button and shows the container holding the retry and skip
        // buttons; the success and welcome-back paths do the reverse.
        val confirm = findViewById<ImageView>(R.id.child_vip_confirm)
        confirm.visibility = View.GONE
        val bottomContainer = findViewById<FrameLayout>(R.id.child_vip_bottom_container)
        bottomContainer.visibility = View.VISIBLE
        // The failed background is set for every type, unlike the success path, which sets the
        // background per type.
        findViewById<FrameLayout>(R.id.child_top_container)
            .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_vip_top_child_failed)

        // A vipType other than 1 or 4 leaves the logo as the layout or an earlier render left it.
        when (vipType) {
            4 -> {
                // 平台会员
                findViewById<ImageView>(R.id.iv_child_top_logo)
                    .setImageResource(R.drawable.smartdevice_bg_child_guide_vip_top_xm_logo)
            }
            1 -> {
                // 儿童会员
                getVipEndTime()
                findViewById<ImageView>(R.id.iv_child_top_logo)
                    .setImageResource(R.drawable.smartdevice_bg_child_guide_vip_top_child_logo)
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private fun onVipSuccess(vipType: Int, vipMsg: String, nickName: String, avatarUrl: String) {
        isVipSucceed = true
        setBottomView(true)
        val confirm = findViewById<ImageView>(R.id.child_vip_confirm)
        confirm.visibility = View.VISIBLE
        val bottomContainer = findViewById<FrameLayout>(R.id.child_vip_bottom_container)
        bottomContainer.visibility = View.GONE

        when (vipType) {
            4 -> {
                // 平台会员
                findViewById<ImageView>(R.id.iv_child_top_logo)
                    .setImageResource(R.drawable.smartdevice_bg_child_guide_vip_top_xm_logo)
                findViewById<FrameLayout>(R.id.child_top_container)
                    .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_vip_top_xm)
            }
            1 -> {
                // 儿童会员
                getVipEndTime()
                findViewById<ImageView>(R.id.iv_child_top_logo)
                    .setImageResource(R.drawable.smartdevice_bg_child_guide_vip_top_child_logo)
                findViewById<FrameLayout>(R.id.child_top_container)
                    .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_vip_top_child)
            }
        }

        // The page is restyled on every call, but the dialog opens at most until the user taps
        // get, and never while the activity is finishing.
        if (isFinishing || isShowedVipSuccessDialog) {
            return
        }

        if (mVipSuccessDialog == null) {
            mVipSuccessDialog = AlertDialog.Builder(this).setCancelable(false).create()
        }
        // The dimming view is shown with the dialog and hidden again only in the get button's
        // listener.
        findViewById<View>(R.id.view_vip_success_bg).visibility = View.VISIBLE
        // show() comes before setContentView because an AlertDialog builds its own layout when
        // first shown; setting the custom view afterwards replaces it.
        mVipSuccessDialog!!.show()
        val dialogView = View.inflate(this, R.layout.smartdevice_dialog_guide_vip_success_child, null)
        val window = mVipSuccessDialog!!.window!!
        // A transparent decor view lets the custom layout's own shape show instead of the default
        // dialog frame.
        window.decorView.setBackgroundColor(Color.TRANSPARENT)
        mVipSuccessDialog!!.setContentView(dialogView)

        val ivDialogAvatar = dialogView.findViewById<ImageView>(R.id.iv_vip_dialog_avatar)
        val tvDialogNickName = dialogView.findViewById<TextView>(R.id.tv_vip_dialog_nick_name)
        val ivDialogTime = dialogView.findViewById<ImageView>(R.id.iv_vip_dialog_time)
        val btnGet = dialogView.findViewById<ImageView>(R.id.btn_vip_dialog_get)
        tvDialogNickName.text = nickName
        // vipMsg must match one of these strings exactly; any other text leaves the layout's
        // default image in ivDialogTime.
        when (vipMsg) {
            "1个月VIP会员" -> ivDialogTime.setImageResource(R.drawable.smartdevice_ic_child_guide_vip_1_month)
            "2个月VIP会员" -> ivDialogTime.setImageResource(R.drawable.smartdevice_ic_child_guide_vip_2_month)
            "1年VIP会员" -> ivDialogTime.setImageResource(R.drawable.smartdevice_ic_child_guide_vip_1_year)
            "2年VIP会员" -> ivDialogTime.setImageResource(R.drawable.smartdevice_ic_child_guide_vip_2_year)
            "7天VIP会员" -> ivDialogTime.setImageResource(R.drawable.smartdevice_ic_child_guide_vip_7_day)
            "VIP会员" -> ivDialogTime.setImageResource(R.drawable.smartdevice_ic_child_guide_vip_no_time)
        }
        btnGet.setOnClickListener {
            isShowedVipSuccessDialog = true
            findViewById<View>(R.id.view_vip_success_bg).visibility = View.GONE
            mVipSuccessDialog?.dismiss()
        }

        // The fixed dp size is converted to pixels for the current density; at density 3.0 this
        // gives 825 × 927 px, applied after show so the window exists.
        val width = DensityUtil.dip2px(this, 275f)
        val height = DensityUtil.dip2px(this, 309f)
        mVipSuccessDialog!!.getWindow()!!.setLayout(width, height)

    }

    @SuppressLint("SetTextI18n")
    private fun onWelcomeBack(vipType: Int) {
        isVipSucceed = true
        setBottomView(true)
        val confirm = findViewById<ImageView>(R.id.child_vip_confirm)
        confirm.visibility = View.VISIBLE
        val bottomContainer = findViewById<FrameLayout>(R.id.child_vip_bottom_container)
        bottomContainer.visibility = View.GONE

        when (vipType) {
            4 -> {
                // 平台会员
                findViewById<ImageView>(R.id.iv_child_top_logo)
                    .setImageResource(R.drawable.smartdevice_bg_child_guide_vip_top_xm_logo)
                findViewById<FrameLayout>(R.id.child_top_container)
                    .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_return_top_xm)
            }
            1 -> {
                // 儿童会员
                getVipEndTime()
                findViewById<ImageView>(R.id.iv_child_top_logo)
                    .setImageResource(R.drawable.smartdevice_bg_child_guide_vip_top_child_logo)
                findViewById<FrameLayout>(R.id.child_top_container)
                    .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_return_top_child)
            }
        }
    }

    /**
     * Rebuilds the page from the cached init bean; it runs from onCreate and again after a retry
     * that loads data. Missing data or an unmatched state exits through goBackWeb.
     */
    internal fun refreshUiFromData() {
        val beginnerInitApi = BeginnerInitApi.getInstance()
        val initBean = beginnerInitApi.beginnerInitBean
        if (initBean == null || initBean.vip_info == null) {
            goBackWeb()
            return
        }
        val vipInfo = initBean.vip_info

        // 音箱会员领取状态，1-成功，2-失败
        val speakerVipStatus = vipInfo.speaker_vip_status
        // 用户会员状态
        val userVipStatus = vipInfo.user_vip_status
        // 用户会员类型，1-儿童会员，4-平台会员
        val vipType = vipInfo.vip_type
        // 会员到期时间
        val expireTime = vipInfo.vip_expire_time

        val tvChildNickName = findViewById<TextView>(R.id.tv_child_nick_name)
        tvChildNickName.text = vipInfo.name

        // Type 4 takes its end time from the init data; every other type shows the placeholder,
        // which getVipEndTime overwrites for type 1 when the fetch succeeds.
        if (vipType == 4) {
            val tvChildVipEndTime = findViewById<TextView>(R.id.tv_child_vip_end_time)
            tvChildVipEndTime.text = getString(R.string.smart_vip_expire_time_format, TimeUtils.transYearMonthDayTime(expireTime))
        } else {
            val tvChildVipEndTime = findViewById<TextView>(R.id.tv_child_vip_end_time)
            tvChildVipEndTime.text = "--年--月--日"
        }

        // The checks run in order: speakerVipStatus 1 wins whatever userVipStatus is. Welcome-back
        // needs userVipStatus 2 with speakerVipStatus 0. For example, speaker 0 with user 1
        // matches nothing and leaves the page.
        if (speakerVipStatus == 1) {
            // vip领取成功
            onVipSuccess(vipType, vipInfo.vip_msg, vipInfo.name, vipInfo.avatar_url)
        } else if (userVipStatus == 2 && speakerVipStatus == 0) {
            // 老用户回归
            onWelcomeBack(vipType)
        } else if (speakerVipStatus == 2) {
            // vip领取失败
            onVipFailed(vipType)
        } else {
            goBackWeb()
        }
    }

    /**
     * Success and failure use different bottom artwork and aspect factors; at 1080 px width the
     * height is 1485 px for success and 1676 px for failure.
     */
    private fun setBottomView(isSuccess: Boolean) {
        val width = BaseUtil.getScreenWidth(this);
        val multiple = if (isSuccess) {
            1.3756944f
        } else {
            1.5520834f
        }
        val childBottomContainer = findViewById<ImageView>(R.id.child_bottom_container)
        // New LayoutParams replace the ones set in fitPictureView instead of changing them in
        // place.
        val layoutParams = LinearLayout.LayoutParams(width, (width * multiple).toInt())
        childBottomContainer.layoutParams = layoutParams

        if (isSuccess) {
            findViewById<ImageView>(R.id.child_bottom_container)
                .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_vip_bottom_success)
        } else {
            findViewById<ImageView>(R.id.child_bottom_container)
                .setBackgroundResource(R.drawable.smartdevice_bg_child_guide_vip_bottom_failed)
        }
    }

    private fun setClickListener() {
        findViewById<ImageView>(R.id.child_vip_confirm).setOnClickListener {
            // Each listener acts only when OneClickHelper.onClick returns true for the tapped
            // view.
            if (OneClickHelper.getInstance().onClick(it)) {
                // The page is left only after the feedback request succeeds; on error the user
                // stays here and sees a toast.
                XYRequestManager.getBeginnerClickFeedback(1, object : IDataCallBack<BeginnerClickFeedbackBean> {
                    override fun onSuccess(feedback: BeginnerClickFeedbackBean?) {
                        goBackWeb()
                    }

                    override fun onError(code: Int, message: String) {
                        // Without a connection a generic network message is shown; otherwise the
                        // server's message is shown as is.
                        if (!NetUtil.isNetworkConnected()) {
                            ToastManager.showToastInCenter(R.string.network_not_good)
                        } else {
                            ToastManager.showToastInCenter(message)
                        }
                    }
                })

            }
        }

        findViewById<ImageView>(R.id.child_vip_retry).setOnClickListener {
            if (OneClickHelper.getInstance().onClick(it)) {
                // Set before the reload so that a failure rendered from the refreshed data shows
                // the toast.
                isRetryGetVip = true
                BeginnerInitApi.getInstance().loadBeginnerInit(object : BeginnerInitApi.BeginnerInitListener {
                    @SuppressLint("LongLogTag")
                    override fun onSuccess(vipShowed: Boolean, interestShowed: Boolean) {
                        Log.v("test_wifi_connect2", "vipShowed:" + vipShowed + ", interestShowed:" + interestShowed)
                        // When the reload reports vipShowed, the guide is left; otherwise the page
                        // is re-rendered from the new data.
                        if (vipShowed) {
                            goBackWeb()
                        } else {
                            // refreshUiFromData touches views, so it is posted to the UI thread.
                            runOnUiThread { refreshUiFromData() }
                        }
                    }

                    @SuppressLint("LongLogTag")
                    override fun onFailed(code: Int, msg: String) {
                        Log.v("test_wifi_connect", "onFailed code : $code, msg$msg")
                        // A failed reload leaves the guide instead of keeping the failed page.
                        goBackWeb()
                    }
                })
            }
        }

        findViewById<TextView>(R.id.child_vip_skip).setOnClickListener {
            if (OneClickHelper.getInstance().onClick(it)) {
                goBackWeb()
            }
        }
    }

    /**
     * setContentView must come first because every later step looks up views. Listeners are
     * attached before the first render, which may itself finish the activity through goBackWeb.
     */
    override fun onCreate(savedState: Bundle?) {
        super.onCreate(savedState)
        setContentView(R.layout.smartdevice_activity_guide_vip_child)

        fitStatusBar()
        fitPictureView()
        setClickListener()
        refreshUiFromData()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // The back key is consumed, so the guide can only be left through confirm, retry, skip or
        // an unmatched state; other keys get default handling.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true
        } else super.onKeyDown(keyCode, event)
    }
}
