/*
 * Binds child entries to list cells for a BaseQuickAdapter. Each entry is drawn either as an add
 * cell, showing only the add icon, or as a child card with name, age, avatar, selection state and
 * a tag shown for a bound child.
 */
package com.sylador.ting.android.smartdevice.childrenstorymachine.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sylador.ting.android.smartdevice.R;
import com.sylador.ting.android.smartdevice.childrenstorymachine.bean.ChildrenBean;
import com.sylador.ting.android.smartdevice.view.image.RoundCornerImageView;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class ChangeChildListAdapter extends BaseQuickAdapter {

    /**
     * The list items must be ChildrenBean.ChidrenItemBean, because convert casts every item to
     * that type.
     */
    public ChangeChildListAdapter(int layoutResId, @Nullable List data) {
        super(layoutResId, data);
    }


    @Override
    protected void convert(@NotNull BaseViewHolder helper, Object item) {
        // A null item leaves the recycled cell as it was.
        ChildrenBean.ChidrenItemBean childrenBean = (ChildrenBean.ChidrenItemBean) item;
        if (childrenBean != null) {
            ImageView ivBg = (ImageView) helper.getView(R.id.iv_bg);
            RoundCornerImageView ivImage = (RoundCornerImageView) helper.getView(R.id.iv_head);
            ivImage.setSelectedColor(R.color.framework_white_ffffff);
            TextView tvName = (TextView) helper.getView(R.id.tv_child_name);
            TextView tvAge = (TextView) helper.getView(R.id.tv_child_age);
            ImageView ivTag = (ImageView) helper.getView(R.id.iv_has_tag);
            ImageView ivAdd = (ImageView) helper.getView(R.id.iv_add);
            tvName.setText(childrenBean.getNickName());
            tvAge.setText(childrenBean.getAgeString());
            String imageUrl = childrenBean.getLogoPic();
            // Every view's visibility is set in both branches, so a recycled cell does not keep
            // views from its earlier item.
            if (childrenBean.isShowAddView()) {
                ivAdd.setVisibility(View.VISIBLE);
                ivBg.setVisibility(View.GONE);
                ivImage.setVisibility(View.GONE);
                tvName.setVisibility(View.GONE);
                tvAge.setVisibility(View.GONE);
                ivTag.setVisibility(View.GONE);
            } else {
                ivAdd.setVisibility(View.GONE);
                ivBg.setVisibility(View.VISIBLE);
                ivImage.setVisibility(View.VISIBLE);
                tvName.setVisibility(View.VISIBLE);
                tvAge.setVisibility(View.VISIBLE);
                // The item's selected flag goes to the avatar, background and both texts, so their
                // state-dependent looks change together.
                boolean isSelected = childrenBean.isSelected();

                ivImage.setSelected(isSelected);
                ivBg.setSelected(isSelected);
                tvName.setSelected(isSelected);
                tvAge.setSelected(isSelected);

                // The logo URL is loaded by Glide, with the boy icon as placeholder while it
                // loads.
                Glide.with(getContext())
                        .load(imageUrl)
                        .placeholder(R.drawable.child_icon_boy)
                        .into(ivImage);
                // The tag is shown only for a child that isBinding reports as bound.
                if (childrenBean.isBinding()) {
                    ivTag.setVisibility(View.VISIBLE);
                } else {
                    ivTag.setVisibility(View.GONE);
                }
            }
        }
    }

}
