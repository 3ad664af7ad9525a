/*
 * Hosts one home-page tab that shows either a web page or a native feed of typed floors. initUi
 * reads the fragment arguments and registers one adapter delegate per view-type constant with the
 * recycler adapter. It then picks H5 or native mode from the tab bean. tryLoadData runs initData
 * once, and only after onActivityCreated has run and the fragment has become user-visible.
 * initData either loads the H5 URL into a lazily inflated web view or fetches the content floor
 * through DataFetcher with a callback that holds this fragment. The recycler's load-more listener
 * chooses between the two recommend-album requests by currentType.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewStub;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.widget.AbsListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.ContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.ConversationAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.CustomizeRecommendAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.DefaultRecommendAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.DefaultRecommendDimensionAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.DiscountAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.FooterRecycleViewAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.GuessYouLikeAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.HomeRecommendAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.HomeSearchAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.NormalSearchAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.QuickEntryAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.RankListAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.RecommendFocusAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SecondaryBannerAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SecondaryClassificationAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.SingleLineThreeAlbumAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider.VoiceHintBoardAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.web.CookieUtils;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VoicePromptWordView;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xdeviceframework.util.NetworkUtil;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.MyListView;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;
import com.ximalaya.ting.android.xmutil.webview.FixCrashWebViewClient;

import app.device.ByteUtil;

import java.util.HashMap;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The TYPE_ constants are the keys of the delegate map built in initUi, so each int must stay
 * unique.
 */
public class HomePageContentFragment extends XYBaseActivityLikeFragment {
    public static final String TAG = HomePageContentFragment.class.getSimpleName();

    /**
     * These are assigned in the static block, not here, so their values follow the order of the
     * assignments there: for example TYPE_DEFAULT_RECOMMEND is 9, TYPE_HOME_RECOMMEND is 11 and
     * TYPE_FOOTER is 17.
     */
    public static final int TYPE_CONVERSATION;
    public static final int TYPE_VOICE_HINT_BOARD;
    public static final int TYPE_HOME_SEARCH;
    public static final int TYPE_NORMAL_SEARCH;
    public static final int TYPE_RECOMMEND_FOCUS;
    public static final int TYPE_SECONDARY_BANNER;
    public static final int TYPE_QUICK_ENTRY;
    public static final int TYPE_CUSTOMIZE_RECOMMEND;
    public static final int TYPE_SECONDARY_CLASSIFICATION;
    public static final int TYPE_DEFAULT_RECOMMEND;
    public static final int TYPE_GUESS_YOU_LIKE;
    public static final int TYPE_HOME_RECOMMEND;
    public static final int TYPE_SINGLE_LINE_THREE_ALBUM;
    public static final int TYPE_SINGLE_LINE_THREE_ALBUM_ALT;
    public static final int TYPE_RANK_LIST;
    public static final int TYPE_DISCOUNT;
    public static final int TYPE_DEFAULT_RECOMMEND_DIMENSION;
    public static final int TYPE_FOOTER;

    /**
     * Only read and written by the static block, after which it holds 18.
     */
    private static int typeCounter;

    // data
    boolean dataLoading = false;
    /**
     * The recycler's load-more listener only fetches when this is true; when it is false, the
     * listener just stops the footer spinner. loadMoreRecommend with featured set turns it on.
     */
    boolean loadingMore = false;
    /**
     * Starts at -1, which matches neither load-more branch, so load-more fetches nothing until
     * this is set to one of the TYPE_ values.
     */
    int currentType = -1;
    /**
     * Page number sent in the next default-recommend request; a featured load resets it to 1.
     */
    int page = 2;
    /**
     * Large sentinel: until a RelativeLayout child is seen at the first visible position,
     * firstItemPosition >= lastPosition stays false and the sticky subtitle stays hidden.
     */
    int lastPosition = 9999;
    /**
     * Cleared by tryLoadData after its first initData, so later loads come only from the retry
     * button or a HomePageEvent.
     */
    private boolean firstLoad = true;
    /**
     * Stays empty when the arguments carry no tab bean.
     */
    String tabName = "";
    // ui

