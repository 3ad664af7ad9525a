package com.evlavo.swipe;

import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * An adapter whose rows get swipe menus: a subclass makes the row's content view
 * (onCreateContentView) and its holder (onCompatCreateViewHolder); when it sits in a
 * SwipeMenuRecyclerView with a menu creator, a row whose view type has menu items is wrapped in a
 * SwipeMenuLayout.
 */
public abstract class SwipeMenuAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    public abstract View onCreateContentView(ViewGroup parent, int viewType);

    public abstract VH onCompatCreateViewHolder(View realContentView, int viewType);

    @Override
    public final VH onCreateViewHolder(ViewGroup parent, int viewType) {
        View content = onCreateContentView(parent, viewType);
        if (parent instanceof SwipeMenuRecyclerView) {
            View row = ((SwipeMenuRecyclerView) parent).wrapWithMenus(content, viewType);
            if (row != content) {
                return onCompatCreateViewHolder(row, viewType);
            }
        }
        return onCompatCreateViewHolder(content, viewType);
    }

    @Override
    public void onBindViewHolder(VH holder, int position, List<Object> payloads) {
        onCompatBindViewHolder(holder, position, payloads);
    }

    /** Binds a row with payloads (a partial refresh); by default the full bind. */
    public void onCompatBindViewHolder(VH holder, int position, List<Object> payloads) {
        onBindViewHolder(holder, position);
    }
}
