/*
 * Creates a one-page TabCommonAdapter over the activity's support FragmentManager and runs one
 * startUpdate, instantiateItem, finishUpdate cycle against a container set as the activity's
 * content. It then checks that the returned fragment was added.
 */
package com.ximalaya.ting.android.xdeviceframework.adapter;

import static org.junit.Assert.assertTrue;

import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TabCommonAdapterTest {

    @Test
    public void pageIsAddedThroughTheGivenFragmentManager() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        // The container gets an id and becomes the content view, so it is part of the activity's
        // layout when the page is added.
        container.setId(android.R.id.list);
        activity.setContentView(container);
        TabCommonAdapter adapter = new TabCommonAdapter(activity.getSupportFragmentManager()) {
            @Override
            public int getCount() {
                return 1;
            }

            @Override
            public Fragment getItem(int position) {
                return new Fragment();
            }
        };
        adapter.startUpdate(container);
        Fragment page = (Fragment) adapter.instantiateItem(container, 0);
        adapter.finishUpdate(container);
        // isAdded is checked only after finishUpdate has closed the update cycle.
        assertTrue(page.isAdded());
    }
}
