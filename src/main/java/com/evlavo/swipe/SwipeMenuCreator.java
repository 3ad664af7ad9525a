package com.evlavo.swipe;

/**
 * Menu creator.
 */
public interface SwipeMenuCreator {
    /**
     * Create a menu.
     *
     * @param leftMenu : The drop-down menu on the left.
     * @param rightMenu : The drop-down menu on the right.
     * @param viewType : View type
     */
    void onCreateMenu(SwipeMenu leftMenu, SwipeMenu rightMenu, int viewType);
}
