/*
 * Drives the speaker conversation-history screen: it pages history from OrionClient into an
 * XySpeakerHistoryView, sends typed text queries to the selected speaker, and shows a VIP entry
 * icon, an unread-feedback badge and an offline tip over the input bar. The history view calls
 * back through its OnOperateListener into firstLoadData, loadTopData and loadBottomData. These
 * share isHelloTop and selectedSpeakerId to decide when a greeting ("hi") entry is placed on top
 * of the list and when a speaker switch forces a full reload. Speaker online state arrives from
 * OrionSpeakerStatusManager into mSpeakerStatus, which drives the input hint and the tip overlay.
 * Registrations made in onCreate, onCreateView and initView are undone in onDestroyView and
 * onDestroy.
 */
package com.aldazo.evtaria.speakerclient.ui.history;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsHistoryFragmentActivity;
import com.aldazo.evtaria.speakerclient.pop.CheckSpeakerPop;
import com.aldazo.evtaria.speakerclient.push.EventTag;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.history.hi.HiUtils;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.ui.web.URLS;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.dialog.VipDialog;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SpeakerChangeEvent;
import com.aldazo.evtaria.speakerclient.utils.EmojiUtils;
import com.aldazo.evtaria.speakerclient.utils.JumpUtil;
import com.aldazo.evtaria.speakerclient.utils.SystemUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.sdk.orion.bean.SpeakerHistory;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.bean.SpeakerStatus;
import com.sdk.orion.callback.JsonCallback;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.note.OrionNoteActivity;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.activity.BaseActivity;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionISpeakerStatusCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionSpeakerStatusManager;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImeUtil;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.OrionLoadingDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 会话流页面
 */
