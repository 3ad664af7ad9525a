/*
 * Supplies the banner row of a list. createView builds a VIPBannerView in code, sizes it with
 * VIPBannerView.getBannerSize, wraps it in a full-width LinearLayout and returns the wrapper;
 * createViewHolder pulls the banner back out of it and keeps a weak reference to it. pause, resume
 * and release work only through that reference, so they do nothing before any holder exists or
 * once the banner has been collected. Only the banner from the most recently created holder can be
 * reached that way.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.lecture;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;

import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.EmptyPlaceholder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemViewDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemWrapper;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPBannerStyleDataModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPBannerView;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.List;

public class VIPBannerAdapterProvider implements ItemViewDelegate<VIPBannerAdapterProvider.VIPBannerHolder, List<VIPBannerStyleDataModel>> {
    private Context context;
    private final BaseFragment fragment;
    /**
     * Weak so the provider does not keep a detached banner alive; every createViewHolder call
     * overwrites it, so banners from earlier holders are no longer reached.
     */
    private WeakReference<VIPBannerView> bannerRef;
    private VIPBannerView.OnBannerItemClickListener listener;

    public VIPBannerAdapterProvider(BaseFragment fragment, VIPBannerView.OnBannerItemClickListener listener) {
        super();
        this.fragment = fragment;
        // The application instance is used for sizing and for the wrapper layout, while the banner
        // itself is built with the fragment's activity.
        this.context = SpeakerApp.mAppInstance;
        this.listener = listener;
    }

    @Override
    public void bindView(VIPBannerHolder holder, ItemWrapper<List<VIPBannerStyleDataModel>> modelWrap, View view, int position) {
        AppMethodBeat.i(104083);
        // A null model inside a non-null wrapper is not filtered out; it is passed to setData as
        // it is.
        if (holder == null || modelWrap == null) {
            AppMethodBeat.o(104083);
            return;
        }
        holder.bannerView.setData(modelWrap.getModel());
        AppMethodBeat.o(104083);
    }

    public void pause() {
        AppMethodBeat.i(104090);
        // The field is copied into a local once, so the null check and the get use the same
        // reference.
        WeakReference<VIPBannerView> ref = bannerRef;
        if (ref != null) {
            VIPBannerView bannerView = ref.get();
            if (bannerView != null) {
                bannerView.startAutoScroll();
            }
        }
        AppMethodBeat.o(104090);
    }

    public void resume() {
        AppMethodBeat.i(104089);
        WeakReference<VIPBannerView> ref = bannerRef;
        if (ref != null) {
            VIPBannerView bannerView = ref.get();
            if (bannerView != null) {
                bannerView.stopAutoScroll();
            }
        }
        AppMethodBeat.o(104089);
    }

    @Override
    public VIPBannerHolder createViewHolder(View view) {
        AppMethodBeat.i(104086);
        VIPBannerHolder holder = new VIPBannerHolder(view);
        // If the holder found no banner, this wraps null; pause, resume and release then get null
        // from it and skip.
        bannerRef = new WeakReference<>(holder.bannerView);
        AppMethodBeat.o(104086);
        return holder;
    }

    @Override
    public View createView(LayoutInflater inflater, int viewType, ViewGroup root) {
        AppMethodBeat.i(104085);
        // Without a fragment or an attached activity no view is built and null is returned, so the
        // caller must cope with a null view.
        if (fragment != null && fragment.getActivity() != null) {
            VIPBannerView bannerView = new VIPBannerView(fragment.getActivity());
            if (listener != null) {
                bannerView.setOnBannerItemClickListener(listener);
            }
            // Index 0 is used as the width and index 1 as the height of the banner's layout
            // params.
            int[] bannerSize = VIPBannerView.getBannerSize(context);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(bannerSize[0], bannerSize[1]);
            // Top and bottom margins are both the default corner radius, and left and right stay
            // 0, so the wrapper's WRAP_CONTENT height is the banner height plus twice that radius.
            lp.setMargins(0, VIPBannerView.getDefaultCornerRadius(context), 0, VIPBannerView.getDefaultCornerRadius(context));
            bannerView.setLayoutParams(lp);
            bannerView.bindFragment(this.fragment, -2);
            LinearLayout linearLayout = new LinearLayout(context);
            // MATCH_PARENT and WRAP_CONTENT: full width, and tall enough for the
            // banner plus its margins.
            linearLayout.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, AbsListView.LayoutParams.WRAP_CONTENT));
            // The banner becomes child 0 of the wrapper, which is exactly where VIPBannerHolder
            // looks for it.
            linearLayout.addView(bannerView);
            AppMethodBeat.o(104085);
            return linearLayout;
        }
        AppMethodBeat.o(104085);
        return null;
    }

    public void release() {
        AppMethodBeat.i(104091);
        // The same single read of the field as in pause and resume; nothing happens if no holder
        // has been created yet.
        WeakReference<VIPBannerView> ref = bannerRef;
        if (ref == null) {
            AppMethodBeat.o(104091);
            return;
        }
        VIPBannerView bannerView = ref.get();
        if (bannerView != null) {
            bannerView.release();
            bannerView.stopAutoScroll();
        }
        AppMethodBeat.o(104091);
    }

    public static class VIPBannerHolder extends EmptyPlaceholder {
        VIPBannerView bannerView;

        public VIPBannerHolder(View itemView) {
            AppMethodBeat.i(104080);
            // Accepts either a bare VIPBannerView or a LinearLayout whose first child is one,
            // which is the shape createView returns; any other view leaves bannerView null, which
            // bindView does not check.
            if (itemView instanceof VIPBannerView) {
                bannerView = (VIPBannerView) itemView;
            } else if (itemView instanceof LinearLayout) {
                LinearLayout layout = (LinearLayout) itemView;
                if (layout.getChildCount() > 0 && layout.getChildAt(0) instanceof VIPBannerView) {
                    bannerView = (VIPBannerView) layout.getChildAt(0);
                }
            }
            AppMethodBeat.o(104080);
        }
    }
}
