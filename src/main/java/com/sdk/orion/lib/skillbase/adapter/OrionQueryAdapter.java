/*
 * Displays skill usage entries in a RecyclerView, one row per entry, with the usage type as the
 * title and up to two quoted examples below it. setDataList picks how many entries to show from
 * the expand flag, stores them and triggers a full rebind. onBindViewHolder then builds each row's
 * example text from that stored list. getItem exposes the same entries to ItemDataProvider.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.SkillCenterDetailBean;
import com.sdk.orion.lib.skillbase.R;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.ArrayList;
import java.util.List;

public class OrionQueryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDataProvider {
    private Context context;
    private List<SkillCenterDetailBean.SkillUsage> dataList;
    private boolean mExpand;

    public OrionQueryAdapter(Context context) {
        dataList = new ArrayList<>();
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.orion_sdk_detail_querys, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        SkillCenterDetailBean.SkillUsage skillUsage = dataList.get(position);
        viewHolder.titleTextView.setText(skillUsage.getUsageType());
        List<SkillCenterDetailBean.UsageDetail> detailList = skillUsage.getUsageDetailList();
        StringBuilder detailStringBuilder = new StringBuilder();
        if (detailList != null) {
            // only the first two usage examples are shown, each quoted on its own line
            for (int i = 0; i < detailList.size(); i++) {
                // Uses continue rather than break, so the loop still walks every index but appends
                // nothing past index 1; with five examples only indices 0 and 1 are shown.
                if (i >= 2) {
                    continue;
                }
                SkillCenterDetailBean.UsageDetail usageDetail = detailList.get(i);
                // A null example is skipped but still uses up one of the two index slots, so
                // [null, a, b] shows only a.
                if (usageDetail == null) {
                    continue;
                }
                // Each example gets a trailing newline, so the resulting text always ends with a
                // line break when anything was appended.
                detailStringBuilder.append("\u201c ").append(usageDetail.getUsage_detail()).append(" \u201d").append("\n");
            }
        }
        viewHolder.queryTextView.setText(detailStringBuilder.toString());
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * A null list is ignored and the previously shown entries stay. Otherwise the adapter keeps
     * the caller's list itself or a subList view of it, not a copy.
     */
    public void setDataList(boolean expand, List<SkillCenterDetailBean.SkillUsage> dataList) {
        if (dataList == null) {
            return;
        }
        this.mExpand = expand;
        if (mExpand) {
            // Expanded shows at most 10 entries and collapsed at most 3; for example, 15 entries
            // give 10 when expanded and 3 when collapsed, while 2 entries are kept whole either
            // way.
            if (dataList.size() > 10) {
                this.dataList = dataList.subList(0, 10);
            } else {
                this.dataList = dataList;
            }
        } else {
            if (dataList.size() > 3) {
                this.dataList = dataList.subList(0, 3);
            } else {
                this.dataList = dataList;
            }
        }

        notifyDataSetChanged();
    }

    @Override
    public Object getItem(int position) {
        return dataList != null ? dataList.get(position) : null;
    }

    @Override
    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    private class ViewHolder extends RecyclerView.ViewHolder {
        private TextView queryTextView;
        private TextView titleTextView;

        public ViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.query_title);
            queryTextView = itemView.findViewById(R.id.query_name);
        }
    }
}