public class HistoryFragment extends BaseFragment implements HomeActivity.UnreadCountListener,
        OrionISpeakerStatusCallback, XYContainsHistoryFragmentActivity.OnSuggestUnreadNumListener {
    /**
     * Maximum length of a trimmed query accepted by checkIsNameLegal; the same value is formatted
     * into the too-long message.
     */
    public static final int QUERY_LENGTH = 50;
    /**
     * Page size passed to every getQueryHistoryList request made here.
     */
    private static final int PAGE_SIZE = 10;
    private static final String TAG = HistoryFragment.class.getSimpleName();
    /**
     * Created in initHistoryView and used by every load and payment callback to push data or
     * failures into the list.
     */
    private XySpeakerHistoryView mHistoryView;
    private TextView mTvUnreadNum;
    /**
     * mIsOnStart is true between onStart and onStop, and mIsMenuVisible mirrors setMenuVisibility;
     * isRealVisible needs both.
     */
    private boolean mIsOnStart;
    private boolean mIsMenuVisible;

    /**
     * Only one of these two is set in onCreateView, chosen by the host activity type;
     * onDestroyView repeats the same instanceof test to pick which one to unregister from.
     */
    private HomeActivity mHomeActivity;
    private XYContainsHistoryFragmentActivity mHistoryActivity;

    private EditText mQueryEt;
    private ImageView mQuerySend;
    /**
     * Starts as true, so the input stays usable and the tip hidden until a status reports the
     * speaker offline.
     */
    private boolean mSpeakerStatus = true; // 当前音箱在线状态
    private View mTipsView;
    private OrionLoadingDialog mLoadingDialog;
    /**
     * Kept so onDestroyView can remove the listener from the decor view.
     */
    private ViewTreeObserver.OnGlobalLayoutListener mGlobalLayoutListener;

    /**
     * Speaker id the shown list was loaded for. While it is empty, the switch checks in
     * loadBottomData, onResume and the SpeakerChangeEvent handler never trigger a reload.
     */
    private String selectedSpeakerId = "";

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_history;
    }

    @Override
    protected void initView() {
        initTitleBar();
        initVipView();
        TextView mTitleTv = (TextView) findViewById(R.id.tv_title);
        mTitleTv.setText(AccountManager.getSelectedSpeaker().name);
        initQuerySend();
        initHistoryView();
        reportPageView();
    }

    private void reportPageView() {
        PageViewReport.report("\u6d88\u606f\u9875", "");
    }

    /**
     * Each listener callback forwards to a fragment method: the three load callbacks map to the
     * three loaders, and a fling on the hi bubble reuses the bottom refresh. The order-item
     * overload returns false, reporting the click as not handled.
     */
    private void initHistoryView() {
        mHistoryView = (XySpeakerHistoryView) findViewById(R.id.history_view);
        mHistoryView.setOnOperateListener(new OrionSpeakerHistoryView.OnOperateListener() {
            @Override
            public boolean onClickItem(int type, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean) {
                return false;
            }

            @Override
            public void onClickListInfo(int mode) {
                handleListInfoClicked(mode);
            }

            @Override
            public void onLoadInit() {
                firstLoadData();
            }

            @Override
            public void onLoadTop() {
                loadTopData();
            }

            @Override
            public boolean onClickItem(int type, XYSpeakerHistory.ListBean history) {
                return handleHistoryItemClicked(type, history);
            }

            @Override
            public void onLoadBottom() {
                loadBottomData();
            }

            @Override
            public void onFlingHiItem() {
                // hi 气泡滑动时刷新底部数据
                loadBottomData();
            }
        }).setShowStatusInfo(true).setShowCorrectGuide(false);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            new CheckSpeakerPop().checkSpeakerList(mActivity);
            PageViewReport.report("\u6d88\u606f\u9875", "");
        }
    }

    /**
     * Only mode 1 is acted on, opening the add-device screen; any other mode does nothing.
     */
    private void handleListInfoClicked(int mode) {
        switch (mode) {
            case 1:
                // 跳转到音箱添加页面
                Intent intent = new Intent(getActivity(), AddDevicesActivity.class);
                getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    /**
     * Returns true only for a self-pay item and for a push item whose link is an app URL. The
     * three hi image types open their pages but still return false. A self-pay item reads the
     * custom bean of its first UI element and starts a payment with its order content, access
     * token and history id.
     */
    private boolean handleHistoryItemClicked(int type, XYSpeakerHistory.ListBean history) {
        boolean processed = false;
        if (type == OrionSpeakerHistoryView.TYPE_XMLY_SELF_PAY) {
            XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.CustomBean customBean = history.getResponse().getCard().getUi().get(0).getCustom();
            pay(HiUtils.toOrderContent(customBean.getOrderContent()), customBean.getPayAccessToken(), history.getHistoryId());
            processed = true;
        } else if (type == OrionSpeakerHistoryView.TYPE_PUSH) {
            // A push item may lack a response, so the card is null-checked before its first UI
            // element's link is read.
            XYSpeakerHistory.ListBean.ResponseBean.CardBean card = history.getResponse() != null ? history.getResponse().getCard() : null;
            if (card != null) {
                String link = card.getUi().get(0).getAttr().getLink();
                if (!TextUtils.isEmpty(link)) {
                    if (JumpUtil.isAppUrl(link)) {
                        JumpUtil.goToWhere(link);
                        processed = true;
                    }
                }
            }
        } else if (type == OrionSpeakerHistoryView.TYPE_HI_IMAGE_ONE) {
            JumpUtil.goToWhere("ovs://skill");
        } else if (type == OrionSpeakerHistoryView.TYPE_HI_IMAGE_TWO) {
            OrionNoteActivity.start(mActivity, 2);
        } else if (type == OrionSpeakerHistoryView.TYPE_HI_IMAGE_THREE) {
            // XY mode uses HELP_URL_BUTTON_DESCRIPTION; any other mode uses the NANO variant.
            HelpWebView.startWebViewActivity(mActivity,
                    getString(R.string.help_device_intro),
                    OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_BUTTON_DESCRIPTION : URLS.NANO_HELP_URL_BUTTON_DESCRIPTION);
        }
        return processed;
    }

    private void initTitleBar() {
        // The title bar is adjusted for the status bar only when the host BaseActivity says it
        // handles the status bar.
        if (((BaseActivity) mActivity).hasHandleStatusBar()) {
            OrionResConfig.handleTitleBar(mActivity, mContentView.findViewById(R.id.rl_top), true);
        }

        mTvUnreadNum = (TextView) mContentView.findViewById(R.id.tv_unread_count);
        mContentView.findViewById(R.id.iv_left).setOnClickListener((v) -> mActivity.finish());
        TextView tvRight = (TextView) mContentView.findViewById(R.id.tv_right);
        // Opens SuggestListFragment inside ContainsFragmentActivity with the feedback flag set to
        // true.
        tvRight.setOnClickListener((v) ->

                mActivity.startActivity(SuggestListFragment.putShowFeedback(
                        ContainsFragmentActivity.getStartIntent(mActivity, SuggestListFragment.class, mActivity.getString(R.string.suggest_list_title), true), true)));
    }

    /**
     * The dialog is built lazily on the first tap and reused afterwards; its callback hides the
     * VIP icon.
     */
    private VipDialog mVipDialog;
    private ImageView mIvVip;

    private void initVipView() {
        mIvVip = (ImageView) mContentView.findViewById(R.id.iv_vip);
        // Brought to the front so the icon sits above overlapping siblings and receives taps.
        mIvVip.bringToFront();
        mIvVip.setOnClickListener((view) -> {
            if (null == mVipDialog) {
                mVipDialog = new VipDialog(mActivity, () -> {
                    hideVip();
                });
            }
            mVipDialog.show();
        });
    }

    private void initQuerySend() {
        // Paired with unregisterListener in onDestroyView; from here on onSucceed and onFailed
        // receive speaker status results.
        OrionSpeakerStatusManager.getInstance().registerListener(this);

        // The keyboard handling is posted to the bar, so its layout params are read after the bar
        // has been laid out.
        handleInputEditSoftKeyboard(((View) findViewById(R.id.ll_input_query)));
        LinearLayout layout = (LinearLayout) findViewById(R.id.ll_input_query);
        mQueryEt = (EditText) findViewById(R.id.et_input_query);
        mQueryEt.clearFocus();
        mTipsView = findViewById(R.id.view_tips);
        mQuerySend = (ImageView) findViewById(R.id.iv_send);

        // The send button starts enabled only when the field already holds non-whitespace text.
        // The watcher below later enables it for any non-empty text, including whitespace only,
        // which checkIsNameLegal then rejects after trimming.
        String text = mQueryEt.getText().toString();
        if (TextUtils.isEmpty(text) || text.trim().length() == 0) {
            mQuerySend.setEnabled(false);
        } else {
            mQuerySend.setEnabled(true);
        }

        //设置音箱在线状态，判断音箱是否在线
        SpeakerStatus ss = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
        // A cached status is applied at once, so the hint and tip match the speaker before the
        // next callback; with no cached status mSpeakerStatus stays true.
        if (null != ss) {
            mSpeakerStatus = ss.isNetworOk();
            if (mQueryEt != null) {
                mQueryEt.setHint(getActivity().getString(mSpeakerStatus ? R.string.input_hint : R.string.tips_offline));
                mTipsView.setVisibility(mSpeakerStatus ? View.GONE : View.VISIBLE);
            }
        }

        // The tip view is visible only while the speaker is offline; tapping it explains that
        // sending is unavailable.
        mTipsView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showToast(R.string.tips_offline_cannot_send);
            }
        });

        //输入框焦点变化监听
        mQueryEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Both branches set the same tip visibility; losing focus additionally hides the
                // soft keyboard.
                if (!hasFocus) {
                    ImeUtil.hideSoftKeyboard(mQueryEt);
                    mTipsView.setVisibility(mSpeakerStatus ? View.GONE : View.VISIBLE);
                } else {
                    mTipsView.setVisibility(mSpeakerStatus ? View.GONE : View.VISIBLE);
                }
            }
        });

        //输入框文本变化监听
        mQueryEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = mQueryEt.getText().toString();
                if (TextUtils.isEmpty(text)) {
                    mQuerySend.setEnabled(false);
                } else {
                    mQuerySend.setEnabled(true);
                }
            }
        });

        //发送按钮点击
        mQuerySend.setOnClickListener(new AbstractOnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // Trims first, then removes newlines, so " hi\nthere " becomes "hithere". The text
                // is checked before the speaker, so at most one toast appears per tap.
                String name = mQueryEt.getText().toString().trim().replaceAll("\n", "");
                if (checkIsNameLegal(name) && checkIsSpeakerLegal()) {
                    sendTextQuery(name);
                }
            }
        });
    }

    /**
     * A new XmlyPayManager is made per payment. Success marks that history item as paid, and
     * finish makes the item clickable again.
     */
    private void pay(SpeakerHistory.OrderContent orderContent, String payAccessToken, String historyId) {
        XmlyPayManager xmlyPayManager = new XmlyPayManager();
        xmlyPayManager.pay(orderContent, payAccessToken, historyId, new XmlyPayManager.XmlyPayListener() {
            @Override
            public void onPaySuccess(String historyId) {
                mHistoryView.onPaySuccess(historyId);
            }

            @Override
            public void onPayFinish(String historyId) {
                mHistoryView.canClick(historyId);
            }
        });
    }

    private void firstLoadData() {
        // Records the speaker id before requesting, so later loads can tell whether the selected
        // speaker has changed since.
        selectedSpeakerId = Constant.getSpeakerId();
        firstLoadData(Constant.getSpeakerId(), Constant.getSpeakerDeviceId());
    }

    /**
     * Requests the first page at offset 0 and timeline 0 and updates the home query info. When
     * HiUtils.hasMore reports more, the page is shown as-is and isHelloTop is cleared; otherwise
     * the hi image entry is put on top, unless isHelloTop is already set, in which case this call
     * hands the view no data.
     */
    private void firstLoadData(String speakerId, String speakerDeviceId) {
        OrionClient.getInstance().getQueryHistoryList(0, PAGE_SIZE, 0, speakerId, speakerDeviceId, new JsonXYCallback<XYSpeakerHistory>() {
            @Override
            public void onSucceed(XYSpeakerHistory speakerHistory) {
                updateHomeQueryInfo(speakerHistory);
                if (HiUtils.hasMore(speakerHistory)) {
                    isHelloTop = false;
                    mHistoryView.loadFirstData(speakerHistory);
                } else if (!isHelloTop) {
                    addHiImageHistory(LoadType.FIRST, speakerHistory);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                mHistoryView.onFirstLoadFail(msg);
            }
        });
    }

    @Override
    public void onSucceed(SpeakerStatus speakerStatus) {
        boolean newSpeakerStatus = mSpeakerStatus;
        if (speakerStatus != null) {
            // 音箱是否联网
            newSpeakerStatus = speakerStatus.isNetworOk();
        }
        if (newSpeakerStatus != mSpeakerStatus) {
            mSpeakerStatus = newSpeakerStatus;
            if (mQueryEt != null) {
                mQueryEt.setHint(getActivity().getString(mSpeakerStatus ? R.string.input_hint : R.string.tips_offline));
                if (!mQueryEt.hasFocus()) {
                    mTipsView.setVisibility(mSpeakerStatus ? View.GONE : View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onFailed(int errorCode, String msg) {

    }

    /**
     * Builds a history holding the hi image entry, appends any server entries after it, and hands
     * the merged list to the loader chosen by type. Setting isHelloTop makes later top loads stop
     * instead of requesting older pages. The three branches differ only in the view method called.
     */
    private void addHiImageHistory(LoadType type, XYSpeakerHistory speakerHistory) {
        isHelloTop = true;
        if (type == LoadType.FIRST) {
            XYSpeakerHistory hi = HiUtils.toXY(HiUtils.getHiImage());
            if (speakerHistory != null && speakerHistory.getList() != null && speakerHistory.getList().size() > 0) {
                hi.getList().addAll(speakerHistory.getList());
            }
            mHistoryView.loadFirstData(hi);
        } else if (type == LoadType.TOP) {
            XYSpeakerHistory hi = HiUtils.toXY(HiUtils.getHiImage());
            if (speakerHistory != null && speakerHistory.getList() != null && speakerHistory.getList().size() > 0) {
                hi.getList().addAll(speakerHistory.getList());
            }
            mHistoryView.loadTopData(hi);
        } else {
            XYSpeakerHistory hi = HiUtils.toXY(HiUtils.getHiImage());
            if (speakerHistory != null && speakerHistory.getList() != null && speakerHistory.getList().size() > 0) {
                hi.getList().addAll(speakerHistory.getList());
            }
            mHistoryView.loadBottomData(hi);
        }
    }

    /**
     * Same merge as addHiImageHistory, but the hi entry comes from the recommendation fetched by
     * getHiRecommand. isHelloTop is set only once that request succeeds; a failure is reported as
     * a first-load failure whatever the load type.
     */
    private void addHelloHistory(LoadType type, XYSpeakerHistory speakerHistory) {
        OrionClient.getInstance().getHiRecommand(new JsonXYCallback<SpeakerHistory.Recommands>() {

            @Override
            public void onSucceed(SpeakerHistory.Recommands recommands) {
                isHelloTop = true;
                if (type == LoadType.FIRST) {
                    XYSpeakerHistory hi = HiUtils.toXY(HiUtils.getHi(recommands));
                    if (speakerHistory != null && speakerHistory.getList() != null && speakerHistory.getList().size() > 0) {
                        hi.getList().addAll(speakerHistory.getList());
                    }
                    mHistoryView.loadFirstData(hi);
                } else if (type == LoadType.TOP) {
                    XYSpeakerHistory hi = HiUtils.toXY(HiUtils.getHi(recommands));
                    if (speakerHistory != null && speakerHistory.getList() != null && speakerHistory.getList().size() > 0) {
                        hi.getList().addAll(speakerHistory.getList());
                    }
                    mHistoryView.loadTopData(hi);
                } else {
                    XYSpeakerHistory hi = HiUtils.toXY(HiUtils.getHi(recommands));
                    if (speakerHistory != null && speakerHistory.getList() != null && speakerHistory.getList().size() > 0) {
                        hi.getList().addAll(speakerHistory.getList());
                    }
                    mHistoryView.loadBottomData(hi);
                }
            }

            @Override
            public void onFailed(int errorCode, String msg) {
                mHistoryView.onFirstLoadFail(msg);
            }
        });
    }

    /**
     * Selects which history-view loader receives a merged hi list.
     */
    private enum LoadType {
        FIRST, TOP, BOTTOM,
    }

    /**
     * True once the hi entry sits on top of the list. loadTopData then only stops the loading
     * indicator. It is cleared whenever a page reports more data or a speaker switch forces a
     * reload.
     */
    private boolean isHelloTop = false;

    /**
     * Loads older history from the view's last offset and timeline. An empty response just stops
     * the indicator. A page with more data is added normally; the final page gets the hi image
     * entry on top unless one is already there.
     */
    private void loadTopData() {
        if (isHelloTop) {
            mHistoryView.stopLoadMore();
        } else {
            selectedSpeakerId = Constant.getSpeakerId();
            OrionClient.getInstance().getQueryHistoryList(mHistoryView.getLastOffset(), PAGE_SIZE, mHistoryView.getLastTimeLine(), Constant.getSpeakerId(),
                    Constant.getSpeakerDeviceId(), new JsonXYCallback<XYSpeakerHistory>() {
                        @Override
                        public void onSucceed(XYSpeakerHistory speakerHistory) {
                            if (HiUtils.count(speakerHistory) > 0) {
                                if (HiUtils.hasMore(speakerHistory)) {
                                    isHelloTop = false;
                                    mHistoryView.loadTopData(speakerHistory);
                                } else {
                                    if (!isHelloTop) {
                                        addHiImageHistory(LoadType.TOP, speakerHistory);
                                    }
                                }
                            } else {
                                mHistoryView.stopLoadMore();
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String msg) {
                            // getString needs an attached fragment, so a failure that arrives
                            // after detaching is dropped.
                            if (isAdded()) {
                                mHistoryView.onTopLoadFail(getString(R.string.orion_sdk_network_not_good));
                            }
                        }
                    });
        }

    }

    /**
     * Refreshes the newest page. If a speaker was recorded and a different one is now selected, it
     * clears isHelloTop and does a full first load instead. Otherwise an empty response is
     * ignored, and a non-empty one updates the home query info and is added as bottom data, or
     * with the hi image entry on top when it is the last page. This path adds the hi entry even if
     * isHelloTop is already set.
     */
    private void loadBottomData() {
        if (!TextUtils.isEmpty(selectedSpeakerId) && !Constant.getSpeakerId().equals(selectedSpeakerId)) {
            selectedSpeakerId = Constant.getSpeakerId();
            isHelloTop = false;
            firstLoadData();
        } else {
            selectedSpeakerId = Constant.getSpeakerId();
            OrionClient.getInstance().getQueryHistoryList(0, PAGE_SIZE, 0, Constant.getSpeakerId(),
                    Constant.getSpeakerDeviceId(), new JsonXYCallback<XYSpeakerHistory>() {
                        @Override
                        public void onSucceed(XYSpeakerHistory speakerHistory) {
                            // Logs each successful response as JSON under the "test_home_hi" tag.
                            Log.d("test_home_hi", "" + new Gson().toJson(speakerHistory));
                            if (HiUtils.count(speakerHistory) > 0) {
                                updateHomeQueryInfo(speakerHistory);
                                if (HiUtils.hasMore(speakerHistory)) {
                                    isHelloTop = false;
                                    mHistoryView.loadBottomData(speakerHistory);
                                } else {
                                    addHiImageHistory(LoadType.BOTTOM, speakerHistory);
                                }
                            }
                        }

                        @Override
                        public void onFailed(int errorCode, String msg) {
                            if (isAdded()) {
                                mHistoryView.onBottomLoadFail(getString(R.string.orion_sdk_network_not_good));
                            }
                        }
                    });
        }

    }

    /**
     * Saves the newest item's state for the home screen, returning early on an empty or null list.
     * Index 0 is treated as the newest entry. Example: with a stored time of 1000, an entry at
     * 1500 sets the red flag and stores 1500 and the card text; an entry at 1000 clears the flag
     * and posts HistoryPushInfo, since equal times count as not newer.
     */
    private void updateHomeQueryInfo(XYSpeakerHistory speakerHistory) {
        if ((speakerHistory == null) || (HiUtils.count(speakerHistory) == 0) ||
                (speakerHistory.getList() == null) || (speakerHistory.getList().size() <= 0)) {
            return;
        }
        long requestNewTime = speakerHistory.getList().get(0).getCreateTs();
        long requestOldTime = SimpleSharedPref.getService().homeQueryInfoTime().get();
        // 服务器最新数据时间比较新
        if (requestNewTime > requestOldTime) {
            SimpleSharedPref.getService().homeQueryInfoIsRed().put(true);
            SimpleSharedPref.getService().homeQueryInfoTime().put(requestNewTime);
            XYSpeakerHistory.ListBean mHistory = speakerHistory.getList().get(0);
            // The message text is stored only when the entry, its response and its card all exist;
            // the time and flag are stored regardless.
            if (mHistory != null && mHistory.getResponse() != null && mHistory.getResponse().getCard() != null) {
                SimpleSharedPref.getService().homeQueryInfoMessage().put(mHistory.getResponse().getCard().getText());
            }
        } else {
            // 没有更新的数据
            SimpleSharedPref.getService().homeQueryInfoIsRed().put(false);
            EventBus.getDefault().post(new EventTag.HistoryPushInfo());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A host other than HomeActivity is cast to XYContainsHistoryFragmentActivity, so the
        // fragment expects one of these two hosts. The VIP check runs after the base view has been
        // created.
        if (getActivity() instanceof HomeActivity) {
            mHomeActivity = (HomeActivity) getActivity();
            mHomeActivity.addUnreadListener(this);
        } else {
            mHistoryActivity = (XYContainsHistoryFragmentActivity) getActivity();
            mHistoryActivity.registerOnSuggestUnreadNumListener(this);
        }
        View view = super.onCreateView(inflater, container, savedInstanceState);
        checkCanExchangeVip();
        return view;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so events can arrive while no view
        // exists; the handlers that use mHistoryView null-check it.
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Only a non-empty speaker serial triggers the request. A status equal to "4" shows the VIP
     * icon; any other status, a failure, or a missing serial hides it.
     */
    private void checkCanExchangeVip() {
        String speakerInfo = Constant.getSpeakerSn();
        if (!TextUtils.isEmpty(speakerInfo)) {
            Log.d(TAG, "checkCanExchangeVip, speakerInfo: " + speakerInfo);
            DataFetcher.checkCanExchangeVip(speakerInfo, new com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.Callback<String>() {
                @Override
                public void onSuccess(@NonNull String status) {
                    if (status.equals(String.valueOf(4))) {
                        showVip();
                    } else {
                        hideVip();
                    }
                }

                @Override
                public void onFail(String msg) {
                    hideVip();
                }
            });
        } else {
            hideVip();
        }
    }

    /**
     * No null check, so mIvVip must already be set by initVipView.
     */
    public void showVip() {
        mIvVip.setVisibility(View.VISIBLE);
    }

    public void hideVip() {
        mIvVip.setVisibility(View.GONE);
    }

    @Override
    public void setMenuVisibility(boolean menuVisible) {
        super.setMenuVisibility(menuVisible);
        mIsMenuVisible = menuVisible;
    }

    @Override
    public void onStart() {
        super.onStart();
        mIsOnStart = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mIsOnStart = false;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTag.GetPushInfo action) {
        loadBottomData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTag.ChangePersonalityIcon action) {
        if (mHistoryView != null) {
            mHistoryView.notifyReport();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EventTag.StartPopUp action) {
        if (mHistoryView != null) {
            mHistoryView.handlePopup();
        }
    }

    /**
     * Refreshes the report state, re-checks VIP eligibility for the new speaker's serial, and
     * reloads from scratch when a speaker other than the loaded one is now selected.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerChangeEvent event) {
        if (mHistoryView != null) {
            mHistoryView.notifyReport();
        }

        checkCanExchangeVip();

        if (!TextUtils.isEmpty(selectedSpeakerId) && !Constant.getSpeakerId().equals(selectedSpeakerId)) {
            selectedSpeakerId = Constant.getSpeakerId();
            isHelloTop = false;
            firstLoadData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //重新上传之前上传失败的音箱
        AccountManager.uploadFailedSpeaker();
        if (mHistoryView != null) {
            mHistoryView.onResume();
        }
        if (!TextUtils.isEmpty(selectedSpeakerId) && !Constant.getSpeakerId().equals(selectedSpeakerId)) {
            selectedSpeakerId = Constant.getSpeakerId();
            isHelloTop = false;
            firstLoadData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        OrionSpeakerStatusManager.getInstance().unregisterListener(this);
        if (mGlobalLayoutListener != null) {
            mActivity.getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(mGlobalLayoutListener);
            mGlobalLayoutListener = null;
        }
        if (getActivity() instanceof HomeActivity) {
            mHomeActivity.removeUnreadListener(this);
        } else {
            mHistoryActivity.unregisterOnSuggestUnreadNumListener(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

        if (mHistoryView != null) {
            mHistoryView.onDestroy();
        }
    }

    /**
     * @return 界面是否可见
     */
    public boolean isRealVisible() {
        // Counts as visible only when started and the menu is visible; either flag being false
        // hides it.
        return mIsOnStart && mIsMenuVisible;
    }

    @Override
    protected boolean isHomeFragment() {
        return true;
    }

    @Override
    protected boolean isAttachedHomeActivity() {
        return true;
    }

    @Override
    public void onUnreadCountChanged(int num) {
        onSuggestUnreadNum(num);
    }

    @Override
    public void onSuggestUnreadNum(int num) {
        if (num <= 0) {
            mTvUnreadNum.setVisibility(View.GONE);
        } else {
            mTvUnreadNum.setVisibility(View.VISIBLE);
            mTvUnreadNum.setText(String.valueOf(num));
        }
    }

    @Override
    public boolean showPlayer() {
        return true;
    }

    @Override
    public int getMiniPlayerBottomMargin() {
        // The mini player is lifted 65dp above the bottom, converted to pixels for the current
        // density.
        return DensityUtil.dip2px(mActivity, 65);
    }

    /**
     * This runs inside post(), so the layout params are read after the bar has been laid out. The
     * global layout listener it adds is removed in onDestroyView.
     */
    public void handleInputEditSoftKeyboard(final View bottomLayout) {
        bottomLayout.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams layoutParams = bottomLayout.getLayoutParams();
                // 获取bottomLayout 原有的布局参数
                if (layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) layoutParams;
                    // The original margin is captured once, before any keyboard movement, and the
                    // branches below compare against it.
                    final int bottomMargin = params.bottomMargin;
                    final View decorView = mActivity.getWindow().getDecorView();
                    decorView.getViewTreeObserver().addOnGlobalLayoutListener(mGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            Rect r = new Rect();
                            decorView.getWindowVisibleDisplayFrame(r);
                            int screenHeight = SystemUtil.getScreenSize().heightPixels;
                            // The height of the screen hidden at the bottom: with a 1920 px screen
                            // and a visible frame ending at 1200, it is 720; it is 0 when nothing
                            // covers the bottom.
                            int heightDifference = screenHeight - r.bottom;
                            // Stays 0 except on the two matched device models, where the visible
                            // frame's top is subtracted when placing the bar; any exception while
                            // reading build info also leaves it 0.
                            int top = 0;
                            try {
                                //解决OPPO R9tm手机，弹出键盘的时候，查询区域与键盘隔开了
                                if ("oppo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("r9tm")) {
                                    top = r.top;
                                }
                                if ("vivo".equals(Build.BRAND.toLowerCase()) && Build.MODEL.toLowerCase().contains("x7")) {
                                    top = r.top;
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            int height = bottomLayout.getHeight();
                            // Repositions only while the input has focus. With the keyboard up,
                            // the bar's bottom moves to screenHeight - heightDifference - top and
                            // its height is kept, e.g. 1920 - 720 - 0 = 1200. Any other state
                            // clears focus, which hides the keyboard through the focus listener.
                            if (mQueryEt.hasFocus()) {
                                if (heightDifference > 0 && params.bottomMargin == bottomMargin) {
                                    //当键盘弹起时，输入框置于键盘上方
                                    bottomLayout.setBottom(screenHeight - heightDifference - top);
                                    bottomLayout.setTop(bottomLayout.getBottom() - height);
                                } else if (heightDifference == 0 && params.bottomMargin != bottomMargin) {
                                    //设置虚拟键盘隐藏后，内容区域到虚拟键盘之间没有距离
                                    bottomLayout.setTop(r.bottom);
                                    bottomLayout.setBottom(bottomLayout.getTop() + height);
                                } else {
                                    mQueryEt.clearFocus();
                                }
                            }
                        }
                    });
                }
            }
        });
    }
    /**
     * Checks in order for empty text, emoji, then length; the first failure shows its toast and
     * returns false. A 50-character query passes, while 51 characters fail.
     */
    private boolean checkIsNameLegal(String name) {
        boolean ret = false;
        if (TextUtils.isEmpty(name)) {
            showToast(R.string.input_hint);
        } else if (EmojiUtils.containsEmoji(name)) {
            showToast(R.string.device_name_not_sup_emoji);
        } else if (name.length() > QUERY_LENGTH) {
            String ts = String.format(getString(R.string.device_name_too_long), QUERY_LENGTH);
            showToast(ts);
        } else {
            ret = true;
        }

        return ret;
    }
    /**
     * Checks the phone's network first, then the cached speaker status. A missing status counts as
     * online; only a status reporting no network blocks sending.
     */
    private boolean checkIsSpeakerLegal() {
        boolean ret = false;
        if (!NetUtil.isNetworkConnected()) {
            com.sdk.orion.ui.baselibrary.utils.ToastUtils.showToast(com.sdk.orion.ui.baselibrary.R.string.orion_sdk_network_not_good);
        } else {
            SpeakerStatus ss = OrionSpeakerStatusManager.getInstance().getLastSpeakerStatus();
            if (ss != null && !ss.isNetworOk()) {
                com.sdk.orion.ui.baselibrary.utils.ToastUtils.showToast(getString(R.string.tips_offline_cannot_send));
            } else {
                ret = true;
            }
        }

        return ret;
    }
    /**
     * 发送文本消息
     */
    private void sendTextQuery(String queryText) {
        // Shows the loading dialog, then sends the text through inverse control with the current
        // millisecond time as the request id and the fixed argument "13". Success clears the field
        // and hides the keyboard; failure dismisses the dialog and shows a retry toast on the UI
        // thread; not-supported only dismisses the dialog.
        showLoadingDialog();
        final Slots.InverseControlAction.ActionValue action = new Slots.InverseControlAction.ActionValue(queryText);
        OrionInverseControlManager.inverseControl(getActivity(), String.valueOf(System.currentTimeMillis()), "13",
                action, new OrionInverseControlCallback() {
                    @Override
                    public void onSuccess(int code, String msg) {
                        // 清空输入框的文本
                        dismissLoadingDialog();
                        if (mQueryEt != null) {
                            mQueryEt.setText("");
                            ImeUtil.hideSoftKeyboard(mQueryEt);
                        }
                    }

                    @Override
                    public void onFailed(int code, String msg) {
                        if (mActivity != null) {
                            dismissLoadingDialog();
                            mActivity.runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ToastUtils.showToast(R.string.send_retry);
                                    ImeUtil.hideSoftKeyboard(mQueryEt);
                                }
                            });
                        }
                    }

                    @Override
                    public void onNotSupport() {
                        dismissLoadingDialog();
                    }
                });
    }

    /**
     * The dialog is created once and reused, and touches outside it do not dismiss it.
     */
    private void showLoadingDialog() {
        if (mLoadingDialog == null) {
            mLoadingDialog = new OrionLoadingDialog.Builder(mActivity).create();
        }
        mLoadingDialog.setCanceledOnTouchOutside(false);
        mLoadingDialog.show();
    }

    /**
     * Dismisses only a showing dialog, so a call before any show does nothing.
     */
    private void dismissLoadingDialog() {
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
        }
    }
}
