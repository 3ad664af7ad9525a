/*
 * Guide step that lists music choices in one three-column grid filled from
 * controller.getMusicGuideItems(). inflateLayout finds the views, sets titles from
 * controller.getMusic() and sets up the grid. onViewReady then binds next and skip. Next passes
 * the adapter's selected ids to the controller through setMusicPIds, and skip stores nothing. Both
 * then show PAGE_MUSIC_SINGER.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.page;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.newguide.adapter.GuideRecyclerViewAdapter;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

public class GuideMusicPage extends BaseSubGuidePage {

    TextView nextButton;
    private TextView skipButton;

    public GuideMusicPage(Context context) {
        super(context);
    }

    /**
     * Runs from onViewReady, after setupRecycler has created adapter, so the next handler can read
     * adapter.getSelectedIds().
     */
    private void bindClickListeners() {
        AppMethodBeat.i(106803);
        nextButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(106809);
                JoinPoint joinPoint = Factory.makeJP(nextClickJoinPoint, GuideMusicPage.this, GuideMusicPage.this, view);
                PluginAgent.aspectOf().onClickLambda(joinPoint);
                // This page has one adapter and passes its ids in a single setMusicPIds call. The
                // FM page, by contrast, makes one addFmPIds call per group.
                controller.setMusicPIds(adapter.getSelectedIds());
                router.showPage(PageId.PAGE_MUSIC_SINGER);
                AppMethodBeat.o(106809);
            }
        });
        // Skip moves to the same page as next without passing any ids to the controller.
        skipButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                AppMethodBeat.i(106807);
                JoinPoint joinPoint = Factory.makeJP(skipClickJoinPoint, GuideMusicPage.this, GuideMusicPage.this, view);
                PluginAgent.aspectOf().onClickLambda(joinPoint);
                router.showPage(PageId.PAGE_MUSIC_SINGER);
                AppMethodBeat.o(106807);
            }
        });
        AppMethodBeat.o(106803);
    }

    private GuideRecyclerViewAdapter adapter;

    private RecyclerView recyclerView;

    /**
     * A new MusicSelectionListener, given this page, is attached to the adapter before the list is
     * loaded.
     */
    private void setupRecycler() {
        AppMethodBeat.i(106799);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GuideRecyclerViewAdapter();
        adapter.setSelectionListener(new MusicSelectionListener(this));
        recyclerView.setAdapter(adapter);
        loadSingers();
        AppMethodBeat.o(106799);
    }

    /**
     * The null check lets this run safely before setupRecycler has created adapter.
     */
    private void loadSingers() {
        AppMethodBeat.i(106805);
        if (adapter != null) {
            adapter.setList(controller.getMusicGuideItems());
        }
        AppMethodBeat.o(106805);
    }


    @Override
    public void inflateLayout() {
        // super.inflateLayout must run first, so that the lookups below find the inflated views.
        AppMethodBeat.i(106794);
        super.inflateLayout();
        TextView title = (TextView) findViewById(R.id.title);
        TextView subTitle = (TextView) findViewById(R.id.sub_title);
        nextButton = (TextView) findViewById(R.id.next);
        skipButton = (TextView) findViewById(R.id.tv_skip);
        ImageView refresh = (ImageView) findViewById(R.id.iv_exchange);
        recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // A null getMusic() throws inside this block; the exception is caught and the titles keep
        // their layout text.
        try {
            title.setText(controller.getMusic().getP_title());
            subTitle.setText(controller.getMusic().getP_sub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }

        setupRecycler();

        AppMethodBeat.o(106794);
    }

    @Override
    protected void onViewReady() {
        AppMethodBeat.i(106800);
        super.onViewReady();
        bindClickListeners();
        AppMethodBeat.o(106800);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_music;
    }
    /**
     * Built once in the static initializer; each tap on next or skip wraps one in a JoinPoint for
     * PluginAgent.
     */
    private static JoinPoint.StaticPart skipClickJoinPoint;
    private static JoinPoint.StaticPart nextClickJoinPoint;

    static {
        AppMethodBeat.i(106811);
        initJoinPoints();
        AppMethodBeat.o(106811);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(106813);
        Factory fac = new Factory("GuideMusicPage.java", GuideMusicPage.class);
        skipClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1002", "lambda$handleClickListener$1", "com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideMusicPage", "android.view.View", "v", "", "void"), 100);
        nextClickJoinPoint = fac.makeSJP("method-execution", fac.makeMethodSig("1002", "lambda$handleClickListener$0", "com.aldazo.evtaria.speakerclient.ui.newguide.page.GuideMusicPage", "android.view.View", "v", "", "void"), 93);
        AppMethodBeat.o(106813);
    }


}
