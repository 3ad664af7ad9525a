/*
 * Runs the same move-translation check on PullToRefreshRecyclerView and also checks header clicks.
 * The adapter is set first and the header added after. The observer is registered on the inner
 * RecyclerView's adapter, not on Rows, because that is where the shifted positions appear. The
 * click test attaches, measures and lays out the view so the header gets a parent, then clicks it
 * and expects the header's own listener to fire once.
 */
package com.handmark.pulltorefresh.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The pull-to-refresh list passes its rows' changes on to the list below its header rows. */
@RunWith(RobolectricTestRunner.class)
public class PullToRefreshRecyclerViewTest {

    /** Five plain rows. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    @Test
    public void aMovedRowIsPassedOnAsAMoveBelowTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecyclerView view = new PullToRefreshRecyclerView(activity);
        Rows rows = new Rows();
        view.setAdapter(rows);
        view.addHeaderView(new View(activity));
        List<String> seen = new ArrayList<>();
        // Observes the adapter installed on the refreshable view rather than Rows, so the
        // positions seen already include the header offset.
        view.getRefreshableView().getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                seen.add("moved " + fromPosition + " to " + toPosition + " x" + itemCount);
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount) {
                seen.add("changed " + positionStart + " x" + itemCount);
            }
        });
        // the last row is moved to the top
        rows.notifyItemMoved(4, 0);
        // Inner 4 to 0 becomes 5 to 1 with one header; a "changed" entry instead of the move would
        // fail the comparison.
        assertEquals(Collections.singletonList("moved 5 to 1 x1"), seen);
    }

    @Test
    public void aHeadersOwnClickListenerGetsItsClicks() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshRecyclerView view = new PullToRefreshRecyclerView(activity);
        // The view must be in a window's content so that layout can attach the header.
        activity.setContentView(view);
        view.setAdapter(new Rows());
        View header = new View(activity);
        List<String> clicks = new ArrayList<>();
        header.setOnClickListener(v -> clicks.add("header"));
        view.addHeaderView(header);
        // An exact 360 by 740 measure and layout makes the list lay out its rows, which is what
        // gives the header a parent.
        view.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(740, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 360, 740);
        // Without a parent, the click below would show nothing about how the list treats its
        // headers.
        assertTrue(header.getParent() != null);
        header.performClick();
        // Exactly one entry shows the click reached the header's own listener once and was not
        // swallowed or doubled.
        assertEquals(Collections.singletonList("header"), clicks);
    }
}
