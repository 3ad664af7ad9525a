/*
 * Lists OneKeyChannel entries in main_one_key_listen_category_item rows and highlights the row at
 * selectedIndex. It overrides HolderAdapter2's hooks: createHolder builds a ChannelViewHolder,
 * fillHolder casts each item and forwards to bindChannel, and bindItem forwards to
 * handleChannelClick. setSelectedIndex moves the highlight and triggers a rebind.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.onekeylisten.OneKeyChannel;
import com.ximalaya.ting.android.xdeviceframework.adapter.HolderAdapter2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class OneKeyChannelAdapter extends HolderAdapter2 {
    /**
     * Defaults to 0, so the first row shows as selected until setSelectedIndex is called.
     */
    private int selectedIndex;

    public OneKeyChannelAdapter(Context context, List list) {
        super(context, list);
    }

    @Override
    public void fillHolder(HolderAdapter2.ViewHolder viewHolder, Object data, int position) {
        AppMethodBeat.i(115564);
        bindChannel(viewHolder, (OneKeyChannel)data, position);
        AppMethodBeat.o(115564);
    }

    /**
     * The item is cast to OneKeyChannel, so the list must hold only that type.
     */
    @Override
    public void bindItem(View v, Object object, int position, HolderAdapter2.ViewHolder holder) {
        AppMethodBeat.i(115565);
        handleChannelClick(v, (OneKeyChannel)object, position, holder);
        AppMethodBeat.o(115565);
    }

    @Override
    public HolderAdapter2.ViewHolder createHolder(View view) {
        AppMethodBeat.i(115559);
        ChannelViewHolder holder = new ChannelViewHolder(view);
        AppMethodBeat.o(115559);
        return holder;
    }

    public void bindChannel(HolderAdapter2.ViewHolder holder, OneKeyChannel object, int position) {
        AppMethodBeat.i(115561);
        // The holder must be one made by createHolder, or this cast fails.
        ChannelViewHolder viewHolder = (ChannelViewHolder) holder;
        viewHolder.categoryName.setText(object.getClassName());

        // Both branches set the selected state, so a reused row never keeps an earlier highlight.
        // For example, after setSelectedIndex(2) only position 2 is selected.
        if (selectedIndex == position) {
            viewHolder.categoryName.setSelected(true);
            viewHolder.indicator.setSelected(true);
        } else {
            viewHolder.categoryName.setSelected(false);
            viewHolder.indicator.setSelected(false);
        }
        AppMethodBeat.o(115561);
    }

    @Override
    public int getLayoutRes() {
        return R.layout.main_one_key_listen_category_item;
    }

    /**
     * 设置当前显示列表
     *
     * @param selectedIndex
     */
    public void setSelectedIndex(int selectedIndex) {
        AppMethodBeat.i(115562);
        this.selectedIndex = selectedIndex;
        // Rebinds the rows so the old selection is cleared and the new one is marked.
        notifyDataSetChanged();
        AppMethodBeat.o(115562);
    }

    /**
     * 点击回调
     */
    public void handleChannelClick(View v, OneKeyChannel object, int position, HolderAdapter2.ViewHolder holder) {}

    /**
     * Inner holder for the indicator and name views that bindChannel toggles.
     */
    public class ChannelViewHolder extends HolderAdapter2.ViewHolder {
        private TextView indicator;
        private final TextView categoryName;

        public ChannelViewHolder(View view) {
            AppMethodBeat.i(115551);
            indicator = (TextView) view.findViewById(R.id.main_tv_indicator);
            categoryName = (TextView) view.findViewById(R.id.main_tv_category_name);
            AppMethodBeat.o(115551);
        }
    }
}