    @BindView(R.id.main_listview)
    RefreshLoadMoreListView mListView;
    @BindView(R.id.my_list_view)
    MyListView myListView;

    @BindView(R.id.content_recycle_view)
    HomePageRecycleView mRvContent;

    @BindView(R.id.stub_ll_content_empty)
    ViewStub mStubLlContentEmpty;
    /**
     * Null until the empty stub is first inflated; reset in onDestroyView so the next view
     * inflates its own stub.
     */
    View emptyView;
    @BindView(R.id.layout_sticky)
    public DefaultRecommendViewSubTitle mDefaultRecommendViewSubTitle;
     @BindView(R.id.stub_wv_channel_h5)
     ViewStub mStubWvChannelH5;

    /**
     * Chosen once in initUi from the tab bean's is_router_h5 flag; it decides which branch
     * initData takes.
     */
    private boolean isH5Mode;
    private String h5Url;
    /**
     * Inflated from the stub on first use and dropped in onDestroyView.
     */
    ContentWebView webView;
    boolean fromTab;
    /**
     * When false, the list scroll listener still updates the parent's scroll flag but never
     * changes the sticky subtitle.
     */
    boolean subTitleScrollEnabled;

    MulitViewTypeRecycleAdapter adapter;
    /**
     * Set in onActivityCreated; one of the three conditions tryLoadData checks.
     */
    private boolean created;

    /**
     * Received through EventBus by onEvent, which forces a reload.
     */
    public static class HomePageEvent {
    }
    /**
     * Kept within 0 to 1 by updateVoiceHintAlpha.
     */
    private float scaleFactor;
    /**
     * Compared against 1 and 2 to decide when the focus banner is stopped.
     */
    int resumeCount;
    boolean forceRefresh;
    /**
     * Becomes "-1" when the arguments lack the key, and stays null when there are no arguments.
     */
    private String floorId;
    /**
     * The providers below are kept as fields because lifecycle and load-more code call them
     * directly after the adapter is built.
     */
    private RecommendFocusAdapterProvider recommendFocusProvider;
    LinearLayoutManager layoutManager;
    HomeRecommendAdapterProvider homeRecommendProvider;
    DefaultRecommendDimensionAdapterProvider dimensionProvider;
    DefaultRecommendAdapterProvider defaultRecommendProvider;
    FooterRecycleViewAdapterProvider footerProvider;
    private SearchModel searchModel;
    ContentFloorData.FloorBean floorBean;

    /**
     * Both paths must leave this method quickly: the H5 branch does not check dataLoading, so
     * every call reloads the page, while the native branch starts at most one floor fetch at a
     * time.
     */
    final void initData() {
        if (isH5Mode) {
            // The web view may still be missing, for example after onDestroyView, so it is
            // inflated and configured before loading.
            if (webView == null) {
                setH5ViewVisible(true);
            }
            loadH5Page(webView);
            return;
        }

        if (dataLoading) {
            return;
        }

        dataLoading = true;
        DataFetcher.fetchContentFloor(floorId, new ContentFloorCallback(this));
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        return getHostActivity().getLayoutInflater();
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fragment_homepage_content;
    }

    @Override
    protected View getLoadingView() {
        // The loading state reuses the empty-content layout.
        return View.inflate(getHostActivity(), R.layout.content_empty_view, null);
    }

