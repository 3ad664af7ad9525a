/*
 * Handles taps on the two tab headers of NewSkillFragment, with rl_skill mapped to page 0 and
 * rl_sh to page 1. Each tap moves the pager, switches the tab visuals, and reports a page view
 * unless useCurrentItem is set. The first tab also calls onTabChanged(0). The second reports a
 * tab-show event and posts a PushUpdateEvent on the default EventBus.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.view.View;

import com.cmcm.xiaobao.phone.infoc.reporter.NewSmartHomeReporter;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.push.PushUpdateEvent;
import com.sdk.orion.ui.baselibrary.base.AbstractOnSingleClickListener;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.greenrobot.eventbus.EventBus;

class SkillTabClickListener extends AbstractOnSingleClickListener {
    final NewSkillFragment skillFragment;

    SkillTabClickListener(NewSkillFragment fragment) {
        this.skillFragment = fragment;
    }

    @Override
    protected void onSingleClick(View view) {
        AppMethodBeat.i(92566);
        switch (view.getId()) {
            case R.id.rl_skill:
                // Tapping the tab already shown does nothing, but only once the pager has an
                // adapter; without one, the switch runs even for the current index.
                if (skillFragment.viewPager.getCurrentItem() == 0 && skillFragment.viewPager.getAdapter() != null) {
                    break;
                }
                skillFragment.viewPager.setCurrentItem(0);
                skillFragment.switchTab(0);

                if (!skillFragment.useCurrentItem) {
                    skillFragment.reportPageView(0);
                }
                skillFragment.onTabChanged(0);
                break;
            case R.id.rl_sh:
                if (skillFragment.viewPager.getCurrentItem() == 1 && skillFragment.viewPager.getAdapter() != null) {
                    break;
                }
                // The tab-show report is sent each time this branch passes the check above, before
                // the page changes.
                NewSmartHomeReporter.reportTabShowData("2");
                skillFragment.viewPager.setCurrentItem(1);
                skillFragment.switchTab(1);
                EventBus.getDefault().post(new PushUpdateEvent());

                if (!skillFragment.useCurrentItem) {
                    skillFragment.reportPageView(1);
                }
                break;
        }
        AppMethodBeat.o(92566);
    }
}
