/*
 * Supplies the pages of a banner ViewPager. One ImageView per banner is kept in a cache, and
 * syncImageViews sizes it to match the banner list, both at construction and before every
 * notifyDataSetChanged. With looping on and more than one view, the page count becomes
 * Integer.MAX_VALUE, and each position maps back to a cached view by modulo. Each page loads its
 * banner picture, sends a tracking event, and gets a click handler that routes to a web page,
 * album detail, skill scheme or category screen. Since getItemPosition returns POSITION_NONE, the
 * pager rebuilds every page after a data change.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.cmcm.support.base.StringUtil;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.web.WebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CategoryDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ImageUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.aldazo.evtaria.speakerclient.utils.jump.JumpUrlBuilder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;
import com.ximalaya.xiaoya.usertracker.TrackBuilder;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

public class FocusImageAdapter extends PagerAdapter {
    private Context context;
    private final String homePageTitle = "主页焦点图";
    private final String focusTitle = "焦点图";

    // 用来缓存ImageView的数组，达到充分利用的效果
    private ArrayList<ImageView> imageViews = new ArrayList<>();

    private List<BannerModel> banners;
    private int currentPosition = -1;

    // 轮播功能默认不不开启，当焦点图只有一项时候也不开启轮播功能
    private boolean enabled = false;
    /**
     * loopEnabled drives both getCount and the modulo mapping in instantiateItem, so the pager
     * must be notified after it changes.
     */
    private boolean loopEnabled = false;
    private boolean scrollable = false;

    public FocusImageAdapter(Context context, List<BannerModel> banners) {
        AppMethodBeat.i(123928);
        this.banners = banners;
        this.context = context;
        // The cache is filled here, so banners must be non-null when the adapter is built.
        syncImageViews();
        AppMethodBeat.o(123928);
    }

    @Deprecated
    public void setLoopDeprecated(boolean loop){
    }

    public void setLoopEnabled(boolean loopEnabled) {
        this.loopEnabled = loopEnabled;
    }

    public List<BannerModel> getBanners() {
        return banners;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        AppMethodBeat.i(123936);
        // With an empty cache the view is left in the container, and nothing is cleared.
        if (imageViews == null || imageViews.size() == 0) {
            AppMethodBeat.o(123936);
            return;
        }

        // The pager passes back the view that instantiateItem returned for this page.
        ImageView imageView = (ImageView) object;
        // The drawable callback, bitmap and tag are cleared before the view is detached, so the
        // cached view no longer holds the old banner image.
        Drawable decoded = imageView.getDrawable();
        if (decoded != null) {
            decoded.setCallback(null);
        }
        imageView.setImageBitmap(null);
        imageView.setTag(null);
        container.removeView(imageView);
        AppMethodBeat.o(123936);
    }

    @Override
    public boolean isViewFromObject(View arg0, Object arg1) {
        return arg0 == arg1;
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(123938);
        // A single view, or looping turned off, gives the real count. Otherwise the count is
        // Integer.MAX_VALUE, or 0 for an empty cache, so with 3 views the pager can scroll almost
        // without end while positions wrap.
        if (imageViews.size() == 1 || !loopEnabled) {
            int size = imageViews.size();
            AppMethodBeat.o(123938);
            return size;
        }
        // 无限循环轮播
        int count = imageViews.size() != 0 ? Integer.MAX_VALUE : 0;
        AppMethodBeat.o(123938);
        return count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        AppMethodBeat.i(123944);
        // Maps a looping position onto the cache: with 3 views, position 7 becomes 7 % 3 = 1. The
        // size check avoids dividing by zero.
        if (imageViews.size() != 0 && loopEnabled) {
            position = position % imageViews.size();
        }
        ImageView imageView = null;

        if (position < imageViews.size()) {
            imageView = imageViews.get(position);
            // With looping and few banners, neighbouring pages can map to the same index. When
            // that view is already in this container, a copy with the same scale type and layout
            // params is used instead.
            if (imageView.getParent() == container) {
                // The cached view already backs another page, so this page gets its own view.
                ImageView cached = imageView;
                imageView = new ImageView(context);
                imageView.setScaleType(cached.getScaleType());
                imageView.setLayoutParams(new ViewGroup.LayoutParams(cached.getLayoutParams()));
            }
            // When there is no banner data for this index, the bare view is added and returned
            // with no image and no click handler.
            if(!(banners != null && banners.size() > 0) || position >= banners.size()){
                container.addView(imageView);
                AppMethodBeat.o(123944);
                return imageView;
            }
        } else {
            // Past the end of the cache, a new FIT_XY view that fills its parent is created and
            // appended to the cache.
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            imageViews.add(imageView);
        }

        // An index with no matching banner falls back to the first banner.
        if(position < 0||position >= banners.size()){
            position = 0;
        }

        // 显示图片
        final String imageUrl = banners.get(position).getPicture_url();
        final String h5_url = banners.get(position).getH5_url();
        final long id = banners.get(position).getId();
        final int imageId =  banners.get(position).getImageId();
        final int router_type = banners.get(position).getRouter_type();
        final int native_type_id = banners.get(position).getNative_type_id();
        banners.get(position).getId();
        final String name = banners.get(position).getName();
        final String album_list_name = banners.get(position).getAlbum_list_name();
        final String native_params = banners.get(position).getNative_params();

        // A non-empty picture URL is loaded with rounded corners and banner_default as
        // placeholder. Without one, a positive imageId shows banner_default rounded by 4dp;
        // otherwise no image is loaded.
        if (!TextUtils.isEmpty(imageUrl)) {
            ImageUtil.loadRoundedImage(imageUrl, 4, imageView, R.drawable.banner_default);
        } else if (imageId > 0) {
            ImageLoader.loadRoundImage(R.drawable.banner_default, ScreenUtils.dpToPx(4.0F), imageView);
        }

        imageView.setOnClickListener(view -> {
            AppMethodBeat.i(123967);
            // The click aspect sees the lambda's captured values and the view as arguments, in the
            // order listed by the descriptor built in ajc$preClinit.
            JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this,
                    new Object[]{Conversions.intObject(router_type), h5_url, name, Conversions.intObject(native_type_id), native_params,
                    album_list_name, view});
            PluginAgent.aspectOf().onClickLambda(clickJoinPoint);
            // router_type 1 and unlisted types do nothing. Type 2 opens h5_url in WebViewFragment
            // when it is non-empty, and type 3 dispatches on native_type_id.
            if (router_type!= 1){
                switch (router_type){
                    case 2:
                        if(!StringUtil.isNullOrEmpty(h5_url)){
                            WebViewFragment.startWebViewFragment(context, name, h5_url, "content_page");
                        }
                        break;
                    case 3:
                        switch (native_type_id){
                            case 1:
                                Album album = new Album();
                                // native_params must hold a decimal long here, or parseLong throws
                                // NumberFormatException inside the click.
                                album.setId(Long.parseLong(native_params));
                                Intent intent = ContainsXyFragmentActivity.getStartIntent(context, AlbumDetailFragment.class, "专辑详情");
                                intent.putExtras(XimalayaUtil.albumToBundle(album));
                                context.startActivity(intent);
                                break;
                            case 2:
                                JumpUrlBuilder urlBuilder = new JumpUrlBuilder();
                                urlBuilder.setHost("ovs://skillcenterdetail");
                                urlBuilder.addParam("skill_id", native_params);
                                urlBuilder.addParam("skill_version", "2.0");
                                SchemeRouter.openScheme(urlBuilder.build());
                                break;
                            case 3:
                                // For a category, album_list_name becomes the screen title, and
                                // native_params is passed unparsed as extra_category_id.
                                Intent categoryIntent = ContainsXyFragmentActivity.getStartIntent(context, CategoryDetailFragment.class, album_list_name);
                                categoryIntent.putExtra("extra_category_id",native_params);
                                context.startActivity(categoryIntent);
                                break;
                        }
                        break;
                }
            }
            AppMethodBeat.o(123967);
        });

        // The tracking event is sent each time a page is instantiated, not when it is clicked. It
        // carries the banner index after the fallback above, plus the banner id.
        TrackBuilder trackBuilder = new TrackBuilder("xyIndex", "page");
        trackBuilder.withSrcModule("getAllBanners");
        trackBuilder.withSrcPosition(position);
        trackBuilder.withItemId(id);
        trackBuilder.send(EvtariaConstants.eventName, EvtariaConstants.pageClickEvent);

        // detach the view from a previous parent before adding it again
        if (imageView.getParent() != null && imageView.getParent() instanceof ViewGroup) {
            ((ViewGroup) imageView.getParent()).removeView(imageView);
        }
        // addView throws IllegalStateException for a view that still has a parent, which the
        // detach step above prevents.
        container.addView(imageView);
        AppMethodBeat.o(123944);
        return imageView;
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE marks every page stale, so after notifyDataSetChanged the pager destroys
        // all pages and builds them again from current banner data.
        return POSITION_NONE;
    }

    @Override
    public void notifyDataSetChanged() {
        AppMethodBeat.i(123961);
        // The cache is resized before the superclass notifies, so getCount already reflects the
        // new banner count when the pager queries it.
        syncImageViews();
        super.notifyDataSetChanged();
        AppMethodBeat.o(123961);
    }

    // 补充或者移除imageView数目，保证和轮播图数目一致
    public void syncImageViews() {
        AppMethodBeat.i(123963);
        // A positive diffNum adds views as wide as the screen and width / 2.5 tall, for example
        // 1080 x 432. A negative diffNum removes that many views from the front and detaches each
        // one from its parent; going from 5 banners to 3 removes the first two cached views.
        int diffNum = banners.size() - imageViews.size();
        if (diffNum > 0) {
            for (int i = 0; i < diffNum; i++) {
                ImageView imageView = new ImageView(context);
                int screenWidth = ScreenUtils.getScreenWidth();
                imageView.setLayoutParams(new ViewGroup.LayoutParams((int) (screenWidth), (int) (screenWidth/2.5f)));
                imageViews.add(imageView);
            }
        } else if (diffNum < 0) {
            for (int i = 0; i < Math.abs(diffNum); i++) {
                if (imageViews.size() > 0) {
                    ImageView oldImageView = imageViews.remove(0);
                    if (oldImageView.getParent() != null) {
                        ((ViewGroup) oldImageView.getParent()).removeView(oldImageView);
                    }
                }
            }
        }
        AppMethodBeat.o(123963);
    }

    /**
     * Declared before the static block below, so its null initializer runs first. The block then
     * fills it with the lambda's descriptor.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(123968);
        ajc$preClinit();
        AppMethodBeat.o(123968);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(123969);
        Factory factory = new Factory("FocusImageAdapter.java", FocusImageAdapter.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1002", "lambda$instantiateItem$0", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.FocusImageAdapter", "int:java.lang.String:java.lang.String:int:java.lang.String:java.lang.String:android.view.View", "routerType:webUrl:name:nativeTypeId:nativeParams:albumListName:v", "", "void"), 180);
        AppMethodBeat.o(123969);
    }

}
