/*
 * Lazily loaded VIP tab page. initUi sets up a golden search bar and a RefreshLoadMoreListView
 * whose MultiTypeAdapter maps eleven row types to provider objects. loadData fetches the floor
 * data once through DataFetcher with a VipFloorCallback, and refresh, scroll and scroll-height
 * events go to listener objects that receive this fragment. Becoming visible, or resuming while
 * visible, queries VIP status for logged-in users; visibility changes also pause or resume the
 * banner provider and send page-view or page-exit tracking events. An EventBus subscription,
 * registered in onCreate and removed in onDestroy, refetches user info when a true flag arrives.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.account.AccountManager;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.MultiTypeAdapter;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.AudiobookAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.VIPDiscountAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.DiscountWelfareAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.EveryoneListenAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.NewestWelfareAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.OperationSelfBuilderAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.VIPBannerAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.VIPInformationAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.VIPRightsAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.menu.lecture.XimaLectureAdapterProvider;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SearchModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.HomeSearchView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBannerView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPInformationSuspensionView;
import com.sdk.orion.orion.OrionClient;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.HashMap;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VIPFragment extends XYBaseActivityLikeFragment {

    private static final String TAG = VIPFragment.class.getSimpleName();
    @BindView(R.id.home_search_view)
    HomeSearchView homeSearchView;
    @BindView(R.id.main_listview)
    RefreshLoadMoreListView mainListview;
    @BindView(R.id.sticky_vip_information)
    VIPInformationSuspensionView stickyVipInformation;
    @BindView(R.id.fl_vip_loading)
    FrameLayout mFlVipLoading;

    private static int counter = 0;
    /**
     * Each constant takes the next counter value in textual order, so TAB_TYPE_1 is 0 and
     * TAB_TYPE_11 is 10. Reordering or inserting lines renumbers the keys the adapter map uses,
     * and counter must stay declared above them for these reads to compile.
     */
    public static final int TAB_TYPE_1 = counter++;
    public static final int TAB_TYPE_2 = counter++;
    public static final int TAB_TYPE_3 = counter++;
    public static final int TAB_TYPE_4 = counter++;
    public static final int TAB_TYPE_5 = counter++;
    public static final int TAB_TYPE_6 = counter++;
    public static final int TAB_TYPE_7 = counter++;
    public static final int TAB_TYPE_8 = counter++;
    public static final int TAB_TYPE_9 = counter++;
    public static final int TAB_TYPE_10 = counter++;
    public static final int TAB_TYPE_11 = counter++;

    /**
     * Guards loadData: once true, later calls only show the loading overlay and start no further
     * fetch.
     */
    boolean dataRequested = false;

    /**
     * Compared with 1 and 2 in onMyResume and setUserVisibleHint to decide whether the banner
     * provider's pause() is called.
     */
    int visibleState;
    /**
     * While false, loadData shows the loading overlay; initUi sets it back to false.
     */
    boolean hasData;

    int scrollThreshold = 9999;

    VIPFloorModel.FloorModel floorModel;
    /**
     * Kept so onPause can call pauseProviders on the row providers.
     */
    MultiTypeAdapter homePageAdapter;

    /**
     * Created inside the adapter map's initializer in initUi, so it is null before initUi runs;
     * every use in this class checks for null.
     */
    private VIPBannerAdapterProvider vipPlayer;

    @Override
    protected boolean isLazyLoad() {
        return true;
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_vip;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(94802);
        super.onCreate(savedInstanceState);
        StatusBarUtil2.applyStatusBarStyle(getWindow());
        // nothing else registers the tab for onEvent (the member page's return)
        EventBus.getDefault().register(this);
        AppMethodBeat.o(94802);
    }

    @Override
    public void onDestroy() {
        // Balances the registration in onCreate; without it the bus would keep a reference to, and
        // deliver onEvent to, a destroyed fragment.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(94807);
        super.onResume();
        // userVisible comes from setUserVisibleHint, so returning to a screen where this tab is
        // shown queries VIP status again.
        if (userVisible) {
            fetchVipStatus();
        }
        AppMethodBeat.o(94807);
    }

    @Override
    public LayoutInflater getLayoutInflater(Bundle savedInstanceState) {
        AppMethodBeat.i(94833);
        // Returns the activity's inflater rather than one built for this fragment, and ignores the
        // saved state; initUi hands it to the adapter.
        LayoutInflater layoutInflater = getActivity().getLayoutInflater();
        AppMethodBeat.o(94833);
        return layoutInflater;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        AppMethodBeat.i(94813);

        homeSearchView.setTheme("golden");
        homeSearchView.setSearchViewType(2);
        SearchModel searchModel = new SearchModel();
        searchModel.setPlaceholder("搜索 有声书 专辑 儿童故事");
        homeSearchView.setValue(searchModel);

        VIPBannerView.OnBannerItemClickListener bannerClickListener = new VipBannerClickListener(this);
        // Anonymous HashMap subclass whose instance initializer fills it during construction,
        // keying each row type to the provider that builds that row.
        HashMap<Integer, ItemViewDelegate> adapterMap = new HashMap<Integer, ItemViewDelegate>() {
            {
                AppMethodBeat.i(92841);
                // Assigned here so the lifecycle methods can reach the banner provider; the click
                // listener created above is passed to it.
                vipPlayer = new VIPBannerAdapterProvider(VIPFragment.this, bannerClickListener);
                put(TAB_TYPE_1, vipPlayer);
                put(TAB_TYPE_2, new VIPInformationAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_3, new VIPRightsAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_4, new NewestWelfareAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_5, new AudiobookAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_6, new NewestWelfareAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_7, new XimaLectureAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_8, new EveryoneListenAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_9, new DiscountWelfareAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_10, new OperationSelfBuilderAdapterProvider(getActivity(), VIPFragment.this));
                put(TAB_TYPE_11, new VIPDiscountAdapterProvider());
                AppMethodBeat.o(92841);
            }
        };
        LayoutInflater layoutInflater = getLayoutInflater(savedInstanceState);

        homePageAdapter = new MultiTypeAdapter(getActivity(), adapterMap);
        homePageAdapter.setInflater(layoutInflater);
        mainListview.setAdapter(homePageAdapter);

        // Runs after setAdapter, configuring focus, refresh labels and the three listeners on the
        // same list.
        setupListView();

        hasData = false;
        AppMethodBeat.o(94813);
    }

    private void setupListView() {
        AppMethodBeat.i(94817);

        // Focus is turned off on both the wrapper and its inner ListView.
        mainListview.setFocusable(false);
        mainListview.setFocusableInTouchMode(false);
        ((ListView)mainListview.getRefreshableView()).setFocusable(false);
        ((ListView)mainListview.getRefreshableView()).setFocusableInTouchMode(false);
        mainListview.setIsShowLoadingLabel(false);
        mainListview.setIsRandomLabel(false);
        mainListview.getFooterView().setPadding(0,0,0,0);
        mainListview.setOnRefreshLoadMoreListener(new VipRefreshListener(this));
        // Runs after setIsRandomLabel(false) above; with false it switches random labels back on
        // and installs the recommendation texts, so the list ends with random labels enabled.
        setRefreshLabels(false);
        mainListview.setOnScrollListener(new VipScrollListener(this));
        mainListview.setScrollHeightListener(new VipScrollHeightListener(this));
        AppMethodBeat.o(94817);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Maps an adapter position to its on-screen child by subtracting the first visible position.
     * With first 3 and last 8, position 5 returns child 2; positions outside that range return
     * null.
     */
    View getVisibleChild(AbsListView listView, int position) {
        AppMethodBeat.i(94824);
        int first = listView.getFirstVisiblePosition();
        int last = listView.getLastVisiblePosition();

        if ((position < first) || (position > last)) {
            AppMethodBeat.o(94824);
            return null;
        } else {
            View child = listView.getChildAt(position - first);
            AppMethodBeat.o(94824);
            return child;
        }
    }

    /**
     * true selects the plain refresh texts and turns random labels off, while false selects the
     * recommendation texts with random labels on. Does nothing before the list view is bound.
     */
    private void setRefreshLabels(boolean randomRefreshMode) {
        AppMethodBeat.i(94831);
        if (mainListview == null) {
            AppMethodBeat.o(94831);
            return;
        }
        mainListview.setIsRandomLabel(!randomRefreshMode);
        mainListview.getLoadingLayoutProxy().setPullLabel(randomRefreshMode ?
                "下拉刷新" : "下拉推荐");
        mainListview.getLoadingLayoutProxy().setReleaseLabel(randomRefreshMode ?
                "松开刷新" : "松开推荐");
        mainListview.getLoadingLayoutProxy().setRefreshingLabel(randomRefreshMode ?
                "刷新中" : "正在生成个性化推荐...");
        AppMethodBeat.o(94831);
    }

    @Override
    protected View getLoadingView() {
        AppMethodBeat.i(94846);
        View loadingView = View.inflate(getActivity(), R.layout.layout_vip_tab_loading, null);
        AppMethodBeat.o(94846);
        return loadingView;
    }

    @Override
    protected View getNetworkErrorView() {
        AppMethodBeat.i(94849);
        View neView = View.inflate(getActivity(), R.layout.vip_tab_network_error, null);
        // Routes the retry button to this fragment's onClick.
        neView.findViewById(R.id.bt_retry).setOnClickListener(this);
        AppMethodBeat.o(94849);
        return neView;
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(94867);
        // The overlay is shown before the dedupe check, so a repeated call while data is missing
        // still shows it.
        if (!hasData) {
            mFlVipLoading.setVisibility(View.VISIBLE);
        }
        if (dataRequested) {
            AppMethodBeat.o(94867);
            return;
        }
        dataRequested = true;
        // VipFloorCallback receives this fragment, so the fetched floors are handled there and not
        // here.
        DataFetcher.fetchVipFloor(new VipFloorCallback(this));
        AppMethodBeat.o(94867);
    }

    private void fetchVipStatus() {
        AppMethodBeat.i(94912);
        // Only logged-in users trigger the status bar change and the VIP status query.
        if (AccountManager.isLoggedIn()) {
            // 查询VIP状态
            StatusBarUtil2.setLightStatusBar(getWindow(), false);
            OrionClient.getInstance().getVIPOnStart(new VipPopupCallback(this));
        }
        AppMethodBeat.o(94912);
    }

    @Override
    public void onMyResume() {
        AppMethodBeat.i(94876);
        super.onMyResume();
        // With visibleState 0 or 1, each custom resume calls the banner provider's pause(); higher
        // values leave it alone.
        if (visibleState <= 1) {
            if (vipPlayer != null) {
                vipPlayer.pause();
            }
        }
        AppMethodBeat.o(94876);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(94895);
        super.onPause();
        // Leaving the page calls the banner provider's resume() and pauses the row providers
        // through the adapter.
        if (vipPlayer != null) {
            vipPlayer.resume();
        }
        if (homePageAdapter != null) {
            homePageAdapter.pauseProviders();
        }
        AppMethodBeat.o(94895);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(94899);
        super.onDestroyView();

        // Releases the banner provider along with the view; the field still holds the instance
        // afterward.
        if(vipPlayer != null){
            vipPlayer.release();
        }
        AppMethodBeat.o(94899);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(94853);
        // Builds a join point from clickStaticPart, which the static block sets up at class load,
        // and reports it to PluginAgent before the base click handling.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        super.onClick(v);
        // Retry marks the load as OK and reruns loadData, which shows the overlay and starts a
        // fetch only if dataRequested is still false.
        if (v.getId() == R.id.bt_retry) {
            onLoadCompleted(BaseFragment.LoadCompleteType.OK);
            loadData();
        }
        AppMethodBeat.o(94853);
    }

    /**
     * Set once by the static initializer and read by every onClick.
     */
    private static JoinPoint.StaticPart clickStaticPart;

    private static void initClickJoinPoint() {
        AppMethodBeat.i(94929);
        Factory aspectFactory = new Factory("VIPFragment.java", VIPFragment.class);
        // Describes onClick(View) as a public void method-execution join point of this class.
        clickStaticPart = aspectFactory.makeSJP("method-execution",
                aspectFactory.makeMethodSig("1",
                        "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.menu.VIPFragment",
                        "android.view.View",
                        "v",
                        "",
                        "void"),
                274);
        AppMethodBeat.o(94929);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(EvtariaConstants.BooleanFlagHolder holder){
        AppMethodBeat.i(94910);
        // Null events and false flags are ignored; a true flag refetches user info, and
        // VipUserInfoCallback receives this fragment.
        if(holder != null && holder.flag) {
            DataFetcher.fetchUserInfoData(new VipUserInfoCallback(this));
        }
        AppMethodBeat.o(94910);
    }

    /**
     * Private copy of the last visibility hint, read by onResume to decide whether to query VIP
     * status.
     */
    private boolean userVisible;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(94904);
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;

        if (isVisibleToUser) {
            fetchVipStatus();
        }

        // Only a visible and resumed fragment pauses the banner. visibleState 0 or 1 calls pause()
        // twice, 2 calls it once, and 3 or more not at all.
        if (isVisibleToUser && this.isResumed()) {
            if (visibleState <= 1) {
                if (vipPlayer != null) {
                    vipPlayer.pause();
                }
            }
            if (visibleState <= 2) {
                if (vipPlayer != null) {
                    vipPlayer.pause();
                }
            }
        } else if (!isVisibleToUser) {
            // Hiding the tab calls the banner provider's resume() whether or not the fragment is
            // resumed.
            if (vipPlayer != null) {
                vipPlayer.resume();
            }
        }

        // Becoming visible sends a page-view event and hiding sends a page-exit event, both tagged
        // with the same page id.
        if (isVisibleToUser) {
            XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
            eventBuilder.pageView(8282, "vipChannel");
            eventBuilder.put("currPage", "vipChannel");
            eventBuilder.put("currPageId", "v215pg1909002");
            eventBuilder.send();
        } else {
            XMTraceApi.EventBuilder eventBuilder = new XMTraceApi.EventBuilder();
            eventBuilder.pageExit(8283);
            eventBuilder.put("currPageId", "v215pg1909002");
            eventBuilder.send();
        }
        AppMethodBeat.o(94904);
    }

    static {
        // Builds clickStaticPart once when the class loads, before any onClick can run.
        AppMethodBeat.i(94927);
        initClickJoinPoint();
        AppMethodBeat.o(94927);
    }
}
