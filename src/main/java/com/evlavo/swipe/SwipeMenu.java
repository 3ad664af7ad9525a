package com.evlavo.swipe;

import java.util.ArrayList;
import java.util.List;

/** The items of one side's swipe menu, in the order they were added. */
public class SwipeMenu {
    private final List<SwipeMenuItem> mItems = new ArrayList<>(2);

    public void addMenuItem(SwipeMenuItem item) {
        mItems.add(item);
    }

    public List<SwipeMenuItem> getMenuItems() {
        return mItems;
    }

    public boolean hasMenuItems() {
        return !mItems.isEmpty();
    }
}
