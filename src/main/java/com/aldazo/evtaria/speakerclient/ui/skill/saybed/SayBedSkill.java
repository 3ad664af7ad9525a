/*
 * Shows the say-bed list as a skill panel, lets rows be previewed and opens a detail screen for a
 * chosen row. initView must run first, since it wires the list view, the SayBedAdapter and a
 * SayBedPlayer that uses this class as its play listener. onResume fetches the list through
 * ConnectRepositoryImpl and hands the same List to both the data field and the adapter, so click
 * positions index what is shown. Play buttons go to the player, and its start and stop callbacks
 * switch the row icon. The player's media manager is released when a detail screen opens or the
 * skill is destroyed.
 */
package com.aldazo.evtaria.speakerclient.ui.skill.saybed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.home.MediaPlayerManager;
import com.aldazo.evtaria.speakerclient.ui.skill.subskill.SimpleSkill;
import com.aldazo.evtaria.speakerclient.utils.SmartDeviceListView;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;

import java.util.List;

public class SayBedSkill extends SimpleSkill implements AdapterView.OnItemClickListener, SayBedAdapter.OnClickPlayListener, MediaPlayerManager.OnPlayListener {

    private SmartDeviceListView listView;
    private SayBedAdapter adapter;
    private Activity context;
    private SayBedPlayer player;
    /**
     * Null until the first fetch succeeds; onItemClick reads it by position.
     */
    public List<SayBedListBean> data;

    @Override
    public void onLoadData(Activity context) {

    }

    @Override
    public void onResume(Activity context) {
        // Refetches on every resume; onLoadData is empty, so this is the only place the list
        // loads.
        getSayBedData();
    }

    @Override
    public void initView(Activity activity) {
        this.context = activity;
        listView = ((SmartDeviceListView) activity.findViewById(R.id.say_bed_list));
        listView.setOnItemClickListener(this);
        adapter = new SayBedAdapter(activity);
        adapter.setClickPlayListener(this);
        listView.setAdapter(adapter);
        // Passing this makes onPlayStart and onPlayStop below the player's listener callbacks.
        player = new SayBedPlayer(this);
    }

    @Override
    public View getContainerView() {
        // Inflated with the application context and no parent; attachToRoot is false, so the view
        // is returned unattached.
        return LayoutInflater.from(SpeakerApp.getAppContext()).inflate(R.layout.skill_say_bed, null, false);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // An is_set value of 3 marks a removed item: it only shows a notice and opens nothing.
        if (data.get(position).getIs_set() == 3) {
            ToastUtils.showToast("该资源因版权原因已下架");
        } else {
            Intent intent = new Intent();
            intent.setClass(context, SayBedDetailActivity.class);
            Bundle bundle = new Bundle();
            // The whole row bean is passed as a Serializable extra under "data".
            bundle.putSerializable("data", data.get(position));
            intent.putExtras(bundle);
            context.startActivity(intent);
            // Releasing stops any preview when the detail screen opens; the null check is needed
            // because the manager exists only after a first play.
            if (player.getMediaPlayerManager() != null) {
                player.getMediaPlayerManager().release();
            }
        }
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    /**
     * 获取大咖默认数据
     */
    public void getSayBedData() {
        // The result arrives in the callback; on success the list goes to the field and the
        // adapter together.
        ConnectRepositoryImpl.getInstance().invoke(new BaseLoadDataCallback<List<SayBedListBean>>() {
            @Override
            public void onSuccess(List<SayBedListBean> data) {
                setData(data);
                adapter.setData(data);
            }

            @Override
            public void onError(int err, String msg) {
                // A null message is replaced by an empty string, so the toast never shows "null".
                ToastUtils.showToast("拉取大咖列表失败：" + (msg == null ? "" : msg));
            }
        }, IntentActions.GET_SAY_BAD);
    }

    public void setData(List<SayBedListBean> data) {
        this.data = data;
    }

    @Override
    public void onClickPlay(int position, String url) {
        player.playMusice(position, url);
    }

    @Override
    public void onPlayStart(int position) {
        changePlayState(position, true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The same null check as on item click, since nothing may have been played.
        if (player.getMediaPlayerManager() != null) {
            player.getMediaPlayerManager().release();
        }
    }

    @Override
    public void onPlayStop(int position) {
        changePlayState(position, false);
    }

    private void changePlayState(int position, boolean start) {
        // Positions outside the adapter's range are ignored; otherwise the child view at that
        // index gets the stop icon while playing and the play icon when stopped.
        if (position >= 0 && position < adapter.getCount()) {
            ImageView iv = listView.getChildAt(position).findViewById(R.id.iv_play);
            iv.setImageResource(start ? R.drawable.stop_ring : R.drawable.play_ring);
        }
    }

}
