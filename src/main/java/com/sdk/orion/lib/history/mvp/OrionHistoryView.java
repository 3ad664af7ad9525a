/*
 * Implements the view side of an MVP contract for a speaker's conversation history list. It
 * connects a refreshable recycler view to the presenter, shows each history page the presenter
 * delivers through the list adapter, and runs the UI for correcting a misheard request or
 * reporting a bad response. init must be called first: it takes the context, builds the layout
 * manager, initializes the presenter and then creates the recycler, adapter and error views that
 * the other methods use. mLoading keeps only one refresh or load-more request in flight at a time.
 * mCurEditInfo tracks the single item being corrected; it is cleared on submit, or when the
 * keyboard closes while mKeyBoardCancel is true.
 */
package com.sdk.orion.lib.history.mvp;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Handler;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.sdk.orion.bean.FeedBackBean;
import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.callback.VoidCallBack;
import com.sdk.orion.lib.history.OrionCorrectGuideMgr;
import com.sdk.orion.lib.history.OrionSpeakerHistoryView;
import com.sdk.orion.lib.history.R;
import com.sdk.orion.lib.history.adapter.OrionHistoryListAdapter;
import com.sdk.orion.lib.history.widgets.OrionHistoryRecyclerView;
import com.sdk.orion.lib.history.widgets.ResponseErrorDialog;
import com.sdk.orion.lib.history.widgets.feedback.FeedbackDialog;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.infoc.FeedBackReport;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.SystemUtil;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.utils.UIUtil;
import com.sdk.orion.ui.baselibrary.utils.WrapContentLinearLayoutManager;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEvent;
import com.sdk.orion.ui.baselibrary.utils.keyboardvisibilityevent.KeyboardVisibilityEventListener;
import com.sdk.orion.ui.baselibrary.widget.ListInfoView;
import com.sdk.orion.ui.baselibrary.widget.list.request.RequestErrorView;
import com.sdk.orion.ui.baselibrary.widget.list.response.ResponseErrorView;
import com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView;
import com.sdk.orion.ui.baselibrary.widget.xrecyclerview.XRecyclerView;

import java.util.List;

/**
 * 列表
 */
public class OrionHistoryView extends OrionHistoryContract.View {
    /**
     * Minimum length of the coordinate array in showFeedBackOptionView, where index 0 holds x and
     * index 1 holds y.
     */
    public static final int NUM_TWO = 2;
    private static final String URL = "url";
    private OrionHistoryRecyclerView mRecyclerView;
    private OrionHistoryListAdapter mListAdapter;
    private WrapContentLinearLayoutManager mLayoutManager;
    private Context mContext;
    private Activity mActivity;
    OrionSpeakerHistoryView.OnOperateListener mOnOperateListener;
    private View mContentView;
    private RequestErrorView mRequestError;
    private int mMode;
    private ResponseErrorView mErrorView;
    private LinearLayout mListInfoContainer;
    private LinearLayout mListInfoContainerLine;
    /**
     * Item whose request text is being corrected in the edit box; while it is non-null,
     * showRequestErrView refuses to open another edit.
     */
    private OrionHistoryContract.ListItemInfo mCurEditInfo;
    /**
     * When true, a closing keyboard counts as cancelling the edit and resets the item; submit
     * paths set it to false so the closing keyboard leaves the submitted state alone.
     */
    private boolean mKeyBoardCancel = true;
    private boolean isContentUpdate = false;
    private boolean isUpdataShow = false;
    private ListInfoView updateInfoView;

    private Handler mCorrectHandler = new Handler();

    /**
     * True from the start of a refresh or load-more request until the presenter calls
     * onStopRefresh or onStopLoadMore.
     */
    private boolean mLoading = false;
    /**
     * When true, each list update that leaves the adapter non-empty asks OrionCorrectGuideMgr to
     * show the correction guide.
     */
    private boolean mShowCorrectGuide = false;
    /**
     * Controls whether the speaker status bar is visible; applied by updateStatusBarVisibility.
     */
    private boolean mShowStatusInfo = false;

