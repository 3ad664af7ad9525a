/*
 * Binds one track row per call. It fills in the title, a friendly play count, the duration and the
 * track index. It then picks one display state by checking PlaybackStatusManager's singleton in a
 * fixed order: a track id equal to getState() shows a refresh icon; a media status of state_play
 * or state_paused with a matching id shows the Lottie animation running or paused, plus a
 * highlight colour; a paid, unauthorized, non-free track shows a pay icon; any other track shows
 * its update time. The price type from setAlbumPriceType controls the try-listen tag, and a row
 * click goes to the listener given to setOnClickListener, which has to be set before any row can
 * be clicked.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import androidx.core.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.xdeviceframework.util.StringUtil;

import java.util.List;

/**
 * 全部声音列表适配器
 */
public class TrackAdapter extends BaseAdapter<TrackListBean.Track> {
    private static final String TAG = TrackAdapter.class.getName();

    /**
     * Gets every row click with the row's view, position and track.
     */
    private OnTrackClickListener mListener;
    /**
     * Stays 0 until setAlbumPriceType is called, and only the value 2 changes binding.
     */
    private int priceTypeId;

    public TrackAdapter(Context mContext, List<TrackListBean.Track> mListData, int mLayoutResId) {
        super(mContext, mListData, mLayoutResId);
    }

    @Override
    public void bindViewData(ViewHolder viewHolder, final TrackListBean.Track item, final int position) {
        final TextView titleTv = viewHolder.getItemView(R.id.tv_track_title);
        titleTv.setText(item.getTrack_title());

        TextView playCountTv = viewHolder.getItemView(R.id.tv_play_amount);
        playCountTv.setText(StringUtil.getFriendlyNumStrAndCheckIsZero(item.getPlay_count(), null));

        TextView voiceLengthTv = viewHolder.getItemView(R.id.tv_voice_length);
        voiceLengthTv.setText(StringUtil.toTime(item.getDuration()));

        TextView voiceNumberTv = viewHolder.getItemView(R.id.tv_track_number);
        voiceNumberTv.setText(String.valueOf(item.getTrack_index()));

        TextView updateTimeTv = viewHolder.getItemView(R.id.tv_update_time);
        final ImageView imgPlay = viewHolder.getItemView(R.id.iv_playing);
        final LottieAnimationView trackPlayView = viewHolder.getItemView(R.id.track_play_anim);

        // The default colour is applied first, so a highlight left on a reused view is replaced
        // unless the play or pause branch sets it again.
        titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_333333));
        // Only for price type 2 is the try-listen tag touched, shown for free tracks and hidden
        // otherwise.
        if (this.priceTypeId == 2) {
            viewHolder.setVisibility(R.id.tv_try_listen, item.isIs_free());
        }

        // The media status is read once and shared by both the play check and the pause check.
        MediaStatusBean bean = PlaybackStatusManager.getInstance().getMediaStatus();
        if (item != null) {
            // The numeric id is compared as a decimal string, so id 123 matches a state of "123".
            if (String.valueOf(item.getId()).equals(PlaybackStatusManager.getInstance().getState())) {
                imgPlay.setVisibility(View.GONE);
                viewHolder.getItemView(R.id.tv_update_time).setVisibility(View.VISIBLE);
                voiceNumberTv.setVisibility(View.GONE);

                viewHolder.getItemView(R.id.ic_refresh).setVisibility(View.VISIBLE);
                trackPlayView.setVisibility(View.GONE);
            } else {

                viewHolder.getItemView(R.id.ic_refresh).setVisibility(View.GONE);
                // The status must be exactly "state_play" and carry a non-empty id equal to this
                // track's id as text.
                if (bean != null && "state_play".equals(bean.getState()) && !android.text.TextUtils.isEmpty(bean.getId()) && bean.getId().equals(String.valueOf(item.getId()))) {
                    updateTimeTv.setVisibility(View.VISIBLE);
                    voiceNumberTv.setVisibility(View.GONE);
                    trackPlayView.setVisibility(View.VISIBLE);
                    imgPlay.setVisibility(View.GONE);
                    trackPlayView.playAnimation();
                    titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_f86442));
                } else if (bean != null && "state_paused".equals(bean.getState()) && !android.text.TextUtils.isEmpty(bean.getId()) && bean.getId().equals(String.valueOf(item.getId()))) {
                    updateTimeTv.setVisibility(View.VISIBLE);
                    voiceNumberTv.setVisibility(View.GONE);
                    trackPlayView.setVisibility(View.VISIBLE);
                    imgPlay.setVisibility(View.GONE);
                    trackPlayView.pauseAnimation();
                    titleTv.setTextColor(ContextCompat.getColor(context, R.color.color_f86442));
                } else if (item.isIs_paid() && !item.isIs_authorized() && !item.isIs_free()) {
                    updateTimeTv.setVisibility(View.GONE);
                    imgPlay.setVisibility(View.VISIBLE);
                    imgPlay.setImageResource(R.drawable.icon_pay);
                    trackPlayView.setVisibility(View.GONE);
                    voiceNumberTv.setVisibility(View.VISIBLE);
                } else {
                    updateTimeTv.setVisibility(View.VISIBLE);
                    // Only this fallback branch writes the update-time text.
                    updateTimeTv.setText(StringUtil.getFriendlyTimeStr(item.getUpdated_at()));
                    imgPlay.setVisibility(View.GONE);
                    trackPlayView.setVisibility(View.GONE);
                    voiceNumberTv.setVisibility(View.VISIBLE);
                }
            }
        }

        // A new click listener is made on each bind, capturing this call's position and item.
        viewHolder.getItemView(R.id.rl_voice_list).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mListener.onTrackClick(v, position, item);
            }
        });
    }

    /**
     * Callback for row clicks on rl_voice_list.
     */
    public interface OnTrackClickListener {
        void onTrackClick(View v, int position, TrackListBean.Track track);
    }

    public void setOnClickListener(OnTrackClickListener onClickListener) {
        mListener = onClickListener;
    }

    /**
     * Stores the price type that bindViewData compares against 2.
     */
    public void setAlbumPriceType(int priceTypeId) {
        this.priceTypeId = priceTypeId;
    }

}
