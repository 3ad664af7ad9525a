/*
 * Builds a help screen for the speaker: a video or picture at the top, a list of topic rows that
 * each open a help web page, and a row that places a call. initView finds the views, routes every
 * row's click to onClick, sizes the video box to the screen and then calls setVideoUrl.
 * OrionSpeakerMode.isModeXy picks between two variants throughout: in that mode the player is
 * shown, the power row is hidden and the video url comes from the recommendation fetch, cached in
 * default SharedPreferences for use when a later fetch fails. Otherwise a static picture and the
 * power row are shown, and onClick uses the same mode check to choose each topic's web address.
 */
package com.aldazo.evtaria.speakerclient.ui.account;

import android.content.SharedPreferences;
import android.graphics.Point;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.m.home.SpeakerHistory;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.history.hi.HiUtils;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.ui.web.URLS;
import com.aldazo.evtaria.speakerclient.utils.PublicMethod;
import com.sdk.orion.utils.OrionSpeakerMode;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.util.List;

public class HelpFragment extends BaseFragment implements View.OnClickListener {

    private JCVideoPlayerStandard mVideoView;
    private ImageView ivYami;

    /**
     * Keys under which the last fetched video url and thumbnail url are stored in the default
     * SharedPreferences.
     */
    private static final String HELP_VIDEO_URL = "help_video_url";
    private static final String HELP_VIDEO_PIC_URL = "help_video_pic_url";
    private TextView tv_device_power;
    private View view_device_power;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help_topics;
    }

    @Override
    protected void initView() {
        tv_device_power = (TextView) findViewById(R.id.tv_device_power);
        view_device_power = findViewById(R.id.view_device_power);
        // tv_device_power is found once more here; it is the same view held in the field, so this
        // only registers the listener.
        findViewById(R.id.tv_device_power).setOnClickListener(this);
        findViewById(R.id.tv_device_description).setOnClickListener(this);
        findViewById(R.id.tv_common_light_effect).setOnClickListener(this);
        findViewById(R.id.tv_hard_wake_up).setOnClickListener(this);
        findViewById(R.id.tv_no_network).setOnClickListener(this);
        findViewById(R.id.tv_misunderstand).setOnClickListener(this);
        findViewById(R.id.tv_change_volume).setOnClickListener(this);
        findViewById(R.id.tv_bluetooth).setOnClickListener(this);
        findViewById(R.id.tv_set_alarm).setOnClickListener(this);
        findViewById(R.id.tv_child_filter).setOnClickListener(this);
        findViewById(R.id.call_layout).setOnClickListener(this);
        mVideoView = (JCVideoPlayerStandard) findViewById(R.id.view_video);
        // The player's own thumbnail is set before any url is known, so the frame shows this
        // picture until setUp runs and while fetching fails.
        mVideoView.thumbImageView.setImageResource(OrionSpeakerMode.isModeXy()?R.drawable.help_video_pic:R.drawable.pic_help_video_nano);
        mVideoView.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Both buttons are hidden, so the player stays inline inside rl_video.
        mVideoView.fullscreenButton.setVisibility(View.GONE);
        mVideoView.backButton.setVisibility(View.GONE);
        Point size = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(size);
        int width = size.x;
        // keep the video area at 16:9 of the screen width
        RelativeLayout rl = (RelativeLayout) findViewById(R.id.rl_video);
        ViewGroup.LayoutParams layoutParams = rl.getLayoutParams();
        // Integer division rounds down: a 1080-pixel-wide screen gives 1080 * 9 / 16 = 9720 / 16 =
        // 607 pixels of height.
        layoutParams.height = width * 9 / 16;
        rl.setLayoutParams(layoutParams);
        ivYami = (ImageView) findViewById(R.id.iv_yami);
        // Must run after mVideoView and ivYami are assigned, since setVideoUrl toggles the
        // visibility of both.
        setVideoUrl();
        // Hiding the power row and its view_device_power companion together keeps the list layout
        // consistent in each mode.
        if(OrionSpeakerMode.isModeXy()){
            tv_device_power.setVisibility(View.GONE);
            view_device_power.setVisibility(View.GONE);
        } else {
            tv_device_power.setVisibility(View.VISIBLE);
            view_device_power.setVisibility(View.VISIBLE);
        }
    }

    private void setVideoUrl() {
        if (OrionSpeakerMode.isModeXy()) {
            ivYami.setVisibility(View.GONE);
            mVideoView.setVisibility(View.VISIBLE);
                // The first callback handles a fetched result and the second an error; a null
                // result or an empty or null video list does nothing, so the player keeps its
                // thumbnail without a source.
                HiUtils.getHiRecommand().subscribe(recommands -> {
                    if (recommands != null) {
                        List<SpeakerHistory.Recommands.VedioFileBean> vedio_file = recommands.getVedio_file();
                        if (vedio_file != null && !vedio_file.isEmpty()) {
                            // Only the first entry of the list is used; any others are ignored.
                            SpeakerHistory.Recommands.VedioFileBean vedioFileBean = vedio_file.get(0);
                            // The second argument passed to setUp is 0.
                            mVideoView.setUp(vedioFileBean.getVedio_url(), 0);
                            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
                            // Both urls are stored on every successful fetch; saveString drops
                            // empty values, so an empty thumbnail url leaves the previously stored
                            // one in place.
                            saveString(HELP_VIDEO_URL, vedioFileBean.getVedio_url());
                            saveString(HELP_VIDEO_PIC_URL, vedioFileBean.getPic_url());
                        }
                    }
                }, throwable -> {
                    // fall back to the last cached video url
                    String picUrl = getString(HELP_VIDEO_PIC_URL);
                    String videoUrl = getString(HELP_VIDEO_URL);
                    // getString returns null when nothing was ever saved, which TextUtils.isEmpty
                    // treats as empty, so a first-run failure leaves the player without a source.
                    if (!TextUtils.isEmpty(videoUrl)) {
                        mVideoView.setUp(videoUrl, 0);
                    }
                });
        } else {
           mVideoView.setVisibility(View.GONE);
           ivYami.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(OrionSpeakerMode.isModeXy()?R.drawable.help_video_pic:R.drawable.pic_help_video_nano).centerCrop().into(ivYami);
        }
    }

    /**
     * Writes only when both key and value are non-empty; otherwise it returns without touching the
     * stored value.
     */
    private void saveString(String key, String data) {
        if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(data)) {
            SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
            // apply commits to memory at once and writes to disk in the background, so a getString
            // right after sees the new value.
            sharedPrefs.edit().putString(key, data).apply();
        }
    }

    /**
     * This String overload is distinct from Fragment.getString(int); onClick passes resource ids,
     * so its calls resolve to the framework method that loads text, not to this preference lookup.
     */
    private String getString(String key) {
        SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(activity.getApplicationContext());
        return sharedPrefs.getString(key, null);
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public boolean onBackPress() {
        // When the player handles the back press itself, the press is reported as consumed; only
        // otherwise does the base class handle it.
        if (JCVideoPlayer.backPress()) {
            return true;
        }
        return super.onBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops and releases the player whenever the fragment leaves the foreground, so the video
        // does not keep playing after the user leaves this screen.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        // Each row opens HelpWebView with a localized title and a page address; most rows choose
        // between two addresses with the same mode check used in initView.
        switch (v.getId()) {
            case R.id.tv_device_power:
                // This row has a single address because the row is only visible outside Xy mode.
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_device_power), URLS.NANO_HELP_URL_POWER_RELATED);
                break;
            case R.id.tv_device_description:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_device_intro), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_BUTTON_DESCRIPTION : URLS.NANO_HELP_URL_BUTTON_DESCRIPTION);
                break;
            case R.id.tv_common_light_effect:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_common_light_effect), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_COMMON_LIGHT_EFFECT : URLS.NANO_HELP_URL_COMMON_LIGHT_EFFECT);
                break;
            case R.id.tv_hard_wake_up:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_wake_up), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_HARD_WAKE_UP : URLS.NANO_HELP_URL_HARD_WAKE_UP);
                break;
            case R.id.tv_no_network:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_network), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_NO_NETWORK : URLS.NANO_HELP_URL_NO_NETWORK);
                break;
            case R.id.tv_misunderstand:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_recognition), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_MISUNDERSTAND : URLS.NANO_HELP_URL_MISUNDERSTAND);
                break;
            case R.id.tv_change_volume:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_voice), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_CHANGE_VOLUME : URLS.NANO_HELP_URL_CHANGE_VOLUME);
                break;
            case R.id.tv_bluetooth:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_bluetooth), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_BLUETOOTH : URLS.NANO_HELP_URL_BLUETOOTH);
                break;
            case R.id.tv_set_alarm:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_alarm), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_SET_ALARM : URLS.NANO_HELP_URL_SET_ALARM);
                break;
            case R.id.tv_child_filter:
                HelpWebView.startWebViewActivity(activity, getString(R.string.help_child), OrionSpeakerMode.isModeXy() ? URLS.HELP_URL_CHILD_FILTER : URLS.NANO_HELP_URL_CHILD_FILTER);
                break;
            case R.id.call_layout:
                // The call row passes a fixed number string to PublicMethod.call with the host
                // activity.
                PublicMethod.call(getActivity(), "400-0000-000");
                break;
        }
    }
}
