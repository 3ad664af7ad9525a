/*
 * Runs a five-page first-boot guide in a ViewPager whose pages are inflated once and kept in
 * memory. Each page's next button drives the flow: page one requests music options, page two
 * submits the music picks and requests news options, page three submits the news picks, page four
 * just advances, and page five stores guide preferences and opens HomeActivity. mParamsList is the
 * one selection list shared by the circle-view listeners and both request methods, and
 * setMusicData clears it whenever new options are shown. The circle-view fields must be bound to
 * the current page before setMusicData fills them, and BootReporter logs each step.
 */
package com.aldazo.evtaria.speakerclient.ui.guide;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.infoc.BootReporter;
import com.aldazo.evtaria.speakerclient.infoc.ClickReporter;
import com.aldazo.evtaria.speakerclient.m.data.net.Slots;
import com.aldazo.evtaria.speakerclient.m.data.net.bean.IntentActions;
import com.aldazo.evtaria.speakerclient.sharedpref.SimpleSharedPref;
import com.aldazo.evtaria.speakerclient.subs.net.source.BaseLoadDataCallback;
import com.aldazo.evtaria.speakerclient.subs.net.source.ConnectRepositoryImpl;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseActivity;
import com.aldazo.evtaria.speakerclient.ui.guide.bean.ColdBootBean;
import com.aldazo.evtaria.speakerclient.ui.guide.bean.ColdBootMusicBean;
import com.aldazo.evtaria.speakerclient.ui.home.HomeActivity;
import com.aldazo.evtaria.speakerclient.ui.video.VideoFullActivity;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.utils.ToastUtils;
import com.aldazo.evtaria.speakerclient.widget.LoadingDialog;
import com.aldazo.evtaria.speakerclient.widget.MusicSelectCircleView;
import com.aldazo.evtaria.speakerclient.widget.list.FullVideoPlayer;
import com.sdk.orion.ui.baselibrary.miniplayer.utils.OrionMiniPlayerUtil;
import com.sdk.orion.utils.OrionSpeakerMode;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseActivity {

    /**
     * Extra keys shared by getGuideIntent and initIntentParams.
     */
    public static final String PARAM_VEDIO_PIC_URL = "vedio_pic_url";
    public static final String PARAM_VEDIO_URL = "vedio_url";
    public static final String PARAM_XMLY_PAGE_CONTENT = "vxmly_page_content";

    private ViewPager mGuideViewPager;
    private Button mBtnNext;

    private View mGuideView1;
    private View mGuideView2;
    private View mGuideView3;
    private View mGuideView4;
    private View mGuideView5;

    /**
     * Point at the five circle views of whichever page initCircleViewLayout(View) last bound: page
     * two after initSecondStep, page three after initThridStep. setMusicData writes through these
     * fields, so binding must come first.
     */
    private MusicSelectCircleView mCircleViewLayout1;
    private MusicSelectCircleView mCircleViewLayout2;
    private MusicSelectCircleView mCircleViewLayout3;
    private MusicSelectCircleView mCircleViewLayout4;
    private MusicSelectCircleView mCircleViewLayout5;
    private LoadingDialog mLoading;

    /**
     * Start empty but are overwritten in initIntentParams, where a missing extra yields null.
     */
    private String mGuideVedioPicUrl = "";
    private String mGuideVedioUrl = "";

    /**
     * Positions picked on the current page's circle views, without duplicates; sent with each
     * cold-boot request and cleared by setMusicData when new options are shown.
     */
    private List<Integer> mParamsList;

    /**
     * Builds the launch intent carrying the guide's picture URL, video URL and page content as
     * string extras.
     */
    public static Intent getGuideIntent(Context context, String vedioPicUrl, String vedioUrl, String xmlyPageContent) {
        Intent it = new Intent(context, GuideActivity.class);
        it.putExtra(GuideActivity.PARAM_VEDIO_PIC_URL, vedioPicUrl);
        it.putExtra(GuideActivity.PARAM_VEDIO_URL, vedioUrl);
        it.putExtra(GuideActivity.PARAM_XMLY_PAGE_CONTENT, xmlyPageContent);
        return it;
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(newBase);
        Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_guide);
        // Extras must be read before initView, because setupVideo inside it hands the picture URL
        // to the player straight away.
        initIntentParams(getIntent());
        initView();
        // Reports the first step (code "1") as soon as the guide opens.
        bootReport(0);
        // The mini player stays off for the whole guide; the last page's button turns it back on
        // just before finishing.
        OrionMiniPlayerUtil.setShowEnabled(false);
    }

    private void initIntentParams(Intent intent) {
        // getStringExtra returns null when an extra is absent, which replaces the empty-string
        // defaults.
        mGuideVedioPicUrl = intent.getStringExtra(PARAM_VEDIO_PIC_URL);
        mGuideVedioUrl = intent.getStringExtra(PARAM_VEDIO_URL);
    }

    private void initView() {
        mGuideViewPager = findViewById(R.id.guide_viewpager);
        mParamsList = new ArrayList<>();
        mLoading = new LoadingDialog(this);
        initViewPagerViews();
    }

    private void initViewPagerViews() {
        // All five pages are inflated up front and handed to the adapter in initViewPagerData, so
        // their state, including selections, survives paging.
        LayoutInflater mLayout = LayoutInflater.from(this);
        mGuideView1 = mLayout.inflate(R.layout.layout_guide_view01, null);
        mGuideView2 = mLayout.inflate(R.layout.layout_guide_view02, null);
        mGuideView3 = mLayout.inflate(R.layout.layout_guide_view03, null);
        mGuideView4 = mLayout.inflate(R.layout.layout_guide_view04, null);
        mGuideView5 = mLayout.inflate(R.layout.layout_guide_view05, null);

        // Reports code "2", then requests music options with step 0; mParamsList is still empty
        // here because no circle view has a listener yet.
        mGuideView1.findViewById(R.id.next).setOnClickListener((v) -> {
            bootReport(1);
            startColdBootMusicTask(0, mParamsList);
        });


        // Yami mode hides the first page's video player in favour of an icon and swaps all five
        // backgrounds; setupVideo still configures the hidden player.
        if (OrionSpeakerMode.isModeYami()) {
            mGuideView1.findViewById(R.id.videoplayer).setVisibility(View.GONE);
            mGuideView1.findViewById(R.id.iv_mini_icon).setVisibility(View.VISIBLE);
            mGuideView1.setBackgroundResource(R.drawable.bg_guide_01_yami);
            mGuideView2.setBackgroundResource(R.drawable.bg_guide_02_yami);
            mGuideView3.setBackgroundResource(R.drawable.bg_guide_03_yami);
            mGuideView4.setBackgroundResource(R.drawable.bg_guide_04_yami);
            mGuideView5.setBackgroundResource(R.drawable.bg_guide_05_yami);
        } else {
            mGuideView1.findViewById(R.id.videoplayer).setVisibility(View.VISIBLE);
            mGuideView1.findViewById(R.id.iv_mini_icon).setVisibility(View.GONE);
            mGuideView1.setBackgroundResource(R.drawable.bg_guide_01);
            mGuideView2.setBackgroundResource(R.drawable.bg_guide_02);
            mGuideView3.setBackgroundResource(R.drawable.bg_guide_03);
            mGuideView4.setBackgroundResource(R.drawable.bg_guide_04);
            mGuideView5.setBackgroundResource(R.drawable.bg_guide_05);
        }


        // Page two submits the music picks (step 1).
        mBtnNext = mGuideView2.findViewById(R.id.next);
        mBtnNext.setOnClickListener(v -> startColdBootMusicTask(1, mParamsList));

        // Page three submits the news picks (step 1).
        mGuideView3.findViewById(R.id.next).setOnClickListener(v -> startColdBootNewsTask(1, mParamsList));

        // Page four makes no request; it moves to the last page and reports code "5".
        mGuideView4.findViewById(R.id.next).setOnClickListener(v -> {
            mGuideViewPager.setCurrentItem(4);
            bootReport(4);
        });

        // Calls GuideUtils.getIfGuide(true), sets guideShow to false, blanks the stored guide
        // picture, video and page strings, opens HomeActivity flagged with guide_showed_new,
        // re-enables the mini player and closes this activity.
        mGuideView5.findViewById(R.id.next).setOnClickListener(v -> {
            GuideUtils.getIfGuide(true);
            SimpleSharedPref.getService().guideShow().put(false);
            SimpleSharedPref.getService().getGuidePicUrl().put("");
            SimpleSharedPref.getService().getGuideVideoUrl().put("");
            SimpleSharedPref.getService().getGuideXmlyPage().put("");
            Intent i = HomeActivity.getStartIntent(activity);
            i.putExtra("guide_showed_new", true);
            startActivity(i);
            OrionMiniPlayerUtil.setShowEnabled(true);
            activity.finish();
        });

        initViewPagerData();
        setupVideo();
    }

    /**
     * Binds the five circle views inside page v to the fields and attaches the selection listener
     * to each; the listener only edits the shared mParamsList.
     */
    private void initCircleViewLayout(View v) {
        mCircleViewLayout1 = v.findViewById(R.id.layout_circle_view1);
        mCircleViewLayout2 = v.findViewById(R.id.layout_circle_view2);
        mCircleViewLayout3 = v.findViewById(R.id.layout_circle_view3);
        mCircleViewLayout4 = v.findViewById(R.id.layout_circle_view4);
        mCircleViewLayout5 = v.findViewById(R.id.layout_circle_view5);

        initCircleViewLayout(mCircleViewLayout1);
        initCircleViewLayout(mCircleViewLayout2);
        initCircleViewLayout(mCircleViewLayout3);
        initCircleViewLayout(mCircleViewLayout4);
        initCircleViewLayout(mCircleViewLayout5);
    }

    private void initCircleViewLayout(MusicSelectCircleView circleViewLayout) {
        circleViewLayout.setOnMusicSelectListener(new MusicSelectCircleView.OnMusicSelectListener() {
            @Override
            public void onSelect(int position) {
                // Ignores a repeated select so a position appears at most once.
                if (!mParamsList.contains(position)) {
                    mParamsList.add(position);
                }
            }

            @Override
            public void onDeselect(int position) {
                if (mParamsList.contains(position)) {
                    // The Object cast picks List.remove(Object), removing by value; remove(int)
                    // would remove by index, so with [1, 3] deselecting 3 gives [1] here but would
                    // throw IndexOutOfBoundsException as an index.
                    mParamsList.remove((Object) position);
                }
            }
        });
    }

    /**
     * Runs after the music options arrive: shows page two, binds its circle views, then fills them
     * with the options and the music picture.
     */
    private void initSecondStep(List<ColdBootMusicBean> coldBootBean) {
        mGuideViewPager.setCurrentItem(1);
        initCircleViewLayout(mGuideView2);
        setMusicData(coldBootBean, R.drawable.pic_guide_music);
    }

    /**
     * Runs after the news options arrive: shows page three, reports code "3", rebinds the
     * circle-view fields to page three's views and fills them with the news picture.
     */
    private void initThridStep(List<ColdBootMusicBean> coldBootBean) {
        mGuideViewPager.setCurrentItem(2);
        bootReport(2);
        initCircleViewLayout(mGuideView3);
        mBtnNext = mGuideView3.findViewById(R.id.next);
        setMusicData(coldBootBean, R.drawable.pic_guide_news);
    }

    private void setupVideo() {
        FullVideoPlayer mVideoPlayer = mGuideView1.findViewById(R.id.videoplayer);
        // Tapping the player opens the full-screen video with the URL read from the intent and
        // reports click "7".
        mVideoPlayer.setClickListener(v -> {
            VideoFullActivity.start(this, mGuideVedioUrl);
            ClickReporter.report("7");
        });
        mVideoPlayer.setBackground(mGuideVedioPicUrl, R.drawable.help_video_pic);
    }

    private void initViewPagerData() {
        // The order here fixes the ViewPager indices 0 to 4 that the setCurrentItem calls
        // elsewhere rely on.
        ArrayList<View> mViewList = new ArrayList<>();
        mViewList.add(mGuideView1);
        mViewList.add(mGuideView2);
        mViewList.add(mGuideView3);
        mViewList.add(mGuideView4);
        mViewList.add(mGuideView5);
        ViewPagerAdapter mGuideAdapter = new ViewPagerAdapter(mViewList);
        mGuideViewPager.setAdapter(mGuideAdapter);
        mGuideViewPager.setCurrentItem(0);
    }

    /**
     * Maps page index n to boot code n+1, e.g. 3 gives "4"; any other value falls back to "1".
     */
    private void bootReport(int position) {
        switch (position) {
            case 0:
                BootReporter.report("1", "");
                break;
            case 1:
                BootReporter.report("2", "");
                break;
            case 2:
                BootReporter.report("3", "");
                break;
            case 3:
                BootReporter.report("4", "");
                break;
            case 4:
                BootReporter.report("5", "");
                break;
            default:
                BootReporter.report("1", "");
                break;
        }
    }

    /**
     * With step 0 the response's next list fills page two; with step 1 the response body is
     * ignored, the chosen ids are reported as "102" and the news options are requested. The
     * loading dialog is shown for the request and dismissed on both outcomes.
     */
    private void startColdBootMusicTask(int step, List<Integer> chooseIds) {
        mLoading.show();
        ConnectRepositoryImpl.getInstance().invoke(
                new BaseLoadDataCallback<ColdBootBean>() {
                    @Override
                    public void onSuccess(ColdBootBean coldBootBean) {
                        mLoading.dismiss();
                        if (step == 0) {
                            initSecondStep(coldBootBean.getNext_list());
                        } else {
                            // chooseIds is the same list as mParamsList, so the music picks are
                            // also sent with the news step-0 request below; they are cleared only
                            // once the news options are shown.
                            bootReporter("102", chooseIds);
                            startColdBootNewsTask(0, mParamsList);
                        }
                    }

                    @Override
                    public void onError(int err, String msg) {
                        mLoading.dismiss();
                        // On failure the page does not change, so the user can tap next again; a
                        // fixed network message is shown when offline, otherwise the server's
                        // message.
                        if (!NetUtil.isNetworkConnected()) {
                            ToastUtils.showToast(R.string.network_not_good);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                }, IntentActions.COLD_BOOT_START_MUSIC, new Slots.ColdBootParams(step, chooseIds));
    }

    /**
     * With no picks, reports only the type; otherwise adds "1" and the list's toString, e.g. picks
     * 0 and 2 are sent as "[0, 2]".
     */
    private void bootReporter(String bootTpye, List<Integer> chooseIds) {
        int size = chooseIds.size();
        if (size == 0) {
            BootReporter.report(bootTpye, "");
        } else {
            BootReporter.report(bootTpye, "1", chooseIds.toString());
        }
    }


    /**
     * Step 0 fetches the news options for page three; step 1 reports the news picks as "103",
     * moves to page four and reports code "4". Errors are handled as in startColdBootMusicTask.
     */
    private void startColdBootNewsTask(int step, List<Integer> chooseIds) {
        mLoading.show();
        ConnectRepositoryImpl.getInstance().invoke(
                new BaseLoadDataCallback<ColdBootBean>() {
                    @Override
                    public void onSuccess(ColdBootBean coldBootBean) {
                        mLoading.dismiss();
                        if (step == 0) {
                            initThridStep(coldBootBean.getNext_list());
                        } else {
                            bootReporter("103", mParamsList);
                            mGuideViewPager.setCurrentItem(3);
                            bootReport(3);
                        }
                    }

                    @Override
                    public void onError(int err, String msg) {
                        mLoading.dismiss();
                        if (!NetUtil.isNetworkConnected()) {
                            ToastUtils.showToast(R.string.network_not_good);
                        } else {
                            ToastUtils.showToast(msg);
                        }
                    }
                }, IntentActions.COLD_BOOT_START_NEWS, new Slots.ColdBootParams(step, chooseIds));
    }

    /**
     * Precondition: list must hold at least five entries, else get throws
     * IndexOutOfBoundsException; entries past the fifth are ignored. Clearing mParamsList
     * afterwards starts each page with no picks.
     */
    private void setMusicData(List<ColdBootMusicBean> list, int picId) {
        mCircleViewLayout1.setCircleViewContent(list.get(0), picId);
        mCircleViewLayout2.setCircleViewContent(list.get(1), picId);
        mCircleViewLayout3.setCircleViewContent(list.get(2), picId);
        mCircleViewLayout4.setCircleViewContent(list.get(3), picId);
        mCircleViewLayout5.setCircleViewContent(list.get(4), picId);
        mParamsList.clear();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consumes the back key so the guide cannot be left with it; other keys keep default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected boolean showPlayer() {
        return false;
    }

    /**
     * Serves the five pre-inflated pages; each page's key object is the View itself.
     */
    private class ViewPagerAdapter extends PagerAdapter {

        private ArrayList<View> mViews;

        public ViewPagerAdapter(ArrayList<View> mViewList) {
            super();
            mViews = mViewList;
        }

        @Override
        public int getCount() {
            // A null list counts as zero pages.
            return mViews != null ? mViews.size() : 0;
        }

        /**
         * Adds the stored View to the pager and returns that same View as the page key, which
         * isViewFromObject matches by identity.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            ((ViewPager) container).addView(mViews.get(position), 0);
            return mViews.get(position);
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            return arg0 == arg1;
        }

        /**
         * Only detaches the view; it stays in mViews, so returning to the page reattaches the same
         * instance with its selections and listeners.
         */
        @Override
        public void destroyItem(View container, int position,
                                Object object) {
            ((ViewPager) container).removeView(mViews.get(position));
        }
    }
}
