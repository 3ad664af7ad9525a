/*
 * Fragment screen that loads a tab list for the incoming tab ID, shows one
 * AlarmSmokeCommentFragment per tab in a ViewPager linked to a tab strip, and returns the album a
 * child page picks to the calling activity. initView reads the title, album ID and tab ID
 * arguments and wires the views, then loadData requests the tabs and, on the UI thread, builds the
 * pager and jumps to the index the response reports. Child pages report picks through onSelected.
 * onSelected stores the album and tab ID and calls save, which packs them into a result intent and
 * finishes the activity.
 */
package com.sdk.orion.lib.myalarm.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.sdk.device.data.ByteUtil;

import com.astuetz.PagerSlidingTabStrip;
import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.AlarmSmokeTabAlbumBean;
import com.sdk.orion.lib.myalarm.bean.AlarmSmokeTabBean;
import com.sdk.orion.lib.myalarm.utils.StatusBarUtil;
import com.sdk.orion.lib.myalarm.utils.TrainListenRequest;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.fragment.PagerFragment;
import com.sdk.orion.ui.baselibrary.utils.NetUtil;
import com.sdk.orion.utils.ToastUtil;
import com.ximalaya.ting.android.opensdk.datatrasfer.IDataCallBack;

import java.util.ArrayList;
import java.util.List;

/**
 * 闹钟熏听内容选择页，按tab展示专辑列表，选中后把结果返回给上一页。
 */
public class AlarmSmokeRootContentFragment extends BaseFragment implements View.OnClickListener, AlarmSmokeCommentFragment.AlarmSmokeListSelectListener {

    private ViewPager mPager;
    private PagerSlidingTabStrip mTabs;
    private TextView tvTitle;
    private TextView mTvRight;

    /**
     * Defaults to "0", meaning no preselected album; initView overwrites it with the argument,
     * which is null when the key is absent.
     */
    private String mAlbumID = "0";
    /**
     * Set by onSelected and cleared to null when a child reports no album; save does nothing while
     * it is null.
     */
    private AlarmSmokeTabAlbumBean.AlarmSmokeAlbum mAlarmSmokeAlbum = null;

    /**
     * Zero means no specific tab. It is sent as a string in the tab request, decides which tab
     * receives mAlbumID, and is written back to the result.
     */
    private int mTabID = 0;
    /**
     * Argument keys read in initView; SMOKE_TABID is also reused as the result extra key in save.
     */
    public static String SMOKE_ALBUMID = "smoke_albumid";
    public static String SMOKE_TABID = "smoke_tabid";



    @Override
    protected int getLayoutId() {
        return R.layout.fra_alarm_smoke_root;

    }

