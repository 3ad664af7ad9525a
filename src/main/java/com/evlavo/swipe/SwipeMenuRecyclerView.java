package com.evlavo.swipe;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import android.util.AttributeSet;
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

    interface MenuClicks {
        void onMenuItemClick(SwipeMenuLayout row, SwipeMenuBridge bridge);
    }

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
