/*
 * Runs the wake-up greeting screen: initView connects a list view to an OrionWakeUpAdapter and an
 * OrionWakeUpPlayer, and every onResume fetches the greeting list from OrionClient. A successful
 * fetch is stored in the public data field and also given to the adapter, so item taps and visible
 * rows index the same list. Play taps from the adapter go to the player, and onPlayStart and
 * onPlayStop swap the play icon in a row. Opening a detail screen or destroying the skill releases
 * the media player. initView must run before onResume, because the fetch callbacks use the adapter
 * and activity that initView stores.
 */
package com.sdk.orion.lib.wakeup.subskill;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.sdk.orion.bean.WakeUpListBean;
import com.sdk.orion.callback.JsonXYCallback;
import com.sdk.orion.lib.skillbase.subskill.OrionSimpleSkill;
import com.sdk.orion.lib.wakeup.R;
import com.sdk.orion.lib.wakeup.activity.OrionWakeUpDetailActivity;
import com.sdk.orion.lib.wakeup.adapter.OrionWakeUpAdapter;
import com.sdk.orion.lib.wakeup.widgets.OrionWakeUpPlayer;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.utils.SmartDeviceListView;
import com.sdk.orion.ui.baselibrary.utils.ToastUtils;
import com.sdk.orion.ui.baselibrary.widget.MediaPlayerManager;

import java.util.List;

public class OrionWakeUpSkill extends OrionSimpleSkill implements AdapterView.OnItemClickListener,
        OrionWakeUpAdapter.OnClickPlayListener, MediaPlayerManager.OnPlayListener {
    /**
     * Items with this is_set value are never opened; tapping one only shows a toast.
     */
    public static final int NOT_SET = 3;

    private SmartDeviceListView listView;
    private OrionWakeUpAdapter adapter;
    private OrionWakeUpPlayer player;
    private Activity context;
    public List<WakeUpListBean> data;

    @Override
    public View getContainerView() {
        // Inflated with no parent, so the container view is returned unattached.
        return LayoutInflater.from(OrionClient.getOrionContext())
                .inflate(R.layout.orion_sdk_skill_wake_up, null, false);
    }

    @Override
    public void initView(Activity context) {
        this.context = context;
        listView = (SmartDeviceListView) context.findViewById(R.id.wake_up_list);
        listView.setOnItemClickListener(this);
        adapter = new OrionWakeUpAdapter(context);
        adapter.setClickPlayListener(this);
        listView.setAdapter(adapter);
        // The player receives this skill, which implements the play listener behind onPlayStart
        // and onPlayStop.
        player = new OrionWakeUpPlayer(this);
    }

    @Override
    public void onLoadData(Activity activity) {
    }

    @Override
    public boolean isContainerViewAbove() {
        return true;
    }

    @Override
    public void onResume(Activity activity) {
        // The list is fetched again each time the screen comes back to the front.
        getWakeUpData();
    }

    public void getWakeUpData() {
        // Typed, so the answer is read as the greetings (an untyped callback gave plain maps).
        OrionClient.getInstance().getWakeUpList(new JsonXYCallback<List<WakeUpListBean>>() {
            @Override
            public void onSucceed(List<WakeUpListBean> data) {
                // The skill's field and the adapter get the same list, which keeps onItemClick
                // positions in line with the rows on screen.
                setData(data);
                adapter.setData(data);
            }

            @Override
            public void onFailed(int errorCode, String message) {
                // A null message becomes an empty string before it is formatted into the failure
                // text.
                ToastUtils.showToast(String.format(context.getString(R.string.orion_sdk_wake_up_get_list_failed),
                        message == null ? "" : message));
            }
        });
    }

    public void setData(List<WakeUpListBean> data) {
        this.data = data;
    }

    @Override
    public void onClickPlay(int position, String path) {
        player.playMusic(position, path);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        releasePlayer();
    }




    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        WakeUpListBean bean = data.get(position);

        if (bean.getIs_set() == NOT_SET) {
            ToastUtils.showToast(R.string.orion_sdk_wake_up_resource_pulled);
        } else {
            context.startActivity(OrionWakeUpDetailActivity.getStartIntent(context, bean));
            // The player is released after the detail screen starts, so the greeting does not keep
            // playing behind it.
            releasePlayer();
        }
    }

    private void releasePlayer() {
        MediaPlayerManager manager = player.getMediaPlayerManager();
        if (manager != null) {
            manager.release();
        }
    }

    @Override
    public void onPlayStart(int position) {
        changePlayState(position, true);
    }

    @Override
    public void onPlayStop(int position) {
        changePlayState(position, false);
    }

    private void changePlayState(int position, boolean isStart) {
        // Positions outside the adapter's current rows, such as -1 or one past the last row, are
        // ignored.
        if (position < 0 || position >= adapter.getCount()) {
            return;
        }

        // Shows the stop image while a greeting plays and the play image once it stops.
        ImageView playView = (ImageView) listView.getChildAt(position).findViewById(R.id.iv_play);
        playView.setImageResource(isStart ? R.drawable.orion_sdk_wakeup_stop_ring :
                R.drawable.orion_sdk_wakeup_play_ring);
    }
}
