/*
 * Backs a RecyclerView list of OrionDefaultSetTypeBean rows, each inflated from one item layout
 * whose visible views depend on the row's Type. Selection lives in mSelectedItem: while it is -1,
 * each row shows its own bean's isSelected flag; once it is set, by a tap or by
 * setSelectedPosition, only the row at that index is drawn selected. Taps go through
 * ItemViewHolder.onClick, which updates the selection, requests a rebind of every row and then
 * passes the view and position to the registered IViewItemListener. updateData swaps in a whole
 * new list and redraws.
 */
package com.sdk.orion.lib.myalarm.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.lib.myalarm.R;
import com.sdk.orion.lib.myalarm.bean.OrionDefaultSetTypeBean;

import java.util.ArrayList;
import java.util.List;

public class OrionAlarmSetTypeAdapter extends RecyclerView.Adapter<OrionAlarmSetTypeAdapter.ItemViewHolder> {

    /**
     * Replaced wholesale by updateData, which keeps the caller's list object itself, so later
     * edits the caller makes to that list are shown after the next notify call.
     */
    private ArrayList<OrionDefaultSetTypeBean> mData;
    private Context context;
    /**
     * -1 means no chosen row, so binding falls back to each bean's own isSelected flag; the field
     * is public, so outside code can set it without causing a redraw.
     */
    public int mSelectedItem = -1;
    private String currentId;

    public OrionAlarmSetTypeAdapter(Context context) {
        mData = new ArrayList<>();
        this.context = context;
    }

    /*
     -------------------------------------------------------
                         InnerClass
     -------------------------------------------------------*/
    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public RelativeLayout root;
        public ImageView mCheckIv;
        public ImageView mArrowRightIv;
        public LinearLayout mTwoTitleLlayout;
        public TextView mLeftTopTv;
        public TextView mLeftBottomTv;
        public TextView mLeftTv;

