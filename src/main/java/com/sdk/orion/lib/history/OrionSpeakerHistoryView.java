/*
 * A ViewAnimator that switches between three inflated children (content, loading and retry) and
 * passes history-paging calls to a presenter and a view object. setOnOperateListener creates both,
 * and until it runs most public methods throw through checkPresenter or checkView. Construction
 * shows the loading child with a frame animation. On a first load, a non-empty list shows content
 * and goes to the presenter; a null or empty list becomes a failure, which either tries the local
 * cache through the presenter or shows the retry child with the error text. Top and bottom loads
 * and their failures pass straight to the presenter, and a static block numbers the list item
 * types in sequence.
 */
package com.sdk.orion.lib.history;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewAnimator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.sdk.orion.bean.XYSpeakerHistory;
import com.sdk.orion.lib.history.mvp.OrionHistoryContract;
import com.sdk.orion.lib.history.mvp.OrionHistoryPresenter;
import com.sdk.orion.lib.history.mvp.OrionHistoryView;
import com.sdk.orion.ui.baselibrary.utils.AnimationsContainer;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;

import java.util.List;

public class OrionSpeakerHistoryView extends ViewAnimator {

    /**
     * These indices must match the order of children in the inflated layout; setDisplayedChild
     * compares against DISPLAY_LOADING to start or stop the animation.
     */
    private static final int DISPLAY_CONTENT = 0; // xml view的位置对应displayChild
    private static final int DISPLAY_LOADING = 1;
    private static final int DISPLAY_RETRY = 2;

    /**
     * Null until setOnOperateListener. It is typed as the contract, but notifyReport casts it to
     * OrionHistoryView, the only class ever assigned here.
     */
    private OrionHistoryContract.View mHistoryView;
    private TextView mTvError; // 加载失败
    private ImageView mIvLoading;
    private OrionHistoryPresenter mPresenter;
    /**
     * Created on the first switch to the loading child and reused afterwards; any other child
     * stops it.
     */
    private AnimationsContainer.FramesSequenceAnimation mFramesSequenceAnimation;

    private OnOperateListener mOnOperateListener;

    public interface OnOperateListener {
        boolean onClickItem(int pos, XYSpeakerHistory.ListBean bean);

        boolean onClickItem(int pos, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean);

        /** A click on a hi-image card (older history bean); not handled unless a listener overrides it. */
        default boolean onClickItem(int pos, com.sdk.orion.bean.SpeakerHistory.History history) {
            return false;
        }

        void onClickListInfo(int pos);

        void onFlingHiItem();

        void onLoadInit();

        void onLoadTop();

        void onLoadBottom();
    }

    /**
     * A no-op adapter: both click overloads return false and the other callbacks do nothing, so
     * callers override only what they need. The third click overload keeps the interface default,
     * which also returns false.
     */
    public static class SimpleOnOnOperateListener implements OnOperateListener {

        @Override
        public boolean onClickItem(int pos, XYSpeakerHistory.ListBean bean) {
            return false;
        }

        @Override
        public boolean onClickItem(int pos, XYSpeakerHistory.ListBean.ResponseBean.OrderBean orderBean) {
            return false;
        }

        @Override
        public void onClickListInfo(int pos) {

        }

        @Override
        public void onFlingHiItem() {

        }

        @Override
        public void onLoadInit() {

        }

        @Override
        public void onLoadTop() {

        }

        @Override
        public void onLoadBottom() {
        }
    }

    /**
     * The anonymous presenter's getItemFactory delegates here, so a subclass override changes the
     * factory that presenter receives.
     */
    protected OrionHistoryListItemFactory getItemViewFactory() {
        return OrionHistoryListItemFactory.getItemViewFactory();
    }

    public void loadFirstData(@NonNull XYSpeakerHistory history) {
        // getPageInfo() must be non-null; its timeline and the list are passed on unchanged.
        loadFirstListData(history.getPageInfo().getTimeline(), history.getList());
    }

    public void loadFirstListData(long timeline, List<XYSpeakerHistory.ListBean> list) {
        checkPresenter();
        // Content is shown before the list is checked; a failing list then goes to
        // onFirstLoadFail, which may switch away again.
        setDisplayedChild(DISPLAY_CONTENT);
        if (list != null && !list.isEmpty()) {
            mPresenter.loadFirstData(timeline, list);
        } else {
            // A null list and an empty list are handled alike, as a failure carrying the
            // empty-data string.
            onFirstLoadFail(getResources().getString(R.string.orion_sdk_empty_data));
        }
    }

    /**
     * 首次加载失败
     */
    public void onFirstLoadFail(String error) {
        checkPresenter();
        // With useSpeakerHistoryLocal(true), the presenter tries the cache. The presenter's
        // firstLoadFail override from setOnOperateListener calls back into the private
        // firstLoadFail, so the retry child can still be reached from there.
        if (mPresenter.useSpeakerHistoryLocal()) { // 使用本地
            mPresenter.startLoadLocalWhenRequestFail(error);
        } else {
            firstLoadFail(error);
        }
    }

