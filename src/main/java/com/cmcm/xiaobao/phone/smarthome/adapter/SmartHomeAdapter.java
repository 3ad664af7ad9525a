/*
 * Shows rows of skill images built from several SkillListBean groups, with one footer row at the
 * end. The constructor flattens each group's data into the inherited items list and appends an
 * empty bean as a footer placeholder. getItemViewType marks the last position as type 0, and
 * getViewHolder inflates the footer or item layout through the base class's inflateItemView.
 * bindView loads each skill's large icon into its item row.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.ui.baselibrary.utils.GlideRoundTransform;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

public class SmartHomeAdapter extends NormalRecyclerViewAdapter {


    public SmartHomeAdapter(List<SkillListBean> list) {
        AppMethodBeat.i(14040);
        // Group order is kept. For example, groups of 3 and 2 beans add 5 entries, and the footer
        // then follows them.
        for (SkillListBean skillListBean : list) {
            items.addAll(skillListBean.getData());
        }
        // Placeholder that occupies the footer's position. If it is bound, its holder is a
        // BottomViewHolder, so only setEnabled(false) runs.
        items.add(new SkillListBean.DataBean());
        AppMethodBeat.o(14040);
    }

    protected void bindSkillItem(SkillListBean.DataBean skill, RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(14043);
        // Only item rows get an image and stay enabled. Any other holder, such as the footer, is
        // disabled.
        if (holder instanceof ItemViewHolder) {
            holder.itemView.setEnabled(true);
            ItemViewHolder skillItemViewHolder = (ItemViewHolder) holder;
            // CenterCrop runs before GlideRoundTransform, so the image is first cropped to fit and
            // then rounded.
            Glide.with(context)
                    .load(skill.getSkill_big_icon_url())
                    .transform(new CenterCrop(context), new GlideRoundTransform(context))
                    .into(skillItemViewHolder.iconView);

        } else {
            holder.itemView.setEnabled(false);
        }
        AppMethodBeat.o(14043);
    }

    @Override
    protected void bindView(Object bean, RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(14046);
        SkillListBean.DataBean skill = (SkillListBean.DataBean) bean;
        bindSkillItem(skill, holder, position);
        AppMethodBeat.o(14046);
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(14045);
        // Relies on the footer being the last entry. With 6 items, only position 5 gets type 0.
        if (position == items.size() - 1) {
            AppMethodBeat.o(14045);
            return 0;
        } else {
            AppMethodBeat.o(14045);
            return 1;
        }
    }

    @Override
    protected RecyclerView.ViewHolder getViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(14041);
        // Type 0 gets the footer layout; every other value gets the skill item layout.
        if (viewType == 0) {
            BottomViewHolder bottomViewHolder = new BottomViewHolder(inflateItemView(LayoutIds.orion_sdk_view_bottom_smarthome, parent));
            AppMethodBeat.o(14041);
            return bottomViewHolder;
        } else {
            ItemViewHolder itemViewHolder = new ItemViewHolder(inflateItemView(LayoutIds.smarthome_item, parent));
            AppMethodBeat.o(14041);
            return itemViewHolder;
        }
    }

    private class ItemViewHolder extends RecyclerView.ViewHolder {

        private ImageView iconView;// logo

        public ItemViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(14031);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            AppMethodBeat.o(14031);
        }
    }


    private class BottomViewHolder extends RecyclerView.ViewHolder {

        public BottomViewHolder(View view) {
            super(view);
        }
    }
}
