/*
 * Wraps one banner page. It builds a stretched ImageView with a themed background and padding, and
 * keeps the banner's index. process then loads the picture and adds a click handler that reports
 * that index at most once per second. Duplicated holders made by the adapter share the same index.
 */
package com.sdk.orion.ui.baselibrary.widget.gallery;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;
import com.sdk.orion.ui.baselibrary.utils.CompatUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.AutoTraceHelper;

public class GalleryHolder {

    private static final int MIN_CLICK_DELAY = 1000;
    /**
     * Also set as the view's content description, so every banner image carries this same string.
     */
    public static final String IV_CONTENT_DESC = "SKILL_BANNER_ITEM";
    private int mPosition;
    private ImageView mImageIv;
    private Context mContext;
    private SkillBannerBean mBanner;
    /**
     * Kept per holder; it starts at 0 so the first click always passes.
     */
    private long mLastClickTime = 0;


    GalleryHolder(Context context, int position, SkillBannerBean data, int innerPadding) {
        mContext = context;
        mImageIv = createImageView(innerPadding);
        mPosition = position;
        mBanner = data;
    }

    private ImageView createImageView(int padding) {
        ImageView view = new ImageView(mContext);
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        view.setBackgroundColor(CompatUtils.getColor(mContext, AttrUtils.getAttrId(mContext, R.attr.orion_sdk_smarthome_banner_background)));
        view.setContentDescription(IV_CONTENT_DESC);
        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        // Sides get half the padding of the top and bottom; for example, 20 gives 10 on the left
        // and right and 20 above and below.
        int innerPadding = padding / 2;
        view.setPadding(innerPadding, padding, innerPadding, padding);
        view.setLayoutParams(lp);
        return view;
    }

    ImageView getImageView() {
        return mImageIv;
    }

    public int getPosition() {
        return mPosition;
    }

    void process(OnPageClickListener onPageClickListener) {
        // A null banner leaves the view with only its background colour.
        if (mBanner != null) {
            ImageLoader.loadRoundImage(mBanner.getPic(), R.drawable.orion_sdk_banner_default, 5, mImageIv);
        }
        // Binds the banner object to the view for AutoTraceHelper even when it is null.
        AutoTraceHelper.bindTraceDataWithModule(mImageIv, null, mBanner);

        mImageIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long currentTime = System.currentTimeMillis();
                // Only taps more than 1000 ms after the last accepted one count, and ignored taps
                // do not reset the timer; for example, after 5000, a tap at 5800 is dropped and
                // one at 6001 passes.
                if (currentTime - mLastClickTime > MIN_CLICK_DELAY) {
                    mLastClickTime = currentTime;
                    if (onPageClickListener != null) {
                        // Reports the banner index, not the pager's position.
                        onPageClickListener.onPageClick(mPosition);
                    }
                }
            }
        });
    }

}