    /**
     * 首次加载失败
     */
    private void firstLoadFail(String error) {
        checkPresenter();
        // Leaving the loading child also stops the frame animation through the overridden
        // setDisplayedChild.
        setDisplayedChild(DISPLAY_RETRY);
        mPresenter.onFirstLoadFail(error);
        // mTvError comes from findViewById and is null if the layout has no tv_error.
        if (mTvError != null) {
            mTvError.setText(error);
        }
    }

    public void loadTopData(@NonNull XYSpeakerHistory history) {
        checkPresenter();
        mPresenter.loadTopData(history);
    }

    /**
     * 加载上面历史失败
     */
    public void onTopLoadFail(String error) {
        checkPresenter();
        mPresenter.onTopLoadFail(error);
    }

    public void loadBottomData(@NonNull XYSpeakerHistory history) {
        checkPresenter();
        mPresenter.loadBottomData(history);
    }

    /**
     * 加载进入底部历史加载失败
     */
    public void onBottomLoadFail(String error) {
        checkPresenter();
        mPresenter.onBottomLoadFail(error);
    }

    public void onDestroy() {
        mHistoryView.onDestroy();
    }

    /**
     * Returns this so configuration calls can be chained, and it needs setOnOperateListener to
     * have run first.
     */
    public OrionSpeakerHistoryView setIsUpdateData(boolean fromMainPage, int offset) {
        checkPresenter();
        mPresenter.setIsUpdateData(fromMainPage, offset);
        return this;
    }

    /**
     * 是否显示状态栏信息，包含网络状态,电量，电池状态
     */
    public OrionSpeakerHistoryView setShowStatusInfo(boolean showStatusInfo) {
        checkView();
        mHistoryView.setShowStatusInfo(showStatusInfo);
        return this;
    }

    public OrionSpeakerHistoryView setShowCorrectGuide(boolean showCorrectGuide) {
        checkView();
        mHistoryView.setShowCorrectGuide(showCorrectGuide);
        return this;
    }

    /**
     * 处理弹屏
     */
    public void handlePopup() {
        checkView();
        mHistoryView.handlePopup();
    }

    public void onPaySuccess(String orderNo) {
        mHistoryView.onPaySuccess(orderNo);
    }

    public void onSelfPaySuccess(XYSpeakerHistory.ListBean listBean) {
        mHistoryView.onSelfPaySuccess(listBean);
    }

    public void onVipPaySuccess() {
        mHistoryView.onVipPaySuccess();
    }

    public void canClick(String msg) {
        mHistoryView.canClick(msg);
    }

    public void stopLoadMore() {
        checkView();
        mHistoryView.onStopLoadMore();
    }

    public void stopRefresh() {
        checkView();
        mHistoryView.onStopRefresh();
    }

    /**
     * Before setOnOperateListener this quietly does nothing instead of throwing.
     */
    public void notifyReport() {
        if (mHistoryView != null) {
            ((OrionHistoryView) mHistoryView).notifyReport();
        }
    }

    /**
     * After the static block this holds 17, the number of item types, and the types take the
     * values 0 to 16.
     */
    public static int BASE_COUNT;

    public static final int TYPE_SMART_DEVICE;
    public static final int TYPE_VOICE;
    public static final int TYPE_PAY;
    public static final int TYPE_FEEDBACK_RESPONESE; // 历史搜索答复
    public static final int TYPE_FEEDBACK_RESPONSE; // 播报安全中心答复

    public static final int TYPE_ALARM; // 闹钟
    public static final int TYPE_EXPOST; // 播报比赛曝光
    public static final int TYPE_PUSH; // 主动推荐
    public static final int TYPE_TRAFFIC; // 流量
    public static final int TYPE_SKILL_DETAIL;
    public static final int TYPE_XMLY_SELF_PAY;
    public static final int TYPE_XMLY_SELF_PAY_DETAIL;
    public static final int TYPE_HI_IMAGE_ONE; // hi天气小样式
    public static final int TYPE_HI_IMAGE_TWO; // hi天气大样式
    public static final int TYPE_HI_IMAGE_THREE; // 天气 大默认对话样式
    public static final int TYPE_HI_IMAGE_NOBUTTOM; // 没有小Button的样式
    public static final int TYPE_SHOW_SKIL;


    static {
        BASE_COUNT = 0;
        // Post-increment hands out the current value, so TYPE_SMART_DEVICE gets 0 and BASE_COUNT
        // becomes 1. Inserting a line here shifts every later type number.
        TYPE_SMART_DEVICE = BASE_COUNT++;
        TYPE_VOICE = BASE_COUNT++;
        TYPE_PAY = BASE_COUNT++;
        TYPE_FEEDBACK_RESPONESE = BASE_COUNT++;
        TYPE_FEEDBACK_RESPONSE = BASE_COUNT++;
        TYPE_ALARM = BASE_COUNT++;
        TYPE_EXPOST = BASE_COUNT++;
        TYPE_PUSH = BASE_COUNT++;
        TYPE_TRAFFIC = BASE_COUNT++;
        TYPE_SKILL_DETAIL = BASE_COUNT++;
        TYPE_XMLY_SELF_PAY = BASE_COUNT++;
        TYPE_XMLY_SELF_PAY_DETAIL = BASE_COUNT++;
        TYPE_HI_IMAGE_ONE = BASE_COUNT++;
        TYPE_HI_IMAGE_TWO = BASE_COUNT++;
        TYPE_HI_IMAGE_THREE = BASE_COUNT++;
        TYPE_HI_IMAGE_NOBUTTOM = BASE_COUNT++;

        TYPE_SHOW_SKIL = BASE_COUNT++;// 测试用的type number
    }

