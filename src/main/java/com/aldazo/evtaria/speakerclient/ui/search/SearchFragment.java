/*
 * Drives a search screen with two request paths that both read the text in etSearch. Typing fires
 * onTextChanged, which calls setSearchingKeyword to show suggestions; these come from
 * DataFetcher.searchAlbums and are cached per keyword in searchingMap. Submitting from the
 * keyboard, the search label or a KeywordEvent calls setSearchKeyword, which asks
 * DataFetcher.searchResults for paged results of 20 items and records the keyword in the database
 * and in the visible history list. Load-more requests the next page. searchType remembers which
 * path ran last so the network-error retry button can repeat it.
 */
package com.aldazo.evtaria.speakerclient.ui.search;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYBaseActivityLikeFragment;
import com.aldazo.evtaria.speakerclient.greendao.DaoManager;
import com.aldazo.evtaria.speakerclient.greendao.entity.SearchHistory;
import com.aldazo.evtaria.speakerclient.ui.search.event.KeywordEvent;
import com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchHistoryAdapter;
import com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchResultAdapter;
import com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchingAdapter;
import com.aldazo.evtaria.speakerclient.ui.search.model.AlbumListModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.RecordListModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultList;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchResultModel;
import com.aldazo.evtaria.speakerclient.ui.search.model.SearchingModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.AlbumDetailFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.Callback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.BaseUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.CustomToast;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.KeyboardUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.util.TimeUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.LoadMoreListView;
import com.aldazo.evtaria.speakerclient.utils.DimenUtils;
import com.aldazo.evtaria.speakerclient.utils.NetUtil;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.Album;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The fragment is its own TextWatcher, so every edit of etSearch goes through onTextChanged. It is
 * also the click handler that ButterKnife binds for the back, delete, search and clear-history
 * views.
 */
