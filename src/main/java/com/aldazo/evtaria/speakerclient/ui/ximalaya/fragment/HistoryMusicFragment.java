/*
 * Lists recently played tracks from one history source and lets the user play or delete each row.
 * The source is a MusicApi supplied through setDependencies. The two sources, HistoryPlaylistApi
 * and ChildrenSongApi, differ in which OrionClient endpoints and OrionPlayUtil arguments they use.
 * refresh fetches the whole list in one request into handleResult, and playItem and dropItem
 * forward single-track actions to the same MusicApi. A PlaybackStatusManager listener, registered
 * in initView and removed in onDestroy, redraws the rows when playback status changes, so the play
 * icon and title color follow the current track.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.device.ByteUtil;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.ViewHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryMusicList;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.OrionPlayUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.XmEasySwipeMenuLayout;
import com.sdk.orion.bean.DropFromPalyListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.miniplayer.api.OrionInverseControlCallback;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import in.srain.cube.views.ptr.PtrFrameLayout;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.Arrays;
import java.util.List;

/**
 * 历史播放音乐列表
 */
public class HistoryMusicFragment extends PagerFragment<HistoryMusicList.Item> {

    /**
     * Null until setDependencies runs. While it is null, refresh, playItem and dropItem send
     * nothing, so setDependencies has to be called before the list loads.
     */
    private MusicApi musicApi;

    /**
     * Static so that the MusicApi classes nested in the interface, which hold no fragment
     * reference, can read it in sendItemControl. Each setDependencies call overwrites it for all
     * instances.
     */
    private static Context appContext = null;

    private PlaybackStatusManager.StatusListener playStateListener;

