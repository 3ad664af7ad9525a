/*
 * Drives RefreshLoadMoreListView by calling its callbacks directly and counting how often the
 * listener's onRefresh and onMore run. The test expects four things. A list with no adapter loads
 * nothing. A second end-of-list call waits while a load is pending. onRefreshComplete(false) marks
 * the last page, after which no load starts and the footer text is blank. A pull-down refresh lets
 * loading start again.
 */
package com.ximalaya.ting.android.xdeviceframework.view.refreshload;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/** Load-more list: one load at a time, none once the end is reached, a pull-down refresh starts over. */
@RunWith(RobolectricTestRunner.class)
public class RefreshLoadMoreListViewTest {

    @Test
    public void loadsMoreOnceUntilFinishedAndStopsAtTheEnd() {
        RefreshLoadMoreListView list = new RefreshLoadMoreListView(RuntimeEnvironment.getApplication());
        // calls[0] counts onRefresh and calls[1] counts onMore.
        final int[] calls = new int[2];
        list.setOnRefreshLoadMoreListener(new RefreshLoadMoreListener() {
            public void onRefresh() { calls[0]++; }
            public void onMore() { calls[1]++; }
        });
        // No adapter is set yet, so the list has no rows and reaching its end must not ask for
        // more.
        list.onLastItemVisible();
        assertEquals("empty list loads nothing", 0, calls[1]);

        list.getRefreshableView().setAdapter(new ArrayAdapter<>(RuntimeEnvironment.getApplication(),
                android.R.layout.simple_list_item_1, Arrays.asList("a", "b")));
        list.onLastItemVisible();
        list.onLastItemVisible();
        assertEquals("second call waits for the first load", 1, calls[1]);
        // loadingMore is read directly; it is expected to stay true until the load is reported
        // complete.
        assertTrue(list.loadingMore);

        // Passing false reports that no further page follows, which ends the pending load.
        list.onRefreshComplete(false);
        list.onLastItemVisible();
        assertEquals("no more pages", 1, calls[1]);
        TextView footerText = list.getFooterView().findViewById(com.ximalaya.ting.android.xdeviceframework.R.id.ui_footer_loading_tv);
        assertEquals("", footerText.getText().toString());

        // The refresh clears the end-of-list state, so the next end-of-list call loads again and
        // the footer is visible.
        list.onRefresh(list);
        assertEquals(1, calls[0]);
        list.onLastItemVisible();
        assertEquals("refresh lets it load again", 2, calls[1]);
        assertEquals(View.VISIBLE, footerText.getVisibility());
    }
}
