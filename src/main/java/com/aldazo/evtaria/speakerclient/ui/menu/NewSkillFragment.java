/*
 * Page that puts a skill center and, when settings allow it, a smart home page into a ViewPager
 * under two custom tab headers. initView builds the fragment list and adapter, then
 * SkillPageChangeListener and SkillTabClickListener, both given this fragment, drive setChecked
 * and switchTab. switchTab reports a page view only when the tab changes. PushEvents, received on
 * the main thread between onCreate and onDestroy, restyle the headers and add or remove the smart
 * home page. Becoming visible queries the device list and sets the status bar mode.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.cmcm.xiaobao.phone.smarthome.SubSmarthomeFragment;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.devicebind.SpeakerCheckPresenter;
import com.aldazo.evtaria.speakerclient.push.PushEvent;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.me.MeSettingItems;
import com.aldazo.evtaria.speakerclient.ui.smarthome.adapter.SectionsPagerAdapter;
import com.sdk.orion.lib.skillbase.fragment.OrionSkillCenterFragment;
import com.sdk.orion.orion.OrionClient;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.config.OrionResConfig;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.record.SkillModuleReport;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class NewSkillFragment extends BaseFragment{

    /**
     * Null until initView runs; getCurrentTab, getChildFragmentCurrentItemId, onEvent and
     * selectPage each check it before use.
     */
    ViewPager viewPager;
    /**
     * When false, getCurrentTab returns the tab tracked by switchTab instead of asking the pager.
     */
    boolean useCurrentItem = false;

    /**
     * Last tab recorded by switchTab; starts at 0, the skill center.
     */
    private int currentTab;

    private TextView skillTabText;
    private TextView shTabText;
    private View skillTabLine;
    private View shTabLine;

    /**
     * Filled from the tabs string array; its length sets the offscreen page limit and the page
     * count onEvent needs before restyling the headers.
     */
    private String[] tabTitles;
    /**
     * Holds the last setUserVisibleHint value so that onResume changes the status bar only while
     * this page is shown.
     */
    private boolean userVisible;
    private RelativeLayout shEntry;
    /**
     * Pages behind the adapter: the skill center is always index 0 and the smart home page, when
     * present, index 1, matching the positions used by setChecked and reportPageView.
     */
    private List<Fragment> fragments;

    private SectionsPagerAdapter pagerAdapter;

    private View centerView;

    /**
     * Both pages are created once with this fragment, so refreshSmarthomeTab can find the same
     * smart home instance in the list.
     */
    private Fragment skillCenterFragment = new OrionSkillCenterFragment();
    Fragment smarthomeFragment = SubSmarthomeFragment.newInstance();

    public NewSkillFragment() {
        currentTab = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.cm_fragment_skill;
    }

    /**
     * Returns 0 before the pager exists; for example, after switchTab(1) with useCurrentItem false
     * it returns 1 whatever page the pager shows.
     */
    public int getCurrentTab() {
        if (viewPager == null) {
            return 0;
        }
        if (!useCurrentItem) {
            return currentTab;
        } else {
            return viewPager.getCurrentItem();
        }
    }

    @Override
    public int getChildFragmentCurrentItemId() {
        // -1 means the view has not been built yet.
        int currentItemId = viewPager != null ? viewPager.getCurrentItem() : -1;
        return currentItemId;
    }

    public void onTabChanged(int userSelectedTab) {
    }

    /**
     * Selecting the tab already current is ignored, so each change produces one report, and the
     * report uses the new tab before currentTab is overwritten.
     */
    final void switchTab(int tab) {
        if (currentTab == tab) {
            return;
        }
        reportPageView(tab);
        currentTab = tab;
    }

    /**
     * Positions other than 0 and 1 report nothing.
     */
    void reportPageView(int position) {
        if (position == 0) {
            SkillModuleReport.pageViewOrderReport();
        } else if (1 == position) {
            SkillModuleReport.pageViewHouseReport();
        }
    }

    /**
     * The refresh runs on every load whether or not firstInit is set, and the reply goes to an
     * XmlyTokenRefreshCallback bound to this fragment.
     */
    @Override
    protected void loadData(boolean firstInit) {
        //更新三方token
        OrionClient.getInstance().refreshThirdToken(1, new XmlyTokenRefreshCallback(this));
    }

    @Override
    protected boolean isAttachedHomeActivity() {
        return true;
    }

    @Override
    protected void initView() {
        // mActivity is cast to HomeActivity, matching isAttachedHomeActivity returning true; the
        // tabs bar is adjusted only when that activity handles the status bar.
        if (((HomeActivity) mActivity).hasHandleStatusBar()) {
            OrionResConfig.handleTitleBar(mActivity, findViewById(R.id.tabs), true);
        }
        tabTitles = BaseApp.getAppContext().getResources().getStringArray(R.array.tabs);

        skillTabText = (TextView) findViewById(R.id.tv_skill_tab);
        shTabText = (TextView) findViewById(R.id.tv_sh_tab);
        skillTabLine = findViewById(R.id.view_skill_tab_line);
        shTabLine = findViewById(R.id.view_sh_tab_line);

        viewPager = (ViewPager) findViewById(R.id.vp);
        // The limit equals the number of titles, so as long as there are no more pages than
        // titles, none is destroyed when switching.
        viewPager.setOffscreenPageLimit(tabTitles.length);
        shEntry = (RelativeLayout) findViewById(R.id.rl_sh);
        centerView = findViewById(R.id.view_center);

        // initListener uses shEntry, centerView and viewPager, so it must run after these lookups.
        initListener();
        //如果有分页就显示分页tab,没有就隐藏
        pagerAdapter = new SectionsPagerAdapter(getChildFragmentManager());
        fragments = new ArrayList<>();
        fragments.add(skillCenterFragment);

        // The smart home page is appended only when the setting is on; otherwise its header entry
        // and the center view are hidden.
        if (MeSettingItems.getInstance().isShowSmartHome()) {
            fragments.add(smarthomeFragment);
        } else {
            centerView.setVisibility(View.GONE);
            shEntry.setVisibility(View.GONE);
        }

        pagerAdapter.setFragments(fragments);
        // The adapter is attached last so it starts with the final fragment list.
        viewPager.setAdapter(pagerAdapter);
    }

    private void initListener() {
        findViewById(R.id.rl_skill).setOnClickListener(tabClickListener);
        shEntry.setOnClickListener(tabClickListener);

        if (MeSettingItems.getInstance().isShowSmartHome()) {
            centerView.setVisibility(View.VISIBLE);
            shEntry.setVisibility(View.VISIBLE);
        } else {
            centerView.setVisibility(View.GONE);
            shEntry.setVisibility(View.GONE);
        }
        // Swipes reach SkillPageChangeListener, which is given this fragment.
        viewPager.addOnPageChangeListener(new SkillPageChangeListener(this));
    }

    /**
     * As a field initializer it exists before initView, so initListener can attach the same
     * listener to both headers.
     */
    View.OnClickListener tabClickListener = new SkillTabClickListener(this);

    /**
     * Position 0 makes the skill header bold at size 18 with its line shown and the other normal
     * at 15; position 1 is the reverse; any other value hides both lines and sets both texts
     * normal at 15.
     */
    final void setChecked(int position) {
        skillTabLine.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
        shTabLine.setVisibility(position == 1 ? View.VISIBLE : View.GONE);
        skillTabText.setTypeface(null, position == 0 ? Typeface.BOLD : Typeface.NORMAL);
        skillTabText.setTextSize(position == 0 ? 18 : 15);
        shTabText.setTypeface(null, position == 1 ? Typeface.BOLD : Typeface.NORMAL);
        shTabText.setTextSize(position == 1 ? 18 : 15);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, longer than the view, so onEvent may run
        // before initView and checks viewPager first.
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(PushEvent event) {
        if (viewPager != null) {
            // Headers are restyled only when the adapter holds at least as many pages as there are
            // titles; with two titles and only the skill page, this step is skipped.
            if (viewPager.getAdapter() != null && viewPager.getAdapter().getCount() >= tabTitles.length) {
                int currentItem = viewPager.getCurrentItem();
                setChecked(currentItem);
            }
            // Runs on every event so the smart home page follows the current setting.
            refreshSmarthomeTab();
        }
    }

    public void selectPage(int tab) {
        if (viewPager == null) {
            return;
        }
        viewPager.setCurrentItem(tab);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The status bar mode is reapplied on resume only when this page is the one the user sees.
        if (userVisible) {
            StatusBarUtil2.setStatusBarMode(getActivity().getWindow(), true);
        }
    }

    protected boolean dataLoaded = false;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        userVisible = isVisibleToUser;
        // Each time the page becomes visible a new SpeakerCheckPresenter queries the device list;
        // getActivity can be null when the hint arrives before attachment.
        if (isVisibleToUser) {
            SpeakerCheckPresenter speakerCheckPresenter = new SpeakerCheckPresenter();
            speakerCheckPresenter.queryDeviceList(mActivity);
            if (getActivity() != null) {
                StatusBarUtil2.setStatusBarMode(getActivity().getWindow(), true);
            }
        }
    }

    /**
     * Brings the page list in line with the setting and notifies the adapter only when the list
     * actually changes; while enabled, the smart home page reloads the user's equipment list on
     * every call.
     */
    private void refreshSmarthomeTab() {
        if (MeSettingItems.getInstance().isShowSmartHome()) {
            if (!fragments.contains(smarthomeFragment)) {
                // Appending puts it back at index 1, because the skill page is never removed.
                fragments.add(smarthomeFragment);
                pagerAdapter.notifyDataSetChanged();
            }
            ((SubSmarthomeFragment) smarthomeFragment).loadUserEquipList(true);
            centerView.setVisibility(View.VISIBLE);
            shEntry.setVisibility(View.VISIBLE);
        } else {
            if (fragments.contains(smarthomeFragment)) {
                fragments.remove(smarthomeFragment);
                pagerAdapter.notifyDataSetChanged();
            }
            centerView.setVisibility(View.GONE);
            shEntry.setVisibility(View.GONE);
        }

    }


}