    public HistoryMusicFragment() {
        AppMethodBeat.i(117332);
        musicApi = null;
        // Any status change redraws the whole list, and bindPlayState then reads the fresh status
        // from the manager. The null check covers a change that arrives before getAdapter has run.
        playStateListener = (bean) -> {
            AppMethodBeat.i(117363);
            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }
            AppMethodBeat.o(117363);
        };
        AppMethodBeat.o(117332);
    }


    @Override
    protected ListAdapter getAdapter() {
        AppMethodBeat.i(117345);
        adapter = new HistoryMusicAdapter(getActivity(), items, R.layout.item_history_music);
        BaseAdapter baseAdapter = adapter;
        AppMethodBeat.o(117345);
        return baseAdapter;
    }

    @Override
    protected void initData() {
        AppMethodBeat.i(117336);
        refresh();
        AppMethodBeat.o(117336);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(117335);
        super.initView();
        // Registered here and removed in onDestroy, so the manager holds this fragment's listener
        // only between those two calls.
        PlaybackStatusManager.getInstance().addListener(playStateListener);
        AppMethodBeat.o(117335);
    }

    @Override
    public void refresh() {
        AppMethodBeat.i(117340);
        // The loading view shows only for an empty list. The history comes in a single request
        // with no page number.
        if (items.isEmpty()) {
            showLoading();
        }
        if (musicApi != null) {
            musicApi.fetchHistory(new HistoryMusicListCallback(this));
        }
        AppMethodBeat.o(117340);
    }


    void handleResult(HistoryMusicList list, boolean clear) {
        AppMethodBeat.i(117342);
        refreshComplete();
        hideHintView();
        List<HistoryMusicList.Item> data = list.getList();
        if (data != null) {
            // 第一页就没有结果 显示无结果
            if (data.isEmpty()) {
                // On an empty result with clear set, the old rows are removed and the adapter is
                // notified before showNoContent, so a refresh that returns nothing empties the
                // list. Without clear, existing rows stay, and no-content shows only if there are
                // none. A null list leaves the rows untouched.
                if (clear) {
                    items.clear();
                    notifyAdapter(0);
                }
                if (items.isEmpty()) {
                    showNoContent();
                }
            } else {
                if (clear) {
                    items.clear();
                }
                items.addAll(data);
                notifyAdapter(0);
            }
        }
        AppMethodBeat.o(117342);
    }

    @Override
    protected void loadMoreData() {
        AppMethodBeat.i(117347);
        // The history is fetched whole, so load-more requests nothing. It passes 3, the value
        // GuessYouLikeFragment uses after its last page, and then ends the refresh.
        notifyAdapter(3);
        refreshComplete();
        AppMethodBeat.o(117347);
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        AppMethodBeat.i(117344);
        refresh();
        AppMethodBeat.o(117344);
    }

    @Override
    public void onDestroy() {
        AppMethodBeat.i(117350);
        super.onDestroy();
        // Without this removal, the manager would keep the listener and this fragment after
        // destruction.
        PlaybackStatusManager.getInstance().removeListener(playStateListener);
        AppMethodBeat.o(117350);
    }

    final void playItem(HistoryMusicList.Item historyMusicItem) {
        AppMethodBeat.i(117351);
        if (musicApi != null) {
            musicApi.sendItemControl(historyMusicItem, new HistoryMusicControlCallback(this));
        }
        AppMethodBeat.o(117351);
    }

    /**
     * The bean takes the 1-based row as a string. position + 1 is added before the concatenation,
     * so position 2 gives "3", not "21".
     */
    void dropItem(HistoryMusicList.Item historyMusicItem, int position) {
        AppMethodBeat.i(117354);
        if (musicApi != null) {
            DropFromPalyListBean dropBean = new DropFromPalyListBean(historyMusicItem.getTrack_id(), position + 1 + "");
            musicApi.dropItems(Arrays.asList(dropBean), new HistoryDeleteCallback(this, historyMusicItem));
        }
        AppMethodBeat.o(117354);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(117358);
        // Only reports the click to PluginAgent; play and delete are wired to each row's views in
        // bindItemView.
        PluginAgent.aspectOf().onItemLick(Factory.makeJP(onItemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)}));
        AppMethodBeat.o(117358);
    }

    private static JoinPoint.StaticPart onItemClickJoinPoint = null;

    static {
        AppMethodBeat.i(117370);
        ajc$preClinit();
        AppMethodBeat.o(117370);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(117372);
        Factory factory = new Factory("HistoryMusicFragment.java", HistoryMusicFragment.class);
        onItemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryMusicFragment", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 184);
        AppMethodBeat.o(117372);
    }

    /**
     * Returns this so the call can be chained after the constructor. Writing the static appContext
     * through this sets it for every instance.
     */
    public HistoryMusicFragment setDependencies(MusicApi musicApi, Context context) {
        this.appContext = context;
        this.musicApi = musicApi;
        return this;
    }

    /**
     * One history source: fetch its list, drop tracks from it, and start playing a track.
     */
    public interface MusicApi {

        void fetchHistory(JsonXYCallback<HistoryMusicList> callback);

        void dropItems(List<DropFromPalyListBean> dropList, JsonXYCallback<String> callback);

        void sendItemControl(HistoryMusicList.Item item, OrionInverseControlCallback controlCallback);

        class HistoryPlaylistApi implements MusicApi {

            @Override
            public void fetchHistory(JsonXYCallback<HistoryMusicList> callback) {
                AppMethodBeat.i(117321);
                // The reply passes through HistoryMusicParseRetryCallback, which receives both
                // this API and the caller's callback; ChildrenSongApi uses
                // HistoryMusicParseCallback instead.
                OrionClient.getInstance().getHistoryPlaylist(new HistoryMusicParseRetryCallback(this, callback));
                AppMethodBeat.o(117321);
            }


            @Override
            public void dropItems(List<DropFromPalyListBean> dropList, JsonXYCallback<String> callback) {
                AppMethodBeat.i(117324);
                OrionClient.getInstance().dropFromHistoryPlaylist(dropList, callback);
                AppMethodBeat.o(117324);

            }

            @Override
            public void sendItemControl(HistoryMusicList.Item item,
                                        OrionInverseControlCallback controlCallback) {
                AppMethodBeat.i(117327);
                // Reads the static appContext, so it depends on setDependencies having run. The
                // children-song version differs only in the two strings it passes.
                OrionPlayUtil.playHistoryItem(appContext, "music", "40", item, controlCallback);
                AppMethodBeat.o(117327);
            }

        }


        class ChildrenSongApi implements MusicApi {

            @Override
            public void fetchHistory(JsonXYCallback<HistoryMusicList> callback) {
                AppMethodBeat.i(117296);
                OrionClient.getInstance().getChildrenSongHistoryPlaylist(new HistoryMusicParseCallback(this, callback));
                AppMethodBeat.o(117296);
            }


            @Override
            public void dropItems(List<DropFromPalyListBean> dropList, JsonXYCallback<String> callback) {
                AppMethodBeat.i(117297);
                OrionClient.getInstance().dropChildrenSongFromHistoryPlaylist(dropList, callback);
                AppMethodBeat.o(117297);
            }

            @Override
            public void sendItemControl(HistoryMusicList.Item item,
                                        OrionInverseControlCallback controlCallback) {
                AppMethodBeat.i(117298);
                OrionPlayUtil.playHistoryItem(appContext, "children_song", "41", item, controlCallback);
                AppMethodBeat.o(117298);
            }

        }
    }


    /**
     * Non-static inner class: fragment is the enclosing HistoryMusicFragment, and each row's
     * listeners receive this adapter.
     */
    public class HistoryMusicAdapter extends BaseListAdapter {
        final HistoryMusicFragment fragment = HistoryMusicFragment.this;
        public HistoryMusicAdapter(Context context, List<HistoryMusicList.Item> datas, int layoutId) {
            super(context, datas, layoutId);
        }


        @Override
        public void bindView(ViewHolder holder, Object item, int position) {
            AppMethodBeat.i(117287);
            // The cast assumes every list item is a HistoryMusicList.Item.
            bindItemView(holder, (HistoryMusicList.Item) item, position);
            AppMethodBeat.o(117287);
        }


        public void bindItemView(ViewHolder viewHolder, HistoryMusicList.Item item,
                                 final int position) {
            AppMethodBeat.i(117281);
            //当列表第一个时将上分割线隐藏
            View divider = viewHolder.findView(R.id.divider);
            // INVISIBLE rather than GONE, so the first row keeps the divider's space and matches
            // the height of the other rows.
            divider.setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);

            viewHolder.setText2(R.id.tv_title, item.getTitle());
            viewHolder.setText2(R.id.tv_artist, item.getArtist());
            viewHolder.setText2(R.id.tv_album, item.getAlbum());
            // New listeners are created on every bind, so a recycled row view always acts on the
            // item and position it currently shows.
            viewHolder.findView(R.id.rl_content).setOnClickListener(new HistoryPlayClickListener(this, item));
            XmEasySwipeMenuLayout swipeMenuLayout = (XmEasySwipeMenuLayout) viewHolder.findView(R.id.sml_layout);
            viewHolder.findView(R.id.tv_delete).setOnClickListener(new HistoryDeleteClickListener(this, swipeMenuLayout, item, position));

            bindPlayState(viewHolder, item);
            AppMethodBeat.o(117281);
        }


        private void bindPlayState(ViewHolder viewHolder, HistoryMusicList.Item item) {
            AppMethodBeat.i(117286);
            // The status is read before the null check. A null item leaves the row's icons and
            // title color as the recycled view had them.
            MediaStatusBean statusBean = PlaybackStatusManager.getInstance().getMediaStatus();
            if (item == null) {
                AppMethodBeat.o(117286);
                return;
            }
            if (item.getTrack_id() != null && item.getTrack_id().equals(PlaybackStatusManager.getInstance().getState())) {
                viewHolder.findView(R.id.ic_refresh).setVisibility(View.VISIBLE);
                viewHolder.findView(R.id.iv_play).setVisibility(View.GONE);
            } else {
                viewHolder.findView(R.id.ic_refresh).setVisibility(View.GONE);
                viewHolder.findView(R.id.iv_play).setVisibility(View.VISIBLE);
                // Ids are compared as String.valueOf(track_id) against the status id, so track 123
                // matches status id "123". While playing, the play icon is selected and the title
                // takes the highlight color; when paused, or for any other track, the icon is
                // unselected and the title keeps the default color.
                if (statusBean != null && "state_play".equals(statusBean.getState())
                        && !ByteUtil.isEmpty(statusBean.getId())
                        && statusBean.getId().equals(String.valueOf(item.getTrack_id()))) {
                    viewHolder.findView(R.id.iv_play).setSelected(true);
                    ((TextView) viewHolder.findView(R.id.tv_title)).setTextColor(ContextCompat.getColor(context, R.color.color_f86442));
                } else if (statusBean != null && "state_paused".equals(statusBean.getState())
                        && !ByteUtil.isEmpty(statusBean.getId())
                        && statusBean.getId().equals(String.valueOf(item.getTrack_id()))) {
                    viewHolder.findView(R.id.iv_play).setSelected(false);
                    ((TextView) viewHolder.findView(R.id.tv_title)).setTextColor(ContextCompat.getColor(context, R.color.color_1f1f1f));
                } else {
                    viewHolder.findView(R.id.iv_play).setSelected(false);
                    ((TextView) viewHolder.findView(R.id.tv_title)).setTextColor(ContextCompat.getColor(context, R.color.color_1f1f1f));
                }
            }
            AppMethodBeat.o(117286);
        }
    }

}
