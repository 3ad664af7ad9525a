/*
 * Lists a skill's version history, one row per entry showing the version, a formatted update time
 * and the version info text. setData copies a new list into the adapter's own list and refreshes
 * all rows. onBindViewHolder hands each entry to ViewHolder.setData, which fills the three text
 * views. getDataList and getItem read from that same owned list.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.SkillHistoryBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.lib.skillbase.utils.OrionTimeTransformUtils;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.ArrayList;
import java.util.List;

/**
 * 技能更新历史
 */
public class OrionSkillUpdateHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDataProvider {

    private static final String TAG = "OrionSkillUpdateHistory";


    private LayoutInflater inflater;

    private List<SkillHistoryBean> mSkillHistoryList;

    private Context mContext;

    public OrionSkillUpdateHistoryAdapter(Context context) {
        mContext = context;
        inflater = LayoutInflater.from(mContext);
        mSkillHistoryList = new ArrayList<>();
    }


    /**
     * Returns the live internal list, not a copy; edits made through it are not displayed until
     * the adapter is notified.
     */
    public List<SkillHistoryBean> getDataList() {
        return mSkillHistoryList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Uses the inflater created once in the constructor from the adapter's context.
        OrionSkillUpdateHistoryAdapter.ViewHolder viewHolder = new ViewHolder(inflater.inflate(R.layout.orion_item_skill_update_history, parent, false));
        return viewHolder;
    }

    @Override
    public int getItemCount() {
        return mSkillHistoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Always true in practice, because onCreateViewHolder only ever creates this ViewHolder
        // type.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(mSkillHistoryList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Every row reports the same fixed view type.
        return 12;
    }

    @Override
    public Object getItem(int position) {
        SkillHistoryBean skillHistoryBean;
        // Returns null for a null entry; an out-of-range position still throws from List.get.
        if (mSkillHistoryList != null && (skillHistoryBean = mSkillHistoryList.get(position)) != null) {
            return skillHistoryBean;
        }
        return null;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView mHistoryVersion;
        private TextView mHistoryTime;
        private TextView mHistoryMsg;

        public ViewHolder(View view) {
            super(view);
            mHistoryVersion = view.findViewById(R.id.tv_history_version);
            mHistoryTime = view.findViewById(R.id.tv_history_time);
            mHistoryMsg = view.findViewById(R.id.tv_history_msg);
        }

        public void setData(SkillHistoryBean skillHistoryBean) {
            // A null bean leaves the views with whatever a recycled row last showed.
            if (skillHistoryBean != null) {
                mHistoryVersion.setText(skillHistoryBean.getVersion());
                // The update time is turned into its string form by concatenation before being
                // formatted.
                String deal_time = skillHistoryBean.getVersion_update_time() + "";
                mHistoryTime.setText(OrionTimeTransformUtils.getTimeFormatText(deal_time));
                mHistoryMsg.setText(skillHistoryBean.getVersion_info());
            }
        }
    }

    /**
     * A null list is ignored. Otherwise the elements are copied into the owned list, so later
     * changes to the caller's list do not reach the adapter, and references from getDataList stay
     * valid.
     */
    public void setData(List<SkillHistoryBean> list) {
        if (list == null) {
            return;
        }
        mSkillHistoryList.clear();
        mSkillHistoryList.addAll(list);
        notifyDataSetChanged();
    }

}
