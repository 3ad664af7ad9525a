/*
 * Shows an album's tracks in a pull-to-refresh list with a load-more footer and sends a chosen
 * track to the speaker. loadData fetches page 1 through DataFetcher with TrackListCallback,
 * loadMoreData fetches the next page with VoiceListTrackCallback, and handleTrackList merges each
 * page into tracks before notifyAdapter updates adapter and footer on the UI thread. Album id,
 * sort order, price and pay data come in through setters and are read only when a request or
 * purchase is built. The fragment listens to PlaybackStatusManager from initUi until onDestroy and
 * redraws the list on each status change.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.web.WebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.TrackListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.PayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.PtrHeader;
import com.aldazo.evtaria.speakerclient.utils.DialogUtils;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog2;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlManager;
import com.sdk.orion.ui.baselibrary.miniplayer.api.XYInverseControlManager;
import com.sdk.orion.ui.baselibrary.utils.DialogUtil;
import com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.sdk.orion.utils.ParamsUtils.Slots;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class VoiceListFragment extends XYBaseFragment implements PlaybackStatusManager.StatusListener {

    /**
     * Package-private so TrackListCallback can store each response's page values; with totalPages
     * still 0, loadMoreData requests nothing.
     */
    int currentPage = 1;
    int totalPages = 0;
    /**
     * Backing list shared with trackAdapter; cleared on a refresh page and by notifyAdapter state
     * 2.
     */
    protected List<TrackListBean.Track> tracks = new ArrayList<>();
    TrackListAdapter trackAdapter;
    /**
     * Sent with every track request, so setSortOrder only affects requests made after it.
     */
    private String sortOrder = "asc";
    protected ListView listView;
    private long albumId;
    private TrackListListener trackListListener;
    private int adapterType;
    protected PtrFrameLayout refreshLayout;
    private double price;
    private AlbumPayModel albumPayModel;
    private long discountsCouponId;
    boolean reloadOnResume;
    private long discountsActivityId;
    public static final String TAG = VoiceListFragment.class.getSimpleName();

    /**
     * With albumPayModel set, the URL is built from the album id alone; otherwise a prepare-order
     * URL is built from price type "2", the album id as text, the price and both discount ids.
     * Either way the URL opens in a web view fragment started for a result.
     */
    void buyAlbum() {
        String url;
        PayModel model = new PayModel();

        if (albumPayModel != null) {
            model.setAlbum_Id(albumId);
            url = DataFetcher.buildBuyAllTracksUrl(model);
            model.setReturn_url(EvtariaConstants.albumPayUrl);

        } else {
            model.setPrice_type("2");
            model.setPay_content("" + albumId);
            model.setPrice(price);
            model.setReturn_url(EvtariaConstants.albumPayUrl);
            model.setDiscountsActivityId(discountsActivityId);
            model.setDiscountsCouponId(discountsCouponId);

            url = DataFetcher.buildPrepareOrderUrl(model);
        }

        WebViewFragment.startWebViewFragmentForResult(getActivity(), "专辑购买", url, false,
                256, true);

    }

    final void showBuyAlbumDialog() {
        // The positive button starts buyAlbum; the negative one only dismisses.
        CommonDialog2 dialog = DialogUtils.createTwoButtonDialog(mContext, "购买专辑",
                "您点播的是付费内容 购买后立即收听", "购买专辑", (dialogInterface, which) -> buyAlbum(),
                "取消", (dialogInterface, which) -> dialogInterface.dismiss());

        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.text_color_blue);
        dialog.setCanceledOnTouchOutside(false);                // 这是只允许点击对话框上的按钮关闭,
        dialog.setCancelable(false);

        // afterDialogShow sits in finally, so PluginAgent is called even when show throws.
        JoinPoint joinPoint = Factory.makeJP(buyAlbumDialogJoinPoint, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    /**
     * 音箱离线提示
     */
    final void showOfflineDialog() {
        // Only the confirm button is set, and its click goes to VoiceListCancelListener.
        Dialog dialog = DialogUtils.createTwoButtonDialog(mContext, "", "音箱已离线", "", null,
                "确定", new VoiceListCancelListener(this));
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);

        JoinPoint joinPoint = Factory.makeJP(offlineDialogJoinPoint, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    public void setAutoRefresh(boolean isAutoRefresh) {
    }

    /**
     * Allows pull-to-refresh only when the list is empty or at its very top: first visible
     * position 0 and first child's top not above the top padding, e.g. top 8 with padding 8
     * passes, top 7 does not.
     */
    protected boolean checkCanRefresh(
            PtrFrameLayout frame,
            View content, View header) {
        return listView.getChildCount() <= 0
                || (listView.getFirstVisiblePosition() <= 0
                && listView.getChildAt(0).getTop()
                >= listView.getPaddingTop());
    }

    /**
     * Creates a new adapter on each call and keeps it in trackAdapter; handleTrackList and
     * notifyAdapter use that field without a null check, so responses must arrive after initUi has
     * called this.
     */
    public ListAdapter getAdapter() {
        trackAdapter = new TrackListAdapter(getActivity().getApplicationContext(),
                tracks, R.layout.track_item_layout);
        trackAdapter.setOnTrackClickListener(new VoiceListItemClickListener(this));
        return trackAdapter;
    }

    final void loadMoreData() {
        // currentPage is not advanced here; e.g. currentPage 1 with totalPages 3 requests page 2,
        // while currentPage 3 of 3 gives footer state 3.
        if (currentPage < totalPages) {
            DataFetcher.fetchTrackList(albumId, currentPage + 1, sortOrder, new VoiceListTrackCallback(this));
        } else {
            notifyAdapter(3);
        }
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_album_voice_list;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        refreshLayout = (PtrFrameLayout) findViewById(R.id.ptr_frame);
        PtrHeader ptrHeader = new PtrHeader(getActivity());
        ptrHeader.setPadding(0, 0, 0, 32);
        refreshLayout.setDurationToCloseHeader(1500);
        refreshLayout.setHeaderView(ptrHeader);
        refreshLayout.addPtrUIHandler(ptrHeader);
        refreshLayout.setPtrHandler(new VoiceListRefreshHandler(this));

        listView = (ListView) findViewById(R.id.id_stickynavlayout_innerscrollview);
        listView.setAdapter(getAdapter());
        // Load-more is wired only when the layout supplies a LoadMoreListView; a plain ListView
        // gets no paging.
        if (listView instanceof LoadMoreListView) {
            LoadMoreListView moreListView = (LoadMoreListView) listView;
            moreListView.setLoadMoreCallback(new VoiceListLoadMoreListener(this));
        }
        // Removed again in onDestroy; until then onStatusChanged runs for every playback status
        // change.
        PlaybackStatusManager.getInstance().addListener(this);
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected void loadData() {
        Log.i(TAG, "VoiceListFragment loadData");
        // Always asks for page 1, using the albumId and sortOrder set at this moment.
        DataFetcher.fetchTrackList(albumId, 1, sortOrder, new TrackListCallback(this));
    }

    /**
     * Runs on the UI thread and does nothing once the fragment has no activity. States 0, 1 and 2
     * go to the footer unchanged, state 3 becomes footer state 4, and state 2 also empties tracks;
     * any other value only redraws.
     */
    public void notifyAdapter(final int newState) {
        if (getActivity() != null) {
            getActivity().runOnUiThread(() -> {
                switch (newState) {
                    case 0:
                        break;
                    case 1:
                        break;
                    case 2:
                        tracks.clear();
                        break;
                    case 3:
                        break;
                }
                // The redraw follows the optional clear, so state 2 shows an empty list.
                trackAdapter.notifyDataSetChanged();
                if (listView instanceof LoadMoreListView) {
                    switch (newState) {
                        case 0:
                            ((LoadMoreListView) listView).setLoadMoreState(0);
                            break;
                        case 1:
                            ((LoadMoreListView) listView).setLoadMoreState(1);
                            break;
                        case 2:
                            ((LoadMoreListView) listView).setLoadMoreState(2);
                            break;
                        case 3:
                            ((LoadMoreListView) listView).setLoadMoreState(4);
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        PlaybackStatusManager.getInstance().removeListener(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    protected void refreshComplete() {
        if (getActivity() != null) {
            // Posted to the UI thread so request callbacks can call it directly.
            getActivity().runOnUiThread(() -> refreshLayout.refreshComplete());
        }
    }

    public void setDiscountsCouponId(long discountsCouponId) {
        this.discountsCouponId = discountsCouponId;
    }

    /**
     * 弹窗提示：当前设备正在处于儿童模式
     */
    public void showChildModeDialog() {
        // Both buttons have listeners, and neither an outside touch nor back dismisses the dialog.
        CommonDialog dialog = DialogUtil.createAlertDialog(getContext(), "正在使用儿童模式", "当前「小雅AI图书馆」处在儿童模式，请到设备端点播内容或退出【儿童模式】后使用手机点播。",
                "去退出", new ChildModeDialogClickListener(this),
                "知道了", new EmptyDialogClickListener(this));
        dialog.setButtonColor(DialogInterface.BUTTON_POSITIVE, R.color.black);
        dialog.setButtonColor(DialogInterface.BUTTON_NEGATIVE, R.color.black);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        JoinPoint joinPoint = Factory.makeJP(childModeDialogJoinPoint, this, dialog);
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(joinPoint);
        }
    }

    public void setDiscountsActivityId(long discountsActivityId) {
        this.discountsActivityId = discountsActivityId;
    }

    public void setAdapterType(int mode) {
        this.adapterType = mode;
    }

    public void setAlbumId(long albumId) {
        this.albumId = albumId;
    }

    /**
     * Returns early for a track without album. The status request and the trace event are issued
     * one after the other, so the event is sent whatever status comes back.
     */
    public void playTrack(View view, int position, TrackListBean.Track track) {
        if (track.getAlbum() == null) {
            return;
        }
        OrionClient.getInstance().getSpeakerStatus(Constant.getSpeakerDeviceId(), new TrackStatusCallback(this, track));

        XMTraceApi.EventBuilder event = new XMTraceApi.EventBuilder();
        // The event carries fixed click and page ids plus this fragment's albumId as text.
        event.click(8297);
        event.put("currPage", "album");
        event.put("currPageId", "v215pg1909001");
        event.put("albumId", albumId + "");
        event.send();
    }

    void handleTrackList(TrackListBean body, boolean isRefresh) {
        // An empty or null page leaves tracks and the footer untouched, but the listener is still
        // told; the adapter mode is reapplied from adapterType on each non-empty page.
        List<TrackListBean.Track> trackList = body.getItems();
        if (trackList != null && !trackList.isEmpty()) {
            if (isRefresh) {
                tracks.clear();
            }
            tracks.addAll(trackList);
            trackAdapter.setMode(adapterType);

            // A refresh always gives state 0; for later pages, e.g. currentPage 3 with totalPages
            // 3 gives 3, which notifyAdapter turns into footer state 4.
            boolean hasMore = isRefresh || (currentPage != totalPages);
            notifyAdapter(hasMore ? 0 : 3);
        }
        if (null != trackListListener) {
            trackListListener.onTrackListLoaded(body);
        }
    }

    public void setReloadOnResume(boolean reloadOnResume) {
        this.reloadOnResume = reloadOnResume;
    }

    public interface TrackListListener {
        void onTrackListLoaded(TrackListBean body);
    }

    public void setTrackListListener(TrackListListener trackListListener) {
        this.trackListListener = trackListListener;
    }

    @Override
    public void onStatusChanged(MediaStatusBean mediaStatusBean) {
        // Only redraws the rows; the status object itself is not passed on.
        if (trackAdapter != null) {
            trackAdapter.notifyDataSetChanged();
        }
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setAlbumPayModel(AlbumPayModel albumModel) {
        this.albumPayModel = albumModel;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    // The album's price type and VIP flags, as the album page passes them on.
    private int priceType;
    private boolean isVipOnly;
    private boolean isVipFree;

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public void setIsVipOnly(boolean isVipOnly) {
        this.isVipOnly = isVipOnly;
    }

    public void setIsVipFree(boolean isVipFree) {
        this.isVipFree = isVipFree;
    }

    private static JoinPoint.StaticPart buyAlbumDialogJoinPoint;
    private static JoinPoint.StaticPart offlineDialogJoinPoint;
    private static JoinPoint.StaticPart dialogJoinPoint;
    private static JoinPoint.StaticPart childModeDialogJoinPoint;

    static {
        ajc$preClinit();
    }

    private static  void ajc$preClinit() {
        // Each static part is built once when the class loads and read by the dialog method that
        // shows its dialog.
        Factory factory = new Factory("VoiceListFragment.java", VoiceListFragment.class);
        buyAlbumDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 501);
        offlineDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 515);
        dialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.aldazo.evtaria.speakerclient.widget.CommonDialog", "", "", "", "void"), 529);
        childModeDialogJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.sdk.orion.ui.baselibrary.widget.dialog.CommonDialog", "", "", "", "void"), 623);
    }

    void playTrack(TrackListBean.Track track, String extraSession) {
        Log.i(TAG, "TrackListBean.Track.AlbumBean albumBean=" + track.getAlbum());
        TrackListBean.Track.AlbumBean albumBean = track.getAlbum();
        // Returns without playing when the track has no album.
        if (albumBean == null) {
            return;
        }
        // A screen speaker in child mode gets the child-mode dialog instead of any play request.
        if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())) {
            //屏幕音箱儿童模式
            showChildModeDialog();
            return;
        }

        // These modes, screen included, send only album and track ids through
        // XYInverseControlManager; the current time in milliseconds serves as the request uid, and
        // extraSession fills both session arguments.
        if (OrionSpeakerMode.isModeNanoMobile() || OrionSpeakerMode.isMODEXYCostDown()
                || OrionSpeakerMode.isModeHomeMobile() || OrionSpeakerMode.isModeNanoUnicom()
                || OrionSpeakerMode.isModeHomeUnicom() || OrionSpeakerMode.isModeScreen()) {
            Slots.InverseControl.ActionValue value = new Slots.InverseControl.ActionValue("" + albumBean.getAlbum_id(), "" + track.getId());
            String uid = String.valueOf(System.currentTimeMillis());
            XYInverseControlManager.inverseControl(mContext, uid, extraSession, extraSession,
                    value, new TrackOperationCallback(this, track, extraSession));
        } else {
            //其余设备走默认的倒播模式
            Slots.InverseControlAction.ActionValue value = new Slots.InverseControlAction.ActionValue("fm",
                    "" + albumBean.getAlbum_id(),
                    albumBean.getAlbum_title(), "" + track.getId(), "" + track.getSource(), track.getTrack_title(), "", "", track.getTrack_index());

            // This route's value also carries the album and track titles, source and index, with
            // "fm" as its first field, and the callback gets the same track and session.
            OrionInverseControlManager.inverseControl(getActivity(), String.valueOf(System.currentTimeMillis()), extraSession, value,
                    new TrackOperationFallbackCallback( this, track, extraSession));
        }

    }
}
