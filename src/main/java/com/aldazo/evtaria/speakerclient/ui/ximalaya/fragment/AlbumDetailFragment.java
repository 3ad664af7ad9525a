/*
 * Shows one album's detail screen: a header with cover, title, play count, track count, update
 * time and announcer, a two-page pager with the track list and the introduction, a rolling
 * subscribe label, and a bottom bar for sample listening and purchase. Bundle arguments fill the
 * header first. loadData then fetches the first track page, overwrites those fields, redraws the
 * header, and uses the album's pay flags to choose the tags, prices and bottom buttons. The pager
 * adapter keeps references to its child fragments so the host can pass them prices, pay flags and
 * sort order, and the track list reports the subscribe state back through a listener. Price text
 * written into the buy buttons is parsed again when a purchase page opens, and resuming or
 * returning from that page reloads the album.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.log.LogUtil;
import com.aldazo.evtaria.speakerclient.ui.web.WebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.web.bridge.BaseWebViewFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.EvtariaConstants;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.Callback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.XimalayaApiClient;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumPayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.PayModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.PriceTypeInfoModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.TrackListBean;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.ImageUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TimeUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.AlbumViewPagerIndicator;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.StickyNavLayout;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.VerticalTextview;
import com.aldazo.evtaria.speakerclient.utils.DensityUtil;
import com.aldazo.evtaria.speakerclient.utils.DialogUtil;
import com.aldazo.evtaria.speakerclient.utils.DimenUtils;
import com.aldazo.evtaria.speakerclient.utils.GlideRoundTransform;
import com.aldazo.evtaria.speakerclient.utils.OSHelper;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.aldazo.evtaria.speakerclient.widget.CommonDialog;
import com.ximalaya.ting.android.opensdk.model.PostResponse;
import com.sylador.ting.android.framework.smartdevice.manager.StatusBarManager;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.CustomToast;
import com.ximalaya.ting.android.xdeviceframework.util.StringUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

/**
 * Acts as its own touch and click listener; every button click is routed through onClick by view
 * id.
 */
public class AlbumDetailFragment extends XYBaseActivityLikeFragment implements View.OnTouchListener, View.OnClickListener {
    public static final String TAG = AlbumDetailFragment.class.getSimpleName();
    /**
     * Bundle argument keys; the caller stores values under them and extractBundle reads them with
     * empty-string or zero defaults.
     */
    public static final String ALBUM_ID_KEY = "album_ID_key";
    public static final String ALBUM_TITLE_KEY = "album_title_key";
    public static final String ALBUM_COVER_URL_KEY = "album_cover_url_key";
    public static final String ALBUM_AUTHER_NAME_KEY = "album_auther_name_key";
    public static final String ALBUM_AVATAR_URL_KEY = "album_avatar_url_key";
    public static final String ALBUM_TRACK_COUNT = "album_track_count_key";
    public static final String ALBUM_BROADCAST_TIME_KEY = "album_broadcast_time_key";
    public static final String ALBUM_UPDATED_TIME_KEY = "album_updated_time_key";
    public static final String ALBUM_INTRODUCTION_KEY = "album_introduction_key";
    /**
     * Passed to setOffscreenPageLimit, so both pages stay attached once created; it equals the
     * number of titles that drive getCount.
     */
    private static final int COUNT = 2;
    // albumDetail tablayout
    public static final int TAB_VOICE_LIST = 0;
    public static final int TAB_INTRODUCE = 1;
    private StickyNavLayout mScrollView;
    private AlbumViewPagerIndicator mIndicator;
    private ImageView mAlbumCoverIv;
    private TextView mAlbumBigTitleTv;
    private TextView mBroadCastTimeTv;
    private TextView mVoiceNumberTv;
    private TextView mUpdateTimeTv;
    private FragmentAdapter mAdapter;
    private ViewPager mViewpager;
    private ArrayList<String> mTitles = new ArrayList<>();
    private TextView mAutherTv;
    private ImageView mAvatarCoverIv;
    private long mAlbumId;
    private long mTrackCount;
    /**
     * -1 until the track list reports its state, 0 after setSubscribeTv(true), 1 after
     * setSubscribeTv(false); setSubscribeOperate posts only for 0 or 1, so nothing is sent before
     * the first report.
     */
    int subScribeState = -1;
    /**
     * Operation codes handed to DataFetcher.fetchPostResponse; setSubscribeOperate picks one from
     * subScribeState.
     */
    public static final int ALBUM_SUBSCRIBE = 0;
    public static final int ALBUM_UNSUBSCRIBE = 1;

