/*
 * Runs the home discovery page: a header with the selected speaker's name, a search bar, scan and
 * information-flow buttons, a top banner, and a tab strip bound to a ViewPager of
 * HomePageContentFragment pages. initUi binds the views and starts reloadContent, whose results
 * come back through HomePageLoadCallback; setTabs builds the tab items on the first load and, on
 * later loads, moves existing fragments to their new positions. EventBus events reload the tabs,
 * jump to a channel, or refresh the speaker name, icon, top image and red point. The colour fields
 * are set by computeTabColor, applyTabColor and updateScrollState, and updateForegroundColor reads
 * them to choose the black or white theme for the tab strip and status bar.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.animation.ArgbEvaluator;
import android.animation.ValueAnimator;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.IntRange;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.PagerSlidingTabStrip;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.devicebind.SpeakerCheckPresenter;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.push.DeviceHolder;
import com.aldazo.evtaria.speakerclient.push.PlayerStateEvent;
import com.aldazo.evtaria.speakerclient.push.PushMarkerB;
import com.aldazo.evtaria.speakerclient.push.PushMarkerE;
import com.aldazo.evtaria.speakerclient.push.PushMarkerO;
import com.aldazo.evtaria.speakerclient.push.TextHolder;
import com.aldazo.evtaria.speakerclient.push.TextWrapper;
import com.aldazo.evtaria.speakerclient.storage.PreferenceFactory;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.aldazo.evtaria.speakerclient.ui.codeScanner.ui.ScannerActivity;
import com.aldazo.evtaria.speakerclient.ui.home.redpoint.TtsRedRequester;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabAdapter;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.TabCommonAdapter;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.VpSwipeRefreshLayout;
import com.aldazo.evtaria.speakerclient.ui.search.SearchFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.activity.XYMainActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.HomePageTabHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.SpeakerChangeEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.ContentBannerView;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.dialog.ContentTopSpeakerListDialog;
import com.sdk.orion.bean.SpeakerInfo;
import com.sdk.orion.lib.personality.event.PersonalHeadViewEvent;
import com.sdk.orion.ui.baselibrary.event.SDKEvent;
import com.sdk.orion.ui.baselibrary.widget.speakerstatus.SpeakerStatusView;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;

import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 首页，发现根目录
 */
public class ContentFragment extends XYBaseActivityLikeFragment implements View.OnClickListener {

    static String TAG = ContentFragment.class.getSimpleName();
    private LinearLayout topTitleLayout;
    private LinearLayout topSearchLayout;
    private ImageView categoryButton;
    private TextView speakerNameView;
    private SpeakerStatusView speakerStatusView;
    private TextView searchHintView;
    private ImageView scanButton;
    private ImageView informationFlowButton;
    private ContentBannerView bannerView;
    private ImageView speakerIconView; // 音箱icon

    /** 导航栏tab */
    PagerSlidingTabStrip tabStrip;
    /** 内容页 */
    ViewPager viewPager;
    VpSwipeRefreshLayout refreshLayout;
    private AppBarLayout appBarLayout;
    HomePageTabAdapter tabAdapter;
    /**
     * Tab beans from the last successful setTabs call, with null entries removed, so index i
     * matches tabItems index i and pager position i.
     */
    List<HomePageTabModel.HomePageTabDataBean> tabDataList;
    /**
     * Page descriptors handed to the adapter; setTabs keeps this same list object and refills it
     * in place on each reload.
     */
    private ArrayList<TabCommonAdapter.TabItem> tabItems;
    int lastScrollState = 0;

    private ImageView redPointView;

    /** 用户是否可见 */
    boolean userVisible;

    int headerOffset;

    /**
     * 非0时禁用下拉刷新
     */
    int refreshDisabledFlag = 0;

    int pagerScrollState = 0;
    int lastPage;
    boolean pageSelected;
    /**
     * Set when selectTabById runs before the pager and adapter exist; the first setTabs that
     * creates the adapter clears it and replays pendingTabId.
     */
    private boolean pendingSelect;
    private String pendingTabId;
    /**
     * When non-null at the end of setTabs, its id is selected and the field is cleared, so each
     * value is used only once.
     */
    private HomePageTabModel.HomePageTabDataBean pendingTabData;

    /**
     * Colour values where 0 means no colour: computeTabColor writes the two current fields, and
     * applyTabColor copies the winning one into lastBannerColor.
     */
    int lastBannerColor = 0;
    int currentBannerColor = 0;
    int currentTabColor = 0;

    boolean scrollEnabled = true;

