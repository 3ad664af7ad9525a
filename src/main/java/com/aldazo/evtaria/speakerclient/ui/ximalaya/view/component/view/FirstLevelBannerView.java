/*
 * Compound banner view that inflates a layout holding a FocusImageView, sizes it from the screen
 * width and fills it through a FocusImageAdapter reading the shared banners list. Until data
 * arrives it shows a placeholder image. setValue later swaps in real banner models and a fresh
 * adapter. An empty or null list leaves the current banners on screen.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.FocusImageAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.focusimage.FocusImageView;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

public class FirstLevelBannerView extends LinearLayout implements ViewCallback<List<BannerModel>> {
    @BindView(R.id.fiv_banner)
    FocusImageView fivBanner;
    /**
     * Backing list handed to each adapter; setupViews and setValue clear and refill this same
     * object rather than replacing it.
     */
    private List<BannerModel> banners;
    private FocusImageAdapter adapter;

    public FirstLevelBannerView(Context context) {
        super(context);
        AppMethodBeat.i(125040);
        banners = new ArrayList<>();
        setupViews();
        AppMethodBeat.o(125040);
    }

    public FirstLevelBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125041);
        banners = new ArrayList<>();
        setupViews();
        AppMethodBeat.o(125041);
    }

    private void setupViews() {
        AppMethodBeat.i(125042);
        View.inflate(getContext(), R.layout.layout_first_level_banner_view, this);
        ButterKnife.bind(this, this);
        // The banner spans the screen minus 30dp, which matches the 15dp left and right margins
        // set below, and its height is width/2.5; if the screen is 1080px and dpToPx(30) gives 90,
        // the banner is 990 by 396.
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0f);
        LayoutParams params = new LayoutParams(width, (int) (width/2.5f));
        params.setMargins(ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f), ScreenUtils.dpToPx(15.0f), 0);
        fivBanner.setLayoutParams(params);
        banners.clear();
        //初始化广告栏
        BannerModel bannerModel = new BannerModel();
        bannerModel.setImageId(R.drawable.banner_default);
        // Two entries pointing at the same default-image model fill the banner until setValue
        // replaces them.
        banners.add(bannerModel);
        banners.add(bannerModel);
        adapter = new FocusImageAdapter(getContext().getApplicationContext(), banners);
        fivBanner.setAdapter(adapter);
        fivBanner.setTouchCallback(new ViewPagerScrollListener(this));
        adapter.notifyDataSetChanged();
        AppMethodBeat.o(125042);
    }

    @Override
    public void setValue(List<BannerModel> bannerModels) {
        AppMethodBeat.i(125045);
        if(bannerModels != null && bannerModels.size() > 0) {
            banners.clear();
            banners.addAll(bannerModels);
            // A new adapter is built over the refilled list and set on the banner, instead of only
            // notifying the old adapter.
            adapter = new FocusImageAdapter(getContext().getApplicationContext(), banners);
            fivBanner.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(125045);
    }
}