    public OrionSpeakerHistoryView(@NonNull Context context) throws Throwable {
        this(context, null);
    }

    public OrionSpeakerHistoryView(@NonNull Context context, @Nullable AttributeSet attrs) throws Throwable {
        super(context, attrs);
        // The view itself is the inflation root, so the layout's children become the animator's
        // children at the DISPLAY_* indices.
        LayoutInflater.from(context).inflate(R.layout.orion_sdk_history_speaker_layout, this);
        int color = getColor(context);
        this.setBackgroundColor(color);

        mTvError = (TextView) findViewById(R.id.tv_error);
        mIvLoading = (ImageView) findViewById(R.id.iv_loading);
        // Starts on loading and runs the animation on mIvLoading; it stays there until a load
        // result or a failure switches the child.
        setDisplayedChild(DISPLAY_LOADING);
    }

    /**
     * 获取data backgroud color
     */
    private int getColor(Context context) {
        // 通过style的属性设置history背景色
        TypedValue typedValue = new TypedValue();
        // Only resourceId is passed on, so the theme attribute is expected to reference a color
        // resource.
        context.getTheme().resolveAttribute(R.attr.orion_sdk_home_bg_color, typedValue, true);
        return CompatUtils.getColor(context, typedValue.resourceId);
    }

    public void onResume() {

    }

    /**
     * Every child switch goes through here, which keeps the loading animation running only while
     * the loading child is visible.
     */
    @Override
    public void setDisplayedChild(int whichChild) {
        super.setDisplayedChild(whichChild);
        if (whichChild == DISPLAY_LOADING) {
            startLoadingAnim(mIvLoading);
        } else {
            stopLoadingAnim();
        }
    }

    private void checkView() {
        if (mHistoryView == null) {
            throw new RuntimeException("Please invoke OrionSpeakerHistoryView.setOnOperateListener(@NonNull OnOperateListener l) first.");
        }
    }

    private void checkPresenter() {
        if (mPresenter == null) {
            throw new RuntimeException("Please invoke OrionSpeakerHistoryView.setOnOperateListener(@NonNull OnOperateListener l) first.");
        }
    }

    /**
     * 设置Hi 天气的样式
     */
    public OrionSpeakerHistoryView useHorizontalVoiceLayout() {
        checkPresenter();
        mPresenter.setUsingHorizontalVoiceLayout();
        return this;
    }

    /**
     * 首次加载失败，显示本地缓存
     */
    public OrionSpeakerHistoryView useSpeakerHistoryLocal(boolean checkLocal) {
        checkPresenter();
        mPresenter.setUsingSpeakerHistoryLocal(checkLocal);
        return this;
    }

    public int getLastOffset() {
        checkPresenter();
        return mPresenter.getLastOffset();
    }

    public long getLastTimeLine() {
        checkPresenter();
        return mPresenter.getLastTimeLine();
    }

    private void startLoadingAnim(@NonNull ImageView imageView) {
        // The animation is bound to the first ImageView given; later calls restart the same
        // instance.
        if (mFramesSequenceAnimation == null) {
            mFramesSequenceAnimation = AnimationsContainer.getInstance().createLoadingAnim(imageView);
        }
        mFramesSequenceAnimation.start();
    }

    private void stopLoadingAnim() {
        if (mFramesSequenceAnimation != null) {
            mFramesSequenceAnimation.stop();
        }
    }

    /**
     * Calling this again replaces both the view and the presenter. The view is created first
     * because the presenter constructor takes it, and init and loadData run only after both fields
     * are set.
     */
    public OrionSpeakerHistoryView setOnOperateListener(@NonNull final OnOperateListener l) {
        // 真正的view初始化及显示在这里
        mOnOperateListener = l;
        mHistoryView = new OrionHistoryView();
        mPresenter = new OrionHistoryPresenter(mHistoryView, l){

            @Override
            public void startLoadFirstData(String text) {
                // Shows the loading child before the presenter's own first-load work starts.
                OrionSpeakerHistoryView.this.setDisplayedChild(DISPLAY_LOADING);
                super.startLoadFirstData(text);
            }

            @Override
            public void firstLoadFail(String msg) {
                // Does not call super; the failure is redirected to this view's retry child and
                // error text.
                OrionSpeakerHistoryView.this.firstLoadFail(msg);
            }

            @Override
            public OrionHistoryListItemFactory getItemFactory() {
                return OrionSpeakerHistoryView.this.getItemViewFactory();
            }

        };
        mHistoryView.init(this, l);
        mHistoryView.loadData();

        return this;
    }
}