    @Override
    protected View getNetworkErrorView() {
        // The retry button routes back through onClick, which calls initData again.
        View view = View.inflate(getHostActivity(), R.layout.evtaria_view_network_error, null);
        view.findViewById(R.id.bt_retry).setOnClickListener(this);
        return view;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        HomePageBannerListener listener = new HomePageBannerListener(this);
        floorBean = new ContentFloorData.FloorBean();
        recommendFocusProvider = new RecommendFocusAdapterProvider(this, listener);
        homeRecommendProvider = new HomeRecommendAdapterProvider(getHostActivity(), this);
        dimensionProvider = new DefaultRecommendDimensionAdapterProvider(this);
        defaultRecommendProvider = new DefaultRecommendAdapterProvider(getHostActivity(), this);
        footerProvider = new FooterRecycleViewAdapterProvider(this);
        // Anonymous HashMap subclass filled in its initializer; the two single-line-three-album
        // types get separate provider instances, and the discount provider is the one built
        // without this fragment.
        HashMap<Integer, ItemAdapterDelegate> delegateMap = new HashMap<Integer, ItemAdapterDelegate>() {
            {
                put(TYPE_CONVERSATION, new ConversationAdapterProvider(HomePageContentFragment.this));
                put(TYPE_VOICE_HINT_BOARD, new VoiceHintBoardAdapterProvider(HomePageContentFragment.this));
                put(TYPE_HOME_SEARCH, new HomeSearchAdapterProvider(HomePageContentFragment.this));
                put(TYPE_NORMAL_SEARCH, new NormalSearchAdapterProvider(HomePageContentFragment.this));
                put(TYPE_RECOMMEND_FOCUS, recommendFocusProvider);
                put(TYPE_SECONDARY_BANNER, new SecondaryBannerAdapterProvider(HomePageContentFragment.this));
                put(TYPE_QUICK_ENTRY, new QuickEntryAdapterProvider(HomePageContentFragment.this));
                put(TYPE_CUSTOMIZE_RECOMMEND, new CustomizeRecommendAdapterProvider(HomePageContentFragment.this));
                put(TYPE_SECONDARY_CLASSIFICATION, new SecondaryClassificationAdapterProvider(HomePageContentFragment.this));
                put(TYPE_DEFAULT_RECOMMEND, defaultRecommendProvider);
                put(TYPE_GUESS_YOU_LIKE, new GuessYouLikeAdapterProvider(HomePageContentFragment.this));
                put(TYPE_HOME_RECOMMEND, homeRecommendProvider);
                put(TYPE_SINGLE_LINE_THREE_ALBUM, new SingleLineThreeAlbumAdapterProvider(HomePageContentFragment.this));
                put(TYPE_SINGLE_LINE_THREE_ALBUM_ALT, new SingleLineThreeAlbumAdapterProvider(HomePageContentFragment.this));
                put(TYPE_RANK_LIST, new RankListAdapterProvider(HomePageContentFragment.this));
                put(TYPE_DISCOUNT, new DiscountAdapterProvider());
                put(TYPE_DEFAULT_RECOMMEND_DIMENSION, dimensionProvider);
                put(TYPE_FOOTER, footerProvider);
            }
        };
        String searchJson = null;
        HomePageTabModel.HomePageTabDataBean homePageTabDataBean = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Defaults apply only when a key is absent; a present but empty value is kept as it
            // is.
            floorId = bundle.getString("floor_id", "-1");
            searchJson = bundle.getString("search_json", "");
            homePageTabDataBean = (HomePageTabModel.HomePageTabDataBean) bundle.getSerializable("home_page_tab_data_bean");
        }

        // A SearchModel is parsed only when the JSON string is not empty.
        if (!ByteUtil.isEmpty(searchJson)) {
            searchModel = new Gson().fromJson(searchJson, SearchModel.class);
        }
        if (homePageTabDataBean != null) {
            tabName = homePageTabDataBean.getName();
        }

