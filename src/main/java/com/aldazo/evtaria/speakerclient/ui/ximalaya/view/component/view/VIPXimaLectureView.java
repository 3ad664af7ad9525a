/*
 * Renders one VIP floor with three parts: a styled header (title, subtitle, icon and a "more"
 * link), a horizontal row of category tabs, and a VIPTrackChangeBatchView showing the selected
 * category's books. setValue applies the floor's css, cookie and style parts. On a pull-to-refresh
 * style update it rebuilds the categories list and the parallel categoryTitles list that the tab
 * adapter renders, then pushes the first category to the batch view. Tab selection and the batch
 * view's load-more request both index into categories; the load-more path fetches six books of the
 * chosen page through DataFetcher. Tapping more opens moreLinkUrl and sends a click trace event.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.device.ByteUtil;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.manager.DataFetcher;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPAudiobookCssModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPFloorModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPXimaLectureCategoryTitleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPXimaLectureCookieModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureBookQueryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureCategoryModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.XimaLectureStyleModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPXimaLectureHorizontalRecycleAdapter;
import com.aldazo.evtaria.speakerclient.utils.SchemeRouter;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

import java.util.ArrayList;
import java.util.List;

public class VIPXimaLectureView extends LinearLayout implements ViewCallback<VIPFloorModel.FloorModel> {

    private static JoinPoint.StaticPart onClickStaticPart = null;

    @BindView(R.id.img_vip_title)
    ImageView imgVipTitle;
    @BindView(R.id.tv_vip_title)
    TextView tvVipTitle;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_introduce)
    TextView tvIntroduce;
    @BindView(R.id.rv_tab_title)
    HorizontalRecycleView rvTabTitle;
    @BindView(R.id.vip_track_change_batch_view)
    VIPTrackChangeBatchView vipTrackChangeBatchView;
    @BindView(R.id.view_bg)
    View viewBg;
    /**
     * Renders categoryTitles as tabs; the tab listener set in initView reports positions in that
     * list.
     */
    private VIPXimaLectureHorizontalRecycleAdapter adapter;
    /**
     * Categories in tab order. Index i here matches title i in categoryTitles and the
     * selectedPosition given to category i, which both listeners in initView rely on.
     */
    List<XimaLectureCategoryModel> categories = new ArrayList<>();
    private List<VIPXimaLectureCategoryTitleModel> categoryTitles = new ArrayList<>();
    /**
     * Taken from the floor's cookie and copied into every category on refresh; when a floor has no
     * cookie the previous value is kept.
     */
    long albumId;
    /**
     * Target of the more link, set from the css part; when ByteUtil.isEmpty reports it empty,
     * tapping more does nothing.
     */
    private String moreLinkUrl;
    private String listName;
    private int floorTypeId;

    static {
        AppMethodBeat.i(125826);
        initStaticParts();
        AppMethodBeat.o(125826);
    }

    public VIPXimaLectureView(Context context) {
        super(context);
        AppMethodBeat.i(125811);
        initView();
        AppMethodBeat.o(125811);
    }

    public VIPXimaLectureView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        AppMethodBeat.i(125812);
        initView();
        AppMethodBeat.o(125812);
    }

    // 点击埋点织入所用的连接点
    private static void initStaticParts() {
        AppMethodBeat.i(125827);
        Factory factory = new Factory("VIPXimaLectureView.java", VIPXimaLectureView.class);
        onClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.VIPXimaLectureView",
                        "android.view.View", "v", "", "void"), 152);
        AppMethodBeat.o(125827);
    }

    @Override
    public void setValue(VIPFloorModel.FloorModel data) {
        AppMethodBeat.i(125819);
        if (data != null) {
            // Block name and floor type reach the batch view and the tab adapter first, so the
            // batch view's setValue calls later in this method already use them.
            floorTypeId = data.getFloor_type_id();
            vipTrackChangeBatchView.setBlockInfo(data.getModule_name(), data.getFloor_type_id());
            adapter.setTagAndIndex(data.getModule_name(), data.getFloor_type_id());
            if (data.getCss() != null) {
                // The css, cookie and style parts are cast to the VIP lecture types; a floor
                // carrying other model types fails here with ClassCastException.
                VIPAudiobookCssModel model = (VIPAudiobookCssModel) data.getCss();
                tvVipTitle.setText(model.getModule_title());
                tvIntroduce.setText(model.getModule_sub_title());
                ImageLoader.loadImage(model.getTitle_icon(), R.drawable.vip_title, imgVipTitle);
                // An empty value keeps the current color; a non-empty value must still be
                // parseable.
                if (!ByteUtil.isEmpty(model.getTitle_text_color())) {
                    tvVipTitle.setTextColor(Color.parseColor(model.getTitle_text_color()));
                }
                // Unlike the title, an empty more color or background color falls back to a fixed
                // color resource instead of keeping the current one.
                if (ByteUtil.isEmpty(model.getMore_text_color())) {
                    tvMore.setTextColor(ContextCompat.getColor(getContext(), R.color.color_CE9663));
                } else {
                    tvMore.setTextColor(Color.parseColor(model.getMore_text_color()));
                }

                moreLinkUrl = model.getMore_link_url();
                listName = model.getList_name();
                if (ByteUtil.isEmpty(model.getBg_color())) {
                    viewBg.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_353535));
                } else {
                    viewBg.setBackgroundColor(Color.parseColor(model.getBg_color()));
                }
            }
            // Read before the style part so the categories built below get this floor's album id.
            if (data.getCookie() != null) {
                VIPXimaLectureCookieModel cookieModel = (VIPXimaLectureCookieModel) data.getCookie();
                albumId = cookieModel.getAlbumId();
            }
            if (data.getStyle() != null) {
                // Only a pull-to-refresh update rebuilds the tabs; any other update that has a
                // style leaves the current categories, selection and books as they are.
                if (!data.isPullToRefresh()) {
                    AppMethodBeat.o(125819);
                    return;
                }
                XimaLectureStyleModel styleModel = (XimaLectureStyleModel) data.getStyle();
                // This local list shadows the field. Its items are copied one by one into
                // this.categories, the list the listeners read.
                List<XimaLectureCategoryModel> categories = styleModel.getCategory_list();
                this.categories.clear();
                categoryTitles.clear();
                // Notified right after clearing, so a null or empty category list leaves the tab
                // row empty.
                adapter.notifyDataSetChanged();
                if (categories != null && categories.size() > 0) {
                    for (int i = 0; i < categories.size(); i++) {
                        XimaLectureCategoryModel categoryModel = categories.get(i);
                        categoryModel.setPullToRefresh(data.isPullToRefresh());
                        categoryModel.setAlbumId(albumId);
                        // Position i lets the batch view report which category a load-more request
                        // is for, and lets it reset paging when a different tab is shown.
                        categoryModel.setSelectedPosition(i);
                        // Reached only when isPullToRefresh is true because of the return above,
                        // so category 0 is always selected and shown in the batch view and the
                        // others are deselected.
                        if (data.isPullToRefresh()) {
                            if (i == 0) {
                                categoryModel.setSelected(true);
                                vipTrackChangeBatchView.setValue(categoryModel);
                            } else {
                                categoryModel.setSelected(false);
                            }
                        }
                        this.categories.add(categoryModel);


                        // Tab titles carry only id, name and selection, mirroring category i.
                        VIPXimaLectureCategoryTitleModel titleModel = new VIPXimaLectureCategoryTitleModel();
                        titleModel.setCategory_id(categoryModel.getCategory_id());
                        titleModel.setCategory_name(categoryModel.getCategory_name());
                        if (data.isPullToRefresh()) {
                            if (i == 0) {
                                titleModel.setSelected(true);
                            } else {
                                titleModel.setSelected(false);
                            }
                        }

                        categoryTitles.add(titleModel);
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        }
        AppMethodBeat.o(125819);
    }


    private void initView() {
        AppMethodBeat.i(125814);
        View root = inflate(getContext(), R.layout.layout_vip_xima_lecture_view, this);
        ButterKnife.bind(this, root);
        // The adapter gets categoryTitles itself; setValue later clears and refills that list and
        // notifies the adapter rather than passing a new one.
        adapter = new VIPXimaLectureHorizontalRecycleAdapter(getContext(), categoryTitles);
        LinearLayoutManager llManager = new LinearLayoutManager(getContext());
        llManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvTabTitle.setLayoutManager(llManager);
        rvTabTitle.setItemAnimator(new DefaultItemAnimator());
        rvTabTitle.setAdapter(adapter);
        rvTabTitle.setNestedScrollingEnabled(false);
        // A tab tap shows the matching category. Positions past the end of categories are ignored;
        // for example, with 3 categories, position 3 does nothing.
        adapter.setOnTabSelectListener(position -> {
            AppMethodBeat.i(125824);
            if (position <= categories.size() - 1) {
                vipTrackChangeBatchView.setValue(categories.get(position));
            }
            AppMethodBeat.o(125824);
        });

        // Called by the batch view with the next page and the category index it holds.
        vipTrackChangeBatchView.setOnLoadMoreListener((page, index) -> {
            AppMethodBeat.i(125822);
            XimaLectureBookQueryModel requestModel = new XimaLectureBookQueryModel();
            // An index at or beyond the current number of categories sends no request.
            if (index >= categories.size()) {
                AppMethodBeat.o(125822);
                return;
            }
            requestModel.setCategory_id(categories.get(index).getCategory_id());
            requestModel.setPage(page);
            // Six per page matches the six-book batches that the batch view displays and counts
            // with book_count / 6.
            requestModel.setSize(6);
            // The callback is given this view and the index of the category the request was for.
            DataFetcher.fetchLectureBooks(requestModel, new VIPXimaLectureBookCallback(this, index));
            AppMethodBeat.o(125822);
        });
        AppMethodBeat.o(125814);
    }

    @OnClick({R.id.tv_more})
    public void onClick(View v) {
        AppMethodBeat.i(125815);
        if (this instanceof View.OnClickListener) {
            PluginAgent.aspectOf().onClick(Factory.makeJP(onClickStaticPart, this, this, v));
        }
        if (v.getId() == R.id.tv_more) {
            // With no link, a tap does nothing, including sending no trace event.
            if (ByteUtil.isEmpty(moreLinkUrl)) {
                AppMethodBeat.o(125815);
                return;
            }
            if (moreLinkUrl.startsWith("ovs://")) {
                SchemeRouter.openScheme(moreLinkUrl + "&list_title_name=" + listName);
            } else {
                SchemeRouter.openScheme(moreLinkUrl);
            }
            // The trace event is sent only after a link was opened, tagged with the current page
            // name and page id.
            XMTraceApi.EventBuilder traceEvent = new XMTraceApi.EventBuilder();
            traceEvent.click(8312);
            traceEvent.put("currPage", "vipChannel");
            traceEvent.put("currPageId", "v215pg1909002");
            traceEvent.send();

        }
        AppMethodBeat.o(125815);
    }
}