    private OrionSpeakerHistoryView mSpeakerHistoryView;
    private SpeakerStatusView mSpeakerStatusView;
    /**
     * Forwards status-bar clicks to the listener passed to init; a click that arrives before init
     * would dereference a null listener.
     */
    private SpeakerStatusView.OnItemClickListener mOnItemClickListener = new SpeakerStatusView.OnItemClickListener() {
        @Override
        public void onClickListInfo(int id) {
            mOnOperateListener.onClickListInfo(id);
        }
    };

    /**
     * Defers showRequestErrView until after the response dialog has been dismissed.
     */
    private Handler mHandler = new Handler();

    private FeedbackDialog feedbackDialog;
    private ResponseErrorDialog mResponseErrorDialog;

    /**
     * Hides the inline error view and dismisses both popups. Every set, append and bottom-append
     * of list data calls it, so popups opened for earlier rows are closed.
     */
    private void disappearExistResponseView() {
        if (null != mErrorView && mErrorView.getVisibility() == View.VISIBLE) {
            mErrorView.setVisibility(View.GONE);
        }
        if (null != feedbackDialog && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }
        if (null != mResponseErrorDialog && mResponseErrorDialog.isShowing()) {
            mResponseErrorDialog.dismiss();
        }
    }

    /**
     * True only when the adapter exists and its data list is non-null and has at least one entry.
     */
    private boolean hasHistoryData() {
        return null != mListAdapter && null != mListAdapter.getDataList()
                && mListAdapter.getDataList().size() > 0;
    }

