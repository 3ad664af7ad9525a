/*
 * Binds track rows for a list built on BaseListAdapter, filling in the title, formatted play
 * count, duration and index, then choosing which status views to show from the shared
 * PlaybackStatusManager. bindView casts each item to TrackListBean.Track and hands it to
 * bindTrack. bindTrack picks among these row states: the manager's state matching the track id,
 * the track playing, the track paused, and otherwise a pay-icon or update-time layout. Each row's
 * container gets a click listener built from the adapter, position and track, and setMode decides
 * whether the try-listen label is driven.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.PlaybackStatusManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.MediaStatusBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.ximalaya.ting.android.xdeviceframework.util.TextFormatUtil;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.device.ByteUtil;

import java.util.List;

public class TrackListAdapter extends BaseListAdapter {

    private static final String TAG;

    static {
        AppMethodBeat.i(115708);
        TAG = TrackListAdapter.class.getName();
        AppMethodBeat.o(115708);
    }

    public interface TrackClickListener {
         void onTrackClick(View v, int position, TrackListBean.Track track);
    }

    TrackClickListener listener;

    private int mode;

    public TrackListAdapter(Context context, List mData, int resourceId) {
        super(context, mData, resourceId);
    }

    @Override
    public void bindView(ViewHolder helper, Object item, int position) {
        AppMethodBeat.i(115707);
        bindTrack(helper, (TrackListBean.Track) item, position);
        AppMethodBeat.o(115707);
    }

    public void bindTrack(ViewHolder helper, TrackListBean.Track track, int position) {
        AppMethodBeat.i(115698);

        TextView tvTrackTitle = (TextView) helper.findView(R.id.tv_track_title);
        tvTrackTitle.setText(track.getTrack_title());
        TextView tvPlayAmount = (TextView) helper.findView(R.id.tv_play_amount);
        String playAmount = TextFormatUtil.formatCountWithSuffix(track.getPlay_count(), null);
        tvPlayAmount.setText(playAmount);

        TextView tvVoiceLength = (TextView) helper.findView(R.id.tv_voice_length);
        tvVoiceLength.setText(TextFormatUtil.formatDuration(track.getDuration()));

        TextView tvTrackNum = (TextView) helper.findView(R.id.tv_track_number);
        tvTrackNum.setText(String.valueOf(track.getTrack_index()));

        TextView tvUpdateTime =  (TextView) helper.findView(R.id.tv_update_time);

        ImageView ivPlaying = (ImageView) helper.findView(R.id.iv_playing);
        LottieAnimationView trackPlayAnim = (LottieAnimationView)helper.findView(R.id.track_play_anim);

        // The title color is reset to color_333333 on every bind because only the playing and
        // paused branches change it, and rows are recycled.
        tvTrackTitle.setTextColor(ContextCompat.getColor(context,R.color.color_333333));
        // Only mode 2 toggles the try-listen label by the free flag; in other modes its visibility
        // is left as it was. mode stays 0 until setMode is called.
        if (mode == 2) {
            helper.setViewVisible(R.id.tv_try_listen, track.isIs_free());
        }

        // Read once per bind; a null status skips both the playing and paused branches.
        MediaStatusBean mediaStatusBean = PlaybackStatusManager.getInstance().getMediaStatus();
        if (track != null  ){
            // Compares the track id, as decimal text, with the manager's state string; a match
            // shows the refresh icon and update time and hides the index, pay icon and animation.
            if (String.valueOf(track.getId()).equals(PlaybackStatusManager.getInstance().getState())){
                ivPlaying.setVisibility(View.GONE);
                helper.findView(R.id.tv_update_time).setVisibility(View.VISIBLE);
                tvTrackNum.setVisibility(View.GONE);
                helper.findView(R.id.ic_refresh).setVisibility(View.VISIBLE);
                trackPlayAnim.setVisibility(View.GONE);
            }else{
                helper.findView(R.id.ic_refresh).setVisibility(View.GONE);
                // Example: a status with state "state_play" and id "42", and a track whose id is
                // 42, gives String.valueOf(42) equal to "42", so the animation shows and plays and
                // the title takes color_f86442.
                if (mediaStatusBean != null
                        && "state_play".equals(mediaStatusBean.getState()) && !ByteUtil.isEmpty(mediaStatusBean.getId()) && mediaStatusBean.getId().equals(String.valueOf(track.getId()))) {

                    tvUpdateTime.setVisibility(View.VISIBLE);
                    tvTrackNum.setVisibility(View.GONE);
                    trackPlayAnim.setVisibility(View.VISIBLE);
                    ivPlaying.setVisibility(View.GONE);
                    trackPlayAnim.playAnimation();
                    tvTrackTitle.setTextColor(ContextCompat.getColor(context,R.color.color_f86442));// 改变字体颜色

                }else if(mediaStatusBean != null && "state_paused".equals(mediaStatusBean.getState()) && !ByteUtil.isEmpty(mediaStatusBean.getId()) && mediaStatusBean.getId().equals(String.valueOf(track.getId()))){// 播放器暂停状态，指定位置item显示 pause
                    tvUpdateTime.setVisibility(View.VISIBLE);
                    tvTrackNum.setVisibility(View.GONE);
                    trackPlayAnim.setVisibility(View.VISIBLE);
                    ivPlaying.setVisibility(View.GONE);
                    trackPlayAnim.pauseAnimation();
                    tvTrackTitle.setTextColor(ContextCompat.getColor(context,R.color.color_f86442));// 改变字体颜色
                }else{
                    // Paid tracks that are neither authorized nor free show the pay icon beside
                    // the index instead of the update time; any other track shows its relative
                    // update time.
                    if (track.isIs_paid() && !track.isIs_authorized() && !track.isIs_free()){
                        tvUpdateTime.setVisibility(View.GONE);
                        ivPlaying.setVisibility(View.VISIBLE);
                        ivPlaying.setImageResource(R.drawable.icon_pay);
                        trackPlayAnim.setVisibility(View.GONE);
                        tvTrackNum.setVisibility(View.VISIBLE);
                    }else {
                        tvUpdateTime.setVisibility(View.VISIBLE);
                        tvUpdateTime.setText(TextFormatUtil.formatRelativeTime(track.getUpdated_at()));
                        ivPlaying.setVisibility(View.GONE);
                        trackPlayAnim.setVisibility(View.GONE);
                        tvTrackNum.setVisibility(View.VISIBLE);
                    }


                }
            }


        }
        View rlVoiceList = helper.findView(R.id.rl_voice_list);

        // A new listener object is made on every bind, so it carries the current position and
        // track for this row.
        rlVoiceList.setOnClickListener(new TrackItemClickListener(this,position, track));

        AppMethodBeat.o(115698);
    }

    /**
     * Replaces any earlier callback; passing null stores null.
     */
    public void setOnTrackClickListener(TrackClickListener listener) {
        this.listener = listener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }


}
