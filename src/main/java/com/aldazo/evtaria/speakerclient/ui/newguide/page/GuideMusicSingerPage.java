/*
 * Music step of the guide, showing singer items from the shared controller in a three-column grid.
 * inflateLayout finds the views, sets the titles and builds the list and exchange button;
 * onViewReady then wires next and skip. The exchange button steps currentIndex, and refreshList
 * asks the controller for that group's items. Next stores the adapter's selected ids in the
 * controller and moves to the FM page; skip moves there without storing anything.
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
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideItemBean;

import java.util.List;

public class GuideMusicSingerPage extends BaseSubGuidePage {
    private RecyclerView recyclerView;


    /**
     * Group shown in the grid. It is changed only by the exchange button and read by refreshList.
     */
    private int currentIndex = 0;
    private GuideRecyclerViewAdapter adapter;

    private ImageView exchangeButton;

    private TextView skipButton;
    TextView nextButton;

    public GuideMusicSingerPage(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_guide_view_music;
    }

    @Override
    protected void onViewReady() {
        super.onViewReady();
        setClickListeners();
    }

    private void setClickListeners() {
        nextButton.setOnClickListener(view -> {
            controller.setMusicCIds(adapter.getSelectedIds());
            router.showPage(PageId.PAGE_FM);
        });
        skipButton.setOnClickListener(view -> router.showPage(PageId.PAGE_FM));
    }

    /**
     * True only when the controller holds a non-empty parent id list. The result also chooses how
     * the controller builds the items.
     */
    private boolean hasChildData() {
        controller.getMusicPIds();
        return controller.getMusicPIds() != null && controller.getMusicPIds().size() > 0;
    }

    private void initRecyclerView() {
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
        adapter = new GuideRecyclerViewAdapter();
        // This listener enables nextButton as the selection changes, which is why nextButton is
        // not private.
        adapter.setSelectionListener(new SingerSelectionListener(this));
        recyclerView.setAdapter(adapter);

        // The list is emptied before the current group is loaded, so no earlier items remain.
        adapter.clearData();
        refreshList();
    }

    // Number of groups the exchange button cycles through
    private int getChildMaxSize() {
        // With no parent ids the cycle length is 2, so indices go 0, 1, 0. With three ids it goes
        // 0, 1, 2, 0.
        if (!hasChildData()) {
            return 2;
        }
        int size = 0;
        try {
            size = controller.getMusicPIds().size();
        } catch (Exception e) {
        }
        return size;
    }

    private void refreshList() {
        // Returns quietly if the adapter is not built yet or the controller has no id list.
        if (adapter == null || controller.getMusicPIds() == null) {
            return;
        }
        List<GuideItemBean> data = controller.getChildGuideItems(hasChildData(), controller.getMusicPIds(), currentIndex);
        adapter.setList(data);
    }

    private void initExchangeButton() {
        // A single parent id gives nothing to switch to, so the button is hidden. INVISIBLE keeps
        // its space in the layout.
        if (controller.getMusicPIds() != null && controller.getMusicPIds().size() == 1) {
            exchangeButton.setVisibility(View.INVISIBLE);
        } else {
            exchangeButton.setVisibility(View.VISIBLE);
        }

        // The cycle length is read once, when the listener is set. refresh() sets it again so that
        // a changed id count takes effect.
        int childMaxSize = getChildMaxSize();
        exchangeButton.setOnClickListener(view -> {
            // Example: with a length of 3 and currentIndex 2, the next click gives 3, which wraps
            // to 0 before the list reloads.
            currentIndex++;
            if (currentIndex >= childMaxSize) {
                currentIndex = 0;
            }
            refreshList();
        });
    }

    @Override
    public void inflateLayout() {
        super.inflateLayout();

        TextView titleTxt = findViewById(R.id.title);
        TextView subTitleTxt = findViewById(R.id.sub_title);
        nextButton = findViewById(R.id.next);
        skipButton = findViewById(R.id.tv_skip);
        exchangeButton = findViewById(R.id.iv_exchange);

        recyclerView = findViewById(R.id.recycler_view);

        // A failure reading the titles is printed and the titles are left as inflated, so the list
        // and button are still set up.
        try {
            titleTxt.setText(controller.getMusic().getC_title());
            subTitleTxt.setText(controller.getMusic().getC_sub_title());
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The adapter must exist before the exchange button can trigger refreshList.
        initRecyclerView();
        initExchangeButton();
    }

    /**
     * Re-reads the controller's ids for visibility and cycle length, then reloads the current
     * group.
     */
    public void refresh() {
        initExchangeButton();
        refreshList();
    }
}
