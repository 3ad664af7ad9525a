/*
 * Builds a help screen with a media area on top and a list of help topics below. loadData asks
 * OrionClient for the help list, and HelpListCallback hands the reply back through bindResource
 * and the adapter. bindResource fills the top area with either the video player or a plain image.
 * Tapping a topic name opens HelpWebView with that item's name and target, and tapping the call
 * layout opens the contact web page. Video playback is released on pause, and back presses go to
 * the player first.
 */
package com.aldazo.evtaria.speakerclient.ui.account.usehelp;

import android.graphics.Point;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.web.ActivityUrls;
import com.aldazo.evtaria.speakerclient.ui.web.HelpWebView;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.sdk.orion.bean.UseHelpIBean;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.utils.ParamsUtils.Slots;

import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

public class HelpFragment extends BaseFragment implements View.OnClickListener, OnItemChildClickListener {
    private JCVideoPlayerStandard videoPlayer;
    private ImageView yamiImage;
    /**
     * Package-private so HelpListCallback can replace its rows.
     */
    HelpFragmentAdaper adapter;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_help;
    }

    private void loadHelpList() {
        // The reply arrives in HelpListCallback, which holds this fragment to update views.
        OrionClient.getInstance().getUsageHelperList(new Slots(), new HelpListCallback(this));
    }

    @Override
    protected void initView() {
        findViewById(R.id.call_layout).setOnClickListener(this);
        videoPlayer = (JCVideoPlayerStandard) findViewById(R.id.view_video);
        videoPlayer.thumbImageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Fullscreen and back controls are hidden, so playback stays inline.
        videoPlayer.fullscreenButton.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        // 视频区域按屏幕宽度保持16:9
        Point outSize = new Point();
        activity.getWindowManager().getDefaultDisplay().getSize(outSize);
        int screenW = outSize.x;
        RelativeLayout layout = (RelativeLayout) findViewById(R.id.rl_video);
        ViewGroup.LayoutParams lp = layout.getLayoutParams();
        // Multiplying before dividing keeps integer precision: a 1080 px wide screen gives
        // 1080*9/16 = 607 px.
        lp.height = screenW * 9 / 16;
        layout.setLayoutParams(lp);
        RelativeLayout callLayout = (RelativeLayout) findViewById(R.id.call_layout);

        yamiImage = (ImageView) findViewById(R.id.iv_yami);

        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rl_help);
        recyclerView.setItemAnimator(new DefaultItemAnimator());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts with no rows; HelpListCallback fills them with setNewData.
        adapter = new HelpFragmentAdaper(R.layout.item_help_fragment_layout, null);
        // Only registered child ids trigger onItemChildClick, so without this, tapping a topic
        // name does nothing.
        adapter.addChildClickViewIds(R.id.tv_item_name);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemChildClickListener(this);

        // HelpListCallback later switches this helper between showContentView and showRetryView.
        initLoadingHelper(callLayout);
    }

    @Override
    protected void loadData() {
        loadHelpList();
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public boolean onBackPress() {
        // If the player consumes the back press, the fragment stops here instead of closing.
        if(JCVideoPlayer.backPress()){
            return true;
        }
        return super.onBackPress();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops any playing video when the fragment leaves the foreground.
        JCVideoPlayer.releaseAllVideos();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.call_layout) {
            BaseWebViewFragment.startWebViewActivity(getActivity(), "", ActivityUrls.contactCsUrl);
        }
    }

    /**
     * Type 2 puts the thumbnail into the player and shows the player; any other type hides the
     * player and loads the same resource_url into the image with centerCrop.
     */
    final void bindResource(UseHelpIBean helpList) {
        if (helpList.getResource_type() == 2) {
            Glide.with(getActivity()).load(helpList.getResource_url()).error(R.drawable.help_video_pic).placeholder(R.drawable.help_video_pic).into(videoPlayer.thumbImageView);
            yamiImage.setVisibility(View.GONE);
            videoPlayer.setVisibility(View.VISIBLE);
            String target_url = helpList.getTarget_url();
            if (target_url.startsWith("ovs://video")) {
                // 取等号后面的视频地址
                int idx = target_url.indexOf("=");
                if (idx != -1) {
                    String videoPath = target_url.substring(idx + 1);
                    videoPlayer.setUp(videoPath, 0);
                }
            }
        } else {
            videoPlayer.setVisibility(View.GONE);
            yamiImage.setVisibility(View.VISIBLE);
            Glide.with(getActivity()).load(helpList.getResource_url()).error(R.drawable.pic_help_video_nano).centerCrop()
                    .placeholder(R.drawable.pic_help_video_nano).into(yamiImage);
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        int viewId = view.getId();
        // The item comes from the adapter passed in, matched by position.
        UseHelpIBean.UseHelpItemBean item = (UseHelpIBean.UseHelpItemBean) adapter.getItem(position);
        if (viewId == R.id.tv_item_name) {
            HelpWebView.startWebViewActivity(activity, item.getName(),item.getTarget());
        }
    }
}