    /**
     * Fraction most recently passed to updateScrollState; it starts at 1 before any call.
     */
    float scrollFraction = 1f;
    // where the finger went down on the pager (RefreshTouchListener)
    int touchDownX;
    int touchDownY;

    /**
     * Chosen colour for the tab strip; updateForegroundColor picks the black theme when it is 0
     * and the white theme otherwise.
     */
    private int tabColorState = 0;

    /**
     * updateScrollState cancels and drops any running animator whenever it receives a non-zero
     * colour.
     */
    private ValueAnimator colorAnimator = null;
    /**
     * Fallback tab colour used by computeTabColor when no saved or banner colour is found and
     * useDefault is true.
     */
    int defaultColor = BannerModel.DEFUALT_COLOR;
    ArgbEvaluator argbEvaluator = new ArgbEvaluator();

    private BroadcastReceiver speakerReceiver = new ColorChangeReceiver(this);

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No base class registers the page on the EventBus; onCreate and onDestroy do it.
        if (needRegisterEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Unregisters before super.onDestroy so no @Subscribe method runs on a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * 加载页面数据
     */
    final void reloadContent() {
        // Asynchronous; the callback gets this fragment. It is called from initUi and from the
        // PushMarkerB and PushMarkerO events.
        DataFetcher.fetchHomePageTabs(new HomePageLoadCallback(this));
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_home_page;
    }

    protected boolean needRegisterEventBus() {
        return true;
    }

    @Override
    protected void loadData() {
    }

    @Override
    protected View getLoadingView() {
        return View.inflate(getActivity(), R.layout.content_empty_view, null);
    }

    @Override
    protected View getNetworkErrorView() {
        View error = View.inflate(getActivity(), R.layout.view_network_error, null);
        // The retry button on the error view goes through RefreshClickListener, which holds this
        // page.
        error.findViewById(R.id.btn_refresh).setOnClickListener(new RefreshClickListener(this));
        return error;
    }

    @Override
    protected void initListener() {
        // speakerStatusView is assigned in initUi, so this must run after initUi.
        speakerStatusView.setOnItemClickListener(new StatusItemClickListener(this));
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        // All views are looked up first, because the listeners and layout changes below use them.
        refreshLayout = (VpSwipeRefreshLayout) findViewById(R.id.ptr_content);
        appBarLayout = (AppBarLayout) findViewById(R.id.abl_content);
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.main_tabs);
        viewPager = (ViewPager) findViewById(R.id.main_content);
        tabStrip.setTabPaddingLeftRight(XimalayaUtil.dpToPx(getActivity(), 13.0F));
        categoryButton = (ImageView) findView(R.id.iv_category_setting);
        speakerStatusView = (SpeakerStatusView) findView(R.id.speaker_status_view);
        speakerNameView = (TextView) findView(R.id.tv_speaker_name);
        topTitleLayout = (LinearLayout) findView(R.id.ll_top_title);
        topSearchLayout = (LinearLayout) findView(R.id.ll_top_search);
        searchHintView = (TextView) findView(R.id.tv_top_search);
        scanButton = (ImageView) findView(R.id.iv_scan_content);
        informationFlowButton = (ImageView) findView(R.id.img_information_flow);
        redPointView = (ImageView) findView(R.id.img_red_point);

        bannerView = (ContentBannerView) findView(R.id.content_banner_view);
        speakerIconView = (ImageView) findView(R.id.iv_speaker);

        speakerNameView.setOnClickListener(this);
        topSearchLayout.setOnClickListener(this);
        scanButton.setOnClickListener(this);
        informationFlowButton.setOnClickListener(this);

        // Top margin of the title bar: the status-bar height, plus 8dp when the status bar is
        // translucent so the title clears it. For example, a 72px status bar at density 3 gives 72
        // + 24 = 96px.
        boolean b = StatusBarUtil.isStatusBarTranslucent(getActivity());
        int height = StatusBarUtil.getStatusBarHeight();
        if (b) {
            height = height + XimalayaUtil.dpToPx(getContext(), 8.0F);
        }

        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 11dp gap below the title bar.
        params.setMargins(0, height, 0, XimalayaUtil.dpToPx(getContext(), 11.0F));
        topTitleLayout.setLayoutParams(params);

        viewPager.setTag(R.id.framework_home_page_view_pager, true);
        // ViewPager keeps one page on each side of the current page alive.
        viewPager.setOffscreenPageLimit(1);
        // Page-change callbacks are registered through the tab strip; setViewPager in setTabs
        // connects the strip to the pager later.
        tabStrip.setOnPageChangeListener(new ContentPageChangeListener(this));
        tabStrip.setmGlobalCallback(new TabImagePreloader(this));

        viewPager.setOnTouchListener(new RefreshTouchListener(this));

        // Opens CategoryFragmentV2 inside ContainsFragmentActivity with the title "全部分类".
        categoryButton.setOnClickListener( view -> {
            Intent intent = ContainsFragmentActivity.getStartIntent(getContext(),
                    CategoryFragmentV2.class, "全部分类", true);
            getContext().startActivity(intent);
        });

        bannerView.setOnBannerItemClickListener(new ContentBannerClickListener(this));
        // getBannerSize returns {width, height}. AppBarLayout.LayoutParams is used because the
        // banner sits in the app bar, with a 20dp bottom margin.
        int[] bannerSize = BannerView.getBannerSize(getActivity());
        LinearLayout.LayoutParams param = new AppBarLayout.LayoutParams(bannerSize[0], bannerSize[1]);
        param.bottomMargin = ScreenUtils.dpToPx(20.0F);
        bannerView.setLayoutParams(param);
        bannerView.bindFragment(this, -2);

        refreshLayout.setColorSchemeResources(R.color.color_f86442);
        refreshLayout.setOnRefreshListener(new ContentRefreshListener(this));
        appBarLayout.addOnOffsetChangedListener(new AppBarOffsetListener(this));

        //设置默认音箱名称
        SpeakerInfo speaker = AccountManager.getSelectedSpeaker();
        if (speaker != null && !TextUtils.isEmpty(speaker.name)) {
            speakerNameView.setText(speaker.name);
        }

        // Called after the pager, tab strip and banner are set up, because setTabs writes to all
        // three when the tabs arrive.
        reloadContent();

        refreshLayout.setNestedScrollingEnabled(true);
        // Posted once setup is done, so this page's own subscriptions are already active.
        EventBus.getDefault().post(new SDKEvent.ChangeSpeaker());
    }