    @Override
    protected void initView() {
        View mTopLayout = findViewById(R.id.rl_top_alarm_smoke);
        // Top padding equal to the status bar height pushes the title bar content below the status
        // bar.
        mTopLayout.setPadding(0, StatusBarUtil.getStatusBarHeightNew(getActivity()), 0, 0);

        tvTitle = findViewById(R.id.tv_title_alarm_smoke);
        String title = null;
        if (getArguments() != null) {
            title = getArguments().getString("title");
            mAlbumID = getArguments().getString(SMOKE_ALBUMID);
            mTabID = getArguments().getInt(SMOKE_TABID);
        }
        // A null or empty title falls back to the default label.
        if (!ByteUtil.isEmpty(title)) {
            tvTitle.setText(title);
        } else {
            tvTitle.setText("熏听内容");
        }

        mTvRight = findViewById(R.id.tv_right_alarm_smoke);
        findViewById(R.id.iv_left_alarm_smoke).setOnClickListener(this);
        mTvRight.setOnClickListener(this);

        // Choosing an album finishes the screen at once through onSelected, so the right-hand
        // button starts hidden.
        mTvRight.setVisibility(View.GONE);

        mTabs = findViewById(R.id.tab_alarm_smoke);
        mPager = findViewById(R.id.pager_alarm_smoke);
        LinearLayout mLayoutParent = findViewById(R.id.ll_parent);
        // Attaches the loading helper to the pager; the request callbacks later switch it with
        // showContentView or showRetryView.
        initLoadingHelper(mPager);

        // 拦截触摸事件，禁止滑动切换页面
        mPager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                // Returning true consumes every touch on the pager, so it never begins a swipe.
                return true;
            }
        });
    }


    @Override
    protected void loadData(boolean flag) {
        super.loadData(flag);

        // The callback may arrive off the main thread, which is why the pager is built inside
        // runOnUiThread.
        TrainListenRequest.getAlarmSmokeTab(String.valueOf(mTabID), new IDataCallBack<AlarmSmokeTabBean>() {
            @Override
            public void onSuccess(@Nullable final AlarmSmokeTabBean object) {
                if (object != null) {
                    // Skips building the pager once the activity is gone or finishing, since its
                    // views and child fragment manager would no longer be usable.
                    if (getActivity() != null && !getActivity().isDestroyed() && !getActivity().isFinishing()) {
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                ArrayList<AlarmSmokeTabBean.AlarmSmokeTabItemBean> tabs = object.getTabs();
                                List<PagerFragment> fragments = initFragments(tabs);
                                if (!fragments.isEmpty()) {
                                    FragmentAdapter adapter = new FragmentAdapter(fragments, getChildFragmentManager());
                                    mPager.setAdapter(adapter);
                                    // A limit equal to the tab count keeps every page alive, so
                                    // switching tabs does not rebuild their lists.
                                    mPager.setOffscreenPageLimit(tabs.size());
                                    mTabs.setViewPager(mPager);
                                    // The initial page index comes from the response rather than
                                    // from mTabID.
                                    mPager.setCurrentItem(object.getRealTabIndex());
                                }
                            }
                        });
                    }
                    // Runs for any non-null response, even when no pager was built because the tab
                    // list was empty.
                    showContentView();
                } else {
                    ToastUtil.showToast("获取数据失败");
                }
            }

            @Override
            public void onError(int i, String s) {
                ToastUtil.showToast("获取数据失败");
                // Offline errors show the retry view; other errors fall back to the content view.
                if (!NetUtil.isNetworkConnected()) {
                    showRetryView();
                } else {
                    showContentView();
                }
            }
        });

    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    /**
     * 设置保存按钮的颜色和可用状态
     *
     * @param isShow
     */
    private void updateSaveTextStatus(boolean isShow) {
        if (isShow) {
            // Enabled state uses the normal button colour, and the disabled state uses the lighter
            // colour below.
            mTvRight.setTextColor(mActivity.getResources().getColor(R.color.color_cancel));
            mTvRight.setEnabled(true);

        } else {
            mTvRight.setTextColor(mActivity.getResources().getColor(R.color.orion_color_4D007AFF));
            mTvRight.setEnabled(false);
        }
    }


    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_left_alarm_smoke) {
            getActivity().finish();
        } else if (view.getId() == R.id.tv_right_alarm_smoke) {

        }
    }

    @Override
    public void onSelected(AlarmSmokeTabAlbumBean.AlarmSmokeAlbum album, int TabID) {
        if (album != null) {
            mTabID = TabID;
            mAlarmSmokeAlbum = album;
            save();
        } else {
            mAlarmSmokeAlbum = null;
        }
    }

    private void save() {
        if (mAlarmSmokeAlbum == null) {
            return;
        }

        // Worked example: album title "A" with last track "B" gives tip "AB". An empty album title
        // leaves tip empty even if a track title exists.
        String tip = "";
        String albumTitle = "";
        String trackTitle = "";
        if (mAlarmSmokeAlbum.getLast_track() != null) {
            trackTitle = mAlarmSmokeAlbum.getLast_track().getTrack_title();
        }
        if (!TextUtils.isEmpty(mAlarmSmokeAlbum.getAlbum_title())) {
            albumTitle = mAlarmSmokeAlbum.getAlbum_title();
            tip = albumTitle + trackTitle;
        }
        Intent intent = new Intent();
        intent.putExtra("alarm_smoke_albumid", mAlarmSmokeAlbum.getAlbum_id());// 传递的是albumid
        intent.putExtra("alarm_smoke_alarm_text", tip);
        intent.putExtra(SMOKE_TABID, mTabID);// 传递tab的id
        // The flag is the inverse of OrionResConfig.isEvtaRia().
        intent.putExtra("lyout_resource", !OrionResConfig.isEvtaRia());
        mActivity.setResult(Activity.RESULT_OK, intent);
        mActivity.finish();

    }

    /**
     * 根据tab列表创建Fragment
     */
    private List<PagerFragment> initFragments(ArrayList<AlarmSmokeTabBean.AlarmSmokeTabItemBean> TabItemBeans) {
        List<PagerFragment> tabFragments = new ArrayList<>();

        List<PagerFragment> fragments = new ArrayList<>();
        for (AlarmSmokeTabBean.AlarmSmokeTabItemBean bean : TabItemBeans) {
            // Example: with mTabID 5, only the tab whose id is 5 gets mAlbumID as its preselected
            // album, and the rest get "0". With mTabID 0, every tab gets "0".
            if (mTabID != 0 && mTabID == bean.getTab_id()) {// 传指定的albumid
                AlarmSmokeCommentFragment pagerFragment = new AlarmSmokeCommentFragment(getActivity(), bean.getTab_id(), bean.getTab_type(), mAlbumID, this);
                fragments.add(pagerFragment);
            } else {
                AlarmSmokeCommentFragment pagerFragment = new AlarmSmokeCommentFragment(getActivity(), bean.getTab_id(), bean.getTab_type(), "0", this);
                fragments.add(pagerFragment);
            }
        }

        // One fragment was added per bean, so index i in both lists refers to the same tab when
        // the title is copied over.
        for (int i = 0; i < TabItemBeans.size(); i++) {
            if (i < fragments.size()) {
                fragments.get(i).setTabTitle(TabItemBeans.get(i).getTab_title());
                tabFragments.add(fragments.get(i));
            }

        }
        return tabFragments;
    }

    /**
     * ViewPage适配器
     */
    class FragmentAdapter extends FragmentPagerAdapter implements PagerSlidingTabStrip.TipTabProvider {

        /**
         * The adapter returns these same instances from getItem instead of creating new fragments
         * per position.
         */
        private List<PagerFragment> mFragments;

        public FragmentAdapter(List<PagerFragment> fragments, FragmentManager fragmentManager) {
            super(fragmentManager);
            this.mFragments = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mFragments.get(position).getTabTitle();
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public View getTabWidget(int position) {
            // Builds a custom tab view for the strip, labelled with the page title of the fragment
            // at that position.
            View v = View.inflate(getActivity(), R.layout.lib_base_main_view_tab_with_tip, null);
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            v.setLayoutParams(params);

            TextView mTitle = v.findViewById(R.id.main_tab_title);
            mTitle.setText(getPageTitle(position));
            return v;
        }

    }


}
