/*
 * A horizontal scroller that holds a left menu, the content and a right menu side by side.
 * onMeasure makes the content exactly as wide as the row, so the menus lie outside the visible
 * part. onLayout then scrolls by the left menu's width so the content shows. An offset of that
 * width means closed, 0 means the left menu is open, and the left width plus the right width means
 * the right menu is open. onTouchEvent snaps to one of these three offsets on release.
 */
package com.evlavo.swipe;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A row with swipe menus: [left menu][content][right menu] side by side in a horizontal scroller
 * that rests on the content. Swiping past half a menu's width opens it on release, else it closes.
 */
@SuppressLint("ViewConstructor")
public class SwipeMenuLayout extends HorizontalScrollView {
    private final LinearLayout mRow;
    private final View mContent;
    private final LinearLayout mLeftMenu;
    private final LinearLayout mRightMenu;
    private boolean mSwipeEnable = true;

    public SwipeMenuLayout(Context context, View content, SwipeMenu leftMenu, SwipeMenu rightMenu,
                           SwipeMenuRecyclerView.MenuClicks clicks) {
        super(context);
        setHorizontalScrollBarEnabled(false);
        // Overscroll is off, so the row shows no overscroll effect and stops at either end.
        setOverScrollMode(OVER_SCROLL_NEVER);
        mRow = new LinearLayout(context);
        mRow.setOrientation(LinearLayout.HORIZONTAL);
        mContent = content;
        // A side with no items gets an empty layout of zero width, so it cannot be swiped open.
        mLeftMenu = buildMenu(context, leftMenu, SwipeMenuRecyclerView.LEFT_DIRECTION, clicks);
        mRightMenu = buildMenu(context, rightMenu, SwipeMenuRecyclerView.RIGHT_DIRECTION, clicks);
        mRow.addView(mLeftMenu);
        mRow.addView(content);
        mRow.addView(mRightMenu);
        addView(mRow, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    private LinearLayout buildMenu(Context context, SwipeMenu menu, int direction,
                                   SwipeMenuRecyclerView.MenuClicks clicks) {
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < menu.getMenuItems().size(); i++) {
            SwipeMenuItem item = menu.getMenuItems().get(i);
            TextView button = new TextView(context);
            button.setGravity(Gravity.CENTER);
            button.setText(item.getText());
            button.setTextColor(item.getTextColor());
            button.setBackground(item.getBackground());
            // Each bridge carries the side and the item's index in its menu. The row's adapter
            // position is filled in by the click callback when the click happens.
            final SwipeMenuBridge bridge = new SwipeMenuBridge(this, direction, i);
            button.setOnClickListener(v -> clicks.onMenuItemClick(this, bridge));
            layout.addView(button, new LinearLayout.LayoutParams(item.getWidth(), item.getHeight()));
        }
        return layout;
    }

    View getContentView() {
        return mContent;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The content is as wide as the row itself; the menus lie outside it.
        int width = MeasureSpec.getSize(widthMeasureSpec);
        ViewGroup.LayoutParams lp = mContent.getLayoutParams();
        // The params are changed only when the width differs, since setting them asks for a new
        // layout. Content without params keeps its own width.
        if (lp != null && lp.width != width) {
            lp.width = width;
            mContent.setLayoutParams(lp);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (changed) {
            // Runs only when the size or position changed, and it also scrolls an open menu shut.
            scrollTo(mLeftMenu.getWidth(), 0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!mSwipeEnable) {
            return false;
        }
        int action = ev.getActionMasked();
        // super runs first so the row follows the finger; the snap below then overrides where the
        // row comes to rest.
        boolean handled = super.onTouchEvent(ev);
        if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            int closed = mLeftMenu.getWidth();
            int x = getScrollX();
            // Example with a left menu 200 wide and a right menu 300 wide: closed is 200.
            // Releasing below 100 opens the left menu at 0, releasing above 350 opens the right
            // menu at 500, and anything in between scrolls back to 200.
            if (x < closed - mLeftMenu.getWidth() / 2) {
                smoothScrollTo(0, 0);
            } else if (x > closed + mRightMenu.getWidth() / 2) {
                smoothScrollTo(closed + mRightMenu.getWidth(), 0);
            } else {
                smoothCloseMenu();
            }
            return true;
        }
        return handled;
    }

    /** Whether the row can be swiped open (e.g. off while the list is in multi-select). */
    public void setSwipeEnable(boolean enable) {
        // Turning swiping off leaves an already open menu open.
        mSwipeEnable = enable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // While swiping is off, the row never takes touches from its children, so taps still reach
        // the content.
        return mSwipeEnable && super.onInterceptTouchEvent(ev);
    }

    public boolean isMenuOpen() {
        // Any offset other than closed counts as open, including a row left partway through a
        // drag.
        return getScrollX() != mLeftMenu.getWidth();
    }

    public void smoothCloseMenu() {
        smoothScrollTo(mLeftMenu.getWidth(), 0);
    }
}
