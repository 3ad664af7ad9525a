/*
 * A home-page floor that shows albums in a three-column grid. setValue reads a floor bean whose
 * style is either a play-history or a subscription model. It flattens the user's own albums,
 * followed by default albums, into albumList, which the adapter was given. Each entry is tagged
 * with the floor type and floor name, and also with the tab name when the host set through
 * setFragment is a HomePageContentFragment, so setFragment must come before setValue for tab names
 * to be filled. The more button uses the last floor type to pick a history or subscription screen.
 * A nested decoration spreads the spacing evenly over the columns.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.SingleLineThreeAlbumAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.MySubscribeStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.PlayHistoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.PlayHistoryStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SingleLineThreeAlbumViewModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

//根据接口返回的数据创建视图
public class SingleLineThreeAlbumView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.fl_more)
    FrameLayout flMore;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Handed to the adapter at construction; afterwards it is only cleared and refilled in place,
     * and each refill is followed by notifyDataSetChanged.
     */
    private List<SingleLineThreeAlbumViewModel> albumList = new ArrayList<>();
    private SingleLineThreeAlbumAdapter adapter;

    /**
     * Set by each setValue call and read again when the more button is clicked, so a click always
     * follows the most recent floor.
     */
    private int floorTypeId;
    private String floorName = "";
    /**
     * Only read while mapping entries; hosts that are not a HomePageContentFragment leave the tab
     * name unset.
     */
    private Fragment fragment;

    public SingleLineThreeAlbumView(Context context) {
        super(context);
        AppMethodBeat.i(125305);
        initView();
        AppMethodBeat.o(125305);
    }

    public SingleLineThreeAlbumView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125306);
        initView();
        AppMethodBeat.o(125306);
    }

    /**
     * Inflating into this view and binding must happen first, because the lines after it use
     * rvList and flMore.
     */
    private void initView() {
        AppMethodBeat.i(125307);
        ButterKnife.bind(this, LayoutInflater.from(getContext())
                .inflate(R.layout.layout_single_line_three_album_view, this));

        adapter = new SingleLineThreeAlbumAdapter(getContext(), albumList);
        // Three spans, matching the column number the decoration derives from position % 3.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvList.setLayoutManager(gridLayoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.addItemDecoration(new GridSpacingItemDecoration(ScreenUtils.dpToPx(10f)));
        rvList.setAdapter(adapter);
        // Turning off nested scrolling keeps the grid from scrolling on its own, so the enclosing
        // page scrolls instead.
        rvList.setNestedScrollingEnabled(false);

        // The current title text becomes the title of the opened screen. A floorTypeId equal to
        // neither constant plus one makes the click do nothing.
        flMore.setOnClickListener(v -> {
            AppMethodBeat.i(125311);
            if (floorTypeId == HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM + 1) {
                Intent intent = ContainsXyFragmentActivity.getStartIntent(getContext(), HistoryRootFragment.class, tvTitle.getText().toString());
                getContext().startActivity(intent);
            } else if (floorTypeId == HomePageContentFragment.TYPE_SINGLE_LINE_THREE_ALBUM_ALT + 1) {
                Intent intent = ContainsFragmentActivity.getStartIntent(getContext(), SubscribeFragment.class, tvTitle.getText().toString());
                getContext().startActivity(intent);
            }
            AppMethodBeat.o(125311);
        });
        AppMethodBeat.o(125307);
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void setValue(ContentFloorData.FloorBean floorBean) {
        AppMethodBeat.i(125308);
        // A null bean leaves the title, list and more button exactly as they were.
        if (floorBean == null) {
            AppMethodBeat.o(125308);
            return;
        }
        // 添加ViewTypeId 字段，用于判断页面类型（是否是“继续听”或者“我的订阅”）
        floorTypeId = floorBean.getFloor_type_id();
        floorName = floorBean.getName();
        tvTitle.setText(floorBean.getName());
        // A null style skips both the list rebuild and the refresh. A non-null style of any other
        // type keeps the old list but still reaches notifyDataSetChanged.
        if (floorBean.getStyle() != null) {
            if (floorBean.getStyle() instanceof PlayHistoryStyleModel) {
                albumList.clear();
                PlayHistoryStyleModel playHistoryStyleModel = (PlayHistoryStyleModel) floorBean.getStyle();
                // More is shown only when the count exceeds the three albums that fit in the row;
                // for example, a count of 3 hides it and 4 shows it.
                flMore.setVisibility(View.GONE);
                if (playHistoryStyleModel.getHis_sub_count() > 3) {
                    flMore.setVisibility(View.VISIBLE);
                }
                List<PlayHistoryModel> playHistoryModels = playHistoryStyleModel.getHis_albums();
                if (playHistoryModels != null && playHistoryModels.size() > 0) {
                    // History entries carry playback progress (break second and track duration)
                    // and the floor's type id as viewTypeId.
                    for (PlayHistoryModel playHistoryModel : playHistoryModels) {
                        SingleLineThreeAlbumViewModel historyModel = new SingleLineThreeAlbumViewModel();
                        historyModel.setAlbum_id(playHistoryModel.getAlbum_id());
                        historyModel.setAlbum_title(playHistoryModel.getAlbum_title());
                        historyModel.setAlbum_cover_url_large(playHistoryModel.getAlbum_cover_url_large());
                        historyModel.setBreak_second(playHistoryModel.getBreak_second());
                        historyModel.setTrack_duration(playHistoryModel.getTrack_duration());
                        historyModel.setViewTypeId(floorBean.getFloor_type_id());
                        historyModel.setAlbumFloorType(floorTypeId);
                        historyModel.setAlbumFloorName(floorName);
                        if (fragment instanceof HomePageContentFragment) {
                            historyModel.setTabName(((HomePageContentFragment) fragment).getTabName());
                        }
                        albumList.add(historyModel);
                    }
                }
                // Default albums go after the user's own entries. They get viewTypeId 0, which
                // sets them apart from the user's own entries, and they carry play counts and paid
                // or VIP-free flags instead of progress.
                List<AlbumModel> defaultAlbumModels = playHistoryStyleModel.getDefault_albums();
                if (defaultAlbumModels != null && defaultAlbumModels.size() > 0) {
                    for (AlbumModel albumModel : defaultAlbumModels) {
                        SingleLineThreeAlbumViewModel subscribeModel = new SingleLineThreeAlbumViewModel();
                        subscribeModel.setAlbum_id(albumModel.getId());
                        subscribeModel.setAlbum_title(albumModel.getAlbumTitle());
                        subscribeModel.setAlbum_cover_url_large(albumModel.getCoverUrlLarge());
                        subscribeModel.setPlayCount(albumModel.getPlayCount());
                        subscribeModel.setIsPaid(albumModel.isPaid());
                        subscribeModel.setIs_vip_free(albumModel.isIs_vip_free());
                        subscribeModel.setViewTypeId(0);
                        subscribeModel.setAlbumFloorType(floorTypeId);
                        subscribeModel.setAlbumFloorName(floorName);
                        if (fragment instanceof HomePageContentFragment) {
                            subscribeModel.setTabName(((HomePageContentFragment) fragment).getTabName());
                        }
                        albumList.add(subscribeModel);
                    }
                }
            } else if (floorBean.getStyle() instanceof MySubscribeStyleModel) {
                // Clearing happens only inside a matching branch, so the list is rebuilt from
                // scratch for each history or subscription floor.
                albumList.clear();
                MySubscribeStyleModel mySubscribeStyleModel = (MySubscribeStyleModel) floorBean.getStyle();
                flMore.setVisibility(View.GONE);
                if (mySubscribeStyleModel.getHis_sub_count() > 3) {
                    flMore.setVisibility(View.VISIBLE);
                }
                // Subscribed albums come first and carry an updated-track count. The default
                // albums after them are built the same way as in the history branch.
                List<AlbumModel> subscribeModels = mySubscribeStyleModel.getSub_albums();
                if (subscribeModels != null && subscribeModels.size() > 0) {
                    for (AlbumModel subscribeModel : subscribeModels) {
                        SingleLineThreeAlbumViewModel historyModel = new SingleLineThreeAlbumViewModel();
                        historyModel.setAlbum_id(subscribeModel.getId());
                        historyModel.setAlbum_title(subscribeModel.getAlbumTitle());
                        historyModel.setAlbum_cover_url_large(subscribeModel.getCoverUrlLarge());
                        historyModel.setUpdatedTracksCount(subscribeModel.getUpdatedTracksCount());
                        historyModel.setViewTypeId(floorBean.getFloor_type_id());
                        historyModel.setIsPaid(subscribeModel.isPaid());
                        historyModel.setIs_vip_free(subscribeModel.isIs_vip_free());
                        historyModel.setAlbumFloorType(floorTypeId);
                        historyModel.setAlbumFloorName(floorName);
                        if (fragment instanceof HomePageContentFragment) {
                            historyModel.setTabName(((HomePageContentFragment) fragment).getTabName());
                        }
                        albumList.add(historyModel);
                    }
                }
                List<AlbumModel> defaultAlbumModels = mySubscribeStyleModel.getDefault_albums();
                if (defaultAlbumModels != null && defaultAlbumModels.size() > 0) {
                    for (AlbumModel albumModel : defaultAlbumModels) {
                        SingleLineThreeAlbumViewModel subscribeModel = new SingleLineThreeAlbumViewModel();
                        subscribeModel.setAlbum_id(albumModel.getId());
                        subscribeModel.setAlbum_title(albumModel.getAlbumTitle());
                        subscribeModel.setAlbum_cover_url_large(albumModel.getCoverUrlLarge());
                        subscribeModel.setPlayCount(albumModel.getPlayCount());
                        subscribeModel.setIsPaid(albumModel.isPaid());
                        subscribeModel.setIs_vip_free(albumModel.isIs_vip_free());
                        subscribeModel.setViewTypeId(0);
                        subscribeModel.setAlbumFloorType(floorTypeId);
                        subscribeModel.setAlbumFloorName(floorName);
                        if (fragment instanceof HomePageContentFragment) {
                            subscribeModel.setTabName(((HomePageContentFragment) fragment).getTabName());
                        }
                        albumList.add(subscribeModel);
                    }
                }
            }
            // One refresh covers whichever branch filled the list.
            adapter.notifyDataSetChanged();

        }
        AppMethodBeat.o(125308);
    }

    /**
     * Splits a fixed spacing across three columns so that the outer edges and every gap between
     * columns all equal that spacing.
     */
    private static class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

        private int spacing;

        GridSpacingItemDecoration(int spacing) {
            this.spacing = spacing;
        }


        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
            AppMethodBeat.i(125300);
            super.getItemOffsets(outRect, view, parent, state);
            int position = parent.getChildAdapterPosition(view);
            //positiontype:0-左；1-中间；2-右
            int positionType = position % 3;
            // With spacing 30 px, the left and right insets are 30/10, 20/20 and 10/30 for columns
            // 0, 1 and 2. Each inner gap is then 10+20 or 20+10, which is 30, and each outer edge
            // is 30.
            outRect.left = (int) (spacing * (1 - positionType * 1.0f / 3));//值为左间距的(1 - 列数/总列数)倍
            outRect.right = (int) (spacing * ((positionType + 1) * 1.0f / 3));//值为右间距的((列数+1)/总列数)倍
            AppMethodBeat.o(125300);
        }
    }
}
