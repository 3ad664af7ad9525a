/*
 * Handles a click on one banner page using values fixed when the listener is built: the page
 * position, its model, a type, a URL and title, a subtype, a data string and a fragment title.
 * Each click first reports a join point to PluginAgent. Nothing more happens unless the banner has
 * an item click listener; if it does, that listener is told the position and model, and the type
 * then picks a destination. Type 2 opens a web page. Type 3 uses the subtype to open an album, a
 * scheme, a recommend list, a category tab or one of the fixed entries in openFixedEntry. Any
 * other type stops after the notification.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.cmcm.support.base.StringUtil;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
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
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.XimalayaUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.BannerModel;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import app.device.ByteUtil;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

class BannerViewItemClickListener implements View.OnClickListener {
    final BannerView.BannerPagerAdapter adapter;
    final int position;
    final BannerModel model;
    /**
     * Top-level route: 2 opens url in a web page, 3 hands off to subType, and any other value only
     * notifies the item listener.
     */
    final int type;
    final String url;
    final String title;
    /**
     * Read only when type is 3; values 1 to 5 each have a branch, and any other value does
     * nothing.
     */
    final int subType;
    /**
     * Its meaning depends on subType: an album id for 1, "scheme" or "scheme|skillId" for 2, an
     * album list id for 3, a tab id for 4 and an entry code for 5.
     */
    final String data;
    final String fragmentTitle;

    /**
     * Built once per class load in the static block and reused as the static part of every click's
     * join point.
     */
    private static JoinPoint.StaticPart joinPoint;

    static {
        AppMethodBeat.i(124641);
        // Runs when the class loads, so joinPoint is already set before any onClick can use it.
        initJoinPoints();
        AppMethodBeat.o(124641);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124643);
        Factory factory = new Factory("BannerView.java", BannerViewItemClickListener.class);
        joinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.BannerView$BannerAdapter$1", "android.view.View", "v", "", "void"), 823);
        AppMethodBeat.o(124643);
    }

    BannerViewItemClickListener(BannerView.BannerPagerAdapter paramBannerPagerAdapter, int paramInt1, BannerModel paramBannerModel, int paramInt2, String paramString1, String paramString2, int paramInt3, String paramString3, String paramString4) {
        this.adapter = paramBannerPagerAdapter;
        this.position = paramInt1;
        this.model = paramBannerModel;
        this.type = paramInt2;
        this.url = paramString1;
        this.title = paramString2;
        this.subType = paramInt3;
        this.data = paramString3;
        this.fragmentTitle = paramString4;
    }

    @Override
    public void onClick(View paramView) {
        AppMethodBeat.i(124639);
        // Wraps this listener and the clicked view into a join point for PluginAgent; this happens
        // even when no item listener is set.
        JoinPoint clickJoinPoint = Factory.makeJP(joinPoint, this, this, paramView);
        PluginAgent.aspectOf().onClick(clickJoinPoint);
        // Without an item click listener no navigation happens at all, even for types 2 and 3.
        if (adapter.bannerView.getOnBannerItemClickListener() != null) {
            adapter.bannerView.getOnBannerItemClickListener().onItemClick(position, model);
            switch (type) {
                case 2:
                    // A null or empty url skips opening the web page without any other effect.
                    if (!StringUtil.isNullOrEmpty(url)) {
                        WebViewFragment.startWebViewFragment(adapter.bannerView.getContext(), title, url, "content_page");
                    }
                    break;
                case 3:
                    switch (subType) {
                        case 1: {
                            Album album = new Album();
                            // data must be a decimal long here; for example, "1001" opens album
                            // 1001, while a non-numeric or null value makes Long.parseLong throw
                            // NumberFormatException.
                            album.setId(Long.parseLong(data));
                            Intent intent = ContainsXyFragmentActivity.getStartIntent(adapter.bannerView.getContext(), AlbumDetailFragment.class, "专辑详情");
                            intent.putExtras(XimalayaUtil.albumToBundle(album));
                            adapter.bannerView.getContext().startActivity(intent);
                            break;
                        }
                        case 2: {
                            // data is "scheme|skillId" or just "scheme"
                            String[] parts = data.split("\\|");
                            String skillId = null;
                            String scheme = null;
                            if (parts.length >= 2) {
                                scheme = parts[0];
                                skillId = parts[1];
                            }
                            if (parts.length == 1)
                                scheme = parts[0];
                            if (!ByteUtil.isEmpty(scheme) && scheme.equals("ovs://skillcenterdetail")) {
                                SchemeRouter.openScheme(scheme + "?skill_id=" + skillId + "&skill_version=2.0");
                            } else if (!ByteUtil.isEmpty(scheme) && scheme.equals("ovs://skilldetail")) {
                                SchemeRouter.openScheme(scheme + "?skill_id=" + skillId + "&skill_version=2.0");
                            } else {
                                SchemeRouter.openScheme(scheme);
                            }
                            break;
                        }
                        case 3: {
                            // The recommend page is titled with fragmentTitle and receives data as
                            // the album_list_id extra.
                            Intent recommendIntent = ContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), CustomizeRecommendFragment.class, fragmentTitle);
                            recommendIntent.putExtra("album_list_id", data);
                            adapter.bannerView.getContext().startActivity(recommendIntent);
                            break;
                        }
                        case 4: {
                            // No activity is started here: a TabItem carrying data as the tab id
                            // and "banner" as the source is posted on the default EventBus for its
                            // subscribers to handle.
                            HomePageTabModel.HomePageTabDataBean bean = new HomePageTabModel.HomePageTabDataBean();
                            bean.setId(data);
                            bean.setSource("banner");
                            EventBus.getDefault().post(new CategoryFragmentV2.TabItem(bean));
                            break;
                        }
                        case 5:
                            // subType 5 treats data as an entry code that openFixedEntry maps to a
                            // destination.
                            openFixedEntry();
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        AppMethodBeat.o(124639);
    }

    /**
     * Maps entry codes "1" to "10" in data to fixed destinations, mostly by starting a container
     * activity with a fragment class and title. An unknown code does nothing, and a null data
     * makes the String switch throw NullPointerException.
     */
    private void openFixedEntry() {
        Intent intent;
        switch (data) {
            case "1":
                intent = ContainsXyFragmentActivity.getStartIntent(adapter.bannerView.getContext(), OneKeyPlayNewFragment.class, adapter.bannerView.getResources().getString(R.string.app_name));
                adapter.bannerView.getContext().startActivity(intent);
                break;
            case "2":
                // Code 2 leaves the routing to the banner's openRankPage with the rank_id_free
                // key.
                adapter.bannerView.openRankPage("rank_id_free");
                break;
            case "3":
                intent = ContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), CategoryFragmentV2.class, "全部分类", true);
                adapter.bannerView.getContext().startActivity(intent);
                break;
            case "4":
                intent = ContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), SubscribeFragment.class, "我的订阅");
                adapter.bannerView.getContext().startActivity(intent);
                break;
            case "5":
                // Code 5 uses XYContainsFragmentActivity with two extra flags and the favourites
                // title taken from resources.
                adapter.bannerView.getContext().startActivity(XYContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), OrionFavoritesFragment.class, adapter.bannerView.getContext().getString(R.string.orion_sdk_text_title_my_favourite), false, true));
                break;
            case "6":
                intent = ContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), GuessYouLikeFragment.class, "猜你喜欢");
                adapter.bannerView.getContext().startActivity(intent);
                break;
            case "7":
                // Code 7 goes through SchemeRouter instead of building an intent.
                SchemeRouter.openScheme("ovs://chat");
                break;
            case "8": {
                Context context = adapter.bannerView.getContext();
                intent = ContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), SuggestListFragment.class, adapter.bannerView.getContext().getString(R.string.suggest_list_title), true);
                // Code 8 flags the intent to show feedback before starting it.
                SuggestListFragment.putShowFeedback(intent, true);
                context.startActivity(intent);
                break;
            }
            case "9":
                intent = ContainsFragmentActivity.getStartIntent(adapter.bannerView.getContext(), SettingFragment.class, adapter.bannerView.getResources().getString(R.string.device_title));
                adapter.bannerView.getContext().startActivity(intent);
                break;
            case "10":
                intent = ContainsXyFragmentActivity.getStartIntent(adapter.bannerView.getContext(), HistoryRootFragment.class, "播放历史");
                adapter.bannerView.getContext().startActivity(intent);
                break;
            default:
                break;
        }
    }
}