public class SearchFragment extends XYBaseActivityLikeFragment implements TextWatcher, View.OnClickListener {
    public static final String TAG =SearchFragment.class.getSimpleName();

    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.img_back)
    ImageView imgBack;
    @BindView(R.id.img_search_delete)
    ImageView imgSearchDelete;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.lv_search_history)
    ListView lvSearchHistory;
    @BindView(R.id.rl_root)
    RelativeLayout rlRoot;
    @BindView(R.id.tv_history_clear)
    TextView tvHistoryClear;
    @BindView(R.id.ll_search_history)
    LinearLayout llSearchHistory;
    @BindView(R.id.tv_search_result)
    TextView tvSearchResult;
    @BindView(R.id.vs_no_result)
    ViewStub vsNoResult;
    @BindView(R.id.tv_search_prompt)
    TextView tvSearchPrompt;
    @BindView(R.id.lv_search_result)
    LoadMoreListView lvSearchResult;
    @BindView(R.id.view_network_error)
    View viewNetworkError;
    @BindView(R.id.ll_search_result)
    LinearLayout llSearchResult;
    @BindView(R.id.view_result_loading)
    View resultLoading;
    @BindView(R.id.view_searching_loading)
    View searchingLoading;
    @BindView(R.id.lv_searching)
    ListView lvSearching;
    SearchResultAdapter resultAdapter;

    SearchingAdapter searchingAdapter;

    /**
     * Set by the load-more callback. While it is true, result responses are appended to resultList
     * and the list footer is completed.
     */
    boolean isLoadMore;//是否加载更多

    /**
     * Set by the KeywordEvent handler before it writes the keyword into etSearch, so that the
     * resulting onTextChanged skips suggestions. Cleared when a result request succeeds or fails.
     */
    private boolean isClickHistorySearch;//是否点击了历史记录搜索，是的话不去联想

    private boolean isChildMode;//是否是护苗

    /**
     * Holds the 1-based result page last requested. setSearchKeyword resets it to 1 and
     * loadMoreDataResult pre-increments it. A failed load-more steps it back. totalPage comes from
     * the latest response.
     */
    private int currentPage;
    int totalPage;

    private List<String> historyList = new ArrayList<>();

    private SearchHistoryAdapter historyAdapter;

    /**
     * Mixes AlbumListModel and RecordListModel entries, album entries first, which is why its
     * element type is Object.
     */
    List<Object> searchingList=new ArrayList<>();

    private List<SearchResultList> resultList = new ArrayList<>();

    /**
     * Suggestion cache keyed by the trimmed keyword that was in the field when the request went
     * out. It only holds responses with at least one album or record, and onDestroyView empties
     * it.
     */
    private HashMap<String, SearchingModel> searchingMap= new HashMap<>();

    /**
     * The view produced by vsNoResult, kept after the first inflate because a ViewStub can be
     * inflated only once.
     */
    private View stubNoResult;
    /**
     * Records which request ran last, so the retry button repeats either the suggestion request or
     * the result request.
     */
    SearchType searchType=SearchType.SEARCH_RESULT;

    @Override
    public int getContainerLayoutId() {
        return R.layout.fra_search;
    }

    @Override
    protected void initUi(Bundle savedInstanceState) {
        initView();
    }

    private void initView() {
        // The isRegistered check keeps a repeated initView from registering twice, which makes
        // EventBus throw.
        if (useEventBus() && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // The hint comes from the "search_hint" argument. The editor action later reuses it as
            // the keyword when the field is empty.
            etSearch.setHint(bundle.getString("search_hint"));
        }
        etSearch.addTextChangedListener(this);

        historyAdapter = new SearchHistoryAdapter(getActivity(), historyList, R.layout.layout_search_history_item);
        lvSearchHistory.setAdapter(historyAdapter);
        lvSearchHistory.setDivider(null);

        //搜索中适配器初始化
        searchingAdapter=new SearchingAdapter(getActivity(),searchingList);
        // Tapping a suggestion opens AlbumDetailFragment in a ContainsXyFragmentActivity, titled
        // with the album title and carrying the album bundle.
        searchingAdapter.setCallback(new Callback<Album>() {
            @Override
            public void onSuccess(Album object) {
                Intent intent = ContainsXyFragmentActivity.getStartIntent(getActivity(), AlbumDetailFragment.class, object.getAlbumTitle());
                intent.putExtras(BaseUtil.jump2AlbumBundle(object));
                startActivity(intent);
            }

            @Override
            public void onFail(String msg) {

            }
        });
        lvSearching.setAdapter(searchingAdapter);

        //最终搜索结果适配器初始化
        resultAdapter=new SearchResultAdapter(getActivity(),resultList);
        lvSearchResult.setAdapter(resultAdapter);
        // Tapping a result opens the same album detail screen, built from the SearchResultList
        // item.
        resultAdapter.setClickCallback(new Callback<SearchResultList>() {
            @Override
            public void onSuccess(SearchResultList object) {
                Intent intent=ContainsXyFragmentActivity.getStartIntent(getActivity(),AlbumDetailFragment.class,object.getAlbumTitle());
                intent.putExtras(BaseUtil.jump2AlbumBundle(object));
                startActivity(intent);
            }

            @Override
            public void onFail(String msg) {

            }
        });
        // The list calls loadMore when the user scrolls to its end. The next page is requested and
        // appending is switched on.
        lvSearchResult.setLoadMoreCallback(new LoadMoreListView.Callback() {
            @Override
            public void loadMore() {
                loadMoreDataResult();
                isLoadMore=true;
            }

            @Override
            public void initFooter(View footerView) {

            }
        });

        initSearchEditView();

        //网络错误的点击重试
        viewNetworkError.findViewById(R.id.bt_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switch (searchType){
                    case SEARCHING:
                        setSearchingKeyword(etSearch.getText().toString().trim());
                        break;
                    case SEARCH_RESULT:
                        setSearchKeyword(etSearch.getText().toString().trim());
                        break;

                }
            }
        });

        // Runs on every layout pass of the root. rlRoot is checked because the listener can still
        // fire once the bound views are gone.
        rlRoot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if(rlRoot!=null){
                    Rect r = new Rect();
                    rlRoot.getWindowVisibleDisplayFrame(r);
                    int screenHeight=DimenUtils.getScreenHeight();
                    int heightDifference = screenHeight - r.bottom;
                    // A gap of more than 150 pixels between the screen height and the visible
                    // frame's bottom hides the network-error view. This happens when the soft
                    // keyboard covers the lower part of the window.
                    if (heightDifference > 150) {
                        viewNetworkError.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Focus is requested on every resume so that typing goes straight into the search field.
        etSearch.setFocusable(true);
        etSearch.setFocusableInTouchMode(true);
        etSearch.requestFocus();
    }

    // No base class registers the page on the EventBus; initView and onDestroyView do it.
    protected boolean useEventBus() {
        return true;
    }

    @Override
    protected void initListener() {

    }

    private void initSearchEditView() {
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                 // The method returns true only for IME_ACTION_SEARCH, which consumes that action.
                 // Any other action is left to the default handling.
                 boolean isSearch=false;
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {

                    if (TextUtils.isEmpty(etSearch.getText().toString().trim())) {     //判断是否有搜索关键字

                        // A rapid repeat press is consumed without searching again.
                        if (TimeUtil.isFastClick()) {
                            return true;
                        }

                        // Every occurrence of the R.string.search text is stripped from the hint,
                        // and the remainder becomes the keyword.
                        String searchKey = etSearch.getHint().toString().replace(getResources().getString(R.string.search), "");
                        //有hint，就将hint填充到搜索框,并执行搜索操作
                        etSearch.setText(searchKey);
                        etSearch.setSelection(searchKey.length());

                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }

                        lvSearching.setVisibility(View.GONE);
                        setSearchKeyword(searchKey.trim());
                        searchType=SearchType.SEARCH_RESULT;
                    }else{
                        //收起键盘
                        if (getActivity() != null) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        }
                        //有搜索关键词
                        setSearchKeyword(etSearch.getText().toString().trim());
                        searchType=SearchType.SEARCH_RESULT;
                    }

                    isSearch=true;
                }
                return isSearch;
            }

        });
    }


    @Override
    protected void loadData() {
        // Rebuilds historyList from the stored history. The history section is shown only when at
        // least one entry exists.
        List<SearchHistory> histories = DaoManager.queryLatestSearchHistory();
        historyList.clear();
        if (histories != null && histories.size() > 0) {
            llSearchHistory.setVisibility(View.VISIBLE);
            for (SearchHistory history : histories) {
                historyList.add(history.getSearchHistory());
            }
        } else {
            llSearchHistory.setVisibility(View.GONE);
        }

    }


    @OnClick({R.id.img_back, R.id.img_search_delete, R.id.tv_search, R.id.tv_history_clear})
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.img_back:
                // The keyboard is closed before the fragment finishes, so it does not stay on
                // screen over the previous page.
                KeyboardUtil.closeSoftInputFromWindow(etSearch, getActivity());

                finishFragment();
                break;
            case R.id.img_search_delete:
                // Clearing the text fires onTextChanged with an empty string.
                // setSearchingKeyword's empty branch then hides the delete icon and shows the
                // history again.
                etSearch.getText().clear();
                viewNetworkError.setVisibility(View.GONE);
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.toggleSoftInput(InputMethodManager.SHOW_IMPLICIT,
                        InputMethodManager.HIDE_NOT_ALWAYS);
                break;

            case R.id.tv_search:
                //搜索
                setSearchKeyword(etSearch.getText().toString().trim());
                searchType=SearchType.SEARCH_RESULT;
                break;

            case R.id.tv_history_clear:
                // Clears both the stored history and the adapter, then hides the section until a
                // new search adds an entry.
                DaoManager.deleteAllSearchHistory();
                historyAdapter.clear();
                llSearchHistory.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        Log.i(TAG,"changed s="+s);
        // Every real edit hides history, results and the no-result view, shows the suggestion
        // list, and routes the trimmed text to setSearchingKeyword.
        if (!isClickHistorySearch) {
            String keywordStr=s.toString().trim();

            if (stubNoResult != null) {
                stubNoResult.setVisibility(View.GONE);
            }
            llSearchHistory.setVisibility(View.GONE);
            llSearchResult.setVisibility(View.GONE);
            lvSearching.setVisibility(View.VISIBLE);

            setSearchingKeyword(keywordStr);
        }
    }

    private void getSearchingResult(final SearchingModel model) {
        // The keyword is captured when the request starts and later used as the cache key, so a
        // reply is stored under the text it was asked for.
        final String keyword = etSearch.getText().toString().trim();

        // The spinner appears only when stale suggestions are on screen and no spinner is running.
        // The first request, made with an empty list, shows none.
        if (searchingList.size() >0 && searchingLoading.getVisibility()== View.GONE ) {

            searchingList.clear();
            searchingAdapter.notifyDataSetChanged();
            showSearchingLoadingView();
        }


        DataFetcher.searchAlbums(model, new Callback<SearchingModel>() {
            @Override
            public void onSuccess(SearchingModel object) {
                // A reply that arrives after the fragment has detached is dropped without touching
                // views.
                if (getActivity() != null) {
                    searchingLoading.setVisibility(View.GONE);
                    viewNetworkError.setVisibility(View.GONE);
                    searchingList.clear();
                    List<AlbumListModel> albumLists = object.getAlbum_list();
                    List<RecordListModel> recordLists = object.getRecord_list();

                    // Example: a reply with no albums and 3 records fills the list with those 3
                    // and is cached. A reply with neither only empties the list, so the same
                    // keyword is fetched again next time.
                    if(( albumLists != null &&  albumLists.size() > 0)||(recordLists != null && recordLists.size() > 0)){

                        if (albumLists != null && albumLists.size() > 0) {
                            searchingList.addAll(object.getAlbum_list());
                        }
                        if (recordLists != null && recordLists.size() > 0) {
                            searchingList.addAll(object.getRecord_list());
                        }
                        //放入缓存（只缓存有数据的）
                        searchingMap.put(keyword,object);
                    }
                    searchingAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onFail(String msg) {
                if (getActivity() != null) {
                    searchingLoading.setVisibility(View.GONE);
                    // A failed suggestion request hides the spinner and the error view alike,
                    // leaving whatever list was already shown.
                    viewNetworkError.setVisibility(View.GONE);
                }
            }
        });
    }

    private void getSearchResult(final SearchResultModel resultModel) {

        //1.获取搜索结果
        //2.根据搜索结果数量进行不同的显示
        llSearchHistory.setVisibility(View.GONE);

        DataFetcher.searchResults(resultModel, new Callback<SearchResultModel>() {
            @Override
            public void onSuccess(SearchResultModel object) {
                if (getActivity() != null) {

                    // The flag is cleared here so that later typing produces suggestions again.
                    isClickHistorySearch = false;

                    //展示出搜索结果列表,收起加载中动画
                    resultLoading.setVisibility(View.GONE);
                    lvSearching.setVisibility(View.GONE);
                    viewNetworkError.setVisibility(View.GONE);
                    llSearchResult.setVisibility(View.VISIBLE);
                    tvSearchResult.setVisibility(View.VISIBLE);

                    // On an appended page the footer is told that loading finished (status 0).
                    if (isLoadMore) {
                        lvSearchResult.onLoadMoreComplete(0);
                    }

                    // The headline count uses the total from the response, not the number of items
                    // currently loaded.
                    String resultNum = String.format(getResources().getString(R.string.search_result_num), object.getTotal_count());
                    totalPage = object.getTotal_page();
                    tvSearchResult.setText(resultNum);
                    // An empty item list shows the no-result view instead of touching resultList.
                    if (object.getItems()!=null && object.getItems().size() > 0) {

                        if (!isLoadMore) {
                            resultList.clear();
                        }
                        resultList.addAll(object.getItems());
                        resultAdapter.notifyDataSetChanged();
                    } else {
                        inflateSearchNoResult();

                    }

                }
            }

            @Override
            public void onFail(String msg) {
                isClickHistorySearch = false;
                // Example: loading page 3 fails, so currentPage drops from 3 to 2, and the next
                // load-more asks for page 3 again.
                if (isLoadMore && currentPage > 1) {
                    currentPage--;
                }
                if (getActivity() != null) {
                    resultLoading.setVisibility(View.GONE);

                    // If results are already shown, the failure is reported only by a toast. With
                    // nothing shown, the full-page network error replaces the result area.
                    if (resultList.size() > 0) {
                        CustomToast.showToast("无法连接到网络");
                    } else {
                        viewNetworkError.setVisibility(View.VISIBLE);
                        llSearchResult.setVisibility(View.GONE);
                    }
                    lvSearchResult.onLoadMoreComplete(-1);
                }
            }
        });
    }

    private void loadMoreDataResult() {
        if (NetUtil.isNetworkConnected()) {
            // Example: with totalPage 3 and currentPage 3, no request is sent and the footer gets
            // status 4. With currentPage 2, the footer gets status 3 and page 3 is requested.
            if (currentPage < totalPage) {
                lvSearchResult.onLoadMoreComplete(3);
                SearchResultModel model = new SearchResultModel();
                model.setQ(etSearch.getText().toString().trim());
                model.setPage(++currentPage);
                model.setLimit(20);
                // The same category choice as the first page is sent: 6 when isChildMode is set, 0
                // otherwise.
                if (isChildMode) {
                    model.setCategory_id(6);
                } else {
                    model.setCategory_id(0);
                }
                getSearchResult(model);
            } else {
                lvSearchResult.onLoadMoreComplete(4);
            }
        } else {
            CustomToast.showToast("无法连接到网络");
            lvSearchResult.onLoadMoreComplete(-1);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }


/*-----------------------------数据库操作--------------------------*/

    /**
     * 保存搜索历史记录的数据库操作
     */
    private void insertHistorySearch() {

        // Blank text is never stored. The stored value is the untrimmed text, while the in-memory
        // list uses the trimmed keyword.
        if (!TextUtils.isEmpty(etSearch.getText().toString().trim())) {
            SearchHistory searchHistory = new SearchHistory();
            searchHistory.setSearchHistory(etSearch.getText().toString());
            searchHistory.setSearchTime(System.currentTimeMillis());
            DaoManager.insertSingleSearchHistory(searchHistory);
        }

    }


    /**
     * 更新搜索历史记录
     */
    private void updateSearchHistory() {

        //插入或更新搜索记录
        insertHistorySearch();
        int removePosition = 0;
        boolean isContains = false;
        String keyword = etSearch.getText().toString().trim();
        // Example: with history [a, b, c] and keyword b, the entry b is removed and then put at
        // the front, giving [b, a, c]. A new keyword d gives [d, a, b, c].
        for (String history : historyList) {
            if (history.equals(keyword)) {
                isContains = true;
                removePosition = historyList.indexOf(history);
            }
        }
        if (isContains) {
            historyList.remove(removePosition);
        }
        historyList.add(0, keyword);

        // Example: when the insert brings the count to 11, index 10 is removed, leaving 10
        // entries.
        int count = historyList.size();
        if (count > 10) {
            for (int i = 10; i < count; i++) {
                historyList.remove(i);
            }
        }
        historyAdapter.notifyDataSetChanged();
    }

    /**
     * 搜索无结果时界面显示
     */
    private void inflateSearchNoResult() {
        resultLoading.setVisibility(View.GONE);
        lvSearching.setVisibility(View.GONE);
        llSearchResult.setVisibility(View.GONE);
        // The first call inflates the stub. Later calls only make the kept view visible again.
        if (stubNoResult == null) {
            stubNoResult = vsNoResult.inflate();
        } else {
            stubNoResult.setVisibility(View.VISIBLE);
        }

    }

    /**
     * 判断是否已经搜索过
     * @return the result whether searched or not
     */
    private boolean isJustSearch(String recordKey){
        // Returns true when the keyword is already a key in searchingMap, compared with equals. It
        // decides whether suggestions come from the cache or the network.
        Set<String> keySetList=searchingMap.keySet();
        boolean isJustSearch=false;
        for (String key:keySetList){
            if (key.equals(recordKey)){
                isJustSearch=true;
                break;
            }
        }
        return isJustSearch;
    }

    private void animSearchPrompt() {
        tvSearchPrompt.setVisibility(View.VISIBLE);

        // The three 500 ms steps run in sequence: move down to 205, hold at 205 (same target, no
        // movement), then move to -205. The whole run takes 1500 ms.
        float downDistance = 205.0f;

        //向下动画
        ObjectAnimator down = ObjectAnimator.ofFloat(tvSearchPrompt, "translationY", downDistance).setDuration(500);
        //停留动画
        ObjectAnimator stop = ObjectAnimator.ofFloat(tvSearchPrompt, "translationY", downDistance).setDuration(500);
        //向上动画
        ObjectAnimator top = ObjectAnimator.ofFloat(tvSearchPrompt, "translationY", -downDistance).setDuration(500);

        // 动画集合
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.cancel();
        animatorSet.playSequentially(down, stop, top);
        animatorSet.start();

    }

    /**
     * Old results are cleared and the adapter gets the new keyword before any request, so a stale
     * list never shows under a new search.
     */
    private void setSearchKeyword(String keywordStr){
        if (resultList.size() > 0) {
            lvSearching.setVisibility(View.GONE);
            resultList.clear();
            resultAdapter.notifyDataSetChanged();
        }
        //设置关键词
        resultAdapter.setKeyword(keywordStr);

        // An empty keyword stops here: there is no spinner, no request and no history update.
        if (!TextUtils.isEmpty(keywordStr)) {
            //加载中动画
            showResultLoadingView();
            //网络请求
            currentPage = 0;
            currentPage++;
            SearchResultModel model = new SearchResultModel();
            model.setPage(currentPage);
            model.setLimit(20);
            model.setQ(keywordStr);
            if (isChildMode) {
                model.setCategory_id(6);
            } else {
                model.setCategory_id(0);
            }
            getSearchResult(model);

            KeyboardUtil.closeSoftInputFromWindow(etSearch, getActivity());

            //不管有无结果都把关键字放入数据库
            updateSearchHistory();
        }
    }

    private void setSearchingKeyword(String keywordStr){
        // The adapter receives the keyword even when it is empty.
        searchingAdapter.setKeyword(keywordStr);
        if (!TextUtils.isEmpty(keywordStr)  ) {
            searchType=SearchType.SEARCHING;
            imgSearchDelete.setVisibility(View.VISIBLE);
            // On a cache hit the cached albums and records are shown at once, without a spinner or
            // a request.
            if(!isJustSearch(keywordStr)){
            //缓存中没有，从网络获取
                SearchingModel searchingModel = new SearchingModel();
                searchingModel.setQ(keywordStr);
                if (isChildMode) {
                    searchingModel.setCategory_id(6);
                } else {
                    searchingModel.setCategory_id(0);
                }
            getSearchingResult(searchingModel);
            } else {
                SearchingModel model=searchingMap.get(keywordStr);
                if (model!=null){
                    searchingList.clear();
                    if (model.getAlbum_list() != null) {
                        searchingList.addAll(model.getAlbum_list());
                    }
                    if (model.getRecord_list() != null) {
                        searchingList.addAll(model.getRecord_list());
                    }
                    searchingAdapter.notifyDataSetChanged();
                }
            }
        } else {
            // Emptying the field brings the history back (when it has entries), hides the delete
            // icon and error view, and empties the suggestions.
            if (historyList.size() > 0) {
                llSearchHistory.setVisibility(View.VISIBLE);
            }
            imgSearchDelete.setVisibility(View.GONE);
            viewNetworkError.setVisibility(View.GONE);
            searchingList.clear();
            searchingAdapter.notifyDataSetChanged();
            searchingList.clear();
        }
    }



    public void showSearchingLoadingView(){
        searchingLoading.setVisibility(View.VISIBLE);
        // Spins 0 to 360 degrees around the view centre. Each turn takes 1000 ms, repeatCount -1
        // repeats it endlessly, and the linear interpolator keeps the speed constant.
        RotateAnimation animation = new RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        searchingLoading.findViewById(R.id.iv_loading).startAnimation(animation);
    }
    public void showResultLoadingView(){
        resultLoading.setVisibility(View.VISIBLE);
        RotateAnimation animation = new RotateAnimation(0f,360f, Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(1000);
        animation.setRepeatCount(-1);
        animation.setInterpolator(new LinearInterpolator());
        resultLoading.findViewById(R.id.iv_loading).startAnimation(animation);
    }

    /**
     * SEARCHING means suggestions ran last and SEARCH_RESULT means a full search did. The field
     * starts at SEARCH_RESULT.
     */
    enum SearchType{
        SEARCHING,SEARCH_RESULT
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering matches the registration in initView, so no KeywordEvent reaches views
        // that no longer exist.
        EventBus.getDefault().unregister(this);
        if (searchingLoading!=null){
            searchingLoading.clearAnimation();
        }
        if (resultLoading!=null){
            resultLoading.clearAnimation();
        }
        resultAdapter.clearClickCallback();
        // The suggestion cache lives only as long as the view, so a recreated view fetches
        // suggestions again.
        searchingMap.clear();
    }

    /**
     * 设置关键词搜索
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void setSearchKeyword(KeywordEvent event) {
        llSearchHistory.setVisibility(View.GONE);
        lvSearching.setVisibility(View.GONE);
        // The flag must be set before setText, or the text change would start a suggestion request
        // and show the suggestion list.
        isClickHistorySearch = true;
        etSearch.setText(event.getKeyword());
        etSearch.setSelection(event.getKeyword().length());
        imgSearchDelete.setVisibility(View.VISIBLE);

        setSearchKeyword(event.getKeyword());
    }
}
