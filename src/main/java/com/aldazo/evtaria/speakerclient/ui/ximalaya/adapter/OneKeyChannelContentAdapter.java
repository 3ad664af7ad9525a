/*
 * Adapter for the channel list, built on HolderAdapter2. createHolder caches a row's views in a
 * ChannelViewHolder, fillHolder passes each item to bindChannel to fill those views, and bindItem
 * sends click handling to handleChannelClick. A click counts only if ClickThrottle accepts it and
 * it came from the play button. It then records the position and notifies the listener.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.OneKeyPlayNewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.ximalaya.ting.android.xdeviceframework.adapter.HolderAdapter2;
import com.ximalaya.ting.android.xdeviceframework.image.ImageManager2;
import com.ximalaya.ting.android.xdeviceframework.util.ClickThrottle;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;

import java.util.List;

/**
 * 一键听新版频道列表的Adapter
 **/
public class OneKeyChannelContentAdapter extends HolderAdapter2 {

    private OnChannelClickListener channelClickListener;
    /**
     * Holds the index of the last play-button click that passed the throttle.
     */
    private int clickedPosition;

    public OneKeyChannelContentAdapter(OneKeyPlayNewFragment fragment, @Nullable List<OneKeyChannel> channels) {
        super(fragment.getContext(), channels);
    }

    /**
     * Scans the list linearly and returns the first index whose section matches. For sections
     * [1,1,2], section 2 gives 2. It also returns 0 when nothing matches or the list is empty, so
     * a miss looks the same as a match at the top.
     */
    public int findPositionBySection(int section) {
        for (int i = 0; i < getData().size(); i++) {
            OneKeyChannel ch = (OneKeyChannel) getData().get(i);
            if (ch.getSection() == section) {
                return i;
            }
        }
        return 0;
    }

    public interface OnChannelClickListener {
        void onChannelClick(OneKeyChannel channel);
    }

    /**
     * The throttle check runs first, so a rejected click neither updates clickedPosition nor
     * reaches the listener. If no listener is set, the notification is skipped.
     */
    public void handleChannelClick(View view, OneKeyChannel channel, int position, ViewHolder viewHolder) {
        if (!ClickThrottle.getInstance().isValidClick(view)) {
            return;
        }
        if (view.getId() == R.id.main_iv_play) {
            clickedPosition  = position;
            if (channelClickListener != null) {
                channelClickListener.onChannelClick(channel);
            }
        }
    }

    @Override
    public ViewHolder createHolder(View view) {
        return new ChannelViewHolder(view);
    }

    public void bindChannel(ViewHolder holder, OneKeyChannel channel, int position) {
        ChannelViewHolder channelHolder = (ChannelViewHolder) holder;
        // Only the first channel of a category shows the header. Other rows use GONE, which
        // removes the header's space so rows in one category sit together.
        if (channel.isFirstInCategory()) {
            // The header reads as the class name followed by the count in full-width parentheses.
            // For example, a name "相声" with count 12 gives "相声（12）".
            channelHolder.categoryText.setText(String.format("%s（%d）", channel.getClassName(), channel.getCount()));
            channelHolder.categoryHeader.setVisibility(View.VISIBLE);
        } else {
            channelHolder.categoryHeader.setVisibility(View.GONE);
        }
        // The placeholder drawable is shown until the cover URL loads, or in its place if it does
        // not.
        ImageManager2.getInstance(context).display(channelHolder.coverImage, channel.getCoverUrl(),
                R.drawable.host_default_focus_img);
        channelHolder.title.setText(channel.getChannelName());
        channelHolder.listenCount.setText(channel.getSlogan());

        // The play button is handed to the base class with the channel, position and holder.
        bindHolderTags(channelHolder.playButton, channel, position, holder);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.main_item_channel_new;
    }

    @Override
    public void fillHolder(ViewHolder holder, Object item, int position) {
        bindChannel(holder, (OneKeyChannel) item, position);
    }

    @Override
    public void bindItem(View itemView, Object item, int position, ViewHolder holder) {
        handleChannelClick(itemView, (OneKeyChannel) item, position, holder);
    }

    /**
     * Looks up each view by id once, when the row view is created, so binding does not repeat
     * findViewById.
     */
    public class ChannelViewHolder extends ViewHolder {
        public final TextView title;
        private TextView updateTime;
        private final View categoryHeader;
        private final TextView categoryText;
        private final ImageView playButton;
        private final TextView listenCount;
        private final ImageView coverImage;

        public ChannelViewHolder(View view) {
            categoryHeader = view.findViewById(R.id.main_ll_category_header);
            coverImage = view.findViewById(R.id.main_bg_card);
            title = view.findViewById(R.id.main_item_channel_title);
            listenCount = view.findViewById(R.id.main_tv_listen_count);
            playButton = view.findViewById(R.id.main_iv_play);
            categoryText = view.findViewById(R.id.main_tv_categy);
            updateTime = view.findViewById(R.id.main_update_time);
            // The colour string is ARGB, so CC gives white at about 80% opacity.
            // setTextSize(float) takes the size in sp.
            updateTime.setBackgroundColor(Color.parseColor("#CCFFFFFF"));
            updateTime.setTextSize(10.0F);
        }
    }
}
