/*
 * Host fragment for the "me" page: it inflates fragment_me_v2, hands its view to a MeViewV2 wired
 * to a MePresenterImpl, and forwards lifecycle events to that view. Page-view reporting and the
 * light status bar depend on a static flag that setUserVisibleHint writes and onResume reads, so
 * the last visibility set before a resume decides whether that resume reports. It also offers a
 * 500 ms click debounce and exposes the speaker pager's current item.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import androidx.viewpager2.widget.ViewPager2;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.me.actions.MePresenterImpl;
import com.aldazo.evtaria.speakerclient.ui.me.actions.MeView;
import com.aldazo.evtaria.speakerclient.ui.me.actions.MeViewV2;
import com.sdk.orion.ui.baselibrary.fragment.BaseFragment;
import com.sdk.orion.ui.baselibrary.infoc.PageViewReport;
import com.ximalaya.ting.android.xdeviceframework.image.StatusBarUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class MeFragment extends BaseFragment {

    /**
     * Time of the last accepted click; it is reset to 0 on each resume, so the first click after
     * resuming always passes.
     */
    private long lastClickTime  = 0;

    private MeView mView;

    public static boolean shouldReportPageView = true;

    public boolean allowClick() {
        AppMethodBeat.i(90677);
        long currentTimeMillis = System.currentTimeMillis();
        // Clicks more than 500 ms apart pass: with the last at 1000, a click at 1400 is refused
        // and does not move the reference, while one at 1600 is accepted and becomes the new
        // reference.
        if (currentTimeMillis - lastClickTime > 500) {
            lastClickTime = currentTimeMillis;
            AppMethodBeat.o(90677);
            return true;
        } else {
            AppMethodBeat.o(90677);
            return false;
        }
    }

    @Override
    protected boolean isAttachedHomeActivity() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_me_v2;
    }

    @Override
    public int getChildFragmentCurrentItemId() {
        AppMethodBeat.i(90681);
        // The value -1 means there is no content view or no vp_speaker_list pager.
        int result = -1;
        ViewPager2 viewPager2 = mContentView != null ? mContentView.findViewById(R.id.vp_speaker_list) : null;
        if (viewPager2 != null) {
            result = viewPager2.getCurrentItem();
        }
        AppMethodBeat.o(90681);
        return result;
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(90658);
        mView = new MeViewV2();
        // The presenter instance is not stored by this fragment; only the view is kept and used
        // afterwards.
        new MePresenterImpl(mView);
        mView.attachFragment(this, mContentView);
        AppMethodBeat.o(90658);
    }

    @Override
    protected void loadData(boolean isPullToRefresh) {
        AppMethodBeat.i(90669);
        mView.showLogin();
        AppMethodBeat.o(90669);
    }

    @Override
    public void onDestroyView() {
        AppMethodBeat.i(90673);
        mView.destroy();
        super.onDestroyView();
        AppMethodBeat.o(90673);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(90667);
        super.onResume();
        mView.showEmpty();

        if (shouldReportPageView) {
            PageViewReport.report("我页",  "");
            StatusBarUtil2.setLightStatusBar(getActivity().getWindow(), true);
        }
        lastClickTime = 0;
        AppMethodBeat.o(90667);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        AppMethodBeat.i(90663);
        super.setUserVisibleHint(isVisibleToUser);
        shouldReportPageView = isVisibleToUser;
        if (isVisibleToUser) {
            PageViewReport.report("我页", "");
            if (mView != null) {
                mView.refresh();
                StatusBarUtil2.setLightStatusBar(getActivity().getWindow(), true);
            }
        }
        AppMethodBeat.o(90663);
    }
}
