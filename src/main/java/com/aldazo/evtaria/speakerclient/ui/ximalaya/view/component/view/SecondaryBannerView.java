/*
 * Shows one banner image with an optional title, prompt line and "more" link, and turns a tap on
 * the image or on the more text into navigation. setValue copies the routing fields of the first
 * BannerModel into instance fields. onClick later passes either the banner set or the more set of
 * those fields to handleBannerAction, so setValue must run before a tap routes anywhere; until
 * then routerType is 0 and no route case matches. handleBannerAction picks a web page, a native
 * screen, a scheme URI or an EventBus post, and each method brackets its body with paired
 * AppMethodBeat.i and AppMethodBeat.o calls that share one number.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import app.device.ByteUtil;

import com.cmcm.support.base.StringUtil;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.account.feedback.SuggestListFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageTabModel;
import com.aldazo.evtaria.speakerclient.ui.setting.SettingFragment;
import com.aldazo.evtaria.speakerclient.ui.web.WebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.GuessYouLikeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.OneKeyPlayNewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.RankMainFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

public class SecondaryBannerView extends LinearLayout implements ViewCallback<List<BannerModel>> {
    // join point used by the click tracking aspect
    private static JoinPoint.StaticPart onClickStaticPart;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prompt_word)
    TextView tvPromptWord;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.img_more)
    ImageView imgMore;
    @BindView(R.id.img_banner)
    ImageView imgBanner;
    @BindView(R.id.ll_more)
    LinearLayout llMore;
    /**
     * Holds the last non-empty list given to setValue; it is refilled in place and never
     * reassigned after construction.
     */
    private List<BannerModel> bannerModels;

    /**
     * Ids copied from the first model in setValue.
     */
    private int positionNumber;
    private long bannerId;
    private long channelId;
    private long generalId;

    /**
     * Routing fields for a tap on the banner image, copied from the first model: routerType
     * selects web (2) or native (3) handling, nativeTypeId selects the native target and
     * nativeParams carries its argument. bannerName becomes the web page title, and the two list
     * names title the custom album list page for the more tap and the banner tap.
     */
    private int routerType;
    private String h5Url;
    private int nativeTypeId;
    private String nativeParams;
    private String bannerName;
    private String moreAlbumListName;
    private String albumListName;

    /**
     * Routing fields for a tap on the more text, used the same way as the banner set above.
     */
    private int moreNativeTypeId;
    private String moreNativeParams;
    private String moreH5Url;
    private int moreRouterType;

    static {
        // Builds the click join point once, when the class loads, so onClick can reuse the same
        // static part for every tap.
        AppMethodBeat.i(125265);
        initJoinPoints();
        AppMethodBeat.o(125265);
    }

    public SecondaryBannerView(Context context) {
        super(context);
        AppMethodBeat.i(125246);
        bannerModels = new ArrayList<>();
        initView();
        AppMethodBeat.o(125246);
    }

    public SecondaryBannerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125248);
        bannerModels = new ArrayList<>();
        initView();
        AppMethodBeat.o(125248);
    }

    /**
     * Describes the public onClick(View) method to the tracking aspect; the resulting static part
     * is stored in onClickStaticPart and combined in onClick with each call's target and clicked
     * view.
     */
    private static void initJoinPoints() {
        AppMethodBeat.i(125266);
        Factory factory = new Factory("SecondaryBannerView.java", SecondaryBannerView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.SecondaryBannerView",
                        "android.view.View", "v", "", "void"), 145);
        AppMethodBeat.o(125266);
    }

    /**
     * Inflates the layout into this view and binds the annotated fields, then sizes the banner
     * image and shows a default drawable until setValue loads a real picture.
     */
    private void initView() {
        AppMethodBeat.i(125249);
        View inflate = LinearLayout.inflate(getContext(), R.layout.layout_secondary_banner_view, this);
        ButterKnife.bind(this, inflate);
        //设置banner的宽高
        int width = ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(30.0F);
        // Height keeps a 2.5 to 1 ratio: if the screen is 1080 px wide and dpToPx(30) gives 90,
        // the width is 990 and the height is 990 / 2.5 = 396 px.
        int height = (int) (width / 2.5f);

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(width, height);
        inflate.findViewById(R.id.img_banner).setLayoutParams(layoutParams);
        // The placeholder uses a 1 dp corner radius, while setValue loads the real picture with 4
        // dp.
        ImageLoader.loadRoundImage(R.drawable.banner_default, ScreenUtils.dpToPx(1.0F), imgBanner);
        AppMethodBeat.o(125249);
    }

    /**
     * ButterKnife routes clicks on the banner image and the more text here; each passes its own
     * set of routing fields, as last set by setValue.
     */
    @OnClick({R.id.img_banner, R.id.tv_more})
    public void onClick(View view) {
        AppMethodBeat.i(125252);
        // click tracking hook
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(onClickStaticPart, this, this, view));
        }
        switch (view.getId()) {
            case R.id.img_banner:
                handleBannerAction(false, routerType, nativeTypeId, nativeParams, h5Url);

                break;
            case R.id.tv_more:
                handleBannerAction(true, moreRouterType, moreNativeTypeId, moreNativeParams, moreH5Url);
                break;
        }
        AppMethodBeat.o(125252);
    }

    /**
     * Each text view is hidden when ByteUtil.isEmpty reports its string empty and shown otherwise;
     * the text is set either way.
     */
    public void setTitle(String title, String promptTitle) {
        AppMethodBeat.i(125261);
        if (ByteUtil.isEmpty(title)) {
            tvTitle.setVisibility(GONE);
        } else {
            tvTitle.setVisibility(VISIBLE);
        }
        if (ByteUtil.isEmpty(promptTitle)) {
            tvPromptWord.setVisibility(GONE);
        } else {
            tvPromptWord.setVisibility(VISIBLE);
        }
        tvTitle.setText(title);
        tvPromptWord.setText(promptTitle);
        AppMethodBeat.o(125261);
    }

    @Override
    public void setValue(List<BannerModel> data) {
        AppMethodBeat.i(125250);
        if (data != null && data.size() > 0) {
            bannerId = data.get(0).getId();
            positionNumber = data.get(0).getPosition_number();
            generalId = data.get(0).getGeneral_id();
            channelId = data.get(0).getChannel_id();
            // The more container is shown only when the first model's is_more flag is set.
            llMore.setVisibility(data.get(0).isIs_more() ? VISIBLE : GONE);
            routerType = data.get(0).getRouter_type();
            h5Url = data.get(0).getH5_url();
            nativeTypeId = data.get(0).getNative_type_id();
            nativeParams = data.get(0).getNative_params();
            bannerName = data.get(0).getName();
            moreAlbumListName = data.get(0).getMore_album_list_name();
            albumListName = data.get(0).getAlbum_list_name();

            moreNativeTypeId = data.get(0).getMore_native_type_id();
            moreNativeParams = data.get(0).getMore_native_params();
            moreH5Url = data.get(0).getMore_h5_url();
            moreRouterType = data.get(0).getMore_router_type();

            bannerModels.clear();
            bannerModels.addAll(data);
            // Loads the picture with a 4 dp corner radius, replacing the placeholder set in
            // initView.
            ImageLoader.loadRoundImage(data.get(0).getPicture_url(), ScreenUtils.dpToPx(4.0F), imgBanner);
        }
        AppMethodBeat.o(125250);
    }


    /**
     * Dispatches one tap: routerType 2 opens a web page, 3 opens a native target chosen by
     * nativeType, and any other value does nothing. The parameters shadow the fields of the same
     * names, so the banner or more values passed by onClick are the ones used, while bannerName
     * and both list names are read from the fields.
     */
    private void handleBannerAction(boolean isMoreAction, int routerType, int nativeType, String nativeParams, String h5Url) {
        AppMethodBeat.i(125260);
        switch (routerType) {
            case 2:
                //H5
                if (!StringUtil.isNullOrEmpty(h5Url)) {
                    WebViewFragment.startWebViewFragment(getContext(), bannerName, h5Url, "content_page");
                }
                break;
            case 3:
                // Native types are 1 album detail, 2 scheme URI, 3 custom album list, 4 category
                // event and 5 fixed app pages; any other value does nothing.
                switch (nativeType) {
                    case 1:
                        //明细详情
                        Album album = new Album();
                        // nativeParams must be the album id as decimal digits here, because
                        // Long.parseLong reads it.
                        album.setId(Long.parseLong(nativeParams));
                        Intent intent = ContainsXyFragmentActivity.getStartIntent(getContext(), AlbumDetailFragment.class, "专辑详情");
                        intent.putExtras(XimalayaUtil.albumToBundle(album));
                        getContext().startActivity(intent);
                        break;
                    case 2:
                        Intent secondaryIntent;
                        String[] params = nativeParams.split("\\|");
                        String url = null;
                        String skillId = null;
                        if (params.length >= 2) {
                            url = params[0];
                            skillId = params[1];
                        }
                        if (params.length == 1) {
                            url = params[0];
                        }
                        if (!ByteUtil.isEmpty(url) && url.equals("ovs://skillcenterdetail")) {
                            SchemeRouter.openScheme(url + "?skill_id=" + skillId + "&skill_version=2.0");
                        } else if (!ByteUtil.isEmpty(url) && url.equals("ovs://skilldetail")) {
                            SchemeRouter.openScheme(url + "?skill_id=" + skillId + "&skill_version=2.0");
                        } else {
                            SchemeRouter.openScheme(url);
                        }
                        break;
                    case 3:
                        // Both branches open the same page with nativeParams as the album list id;
                        // only the title differs, moreAlbumListName for the more tap and
                        // albumListName for the banner tap.
                        if (isMoreAction) {
                            secondaryIntent = ContainsFragmentActivity.getStartIntent(getContext(), CustomizeRecommendFragment.class, moreAlbumListName);
                            secondaryIntent.putExtra("album_list_id", nativeParams);
                            getContext().startActivity(secondaryIntent);
                        } else {
                            secondaryIntent = ContainsFragmentActivity.getStartIntent(getContext(), CustomizeRecommendFragment.class, albumListName);
                            secondaryIntent.putExtra("album_list_id", nativeParams);
                            getContext().startActivity(secondaryIntent);
                        }
                        //自定义专辑
                        break;
                    case 4:
                        //直接跳转二级类目
                        HomePageTabModel.HomePageTabDataBean bean = new HomePageTabModel.HomePageTabDataBean();
                        bean.setId(nativeParams);
                        bean.setSource("banner");
                        EventBus.getDefault().post(new CategoryFragmentV2.TabItem(bean));
                        break;
                    case 5:
                        // nativeParams is a numeric code in string form that picks a fixed page;
                        // codes without a case do nothing.
                        switch (nativeParams) {
                            case "6"://猜你喜欢
                                secondaryIntent = ContainsFragmentActivity.getStartIntent(getContext(), GuessYouLikeFragment.class, "猜你喜欢");
                                getContext().startActivity(secondaryIntent);
                                break;
                            case "9": //打开设置页
                                Intent settingIntent = ContainsFragmentActivity.getStartIntent(getContext(), SettingFragment.class, getResources().getString(R.string.device_title));
                                getContext().startActivity(settingIntent);
                                break;
                            case "8": //发送反馈
                                Intent suggestIntent = ContainsFragmentActivity.getStartIntent(getContext(), SuggestListFragment.class,getContext().getString(R.string.suggest_list_title), true);
                                SuggestListFragment.putShowFeedback(suggestIntent, true);
                                getContext().startActivity(suggestIntent);
                                break;
                            case "7": //chat
                                SchemeRouter.openScheme("ovs://chat");
                                break;
                            case "10": //播放历史记录
                                secondaryIntent = ContainsXyFragmentActivity.getStartIntent(getContext(), HistoryRootFragment.class, "播放历史");
                                getContext().startActivity(secondaryIntent);
                                break;
                            case "4": //我的订阅
                                secondaryIntent = ContainsFragmentActivity.getStartIntent(getContext(), SubscribeFragment.class, "我的订阅");
                                getContext().startActivity(secondaryIntent);
                                break;
                            case "5": //我的喜欢
                                getContext().startActivity(XYContainsFragmentActivity.getStartIntent(getContext(), OrionFavoritesFragment.class, getContext().getString(R.string.orion_sdk_text_title_my_favourite), false, true));
                                break;
                            case "2": //打开排行榜
                                // Code 2 always opens the free ranking type.
                                openRankPage("rank_id_free");
                                break;
                            case "3": //全部分类
                                secondaryIntent = ContainsFragmentActivity.getStartIntent(getContext(), CategoryFragmentV2.class, "全部分类", true);
                                getContext().startActivity(secondaryIntent);
                                break;
                            case "1": //一键播放
                                secondaryIntent = ContainsXyFragmentActivity.getStartIntent(getContext(), OneKeyPlayNewFragment.class, getResources().getString(R.string.app_name));
                                getContext().startActivity(secondaryIntent);
                                break;
                        }
                        break;
                }
            default:
                break;
        }
        AppMethodBeat.o(125260);
    }

    /**
     * Opens the ranking page with the given type and a ranking id derived from it: "rank_id_free"
     * selects the first id string, and any other type selects the second.
     */
    private void openRankPage(String type) {
        AppMethodBeat.i(125263);
        Intent intent = ContainsFragmentActivity.getStartIntent(getContext(), RankMainFragment.class, "排行榜");
        intent.putExtra("extra_rank_type", type);
        intent.putExtra("extra_rank_id", type.equals("rank_id_free") ? "ranking:album:playedEndUsers:30:0" : "ranking:album:paid:1:0");
        getContext().startActivity(intent);
        AppMethodBeat.o(125263);
    }
}
