/*
 * Binds one-key-play channels into cards. Each card has an optional category header, a cover
 * image, a title, a slogan and a play button. A tap on the play button first passes through
 * OneClickHelper. It then records the card's position as selected and hands the channel to the
 * registered IPlayAction. The loading, stop and reset helpers swap the play button's icon between
 * a spinning loading image and play or pause images. The pause image is chosen from the global
 * player's state.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.graphics.Color;
import android.util.TypedValue;
import androidx.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.OneKeyPlayNewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.AnimationUtil;
import com.ximalaya.ting.android.opensdk.player.XmPlayerManager;
import com.sylador.ting.android.framework.smartdevice.adapter.HolderAdapter;
import com.sylador.ting.android.framework.smartdevice.manager.ImageManager;
import com.ximalaya.ting.android.xdeviceframework.util.BaseUtil;
import com.sylador.ting.android.framework.smartdevice.util.OneClickHelper;

import java.util.List;

/**
 * 新版一键播放适配器
 */
public class ChannelContentNewAdapter extends HolderAdapter<OneKeyChannel> {
    public static final String CATEGORY_RECENT = "最近";

    public int getSelectedItemPosition() {
        return selectedItemPosition;
    }

    public void setSelectedItemPosition(int selectedItemPosition) {
        this.selectedItemPosition = selectedItemPosition;
    }

    /**
     * Updated only by a play tap or by the setter; the adapter never reads it while binding.
     */
    private int selectedItemPosition;

    private IPlayAction action;

    /**
     * Only the fragment's context is taken; the fragment itself is not stored.
     */
    public ChannelContentNewAdapter(OneKeyPlayNewFragment fragment, @Nullable List<OneKeyChannel> mDatas) {
        super(fragment.getContext(), mDatas);
    }

    /**
     * Returns the index of the first channel whose section matches, or 0 when none does. For
     * sections [1, 1, 2, 2], section 2 gives 2.
     */
    public int getPositionForSection(int section) {
        int firstFirstSectionPosition = 0;
        for (int i = 0; i < getListData().size(); i++) {
            if (getListData().get(i).getSection() == section) {
                firstFirstSectionPosition = i;
                break;
            }
        }
        return firstFirstSectionPosition;
    }

    /**
     * Callbacks for playback requests; this adapter calls only play, from the play button.
     */
    public interface IPlayAction {
        void play(OneKeyChannel data);

        void next(OneKeyChannel data);
    }

    public void setPlayAction(IPlayAction action) {
        this.action = action;
    }


    @Override
    public void onClick(View v, OneKeyChannel listItem, int position, BaseViewHolder holder) {
        // Returns with no action when OneClickHelper rejects the click.
        if (!OneClickHelper.getInstance().onClick(v)) {
            return;
        }
        switch (v.getId()) {
            case R.id.main_iv_play:
                // The position is stored before the callback runs, so the action can read it
                // through getSelectedItemPosition.
                selectedItemPosition = position;
                if (action != null) {
                    action.play(listItem);
                }
                break;
        }
    }

    @Override
    public int getConvertViewId() {
        return R.layout.main_item_channel_new;
    }

    @Override
    public BaseViewHolder buildHolder(View convertView) {
        return new ViewHolder(convertView);
    }

    @Override
    public void bindViewDatas(BaseViewHolder baseViewHolder, OneKeyChannel channel, int position) {
        ViewHolder holder = (ViewHolder) baseViewHolder;

        // Only the first channel of each category shows the header, and other rows hide it because
        // views are recycled. A class "News" with count 12 reads "News（12）", with full-width
        // brackets.
        if (channel.isFirstInCategory()) {
            holder.tvCategy.setText(String.format("%s（%d）", channel.getClassName(), channel.getCount()));
            holder.mLlCategoryHeader.setVisibility(View.VISIBLE);
        } else {
            holder.mLlCategoryHeader.setVisibility(View.GONE);
        }

        // Shows the default focus image as the placeholder for the cover.
        ImageManager.from(context).displayImage(holder.bgCard, channel.getCoverUrl(), R.drawable.host_default_focus_img);
        holder.tvTitle.setText(channel.getChannelName());

        holder.tvCount.setText(channel.getSlogan());

        // Only the play icon gets a listener, and its taps are routed to onClick with this row's
        // channel and position.
        setClickListener(holder.ivPlay, channel, position, baseViewHolder);
    }

    public class ViewHolder extends BaseViewHolder {

        private final View mLlCategoryHeader;
        private final ImageView bgCard;
        public final TextView tvTitle;
        private final TextView tvCount;
        private final ImageView ivPlay;
        private final TextView tvCategy;
        private TextView vUpdateTime;

        public ViewHolder(View convertView) {
            mLlCategoryHeader = convertView.findViewById(R.id.main_ll_category_header);
            bgCard = (ImageView) convertView.findViewById(R.id.main_bg_card);
            tvTitle = (TextView) convertView.findViewById(R.id.main_item_channel_title);
            tvCount = (TextView) convertView.findViewById(R.id.main_tv_listen_count);
            ivPlay = (ImageView) convertView.findViewById(R.id.main_iv_play);
            tvCategy = (TextView) convertView.findViewById(R.id.main_tv_categy);
            vUpdateTime = (TextView) convertView.findViewById(R.id.main_update_time);
            // The update-time label is styled once per holder: a semi-transparent white
            // background, and a 10dp size converted to pixels so that the pixel unit matches.
            vUpdateTime.setBackgroundColor(Color.parseColor("#CCFFFFFF"));
            vUpdateTime.setTextSize(TypedValue.COMPLEX_UNIT_PX, BaseUtil.dp2px(context, 10));
        }

    }

    /**
     * Swaps in the loading image and starts a rotation on it; stopLoading or resetPlayFlag must be
     * called to end the rotation.
     */
    public void startLoading(ImageView ivPlayFlag) {
        ivPlayFlag.setImageResource(R.drawable.main_ic_channel_loading);
        AnimationUtil.rotateView(context, ivPlayFlag);
    }

    /**
     * Ends the rotation, then shows pause if the global player is playing and play otherwise.
     */
    public void stopLoading(ImageView ivPlayFlag) {
        AnimationUtil.stopAnimation(ivPlayFlag);
        ivPlayFlag.setImageResource(
                XmPlayerManager.getInstance(context).isPlaying() ? R.drawable.main_channel_pause_bg
                        : R.drawable.main_channel_play_bg);
    }

    /**
     * Ends any rotation and always shows play, whatever the player's state.
     */
    public void resetPlayFlag(ImageView ivPlayFlag) {
        AnimationUtil.stopAnimation(ivPlayFlag);
        ivPlayFlag.setImageResource(R.drawable.main_channel_play_bg);
    }
}
