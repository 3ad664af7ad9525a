/*
 * Shows a paged list of suggestion records in a pull-to-refresh ListView, with a lazily inflated
 * hint panel for the loading, network-error and empty states. A refresh requests with id 0 and
 * size 5. Loading more passes the first suggest id of the last loaded record. Both paths end in
 * onSuggestsLoaded, which recomputes totalPages, replaces or appends to suggestList and hands a
 * status code to notifyAdapter. Hint-panel, adapter and refresh-header updates are posted to the
 * host activity's UI thread and dropped when getHostActivity returns null.
 */
package com.aldazo.evtaria.speakerclient.ui.account.feedback;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.github.ybq.android.spinkit.c.b_2;
import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.aldazo.evtaria.speakerclient.utils.StatusBarUtil;
import com.sdk.orion.bean.SuggestInfos;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.header.MaterialHeader;

import java.util.ArrayList;
import java.util.List;

public class SuggestListFragment extends BaseFragment implements AdapterView.OnItemClickListener {

    /**
     * Built over suggestList by getAdapter; notifyAdapter calls notifyDataSetChanged on it after
     * the list changes.
     */
    protected BaseAdapter adapter;

    protected ListView listView;
    protected PtrFrameLayout refreshLayout;
    private View hintView;
    private TextView descText;
    private TextView descText2;
    private ImageView hintImage;
    private ImageView animView;
    private b_2 loadingDrawable;
    /**
     * Set to 1 after a successful refresh and incremented after each successful load-more;
     * compared with totalPages to gate further loads and to flag the last page.
     */
    private int currentPage;
    /**
     * Starts at 0, so loadMoreData does nothing until a first response sets it (0 < 0 is false).
     */
    private int totalPages;
    protected List<SuggestInfos.SuggestInfo> suggestList = new ArrayList<>();

    /**
     * 是否第一次加载
     */
    private boolean firstLoad = true;

    private ListAdapter getAdapter() {
        adapter = new SuggestListAdapter(activity.getApplicationContext(), suggestList);
        return adapter;
    }

    /**
     * Returns the same intent for chaining; initView reads the same "show_feedback" key from the
     * fragment arguments.
     */
    public static Intent putShowFeedback(Intent i, boolean showFeedback) {
        i.putExtra("show_feedback", showFeedback);
        return i;
    }

    /**
     * Inflates only once: after the first call hintView is non-null and later calls return at
     * once. It runs on the calling thread, before the show methods post their UI work.
     */
    private void inflateViewStub() {
        if (hintView == null) {
            ViewStub viewStub = (ViewStub) findViewById(R.id.view_hint);
            viewStub.inflate();
            hintView = findViewById(R.id.rl_container);
            descText = (TextView) hintView.findViewById(R.id.tv_des);
            descText2 = (TextView) hintView.findViewById(R.id.tv_des2);
            hintImage = (ImageView) hintView.findViewById(R.id.iv_pic);
            animView = (ImageView) hintView.findViewById(R.id.iv_anim);
        }
    }
    /**
     * Needs a non-empty list whose last record has at least one suggest. Example: with currentPage
     * 1 and totalPages 3, the id of that record's first suggest is sent with size 5. On success
     * the counter becomes 2 before the rows are appended; on error only the refresh header is
     * closed.
     */
    void loadMoreData() {
        if (currentPage < totalPages) {
            SuggestInfos.SuggestInfo suggestInfo = suggestList.get(suggestList.size() - 1);
            int SuggestId = suggestInfo.getSuggests().get(0).getSuggest_id();
            SuggestRepository.fetchSuggestList(SuggestId, 5).subscribe(suggestInfos -> {
                currentPage++;
                refreshComplete();
                onSuggestsLoaded(suggestInfos, false);
            }, e -> refreshComplete());
        }
    }
    void onRefresh(PtrFrameLayout frame) {
        refresh();
    }
    /**
     * The loading panel is shown only on an empty list, so a pull on a filled list keeps its rows
     * visible. A failed request shows the error panel only when there is still nothing to show;
     * otherwise it just closes the header.
     */
    private void refresh(){
        if (suggestList.isEmpty()) {
            showLoading();
        }
        SuggestRepository.fetchSuggestList(0, 5).subscribe(suggestInfos -> {
            currentPage = 1;
            refreshComplete();
            onSuggestsLoaded(suggestInfos, true);
        }, e -> {
            if (suggestList.isEmpty()) {
                showNetworkError();
            }
            refreshComplete();
        });
    }

