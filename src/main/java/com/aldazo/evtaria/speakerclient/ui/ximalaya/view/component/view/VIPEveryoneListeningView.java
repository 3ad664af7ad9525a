/*
 * Shows a recommendation floor as a three-column album grid with a styled title, subtitle, a more
 * link and a change-batch button. setValue reads the floor's css for texts, colors and the more
 * link, its cookie for the rank-list ids added to that link, and its style for the albums and page
 * count. The adapter shares this view's albums list, so new albums are filled into that same list.
 * The change-batch button only advances a 1-based page counter and passes it to the registered
 * OnLoadMoreListener.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.AlbumModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.NewestWelfareStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPEveryoneListenCookieModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPEveryoneListeningRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;

import app.device.ByteUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 大家都在听
 */
public class VIPEveryoneListeningView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {

    @BindView(R.id.cl_parent)
    ConstraintLayout clParent;
    @BindView(R.id.img_vip_title)
    ImageView imgVipTitle;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;//更多
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rv_everyone_listening)
    RecyclerView rvEveryoneListening;
    @BindView(R.id.tv_change_batch)
    TextView tvChangeBatch;//换一批

    /**
     * 1-based page last requested; it starts at 1, so the first change-batch tap asks for page 2.
     */
    private int currentBatch;//当前批次
    /**
     * While this is 0, as it is before any style model arrives, every change-batch tap wraps back
     * to page 1.
     */
    private int totalPage;//总页数
    private String moreLinkUrl;//更多link
    /**
     * listName and the two rank-list fields below are appended only to hot-listen list links, and
     * they stay null until setValue supplies them.
     */
    private String listName;
    private String rankListId;//总榜单id
    private String rankListName;//总榜单名称

    private VIPEveryoneListeningRecycleAdapter adapter;
    /**
     * The adapter reads this same instance, so setValue refills it in place and then notifies the
     * adapter.
     */
    private List<AlbumModel> albums = new ArrayList<>();

    private int floorTypeId;

    public VIPEveryoneListeningView(Context context) {
        super(context);
        initView();
    }

    public VIPEveryoneListeningView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    private void initView() {
        View view = inflate(getContext(), R.layout.layout_vip_everyone_listening_view, this);
        // Binding must follow inflation so the @BindView fields exist before setValue or onClick
        // use them.
        ButterKnife.bind(this, view);

        adapter = new VIPEveryoneListeningRecycleAdapter(getContext(), albums);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
        rvEveryoneListening.setLayoutManager(gridLayoutManager);

        // Zero spacing and 3 columns, matching the layout manager.
        rvEveryoneListening.addItemDecoration(new MyItemDecoration(ScreenUtils.dpToPx(0.0F), 3));
        rvEveryoneListening.setAdapter(adapter);
        rvEveryoneListening.setItemAnimator(new DefaultItemAnimator());
        rvEveryoneListening.setNestedScrollingEnabled(false);
        currentBatch = 1;
    }

    @OnClick({R.id.tv_more, R.id.tv_change_batch})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_more:
                // An empty link ends the tap with no navigation and no trace event.
                if (ByteUtil.isEmpty(moreLinkUrl)) {
                    return;
                }
                // Hot-listen list links get the rank-list fields as query parameters, e.g. id 42
                // and names A and B give moreLinkUrl +
                // "?rank_list_id=42&list_title_name=A&rank_list_name=B".
                if (moreLinkUrl.startsWith("ovs://vip/hotlistenList")) {
                    SchemeRouter.openScheme(moreLinkUrl + "?rank_list_id=" + rankListId +
                            "&list_title_name=" + listName +
                            "&rank_list_name=" + rankListName);
                } else {
                    SchemeRouter.openScheme(moreLinkUrl);
                }
                com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder event = new com.ximalaya.ting.android.xmtrace.XMTraceApi.EventBuilder();
                event.click(8314);
                event.put("currPage", "vipChannel");
                event.put("currPageId", "v215pg1909002");
                event.send();
                break;
            case R.id.tv_change_batch:
                // Without a listener the tap does nothing and the counter stays where it is.
                if (loadMoreListener != null) {
                    currentBatch += 1;
                    // With totalPage 3, successive taps request pages 2, 3, 1, 2 and so on.
                    if (currentBatch > totalPage) {
                        currentBatch = 1;
                    }
                    loadMoreListener.onLoadMore(currentBatch);
                }
                break;
        }
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel floorModel) {
        // A null model is ignored, so the earlier content stays.
        if (floorModel != null) {
            floorTypeId = floorModel.getFloor_type_id();

            adapter.setSourceInfo(floorModel.getModule_name(), floorModel.getFloor_type_id());

            if (floorModel.getCss() != null) {
                // The css, cookie and style casts assume NewestWelfareCssModel,
                // VIPEveryoneListenCookieModel and NewestWelfareStyleModel; any other type throws
                // ClassCastException.
                NewestWelfareCssModel css = (NewestWelfareCssModel) floorModel.getCss();
                tvVipTitle.setText(css.getModule_title());
                tvIntroduce.setText(css.getModule_sub_title());
                // The title color changes only when one is given, otherwise the earlier color
                // stays; Color.parseColor throws IllegalArgumentException on a malformed string,
                // here and below.
                if (!TextUtils.isEmpty(css.getTitle_text_color())) {
                    tvVipTitle.setTextColor(Color.parseColor(css.getTitle_text_color()));
                }

                ImageLoader.loadImage(css.getTitle_icon(), R.drawable.vip_title, imgVipTitle);
                moreLinkUrl = css.getMore_link_url();
                listName = css.getList_name();

                // Unlike the title, the more text and the background fall back to resource colors.
                if (TextUtils.isEmpty(css.getMore_text_color())) {
                    tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CE9663));
                } else {
                    tvMore.setTextColor(Color.parseColor(css.getMore_text_color()));
                }

                if (TextUtils.isEmpty(css.getBg_color())) {
                    clParent.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.white));
                } else {
                    clParent.setBackgroundColor(Color.parseColor(css.getBg_color()));
                }
            }

            if (floorModel.getCookie() != null) {
                VIPEveryoneListenCookieModel cookie = (VIPEveryoneListenCookieModel) floorModel.getCookie();
                rankListId = cookie.getRank_list_id();
                rankListName = cookie.getRank_list_name();
            }

            if (floorModel.getStyle() != null) {
                NewestWelfareStyleModel styleModel = (NewestWelfareStyleModel) floorModel.getStyle();
                // The button is shown only from a total count of 12: 11 hides it, 12 shows it.
                tvChangeBatch.setVisibility(styleModel.getTotal_count() < 12 ? GONE : View.VISIBLE);
                List<AlbumModel> styleModelAlbums = styleModel.getAlbums();
                totalPage = styleModel.getTotal_page();

                // Only a non-empty list sized in multiples of 6 replaces the albums: 6 or 12
                // albums do, while 0, 5 or 7 keep the previous ones.
                if (styleModelAlbums != null && styleModelAlbums.size() > 0 && styleModelAlbums.size() % 6 == 0) {
                    albums.clear();
                    albums.addAll(styleModelAlbums);
                }

            }

            // This runs even when nothing was replaced.
            adapter.notifyDataSetChanged();

        }
    }

    private OnLoadMoreListener loadMoreListener;

    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Receives the page to show next, which lies within 1..totalPage when totalPage is at least 1
     * and is 1 otherwise.
     */
    public interface OnLoadMoreListener {
        void onLoadMore(int batch);
    }
}