    @Override
    public void onClick(View view) {
        // Each branch reports its page event before navigating. The search branch passes the
        // current hint text, which shouldRouteH5 set from the selected tab's placeholder, as
        // "search_hint".
        switch (view.getId()) {
            case R.id.img_information_flow:
                AnalyticsTracker.getInstance().reportPageEvent(26255);
                SchemeRouter.openScheme("ovs://chat");
                break;
            case R.id.iv_scan_content:
                AnalyticsTracker.getInstance().reportPageEvent(26253);
                ScannerActivity.startIntent(getContext(), "from_page_home", true);
                break;
            case R.id.ll_top_search: {
                AnalyticsTracker.getInstance().reportPageEvent(26254);
                Intent intent = new Intent(getContext(), XYMainActivity.class);
                intent.putExtra("class_name", SearchFragment.class.getCanonicalName());
                intent.putExtra("search_hint", searchHintView.getText().toString());
                startActivity(intent);
                break;
            }
            case R.id.tv_speaker_name: {
                ContentTopSpeakerListDialog dialog = new ContentTopSpeakerListDialog(getActivity());
                dialog.show();
                AnalyticsTracker.getInstance().reportPageEvent(26252);
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Read on every resume, so a change to the scan-entry preference shows up when the user
        // returns to the page.
        if ((boolean) PreferenceFactory.getService().scanEntryEnabled().get()) {
            scanButton.setVisibility(View.VISIBLE);
        } else {
            scanButton.setVisibility(View.GONE);
        }

        resumeBanner();
    }

    @Override
    public void onPause() {
        super.onPause();
        pauseBanner();
    }

    /**
     * Can be called before initUi, which is why viewPager is checked for null. Becoming visible
     * triggers a device-list query and re-applies the theme for the current page.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.userVisible = isVisibleToUser;
        if (this.userVisible) {
            new SpeakerCheckPresenter().queryDeviceList(getActivity());

            if (viewPager != null) {
                updateForegroundColor(viewPager.getCurrentItem());
                if (tabDataList != null && (tabDataList.size() - 1 >= viewPager.getCurrentItem())) {
                    tabDataList.get(viewPager.getCurrentItem()).isIs_router_h5();
                }
            }
        }

        // The banner starts only when the page is both visible and resumed. When it is visible but
        // not yet resumed, nothing changes here, and onResume starts the banner later.
        if (userVisible && isResumed()) {
            resumeBanner();
        } else if (!userVisible) {
            pauseBanner();
        }
    }

    private void pauseBanner() {
        // The null checks let the three banner helpers run before initUi; releaseBanner also
        // clears the banner's listeners.
        if (bannerView != null) {
            bannerView.stopAutoScroll();
        }
    }

    private void resumeBanner() {
        if (bannerView != null) {
            bannerView.startAutoScroll();
        }
    }

    private void releaseBanner() {
        if (bannerView != null) {
            bannerView.clearListeners();
            bannerView.stopAutoScroll();
        }
    }

    /**
     * 下拉刷新仅在refreshDisabledFlag为0时可按参数启用
     */
    public void setRefreshEnabled(boolean enabled) {
        // Does nothing before initUi. With refreshDisabledFlag at 1, a call with true still
        // disables pull-to-refresh.
        if (refreshLayout != null) {
            if (refreshDisabledFlag == 0) {
                refreshLayout.setEnabled(enabled);
            } else {
                refreshLayout.setEnabled(false);
            }
        }
    }

    public void setScrollEnabled(boolean scrollEnabled) {
        this.scrollEnabled = scrollEnabled;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void changeContentPageData(PushMarkerB pushMarkerB){
        // Rebuilds every tab from fresh data; PushMarkerO does the same.
        reloadContent();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(CategoryFragmentV2.TabItem event) {
        // Finds the first tab whose id equals the event's tab id. This needs tabDataList and the
        // pager adapter to exist, meaning setTabs has already run.
        int targetPosition = -1;
        for(int i = 0; i< tabDataList.size(); i++){
            if (tabDataList.get(i).getId().equals(event.getTab().getId())){
                targetPosition = i;
                break;
            }
        }

        // The index must also exist in the adapter. On a match, the tab strip moves to it and
        // categoryUpdateFlag is reset to false.
        if (targetPosition >= 0 && targetPosition < viewPager.getAdapter().getCount()) {
            tabStrip.setCurrentItem(targetPosition);
            tabDataList.get(targetPosition).isIs_router_h5();
            PreferenceFactory.getService().categoryUpdateFlag().put(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PersonalHeadViewEvent event) {
        loadTopImage(event.personalHeadView);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(DeviceHolder deviceHolder) {

        // With speakerInfo present, name and icon are applied separately, each only if non-empty.
        // Without it, resultCode is treated as an index into the speaker list.
        SpeakerInfo info = deviceHolder.speakerInfo;
        String icon = "";

        if(info != null) {
            String name = info.name;

            SpeakerInfo.AttrBean attr = info.attr;

            if(attr != null) {
                icon = attr.getIcon();
            }

            if (!TextUtils.isEmpty(name)) {
                speakerNameView.setText(name);
            }

            if (!TextUtils.isEmpty(icon)) {
                ImageLoader.loadImage(icon, speakerIconView);
            }

        }else {
            List<SpeakerInfo> list = AccountManager.getSpeakerList2();
            if (list != null) {
                for (int i = 0; i < list.size(); i ++) {
                    // The loop only does a bounds-checked lookup. For example, resultCode 2 with
                    // three speakers picks the third, and any index outside the list changes
                    // nothing. In this branch the icon loads only when the name is non-empty.
                    if(i == deviceHolder.resultCode){
                            SpeakerInfo speakerInfo = list.get(i);
                            String name = speakerInfo.name;
                            SpeakerInfo.AttrBean attr = speakerInfo.attr;

                            if(attr != null) {
                                icon = attr.getIcon();
                            }

                            if (!TextUtils.isEmpty(name)) {
                                speakerNameView.setText(name);
                                if (!TextUtils.isEmpty(icon)) {
                                    ImageLoader.loadImage(icon, speakerIconView);
                                }
                            }
                            break;
                    }
                }
            }
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextWrapper textWrapper) {

        SpeakerInfo speaker = AccountManager.getSelectedSpeaker();
        // The header is renamed only while the selected speaker is the one Constant.getSpeakerId
        // reports, and an empty text is ignored.
        if (speaker != null && Constant.getSpeakerId().equals(speaker.speakerId) && !TextUtils.isEmpty(textWrapper.text)) {
            speakerNameView.setText(textWrapper.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(TextHolder textHolder) {
        //跳转到指定频道
        if (textHolder != null) {
            // Jumps to the channel whose id is carried in the event; if the tabs are not loaded
            // yet, selectTabById stores it as pending.
            selectTabById(textHolder.text);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PlayerStateEvent event) {
        // PlayerStateEvent only refreshes the red point; PushMarkerE and SpeakerChangeEvent also
        // reload the top image.
        refreshRedPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushMarkerE extra) {
        loadTopImage(Constant.getPersonalityIcon());
        refreshRedPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SpeakerChangeEvent event) {
        loadTopImage(Constant.getPersonalityIcon());
        refreshRedPoint();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushMarkerO pushMarkerPageRefresh) {
        reloadContent();
    }

    private void loadTopImage(String url) {
        // A null or empty url is ignored, so the button keeps its previous image.
        if (!android.text.TextUtils.isEmpty(url)) {
            ImageLoader.loadImage(url, informationFlowButton);
        }
    }

    private void refreshRedPoint() {
        // The result arrives asynchronously; a null bean leaves the red point's visibility as it
        // was.
        TtsRedRequester.requestTtsRed(bean -> {
            if (bean != null) {
                redPointView.setVisibility(bean.isRed() ? View.VISIBLE : View.GONE);
            }
        });
    }

    /**
     * 切换到指定channel
     */
    public void selectTabById(String id) {
        // Ids are compared with TabItem.category, which setTabs fills with the tab id. The jump is
        // immediate with no smooth scroll, and an unknown id is ignored.
        if (TextUtils.isEmpty(id)) {
            return;
        }

        if (viewPager != null && tabAdapter != null) {
            if (tabItems != null && !tabItems.isEmpty()) {
                int pos = -1;
                for (int i = 0; i < tabItems.size(); i++) {
                    TabCommonAdapter.TabItem item = tabItems.get(i);
                    if (item != null && id.equals(item.category)) {
                        pos = i;
                        break;
                    }
                }
                if (pos >= 0) {
                    viewPager.setCurrentItem(pos, false);
                }
            }
        } else {
            // Only the latest id is kept. If the adapter exists but tabItems is empty, nothing is
            // stored.
            pendingSelect = true;
            pendingTabId = id;
        }
    }

    /**
     * Sets tabColorState from the two colours. When both are 0, the state becomes 0 and the theme
     * is re-applied at once, which needs viewPager to be set. Otherwise any animator is cancelled
     * and the state prefers currentColor, then lastColor unless it is -1, then currentColor. For
     * example, (0, 0xFF336699) gives 0xFF336699 and (0, -1) gives 0. The non-zero path does not
     * re-apply the theme itself.
     */
    void updateScrollState(int currentColor, int lastColor, float fraction) {
        scrollFraction = fraction;
        if (currentColor == 0 && lastColor == 0) {
            tabColorState = currentColor;
            updateForegroundColor(viewPager.getCurrentItem());
            return;
        }

        if(colorAnimator != null) {
            colorAnimator.cancel();
            colorAnimator = null;
        }

        if (currentColor != 0) {
            tabColorState = currentColor;
        } else if (lastColor != 0 && lastColor != -1) {
            tabColorState = lastColor;
        } else {
            tabColorState = currentColor;
        }
    }

    /**
     * 选中指定位置tab后，按其主色更新颜色状态
     */
    final void applyTabColor(int position) {
        // computeTabColor writes both current fields. lastBannerColor then takes the banner colour
        // if set, otherwise the tab colour, otherwise 0. For example, banner 0 with tab colour C
        // gives lastBannerColor C, and updateScrollState(0, C, 0) sets tabColorState to C, so the
        // white theme follows.
        computeTabColor(position, false, false);
        if (currentBannerColor != 0) {
            lastBannerColor = currentBannerColor;
        } else if (currentTabColor != 0) {
            lastBannerColor = currentTabColor;
        } else {
            lastBannerColor = currentBannerColor;
        }
        updateScrollState(currentBannerColor, currentTabColor, 0.0F);
    }

    /**
     * 获取指定位置tab的主色
     */
    int computeTabColor(int position, boolean checkBannerIndex, boolean useDefault) {
        // A negative position returns the previous banner colour and leaves both fields unchanged.
        // currentTabColor is not reset here, so it keeps its old value unless a branch below
        // overwrites it.
        if (position < 0) {
            return currentBannerColor;
        }
        //默认，没有颜色
        currentBannerColor = 0;

        if (tabAdapter == null) {
            return currentBannerColor;
        }
        TabCommonAdapter.TabItem tabItem = tabAdapter.getTabItem(position);

        boolean lastColorResult = false;
        if (tabItem != null) {
            // 是否要取lastColor
            if (!checkBannerIndex && tabItem.fragmentRef != null && tabItem.fragmentRef.get() != null
                    && tabItem.fragmentRef.get().getView() != null
                    && tabItem.fragmentRef.get().getView().getTag(R.id.main_pager_curr_fraction) instanceof Float) {

                float tag = (Float) tabItem.fragmentRef.get().getView().getTag(R.id.main_pager_curr_fraction);
                if (tag != 0) {
                    Object fragmenView_lastColor = tabItem.fragmentRef.get().getView().getTag(R.id.main_pager_curr_color);

                    if (fragmenView_lastColor instanceof Integer) {
                        currentTabColor = (int) fragmenView_lastColor;
                        currentBannerColor = 0;
                        lastColorResult = true;
                        System.out.println("setLastColorForFragmentView === " + currentBannerColor + "   " + currentTabColor + "    " + tabItem.fragmentRef.get());
                    }
                }
            }
            // 取banner颜色(找到bannerview)
            if (currentBannerColor == 0 && !isH5Tab(tabItem)) {
                if (tabItem.fragmentRef != null && tabItem.fragmentRef.get() != null
                        && tabItem.fragmentRef.get().getView() != null) {
                    View view = tabItem.fragmentRef.get().getView().findViewWithTag("banner_tag");
                    if (view instanceof BannerView) {
                        if (lastColorResult) {
                            currentBannerColor = currentTabColor;
                            currentTabColor = 0;
                        } else {
                            currentBannerColor = ((BannerView) view).getCurrMainColor();
                            currentTabColor = 0;
                        }
                        System.out.println("setLastColorForbannerView === " +
                                Integer.toHexString(currentBannerColor) + "   " +
                                Integer.toHexString(currentTabColor) + "   "
                                + lastColorResult + "  " +
                                Integer.toHexString(((BannerView) view).getCurrMainColor()));
                    }
                }
            }

            // Nothing found: H5 pages get no colour, and other pages get defaultColor in the tab
            // slot only when useDefault is true.
            if (currentBannerColor == 0 && currentTabColor == 0 && !lastColorResult) {
                if (isH5Tab(tabItem)) {
                    currentBannerColor = 0;
                    currentTabColor = 0;
                } else {
                    if (useDefault) {
                        currentTabColor = defaultColor;
                        currentBannerColor = 0;
                    } else {
                        currentTabColor = 0;
                        currentBannerColor = 0;
                    }
                }
            }

            // -1 is opaque white as an ARGB int, so a white result is treated as no colour.
            if (currentBannerColor == -1) {
                currentBannerColor = 0;
            }

            if (currentTabColor == -1) {
                currentTabColor = 0;
            }
        }

        // Only the banner colour is returned; callers read currentTabColor for the tab colour.
        return currentBannerColor;
    }

    public static int argb(@IntRange(from = 0, to = 255) int alpha,
                           @IntRange(from = 0, to = 255) int red,
                           @IntRange(from = 0, to = 255) int green,
                           @IntRange(from = 0, to = 255) int blue) {
        // Packs each 0–255 channel into its byte; with alpha of 128 or more the result is
        // negative. For example, argb(255, 0, 0, 0) is 0xFF000000, which is -16777216.
        return (alpha << 24) | (red << 16) | (green << 8) | blue;
    }

    public int getChildFragmentCurrentItemId() {
        // -1 before initUi has assigned the pager.
        return viewPager != null ? viewPager.getCurrentItem() : -1;
    }

    /** 是否是h5路由的tab页面 */
    private boolean isH5Tab(TabCommonAdapter.TabItem tabItem) {
        // route is "h5" or "channel", as set in setTabs. A null item counts as H5, so the colour
        // and banner checks skip it.
        if (tabItem != null) {
            return "h5".equals(tabItem.route);
        } else {
            return true;
        }
    }

    void setTabBackground(int position, Bitmap bitmap, String url, boolean scale) {
        // Scaling makes a new bitmap 1.2 times the size, for example 100x50 becomes 120x60; a null
        // bitmap is passed on unscaled.
        if (scale && bitmap != null) {
            Matrix matrix = new Matrix();
            matrix.postScale(1.2F, 1.2F);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        tabStrip.setTvBackgroundByPositionRes(position, bitmap, url);
    }

    // 皮肤切换
    private void applyTheme(String theme) {
        // "black" and "white" change the tab strip and status bar. Any other value leaves the
        // current colours as they are.
        switch (theme) {
            // Only this theme sets the indicator colour and the category icon, so switching to
            // white keeps whatever these were before.
            case "black":
                //黑色主题
                tabStrip.setActivateTextColor(getResources().getColor(R.color.color_333333));
                tabStrip.setDeactivateTextColor(getResources().getColor(R.color.color_333333));
                tabStrip.setIndicatorColor(getResources().getColor(R.color.orange_new));
                categoryButton.setImageResource(R.drawable.ic_category_setting);
                StatusBarUtil2.setStatusBarDarkFont(getWindow(), true);
                break;
            case "white":
                tabStrip.setActivateTextColor(getResources().getColor(android.R.color.white));
                tabStrip.setDeactivateTextColor(getResources().getColor(android.R.color.white));
                StatusBarUtil2.setStatusBarDarkFont(getWindow(), false);
                break;
            default:
                break;
        }
    }

    /**
     * A String tag on the page view at main_foreground_color wins; otherwise a tabColorState of 0
     * gives "black" and any other value gives "white".
     */
    final void updateForegroundColor(int curItemPosition) {
        String foregroundColor = null;
        if (tabAdapter != null) {
            Fragment pageFragment = tabAdapter.getFragmentAtPosition(curItemPosition);
            if (pageFragment != null && pageFragment.getView() != null) {
                Object tag = pageFragment.getView().getTag(R.id.main_foreground_color);
                if (tag instanceof String) {
                    // black or white
                    foregroundColor = (String) tag;
                }
            }
        }

        if (TextUtils.isEmpty(foregroundColor)) {
            if (tabColorState == 0) {
                foregroundColor = "black";
            } else {
                foregroundColor = "white";
            }
        }

        // foregroundColor is never empty here, so applyTheme always gets one of its two known
        // themes unless a page tag holds some other string.
        applyTheme(foregroundColor);
    }

    public void setTabs(List<HomePageTabModel.HomePageTabDataBean> tabs) {
        // Returns without change when canUpdateUi() is false. A null or empty list keeps the
        // current pages, but pendingTabData below is still handled.
        if (!canUpdateUi()) {
            return;
        }

        if (tabs != null && !tabs.isEmpty()) {
            // This keeps a reference to the caller's list, so removing null tabs below also
            // removes them from that list.
            this.tabDataList = tabs;
            HomePageTabHolder.setTabs(tabs);

            // The old items are copied before clearing so their fragments can be reused; on the
            // first load the copy is empty.
            List<TabCommonAdapter.TabItem> sourceItems = null;
            if (tabItems == null) {
                tabItems = new ArrayList<>();
                sourceItems = new ArrayList<TabCommonAdapter.TabItem>(tabItems);
            } else {
                sourceItems = new ArrayList<TabCommonAdapter.TabItem>(tabItems);
                tabItems.clear();
            }
            List<String> keepAliveTabIds = new ArrayList<>();
            Iterator<HomePageTabModel.HomePageTabDataBean> iterator = this.tabDataList.iterator();
            while (iterator.hasNext()) {
                HomePageTabModel.HomePageTabDataBean tab = iterator.next();
                if (tab != null) {
                    Bundle bundle = new Bundle();
                    bundle.putString("floor_id", tab.getId());
                    if (tab.getFloor_search() != null) {
                        bundle.putString("search_json", new Gson().toJson(tab.getFloor_search()));
                    }
                    bundle.putSerializable("home_page_tab_data_bean", tab);
                    tabItems.add(new TabCommonAdapter.TabItem(HomePageContentFragment.class, tab.getName(), tab.getId(), bundle, tab.isIs_router_h5() ? "h5" : "channel"));
                    //前5页缓存
                    if (tabItems.size() <= 5) {
                        keepAliveTabIds.add(tab.getId());
                    }

                    // Every tab with a top banner list overwrites the banner data, so the last
                    // such tab wins. For example, tabs A (banner), B, C (banner) leave C's list
                    // showing.
                    if(tab.getTop_banner_list() != null && tab.getTop_banner_list().size() > 0) {
                        bannerView.setData(tab.getTop_banner_list());
                    }
                } else {
                    iterator.remove();
                }
            }

            // First load: creates and binds the adapter, then replays a selection requested before
            // the adapter existed.
            if (tabAdapter == null) {
                tabAdapter = new HomePageTabAdapter(getChildFragmentManager(), tabItems);

                tabAdapter.setKeepAliveTags(keepAliveTabIds);
                viewPager.removeAllViews();
                viewPager.setAdapter(tabAdapter);
                tabStrip.setViewPager(viewPager);
                tabAdapter.notifyDataSetChanged();
                // 如果刚刚加载完数据成功之后有想要选择的子tab页,此时需要设置setCurrentItem
                if (pendingSelect) {
                    pendingSelect = false;
                    selectTabById(pendingTabId);
                }
            } else {
                // Later loads: each new item takes the fragment of the old item with the same
                // category, and the fragment is mapped to its new index before notifying. For
                // example, old [A, B, C] and new [C, A] map C's fragment to 0 and A's to 1, while
                // B gets no entry.
                Map<SoftReference<Fragment>, Integer> pos = new HashMap<SoftReference<Fragment>, Integer>();
                if (tabItems != null && !tabItems.isEmpty()) {
                    for (int i = 0; i < tabItems.size(); i++) {
                        TabCommonAdapter.TabItem item = tabItems.get(i);
                        for (int s = 0; s < sourceItems.size(); s++) {
                            TabCommonAdapter.TabItem sourceItem = sourceItems.get(s);
                            if (!TextUtils.isEmpty(item.category) && item.category.equals(sourceItem.category)) {
                                item.fragmentRef = sourceItem.fragmentRef;
                                if (item.fragmentRef != null) {
                                    pos.put(item.fragmentRef, i);
                                }
                                break;
                            }
                        }
                    }
                }
                tabAdapter.setFragmentPositions(pos);
                tabAdapter.setKeepAliveTags(keepAliveTabIds);

                tabAdapter.notifyDataSetChanged();
                tabStrip.notifyDataSetChanged();
            }
        }

        if(pendingTabData != null) {
            selectTabById(pendingTabData.getId());
            pendingTabData = null;
        }
    }

    final void handleMenuAction(int id) {
        switch (id) {
            // Speakers in the listed mobile or unicom modes get a toast pointing to another app
            // instead of the add-device screen; every other mode opens AddDevicesActivity.
            case 1:
                if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isModeHomeMobile()) {
                    ToastUtil.showToast("当前音箱，请在和家亲 app 上进行配置");
                    return;
                } else if (OrionSpeakerMode.isModeNanoUnicom() || OrionSpeakerMode.isModeHomeUnicom()) {
                    ToastUtil.showToast("当前音箱，请在智慧沃家 app 上进行配置");
                    return;
                }
                AddDevicesActivity.startIntent(getActivity(), "from_page_home", false);
                break;
            // Opens the speaker settings scheme. Ids other than 1 and 16 do nothing.
            case 16:
                SchemeRouter.openScheme("ovs://speakerSetting");
                break;
            default:
                break;
        }
    }

    /**
     * Reads the Float fraction tag of the current page's view. Values of 1 or more are returned as
     * they are, and smaller ones are inverted. For example, 0.3 gives 0.7, 0 gives 1, and 1.5
     * stays 1.5. A missing pager, adapter, fragment, view or tag gives 0.
     */
    final float getPagerFraction() {
        float pagerFraction = 0;
        if (viewPager == null || tabAdapter == null) {
            return pagerFraction;
        }
        TabCommonAdapter.TabItem item = tabAdapter.getTabItem(viewPager.getCurrentItem());
        if (item == null || item.fragmentRef == null || item.fragmentRef.get() == null || item.fragmentRef.get().getView() == null) {
            return pagerFraction;
        }
        View fragmentView = item.fragmentRef.get().getView();
        Object fraction = fragmentView.getTag(R.id.main_pager_curr_fraction);
        if (fraction instanceof Float) {
            pagerFraction = (float) fraction;
            if (pagerFraction >= 1) {
                return pagerFraction;
            } else {
                pagerFraction = 1 - pagerFraction;
            }
        }
        return pagerFraction;
    }

    /** 是否处于banner展示状态 */
    final boolean isBannerShowing() {
        // True only when the current page is not H5 and its view contains a BannerView tagged
        // "banner_tag".
        if (viewPager != null && tabAdapter != null) {
            TabCommonAdapter.TabItem tab = tabAdapter.getTabItem(viewPager.getCurrentItem());
            if (tab != null) {
                if (isH5Tab(tab)) {
                    return false;
                }

                if (tab.fragmentRef != null) {
                    Fragment fragment = tab.fragmentRef.get();
                    if (fragment != null && fragment.getView() != null) {
                        Object bannerObj = fragment.getView().findViewWithTag("banner_tag");
                        if (bannerObj instanceof BannerView) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    /** 更新搜索提示，并返回该位置的tab是否为h5路由 */
    boolean shouldRouteH5(int tabPosition) {
        // The hint comes from the bean at tabPosition: its placeholder, or the default search text
        // when there is none. A position outside tabDataList leaves bean null, so the hint is
        // unchanged and the method returns false. tabDataList must not be null.
        HomePageTabModel.HomePageTabDataBean bean = null;
        for(int i=0;i<tabDataList.size();i++) {
            if (i == tabPosition) {
                bean = tabDataList.get(i);
            }

            if(bean != null) {
                SearchModel search = bean.getFloor_search();
                if (search == null || TextUtils.isEmpty(search.getPlaceholder())) {
                    searchHintView.setText(getResources().getString(R.string.search));
                }else {
                    searchHintView.setText(search.getPlaceholder());
                }
            }
        }

        // Reports the tab's H5 flag only when the position also exists in the adapter.
        if (tabPosition >= 0 && tabPosition < viewPager.getAdapter().getCount()) {
            if(bean != null) {
                if (bean.isIs_router_h5()) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the banner's listeners and stops auto-scroll when the view goes away; the
        // bannerView field itself is kept.
        releaseBanner();
    }
}
