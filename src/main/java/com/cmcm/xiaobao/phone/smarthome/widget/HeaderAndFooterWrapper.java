/*
 * Puts fixed header and footer views around another adapter's rows. Positions run as headers
 * first, then the wrapped rows, then footers. getItemViewType maps each position to a view type,
 * and onCreateViewHolder turns header and footer types back into holders for the stored views.
 * Binding goes to the wrapped adapter only for its own rows, with the position shifted back by the
 * header count.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows header views above and footer views below the rows of a wrapped adapter. Changes of the
 * wrapped adapter reach this one through HeaderObserver, shifted by the header count.
 */
public class HeaderAndFooterWrapper extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * A header's type is this base plus the header index, and a footer's type is TYPE_FOOTER plus
     * the footer index. The wrapped adapter's own view types must stay outside these ranges, or
     * onCreateViewHolder hands back a header or footer view in their place.
     */
    private static final int TYPE_HEADER = 100000;
    private static final int TYPE_FOOTER = 200000;

    private final RecyclerView.Adapter inner;
    private final List<View> headers = new ArrayList<>();
    private final List<View> footers = new ArrayList<>();

    @SuppressWarnings("unchecked")
    public HeaderAndFooterWrapper(RecyclerView.Adapter adapter) {
        this.inner = adapter;
        adapter.registerAdapterDataObserver(new HeaderObserver(this));
    }

    public void addHeaderView(View view) {
        headers.add(view);
    }

    public void addFooterView(View view) {
        footers.add(view);
    }

    public View getHeaderView() {
        // Only the first header is returned; the result is null when no header was added.
        return headers.isEmpty() ? null : headers.get(0);
    }

    public View getFooterView() {
        return footers.isEmpty() ? null : footers.get(0);
    }

    public int getHeadersCount() {
        return headers.size();
    }

    private int getInnerCount() {
        return inner.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (position < headers.size()) {
            return TYPE_HEADER + position;
        }
        int innerPosition = position - headers.size();
        if (innerPosition < getInnerCount()) {
            return inner.getItemViewType(innerPosition);
        }
        // Example with 2 headers and 5 wrapped rows: position 1 gives 100001. Position 4 gives
        // wrapped row 2's own type. Position 7 gives innerPosition 5 and type 200000, the first
        // footer.
        return TYPE_FOOTER + innerPosition - getInnerCount();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Footers are tested first because every footer type is also at least TYPE_HEADER, so the
        // header test would match them too.
        if (viewType >= TYPE_FOOTER && viewType - TYPE_FOOTER < footers.size()) {
            return new FixedHolder(footers.get(viewType - TYPE_FOOTER));
        }
        if (viewType >= TYPE_HEADER && viewType - TYPE_HEADER < headers.size()) {
            return new FixedHolder(headers.get(viewType - TYPE_HEADER));
        }
        return inner.onCreateViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int innerPosition = position - headers.size();
        // Header and footer holders are never bound; their views show whatever was set on them
        // before they were added.
        if (position >= headers.size() && innerPosition < getInnerCount()) {
            inner.onBindViewHolder(holder, innerPosition);
        }
    }

    @Override
    public int getItemCount() {
        return headers.size() + getInnerCount() + footers.size();
    }

    private static class FixedHolder extends RecyclerView.ViewHolder {
        FixedHolder(View view) {
            super(view);
        }
    }
}
