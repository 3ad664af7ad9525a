/*
 * One tab's album list for the alarm content picker. initView binds the ListView and asks
 * TrainListenRequest for page 1 of the tab. The callback rebuilds mAlbums on the UI thread and
 * marks the album whose id equals mAlbumId. A click moves the mark, remembers the album id and
 * calls the listener with the album and mTabId. mAlbums is the single list shared by the callback,
 * the click handler and the adapter.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.AlarmSmokeTabAlbumBean;
import com.sdk.orion.lib.myalarm.utils.TrainListenRequest;
import com.sdk.orion.ui.baselibrary.fragment.PagerFragment;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * One tab of the smoke-alarm ("熏听") content page: the tab's albums; the one picked before is
 * marked, and picking an album tells the listener (which returns it to the alarm editor).
 */
public class AlarmSmokeCommentFragment extends PagerFragment implements AdapterView.OnItemClickListener {
    /**
     * Only page 1 is requested, so a tab shows at most 50 albums.
     */
    private static final int PAGE_SIZE = 50;

    /** Told which album of which tab was picked. */
    public interface AlarmSmokeListSelectListener {
        void onSelected(AlarmSmokeTabAlbumBean.AlarmSmokeAlbum album, int tabId);
    }

    /**
     * These fields are set only by the five-argument constructor; with the no-argument one, the
     * request uses tab 0 and clicks notify nobody.
     */
    private int mTabId;
    private int mTabType;
    private String mAlbumId;
    private AlarmSmokeListSelectListener mListener;
    /**
     * Changed only on the UI thread, where the adapter also reads it.
     */
    private final List<AlarmSmokeTabAlbumBean.AlarmSmokeAlbum> mAlbums = new ArrayList<>();
    private final Adapter mAdapter = new Adapter();

    public AlarmSmokeCommentFragment() {
    }

    public AlarmSmokeCommentFragment(Activity activity, int tabId, int tabType, String albumId,
                                     AlarmSmokeListSelectListener listener) {
        // Sets the base class's mActivity directly.
        mActivity = activity;
        mTabId = tabId;
        mTabType = tabType;
        mAlbumId = albumId;
        mListener = listener;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.orion_sdk_fragment_alarm_smoke_comment;
    }

    @Override
    protected void initView() {
        ListView listView = findViewById(R.id.lv_alarm_smoke);
        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(this);
        TrainListenRequest.getAlarmSmokeTabList(mTabId, 1, PAGE_SIZE, new IDataCallBack<AlarmSmokeTabAlbumBean>() {
            @Override
            public void onSuccess(@Nullable final AlarmSmokeTabAlbumBean result) {
                // getActivity is null once the fragment is detached; the result is then dropped.
                Activity activity = getActivity();
                if (result == null || result.getList() == null || activity == null) return;
                // Posted to the UI thread because the adapter's list must not change elsewhere
                // before notifyDataSetChanged.
                activity.runOnUiThread(() -> {
                    // Clearing first means a reload replaces the list instead of appending
                    // duplicates.
                    mAlbums.clear();
                    for (AlarmSmokeTabAlbumBean.AlarmSmokeAlbum album : result.getList()) {
                        // Albums with a null id never match; with a null mAlbumId, no album is
                        // marked.
                        album.isSelected = album.getAlbum_id() != null && album.getAlbum_id().equals(mAlbumId);
                        mAlbums.add(album);
                    }
                    mAdapter.notifyDataSetChanged();
                });
            }

            // Errors are ignored, so the list keeps its old contents, which are empty on the first
            // load.
            @Override
            public void onError(int code, String message) {
            }
        });
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The position indexes mAlbums directly, because the adapter shows mAlbums in order.
        AlarmSmokeTabAlbumBean.AlarmSmokeAlbum album = mAlbums.get(position);
        for (AlarmSmokeTabAlbumBean.AlarmSmokeAlbum a : mAlbums) {
            // Compared by identity, so exactly one album ends up marked.
            a.isSelected = a == album;
        }
        // Stored so that a later reload marks the same album.
        mAlbumId = album.getAlbum_id();
        mAdapter.notifyDataSetChanged();
        if (mListener != null) {
            mListener.onSelected(album, mTabId);
        }
    }

    private class Adapter extends BaseAdapter {
        @Override
        public int getCount() {
            return mAlbums.size();
        }

        @Override
        public Object getItem(int position) {
            return mAlbums.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // A recycled row is reused only if it is a TextView; otherwise a new one is built.
            TextView row = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            AlarmSmokeTabAlbumBean.AlarmSmokeAlbum album = mAlbums.get(position);
            // Padding is given in raw pixels.
            row.setPadding(32, 24, 32, 24);
            // The intro goes on a second line when present; title "A" with intro "B" gives "A\nB",
            // and with a null intro just "A".
            row.setText(album.getAlbum_title() + (album.getAlbum_short_intro() == null ? "" : "\n" + album.getAlbum_short_intro()));
            // Both selected and activated are set, so either state in the row's background
            // reflects the mark.
            row.setSelected(album.isSelected);
            row.setActivated(album.isSelected);
            return row;
        }
    }
}
