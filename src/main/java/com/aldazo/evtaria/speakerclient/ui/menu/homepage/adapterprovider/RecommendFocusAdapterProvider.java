/*
 * Supplies the focus-image banner row of the home page and lets the page control the banner's
 * auto-scroll. createView builds a BannerView in code inside a LinearLayout, createFocusHolder
 * finds the banner and records it in a weak reference, and bindFocusHolder hands it the list of
 * BannerModel. startBanner, stopBanner and destroyBanner reach the banner only through that
 * reference, so they do nothing before a holder exists or after the view is collected.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;

import java.lang.ref.WeakReference;
import java.util.List;

/**
 * 焦点图
 */
public class RecommendFocusAdapterProvider implements ItemAdapterDelegate {

    /**
     * Optional; when null, createView leaves the banner without a click listener.
     */
    private BannerView.OnBannerItemClickListener bannerListener;

    public void stopBanner() {
        if (bannerRef != null) {
            BannerView view = bannerRef.get();
            if (view != null) {
                view.stopAutoScroll();
            }
        }
    }

    public void startBanner() {
        if (bannerRef != null) {
            BannerView view = bannerRef.get();
            if (view != null) {
                view.startAutoScroll();
            }
        }
    }
    public RecommendFocusAdapterProvider(BaseFragment fragment, BannerView.OnBannerItemClickListener bannerListener) {
        this.fragment = fragment;
        this.context = SpeakerApp.mAppInstance;
        this.bannerListener = bannerListener;
    }

    private Context context;
    private final BaseFragment fragment;
    /**
     * Points only at the banner of the most recently created holder; each createFocusHolder call
     * replaces it.
     */
    private WeakReference<BannerView> bannerRef;

    @Override
    public void bindView(BaseRecycleViewHolder normalHolder, ModelItem item, View view, int type) {
        bindFocusHolder((FocusHolder) normalHolder, item, view, type);
    }

    @Override
    public BaseRecycleViewHolder createViewHolder(View view) {
        return createFocusHolder(view);
    }

    public static class FocusHolder extends BaseRecycleViewHolder {
        BannerView bannerView;

        public FocusHolder(@NonNull View itemView) {
            super(itemView);
            // A bare BannerView and a LinearLayout whose first child is a BannerView are both
            // accepted. Any other shape, or an empty layout with child count 0, leaves bannerView
            // null, and bindFocusHolder then throws on it.
            if (itemView instanceof BannerView) {
                bannerView = (BannerView) itemView;
            } else if (itemView instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) itemView;
                if (layout.getChildCount() > 0 && layout.getChildAt(0) instanceof BannerView) {
                    bannerView = (BannerView) layout.getChildAt(0);
                }
            }
        }
    }

    public void bindFocusHolder(FocusHolder holder, ModelItem<List<BannerModel>> item, View view, int type) {
        // The model is not null-checked here, so a null list goes straight to setData.
        if (holder != null && item != null) {
            holder.bannerView.setData(item.getModel());
        }
    }

    @Override
    public View createView(LayoutInflater inflater, int layoutId, ViewGroup parent) {
        // Without a fragment attached to an activity no view is built and null goes back to the
        // caller.
        if (fragment != null && fragment.getActivity() != null) {
            BannerView bannerView = new BannerView(this.fragment.getActivity());
            if (bannerListener != null) {
                bannerView.setOnBannerItemClickListener(bannerListener);
            }
            // Element 0 is taken as the width and element 1 as the height. The default padding is
            // used as equal top and bottom margins.
            int[] wh = BannerView.getBannerSize(context);
            LinearLayout.LayoutParams param = new LinearLayout.LayoutParams(wh[0], wh[1]);
            param.setMargins(0, BannerView.getDefaultPadding(context), 0, BannerView.getDefaultPadding(context));
            bannerView.setLayoutParams(param);
            bannerView.setupBanner(fragment, -2);

            // The LinearLayout wrapper is the parent that applies the banner's LinearLayout
            // margins; the FocusHolder constructor reaches the banner again through the wrapper's
            // first child.
            LinearLayout layout = new LinearLayout(this.context);
            AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT
                    , ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(layoutParam);
            layout.addView(bannerView);
            return layout;
        }
        return null;
    }

    public FocusHolder createFocusHolder(View itemView) {
        FocusHolder holder = new FocusHolder(itemView);
        bannerRef = new WeakReference<>(holder.bannerView);
        return holder;
    }

    /**
     * Listeners are cleared before auto-scroll stops. Later start and stop calls still act on this
     * banner while the reference holds it.
     */
    public void destroyBanner() {
        if (bannerRef != null) {
            BannerView view = bannerRef.get();
            if (view != null) {
                view.clearListeners();
                view.stopAutoScroll();
            }
        }
    }
}
