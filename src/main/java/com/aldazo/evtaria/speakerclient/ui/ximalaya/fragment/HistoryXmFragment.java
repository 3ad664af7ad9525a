/*
 * Shows Ximalaya play history as a list of albums with swipe-to-delete rows. refresh asks
 * XimalayaApiClient for the history with a HistoryXmCallback, and the result returns through
 * handleHistoryResult. That method drops entries without an album before they reach items, the
 * list shared with HistoryAdapter. The package-level static accessors let callback and listener
 * classes reach the private steps. loadHistoryTracks fetches a history entry's track by id, and
 * deleteHistory sends a delete record while passing the row position on to DeleteHistoryCallback.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.ViewHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.HistoryPlayDeleteRecord;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.history.PlayHistoryV2;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TimeUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.XmEasySwipeMenuLayout;
import com.sdk.orion.utils.Constant;
import com.sdk.orion.utils.OrionSpeakerMode;
import com.ximalaya.ting.android.opensdk.datatrasfer.CommonRequest;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistory;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryAlbum;
import com.ximalaya.ting.android.opensdk.model.history.PlayHistoryList;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HistoryXmFragment extends PagerFragment<PlayHistory> {

    // Accessors for the callback and listener classes of this package.
    static void handleHistoryResult(HistoryXmFragment fragment, PlayHistoryList result, boolean fresh) {
        fragment.handleHistoryResult(result, fresh);
    }

    static void loadHistoryTracks(HistoryXmFragment fragment, PlayHistory data) {
        fragment.loadHistoryTracks(data);
    }

    static void deleteHistory(HistoryXmFragment fragment, PlayHistory history, int position) {
        fragment.deleteHistory(history, position);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    protected ListAdapter getAdapter() {
        // Creates a new adapter on every call and stores it in the inherited adapter field, bound
        // to the shared items list.
        adapter = new HistoryAdapter(getHostActivity(), items, R.layout.item_history_xm);
        return adapter;
    }

    @Override
    protected void initData() {
        refresh();
    }

    @Override
    protected void loadMoreData() {
        // History is not paged: loading more makes no request, only passes 3 to notifyAdapter and
        // ends the pull indicator.
        notifyAdapter(3);
        refreshComplete();
    }

    @Override
    protected void onRefresh(PtrFrameLayout frame) {
        refresh();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void refresh() {
        // The loading view appears only when the list is empty; otherwise the existing rows stay
        // visible during the refresh.
        if (items.isEmpty()) {
            showLoading();
        }
        XimalayaApiClient.getPlayHistory("", new HistoryXmCallback(this));
    }

    private void handleHistoryResult(PlayHistoryList result, boolean fresh) {
        // The indicator and hint view are cleared before any early return, so a null or empty
        // result still ends the refresh.
        refreshComplete();
        hideHintView();
        List<PlayHistory> list = result.getPlayHistory();
        // A null history list keeps the current rows and shows no empty state.
        if (list == null) {
            return;
        }
        if (list.isEmpty()) {
            // The no-content view appears only if nothing is listed yet, so existing rows are kept
            // even when fresh is true.
            if (items.isEmpty()) {
                showNoContent();
            }
            return;
        }
        // When fresh is true, the new entries replace the rows; otherwise they are appended after
        // the rows already there.
        if (fresh) {
            items.clear();
        }
        items.addAll(filterAlbumHistory(list));
        notifyAdapter(0);
    }

    /**
     * Keeps only entries that have a history album, because both the adapter and loadHistoryTracks
     * read the album.
     */
    private List<PlayHistory> filterAlbumHistory(List<PlayHistory> source) {
        List<PlayHistory> list = new ArrayList<>();
        for (PlayHistory ps : source) {
            if (ps.getHistoryAlbum() != null) {
                list.add(ps);
            }
        }
        return list;
    }

    private void loadHistoryTracks(PlayHistory data) {
        // No track is fetched when OrionSpeakerMode reports screen mode and Constant.getChildModel
        // is true for the value of getSpeakerSn.
        if (OrionSpeakerMode.isModeScreen() && Constant.getChildModel(Constant.getSpeakerSn())) {
            return;
        }
        PlayHistoryAlbum album = data.getHistoryAlbum();
        Map<String, String> params = new HashMap<>();
        // Requests a batch of one. The ids parameter carries only this entry's track id turned
        // into a string (12345 becomes "12345"), and PlayFirstTrackCallback receives the response.
        params.put("ids", album.getTrackId() + "");
        CommonRequest.getBatchTracks(params, new PlayFirstTrackCallback(this));
    }

    private void deleteHistory(PlayHistory history, int position) {
        // The row position travels to DeleteHistoryCallback together with the fragment, alongside
        // a delete record built from the entry.
        XimalayaApiClient.deletePlayHistory(HistoryPlayDeleteRecord.obtain(history), new DeleteHistoryCallback(this, position));
    }

    /**
     * Binds each PlayHistory to an item_history_xm row and wires its click and delete actions; the
     * fragment field gives listeners a reference to the outer fragment.
     */
    public class HistoryAdapter extends BaseListAdapter {
        final HistoryXmFragment fragment = HistoryXmFragment.this;

        public HistoryAdapter(Context context, List<PlayHistory> list, int id) {
            super(context, list, id);
        }

        @Override
        public void bindView(ViewHolder holder, Object item, int position) {
            this.bindHistoryItem(holder, (PlayHistory) item, position);
        }

        public void bindHistoryItem(ViewHolder holder, PlayHistory data, int position) {
            if (data.getHistoryAlbum() == null) {
                return;
            }
            PlayHistoryAlbum xAlbum = data.getHistoryAlbum();
            // The divider is hidden only on the first row.
            holder.findView(R.id.divider).setVisibility(position == 0 ? View.INVISIBLE : View.VISIBLE);
            holder.setText2(R.id.tv_title, xAlbum.getAlbumTitle());
            String trackTitle = xAlbum.getTrackTitle();
            if (TextUtils.isEmpty(trackTitle)) {
                // Uses INVISIBLE rather than GONE when there is no track title, so the description
                // still takes up its space in the row.
                holder.setViewVisibility(R.id.tv_description, View.INVISIBLE);
            } else {
                holder.setViewVisibility(R.id.tv_description, View.VISIBLE);
                TextView description = (TextView) holder.findView(R.id.tv_description);
                description.setText(trackTitle);
            }
            holder.loadImage(R.id.iv_pic, xAlbum.getAlbumCoverUrlMiddle(), R.drawable.cover_default_album);
            holder.findView(R.id.rl_content).setOnClickListener(new HistoryAlbumClickListener(this,
                    data, xAlbum));
            XmEasySwipeMenuLayout easySwipeMenuLayout = (XmEasySwipeMenuLayout) holder.findView(R.id.sml_layout);
            holder.findView(R.id.tv_delete).setOnClickListener(new HistoryXmDeleteClickListener(this,
                    easySwipeMenuLayout, data, position));
            // Duration and played percentage are filled only for PlayHistoryV2 entries; other
            // entries leave those two views untouched.
            if (data instanceof PlayHistoryV2) {
                PlayHistoryV2 historyV2 = (PlayHistoryV2) data;
                long duration = 0L;
                if (historyV2.getHistoryAlbumV2() != null) {
                    duration = historyV2.getHistoryAlbumV2().getTrackDuration();
                }
                long progress = historyV2.getBreakSecond();
                // The fraction is breakSecond over the track duration, and it is 0 when the
                // duration is 0 or missing; for example, 90 of 600 gives 0.15, shown as 15%.
                float playPercent = ((duration > 0L) ? (progress * 1F / duration) : 0F);
                TextView trackDurationText = (TextView) holder.findView(R.id.tv_track_duration);
                // formatDuration receives the duration multiplied by 1000.
                trackDurationText.setText(TimeUtil.formatDuration(duration * 1000L));
                TextView percentText = (TextView) holder.findView(R.id.tv_percent);
                float percent = playPercent * 100F;
                percentText.setText(String.format("已播 %d%%", (int)percent));
                // Any progress under 1% truncates to 0 but is shown as 1%; for example, 0.4
                // displays "已播 1%". Exactly 0 still shows 0%.
                if (percent > 0 && percent < 1) {
                    percentText = (TextView) holder.findView(R.id.tv_percent);
                    percentText.setText(String.format("已播 %d%%", 1));
                }
            }
            TextView timeText = (TextView) holder.findView(R.id.tv_time);
            // The time line shows getPlayEndAt formatted by TimeUtil.formatPublishTime.
            String formatPublishTime = TimeUtil.formatPublishTime(data.getPlayEndAt());
            timeText.setText(formatPublishTime);
        }
    }
}
