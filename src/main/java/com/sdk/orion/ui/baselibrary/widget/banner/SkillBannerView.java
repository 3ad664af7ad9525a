/*
 * Builds an auto-scrolling, looping image banner. getContentView inflates the pager, sorts the
 * banners by id, attaches listeners, installs a RecycleAdapter and starts the loop. ScrollHandler
 * then advances one page every INTERVAL (3000 ms) and re-posts itself. startLoop and stopLoop post
 * or cancel that message, and the pager's touch callback also calls them. A tap opens the banner's
 * link and sends a report. getContentView must run first, because refresh needs the adapter it
 * creates.
 */
package com.sdk.orion.ui.baselibrary.widget.banner;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ImageView;

import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.infoc.BannerReport;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.utils.JumpUtil;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class SkillBannerView {

    private static final String TAG = "SkillBannerView";

    private static final int MSG_SCROLL = 0;
    private static final long INTERVAL = 3000;

    private RecycleViewPager mViewPager;
    private ScrollHandler mHandler = new ScrollHandler(this);
    private RecycleAdapter<BannerListBean> mBannerRecycleAdapter;
    private List<BannerListBean> mBannerList;

    /**
     * When current+1 reaches the adapter's count, the target wraps to getFirstSelectedItem(1). For
     * example, with count 10 and current item 9, next is 10, so the wrap target is used.
     */
    private void handleScroll() {
        int nextItem = mViewPager.getCurrentItem() + 1;
        if (nextItem >= mBannerRecycleAdapter.getCount()) {
            nextItem = mBannerRecycleAdapter.getFirstSelectedItem(1);
        }
        mViewPager.setCurrentItem(nextItem, true);
    }

    public View getContentView(Context context, List<BannerListBean> bannerList) {
        View view = View.inflate(context, R.layout.skill_banner_pager, null);
        mViewPager = (RecycleViewPager) view.findViewById(R.id.vp);
        initViewpagerListener(view);
        // The field holds the caller's list itself, so the sort below reorders the caller's list
        // too, by ascending banner id: ids 3, 1, 2 become 1, 2, 3. Sorting must happen before
        // initViewPager, which hands the list to the adapter.
        mBannerList = bannerList;
        // 排序
        Collections.sort(mBannerList, new Comparator<BannerListBean>() {
            @Override
            public int compare(BannerListBean o1, BannerListBean o2) {
                return o1.getBanner_id() - o2.getBanner_id();
            }
        });
        initViewPager(context);
        return view;
    }

    private void initViewpagerListener(View view) {
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Maps the pager position to a data index through the adapter, and reads that
                // entry only when the list is set and the index is in range.
                position = mBannerRecycleAdapter.getRealPosition(position);//当前item
                if (mBannerList != null && position <= mBannerList.size() - 1) {
                    BannerListBean banner = mBannerList.get(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // When isTouch is true the timed message restarts, and when it is false the message is
        // cancelled. The parent may intercept touches only while isTouch is true, since the call
        // gets its negation.
        mViewPager.setOnTouchPagerListener(new RecycleViewPager.OnTouchPagerListener() {
            @Override
            public void onScroll(boolean isTouch) {
                // 监听是否自动轮播
                if (isTouch) { //当手指松开时，重新发送消息
                    startLoop();
                } else { //当手指触摸时，移除发送消息
                    stopLoop();
                }

                mViewPager.requestDisallowInterceptTouchEvent(!isTouch);
            }
        });
    }

    private void initViewPager(final Context context) {
        BaseViewBinder<BannerListBean, SkillViewHolder> viewBinder =
                new BaseViewBinder<BannerListBean, SkillViewHolder>() {

                    @Override
                    public SkillViewHolder getViewHolder(View itemView) {
                        return new SkillViewHolder(itemView);
                    }

                    @Override
                    public int getLayoutId() {
                        return R.layout.skill_banner_item;
                    }

                    @Override
                    public void initViewHolder(final SkillViewHolder viewHolder, Context context,
                                               final int position, final BannerListBean item,
                                               final OnPageClickListener onPageClickListener) {
                        ImageLoader.loadCenterCropRoundImage(item.getPic(), 5, viewHolder.iv);
                        viewHolder.iv.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (onPageClickListener != null) {
                                    onPageClickListener.onPageClick(position, item);
                                }
                            }
                        });

                    }
                };

        initAndSetBannerRecycleAdapter(context, viewBinder);
        startLoop();
    }

    private void initAndSetBannerRecycleAdapter(final Context context, BaseViewBinder<BannerListBean, SkillViewHolder> viewBinder) {
        mBannerRecycleAdapter = new RecycleAdapter<>(context, viewBinder,
                new BaseViewBinder.OnPageClickListener<BannerListBean>() {
                    @Override
                    public void onPageClick(int position, BannerListBean bean) {
                        JumpUtil.goToWhere(bean.getLink());
                        // A failing report is caught and printed, so it cannot escape the click
                        // handler after the link has been opened.
                        try {
                            BannerReport.report("1", bean.getTitle(), String.valueOf(bean.getBanner_id()), "2");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // startLoop and stopLoop act only while looping is on.
        mBannerRecycleAdapter.setIsLoop(true);
        mBannerRecycleAdapter.setDataList(mBannerList);
        mViewPager.setAdapter(mBannerRecycleAdapter);
        mViewPager.setCurrentItem(mBannerRecycleAdapter.getFirstSelectedItem(1));

    }

    /**
     * A second call queues a second message, but the handler removes pending messages before each
     * scroll, so only one chain survives. stopLoop sets the duration factor back from 5 to 1.
     */
    public void startLoop() {
        //判断是否自动轮播
        if (mBannerRecycleAdapter != null && mBannerRecycleAdapter.isLoop()) {
            mViewPager.setScrollDurationFactor(5);
            mHandler.sendEmptyMessageDelayed(MSG_SCROLL, INTERVAL);
        }
    }

    public void stopLoop() {
        if (mBannerRecycleAdapter != null && mBannerRecycleAdapter.isLoop()) {
            mViewPager.setScrollDurationFactor(1);
            mHandler.removeMessages(MSG_SCROLL);
        }
    }

    /**
     * Throws if called before getContentView has built the adapter. The new list goes to the
     * adapter unsorted and is not stored in mBannerList.
     */
    public void refresh(List<BannerListBean> bannerList) {
        mBannerRecycleAdapter.setDataList(bannerList);
    }

    static class SkillViewHolder extends BaseViewBinder.RecyclerViewHolder {

        ImageView iv;

        /**
         * For example, a 1080 px screen at 3x density gives width 1080 - 150 = 930 and height
         * 930*3/8 = 348 in integer pixels.
         */
        public SkillViewHolder(View itemView) {
            super(itemView);
            iv = (ImageView) itemView.findViewById(R.id.iv);
            int width = DimenUtils.getScreenWidth() - DimenUtils.dp2px(50);
            iv.getLayoutParams().width = width;
            iv.getLayoutParams().height = width * 3 / 8; //设置高宽比 3:8
        }
    }

    /**
     * The WeakReference keeps queued messages from holding on to the banner. Once the banner is
     * collected, the next message does nothing and the chain ends. The no-argument Handler
     * constructor binds to the Looper of the thread that constructs it.
     */
    private static class ScrollHandler extends Handler {
        private WeakReference<SkillBannerView> mReference;

        private ScrollHandler(SkillBannerView activity) {
            mReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            SkillBannerView target = mReference.get();
            if (target != null) {
                removeMessages(MSG_SCROLL);
                target.handleScroll();
                sendEmptyMessageDelayed(MSG_SCROLL, INTERVAL);
            }
        }
    }

}