    private long mBroadCastTime;
    private long mUpdatedTime;
    private String mAutherName;
    private String mAlbumTitle;
    private String mCoverUrl;
    private String mAvatarUrl;
    private TextView mSamepleWordTv1;
    private TextView mSamepleWordTv2;
    private String mCategoryName;
    /**
     * True only when the loaded album's sort is exactly "desc"; forwarded to the indicator as its
     * descending flag.
     */
    private boolean antitone = false;
    private int mCategoryId;

    private VerticalTextview mSubscribeTv;
    private ArrayList<String> subscribeTitles = new ArrayList<>();
    private TextView tvAlbumCategory, tvBuyAlbumMember, tvBuyAlbum, tvSubscribeDone;
    private FrameLayout flAlbumCover;
    private ImageView imgAlbumTag;  //精品、会员标记
    private LinearLayout llTryListen, llBuyAlbum;
    /**
     * Filled by playTryListenTrack; stays null until that fetch succeeds, and the try-listen tap
     * does nothing while it is null.
     */
    private TrackListBean.Track tryListenTrack;
    private View dividerBottom1, dividerBottom2;
    /**
     * Subscriber count from the track list, shown in the first rolling label by
     * setSubscribeTv(false).
     */
    private int mSubscribeTime;
    /**
     * Price type of the loaded album: 0 adds no price tag drawable, 1 fetches a total price from
     * the album pay endpoint, 2 takes the first discounted price from the price info list;
     * getAlbumPay also picks its order URL by it.
     */
    private int priceTypeId;
    private boolean isShouldPay;
    private boolean isVipOnly;  //是否只有会员才能听
    private boolean isVipFree; //会员是否免费
    /**
     * Set only for price type 1, after fetchAlbumPay succeeds; getAlbumPay builds the buy-all URL
     * only when it is present.
     */
    private AlbumPayModel trackPayModel;
    /**
     * Request code for the purchase web page; onActivityResult reloads the album when a result
     * with this code comes back.
     */
    public static final int ALBUM_PAY_H5_REQUEST_CODE = 256;


    @Override
    protected void initUi(Bundle savedInstanceState) {
        // Only on MIUI is the status bar made transparent and adjusted for this window through
        // StatusBarManager.
        if (OSHelper.getSystem().equals("sys_miui")) {
            StatusBarUtil.transparencyBar(getActivity());
            StatusBarManager.setStatusBarColor(getWindow(), true);
        }

        // The title bar is padded by the status-bar height so its content sits below the status
        // bar; this must happen before getTitleHeight measures it a few lines down, or the sticky
        // offset would leave out the status bar.
        findView(R.id.rl_top).setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        TextView tvTitle = (TextView) findView(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.album_detail));
        mScrollView = (StickyNavLayout) findView(R.id.sticky_navlayout);
        mScrollView.setTopOffset(getTitleHeight());
        mIndicator = (AlbumViewPagerIndicator) findView(R.id.main_id_stickynavlayout_indicator);
        mAlbumBigTitleTv = (TextView) findView(R.id.tv_album_title);
        mBroadCastTimeTv = (TextView) findView(R.id.tv_play_amount);
        mVoiceNumberTv = (TextView) findView(R.id.tv_voice_count);
        mAlbumCoverIv = (ImageView) findView(R.id.iv_album_cover);
        mUpdateTimeTv = (TextView) findView(R.id.tv_update_time);
        mAvatarCoverIv = (ImageView) findView(R.id.iv_avatar);
        mAutherTv = (TextView) findView(R.id.tv_user_name);
        mSamepleWordTv1 = (TextView) findView(R.id.tv_sample_word_1);
        mSamepleWordTv2 = (TextView) findView(R.id.tv_sample_word_2);
        mViewpager = (ViewPager) findView(R.id.main_id_stickynavlayout_content);
        mSubscribeTv = (VerticalTextview) findView(R.id.tv_subscribe_content);
        tvSubscribeDone = (TextView) findView(R.id.tv_subscribe_done);
        llBuyAlbum = (LinearLayout) findView(R.id.ll_buy_album);
        llTryListen = (LinearLayout) findView(R.id.ll_try_listen);
        TextView tvTryListen = (TextView) findView(R.id.tv_try_listen);
        tvBuyAlbum = (TextView) findView(R.id.tv_buy_album);
        tvBuyAlbumMember = (TextView) findView(R.id.tv_buy_album_member);
        dividerBottom1 = (View) findView(R.id.divider_bottom_1);
        dividerBottom2 = (View) findView(R.id.divider_bottom_2);
        ImageView imgVipOnlyTryListen = (ImageView) findView(R.id.img_vip_only_try_listen);
        ImageView imgVipOnly = (ImageView) findView(R.id.img_vip_only);
        ImageView imgMember = (ImageView) findView(R.id.img_member);
        ImageView imgMemberTryListen = (ImageView) findView(R.id.img_member_tyr_listener);
        tvAlbumCategory = (TextView) findView(R.id.tv_album_category);
        flAlbumCover = (FrameLayout) findView(R.id.fl_album_cover);
        imgAlbumTag = (ImageView) findView(R.id.img_album_tag);

