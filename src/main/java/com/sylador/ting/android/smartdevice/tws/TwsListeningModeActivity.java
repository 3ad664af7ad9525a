/*
 * Shows and switches the listening (scene) mode of a pair of TWS earbuds. Each resume fetches the
 * scene page for the left and right serial numbers, and the on/off toggle, current mode title and
 * mode list are rebuilt from it. Toggling, or tapping an item's use button, first checks that the
 * earbuds are online and connected to this phone, then sends a scene mode id and data through the
 * TWS manager. A successful send reloads the page so the screen matches the device, while a failed
 * toggle reverts it. The fields mCurrentListenModeID, mCurrentSceneModeData and mSceneDefaultData
 * carry state from the last load into these sends, and tracking events are sent along the way.
 */
package com.sylador.ting.android.smartdevice.tws;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.sylador.ting.android.framework.opensdk.datatrasfer.IDataCallBack;
import com.sylador.ting.android.framework.smartdevice.activity.base.BaseFragmentActivity2;
import com.sylador.ting.android.framework.smartdevice.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.toast.ToastManager;
import com.sylador.ting.android.framework.smartdevice.view.lottie.LottieAnimationViewCompat;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.adapter.BaseSmartDeviceRecyclerHolder;
import com.sylador.ting.android.smartdevice.bleconnect.widget.LoadingHelper;
import com.sylador.ting.android.smartdevice.tws.adapter.TwsListeningModeAdapter;
import com.sylador.ting.android.smartdevice.tws.control.TWSListeners;
import com.sylador.ting.android.smartdevice.tws.model.TWSDetailInfo;
import com.sylador.ting.android.smartdevice.tws.model.TwsListenBean;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

import java.util.ArrayList;
import java.util.List;

/**
 * TWS听音模式-活动模式
 *
 */