        // H5 mode hides the native list and tags the root view so the foreground colour can be
        // read from it as "black".
        if (homePageTabDataBean != null && homePageTabDataBean.isIs_router_h5()) {
            setH5ViewVisible(true);
            findView(R.id.main_listview).setVisibility(View.GONE);
            isH5Mode = true;
            h5Url = homePageTabDataBean.getH5_url();
            getView().setTag(R.id.main_foreground_color, "black");
        } else {
            findView(R.id.main_listview).setVisibility(View.VISIBLE);
            setH5ViewVisible(false);
            isH5Mode = false;
        }

        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);
        // The delegate map decides which provider renders each view type the adapter is given.
        adapter = new MulitViewTypeRecycleAdapter(getHostActivity(), delegateMap);
        adapter.setLayoutInflater(layoutInflater);


        initListView(mContext);
        forceRefresh = false;
        // A vertical linear layout, so floors stack top to bottom.
        layoutManager = new LinearLayoutManager(getHostActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvContent.setLayoutManager(layoutManager);
        mRvContent.setAdapter(adapter);
        // The parent ContentFragment may scroll only while this list is at its very top. The cast
        // needs the parent to be a ContentFragment, or it throws ClassCastException.
        myListView.setOnHomeScrollListener((view, firstItemPosition, visibleItemCount, totalItemCount, scrollY) -> {
            if(myListView.getFirstVisiblePosition()==0 && !myListView.canScrollVertically(-1)){
                Log.i("myListView","getFirstVisiblePosition");
                ((ContentFragment)getParentFragment()).setScrollEnabled(true);
            }else {
                ((ContentFragment)getParentFragment()).setScrollEnabled(false);
            }
            if (!subTitleScrollEnabled) {
                return;
            }

            // Example: a RelativeLayout at the first position with y 40px and 49dp equal to 147px
            // on a 3x screen gives show true and lastPosition equal to that position, so the
            // subtitle appears. Once scrolled back above that position, firstItemPosition <
            // lastPosition hides it.
            boolean show = true;
            View subv = findChildAtPosition(view, firstItemPosition);
            if (subv != null && subv instanceof RelativeLayout) {
                lastPosition = firstItemPosition;
                show = subv.getY() <= DensityUtil2.dp2px(mContext, 49.0F);
            }

            boolean change;
            if (!show) {
                change = false;
            } else if (firstItemPosition >= lastPosition) {
                change = true;
            } else {
                change = false;
            }

            mDefaultRecommendViewSubTitle.setVisibility(change ? View.VISIBLE : View.GONE);
        });
        myListView.setOnLoadListener(()->{
        });
        mRvContent.setOnLoadMoreListener(() -> {
            // With no more pages, the footer spinner is turned off and the adapter refreshed so
            // the footer re-renders.
            if (!loadingMore) {
                footerProvider.setLoading(false);
                adapter.notifyDataSetChanged();
                return;
            }
            if (currentType == TYPE_HOME_RECOMMEND) {
                // Requests 10 more albums for the home-recommend floor.
                XimalayaApiClient.getRecommendAlbums(10, new HomePageRecommendCallback(this));
            } else if (currentType == TYPE_DEFAULT_RECOMMEND) {
                // Reuses the model held by the dimension provider, marked as not a
                // pull-to-refresh; featured false keeps the current page instead of resetting it.
                DefaultRecommendDimensionAdapterProvider dimensionAdapterProvider = dimensionProvider;
                if (dimensionAdapterProvider != null) {
                    DefaultRecommendModel recommendModel = dimensionAdapterProvider.getRecommendModel();
                    if (recommendModel != null) {
                        recommendModel.setPullToRefresh(false);
                        loadMoreRecommend(recommendModel, false);
                    }
                }
            }
        });
    }

    @Override
    protected void initListener() {
        // no op
    }

    @Override
    protected void loadData() {
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        created = true;
        tryLoadData();
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int i = v.getId();
        if (i == R.id.bt_retry) {
            initData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (recommendFocusProvider != null) {
            recommendFocusProvider.destroyBanner();
        }
        webView = null;
        emptyView = null;
    }

    /**
     * Runs on the main thread; sets forceRefresh before initData, though the native fetch is still
     * skipped while one is in progress.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(HomePageEvent event) {
        forceRefresh = true;
        initData();
    }

    @Override
    public void onMyResume() {
        super.onMyResume();
        if (resumeCount <= 1 && recommendFocusProvider != null) {
            recommendFocusProvider.stopBanner();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (recommendFocusProvider != null) {
            recommendFocusProvider.startBanner();
        }
        if (adapter != null) {
            adapter.pauseItems();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            userVisible = true;
            tryLoadData();
        } else {
            userVisible = false;
        }
        if (isVisibleToUser && isResumed()) {
            if (resumeCount <= 1 && recommendFocusProvider != null) {
                recommendFocusProvider.stopBanner();
            }

            if (fromTab && resumeCount <= 2 && recommendFocusProvider != null) {
                recommendFocusProvider.stopBanner();
            }
        } else if (!isVisibleToUser && recommendFocusProvider != null) {
            recommendFocusProvider.startBanner();
        }

    }

    private boolean userVisible;

    /**
     * Needs all three conditions; firstLoad is cleared afterwards, so whichever of
     * onActivityCreated or setUserVisibleHint comes second triggers the single automatic load.
     */
    protected void tryLoadData() {

        if (created && userVisible && firstLoad) {
            initData();
            firstLoad = false;
        }
    }

    public String getTabName() {
        return tabName;
    }


    /**
     * The first show inflates the stub, which makes the inflated view visible; later calls only
     * toggle visibility. Hiding before any inflation does nothing.
     */
    void setEmptyViewVisible(boolean visible) {
        if (visible) {
            if (emptyView == null) {
                emptyView = mStubLlContentEmpty.inflate();
            } else {
                emptyView.setVisibility(View.VISIBLE);
            }
        } else {
            if (emptyView != null) {
                emptyView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Configures the web view only when it is inflated, so the settings are applied once per view.
     */
    private void setH5ViewVisible(boolean visible) {
        if (visible) {
            if (webView == null) {
                webView = (ContentWebView) mStubWvChannelH5.inflate();
                configureWebView(webView);
            } else {
                webView.setVisibility(View.VISIBLE);
            }
        } else {
            if (webView != null) {
                webView.setVisibility(View.GONE);
            }
        }
    }

    private void loadH5Page(ContentWebView webView) {
        // An empty URL leaves the load state untouched. The network check comes before the null
        // check, so an offline device shows the error view even when there is no web view.
        if (!ByteUtil.isEmpty(h5Url)) {
            if (!NetworkUtil.isNetworkAvailable()) {
                onLoadCompleted(BaseFragment.LoadCompleteType.NETWOEKERROR);
                return;
            }

            if (webView == null) {
                return;
            }

            // Cookies are reset for this URL before loading so the page request carries them.
            CookieUtils.clearAndSetCookies(h5Url);

            onLoadCompleted(BaseFragment.LoadCompleteType.LOADING);

            // Replaces the FixCrashWebViewClient set in configureWebView, so page callbacks reach
            // this fragment.
            webView.setWebViewClient(new HomePageWebViewClient(this));
            webView.loadUrl(h5Url);
            webView.setOnScrollListener(new HomePageWebViewListener(this));
        }
    }

    private void configureWebView(ContentWebView webView) {
        // JavaScript is on for the channel page, and password saving is turned off.
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setSavePassword(false);
        webView.setWebChromeClient(new WebChromeClient());
        webView.setWebViewClient(new FixCrashWebViewClient());
    }

    private void initListView(Context context) {
        // Turns off focus on both the pull-to-refresh wrapper and its inner list, then sets
        // pulling from the end, random labels and the scroll listeners.
        mListView = (RefreshLoadMoreListView) findViewById(R.id.main_listview);
        mListView.setFocusable(false);
        // 设置获取焦点为false
        mListView.setFocusableInTouchMode(false);
        mListView.getRefreshableView().setFocusable(false);
        // 设置获取焦点为false
        mListView.getRefreshableView().setFocusableInTouchMode(false);

        mListView.setIsShowLoadingLabel(true);
        mListView.setIsRandomLabel(true);


        mListView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
        mListView.getFooterView().setPadding(0, 0, 0, 0);

        mListView.setOnRefreshLoadMoreListener(new RefreshListener(this));


        // 初始化下拉刷新
        updateRefreshLabels(false);
        mListView.setOnScrollListener(new SubTitleScrollListener(this));
        mRvContent.addOnScrollListener(new RecyclerScrollListener(this));
        mListView.setScrollHeightListener(new ScrollHeightListener(this));

    }

    /**
     * Maps an adapter position to a visible child. Example: first 5 and 4 children give last 8, so
     * position 7 returns child 2 and position 9 returns null.
     */
    public View findChildAtPosition(AbsListView listView, int position) {
        int first = listView.getFirstVisiblePosition();
        int last = first + listView.getChildCount() - 1;

        if (position < first || position > last) {
            return null;
        }
        return listView.getChildAt(position - first);
    }

    /**
     * Shrinks and fades the prompt as y passes 54. Example: height 100 and y 104 give 1 - 50/100 =
     * 0.5; y 40 gives 1.14, clamped to 1; y 200 gives -0.46, clamped to 0.
     */
    void updateVoiceHintAlpha(VoicePromptWordView promptWordView, int y) {
        promptWordView.setVisibility(View.VISIBLE);
        scaleFactor = 1 - (y - 54) * 1f / promptWordView.getHeight();
        if (scaleFactor > 1) {
            scaleFactor = 1;
        } else if (scaleFactor < 0) {
            scaleFactor = 0;
        }
        promptWordView.setScaleX(scaleFactor);
        promptWordView.setScaleY(scaleFactor);
        promptWordView.setAlpha(scaleFactor);
    }


    /**
     * A featured load restarts at page 1 and re-enables loading more. The request copies the
     * category, dimension and dimension type from the given model and asks for 10 items. The sort
     * type is pushed to the default-recommend provider before the request. The callback gets both
     * the featured flag and the original model.
     */
    public void loadMoreRecommend(DefaultRecommendModel recommendModel, boolean featured) {
        if (featured) {
            page = 1;
            loadingMore = true;
        }
        DefaultRecommendModel loadMoreModel = new DefaultRecommendModel();
        loadMoreModel.setCategory_id(recommendModel.getCategory_id());
        loadMoreModel.setCalc_dimension(recommendModel.getCalc_dimension());
        loadMoreModel.setPage(page);
        loadMoreModel.setCount(10);
        loadMoreModel.setDimensionTypeContent(recommendModel.getDimensionTypeContent());
        if (defaultRecommendProvider != null)
            defaultRecommendProvider.setSortType(loadMoreModel.getDimensionTypeContent());
        XimalayaApiClient.getRecommendAlbumsV2(loadMoreModel, new RecommendLoadCallback(this, featured, recommendModel));
    }

    private void updateRefreshLabels(boolean showCheckAllButton) {
        // Called from initListView once mListView is bound; returns early if it is still null.
        if (mListView == null) {
            return;
        }
        // true gives fixed refresh labels; false gives random labels plus recommend text.
        mListView.setIsRandomLabel(!showCheckAllButton);
        mListView.getLoadingLayoutProxy().setPullLabel(!showCheckAllButton ? "下拉推荐" : "下拉刷新");
        mListView.getLoadingLayoutProxy().setReleaseLabel(!showCheckAllButton ? "松开推荐" : "松开刷新");
        mListView.getLoadingLayoutProxy().setRefreshingLabel(!showCheckAllButton ? "正在生成个性化推荐..." : "刷新中");
    }

    protected boolean shouldAutoLoad() {
        // Always true here; subclasses may override it.
        return true;
    }

    // view types are numbered in declaration order, starting at 0
    static {
        typeCounter = 0;
        TYPE_CONVERSATION = typeCounter++;
        TYPE_VOICE_HINT_BOARD = typeCounter++;
        TYPE_HOME_SEARCH = typeCounter++;
        TYPE_NORMAL_SEARCH = typeCounter++;
        TYPE_RECOMMEND_FOCUS = typeCounter++;
        TYPE_SECONDARY_BANNER = typeCounter++;
        TYPE_QUICK_ENTRY = typeCounter++;
        TYPE_CUSTOMIZE_RECOMMEND = typeCounter++;
        TYPE_SECONDARY_CLASSIFICATION = typeCounter++;
        TYPE_DEFAULT_RECOMMEND = typeCounter++;
        TYPE_GUESS_YOU_LIKE = typeCounter++;
        TYPE_HOME_RECOMMEND = typeCounter++;
        TYPE_SINGLE_LINE_THREE_ALBUM = typeCounter++;
        TYPE_SINGLE_LINE_THREE_ALBUM_ALT = typeCounter++;
        TYPE_RANK_LIST = typeCounter++;
        TYPE_DISCOUNT = typeCounter++;
        TYPE_DEFAULT_RECOMMEND_DIMENSION = typeCounter++;
        // TYPE_FOOTER receives 17. A new type needs both a declaration above and an assignment
        // here, placed before any type whose value should not shift.
        TYPE_FOOTER = typeCounter++;
    }
}
