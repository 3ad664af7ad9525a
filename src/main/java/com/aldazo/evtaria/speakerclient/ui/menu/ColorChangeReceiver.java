/*
 * Repaints a ContentFragment's bar colors in response to three broadcast actions, and acts only
 * while that fragment is user-visible. The two color actions store or blend a banner color. They
 * skip work while the ViewPager is dragging or settling or the pager fraction exceeds 1, fade the
 * color's alpha by that fraction, and push it through updateScrollState and updateForegroundColor.
 * The scroll action turns a list scroll distance into a fraction of
 * RefreshLoadMoreListView.loadMoreHeight and fades the current tab color toward 0. It also writes
 * color, fraction and foreground tags onto the current page's root view. lastBannerColor is shared
 * with the fragment, so each action starts from the color the previous one left.
 */
package com.aldazo.evtaria.speakerclient.ui.menu;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.view.refreshload.RefreshLoadMoreListView;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

/**
 * Keeps no state of its own; every read and write goes to the fragment passed to the constructor.
 */
class ColorChangeReceiver extends BroadcastReceiver {
    final ContentFragment contentFragment;

    ColorChangeReceiver(ContentFragment fragment) {
        this.contentFragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every exit path, including the early returns, calls AppMethodBeat.o with the same id as
        // this entry call.
        AppMethodBeat.i(91961);
        // A null intent or a hidden fragment ignores the broadcast entirely, so lastBannerColor is
        // not updated either.
        if (intent != null && contentFragment.userVisible) {
            float currentFraction;
            if ("color_change_action".equals(intent.getAction())) {
                int nextColor = intent.getIntExtra("color", 0);
                // A missing extra yields 0. The color is stored before the drag check below, so a
                // later color_on_scroll_action blends from it even when this one is not painted.
                contentFragment.lastBannerColor = nextColor;
                // While lastScrollState is dragging or settling, the new color is only recorded in
                // lastBannerColor and the bar keeps its current paint.
                if (contentFragment.lastScrollState == ViewPager.SCROLL_STATE_DRAGGING || contentFragment.lastScrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    AppMethodBeat.o(91961);
                    return;
                }
                currentFraction = contentFragment.getPagerFraction();
                // A fraction above 1 returns here and leaves the bar unchanged.
                if (currentFraction > 1) {
                    AppMethodBeat.o(91961);
                    return;
                }
                // Only a fraction strictly between 0 and 1 scales alpha: at 0.5 an opaque color
                // gets alpha (int)(255 * 0.5) = 127. At 0 or exactly 1 the color is used
                // unchanged.
                if (currentFraction != 0 && currentFraction < 1) {
                    nextColor = ContentFragment.argb((int) ((float) Color.alpha(nextColor) * currentFraction), Color.red(nextColor), Color.green(nextColor), Color.blue(nextColor));
                }
                if (currentFraction <= 1) {
                    // Passes the color as the first argument and 0 as the second, and keeps the
                    // fragment's current scrollFraction.
                    contentFragment.updateScrollState(nextColor, 0, contentFragment.scrollFraction);
                }
                if (contentFragment.viewPager != null) {
                    contentFragment.updateForegroundColor(contentFragment.viewPager.getCurrentItem());
                }
            } else if ("color_on_scroll_action".equals(intent.getAction())) {
                int nextColor = intent.getIntExtra("color", 0);
                float positionOffset = intent.getFloatExtra("positionOffset", 0);
                // Unlike the color_change_action branch, this one does not store into
                // lastBannerColor. It blends from the stored color toward the broadcast one by
                // positionOffset, so 0.25 gives a color a quarter of the way there.
                nextColor = (int) contentFragment.argbEvaluator.evaluate(positionOffset, contentFragment.lastBannerColor, nextColor);
                if (contentFragment.lastScrollState == ViewPager.SCROLL_STATE_DRAGGING || contentFragment.lastScrollState == ViewPager.SCROLL_STATE_SETTLING) {
                    AppMethodBeat.o(91961);
                    return;
                }
                currentFraction = contentFragment.getPagerFraction();
                if (currentFraction > 1) {
                    AppMethodBeat.o(91961);
                    return;
                }
                if (currentFraction != 0 && currentFraction < 1) {
                    nextColor = ContentFragment.argb((int) ((float) Color.alpha(nextColor) * currentFraction), Color.red(nextColor), Color.green(nextColor), Color.blue(nextColor));
                }
                if (currentFraction <= 1) {
                    contentFragment.updateScrollState(nextColor, 0, contentFragment.scrollFraction);
                }
                if (contentFragment.viewPager != null) {
                    contentFragment.updateForegroundColor(contentFragment.viewPager.getCurrentItem());
                }
            } else if ("scroll_change_listener_action".equals(intent.getAction())) {
                int scrollData = intent.getIntExtra("scroll_change_data", 0);
                int loadHeight = RefreshLoadMoreListView.loadMoreHeight;

                // loadMoreHeight is a shared static value; a zero height skips the whole branch,
                // which also avoids dividing by zero.
                if (loadHeight != 0) {
                    // For example, scrollData 60 with loadHeight 120 gives 0.5. At or beyond the
                    // height the fraction is at least 1 and color stays 0.
                    float fraction = scrollData * 1f / loadHeight;
                    int color = 0;
                    if (fraction < 1) {
                        int lastColor = contentFragment.computeTabColor(contentFragment.viewPager.getCurrentItem(), true, false);
                        if (fraction == 0) {
                            color = lastColor;
                        } else {
                            // At 0.5 the tab color is blended halfway toward 0, so the bar fades
                            // out as the list scrolls.
                            color = (int) contentFragment.argbEvaluator.evaluate(fraction, lastColor, 0);
                        }
                    }

                    // When the banner is visible the color is passed as the first argument to
                    // updateScrollState; otherwise it is passed as the second.
                    if (contentFragment.isBannerShowing()) {
                        contentFragment.updateScrollState(color, 0, fraction);
                    } else {
                        contentFragment.updateScrollState(0, color, fraction);
                    }

                    // At the top, the stored color returns to the tab's own color. Otherwise it
                    // follows the faded color, so later color broadcasts blend from what is
                    // actually shown.
                    if (fraction == 0) {
                        if (contentFragment.viewPager != null) {
                            contentFragment.lastBannerColor = contentFragment.computeTabColor(contentFragment.viewPager.getCurrentItem(), true, false);
                        }
                    } else {
                        contentFragment.lastBannerColor = color;
                    }

                    if (contentFragment.viewPager != null && contentFragment.tabAdapter != null) {
                        Fragment fragment = contentFragment.tabAdapter.getFragmentAtPosition(contentFragment.viewPager.getCurrentItem());
                        if (fragment != null && fragment.getView() != null) {
                            if (fraction == 0) {
                                // The current page's root view is tagged with its color and scroll
                                // fraction; the color is recorded as 0 when the list is at the
                                // top.
                                fragment.getView().setTag(R.id.main_pager_curr_color, 0);
                            } else {
                                fragment.getView().setTag(R.id.main_pager_curr_color, color);
                            }
                            fragment.getView().setTag(R.id.main_pager_curr_fraction, fraction);
                            // A color of 0, reached once the fraction is at least 1 or when the
                            // tab color itself is 0, marks the foreground as black; any other
                            // color clears the mark.
                            if (color == 0) {
                                fragment.getView().setTag(R.id.main_foreground_color, "black");
                            } else {
                                fragment.getView().setTag(R.id.main_foreground_color, null);
                            }
                            contentFragment.updateForegroundColor(contentFragment.viewPager.getCurrentItem());
                        }
                    }
                }
            }
        }
        AppMethodBeat.o(91961);
    }
}
