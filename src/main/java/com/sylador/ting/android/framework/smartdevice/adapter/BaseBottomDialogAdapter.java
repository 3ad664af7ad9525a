/*
 * Binds BaseDialogModel items into the rows of a bottom dialog list. HolderAdapter.getView
 * inflates the row layout and calls buildHolder to make a ViewHolder, then calls bindViewDatas.
 * bindViewDatas sets the icon, title and divider, then passes the row to the subclass through
 * bindExtraView. A checked model swaps in its checked icon and checked title. addData appends one
 * item and refreshes the list.
 */
package com.sylador.ting.android.framework.smartdevice.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.sylador.ting.android.framework.R;
import com.sylador.ting.android.framework.smartdevice.model.BaseDialogModel;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.ArrayList;
import java.util.List;

/**
 * 底部弹窗的适配器
 */
public abstract class BaseBottomDialogAdapter extends HolderAdapter<BaseDialogModel> {

    /**
     * The list given to the constructor; addData appends to this field.
     */
    private List<BaseDialogModel> mDataList;
    /**
     * Stays null until setScaleType is called, and while null the icons keep the scale type from
     * the layout.
     */
    private ImageView.ScaleType mScaleType;

    public BaseBottomDialogAdapter(Context context, List<BaseDialogModel> list) {
        super(context, list);
        mDataList = list;
    }

    public void addData(BaseDialogModel baseDialogModel) {
        // Null models are ignored, so no empty row is added.
        if(baseDialogModel == null) {
            return;
        }
        // Creates a list only when the adapter was built with a null list.
        if(mDataList == null) {
            mDataList = new ArrayList<>();
        }
        mDataList.add(baseDialogModel);
        notifyDataSetChanged();
    }

    @Override
    public BaseViewHolder buildHolder(View view) {
        return new ViewHolder(view);
    }

    @Override
    public int getConvertViewId() {
        return R.layout.host_item_base_bottom_dialog;
    }

    public void setScaleType(ImageView.ScaleType scaleType) {
        this.mScaleType = scaleType;
    }

    @Override
    public void bindViewDatas(BaseViewHolder baseViewHolder, BaseDialogModel baseDialogModel, int position) {
        ViewHolder viewHolder = (ViewHolder) baseViewHolder;

        // Applied again on every bind, so the value reaches recycled rows as well.
        if(mScaleType != null) {
            viewHolder.icon.setScaleType(mScaleType);
        }

        if (baseDialogModel != null) {

            // Stores the model on the row view so later code can read it back from the view.
            viewHolder.item.setTag(R.id.framework_view_holder_data, baseDialogModel);
            int resId = baseDialogModel.resId;
            // A checked model uses checkedResId; for example, checked=true with resId 5 and
            // checkedResId 7 shows 7.
            if (baseDialogModel.checked) {
                resId = baseDialogModel.checkedResId;
            }
            // Rows are recycled, so a filter left from an earlier item must be cleared before this
            // item decides whether it needs one.
            viewHolder.icon.clearColorFilter();
            // A resId of zero or less skips setImageResource, so the icon keeps whatever image the
            // view already held.
            if (resId > 0) {
                viewHolder.icon.setImageResource(resId);
                //判断是否有颜色过滤，如果有的话，设置颜色滤镜
                if (baseDialogModel.hasColorFilter) {
                    viewHolder.icon.setColorFilter(baseDialogModel.color);
                }
            }

            String title = baseDialogModel.title;
            if (baseDialogModel.checked) {
                title = baseDialogModel.checkedTitle;
            }
            // An empty or null title leaves the text view unchanged.
            if (!TextUtils.isEmpty(title)) {
                viewHolder.title.setText(title);
            }

        }

        // The divider is optional in the layout; the row at position 0 hides it as INVISIBLE,
        // which keeps its space, and every later position shows it.
        if(viewHolder.divider != null){
            if(position == 0){
                viewHolder.divider.setVisibility(View.INVISIBLE);
            }else{
                viewHolder.divider.setVisibility(View.VISIBLE);
            }
        }

        // Called even when the model is null, so subclasses must handle a null model.
        bindExtraView(baseViewHolder, baseDialogModel, position);

    }

    /**
     * Clicks do nothing here; subclasses override to react.
     */
    @Override
    public void onClick(View v, BaseDialogModel baseDialogModel, int position, BaseViewHolder holder) {

    }

    /**
     * Subclass hook for views beyond the icon, title and divider, such as titleExtra or redDot.
     */
    public abstract void bindExtraView(BaseViewHolder baseViewHolder, BaseDialogModel baseDialogModel, int position);

    /**
     * Looks up each row view once by id; fields marked Nullable may be missing from the layout and
     * then stay null.
     */
    public static class ViewHolder extends BaseViewHolder {
        public View item;
        public TextView title;
        @Nullable
        public TextView titleExtra;
        public ImageView icon;
        @Nullable
        public ImageView redDot;
        @Nullable
        public View divider;
        public ViewHolder(View view) {
            // Calls with matching number 9135 wrap the constructor body.
            AppMethodBeat.i(9135);
            item = view;
            title = view.findViewById(R.id.host_tv_title);
            titleExtra = view.findViewById(R.id.host_tv_title_extra);
            icon = view.findViewById(R.id.host_iv_icon);
            redDot = view.findViewById(R.id.host_red_dot);
            divider = view.findViewById(R.id.host_divider);
            AppMethodBeat.o(9135);
        }
    }
}