public class TwsListeningModeActivity extends BaseFragmentActivity2 implements View.OnClickListener,
        BaseSmartDeviceRecyclerHolder.OnItemViewClickListener {

    private ConstraintLayout mClParentLayout;
    private ImageView mIvBg;
    private LottieAnimationViewCompat mLottieAnimationView;
    private TextView mTvUseState;
    private TextView mTvUseMode;
    private CheckBox mCbListenMode;
    private RecyclerView mRvListeningModel;
    /**
     * Read from the intent extras in onCreate; isCurrentTws is re-read from the TWS manager on
     * every judgeTwsIsCurrentConnect call.
     */
    private boolean isCurrentTws;
    private boolean isOnline;
    private TWSDetailInfo mTWSDetailInfo;
    /**
     * Serial numbers from the intent's detail info, used only as fallbacks when the TWS manager
     * returns an empty serial in loadData.
     */
    private String snLeft;
    private String snRight;
    private TwsListeningModeAdapter mListeningModeAdapter;
    /**
     * The same list instance is handed to the adapter, so loadData clears and refills it in place
     * rather than replacing it.
     */
    private List<TwsListenBean.TwsListenBeanItem> mList = new ArrayList<>();

    private LoadingHelper mLoadingHelper;
    /**
     * Mode id sent when the toggle is switched on; each load overwrites it with the server's scene
     * mode, and tapping an item's use button overwrites it with that item's id.
     */
    private int mCurrentListenModeID = 0;
    /**
     * Data sent together with mCurrentListenModeID; set by updateUI from the matching list item,
     * or by a tapped item.
     */
    private String mCurrentSceneModeData = "";
    /**
     * Sent with id "0" when the toggle is switched off.
     */
    private String mSceneDefaultData = "";

    /**
     * 纪录当前的状态，通过判断回调函数中是否已经完成了赋值，来判断当前是否操作成功
     */
    private boolean mIsChecked;
    /**
     * Stays empty when no detail info was passed or its id is zero or negative, e.g. id 0 gives
     * "".
     */
    private String mTwsId = "";

    /**
     * 设置场景模式回调
     */
    TWSListeners.OnSetSceneModeListener mOnSetSceneModeListener = new TWSListeners.OnSetSceneModeListener() {
        @Override
        public void onError(String errorMsg) {
            if (TwsListeningModeActivity.this.isFinishing()) {
                return;
            }
            // The callback may arrive off the main thread, so the toast and toggle update are
            // posted to it.
            TwsListeningModeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastManager.showToast(errorMsg);
                    // Puts the toggle back to where it was before the tap, e.g. the user switched
                    // on (mIsChecked true), the send fails, so it is set off and the hide
                    // animation plays.
                    updateCurrentUseStateUI(!mIsChecked);
                }
            });
            // Records the state the toggle ended up in after reverting.
            traceClickOnOff(!mIsChecked ? "开启" : "关闭");
        }

        @Override
        public void onSuccess() {
            if (TwsListeningModeActivity.this.isFinishing()) {
                return;
            }
            TwsListeningModeActivity.this.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    // Reloads without the loading view so the toggle, title and list reflect what
                    // the device now reports.
                    loadData(false);
                }
            });
            traceClickOnOff(mIsChecked ? "开启" : "关闭");
        }
    };

    private void checkBoxChangeListener() {
        mCbListenMode.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // updateCurrentUseStateUI also calls setChecked, which fires this listener; only
                // changes made while the button is pressed go on, so refreshing the UI never sends
                // a scene request.
                if (!buttonView.isPressed()) {
                    return;
                }
                //判断是不是当前耳机且是否在线
                if (!judgeTwsIsCurrentConnect()) {
                    // Undoes the user's change when the earbuds are offline or connected
                    // elsewhere.
                    mCbListenMode.setChecked(!isChecked);
                    return;
                }
                String checkStr = "";
                String checkId = "0";
                // On sends the current mode id and its data; off sends id "0" with the default
                // data.
                if (isChecked) {
                    checkStr = mCurrentSceneModeData;
                    checkId = "" + mCurrentListenModeID;
                } else {
                    checkStr = mSceneDefaultData;
                }
                // Stored before sending so the shared callback knows which state was requested.
                mIsChecked = isChecked;
                TWSManger.getInstance().setSceneMode(checkId,checkStr,mOnSetSceneModeListener);
            }
        });
    }

    /**
     * Passes only the online flag, so without detail info mTwsId stays empty and loadData relies
     * on the manager's serials.
     */
    public static void startIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra(TwsBaseSetActivity.TWS_ISONLINE, true);
        intent.setClass(context, TwsListeningModeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.smart_device_listening_mode_activity);
        //顶部View适配状态栏
        int statusHeight = BaseUtil.getStatusBarHeight(this);
        View topLayout = findViewById(R.id.cl_top_layout);
        // Pushes the top bar below the status bar by padding its top by the status bar height.
        topLayout.setPadding(topLayout.getPaddingLeft(), statusHeight, 0, 0);
        findViewById(R.id.iv_back).setOnClickListener(this);

        mClParentLayout = findViewById(R.id.cl_parent_layout);
        mIvBg = findViewById(R.id.iv_bg);
        mLottieAnimationView = findViewById(R.id.lottie_anim);
        // Image folder for the Lottie files that showAnimation and hideAnimation load.
        mLottieAnimationView.setImageAssetsFolder("lottie/tws_listen_mode/images");
        mTvUseState = findViewById(R.id.tv_use_state);
        mTvUseMode = findViewById(R.id.tv_use_mode);
        mCbListenMode = findViewById(R.id.cb_listen_mode);

        mRvListeningModel = findViewById(R.id.rv_listening_model);
        mRvListeningModel.setItemAnimator(new DefaultItemAnimator());
        mRvListeningModel.setLayoutManager(new LinearLayoutManager(getContext()));
        mListeningModeAdapter = new TwsListeningModeAdapter(this, mList);
        mListeningModeAdapter.setOnItemViewClickListener(this);
        mRvListeningModel.setAdapter(mListeningModeAdapter);
        if (getIntent() != null) {
            isCurrentTws = getIntent().getBooleanExtra(TwsBaseSetActivity.TWS_ISCURRENTTWS, false);
            isOnline = getIntent().getBooleanExtra(TwsBaseSetActivity.TWS_ISONLINE, false);
            mTWSDetailInfo = getIntent().getParcelableExtra(TwsBaseSetActivity.TWS_DETAILINFO);
            // Without detail info the serial fallbacks stay null and mTwsId stays empty.
            if (mTWSDetailInfo != null) {
                snLeft = mTWSDetailInfo.getSn_left();
                snRight = mTWSDetailInfo.getSn_right();
                mTwsId = mTWSDetailInfo.getId() <= 0 ? "" : String.valueOf(mTWSDetailInfo.getId());
            }
        }
        // The background starts transparent; showAnimation fades it in.
        mIvBg.animate().alpha(0f);
        checkBoxChangeListener();
        tracePageView();
    }

    /**
     * 听音模式Item 点击事件
     * @param holder         holder 实例
     * @param parent         被点击的 view
     * @param position       item view 所对应显示的数据的位置
     * @param data           item view 所对应显示的数据实体类
     */
    @Override
    public void onItemViewClick(BaseSmartDeviceRecyclerHolder holder, View parent, int position,
                                Object data) {
        if (parent == null || data == null) {
            return;
        }
        // Same online and connection checks as the toggle; on failure they show a toast and send a
        // trace event.
        if(!judgeTwsIsCurrentConnect()){
            return;
        }
        // Only the item's use button acts; clicks on other views of the item are ignored.
        if (parent.getId() == R.id.tv_model_use) {
            TwsListenBean.TwsListenBeanItem beanItem = (TwsListenBean.TwsListenBeanItem) data;
            // Fields are updated before sending so a later toggle-on reuses this mode even if this
            // send fails.
            mCurrentListenModeID = beanItem.getId();
            mCurrentSceneModeData = beanItem.getData();
            String beanItemTitle = beanItem.getTitle();
            // The trace status says whether the tapped item was already in use.
            traceClickListenMode(beanItem.isUse() ? "使用中" : "使用", beanItemTitle);
            TWSManger.getInstance().setSceneMode(mCurrentListenModeID + "", mCurrentSceneModeData,new TWSListeners.OnSetSceneModeListener() {
                @Override
                public void onError(String errorMsg) {
                    // A failure only shows the message; the fields keep the tapped mode.
                    ToastManager.showToast(errorMsg);
                }

                @Override
                public void onSuccess() {
                    TwsListeningModeActivity.this.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            loadData(false);
                        }
                    });
                }
            });
        }
    }

    /**
     * 听音模式Item 长按事件
     * @param holder         holder 实例
     * @param parent         被长按的 view
     * @param position       item view 所对应显示的数据的位置
     * @param data           item view 所对应显示的数据实体类
     * @param extraTransfer
     */
    @Override
    public void onItemViewLongClick(BaseSmartDeviceRecyclerHolder holder, View parent, int position,
                                    Object data, Object extraTransfer) {

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads with the loading view shown, so returning to the page refreshes the
        // device state.
        loadData(true);
    }

    /**
     * 当前是否是本机
     */
    private boolean judgeTwsIsCurrentConnect(){
        // Online is checked first, then whether the manager reports mTwsId as the current earbuds;
        // each failure has its own toast and trace event.
        if(!isOnline){
            ToastManager.showToast("当前无已连接的耳机设备");
            traceSlipPageOffline();
            return false;
        }
        isCurrentTws = TWSManger.getInstance().isCurrentTws(mTwsId);
        if(!isCurrentTws){
            ToastManager.showToast("当前耳机正在和其它手机设备连接");
            traceSlipPageOtherDevice();
            return false;
        }
        return true;
    }

    /**
     * Plays the show animation and fades the background in over 210 ms.
     */
    private void showAnimation() {
        mIvBg.setVisibility(View.VISIBLE);
        mLottieAnimationView.setAnimation("lottie/tws_listen_mode/switch_show.json");
        mLottieAnimationView.playAnimation();
        mIvBg.animate().alpha(1f).setDuration(210);
    }

    /**
     * Plays the hide animation and fades the background out over 210 ms; the background view stays
     * visible at zero alpha.
     */
    private void hideAnimation() {
        mLottieAnimationView.setAnimation("lottie/tws_listen_mode/switch_hide.json");
        mLottieAnimationView.playAnimation();
        mIvBg.animate().alpha(0f).setDuration(210);
    }

    private void updateUI(TwsListenBean twsListenBean) {
        // A scene status of 1 means on; any other value is shown as off.
        updateCurrentUseStateUI(twsListenBean.getSceneStatus() == 1);

        int sceneMode = twsListenBean.getSceneMode();

        List<TwsListenBean.TwsListenBeanItem> list = twsListenBean.getList();
        if (list != null) {
            for (TwsListenBean.TwsListenBeanItem twsListenBeanItem : list) {
                // For example, sceneMode 3 picks the item with id 3 for the title and data; if no
                // item matches, the previous title and data stay.
                if (twsListenBeanItem.getId() == sceneMode) {
                    mTvUseMode.setText(twsListenBeanItem.getTitle());
                    mCurrentSceneModeData = twsListenBeanItem.getData();
                    break;
                }
            }
        }

    }

    /**
     * Sets the toggle, animation and state text together so they never disagree.
     */
    private void updateCurrentUseStateUI(boolean isChecked) {
        if (isChecked) {
            mCbListenMode.setChecked(true);
            showAnimation();
            mTvUseState.setText("正在使用");
        } else {
            mCbListenMode.setChecked(false);
            hideAnimation();
            mTvUseState.setText("一键开启");
        }
    }

    /**
     * show true creates the loading view on the first call and shows it again on later calls;
     * false leaves it as it is.
     */
    public void loadData(boolean show) {
        if (show) {
            initLoadingHelper(mClParentLayout);
        }
        String leftSnStr = TWSManger.getInstance().getLeftSn();
        String rightSnStr = TWSManger.getInstance().getRightSn();
        // The manager's live serial wins; an empty or null one falls back to the serial from the
        // intent.
        String left = TextUtils.isEmpty(leftSnStr) ? snLeft : leftSnStr;
        String right = TextUtils.isEmpty(rightSnStr) ? snRight : rightSnStr;
        TWSConnectRequest.getScenePage(left, right, new IDataCallBack<TwsListenBean>() {
            @Override
            public void onSuccess(@Nullable TwsListenBean twsListenBean) {
                TwsListeningModeActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null result is treated as a failed load and shows the retry view.
                        if (null != twsListenBean) {
                            if (null != mLoadingHelper) {
                                mLoadingHelper.showContentView();//显示内容
                            }
                            // Taken from the server before updateUI, so a later toggle-on sends
                            // the mode the device reports.
                            mCurrentListenModeID = twsListenBean.getSceneMode();
                            mSceneDefaultData = twsListenBean.getSceneDefaultData();
                            updateUI(twsListenBean);

                            // Refilled in place and then announced to the adapter as a full data
                            // change.
                            mList.clear();
                            if (null != twsListenBean.getList())
                                mList.addAll(twsListenBean.getList());
                            mListeningModeAdapter.notifyDataSetChanged();
                        } else {
                            ToastManager.showToast("获取数据失败，请稍后重试");
                            if (mLoadingHelper != null) {
                                mLoadingHelper.showRetryView();
                            }
                        }
                        // Runs for both a loaded and a null result.
                        hideLoading();
                    }
                });
            }

            @Override
            public void onError(int code, String message) {
                // hideLoading posts to the main thread itself, so this is safe to call from the
                // callback.
                hideLoading();
                if (mLoadingHelper != null) {
                    mLoadingHelper.showRetryView();
                }
                ToastManager.showToast(message);
            }
        });
    }

    /**
     * 隐藏loading
     */
    private void hideLoading() {
        // May be called from network callbacks, so the hide is posted to the main thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mLoadingHelper != null) mLoadingHelper.hideLoading();
            }
        });
    }

    public void initLoadingHelper(View view) {
        // Built once and reused; its retry button reloads without showing the loading view again.
        if (mLoadingHelper == null) {
            mLoadingHelper = new LoadingHelper(this, view, new LoadingHelper.OnClickRetryListener() {
                @Override
                public void onClickRetry() {
                    loadData(false);
                }
            }, true);
        } else {
            mLoadingHelper.showLoadingView(true);
        }
    }

    //页面曝光
    private void tracePageView(){
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Page view event, paired with the exit event sent in onDestroy.
        builder.pageView(26081, "xyTWSsoundEffect");
        builder.put("currPage", "xyTWSsoundEffect");
        builder.send();
    }

    //退出页面
    private void tracePageExit(){
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.pageExit(26082);
        builder.send();
    }

    //app 功能一键开启
    private void traceClickOnOff(String status){
        // status is the toggle state text passed by the scene mode callback.
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.click(26084);
        builder.put("currPage", "xyTWSsoundEffect");
        builder.put("msgID", mTwsId);
        builder.put("sn", getCurrentTraceSn());//耳机sn号，左耳,右耳
        builder.put("type", status);//开启，关闭
        builder.send();
    }

    //app 点击内容模块
    private void traceClickListenMode(String status,String content){
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        builder.click(26083);
        builder.put("currPage", "xyTWSsoundEffect");
        builder.put("msgID", mTwsId);
        builder.put("sn", getCurrentTraceSn());//左耳,右耳,耳机sn号
        builder.put("taskStatus", status);//使用中，使用
        builder.put("contentType", content);//内容模块
        builder.send();
    }

    //滑动离线设备
    private void traceSlipPageOffline(){
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Sent when the earbuds are offline.
        builder.setMetaId(26093);
        builder.setServiceId("slipPage");
        builder.put("exploreType", "2");//滑页类型
        builder.put("currPage", "xyTWSsoundEffect");
        builder.send();
    }

    //滑动设备被连接
    private void traceSlipPageOtherDevice(){
        XMTraceApi.EventBuilder builder = new XMTraceApi.EventBuilder();
        // Sent when the earbuds are connected to another phone.
        builder.setMetaId(26094);
        builder.setServiceId("slipPage");
        builder.put("exploreType", "2");//滑页类型
        builder.put("currPage", "xyTWSsoundEffect");
        builder.send();
    }

    private String getCurrentTraceSn() {
        // With left "A" and right "B" this gives "A,B"; with only left "A" it gives "A"; with no
        // detail info it gives "".
        String snLeft = "";
        if (mTWSDetailInfo != null) {
            snLeft = mTWSDetailInfo.getSn_left();
            String snRight = mTWSDetailInfo.getSn_right();
            if (!TextUtils.isEmpty(snLeft) && !TextUtils.isEmpty(snRight)) {
                snLeft = snLeft + "," + snRight;
            } else if (TextUtils.isEmpty(snLeft) && TextUtils.isEmpty(snRight)) {
                snLeft = "";
            }
        }
        return snLeft;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Detaches the scene mode listener from the manager when the page is destroyed.
        TWSManger.getInstance().removeSceneModeListener();
        tracePageExit();
        if (mOnSetSceneModeListener != null) {
            mOnSetSceneModeListener = null;
        }
    }

}