    /**
     * True when the list has no child views, or when the first row is at position 0 and its top is
     * not above the top padding, meaning the list is scrolled fully to the top.
     */
    protected boolean checkCanRefresh(PtrFrameLayout frame, View content, View header) {
        boolean can = listView.getChildCount() <= 0
                || (listView.getFirstVisiblePosition() <= 0 && listView.getChildAt(0).getTop() >= listView.getPaddingTop());
        return can;
    }

    public void hideHintView() {
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> {
                if (hintView != null) {
                    hintView.setVisibility(View.GONE);
                    hintView.setOnClickListener(null);
                }
            });
        }
    }
    @Override
    protected void initView() {
        // handleClickBack gets the first chance; the activity is finished only when it returns
        // false.
        findViewById(R.id.iv_left).setOnClickListener(view -> {
            if (!handleClickBack()) {
                activity.finish();
            }
        });
        // With a translucent status bar, the top bar is padded by the bar height so it is not
        // drawn beneath it.
        if (StatusBarUtil.isTranslucentStatus(activity)) {
            View reSet = (View) findViewById(R.id.rl_top);
            reSet.setPadding(0, StatusBarUtil.getStatusBarHeight(), 0, 0);
        }
        // The arguments bundle must be set, since getBoolean is called on it directly; an absent
        // key reads as false and leaves the feedback button hidden.
        Bundle bundle = getArguments();
        if (bundle.getBoolean("show_feedback")) {
            TextView textView = (TextView) rootView.findViewById(R.id.tv_right);
            textView.setVisibility(View.VISIBLE);
            textView.setOnClickListener(new FeedbackClickListener(SuggestListFragment.this));
        }
        refreshLayout = (PtrFrameLayout) rootView.findViewById(R.id.ptr_frame);
        // The header gets 32 px of bottom padding and a 1500 ms close duration. It is registered
        // both as the header view and as a UI handler so it follows the pull gesture.
        final MaterialHeader header = new MaterialHeader(getHostActivity());
        int padding = 32;
        header.setPadding(0, 0, 0, padding);
        int duration = 1500;
        refreshLayout.setDurationToCloseHeader(duration);
        refreshLayout.setHeaderView(header);
        refreshLayout.addPtrUIHandler(header);
        refreshLayout.setPtrHandler(new PullRefreshHandler(this));
        listView = (ListView) findViewById(R.id.list);
        listView.setAdapter(getAdapter());
        listView.setOnItemClickListener(this);
        // Paging is wired only when the layout supplies a LoadMoreListView.
        if (listView instanceof LoadMoreListView) {
            ((LoadMoreListView) listView).setLoadMoreCallback(new LoadMoreHandler(this));
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_suggest_list;
    }

    @Override
    protected void loadData() {
        refresh();
    }

    /**
     * Status 1 leaves the list as is and status 2 clears it before the adapter is notified. The
     * codes then map to load states 0→0, 1→1, 2→2 and 3→4; any other value only refreshes the
     * adapter.
     */
    public void notifyAdapter(int loadMoreStatus) {
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> {
                if (loadMoreStatus == 1) {

                } else if (loadMoreStatus == 2) {
                    suggestList.clear();
                }
                adapter.notifyDataSetChanged();
                if (listView instanceof LoadMoreListView) {
                    switch (loadMoreStatus) {
                        case 0:
                            ((LoadMoreListView) listView).setLoadState(0);
                            break;
                        case 1:
                            ((LoadMoreListView) listView).setLoadState(1);
                            break;
                        case 2:
                            ((LoadMoreListView) listView).setLoadState(2);
                            break;
                        case 3:
                            ((LoadMoreListView) listView).setLoadState(4);
                            break;
                        default:
                            break;
                    }
                }
            });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the drawable last created by showLoading.
        if (loadingDrawable != null) {
            loadingDrawable.stop();
        }
    }

    @Override
    public boolean showPlayer() {
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }

    /**
     * Closes the pull-to-refresh header on the UI thread for both successful and failed requests.
     */
    protected void refreshComplete() {
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> refreshLayout.refreshComplete());

        }
    }

    public void showLoading() {
        inflateViewStub();
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> {
                hintView.setVisibility(View.VISIBLE);
                hintView.setOnClickListener(null);
                hintImage.setVisibility(View.GONE);
                animView.setVisibility(View.VISIBLE);
                // A new drawable is made on each call, and the field keeps only the latest one for
                // onDestroyView to stop.
                loadingDrawable = new b_2();

                int SMain_theme_color = ContextCompat.getColor(getHostActivity(), R.color.main_theme_color);
                int color = SMain_theme_color;
                loadingDrawable.b(color);
                animView.setBackgroundDrawable(loadingDrawable);
                loadingDrawable.start();
                descText.setText("加载中");


                descText2.setVisibility(View.GONE);
            });
        }
    }

    public void showNetworkError() {
        inflateViewStub();
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> {
                hintView.setVisibility(View.VISIBLE);
                // Tapping the panel retries with a fresh first-page request.
                hintView.setOnClickListener(view -> {
                    refresh();
                });
                hintImage.setVisibility(View.VISIBLE);
                animView.setVisibility(View.GONE);
                hintImage.setImageResource(R.drawable.no_net);
                descText.setText(getString(R.string.network_not_good));


                descText2.setText(getString(R.string.error_retry));
                descText2.setTextColor(Color.parseColor("#03A9F4"));
                descText2.setVisibility(View.VISIBLE);
            });
        }
    }

    public void showNoContent() {
        inflateViewStub();
        if (getHostActivity() != null) {
            getHostActivity().runOnUiThread(() -> {
                hintView.setVisibility(View.VISIBLE);
                hintView.setOnClickListener(view -> {
                    refresh();
                });
                hintImage.setVisibility(View.VISIBLE);
                animView.setVisibility(View.GONE);
                hintImage.setImageResource(R.drawable.pic_none);
                descText.setText("暂无消息通知");


                descText2.setText("请进入“吐槽不爽”进行吐槽吧\n小雅会尽快回复的");
                descText2.setTextColor(Color.parseColor("#FF6C36"));
                descText2.setVisibility(View.VISIBLE);
            });
        }
    }

    /**
     * Example: total 12 with page size 5 gives (12 + 4) / 5 = 3 pages, while any total up to 5
     * gives 1 page. The empty panel appears only when the total is 0 and the list is already
     * empty. A refresh clears the list before appending. Status 3 is sent only on a load-more that
     * reaches the last page, such as currentPage 3 of 3. hideHintView is posted before any
     * showNoContent, so the UI thread runs them in that order.
     */
    private void onSuggestsLoaded(SuggestInfos suggestInfos, boolean refresh) {
        hideHintView();
        int total = suggestInfos.getPageInfo().getTotal();
        int pageSize = suggestInfos.getPageInfo().getPage_size();
        // round up so that a partly filled last page is still loaded
        totalPages = total > 5 ? (total + pageSize - 1) / pageSize : 1;
        if (total == 0 && suggestList.isEmpty()) {
            showNoContent();
        } else {
            if (firstLoad) {
                firstLoad = false;
            }
            if (refresh) {
                suggestList.clear();
            }
            suggestList.addAll(suggestInfos.getSuggestList());
            notifyAdapter(!refresh && currentPage == totalPages ? 3 : 0);
        }
    }
}
