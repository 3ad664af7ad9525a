package com.evlavo.swipe;

/**
 * Item Click.
 */
public interface SwipeMenuItemClickListener {

    /**
     * Menu Item Click.
     *
     * @param menuBridge {@link SwipeMenuBridge}.
     */
    void onItemClick(SwipeMenuBridge menuBridge);
}
