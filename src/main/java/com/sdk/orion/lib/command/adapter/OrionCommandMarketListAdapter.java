/*
 * Backs a swipe-menu RecyclerView list of command market detail beans, using the same row layout
 * as the command list. putData replaces all rows, and each bind takes the bean at the holder's
 * adapter position, shows its command text plus its quoted text, and shows a collect icon when the
 * bean is marked as collected. A null bean clears the row. When mForTest is set, the count and the
 * bound contents come from fixed values instead of mData.
 */
package com.sdk.orion.lib.command.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.evlavo.swipe.SwipeMenuAdapter;
import com.sdk.orion.bean.CommandMarketListBean;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.fragment.OrionCommandListener;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

import java.util.ArrayList;
import java.util.List;

public class OrionCommandMarketListAdapter extends SwipeMenuAdapter {

    /**
     * Copy of the rows last given to putData.
     */
    private ArrayList<CommandMarketListBean.DetailsBean> mData = new ArrayList<>();
    private OrionCommandListener mCommandListener;

    /**
     * When true, getItemCount reports 15 rows, and binding fills each row with fixed sample text
     * and shows the icon on even positions.
     */
    private boolean mForTest = false;

    @Override
    public int getItemCount() {
        return mForTest ? 15 : mData.size();
    }

    @Override
    public View onCreateContentView(ViewGroup parent, int viewType) {
        return LayoutInflater.from(parent.getContext()).inflate(R.layout.orion_sdk_command_list_normal, parent,
                false);
    }

    @Override
    public CommandNormalHolder onCompatCreateViewHolder(View realContentView, int viewType) {
        return new CommandNormalHolder(realContentView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCompatCreateViewHolder builds only CommandNormalHolder.
        onBindViewHolder((CommandNormalHolder) holder, position);
    }

    /**
     * Clears and refills the copy, then redraws every row.
     */
    public void putData(List<CommandMarketListBean.DetailsBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    public void setCommandListener(OrionCommandListener commandListener) {
        this.mCommandListener = commandListener;
    }

    public void onBindViewHolder(CommandNormalHolder holder, int position) {
        // A holder without an adapter position reports -1 and is skipped.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        if (mForTest) {
            holder.bindView("郭德纲", "为您包房郭德纲于谦岳云鹏《西征梦》", (position % 2) == 0);
            return;
        }
        CommandMarketListBean.DetailsBean bean = mData.get(holder.getAdapterPosition());
        // A null entry in the list still gets a bind that blanks both texts and hides the icon, so
        // a recycled row keeps nothing from before.
        if (bean != null) {
            holder.bindView(bean.getCommand_text(), bean.getText(), bean.isIs_collect());
        } else {
            holder.commandWordTv.setText("");
            holder.commandTextTv.setText("");
            holder.commandExampleIv.setVisibility(View.GONE);
        }
    }

    class CommandNormalHolder extends RecyclerView.ViewHolder {
        private ImageView commandExampleIv;
        private TextView commandTextTv, commandWordTv;

        CommandNormalHolder(View itemView) {
            super(itemView);
            commandTextTv = itemView.findViewById(R.id.tv_command_text);
            commandWordTv = itemView.findViewById(R.id.tv_command_word);
            commandExampleIv = itemView.findViewById(R.id.iv_example_view);
            // Every row shows its divider line.
            itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }

        void bindView(String commandText, String commandWord, boolean isFavorite) {
            commandWordTv.setText(commandText);
            // The second argument is shown wrapped in double quotes, so for bean text 'play music'
            // the row shows "play music".
            commandTextTv.setText("\"" + commandWord + "\"");
            // A collected bean shows the themed collect icon; otherwise the icon is hidden, which
            // resets recycled rows.
            if (isFavorite) {
                Drawable iconCommandFav = AttrUtils.getDrawableAttr(itemView.getContext(),
                        R.attr.orion_sdk_icon_command_market_collect);
                commandExampleIv.setImageDrawable(iconCommandFav);
                commandExampleIv.setVisibility(View.VISIBLE);
            } else {
                commandExampleIv.setVisibility(View.GONE);
            }
        }
    }

}
