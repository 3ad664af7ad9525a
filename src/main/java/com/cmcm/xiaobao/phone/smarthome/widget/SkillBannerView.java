/*
 * Builds and drives a looping, auto-scrolling banner pager for a fragment. createView inflates the
 * pager, attaches page-change and touch listeners, sorts the banners by id in place, then installs
 * a looping adapter and starts auto-scroll. A handler that holds the view weakly advances one page
 * every 3000 ms, and touches pause and restart it. The listener and binder classes read pager,
 * bannerList, adapter and fragment directly, so those fields are shared package state.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import com.cmcm.xiaobao.phone.smarthome.baseui.BaseFragment;
import com.sdk.orion.bean.BannerListBean;
import com.sdk.orion.ui.baselibrary.R;
import com.sdk.orion.ui.baselibrary.utils.DimenUtils;
import com.sdk.orion.ui.baselibrary.widget.banner.BaseViewBinder;
import com.sdk.orion.ui.baselibrary.widget.banner.RecycleAdapter;
import com.sdk.orion.ui.baselibrary.widget.banner.RecycleViewPager;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.lang.ref.WeakReference;
import java.util.Collections;
import java.util.List;

public class SkillBannerView {
    /**
     * pager
     */
    RecycleViewPager pager;
    /**
     * 需要自动滚动显示的图片集合
     */
    List<BannerListBean> bannerList;
    /**
     * 适配器
     */
    RecycleAdapter<BannerListBean> adapter;

    /**
     * 自动滚动handler
     */
    private AutoScrollHandler handler;
    BaseFragment fragment;
    /**
     * The handler is created here, so this constructor must run on a thread with a Looper.
     */
    public SkillBannerView(BaseFragment fragment) {
        AppMethodBeat.i(23982);
        handler = new AutoScrollHandler(this);
        this.fragment = fragment;
        AppMethodBeat.o(23982);
    }

    /**
     * 滚向下一页
     */
    private void scrollToNext() {
        AppMethodBeat.i(23983);
        // Wraps around when the next index passes the last page: with 10 pages and current item 9,
        // index 10 is out of range, so the adapter's first selected item is used instead.
        int position = pager.getCurrentItem() + 1;
        if (position >= adapter.getCount()) {
            position = adapter.getFirstSelectedItem(1);
        }
        pager.setCurrentItem(position, true);
        AppMethodBeat.o(23983);
    }

    /**
     * 创建用于展示bannerView
     */
    public View createView(Context context, List<BannerListBean> bannerList) {
        AppMethodBeat.i(23984);
        View view = View.inflate(context, R.layout.skill_banner_pager, null);
        pager = (RecycleViewPager) view.findViewById(R.id.vp);
        // Listeners are attached before the adapter exists; they read adapter and bannerList only
        // when events arrive.
        setupPagerListeners(view);
        this.bannerList = bannerList;
        // Sorting reorders the caller's list itself, not a copy.
        Collections.sort(this.bannerList, new BannerIdComparator(this));
        setupBanner(context);
        AppMethodBeat.o(23984);
        return view;
    }

    /**
     * 暂停自动滚动
     */
    public void pauseAutoScroll() {
        AppMethodBeat.i(23991);
        // Without a looping adapter there is no auto-scroll to pause.
        if (adapter != null && adapter.isLoop()) {
            // Restores the normal scroll duration for manual swipes.
            pager.setScrollDurationFactor(1);
            handler.removeMessages(0);
        }
        AppMethodBeat.o(23991);
    }

    /**
     * 设置监听
     */
    private void setupPagerListeners(View view) {
        AppMethodBeat.i(23986);
        pager.addOnPageChangeListener(new BannerPageChangeListener(this));
        pager.setOnTouchPagerListener(new BannerTouchListener(this));
        AppMethodBeat.o(23986);
    }

    /**
     * 创建适配器并开始自动滚动
     */
    private void setupBanner(Context context) {
        AppMethodBeat.i(23987);
        BannerViewBinder binder = new BannerViewBinder(this);
        setupAdapter(context, binder);
        startAutoScroll();
        AppMethodBeat.o(23987);
    }

    /**
     * 安装适配器
     */
    private void setupAdapter(Context context, BaseViewBinder<BannerListBean, BannerViewHolder> binder) {
        AppMethodBeat.i(23988);
        // Page clicks go to BannerPageClickListener, which opens the banner link.
        adapter = new RecycleAdapter<>(context, binder, new BannerPageClickListener(this));
        adapter.setIsLoop(true);
        adapter.setDataList(bannerList);
        pager.setAdapter(adapter);
        // Starts at the adapter's first selected item rather than at raw index 0.
        pager.setCurrentItem(adapter.getFirstSelectedItem(1));
        AppMethodBeat.o(23988);
    }

    /**
     * 开始自动滚动
     */
    public void startAutoScroll() {
        AppMethodBeat.i(23989);
        if (adapter != null && adapter.isLoop()) {
            // Page changes animate more slowly while auto-scrolling, and the next step fires after
            // 3000 ms.
            pager.setScrollDurationFactor(5);
            handler.sendEmptyMessageDelayed(0, 3000);
        }
        AppMethodBeat.o(23989);
    }

    public void setBannerList(List<BannerListBean> bannerList) {
        AppMethodBeat.i(23992);
        // Requires createView to have run. The new list goes to the adapter unsorted, and the
        // bannerList field is not updated.
        adapter.setDataList(bannerList);
        AppMethodBeat.o(23992);
    }

    /**
     * 自定义自动滚动Handler
     */
    private static class AutoScrollHandler extends Handler {
        /**
         * Held weakly so that a pending message does not keep the banner view alive.
         */
        private WeakReference<SkillBannerView> viewRef;

        private AutoScrollHandler(SkillBannerView bannerView) {
            AppMethodBeat.i(23965);
            viewRef = new WeakReference<>(bannerView);
            AppMethodBeat.o(23965);
        }

        @Override
        public void handleMessage(Message msg) {
            AppMethodBeat.i(23969);
            super.handleMessage(msg);
            SkillBannerView view = viewRef.get();
            // The view is gone, so the loop ends without scheduling a new message.
            if (view == null) {
                AppMethodBeat.o(23969);
                return;
            }
            // Drops any other pending message, such as a second one queued by an extra
            // startAutoScroll call, so only one chain keeps running.
            removeMessages(0);
            view.scrollToNext();
            // Schedules the next step, keeping the pace at one page per 3000 ms.
            sendEmptyMessageDelayed(0, 3000);
            AppMethodBeat.o(23969);
        }
    }

    static class BannerViewHolder extends BaseViewBinder.RecyclerViewHolder {
        ImageView imageView;

        public BannerViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(23976);
            imageView = (ImageView) itemView.findViewById(R.id.iv);
            //banner的宽度是屏幕的宽度减去50dp
            int originWidth = DimenUtils.getScreenWidth() - DimenUtils.dp2px(25 * 2);
            // For example, on a 1080 px screen at density 3, 50dp is 150 px, which gives a width
            // of 930 px.
            imageView.getLayoutParams().width = originWidth;
            AppMethodBeat.o(23976);
        }
    }

}
