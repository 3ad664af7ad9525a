/*
 * Binds each subscribed album to a swipe row showing the title, the latest updated track and its
 * relative time, an update-count badge, the cover, the author and a pay badge. Each bind attaches
 * two listeners. A tap on the content opens the album through AlbumClickListener. The delete
 * button goes through AlbumDeleteClickListener to unsubscribe, which posts a request whose
 * UnsubscribeCallback removes the item from the shared list on success. The callback also reads
 * subscribeFragment to show the empty state.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.BaseListFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TextFormatUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.XmEasySwipeMenuLayout;
import com.ximalaya.ting.android.opensdk.model.album.LastUpTrack;

import java.util.List;

/**
 * 专辑适配器
 **/

public class SubAlbumAdapter extends BaseListAdapter {

    private static final String TAG = SubAlbumAdapter.class.getName();
    
    SubscribeFragment subscribeFragment;

    public SubAlbumAdapter(Context context, List<AlbumModel> list, int layoutResourceId, BaseListFragment fragment) {
        super(context, list, layoutResourceId);
        // The fragment must be a SubscribeFragment, or this cast throws ClassCastException when
        // the adapter is built.
        subscribeFragment = (SubscribeFragment) fragment;
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
        bindSubscribeItem(holder, (AlbumModel) item, position);
    }

    public void bindSubscribeItem(ViewHolder holder, final AlbumModel item, int position) {
        if (position == 0) {
            holder.setViewVisible(R.id.divider, false);
        } else {
            holder.setViewVisible(R.id.divider, true);
        }
        holder.setText2(R.id.tv_title, item.getAlbumTitle());
        LastUpTrack lastUptrackModel = item.getLastUptrack();
        // Without a last updated track, the description and update time are cleared.
        if (lastUptrackModel != null) {
            ((TextView) holder.findView(R.id.tv_description)).setText(lastUptrackModel.getTrackTitle());
            // The update time is shown relative to now, formatted by TextFormatUtil.
            holder.setText2(R.id.tv_update, TextFormatUtil.formatRelativeTime(lastUptrackModel.getUpdatedAt()));
        } else {
            ((TextView) holder.findView(R.id.tv_description)).setText("");
            ((TextView) holder.findView(R.id.tv_update)).setText("");
        }

        TextView tv = (TextView) holder.findView(R.id.tv_update_count);
        // A count of 3 shows "3条更新". A count of 0 or less hides the badge with GONE.
        tv.setText(String.format("%d条更新", item.getUpdatedTracksCount()));
        tv.setVisibility(item.getUpdatedTracksCount() > 0 ? View.VISIBLE : View.GONE);

        holder.loadImage(R.id.iv_pic, item.getCoverUrlMiddle(), R.drawable.cover_default_album);
        // The author is set only when an announcer is present.
        if (item.getAnnouncer() != null) {
            holder.setText2(R.id.tv_author, item.getAnnouncer().getNickname());
        }
        // The branch below sets the final visibility: VISIBLE for paid albums and GONE for free
        // ones.
        holder.setViewVisibility(R.id.iv_pay, item.isPaid() ? View.VISIBLE : View.INVISIBLE);
        if (item.isPaid()) {
            holder.setViewVisibility(R.id.iv_pay, View.VISIBLE);
            if (item.isIs_vip_free()) {
                holder.setImageRes(R.id.iv_pay, R.drawable.vip_list);
            } else {
                holder.setImageRes(R.id.iv_pay, R.drawable.fine_product_list);
            }

        } else {
            holder.setViewVisibility(R.id.iv_pay, View.GONE);
        }
        // New listeners are made on every bind, so a recycled row's clicks use the album and
        // position it shows now.
        holder.findView(R.id.rl_content).setOnClickListener(new AlbumClickListener(this, item, position));
        XmEasySwipeMenuLayout swipeLayout = (XmEasySwipeMenuLayout) holder.findView(R.id.sml_layout);
        holder.findView(R.id.tv_delete).setOnClickListener(new AlbumDeleteClickListener(this, swipeLayout, item, position));
    }

    final void unsubscribe(AlbumModel album, int position){
        // The callback is built before the request runs, so it captures the item now at this
        // position in the list.
        DataFetcher.fetchPostResponse(0, String.valueOf(album.getId()), new UnsubscribeCallback(this, position));
    }
}
