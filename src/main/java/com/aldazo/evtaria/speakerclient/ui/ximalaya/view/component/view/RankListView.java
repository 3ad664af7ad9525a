/*
 * Horizontal list of rank entries under a title, fed from a content floor. Its layout is inflated
 * through LayoutInflaterAgent's AspectJ around-advice. initViews packs the call into a
 * RankListInflater closure, and proceeding leads to inflateAroundBody, which calls
 * LayoutInflater.inflate. The static initializer builds staticPart before any instance exists.
 * setValue copies each style entry into a fresh RankListModel held in a list shared with
 * RankListAdapter.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.callback.ViewCallback;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.RankListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.RankListModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.aldazo.evtaria.speakerclient.widget.SpaceItemRightDecoration;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class RankListView extends LinearLayout implements ViewCallback<ContentFloorData.FloorBean> {

    /**
     * AspectJ
     */
    private static JoinPoint.StaticPart staticPart;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    /**
     * Shared by reference with RankListAdapter; setValue refills it in place and then notifies the
     * adapter.
     */
    private List<RankListModel> models = new ArrayList<>();
    private RankListAdapter rankListAdapter;

    /**
     * Declares Throwable because initViews does, since it passes through the around-advice call.
     */
    public RankListView(Context context) throws Throwable {
        super(context);
        AppMethodBeat.i(125219);
        initViews();
        AppMethodBeat.o(125219);
    }

    public RankListView(Context context, @Nullable AttributeSet attrs) throws Throwable {
        super(context, attrs);
        AppMethodBeat.i(125220);
        initViews();
        AppMethodBeat.o(125220);
    }

    private void initViews() throws Throwable {
        AppMethodBeat.i(125221);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        JoinPoint joinPoint = Factory.makeJP(staticPart, this, inflater, Conversions.intObject(R.layout.layout_rank_list_view), this);
        // The argument array must follow the slot order that RankListInflater.run reads. Because
        // inflate gets this as root, the result is this view with the layout attached, which
        // ButterKnife then binds.
        View view = (View) LayoutInflaterAgent.aspectOf().aroundInflate(new RankListInflater(new Object[]{this, inflater, Conversions.intObject(R.layout.layout_rank_list_view), this, joinPoint}).linkClosureAndJoinPoint(4112));
        ButterKnife.bind(this, view);
        rankListAdapter = new RankListAdapter(getContext(), models);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // A spacing of 10 dp, converted to pixels, is handed to SpaceItemRightDecoration for the
        // horizontal items.
        rvList.addItemDecoration(new SpaceItemRightDecoration(ScreenUtils.dpToPx(10.0F)));
        rvList.setLayoutManager(layoutManager);
        rvList.setItemAnimator(new DefaultItemAnimator());
        rvList.setAdapter(rankListAdapter);
        // The list does not join nested scrolling with a scrolling parent.
        rvList.setNestedScrollingEnabled(false);
        AppMethodBeat.o(125221);
    }

    @Override
    public void setValue(ContentFloorData.FloorBean data) {
        AppMethodBeat.i(125222);
        if (data == null) {
            // The exit mark is written before this early return too, so each enter call still has
            // a matching exit.
            AppMethodBeat.o(125222);
            return;
        }

        if (data.getStyle() != null) {
            // Unchecked cast; a null or empty list keeps the previous models.
            List<RankListModel> styles = (List<RankListModel>)data.getStyle();
            if (styles != null && styles.size() > 0) {
                int size = styles.size();
                // models is cleared and refilled with new objects, so it never shares instances
                // with the floor data. Each model gets the list length as its view type; for
                // example, three entries give every model view type 3.
                models.clear();
                for (RankListModel item : styles) {
                    RankListModel model = new RankListModel();
                    model.setId(item.getId());
                    model.setName(item.getName());
                    model.setRank_key(item.getRank_key());
                    model.setRank_type(item.getRank_type());
                    model.setChannel_id(item.getChannel_id());
                    model.setGeneral_id(item.getGeneral_id());
                    model.setViewType(size);
                    models.add(model);
                }

                rankListAdapter.notifyDataSetChanged();
            }
        }
        AppMethodBeat.o(125222);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(125228);
        Factory factory = new Factory("RankListView.java", RankListView.class);
        // Describes a call to LayoutInflater.inflate(int, ViewGroup). The static initializer runs
        // this, so staticPart is ready when initViews makes its join point.
        staticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 55);
        AppMethodBeat.o(125228);
    }

    /**
     * Reached through RankListInflater.run when the advice proceeds. Because a root is passed,
     * inflate returns that root.
     */
    static final View inflateAroundBody(RankListView view, LayoutInflater inflater, int resource, ViewGroup root, JoinPoint joinPoint) {
        AppMethodBeat.i(125226);
        View inflated = inflater.inflate(resource, root);
        AppMethodBeat.o(125226);
        return inflated;
    }

    static {
        AppMethodBeat.i(125225);
        initJoinPoints();
        AppMethodBeat.o(125225);
    }
}
