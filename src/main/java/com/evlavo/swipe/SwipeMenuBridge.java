package com.evlavo.swipe;

/**
 * A click on a swipe-menu item: which side (RIGHT_DIRECTION -1, LEFT_DIRECTION 1), the item's
 * position in its menu, the row's adapter position, and a way to close the row's menu.
 */
public class SwipeMenuBridge {
    private final SwipeMenuLayout mLayout;
    private final int mDirection;
    private final int mPosition;
    int mAdapterPosition;

    SwipeMenuBridge(SwipeMenuLayout layout, int direction, int position) {
        mLayout = layout;
        mDirection = direction;
        mPosition = position;
    }

    public int getDirection() {
        return mDirection;
    }

    public int getPosition() {
        return mPosition;
    }

    public int getAdapterPosition() {
        return mAdapterPosition;
    }

    public void closeMenu() {
        mLayout.smoothCloseMenu();
    }
}