        tvBuyAlbum.setOnClickListener(this);
        tvTryListen.setOnClickListener(this);
        tvAlbumCategory.setOnClickListener(this);
        findViewById(R.id.iv_left).setOnClickListener(this);
        tvBuyAlbumMember.setOnClickListener(this);

        // Without arguments the header, pager and subscribe label are never set up, so mAdapter
        // stays null and refreshAlbumDetailActivity returns early.
        if (!extractBundle()) {
            setAlbumInfo();
            setViewPager();
            initSubscribeView();
        }
    }

    /** Height of the title bar (with its status-bar padding), under which the sticky tabs stop. */
    private int getTitleHeight() {
        View top = findView(R.id.rl_top);
        // Measured with UNSPECIFIED specs because layout has not necessarily run yet during
        // initUi; the measured height includes the status-bar padding set earlier.
        top.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        return top.getMeasuredHeight();
    }

    public int getMiniPlayerBottomMargin() {
        return DimenUtils.dp2px(55);
    }

    // returns true when no arguments were passed
    private boolean extractBundle() {
        Bundle bundle = getArguments();
        if (bundle == null) {
            return true;
        }

        // Missing keys fall back to empty strings or zero, and a zero album id is passed on to the
        // fetches as is.
        mAlbumTitle = bundle.getString(ALBUM_TITLE_KEY, "");
        mBroadCastTime = bundle.getLong(ALBUM_BROADCAST_TIME_KEY, 0);
        mUpdatedTime = bundle.getLong(ALBUM_UPDATED_TIME_KEY, 0);
        mCoverUrl = bundle.getString(ALBUM_COVER_URL_KEY, "");
        mAvatarUrl = bundle.getString(ALBUM_AVATAR_URL_KEY, "");
        mAutherName = bundle.getString(ALBUM_AUTHER_NAME_KEY, "");
        mAlbumId = bundle.getLong(ALBUM_ID_KEY, 0);
        mTrackCount = bundle.getLong(ALBUM_TRACK_COUNT, 0);
        if (getActivity().getIntent() != null) {
            getActivity().getIntent().getStringExtra("extra_rank_type");
        }


        return false;
    }

    /**
     * Writes the current fields into the header and both voice-command sample lines. It runs once
     * from initUi with bundle values and again from loadData with fetched values, reading only
     * fields, so each call redraws from whatever data is current.
     */
    private void setAlbumInfo() {
        mAlbumBigTitleTv.setText(mAlbumTitle);
        mAlbumBigTitleTv.setSelected(true);
        // Play count is formatted by StringUtil.getFriendlyNumStr; the track count gets the 集
        // suffix.
        mBroadCastTimeTv.setText(StringUtil.getFriendlyNumStr(mBroadCastTime));
        mVoiceNumberTv.setText(mTrackCount + "集");
        // A zero or negative update time leaves the update label's previous text in place.
        if (mUpdatedTime > 0) {
            mUpdateTimeTv.setText(TimeUtil.getStrTime(String.valueOf(mUpdatedTime)) + "更新");
        }

        mAutherTv.setText(mAutherName);
        // The album title is inserted into HTML, so any markup characters in a title are
        // interpreted by Html.fromHtml.
        mSamepleWordTv1.setText(Html.fromHtml("小雅小雅，我想听 <strong>" + mAlbumTitle + "</strong> "));

        // suggest a random episode among the first ten
        int index = 1;
        if (mTrackCount > 0) {
            // temp is capped at 10. With 25 tracks, temp is 10 and nextInt gives 0..9, so index is
            // 1..10; with 3 tracks, index is 1..3. The modulo leaves nextInt's result unchanged,
            // and with zero tracks index stays 1.
            int temp = (int) mTrackCount <= 10 ? (int) mTrackCount : 10;
            index = new Random().nextInt(temp) % temp + 1;
        }
        mSamepleWordTv2.setText(Html.fromHtml("小雅小雅，我想听 <strong>" + mAlbumTitle
                + " 第" + String.valueOf(index) + "集</strong>"));
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    /**
     * Builds the two tab titles, links indicator and pager in both directions and creates the
     * adapter; mTitles must be filled before the adapter is set because getCount reads its size.
     */
    private void setViewPager() {
        mTitles.clear();
        mTitles.add("节目");
        mTitles.add("简介");
        mIndicator.setTitles(mTitles);
        mIndicator.setOnTabClickListener(new AlbumViewPagerIndicator.OnTabClickListener() {
            @Override
            public void onTabClick(View v, int position) {
                mViewpager.setCurrentItem(position);
            }

            @Override
            public void onTabSelected(String sort) {
                // A sort choice on the indicator is forwarded to the track list, which then
                // reloads; nothing happens if that page has not been instantiated yet.
                VoiceListFragment voiceList = mAdapter.getVoiceListFragment();
                if (voiceList != null) {
                    voiceList.setSortOrder(sort);
                    voiceList.loadData();
                }
            }
        });

        // Pager scrolling moves the indicator line continuously and page selection highlights the
        // tab, so swipes and tab taps stay in step.
        mViewpager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                mIndicator.updateIndicatorPosition(position, positionOffset);
            }

            @Override
            public void onPageSelected(int position) {
                mIndicator.setSelectedTab(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        mAdapter = new FragmentAdapter(getChildFragmentManager());
        mViewpager.setAdapter(mAdapter);
        mViewpager.setCurrentItem(0);
        mViewpager.setOffscreenPageLimit(COUNT);

    }

    /**
     * Starts the rolling label with a single plain title; setSubscribeTv later replaces the list
     * with a count line and the plain line. The last setText argument is opaque white in ARGB.
     */
    private void initSubscribeView() {
        subscribeTitles.clear();
        subscribeTitles.add("订阅");
        mSubscribeTv.setTextList(subscribeTitles);
        mSubscribeTv.setText(9, 15, 0xffFFFFFF);
        mSubscribeTv.setTextStillTime(5000);
        mSubscribeTv.setAnimTime(300);
        mSubscribeTv.startScroll();
    }

    @Override
    protected void initListener() {

        mScrollView.setOnNavScrollListener(new StickyNavLayout.OnNavScrollListener() {
            @Override
            public void onNavScrolled(int scrollY) {
                int[] mBigTitle = new int[2];
                mAlbumBigTitleTv.getLocationInWindow(mBigTitle);
            }
        });

        mSubscribeTv.setOnItemClickListener(new VerticalTextview.OnItemClickListener() {
            @Override
            public void onItemClick(int pos) {
            }

            @Override
            public void onCycleComplete() {
                // Each time the rolling label finishes a cycle, setSubscribeOperate runs and posts
                // for the current state.
                setSubscribeOperate();
            }
        });
        // The static done label shares the same subscribe handler, reached through onClick.
        tvSubscribeDone.setOnClickListener(this);

    }

    @Override
    protected void loadData() {
        // Requests page 1 of the track list in ascending order; the response also carries the
        // album metadata this screen reads from it.
        DataFetcher.fetchTrackList(mAlbumId, 1, "asc", new Callback<TrackListBean>() {
            @Override
            public void onSuccess(final TrackListBean list) {
                // The callback can arrive after the fragment has left its activity; returning here
                // avoids touching views and resources then.
                if (getActivity() == null) {
                    return;
                }
                if (list != null) {
                    mAlbumTitle = list.getAlbum_title();
                    mBroadCastTime = list.getPlay_count();
                    mUpdatedTime = list.getUpdated_at();
                    mCoverUrl = list.getCover_url_middle();
                    isShouldPay = list.isIs_should_pay();
                    TrackListBean.AnnouncerBean announcer = list.getAnnouncer();
                    if (announcer != null) {
                        mAvatarUrl = announcer.getAvatar_url();
                        mAutherName = announcer.getNickname();
                    }
                    // mAlbumId is replaced by the id the server returns, and later fetches and
                    // purchase URLs use that id.
                    mAlbumId = list.getId();
                    mTrackCount = list.getInclude_track_count();
                    mCategoryName = list.getCategory_name();
                    mCategoryId = list.getCategory_id();

                    setAlbumInfo();
                    ImageUtil.loadRoundedImage(mCoverUrl, 2,
                            mAlbumCoverIv, R.drawable.iv_album_place_holder);
                    Glide.with(mContext).load(mAvatarUrl)
                            .transform(new GlideRoundTransform(mContext, 40))
                            .placeholder(R.drawable.ic_avatar_default).into(mAvatarCoverIv);

                    // The introduction page receives its rich text only if the adapter has already
                    // instantiated it.
                    if (mAdapter.getAlbumIntroduceFragment() != null) {
                        mAdapter.getAlbumIntroduceFragment().setContent(list.getAlbum_rich_intro());
                    }
                    if (!android.text.TextUtils.isEmpty(list.getSort()) && list.getSort().equals("desc")) {
                        antitone = true;
                    } else {
                        antitone = false;
                    }

                    imgAlbumTag.setVisibility(View.VISIBLE);
                    // imgAlbumTag is made visible first, so type 0 shows the layout's own image.
                    // Otherwise, vip-free plus vip-only gives the member-only frame and tag,
                    // vip-free alone the member-free ones, and any paid album that is not vip-free
                    // the fine-product ones.
                    if (list.getPrice_type_id() != 0) {
                        if (list.isIs_vip_free()) {
                            if (list.isIs_vip_only()) {
                                flAlbumCover.setBackgroundResource(R.drawable.bg_vip_only_frame);
                                imgAlbumTag.setImageResource(R.drawable.member_only_detail);
                            } else {
                                flAlbumCover.setBackgroundResource(R.drawable.bg_vip_free_frame);
                                imgAlbumTag.setImageResource(R.drawable.member_free_detail);
                            }

                        } else {
                            flAlbumCover.setBackgroundResource(R.drawable.bg_fine_good_frame);
                            imgAlbumTag.setImageResource(R.drawable.fine_product_detail);
                        }
                    }

                    mIndicator.setSortDescending(antitone);
                    tvAlbumCategory.setText(list.getCategory_name());

                    isVipOnly = list.isIs_vip_only();
                    isVipFree = list.isIs_vip_free();
                    priceTypeId = list.getPrice_type_id();

                    // Type 1 prices come from a second request; the buy-button text and the track
                    // list's pay model are set only when it succeeds, and a failure shows a toast.
                    if (list.getPrice_type_id() == 1) {
                        DataFetcher.fetchAlbumPay(mAlbumId, new Callback<AlbumPayModel>() {
                            @Override
                            public void onSuccess(@NonNull AlbumPayModel model) {
                                if (model != null) {
                                    trackPayModel = model;
                                    setAlbumPriceSpannable(String.valueOf(model.getTotal_price()));

                                    VoiceListFragment voiceListFragment = mAdapter.getVoiceListFragment();
                                    voiceListFragment.setAlbumPayModel(model);
                                }
                            }

                            @Override
                            public void onFail(String msg) {
                                CustomToast.showToast("获取专辑价格失败");
                            }
                        });
                    } else if (list.getPrice_type_id() == 2) {
                        // Type 2 uses the discounted price of the first entry only; a null or
                        // empty list leaves the price text and the track list's price unset.
                        List<PriceTypeInfoModel> priceTypeInfoModels = list.getPrice_type_info();
                        if (priceTypeInfoModels != null && priceTypeInfoModels.size() > 0) {
                            setAlbumPriceSpannable(String.valueOf(priceTypeInfoModels.get(0)
                                    .getDiscounted_price()));

                            VoiceListFragment voiceListFragment = mAdapter.getVoiceListFragment();
                            voiceListFragment.setPrice(priceTypeInfoModels.get(0).getDiscounted_price());
                            voiceListFragment.setPriceType(priceTypeId);

                        }
                    }
                    // 赋值
                    VoiceListFragment voiceListFragment = mAdapter.getVoiceListFragment();
                    // Pay flags go to the track list on every successful load, whatever the price
                    // type.
                    voiceListFragment.setIsVipOnly(list.isIs_vip_only());
                    voiceListFragment.setIsVipFree(list.isIs_vip_free());

                    // Only albums that must be paid show purchase controls. The sample button
                    // shows only when is_sample is set, and that case also starts the sample-track
                    // fetch.
                    if (list.isIs_should_pay()) {
                        // 收费

                        if (list.getPrice_type_id() == 2) {
                            //单个专辑购买
                            llBuyAlbum.setVisibility(View.VISIBLE);
                        }
                        if (list.isIs_vip_free()) {
                            //会员是否免费
                            if (list.isIs_vip_only()) {
                                //仅限会员免费
                                if (list.isIs_sample()) {
                                    //是否可试听
                                    llTryListen.setVisibility(View.VISIBLE);
                                    dividerBottom2.setVisibility(View.VISIBLE);
                                    playTryListenTrack(mAlbumId);
                                }
                            } else {
                                if (list.isIs_sample()) {
                                    llTryListen.setVisibility(View.VISIBLE);
                                    dividerBottom1.setVisibility(View.VISIBLE);
                                    dividerBottom2.setVisibility(View.VISIBLE);
                                    playTryListenTrack(mAlbumId);

                                    // For vip-free albums that non-members can buy and that have a
                                    // sample, the three controls share the row by weights 1.3 : 2
                                    // : 2, with dp margins converted to pixels.
                                    LinearLayout.LayoutParams llpListen = new LinearLayout.LayoutParams(0,
                                            LinearLayout.LayoutParams.MATCH_PARENT, 1.3f);
                                    llTryListen.setLayoutParams(llpListen);

                                    LinearLayout.LayoutParams llpTvAlbum = new LinearLayout
                                            .LayoutParams(0,
                                            LinearLayout.LayoutParams.MATCH_PARENT, 2f);
                                    llpTvAlbum.setMargins(DimenUtils.dp2px(4), 0, DimenUtils
                                            .dp2px(4), 0);
                                    tvBuyAlbumMember.setLayoutParams(llpTvAlbum);

                                    LinearLayout.LayoutParams llpTvMember = new LinearLayout
                                            .LayoutParams(0,
                                            LinearLayout.LayoutParams.MATCH_PARENT, 2f);
                                    llpTvMember.setMargins(DimenUtils.dp2px(5), DimenUtils
                                            .dp2px(5), DimenUtils.dp2px(7), DimenUtils.dp2px(5));
                                    tvBuyAlbum.setLayoutParams(llpTvMember);
                                } else {
                                    dividerBottom2.setVisibility(View.VISIBLE);
                                }
                            }
                            if (list.getPrice_type_id() == 2) {
                                tvBuyAlbum.setVisibility(View.VISIBLE);
                            }
                            // For vip-free albums the main buy button reads join-member, and
                            // setAlbumPriceSpannable puts the album price on tvBuyAlbumMember
                            // instead.
                            tvBuyAlbum.setText(getResources().getString(R.string.join_member_now));
                        } else {
                            // Not vip-free: the album is bought directly, so the buy row and
                            // button always show.
                            llBuyAlbum.setVisibility(View.VISIBLE);
                            tvBuyAlbum.setVisibility(View.VISIBLE);
                            if (list.isIs_sample()) {
                                llTryListen.setVisibility(View.VISIBLE);
                                dividerBottom2.setVisibility(View.VISIBLE);
                                playTryListenTrack(mAlbumId);

                            } else {
                                llTryListen.setVisibility(View.GONE);
                            }
                        }

                    } else {
                        // 全部免费
                        llBuyAlbum.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // isAdded guards getResources, which needs the fragment attached.
                if (isAdded()) {
                    CustomToast.showToast(getResources().getString(R.string.network_state_check));
                }
            }
        });
    }

    /**
     * Fetches the album's sample track and only stores it for the try-listen tap, which starts
     * playback; a failed fetch leaves the field as it was.
     */
    private void playTryListenTrack(long albumId) {
        XimalayaApiClient.getAlbumSampleTrack(albumId, new Callback<TrackListBean.Track>() {
            @Override
            public void onSuccess(@NonNull TrackListBean.Track track) {
                if (track != null) {
                    tryListenTrack = track;
                }
            }

            @Override
            public void onFail(String msg) {

            }
        });
    }

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_album_detail;
    }

    /**
     * Returning true marks every event delivered to this listener as consumed.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    /**
     * Switches the subscribe area between the static done label (state 0) and the rolling label
     * (state 1). The rolling list has two entries: the formatted subscriber count followed by the
     * label, then the label alone.
     */
    private void setSubscribeTv(boolean isSubscribed) {
        if (isSubscribed) {
            subScribeState = 0;
            tvSubscribeDone.setVisibility(View.VISIBLE);
            mSubscribeTv.setVisibility(View.GONE);
            tvSubscribeDone.setText("已订阅");
        } else {
            mSubscribeTv.setTextStillTime(5000);
            subScribeState = 1;
            tvSubscribeDone.setVisibility(View.GONE);
            mSubscribeTv.setVisibility(View.VISIBLE);
            subscribeTitles.clear();
            subscribeTitles.add(StringUtil.getFriendlyNumStr(mSubscribeTime) + "订阅");
            subscribeTitles.add("订阅");
            mSubscribeTv.setTextList(subscribeTitles);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume restarts the rolling label and reloads the album and its track list, so
        // every return to the screen fetches both again.
        mSubscribeTv.startScroll();
        refreshAlbumDetailActivity();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The rolling label stops while the fragment is paused and starts again in onResume.
        mSubscribeTv.stopScroll();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // mSubscribeTv is assigned only in initUi; the null check covers a view destroyed before
        // that ran.
        if (mSubscribeTv != null) {
            mSubscribeTv.stopScroll();
        }
    }

    /**
     * State 0 sends ALBUM_SUBSCRIBE and, on success, shows the rolling view (state 1); state 1
     * sends ALBUM_UNSUBSCRIBE and, on success, shows the done view (state 0). At -1 nothing is
     * sent, and failures are only logged, leaving the view unchanged.
     */
    private void setSubscribeOperate() {
        boolean isSubscribing = false;
        if (isSubscribing == false) {
            if (subScribeState == 0) {
                DataFetcher.fetchPostResponse(ALBUM_SUBSCRIBE, String.valueOf(mAlbumId)
                        , new Callback<PostResponse>() {
                            @Override
                            public void onSuccess(PostResponse postResponse) {
                                setSubscribeTv(false);
                            }

                            @Override
                            public void onFail(String message) {
                                LogUtil.e(TAG, message);
                            }
                        });
            }
            if (subScribeState == 1) {
                DataFetcher.fetchPostResponse(ALBUM_UNSUBSCRIBE, String.valueOf(mAlbumId),
                        new Callback<PostResponse>() {
                            @Override
                            public void onSuccess(PostResponse postResponse) {
                                setSubscribeTv(true);
                            }

                            @Override
                            public void onFail(String message) {
                                LogUtil.e(TAG, message);
                            }
                        });
            }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_left:
                finishFragment();
                break;
            case R.id.tv_subscribe_done:
                setSubscribeOperate();
                break;
            // Opens the category screen titled with the category name, passing the category id as
            // a string extra.
            case R.id.tv_album_category:
                Intent intent = ContainsFragmentActivity.getStartIntent(getActivity(),
                        CategoryDetailFragment.class, mCategoryName);
                intent.putExtra("extra_category_id", String.valueOf(mCategoryId));
                startActivity(intent);
                break;
            case R.id.tv_try_listen:
                // Plays the stored sample through the track list's playTrack; nothing happens
                // before the sample arrives or while the list page is absent.
                if (tryListenTrack != null) {
                    VoiceListFragment voiceListFragment = mAdapter.getVoiceListFragment();
                    if (voiceListFragment != null) {
                        voiceListFragment.playTrack(null, 0, tryListenTrack);
                    }

                }

                break;
            case R.id.tv_buy_album_member:
                getAlbumPay(true);
                break;
            case R.id.tv_buy_album:
                // For vip-free albums this button reads join-member and opens the member web page;
                // otherwise it starts an album purchase from its own price text.
                if (isVipFree) {
                    BaseWebViewFragment.startWebViewActivity(getActivity(), "会员购买", EvtariaConstants.vipH5Url);
                } else {
                    getAlbumPay(false);
                }
        }
    }


    /**
     * Builds the price label from the 购买 prefix, the price and the 元 | 喜点 suffix. The first three
     * characters are 14sp, the price up to the decimal point 18sp, and the point and everything
     * after it 12sp. For price 9.9 the text is 购买 9.9元 | 喜点 and index is 4, so "9" is 18sp and
     * ".9元 | 喜点" is 12sp.
     */
    private void setAlbumPriceSpannable(String price) {
        String priceTemp = "购买 " + price + "元 | 喜点";
        priceTemp.split("\\.");

        int index = priceTemp.indexOf(".");
        // The prefix alone already makes the text longer than two characters, so in practice only
        // a detached fragment returns here, which protects the sp conversions and the color
        // lookup.
        if (priceTemp.length() < 2 || getActivity() == null) {
            return;
        }
        SpannableString priceSpannable = new SpannableString(priceTemp);

        AbsoluteSizeSpan heightSpan12 = new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 12));
        AbsoluteSizeSpan heightSpan14 = new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 14));
        AbsoluteSizeSpan heightSpan18 = new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 18));
        ForegroundColorSpan foreground333 = new ForegroundColorSpan(ContextCompat.getColor(getActivity(), R.color.color_333333));

        priceSpannable.setSpan(heightSpan14, 0, 3,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpannable.setSpan(heightSpan18, 3, index,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        priceSpannable.setSpan(heightSpan12, index, index + 1,
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        priceSpannable.setSpan(new AbsoluteSizeSpan(DensityUtil.sp2px(getActivity(), 12)), index + 1, priceTemp.length(),
                Spannable.SPAN_INCLUSIVE_EXCLUSIVE);


        // For vip-free albums the price goes on the member button, colored from two characters
        // past the point (for 9.9, from 元 onward), and the main button becomes join-member;
        // otherwise the main buy button carries the price.
        if (isVipFree) {
            llBuyAlbum.setVisibility(isShouldPay ? View.VISIBLE : View.GONE);
            tvBuyAlbumMember.setVisibility(!isVipOnly ? View.VISIBLE : View.GONE);
            priceSpannable.setSpan(foreground333, index + 2, priceTemp.length(),
                    Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
            tvBuyAlbumMember.setText(priceSpannable);
            tvBuyAlbum.setVisibility(View.VISIBLE);
            tvBuyAlbum.setText(getResources().getString(R.string.join_member_now));
        } else {
            tvBuyAlbum.setText(priceSpannable);
        }

    }

    /**
     * Reads the price back from the button text: split on spaces, the second token is the price
     * with 元 attached, so 9.9元 becomes 9.9. This expects text written by setAlbumPriceSpannable,
     * because Double.parseDouble throws on anything else.
     */
    private void getAlbumPay(boolean isMemberAlbum) {
        String[] priceStr;
        if (isMemberAlbum) {
            priceStr = tvBuyAlbumMember.getText().toString().split("\\ ");
        } else {
            priceStr = tvBuyAlbum.getText().toString().split("\\ ");
        }
        double price = Double.parseDouble(priceStr[1].toString().replace("元", "")
                .replace("¥", ""));

        String resultUrl = "";
        PayModel payModel = new PayModel();
        // Type 1 buys all tracks by album id with the pay return URL; every other type prepares an
        // order with the album id, parsed price and price type.
        if (priceTypeId == 1) {
            if (trackPayModel != null) {
                payModel.setAlbum_Id(mAlbumId);
                payModel.setReturn_url(EvtariaConstants.albumPayUrl);
                resultUrl = DataFetcher.buildBuyAllTracksUrl(payModel);
            }
        } else {
            payModel.setPay_content("" + mAlbumId);
            payModel.setPrice(price);
            payModel.setPrice_type("" + priceTypeId);
            payModel.setReturn_url(EvtariaConstants.albumPayUrl);
            resultUrl = DataFetcher.buildPrepareOrderUrl(payModel);
        }
        // Opened for a result with ALBUM_PAY_H5_REQUEST_CODE so that onActivityResult can reload
        // after the payment page closes.
        WebViewFragment.startWebViewFragmentForResult(getActivity(), "专辑购买", resultUrl, true, ALBUM_PAY_H5_REQUEST_CODE, false);
    }

    /**
     * Shows a notice dialog with a single acknowledge button whose handler is empty; neither
     * touches outside nor back can cancel it.
     */
    private void showDialogMemberVip() {
        CommonDialog commonDialog = DialogUtil.createAlertDialog(getActivity(), "提示",
                getResources().getString(R.string.member_vip_toast), "", null, "我知道了",
                new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setCancelable(false);
        commonDialog.show();
    }

    /**
     * Reloads the album metadata and the first track page; skipped when the pager was never built.
     */
    private void refreshAlbumDetailActivity() {
        if (mAdapter == null) {
            return;
        }
        loadData();
        VoiceListFragment voiceListFragment = mAdapter.getVoiceListFragment();
        if (voiceListFragment != null) {
            voiceListFragment.loadData();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the request code is checked, so any result code triggers the reload.
        if (requestCode == ALBUM_PAY_H5_REQUEST_CODE) {
            refreshAlbumDetailActivity();
        }
    }

    /**
     * Keeps references to both child fragments so the host can push data into them. getItem
     * creates each fragment once. instantiateItem overwrites the references with what the
     * FragmentManager returns, which after a restore can be an existing fragment instead of the
     * one getItem made, and sets the album id and listener again each time.
     */
    class FragmentAdapter extends FragmentPagerAdapter {
        private VoiceListFragment mVoiceListFragment;
        private AlbumIntroduceFragment mIntroduceFragment;

        public FragmentAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case TAB_VOICE_LIST:
                    if (mVoiceListFragment == null) {
                        mVoiceListFragment = new VoiceListFragment();
                    }
                    return mVoiceListFragment;
                default:
                    if (mIntroduceFragment == null) {
                        mIntroduceFragment = new AlbumIntroduceFragment();
                    }
                    return mIntroduceFragment;
            }
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            switch (position) {
                case TAB_VOICE_LIST:
                    mVoiceListFragment = (VoiceListFragment) super.instantiateItem(container, position);
                    mVoiceListFragment.setAlbumId(mAlbumId);

                    mVoiceListFragment.setTrackListListener(new VoiceListFragment.TrackListListener
                            () {
                        @Override
                        public void onTrackListLoaded(TrackListBean list) {
                            // Checks the context because the track list can report after
                            // detachment; otherwise it stores the subscriber count and shows the
                            // reported subscribe state.
                            if (getContext() == null) {
                                return;
                            }
                            mSubscribeTime = list.getSubscribe_count();
                            setSubscribeTv(list.isIs_subscribe());
                        }
                    });
                    return mVoiceListFragment;

                default:
                    mIntroduceFragment = (AlbumIntroduceFragment) super.instantiateItem
                            (container, position);
                    mIntroduceFragment.setAlbumId(mAlbumId);
                    return mIntroduceFragment;
            }
        }

        @Override
        public int getCount() {
            // The count follows mTitles, which holds two entries after setViewPager.
            return mTitles.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes ViewPager treat every item as changed on notifyDataSetChanged,
            // so pages are re-created then.
            return POSITION_NONE;
        }

        private VoiceListFragment getVoiceListFragment() {
            return mVoiceListFragment;
        }

        private AlbumIntroduceFragment getAlbumIntroduceFragment() {
            return mIntroduceFragment;
        }
    }
}
