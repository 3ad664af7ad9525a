/*
 * Guide step that shows up to three FM groups, each in a three-column grid with its own
 * GuideRecyclerViewAdapter. inflateLayout finds the views and sets titles from controller.getFm().
 * setupGrids then fills the adapters from getFmGuideItems(0..2), and showGroupNames sets the group
 * labels. Next copies each adapter's selected ids into the controller through addFmPIds and shows
 * PAGE_CHILD. Skip shows PAGE_CHILD without touching the controller. All three adapters report
 * selections to one shared listener.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.newguide.adapter.GuideRecyclerViewAdapter;
import com.aldazo.evtaria.speakerclient.widget.list.GridRecyclerView;
import com.sdk.orion.bean.BeginnerInfoListBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideFmPage extends BaseSubGuidePage {


    /**
     * Package-private, unlike skipButton; found in inflateLayout.
     */
    TextView nextButton;
    private TextView skipButton, groupName1View, groupName2View, groupName3View;

    private GridRecyclerView groupGrid1, groupGrid2, groupGrid3;

    public GuideFmPage(Context context) {
        super(context);
        AppMethodBeat.i(106680);
        AppMethodBeat.o(106680);
    }

    /**
     * Called from onViewReady, after inflateLayout has created all three adapters, so the next
     * handler never sees a null adapter.
     */
    private void bindClickListeners() {
        AppMethodBeat.i(106712);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(106721);
                JoinPoint joinPoint = Factory.makeJP(nextClickJoinPoint, GuideFmPage.this, GuideFmPage.this, view);
                PluginAgent.aspectOf().onClickLambda(joinPoint);
                // One addFmPIds call per adapter, in group order 0, 1, 2.
                controller.addFmPIds(groupAdapter1.getSelectedIds());
                controller.addFmPIds(groupAdapter2.getSelectedIds());
                controller.addFmPIds(groupAdapter3.getSelectedIds());
                router.showPage(PageId.PAGE_CHILD);
                AppMethodBeat.o(106721);
            }
        });
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(106717);
                JoinPoint joinPoint = Factory.makeJP(skipClickJoinPoint, GuideFmPage.this, GuideFmPage.this, view);
                PluginAgent.aspectOf().onClickLambda(joinPoint);
                // Leaves the controller's FM ids as they are before moving on.
                router.showPage(PageId.PAGE_CHILD);
                AppMethodBeat.o(106717);
            }
        });
        AppMethodBeat.o(106712);
    }


    /**
     * Labels are set only when fm is non-null and has at least three groups; only the first three
     * are used. A null group entry leaves its label unchanged. getGroups() must not return null,
     * since size() is called on it directly.
     */
    private void showGroupNames() {
        AppMethodBeat.i(106689);
        BeginnerInfoListBean.FmBean fm = controller.getFm();
        if (fm != null) {
            List<BeginnerInfoListBean.FmBean.GroupsBean> groups = fm.getGroups();
            if (groups.size() >= 3) {
                if (groups.get(0) != null)
                    groupName1View.setText(groups.get(0).getGroup_name());
                if (groups.get(1) != null)
                    groupName2View.setText(groups.get(1).getGroup_name());
                if (groups.get(2) != null)
                    groupName3View.setText(groups.get(2).getGroup_name());
                // setupGrids has already loaded the lists, so with three or more groups each
                // adapter gets setList twice.
                refresh();
            }
        }
        AppMethodBeat.o(106689);
    }

    GuideRecyclerViewAdapter groupAdapter1;
    GuideRecyclerViewAdapter groupAdapter2;
    GuideRecyclerViewAdapter groupAdapter3;

    /**
     * Each grid gets three columns. itemListener is assigned by a field initializer during
     * construction, so it is already non-null by the time attach reaches this method.
     */
    private void setupGrids() {
        AppMethodBeat.i(106708);
        groupGrid1.setLayoutManager(new GridLayoutManager(getContext(), 3));
        groupGrid2.setLayoutManager(new GridLayoutManager(getContext(), 3));
        groupGrid3.setLayoutManager(new GridLayoutManager(getContext(), 3));

        groupAdapter1 = new GuideRecyclerViewAdapter();
        groupAdapter2 = new GuideRecyclerViewAdapter();
        groupAdapter3 = new GuideRecyclerViewAdapter();

        groupAdapter1.setSelectionListener(itemListener);
        groupAdapter2.setSelectionListener(itemListener);
        groupAdapter3.setSelectionListener(itemListener);

        groupGrid1.setAdapter(groupAdapter1);
        groupGrid2.setAdapter(groupAdapter2);
        groupGrid3.setAdapter(groupAdapter3);
        loadGroupLists();
        AppMethodBeat.o(106708);
    }

    /**
     * The null checks let refresh run safely before setupGrids. Indexes 0, 1 and 2 feed grids 1, 2
     * and 3.
     */
    private void loadGroupLists() {
        AppMethodBeat.i(106715);
        if (groupAdapter1 != null) {
            groupAdapter1.setList(controller.getFmGuideItems(0));
        }
        if (groupAdapter2 != null) {
            groupAdapter2.setList(controller.getFmGuideItems(1));
        }
        if (groupAdapter3 != null) {
            groupAdapter3.setList(controller.getFmGuideItems(2));
        }
        AppMethodBeat.o(106715);
    }

    @Override
    protected void onViewReady() {
        AppMethodBeat.i(106710);
        super.onViewReady();
        bindClickListeners();
        AppMethodBeat.o(106710);
    }

    @Override
    public void inflateLayout() {
        // The grids are set up before showGroupNames, so the refresh it triggers reloads adapters
        // that already exist.
        AppMethodBeat.i(106686);
        super.inflateLayout();
        TextView title = (TextView) findViewById(R.id.title);
        TextView subTitle = (TextView) findViewById(R.id.sub_title);
        nextButton = (TextView) findViewById(R.id.next);
        skipButton = (TextView) findViewById(R.id.tv_skip);
        ImageView refresh = (ImageView) findViewById(R.id.iv_exchange);
        groupName1View = (TextView) findViewById(R.id.tv_group1);
        groupName2View = (TextView) findViewById(R.id.tv_group2);
        groupName3View = (TextView) findViewById(R.id.tv_group3);
        groupGrid1 = (GridRecyclerView) findViewById(R.id.recycler_view1);
        groupGrid2 = (GridRecyclerView) findViewById(R.id.recycler_view2);
        groupGrid3 = (GridRecyclerView) findViewById(R.id.recycler_view3);

        // A null getFm() throws inside this block; the exception is caught and the titles keep
        // their layout text.
        try {
            title.setText(controller.getFm().getP_title());
            subTitle.setText(controller.getFm().getP_sub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupGrids();
        showGroupNames();
        AppMethodBeat.o(106686);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_fm;
    }

    /**
     * One GuideFmSelectionListener, given this page, is shared by all three adapters.
     */
    private GuideRecyclerViewAdapter.SelectionListener itemListener = new GuideFmSelectionListener(this);


    /**
     * Public entry that re-reads all three group lists from the controller into their adapters.
     */
    public void refresh() {
        AppMethodBeat.i(106704);
        loadGroupLists();
        AppMethodBeat.o(106704);
    }
    /**
     * Built once in the static initializer; each tap on next or skip wraps one in a JoinPoint for
     * PluginAgent.
     */
    private static JoinPoint.StaticPart skipClickJoinPoint;
    private static JoinPoint.StaticPart nextClickJoinPoint;

    static {
        AppMethodBeat.i(106728);
        initJoinPoints();
        AppMethodBeat.o(106728);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(106730);
        Factory fac = new Factory("GuideFmPage.java", GuideFmPage.class);
        skipClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1002", "lambda$handleClickListener$1", "com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideFmPage", "android.view.View", "v", "", "void"), 154);
        nextClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1002", "lambda$handleClickListener$0", "com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideFmPage", "android.view.View", "v", "", "void"), 145);
        AppMethodBeat.o(106730);
    }


}
