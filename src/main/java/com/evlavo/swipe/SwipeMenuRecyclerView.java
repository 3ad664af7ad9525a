package com.evlavo.swipe;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

/**
 * A RecyclerView whose rows can be swiped open to show menus built by a SwipeMenuCreator per view
 * type; a click on a menu item goes to the SwipeMenuItemClickListener with the row's position.
 */
public class SwipeMenuRecyclerView extends RecyclerView {
    public static final int LEFT_DIRECTION = 1;
    public static final int RIGHT_DIRECTION = -1;

    private SwipeMenuCreator mSwipeMenuCreator;
    private SwipeMenuItemClickListener mSwipeMenuItemClickListener;
    private SwipeItemClickListener mSwipeItemClickListener;
    private LoadMoreListener mLoadMoreListener;
    private final GestureDetector mTapDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {
        @Override
        public boolean onSingleTapUp(MotionEvent e) {
            View child = findChildViewUnder(e.getX(), e.getY());
            if (child != null && mSwipeItemClickListener != null) {
                int position = getChildAdapterPosition(child);
                if (position != NO_POSITION) {
                    mSwipeItemClickListener.onItemClick(child, position);
                    return true;
                }
            }
            return false;
        }
    });

    /** Told when the list is scrolled to its last row. */
    public interface LoadMoreListener {
        void onLoadMore();
    }

    interface MenuClicks {
        void onMenuItemClick(SwipeMenuLayout row, SwipeMenuBridge bridge);
    }

    private boolean mAutoLoadMore = true;

    public SwipeMenuRecyclerView(Context context) {
        super(context);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setSwipeMenuCreator(SwipeMenuCreator creator) {
        mSwipeMenuCreator = creator;
    }

    public void setSwipeMenuItemClickListener(SwipeMenuItemClickListener listener) {
        mSwipeMenuItemClickListener = listener;
    }

    /** A tap on a row goes to the listener with the row's view and adapter position. */
    public void setSwipeItemClickListener(SwipeItemClickListener listener) {
        if (mSwipeItemClickListener == null) {
            addOnItemTouchListener(new SimpleOnItemTouchListener() {
                @Override
                public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
                    mTapDetector.onTouchEvent(e);
                    return false;
                }
            });
        }
        mSwipeItemClickListener = listener;
    }

    /** Whether reaching the last row asks the load-more listener by itself (on by default). */
    public void setAutoLoadMore(boolean autoLoadMore) {
        mAutoLoadMore = autoLoadMore;
    }

    /** A scroll that reaches the last row asks the listener for more. */
    public void setLoadMoreListener(LoadMoreListener listener) {
        if (mLoadMoreListener == null) {
            addOnScrollListener(new OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView rv, int dx, int dy) {
                    Adapter<?> adapter = getAdapter();
                    if (dy > 0 && mAutoLoadMore && mLoadMoreListener != null && adapter != null && adapter.getItemCount() > 0
                            && !canScrollVertically(1)) {
                        mLoadMoreListener.onLoadMore();
                    }
                }
            });
        }
        mLoadMoreListener = listener;
    }

    /** The row for a content view: wrapped with its menus if the creator gives it any. */
    View wrapWithMenus(View content, int viewType) {
        if (mSwipeMenuCreator == null) {
            return content;
        }
        SwipeMenu left = new SwipeMenu();
        SwipeMenu right = new SwipeMenu();
        mSwipeMenuCreator.onCreateMenu(left, right, viewType);
        if (!left.hasMenuItems() && !right.hasMenuItems()) {
            return content;
        }
        ViewGroup.LayoutParams lp = content.getLayoutParams();
        if (lp == null) {
            content.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        SwipeMenuLayout row = new SwipeMenuLayout(getContext(), content, left, right, (layout, bridge) -> {
            if (mSwipeMenuItemClickListener != null) {
                bridge.mAdapterPosition = getChildAdapterPosition(layout);
                mSwipeMenuItemClickListener.onItemClick(bridge);
            }
        });
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                lp == null ? ViewGroup.LayoutParams.WRAP_CONTENT : lp.height));
        return row;
    }
}
