/*
 * Shows guide items as a grid of image tags with names and records which item ids the user
 * selects. Each bind sets the trimmed name, then updateItemState restores the tag's selected state
 * from selectedIds and attaches a listener that adds or removes the id and notifies the
 * SelectionListener. Selection is kept by id rather than by row, so it follows the data when views
 * are recycled.
 */
package com.aldazo.evtaria.speakerclient.ui.newguide.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.base.NormalRecyclerViewAdapter;
import com.aldazo.evtaria.speakerclient.ui.newguide.bean.GuideItemBean;
import com.aldazo.evtaria.speakerclient.ui.newguide.view.TagSelectItemView;

import java.util.ArrayList;
import java.util.List;

public class GuideRecyclerViewAdapter extends NormalRecyclerViewAdapter {

    /**
     * Holds no duplicates, because selectId checks before adding, and keeps ids in the order they
     * were selected.
     */
    private List<Integer> selectedIds = new ArrayList<>();
    private SelectionListener listener;

    @Override
    protected void bindView(Object item, final RecyclerView.ViewHolder holder, int position) {
        GuideViewHolder childHolder = (GuideViewHolder) holder;
        GuideItemBean mainItem;
        mainItem = (GuideItemBean) item;
        String text = trimOrEmpty(mainItem.getName());
        childHolder.contentView.setText(text);

        updateItemState(mainItem, holder);
    }

    /**
     * Returns the live list, so a caller's edits change the adapter's selection.
     */
    public List<Integer> getSelectedIds() {
        return selectedIds;
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        return new GuideViewHolder(inflateItemView(R.layout.item_grid_guide_flag,
                parent));
    }

    private void selectId(int id) {
        if (!selectedIds.contains(id)) {
            selectedIds.add(id);
        }
    }

    private void deselectId(int id) {
        if (selectedIds.contains(id)) {
            // The Integer cast selects remove(Object); without it, id 5 would remove the element
            // at index 5.
            selectedIds.remove((Integer) id);
        }
    }

    private static class GuideViewHolder extends RecyclerView.ViewHolder {
        private TagSelectItemView tagSelectView;
        private TextView contentView;

        public GuideViewHolder(View itemView) {
            super(itemView);
            tagSelectView = itemView.findViewById(R.id.iv_guide_item_pic);
            contentView = itemView.findViewById(R.id.tv_guide_item_content);
        }
    }

    private void updateItemState(final GuideItemBean info,
                                 final RecyclerView.ViewHolder holder) {
        GuideViewHolder childH = (GuideViewHolder) holder;
        final int id = info.getId();

        // The state is reset on every bind because the holder may last have shown another item.
        if (selectedIds.contains(id)) {
            childH.tagSelectView.setSelectStatus(true);
        } else {
            childH.tagSelectView.setSelectStatus(false);
        }
        childH.tagSelectView.loadImage(info.getPic());

        // Setting the listener on every bind replaces the old one, so a recycled view reports only
        // the id of its current item.
        childH.tagSelectView
                .setOnTagSelectListener(isSelected -> {
                    if (isSelected) {
                        selectId(id);
                    } else {
                        deselectId(id);
                    }

                    if (listener != null) {
                        // The position is read when the tag is toggled, not when it was bound.
                        listener.onSelected(holder.getAdapterPosition());

                        // onSelectionChanged gets true while at least one id is selected;
                        // deselecting the only selected id sends false.
                        boolean isEmpty = selectedIds.isEmpty();
                        listener.onSelectionChanged(!isEmpty);
                    }
                });
    }

    /**
     * For example, "  Jazz " becomes "Jazz", and null or a name of only spaces becomes "".
     */
    private String trimOrEmpty(String text) {
        if (text == null || text.trim().length() == 0) {
            return "";
        }

        return text.trim();
    }

    public void setSelectionListener(SelectionListener listener) {
        this.listener = listener;
    }

    public interface SelectionListener {
        void onSelectionChanged(boolean isEnough);

        void onSelected(int pos);
    }
}
