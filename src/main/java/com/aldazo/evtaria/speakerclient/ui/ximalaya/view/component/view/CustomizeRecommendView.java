/*
 * Shows one home-page recommendation floor as a three-column grid of albums, six at a time, with a
 * change-batch button and a more button. setValue takes a floor bean, fills the header, reads the
 * list id, name and albums from a CustomizeRecommendModel style, and picks which six-album slice
 * to show from paging state kept on the bean. The change-batch click advances that state, asks an
 * OnLoadMoreListener for further pages while not cycling, and wraps back to page 0. Slices of
 * allAlbums are copied into displayedAlbums, the list the adapter holds.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.CustomizeRecommendViewRecycleAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.CustomizeRecommendModel;
import com.aldazo.evtaria.speakerclient.utils.AnalyticsTracker;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class CustomizeRecommendView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    private final static String TAG = CustomizeRecommendView.class.getSimpleName();

    /**
     * Static description of onClick used for click tracing; it stays null until the static block
     * below runs initJoinPoints at class load.
     */
    private static JoinPoint.StaticPart joinPoint = null;

    static {
        AppMethodBeat.i(124932);
        initJoinPoints();
        AppMethodBeat.o(124932);
    }

    @BindView(R.id.rl_parent)
    RelativeLayout rlParent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_prompt_word)
    TextView tvPromptWord;
    @BindView(R.id.tv_change_batch)
    TextView tvChangeBatch;
    @BindView(R.id.rv_recommend)
    RecyclerView rvRecommend;
    @BindView(R.id.img_more)
    ImageView imgMore;

    private CustomizeRecommendViewRecycleAdapter adapter;
    private long generalId;
    private long channelId;//频道ID
    private String albumListName;
    private long albumListId;
    private ContentFloorData.FloorBean floorBean;
    /**
     * The adapter keeps this list as its data, so it is only cleared and refilled, never
     * reassigned; replacing it would leave the adapter showing the old list.
     */
    private List<AlbumModel> displayedAlbums = new ArrayList<>();
    /**
     * Source for every batch: replaced by setValue and setAlbums, extended by appendAlbums, and
     * sliced six at a time into displayedAlbums.
     */
    private List<AlbumModel> allAlbums = new ArrayList<>();
    private Fragment fragment;
    /**
     * Stays "" unless setValue finds a HomePageContentFragment set through setFragment;
     * setFragment must therefore come before setValue.
     */
    String pageName ="";

    public CustomizeRecommendView(Context context) {
        super(context);
        AppMethodBeat.i(124921);
        initView();
        AppMethodBeat.o(124921);
    }

    public CustomizeRecommendView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(124922);
        initView();
        AppMethodBeat.o(124922);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124933);
        Factory factory = new Factory("CustomizeRecommendView.java", CustomizeRecommendView.class);
        joinPoint = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.CustomizeRecommendView", "android.view.View", "v", "", "void"),
                103);
        AppMethodBeat.o(124933);
    }

    private void initView() {
        AppMethodBeat.i(124923);
        View view = LinearLayout.inflate(getContext(), R.layout.layout_customize_recommend_view, this);
        ButterKnife.bind(this, view);
        adapter = new CustomizeRecommendViewRecycleAdapter(getContext(), displayedAlbums);
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        rvRecommend.addItemDecoration(new GridSpaceItemDecoration(ScreenUtils.dpToPx(10.0F)));
        rvRecommend.setLayoutManager(manager);
        rvRecommend.setAdapter(adapter);
        //添加动画
        rvRecommend.setItemAnimator(new DefaultItemAnimator());
        rvRecommend.setNestedScrollingEnabled(false);
        AppMethodBeat.o(124923);
    }


    @OnClick({R.id.tv_change_batch, R.id.img_more})
    public void onClick(View view) {
        AppMethodBeat.i(124924);
        //点击埋点
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(joinPoint, this, this, view));
        }
        switch (view.getId()) {
            case R.id.img_more: //更多
                // Opens CustomizeRecommendFragment in ContainsFragmentActivity with the list name
                // as title and the list id as a string extra; both come from the last style model,
                // so before setValue they are null and "0".
                Intent intent = ContainsFragmentActivity.getStartIntent(
                        getContext(),
                        CustomizeRecommendFragment.class,
                        albumListName
                );
                intent.putExtra("album_list_id", String.valueOf(albumListId));
                getContext().startActivity(intent);
                break;
            case R.id.tv_change_batch: //换一批
                if (floorBean == null) {
                    // Closes the AppMethodBeat bracket before the early return, since the call at
                    // the end of the method would be skipped.
                    AppMethodBeat.o(124924);
                    return;
                }
                boolean cycle = floorBean.isCycle();
                int totalPage = floorBean.getTotalPage();
                int curPage = floorBean.getCurPage();
                // Marks that the user has paged, so a later setValue restores the batch on screen
                // instead of the first one.
                floorBean.setClickBatch(true);
                int size = allAlbums.size();
                int startIndex = curPage * 6;
                int endIndex = startIndex + 6;
                if (size >= endIndex) {
                    displayedAlbums.clear();
                    displayedAlbums.addAll(allAlbums.subList(startIndex, endIndex));
                }
                adapter.notifyDataSetChanged();
                // From here curPage points at the next batch to show; with 12 albums and curPage
                // 1, albums 6 to 12 were just shown and curPage becomes 2.
                curPage++;
                floorBean.setCurPage(curPage);
                // Load-more fires with the advanced page only before the first wrap; once cycle is
                // set, batches come only from what allAlbums already holds.
                if (loadMoreListener != null && curPage < totalPage && !cycle) {
                    loadMoreListener.onLoadMore(curPage);
                }
                //当前页达到3页或总页数时从头循环显示
                if (curPage >= 3 || curPage >= totalPage) {
                    floorBean.setCurPage(0);
                    floorBean.setCycle(true);
                }
                AnalyticsTracker.getInstance().reportTabClick(pageName,floorBean.getName());
                break;
            default:
                break;
        }
        AppMethodBeat.o(124924);
    }


    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    private static class GridSpaceItemDecoration extends RecyclerView.ItemDecoration {
        private int spacing;

        GridSpaceItemDecoration(int spacing) {
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            AppMethodBeat.i(124920);
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            int column = position % 3;

            // With spacing 30 px, the left and right offsets are 30 and 10, 20 and 20, then 10 and
            // 30 for columns 0, 1 and 2, so every gap between neighbours and both outer edges come
            // to 30 px.
            outRect.left = (int) (spacing * (1 - column * 1.0f / 3));
            outRect.right = (int) (spacing * ((column + 1) * 1.0f / 3));
            AppMethodBeat.o(124920);
        }
    }

    /**
     * Adds to the current source list without notifying the adapter; appended albums appear only
     * when a later change-batch click slices them.
     */
    public void appendAlbums(List<AlbumModel> albums) {
        AppMethodBeat.i(124930);
        allAlbums.addAll(albums);
        AppMethodBeat.o(124930);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean bean) {
        AppMethodBeat.i(124929);
        // Pull to refresh clears cycle and clickBatch so the floor starts again from its first
        // batch.
        if (bean.isPullToRefresh()) {
            bean.setCycle(false);
            bean.setClickBatch(false);
        }
        floorBean = bean;
        tvTitle.setTag(bean.getId());
        channelId = bean.getChannel_id();
        generalId = bean.getId();
        tvTitle.setText(bean.getName());
        tvPromptWord.setVisibility(android.text.TextUtils.isEmpty(bean.getSubtitle()) ? View.GONE : View.VISIBLE);
        tvPromptWord.setText(bean.getSubtitle());
        if(fragment != null && (fragment instanceof HomePageContentFragment)){
            pageName  = ((HomePageContentFragment)fragment).getTabName();
        }
        // Runs before the style model's ids overwrite channelId and generalId below, so the
        // adapter receives the bean's ids.
        adapter.setRecommendInfo(channelId, generalId, bean.getName(),fragment == null ? "":pageName);
        if (bean.getStyle() != null && bean.getStyle() instanceof CustomizeRecommendModel) {
            final CustomizeRecommendModel model = (CustomizeRecommendModel) bean.getStyle();
            imgMore.setVisibility(model.isIs_more() ? VISIBLE : INVISIBLE);
            channelId = model.getChannel_id();
            generalId = model.getGeneral_id();
            albumListName = model.getAlbum_list_name();
            albumListId = model.getAlbum_list_id();

            int total = model.getTotal();
            // Integer division counts only full batches: a total of 20 gives 3 pages, and 11 gives
            // 1.
            int totalPages = total / 6;
            bean.setTotalPage(totalPages);
            int curPage = bean.getCurPage();
            boolean clickBatch = bean.isClickBatch();
            // With no albums, or fewer than six, displayedAlbums and the change-batch button keep
            // their previous state, but the adapter is still notified.
            if (model.getAlbums() != null && model.getAlbums().size() > 0) {
                allAlbums = model.getAlbums();
                if (model.getAlbums().size() >= 6) {
                    if (total >= 12) {
                        tvChangeBatch.setVisibility(VISIBLE);
                    } else {
                        tvChangeBatch.setVisibility(GONE);
                    }
                    displayedAlbums.clear();
                    if (clickBatch) {
                        // curPage 0 after a click means the last click wrapped: with 3 or more
                        // pages the batch then on screen was albums 12 to 18, otherwise 6 to 12,
                        // and that batch is restored.
                        if (curPage == 0) {
                            if (totalPages >= 3) {
                                if (allAlbums.size() >= 18) {
                                    displayedAlbums.addAll(allAlbums.subList(12, 18));
                                }
                            } else {
                                if (allAlbums.size() >= 12) {
                                    displayedAlbums.addAll(allAlbums.subList(6, 12));
                                }
                            }
                        } else {
                            int size = allAlbums.size();
                            // curPage points at the next batch, so the one on screen starts at
                            // (curPage - 1) * 6; curPage 2 restores albums 6 to 12. A list too
                            // short for that slice leaves the grid empty, since it was just
                            // cleared.
                            int startIndex = (curPage - 1) * 6;
                            int endIndex = startIndex + 6;
                            if (size >= endIndex) {
                                displayedAlbums.addAll(allAlbums.subList(startIndex, endIndex));
                            }
                        }
                    } else {
                        // First bind or after refresh: shows albums 0 to 6 and sets curPage to 1,
                        // so the first click shows 6 to 12.
                        bean.setCurPage(1);
                        displayedAlbums.addAll(allAlbums.subList(0, 6));
                    }
                }
            }
            adapter.notifyDataSetChanged();
        }
        AppMethodBeat.o(124929);
    }

    private OnLoadMoreListener loadMoreListener;

    /** A freshly loaded album list (pull to refresh): shows its first batch of six again. */
    public void setAlbums(List<AlbumModel> albums) {
        allAlbums = albums;
        displayedAlbums.clear();
        // Math.min handles lists shorter than six, so four albums show four; cycle and clickBatch
        // on the bean are left as they were.
        displayedAlbums.addAll(albums.subList(0, Math.min(6, albums.size())));
        if (floorBean != null) {
            floorBean.setCurPage(1);
        }
        adapter.notifyDataSetChanged();
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
    }

    public interface OnLoadMoreListener {
        void onLoadMore(int curPage);
    }
}
