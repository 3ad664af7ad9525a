/*
 * Checks that HeaderAndFooterWrapper turns a move notification from the wrapped adapter into its
 * own positions. With one header added, each wrapper position is the inner position plus one. The
 * observer records only moves and changes, so the single expected entry also shows the move was
 * not reported as a range change.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The smart-home lists' header wrapper passes its rows' changes on below its header rows. */
@RunWith(RobolectricTestRunner.class)
public class HeaderAndFooterWrapperTest {

    /** Five plain rows. */
    static class Rows extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The anonymous subclass is needed because RecyclerView.ViewHolder is abstract.
            return new RecyclerView.ViewHolder(new View(parent.getContext())) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        }

        @Override
        public int getItemCount() {
            return 5;
        }
    }

    @Test
    public void aMovedRowIsPassedOnAsAMoveBelowTheHeader() {
        // The built activity only supplies a Context for the header view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        Rows rows = new Rows();
        HeaderAndFooterWrapper wrapper = new HeaderAndFooterWrapper(rows);
        // One header shifts every inner row position by one.
        wrapper.addHeaderView(new View(activity));
        List<String> seen = new ArrayList<>();
        wrapper.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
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
        // Inner 4 to 0 becomes 5 to 1 after the one-row header offset; any "changed" entry would
        // break the list equality.
        assertEquals(Collections.singletonList("moved 5 to 1 x1"), seen);
    }
}
