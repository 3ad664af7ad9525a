/*
 * Backs a swipe-menu RecyclerView list of command beans whose rows all use one shared command
 * layout. putData replaces the whole list and refreshes every row, while removeItem drops a single
 * row and calls the data-change listener once the list becomes empty. Binding reads the bean at
 * the holder's current adapter position, parses its display_info JSON to get the response text,
 * and passes the plain values to the holder. The holder shows the sample icon only for beans whose
 * example flag matches one entry of OrionCommandParamsUtil.commandISExample.
 */
package com.sdk.orion.lib.command.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.evlavo.swipe.SwipeMenuAdapter;
import com.sdk.orion.bean.CommandBean;
import com.sdk.orion.bean.CommandDisplayInfo;
import com.sdk.orion.lib.command.R;
import com.sdk.orion.lib.command.utils.OrionCommandParamsUtil;
import com.sdk.orion.ui.baselibrary.utils.AttrUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 命令词列表适配器
 */
public class OrionCommandListAdapter extends SwipeMenuAdapter {

    /**
     * Holds the adapter's own copy of the rows, so later changes to the list passed to putData do
     * not alter what is shown.
     */
    private ArrayList<CommandBean> mData = new ArrayList<>();
    /**
     * One Gson instance is kept and reused for every bind, not created once per row.
     */
    private Gson gson = new Gson();

    /**
     * Called by removeItem only when the last row has been removed.
     */
    public interface OnDataChangeListener {
        void onDataChanged();
    }

    private OnDataChangeListener mOnDataChangeListener;

    /**
     * Index into OrionCommandParamsUtil.commandISExample of the flag value that marks a bean as an
     * example.
     */
    private static final int TWO_INDEX = 2;

    @Override
    public int getItemCount() {
        return mData.size();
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
        // Every holder comes from onCompatCreateViewHolder, so the cast to CommandNormalHolder
        // holds.
        onBindViewHolder((CommandNormalHolder) holder, position);
    }

    /**
     * Clears and refills the list, then redraws everything, so an empty argument leaves an empty
     * list.
     */
    public void putData(List<CommandBean> data) {
        mData.clear();
        mData.addAll(data);
        notifyDataSetChanged();
    }

    /**
     * Removes the row and animates its removal; when the list reaches size 0, the listener is told
     * the data has changed.
     */
    public void removeItem(int position) {
        mData.remove(position);
        notifyItemRemoved(position);
        if (mData.size() == 0) {
            mOnDataChangeListener.onDataChanged();
        }
    }

    public void setOnDataChangeListener(OnDataChangeListener mOnDataChangeListener) {
        this.mOnDataChangeListener = mOnDataChangeListener;
    }

    public void onBindViewHolder(CommandNormalHolder holder, int position) {
        // A holder with no adapter position, such as one whose row is pending removal, reports -1
        // and is left unbound.
        if (holder.getAdapterPosition() == -1) {
            return;
        }
        // Reads by adapter position rather than by the position argument, so the index reflects
        // removals that are not yet laid out.
        CommandBean bean = mData.get(holder.getAdapterPosition());
        // 响应表述语
        CommandDisplayInfo displayInfo = gson.fromJson(bean.getDisplay_info(), CommandDisplayInfo.class);
        // Stays empty when display_info parses to null or has no response_info, so that row shows
        // just a pair of quotes.
        String responseText = "";
        if (displayInfo != null && displayInfo.getResponse_info() != null) {
            responseText = displayInfo.getResponse_info().getText();
        }
        // The command text fills the word view, and the response text, wrapped in double quotes,
        // fills the text view.
        holder.bindView(bean.getCommand_text(), responseText, bean.getIs_example(), bean.getCommand_id());
    }

    class CommandNormalHolder extends RecyclerView.ViewHolder {
        private ImageView commandExampleIv;
        private TextView commandTextTv, commandWordTv;

        CommandNormalHolder(View itemView) {
            super(itemView);
            commandTextTv = itemView.findViewById(R.id.tv_command_text);
            commandWordTv = itemView.findViewById(R.id.tv_command_word);
            commandExampleIv = itemView.findViewById(R.id.iv_example_view);
            // Makes the divider line visible in every row built from this layout.
            itemView.findViewById(R.id.view_line).setVisibility(View.VISIBLE);
        }

        void bindView(String commandText, String commandWord, int isExample, int commandId) {
            commandWordTv.setText(commandText);
            commandTextTv.setText("\"" + commandWord + "\"");
            // Because views are recycled, the else branch must hide the icon, or a row could keep
            // an icon from a previous bind.
            if (isExample == OrionCommandParamsUtil.commandISExample[TWO_INDEX]) {
                Drawable iconExampleDrawable = AttrUtils.getDrawableAttr(itemView.getContext(),
                        R.attr.orion_sdk_command_pic_sample);
                commandExampleIv.setImageDrawable(iconExampleDrawable);
                commandExampleIv.setVisibility(View.VISIBLE);
            } else {
                commandExampleIv.setVisibility(View.GONE);
            }
        }
    }

}