    /**
     * Relies on mContentView and mActivity from init; the keyboard listener and click handlers
     * only read mListAdapter when they fire, after initRecyclerView has set it.
     */
    private void initErrorView() {
        mErrorView = (ResponseErrorView) mContentView.findViewById(R.id.error_view);
        mRequestError = (RequestErrorView) mContentView.findViewById(R.id.list_edit_container);
        View retryPart = mContentView.findViewById(R.id.bt_retry_part);
        retryPart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The retry button asks the presenter to reload from scratch.
                loadData();
            }
        });

        // 软键盘收起时隐藏编辑框
        KeyboardVisibilityEvent.setEventListener(mActivity, new KeyboardVisibilityEventListener() {
            @Override
            public void onVisibilityChanged(boolean isOpen) {
                // Only a closing keyboard is handled: it hides the edit container and, unless a
                // submit already cleared mKeyBoardCancel, resets the edited item to state 0 with
                // no text.
                if (isOpen) {
                    return;
                }
                mRequestError.setVisibility(View.GONE);
                if (mKeyBoardCancel) {
                    mListAdapter.setItemState(mCurEditInfo, 0, null);
                    mCurEditInfo = null;
                }
            }
        });

        // Moves the edit container up above the soft keyboard while it is open.
        handleInputEditSoftKeyboard(mRequestError);
        mErrorView.setOnClickResponseListener(new ResponseErrorView.OnClickResponse() {
            @Override
            public void onMore() {
                mErrorView.setVisibility(View.GONE);

                // The item the error view refers to is kept in its tag; with no tag, both actions
                // do nothing beyond hiding the view.
                OrionHistoryContract.ListItemInfo info = (OrionHistoryContract.ListItemInfo) mErrorView.getTag();
                if (null == info) {
                    return;
                }
                // Opens the edit box in mode 0 so the user can type a correction for that item.
                showRequestErrView(null, info, 0);

            }

            @Override
            public void onText(String error) {
                mErrorView.setVisibility(View.GONE);
                OrionHistoryContract.ListItemInfo info = (OrionHistoryContract.ListItemInfo) mErrorView.getTag();
                if (null == info) {
                    return;
                }

                //反馈
                OrionClient.getInstance().feedbackHistoryXY(info.getHistoryId(), info.getType() == 0 ? "1" : "2",
                        error, new VoidCallBack() {
                    @Override
                    public void onResponse() {
                    }

                    @Override
                    public void onFailed(int i, String s) {
                    }
                });
                // The row shows the feedback text locally and the presenter is told of the
                // correction, whether or not the client call succeeds.
                mListAdapter.setItemState(info, 0, error);
                getPresenter().feedBackCorrectText(info, error);
            }
        });
    }

    /**
     * mLayoutManager must already exist, because init builds it before initView runs.
     */
    private void initRecyclerView() {
        mRecyclerView = (OrionHistoryRecyclerView) mContentView.findViewById(R.id.home_list_view);
        mSpeakerStatusView = (SpeakerStatusView) mContentView.findViewById(R.id.speaker_status_view);
        mListAdapter = new OrionHistoryListAdapter(getPresenter());
        mRecyclerView.setAdapter(mListAdapter);
        mListAdapter.setRcyclerView(mRecyclerView);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setRefreshProgressStyle(2);
        mRecyclerView.setLoadingMoreProgressStyle(2);
        mRecyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // While a request is pending, this pull ends at once so its spinner stops, and no
                // second request goes out.
                if (mLoading) {
                    mRecyclerView.refreshComplete();
                    return;
                }
                mLoading = true;
                getPresenter().requestRefresh();
            }

            @Override
            public void onLoadMore() {
                if (mLoading) {
                    mRecyclerView.loadMoreComplete();
                    return;
                }
                mLoading = true;
                getPresenter().requestLoadMore();
            }
        });
        ((SimpleItemAnimator) mRecyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Attaches hide-on-touch listeners to the recycler and the children it holds at this
        // moment.
        setupUI(mRecyclerView);

        // A ListInfoView built for the host activity; nothing else in this class reads it.
        updateInfoView = new ListInfoView(mActivity);

        updateStatusBarVisibility();
    }

    /**
     * 初始化相关UI
     */
    private void initView() {
        initRecyclerView();
        initErrorView();
    }

    /**
     * 处理软件盘事件
     */
    public void handleInputEditSoftKeyboard(final View root) {
        // Posted so the logic runs after layout, when the container's LayoutParams are set;
        // without margin layout params there is nothing to adjust.
        root.post(new Runnable() {
            @Override
            public void run() {
                final ViewGroup.LayoutParams viewLp = root.getLayoutParams();
                if (null == viewLp || !(viewLp instanceof ViewGroup.MarginLayoutParams)) {
                    return;
                }
                final ViewGroup.MarginLayoutParams viewMlp = (ViewGroup.MarginLayoutParams) viewLp;
                // The starting bottom margin is the reference both branches compare against.
                final int minBottomMargin = viewMlp.bottomMargin;

                final View decorView = mActivity.getWindow().getDecorView();
                // A global layout listener on the decor view is added on each call to this method.
                decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    public void onGlobalLayout() {
                        Rect r = new Rect();
                        decorView.getWindowVisibleDisplayFrame(r);

                        int screenHeight = SystemUtil.getScreenSize().heightPixels;
                        // The keyboard height is the screen height minus the bottom of the visible
                        // frame; it is 0 when the keyboard is closed.
                        int heightDifference = screenHeight - r.bottom;
                        int rootHeight = root.getHeight();

                        if (heightDifference > 0
                                && viewMlp.bottomMargin == minBottomMargin) {// 软键盘打开
                            // Example: screen 2000 px, visible bottom 1200 px, so the difference
                            // is 800; at density 3, 64 dp is 192 px, so the bottom is 2000 - 800 -
                            // 192 = 1008 and the top is 1008 minus the container height.
                            int bottom = screenHeight - heightDifference - DensityUtil.dip2px(mActivity, 64);
                            root.setBottom(bottom);
                            root.setTop(root.getBottom() - rootHeight);

                            // The container is only made visible when an edit is active.
                            if (null != mCurEditInfo) {
                                mRequestError.setVisibility(View.VISIBLE);
                            }
                        } else if (heightDifference == 0 && viewMlp.bottomMargin != minBottomMargin) {// 软键盘关闭
                            root.setTop(r.bottom);
                            root.setBottom(root.getTop() + rootHeight);
                        }
                    }
                });
            }
        });
    }

    /**
     * Walks the view tree recursively and gives every view that is not an EditText a touch
     * listener that hides the inline error view. Returning false lets the touch carry on to normal
     * handling. Only children present at call time are covered.
     */
    private void setupUI(View view) {
        if (!(view instanceof EditText)) {
            view.setOnTouchListener(new View.OnTouchListener() {
                public boolean onTouch(View v, MotionEvent event) {
                    mErrorView.setVisibility(View.GONE);
                    return false;
                }
            });
        }

        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View innerView = ((ViewGroup) view).getChildAt(i);
                setupUI(innerView);
            }
        }
    }

    private void updateStatusBarVisibility() {
        // Guards calls to setShowStatusInfo made before init has found the status view.
        if (null == mSpeakerStatusView) {
            return;
        }
        if (mShowStatusInfo) {
            mSpeakerStatusView.setVisibility(View.VISIBLE);
            mSpeakerStatusView.setOnItemClickListener(mOnItemClickListener);
        } else {
            mSpeakerStatusView.setVisibility(View.GONE);
        }
    }

    @Override
    public void addHelloListItem(List<XYSpeakerHistory.ListBean> list) {
        // Uses the same adapter append as appendHistoryList, but shows no guide and leaves open
        // popups alone.
        mListAdapter.appendData(list);
    }

    @Override
    public void appendBottomHistoryList(List<XYSpeakerHistory.ListBean> list) {
        mListAdapter.bottomData(list);
        if(hasHistoryData() && mShowCorrectGuide){
            OrionCorrectGuideMgr.getInstance().showCorrectGuideView(mActivity);
        }
        disappearExistResponseView();
    }

    @Override
    public void appendHistoryList(List<XYSpeakerHistory.ListBean> list) {
        mListAdapter.appendData(list);
        if(hasHistoryData() && mShowCorrectGuide){
            OrionCorrectGuideMgr.getInstance().showCorrectGuideView(mActivity);
        }
        disappearExistResponseView();
    }

    @Override
    public void canClick(String text) {
        mListAdapter.canClick(text);
    }

    @Override
    public int getDataItemCount() {
        return mListAdapter.getItemCount();
    }

    @Override
    public XYSpeakerHistory.ListBean getHistory(int pos) {
        return (XYSpeakerHistory.ListBean) mListAdapter.getItem(pos);
    }

    @Override
    public int getHistoryPosition(XYSpeakerHistory.ListBean info) {
        // Scans the list in order and matches on history id, skipping entries with an empty id. It
        // returns the first match or -1; a null id in info never matches.
        List<XYSpeakerHistory.ListBean> dataList = mListAdapter.getDataList();
        for (int i = 0; i < dataList.size(); i++) {
            if (TextUtils.isEmpty(dataList.get(i).getHistoryId())) {
            } else if (dataList.get(i).getHistoryId().equals(info.getHistoryId())) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public String getLastHistoryId() {
        // Returns the last item's history id, or "0" when the adapter or its list is missing or
        // empty.
        if (null != mListAdapter && null != mListAdapter.getDataList() && mListAdapter.getDataList().size() > 0) {
            return mListAdapter.getDataList().get(mListAdapter.getDataList().size() - 1).getHistoryId();
        }
        return "0";
    }

    @Override
    public void init(View contentView, OrionSpeakerHistoryView.OnOperateListener listener) {
        // The content view must be an OrionSpeakerHistoryView or the cast fails; mActivity is set
        // only when its context is an Activity.
        mSpeakerHistoryView = (OrionSpeakerHistoryView) contentView;
        mContext = contentView.getContext();
        mLayoutManager = new WrapContentLinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        getPresenter().init(mContext);
        mOnOperateListener = listener;
        mContentView = contentView;
        if (mContext instanceof Activity) {
            mActivity = (Activity) mContext;
        }
        initView();
    }

    @Override
    public boolean isHelloOnTop() {
        return mListAdapter.isHelloOnTop();
    }

    @Override
    public boolean isVisible() {
        // Reports not visible when there is no Activity; otherwise it asks UIUtil whether the
        // Activity is in the foreground.
        if (null != mActivity) {
            return UIUtil.isForeground(mActivity);
        } else {
            return false;
        }
    }

    @Override
    public void loadData() {
        getPresenter().loadData();
    }

    @Override
    public void loadFirstData(long time, List<XYSpeakerHistory.ListBean> beans) {
        // Hands the first page to the host view instead of the adapter.
        mSpeakerHistoryView.loadFirstListData(time, beans);
    }

    public void notifyReport() {
        if (null != mRecyclerView && null != mListAdapter) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void notifyToBottom() {
        // Scrolls to position size + 1, which lies past the last data index, so the list ends up
        // at its bottom row.
        mRecyclerView.scrollToPosition(mListAdapter.getDataList().size() + 1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (null != mListAdapter) {
            mListAdapter.onDestory();
        }
    }

    @Override
    public void onDoneFeedbackRequest(OrionHistoryContract.ListItemInfo itemInfo) {
        // Marks the item as already fed back, and clears mKeyBoardCancel before clearing
        // mCurEditInfo so the next keyboard close does not reset this row.
        mListAdapter.setItemState(itemInfo, 0
                , BaseApp.getAppContext().getString(R.string.orion_sdk_history_had_feedback));
        mKeyBoardCancel = false;
        mCurEditInfo = null;
    }

    @Override
    public void onGetHistoryFailed(int errorCode, final String errorMsg) {
        if (null != mActivity) {
            // The toast is posted to the UI thread; with no Activity, no message is shown.
            mActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ToastUtils.showToast(mContext, errorMsg);
                }
            });
        }
    }

    @Override
    public void onGetHistoryNoMore() {

    }

    @Override
    public void onPaySuccess(String title) {
        mListAdapter.onPaySuccess(title);
    }

    @Override
    public void onPlatformLoginSuccess(String username) {
        mListAdapter.onPlatformLoginSuccess(username);
    }

    @Override
    public void onSelfPaySuccess(XYSpeakerHistory.ListBean info) {
        mListAdapter.onSelfPaySuccess(info);
    }

    @Override
    public void onStartVoice(XYSpeakerHistory.ListBean info) {
        mListAdapter.startVoice(info);
    }

    @Override
    public void onStopLoadMore() {
        // Clearing mLoading lets the next pull start a new request.
        mLoading = false;
        mRecyclerView.loadMoreComplete();
    }

    @Override
    public void onStopRefresh() {
        mLoading = false;
        mRecyclerView.refreshComplete();
    }

    @Override
    public void onStopVoice(XYSpeakerHistory.ListBean info) {
        mListAdapter.stopVoice(info);
    }

    @Override
    public void onVipPaySuccess() {
        mListAdapter.onVipPaySuccess();
    }

    @Override
    public void replaceItemData(final String title) {
        mListAdapter.replaceItemData(title);
    }

    @Override
    public void setHistoryList(List<XYSpeakerHistory.ListBean> list) {
        mListAdapter.setData(list);
        // After replacing the data, it scrolls past the last index so the newest rows show.
        mRecyclerView.scrollToPosition(list.size() + 1);
        if(hasHistoryData() && mShowCorrectGuide){
            OrionCorrectGuideMgr.getInstance().showCorrectGuideView(mActivity);
        }
        disappearExistResponseView();
    }

    @Override
    public void setShowCorrectGuide(boolean show) {
        mShowCorrectGuide = show;
    }

    @Override
    public void setShowStatusInfo(boolean show) {
        mShowStatusInfo = show;
        updateStatusBarVisibility();
    }

    @Override
    public void showContentView() {

    }

    @Override
    public void showRetryView() {

    }

    @Override
    public void showFeedBackOptionView(int[] xy, FeedBackBean _feedBackBean
            , final OrionHistoryContract.ListItemInfo itemInfo, final FeedBackReport.ContentBean contentBean) {
        // The dialog is always created and stored, so handlePopup can dismiss it. It is only
        // shown, and its listener only attached, when xy has at least two entries.
        feedbackDialog = new FeedbackDialog(mActivity
                , itemInfo.getHistoryId(), _feedBackBean, R.style.Orion_sdk_ActionSheetDialogStyle);
        if (xy.length >= NUM_TWO) {
            feedbackDialog.showDialog(xy[0], xy[1]);
            feedbackDialog.setOnFeedbackListener(new FeedbackDialog.OnFeedbackListener() {
                @Override
                public void onComplete(String options) {
                    // On completion the row shows the "feedback received" text, a toast is built
                    // from three strings with the configured name in the middle, and a finish
                    // report is sent with the chosen options.
                    mListAdapter.setItemState(itemInfo, 0, mContext.getString(R.string.orion_sdk_history_had_receive_feedback));
                    ToastUtils.showToast(mContext.getString(R.string.orion_sdk_history_had_feedback_)
                            + OrionResConfig.getInstance().getName()
                            + mContext.getString(R.string.orion_sdk_history_know_your_interest));
                    FeedBackReport.report(contentBean, FeedBackReport.ACTION_FINISH, options);
                }
            });
        }
    }

    @Override
    public void showRequestErrView(String errorText, OrionHistoryContract.ListItemInfo itemInfo, int mode) {
        // 只允许同时处理一个反馈的情况
        if (null != mCurEditInfo) {
            return;
        }
        // Resets the cancel flag so that closing the keyboard now cancels this new edit.
        mKeyBoardCancel = true;
        mRequestError.setMode(mode);
        // Mode 1 fills the edit box with the given error text; mode 0 puts the row into editing
        // state 1. Any other mode skips both steps.
        if (mode == 1) {
            mRequestError.setText(errorText);
        } else if (mode == 0) {
            mListAdapter.setItemState(itemInfo, 1, null);
        }
        mRequestError.setFocus();

        // 绑定事件
        mRequestError.setOnViewListener(new RequestErrorView.OnViewListener() {
            @Override
            public void onChange(boolean isOpened) {
            }

            @Override
            public void onDone(String text) {
                // Empty input is ignored and the edit stays open.
                if (TextUtils.isEmpty(text)) {
                    return;
                }
                mListAdapter.setItemState(itemInfo, 0, text);
                mRequestError.setVisibility(View.GONE);
                // The flag is cleared before the keyboard is hidden, so the keyboard-close
                // listener does not undo the state set just above.
                mKeyBoardCancel = false;
                getPresenter().feedBackCorrectText(itemInfo, text);
                mCurEditInfo = null;
                UIUtil.hideKeyboard(mActivity);
            }
        });
        // Recording the item here makes any further call return early until this edit is submitted
        // or cancelled.
        mCurEditInfo = itemInfo;
        mListAdapter.setItemState(itemInfo, 1, null);
    }

    @Override
    public void showResponseErrView(int x, int y, String[] options, final OrionHistoryContract.ListItemInfo itemInfo) {
        // The item is stored as the dialog's tag and read back in each callback; a null tag ends
        // the callback after the dismiss.
        mResponseErrorDialog = new ResponseErrorDialog(mActivity, R.style.Orion_sdk_static_DialogStyle, options);
        mResponseErrorDialog.setTag(itemInfo);
        mResponseErrorDialog.setOnClickResponseListener(new ResponseErrorDialog.OnClickResponse() {
            @Override
            public void onMore() {
                final OrionHistoryContract.ListItemInfo info = (OrionHistoryContract.ListItemInfo) mResponseErrorDialog.getTag();
                mResponseErrorDialog.dismiss();
                if (null == info) {
                    return;
                }
                // Posting to the handler runs the edit box setup on a later message, after the
                // dismiss has been processed.
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showRequestErrView(null, info, 0);
                    }
                });

            }

            @Override
            public void onText(String error) {
                // Same submit path as the inline error view: a direct client call with the result
                // ignored, a local row update, then the presenter.
                OrionHistoryContract.ListItemInfo info = (OrionHistoryContract.ListItemInfo) mResponseErrorDialog.getTag();
                mResponseErrorDialog.dismiss();
                if (null == info) {
                    return;
                }

                //反馈
                OrionClient.getInstance().feedbackHistoryXY(info.getHistoryId(), info.getType() == 0 ? "1" : "2",
                        error, new VoidCallBack() {
                    @Override
                    public void onResponse() {
                    }

                    @Override
                    public void onFailed(int i, String s) {
                    }
                });
                mListAdapter.setItemState(info, 0, error);
                getPresenter().feedBackCorrectText(info, error);
            }
        });
        mResponseErrorDialog.showDialog(x, y);
        // FLAG_ALT_FOCUSABLE_IM flips how the window works with the input method; for this
        // focusable dialog it keeps the dialog from taking the soft keyboard.
        mResponseErrorDialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM,
                WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
    }

    @Override
    public Fragment getFragment() {
        // There is no Fragment behind this view, so callers always get null.
        return null;
    }

    @Override
    public void handlePopup() {
        if (null != feedbackDialog && feedbackDialog.isShowing()) {
            feedbackDialog.dismiss();
        }

        if (null != mResponseErrorDialog && mResponseErrorDialog.isShowing()) {
            mResponseErrorDialog.dismiss();
        }
    }

    @Override
    public void onDownloadFailed() {

    }

    @Override
    public void updateVideoRecommands(XYSpeakerHistory.ListBean.ResponseBean.CardBean.UiBean.AttrBean videoRecommands) {

    }

}