        public ItemViewHolder(View view) {
            super(view);
            root = (RelativeLayout) view.findViewById(R.id.root);
            mCheckIv = (ImageView) view.findViewById(R.id.iv_check);
            mArrowRightIv = (ImageView) view.findViewById(R.id.iv_arrow_right);

            mTwoTitleLlayout = (LinearLayout) view.findViewById(R.id.ll_two_title);
            mLeftTopTv = (TextView) view.findViewById(R.id.tv_left_top);
            mLeftBottomTv = (TextView) view.findViewById(R.id.tv_left_bottom);

            mLeftTv = (TextView) view.findViewById(R.id.tv_left);
            // Both the whole row and its check icon use this holder as their click listener, so a
            // tap on either runs the same onClick.
            view.setOnClickListener(this);
            mCheckIv.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // A tap on position 1 leaves mSelectedItem unchanged but still rebinds and notifies
            // the listener. Any other position becomes the selection, including
            // RecyclerView.NO_POSITION (-1) for a holder that is no longer bound, which returns
            // rows to their per-bean flags.
            if (getAdapterPosition() != 1) {
                mSelectedItem = getAdapterPosition();
            }
            // Rebinds every row, not only the old and new selection, so the previous row's
            // highlight is cleared without tracking which row it was.
            notifyItemRangeChanged(0, getItemCount());
            if (iViewItemListener != null) {
                // The listener receives the clicked view, which may be the check icon rather than
                // the row itself.
                iViewItemListener.onItemClickListener(v, getAdapterPosition());
            }
        }
    }

    /**
     * Returns the live list, so edits made through it change what the adapter shows once a notify
     * call runs.
     */
    public List<OrionDefaultSetTypeBean> getData() {
        return mData;
    }

    public OrionDefaultSetTypeBean getItem(int position) {
        try {
            // Negative or out-of-range positions, such as -1 when nothing is chosen, return null
            // instead of throwing; any other failure in get is printed and also gives null.
            return (mData != null && position < this.getItemCount() && position >= 0) ? mData.get(position) : null;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Null while mSelectedItem is -1, even if some bean has its own isSelected flag set.
     */
    public OrionDefaultSetTypeBean getSelectedItem() {
        OrionDefaultSetTypeBean data = getItem(mSelectedItem);
        return data;
    }

    /**
     * False for any position that has no item, so callers need not range-check first.
     */
    public boolean isItemCustom(int position) {
        if (null == getItem(position)) {
            return false;
        }
        return getItem(position).getType() == OrionDefaultSetTypeBean.Type.CUSTOM;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty.
        int count = mData == null ? 0 : mData.size();
        return count;
    }


    /**
     * Unlike a tap, this accepts any value, position 1 included, and redraws the whole list;
     * passing -1 restores the per-bean isSelected display.
     */
    public void setSelectedPosition(int position) {
        mSelectedItem = position;
        notifyDataSetChanged();
    }

    /**
     * 全量更新
     */
    public void updateData(ArrayList<OrionDefaultSetTypeBean> data) {
        mData = data;
        notifyDataSetChanged();
    }


    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent supplies layout params, but attachToRoot is false because RecyclerView
        // attaches the row view itself.
        View view = LayoutInflater.from(context).inflate(R.layout.orion_sdk_layout_item_account_alarm_set, parent, false);
        ItemViewHolder itemViewHolder = new ItemViewHolder(view);
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(final ItemViewHolder holder, final int position) {
        // 数据的绑定
        OrionDefaultSetTypeBean data = mData.get(position);
        // Both the two-line and the one-line title views are filled on every bind, and matchType
        // then picks which is visible, so a recycled holder never keeps text from an earlier row.
        holder.mLeftTopTv.setText(data.getTitle());
        holder.mLeftBottomTv.setText(data.getSubTitle());
        holder.mLeftTv.setText(data.getTitle());
        matchType(holder,data.getType());
        // With no chosen row the bean's flag drives the check and row state; otherwise only the
        // matching position is selected, e.g. mSelectedItem 2 selects row 2 and deselects every
        // other row.
        if (mSelectedItem == -1) {
            holder.mCheckIv.setSelected(data.isSelected());
            holder.root.setSelected(data.isSelected());
        } else {
            holder.mCheckIv.setSelected(position == mSelectedItem);
            holder.root.setSelected(position == mSelectedItem);
        }
    }
    /**
     * FM shows the two-line title without the arrow, CUSTOM shows the two-line title with the
     * arrow, and CLASSIC shows only the single title. A type matching none of these leaves the
     * visibility a recycled holder had before.
     */
    private void matchType(ItemViewHolder holder, OrionDefaultSetTypeBean.Type type) {
        if (type == OrionDefaultSetTypeBean.Type.FM) {
            holder.mLeftTv.setVisibility(View.GONE);
            holder.mArrowRightIv.setVisibility(View.GONE);
            holder.mTwoTitleLlayout.setVisibility(View.VISIBLE);
        } else if (type == OrionDefaultSetTypeBean.Type.CUSTOM) {
            holder.mLeftTv.setVisibility(View.GONE);
            holder.mArrowRightIv.setVisibility(View.VISIBLE);
            holder.mTwoTitleLlayout.setVisibility(View.VISIBLE);
        } else if (type == OrionDefaultSetTypeBean.Type.CLASSIC) {
            holder.mTwoTitleLlayout.setVisibility(View.GONE);
            holder.mArrowRightIv.setVisibility(View.GONE);
            holder.mLeftTv.setVisibility(View.VISIBLE);
        }
    }

    /************************* Item Click *************************/
    public void setIViewItemListener(IViewItemListener listener) {
        this.iViewItemListener = listener;
    }

    /**
     * Only one listener is kept; each call to setIViewItemListener replaces the previous one.
     */
    private IViewItemListener iViewItemListener;

    /**
     * onItemClickListener is called from ItemViewHolder.onClick after every tap, once the
     * selection has been updated.
     */
    public interface IViewItemListener {
        void onItemClickListener(View view, int position);
        void onItemLongClickListener(View view, int position);
    }
    /**
     * Only stores the id; it does not change mSelectedItem or trigger a redraw.
     */
    public void setCurrentItem(String curId) {
        currentId = curId;
    }

}
