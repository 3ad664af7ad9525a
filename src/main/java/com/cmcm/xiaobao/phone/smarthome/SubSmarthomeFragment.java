/*
 * Lazy-loaded fragment that shows the user's smart home devices grouped by type inside a
 * pull-to-refresh layout, with an optional banner header and a footer. Loading asks the server for
 * the full device list and, when online, for banners. Replies arrive in separate callback classes
 * that are given this fragment and use its package-visible fields and methods. EventBus events can
 * mark the list stale, open the add-device page, or queue a newly added device whose dialog
 * appears once the fragment is visible or resumed. startSync is guarded by syncStarted and posts a
 * 30 second timeout that ends the refresh and reports failure.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cmcm.xiaobao.phone.smarthome.base.AbstractLazyLoadFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.cmcm.xiaobao.phone.smarthome.baseui.ContainsFragmentActivity;
import com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog;
import com.cmcm.xiaobao.phone.smarthome.event.EventTag;
import com.cmcm.xiaobao.phone.smarthome.sdk.ChannelConfig;
import com.cmcm.xiaobao.phone.smarthome.util.ColorShuffler;
import com.cmcm.xiaobao.phone.smarthome.widget.HeaderAndFooterWrapper;
import com.cmcm.xiaobao.phone.smarthome.widget.SkillBannerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.log.LogUtil;
import app.support.Dialogs;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class SubSmarthomeFragment extends AbstractLazyLoadFragment {

    /**
     * Static join-point part for the DeviceAddedDialog.show call in showAddedDialog, built once by
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    /**
     * Handler bound to this fragment. Its messages arrive in onHandleMessage, where what 100 is
     * the sync timeout.
     */
    BaseFragment.FragmentHandler handler;

    /**
     * Created empty in initView. organizeDevices rebuilds it as header rows (item type 2), each
     * followed by its device rows (item type 3).
     */
    List<SmartHomeDataBean> deviceList;
    /**
     * When null or empty, loadData requests it from the server; otherwise the stored list is
     * reused.
     */
    List<BannerListBean> banners;
    SmartHomeDeviceAdapter deviceAdapter;

    /**
     * Set by a RefreshDeviceList event and cleared on the next onResume, which then reloads the
     * list once.
     */
    private boolean needRefresh;
    boolean syncStarted;    // 同步流程是否已经启动
    /**
     * Device waiting for its "added" dialog. It is set by EquipInfoEvent and checked on every
     * resume.
     */
    SmartHomeSyncDataBean.NewEquipInfoBean pendingEquipInfo;
    private SmartRefreshLayout refreshLayout;
    private SkillBannerView banner;
    private HeaderAndFooterWrapper headerFooterAdapter;

    /**
     * Dialog shown for a newly added device.
     */
    private DeviceAddedDialog deviceDialog;
    static final String TAG;

    static {
        AppMethodBeat.i(13759);
        // ajc$preClinit runs first, so the join-point part exists before any instance does.
        ajc$preClinit();
        TAG = SubSmarthomeFragment.class.getSimpleName();
        AppMethodBeat.o(13759);
    }

    public SubSmarthomeFragment() {
        AppMethodBeat.i(13670);
        // Created in the constructor, so startSync and loadData can post to it as soon as the
        // fragment exists.
        handler = new BaseFragment.FragmentHandler(this);
        AppMethodBeat.o(13670);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(13760);
        Factory factory = new Factory("SubSmarthomeFragment.java", SubSmarthomeFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceAddedDialog", "", "", "", "void"), 443);
        AppMethodBeat.o(13760);
    }

    public static SubSmarthomeFragment newInstance() {
        AppMethodBeat.i(13673);
        SubSmarthomeFragment fragment = new SubSmarthomeFragment();
        AppMethodBeat.o(13673);
        return fragment;
    }

    void registerSyncListener() {
        AppMethodBeat.i(13715);
        // A new device manager from ChannelConfig is run with a SubSmarthomeSyncCallback that
        // holds this fragment.
        ChannelConfig.createDeviceManager().execute(new SubSmarthomeSyncCallback(this));
        AppMethodBeat.o(13715);
    }

    private void requestBannerList() {
        AppMethodBeat.i(13717);
        OrionClient.getInstance().getSmartBannerList(new BannerCallback(this));
        AppMethodBeat.o(13717);
    }

    private void initDeviceAdapter() {
        AppMethodBeat.i(13705);
        // Falls back to the activity field while getActivity returns null, so the adapter still
        // gets a context.
        deviceAdapter = new SmartHomeDeviceAdapter(getActivity() == null ? activity : getActivity());
        deviceAdapter.setOnItemClickListener(new DeviceItemClickListener(this));
        AppMethodBeat.o(13705);
    }

    final void startSync() {
        AppMethodBeat.i(13710);
        if (syncStarted) {
            // Every return path calls AppMethodBeat.o with the same id as its matching
            // AppMethodBeat.i, and early returns like this one do too.
            AppMethodBeat.o(13710);
            return;
        }
        syncStarted = true;
        LogUtil.log(TAG, "sync  start");
        // Any pending timeout is removed before a new 30000 ms one is posted, so at most one sync
        // timeout is ever queued.
        handler.removeMessages(100);
        handler.sendEmptyMessageDelayed(100, 30000L);
        registerSyncListener();
        AppMethodBeat.o(13710);
    }

    @Override
    protected int getLayoutId() {
        return LayoutIds.sh_sdk_fragment_smarthome_device_list_2;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(13683);
        deviceList = new ArrayList<>();
        // Registration here pairs with the unregister call in onDestroy. deviceList is created
        // first so that event handlers and load callbacks find it ready.
        EventBus.getDefault().register(this);

        RecyclerView midea_list = (RecyclerView) rootView.findViewById(ViewIds.midea_list);
        midea_list.setLayoutManager(new LinearLayoutManager(activity));
        initDeviceAdapter();
        // Wraps the device adapter so a banner header and the footer can sit around the device
        // rows. The RecyclerView gets the wrapper, not deviceAdapter.
        headerFooterAdapter = new HeaderAndFooterWrapper(deviceAdapter);
        View footer = View.inflate(activity, LayoutIds.orion_sdk_view_footer, null);
        headerFooterAdapter.addFooterView(footer);
        midea_list.setAdapter(headerFooterAdapter);
        refreshLayout = (SmartRefreshLayout) rootView.findViewById(ViewIds.refreshLayout);
        initLoadingHelper(refreshLayout);
        // Only pull-down refresh is used; load more stays off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setBackgroundColor(getResources().getColor(ColorIds.white));
        refreshLayout.setOnRefreshListener(new SmartHomeRefreshListener(this));
        midea_list.addOnScrollListener(new BannerScrollListener(this));
        AppMethodBeat.o(13683);
    }

    @Override
    protected void loadData() {
        AppMethodBeat.i(13675);
        // Both branches load the device list. Only when online are banners fetched or redrawn and
        // a FragmentRefreshTask posted 500 ms later.
        if (NetUtil.isNetworkConnected()) {
            loadUserEquipList(true);
            if (banners == null || banners.isEmpty()) {
                requestBannerList();
            } else {
                updateBanner();
                deviceAdapter.notifyDataSetChanged();
            }
            handler.postDelayed(new FragmentRefreshTask(this), 500L);
        } else {
            loadUserEquipList(true);
        }
        AppMethodBeat.o(13675);
    }

    public void updateBanner() {
        AppMethodBeat.i(13723);
        // The first call that has banners creates the banner view and adds it as a header. Later
        // calls only pass the new list to the existing view.
        if (banners != null && !banners.isEmpty() && banner == null) {
            banner = new SkillBannerView(this);
            headerFooterAdapter.addHeaderView(banner.createView(activity, banners));
            headerFooterAdapter.notifyDataSetChanged();
            AppMethodBeat.o(13723);
            return;
        }
        banner.setBannerList(banners);
        AppMethodBeat.o(13723);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(13690);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        AppMethodBeat.o(13690);
    }

    @Subscribe
    public void onEventMainThread(EventTag.EmptyEvent emptyEvent) {
        AppMethodBeat.i(13734);
        // 去添加设备页面
        startActivity(ContainsFragmentActivity.getStartIntent(getActivity(),
                BrandListFragment.class, getActivity().getString(SmartHomeStrings.smarthome_add_brand), false));
        AppMethodBeat.o(13734);
    }

    @Override
    public void onPause() {
        AppMethodBeat.i(13693);
        super.onPause();
        if (banner != null) {
            // Auto scroll stops while the fragment is paused and starts again in onResume.
            banner.pauseAutoScroll();
        }
        AppMethodBeat.o(13693);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(13685);
        super.onResume();
        if (banner != null) {
            banner.startAutoScroll();
        }
        if (needRefresh) {
            // The flag is cleared before reloading, so one refresh event causes exactly one
            // reload.
            needRefresh = false;
            loadUserEquipList(true);
        }
        // A device queued while the fragment was hidden, or reported offline, gets its dialog
        // here.
        if (pendingEquipInfo != null)
            showAddedDialog();
        AppMethodBeat.o(13685);
    }

    public void finishRefresh() {
        AppMethodBeat.i(13729);
        // Does nothing until initView has set refreshLayout.
        if (refreshLayout != null)
            refreshLayout.finishRefresh();
        AppMethodBeat.o(13729);
    }

    /**
     * 整理设备列表数据
     * <p>
     * 通用类型的设备排在其他设备之后，再按照设备类型组装数据
     *
     * @param responseList 原始数据
     */
    void organizeDevices(final List<SmartHomeDataBean> responseList) {
        AppMethodBeat.i(13703);
        // Null or empty input leaves deviceList and the view state as they were.
        if (responseList == null || responseList.isEmpty()) {
            AppMethodBeat.o(13703);
            return;
        }
        showContentView();
        List<SmartHomeDataBean> common = null;
        // Non-common devices go straight into deviceList, while common ones are held back and
        // appended afterwards; each group keeps its order. Entries already in deviceList stay in
        // front and are grouped along with the new ones.
        for (SmartHomeDataBean bean : responseList) {
            if (bean.isCommonType()) {
                if (common == null) {
                    common = new ArrayList<>();
                }
                common.add(bean);
            } else {
                deviceList.add(bean);
            }
        }
        if (common != null) {
            deviceList.addAll(common);
        }
        // 以设备类型为键，存放设备列表
        Map<SmartHomeHeaderData, List<SmartHomeDataBean>> typeMap = new LinkedHashMap<>();
        typeMap.clear();
        for (SmartHomeDataBean bean : deviceList) {
            // Devices share a group when their SmartHomeHeaderData keys, built from type text and
            // picture, compare equal. LinkedHashMap keeps groups in first-seen order, so devices
            // A(light), B(plug), C(light) become light [A, C] followed by plug [B].
            SmartHomeHeaderData header = new SmartHomeHeaderData(bean.getSh_equip_type_id_txt(),
                    bean.getSh_equip_type_pic_on());
            List<SmartHomeDataBean> items = typeMap.get(header);
            if (items == null) {
                items = new ArrayList<>();
            }
            // Every device row is marked item type 3, and every header row added below is marked
            // item type 2.
            bean.setItem_type(3);
            items.add(bean);
            typeMap.put(header, items);
        }
        // One color per device, sized before deviceList is cleared. colorIdx walks the sequence in
        // the final row order and skips header rows; when the sequence is null, no colors are set.
        List<Integer> colorSequence = ColorShuffler.buildColorSequence(deviceList.size());
        int colorIdx = 0;
        // Cleared only at this point, because the loop above read deviceList to build typeMap.
        deviceList.clear();
        for (SmartHomeHeaderData type : typeMap.keySet()) {
            SmartHomeDataBean header = new SmartHomeDataBean();
            // Header rows carry only the type title.
            header.setSh_equip_type_id_txt(type.getTitle());
            header.setItem_type(2);
            deviceList.add(header);
            for (SmartHomeDataBean bean : typeMap.get(type)) {
                if (colorSequence != null) {
                    bean.setItem_bg_color(colorSequence.get(colorIdx++));
                }
            }
            deviceList.addAll(typeMap.get(type));
        }
        AppMethodBeat.o(13703);
    }

    @Override
    protected void onHandleMessage(Message msg) {
        AppMethodBeat.i(13695);
        super.onHandleMessage(msg);
        switch (msg.what) {
            // Sync timeout: unless the fragment is detached, it stops the refresh spinner and
            // shows the sync failure text.
            case 100:
                if (isDetached()) {
                    break;
                }
                finishRefresh();
                showToast(getString(SmartHomeStrings.smarthome_sync_failure));
                break;
        }
        AppMethodBeat.o(13695);
    }

    @Subscribe
    public void onEventMainThread(EventTag.RefreshDeviceList refresh) {
        // Only marks the list as stale; the reload waits for onResume.
        needRefresh = true;
    }

    @Subscribe
    public void onEventMainThread(EventTag.EquipInfoEvent info) {
        AppMethodBeat.i(13737);
        // Any dialog already showing is closed before the new device replaces pendingEquipInfo.
        if (deviceDialog != null && deviceDialog.isShowing()) {
            deviceDialog.dismiss();
        }
        // Both branches store the device. Only an online device can show its dialog at once, and
        // only while the fragment is visible to the user; otherwise onResume shows it.
        if (info.online) {
            pendingEquipInfo = info.equipInfo;
            if (getUserVisibleHint()) {
                showAddedDialog();
            }
        } else {
            pendingEquipInfo = info.equipInfo;
        }
        AppMethodBeat.o(13737);
    }

    public void loadUserEquipList(boolean isLoad) {
        AppMethodBeat.i(13697);
        String url = "/SmartHome/shGetUserAllEquipList";
        // Fetches all of the user's devices, passing isLoad unchanged to DeviceListCallback.
        OrionClient.getInstance().getSmartHomeSdk(url, null, new DeviceListCallback(this, isLoad));
        AppMethodBeat.o(13697);
    }

    private void showAddedDialog() {
        AppMethodBeat.i(13742);
        // No dialog is built when there is no pending device or its title is empty.
        if (pendingEquipInfo == null || TextUtils.isEmpty(pendingEquipInfo.getTitle())) {
            AppMethodBeat.o(13742);
            return;
        }
        deviceDialog = Dialogs.createNewEquipDialog(getActivity(), pendingEquipInfo,
                new ClearFragmentDialogListener(this), false);
        DeviceAddedDialog dialog = deviceDialog;
        // The join point is built before show, so PluginAgent's afterDialogShow runs whether show
        // returns or throws. A throw is rethrown after the AppMethodBeat.o call.
        JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, dialog);
        try {
            dialog.show();
        } catch (Throwable e) {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
            AppMethodBeat.o(13742);
            throw e;
        }
        PluginAgent.aspectOf().afterDialogShow(joinPoint);
        AppMethodBeat.o(13742);
    }

    public void setDeviceData(List<SmartHomeDataBean> beans) {
        AppMethodBeat.i(13732);
        // Passes beans to deviceAdapter as its rows.
        deviceAdapter.setData(beans);
        AppMethodBeat.o(13732);
    }
}
