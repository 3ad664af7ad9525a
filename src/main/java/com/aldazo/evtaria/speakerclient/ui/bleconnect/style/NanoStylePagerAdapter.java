/*
 * Supplies ViewPager pages that each inflate one layout and let the matching NanoStyle set up its
 * Lottie guide animation, with playback only on the primary page. setPrimaryItem tracks
 * currentView, stopping the previous page's animation and starting the new one. destroyItem stops
 * a page's animation before removing it. notifyDataSetChanged arms a counter so that the following
 * getItemPosition calls report POSITION_NONE, forcing existing pages to be rebuilt. Callers can
 * pause or resume the visible page through stopCurrentAnimation and startCurrentAnimation.
 */
package com.aldazo.evtaria.speakerclient.ui.bleconnect.style;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.airbnb.lottie.LottieAnimationView;
import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

/**
 * Pager adapter showing the guide animation of each {@link NanoStyle}.
 */
public class NanoStylePagerAdapter extends PagerAdapter {
    /**
     * May be null, in which case getCount reports zero pages.
     */
    private List<NanoStyle> items;
    private int layoutResId = R.layout.ble_item_connect_wifi_device;
    private View currentView;
    /**
     * Remaining getItemPosition calls that must answer POSITION_NONE; set by notifyDataSetChanged.
     */
    private int forceRefreshCount;

    public NanoStylePagerAdapter(List<NanoStyle> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(74500);
        int size = items == null ? 0 : items.size();
        AppMethodBeat.o(74500);
        return size;
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        // Pages are keyed by the inflated view itself, since instantiateItem returns that view as
        // the key object.
        return (view == o);
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(74510);
        View view = (View) object;
        stopAnimation(view);
        container.removeView(view);
        AppMethodBeat.o(74510);
    }

    @Override
    public int getItemPosition(Object object) {
        AppMethodBeat.i(74514);
        // Example: with 3 items, notifyDataSetChanged sets the count to 3, so the next three calls
        // each decrement it and return POSITION_NONE, making the pager destroy and re-instantiate
        // those pages; later calls fall back to the default answer.
        if (forceRefreshCount > 0) {
            forceRefreshCount--;
            AppMethodBeat.o(74514);
            return POSITION_NONE;
        }
        int itemPosition = super.getItemPosition(object);
        AppMethodBeat.o(74514);
        return itemPosition;
    }

    @Override
    public Object instantiateItem(final ViewGroup container, final int position) {
        AppMethodBeat.i(74505);
        final Context context = container.getContext();
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflated with attachToRoot false so that inflate returns the page view itself, which is
        // then added explicitly.
        View view = layoutInflater.inflate(layoutResId, container, false);
        container.addView(view);

        bindGuideAnim(view, position);
        AppMethodBeat.o(74505);
        return view;
    }

    private void bindGuideAnim(View contentView, int position) {
        AppMethodBeat.i(74508);
        LottieAnimationView animationView = (LottieAnimationView) contentView.findViewById(R.id.lottie_anim);
        // Any running animation is cancelled before the style rebinds it; playback is started
        // later by setPrimaryItem, not here.
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        NanoStyle nanoStyle = items.get(position);
        nanoStyle.setGuideAnim(animationView);
        AppMethodBeat.o(74508);
    }

    @Override
    public void notifyDataSetChanged() {
        AppMethodBeat.i(74512);
        // The count is taken before the base call so that the refresh covers each page the pager
        // asks about.
        forceRefreshCount = getCount();
        super.notifyDataSetChanged();
        AppMethodBeat.o(74512);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(74517);
        View view = (View) object;
        // The pager can report the same primary page repeatedly, so animations switch only when
        // the page actually changes.
        if (currentView != view) {
            if (currentView != null) {
                stopAnimation(currentView);
            }
            if (view != null) {
                startAnimation(view);
            }
            currentView = view;
        }
        AppMethodBeat.o(74517);
    }


    public void startAnimation(View contentView) {
        AppMethodBeat.i(74518);
        LottieAnimationView animationView = (LottieAnimationView) contentView.findViewById(R.id.lottie_anim);
        // Skips playAnimation while already animating, so a page that is playing keeps going
        // instead of being restarted.
        if (!animationView.isAnimating()) {
            animationView.playAnimation();
        }
        AppMethodBeat.o(74518);
    }

    public void stopAnimation(View contentView) {
        AppMethodBeat.i(74521);
        LottieAnimationView animationView = (LottieAnimationView) contentView.findViewById(R.id.lottie_anim);
        if (animationView.isAnimating()) {
            animationView.cancelAnimation();
        }
        AppMethodBeat.o(74521);
    }

    public void startCurrentAnimation() {
        AppMethodBeat.i(74523);
        if (currentView != null) {
            startAnimation(currentView);
        }
        AppMethodBeat.o(74523);
    }


    public void stopCurrentAnimation() {
        AppMethodBeat.i(74524);
        if (currentView != null) {
            stopAnimation(currentView);
        }
        AppMethodBeat.o(74524);
    }
}
