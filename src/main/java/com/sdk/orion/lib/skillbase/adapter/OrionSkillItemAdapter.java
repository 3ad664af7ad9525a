/*
 * Shows one category's skills from a SkillCenterBean as RecyclerView rows, using one of four row
 * layouts picked by the item type given to the constructor. setData stores the bean and refreshes
 * the list. onBindViewHolder then takes the skill at each row's position from the bean's skill
 * list and hands it to the matching holder's setData, which fills the title, score, stars, usage
 * lines and icon. All holders share the outer bean, the click listener and the maxEms width limit.
 * A click passes both the bound skill and the whole bean to the listener.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.SkillCenterBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.widget.OrionRatingBar;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;

import java.util.List;

/**
 * Also implements ItemDataProvider through getItem, which hands out the same skill object a row at
 * that position is bound to.
 */
public class OrionSkillItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemDataProvider {
    private static final String TAG = "SkillCenterItem";

    /**
     * Stays null until setData is given a non-null bean. getItemCount returns 0 while it is null,
     * so the binding code, which reads it without a null check, is not reached before data
     * arrives.
     */
    private SkillCenterBean mDataBean;
    private LayoutInflater inflater;
    private OrionSkillCenterAdapter.OnItemClickListener mOnItemClickListener;
    private Context mContext;
    private int mItemType;//1:有跟新； 2:九宫格； 3:推荐； 其他:一般item

    /**
     * Number of characters a usage line may show before setText cuts it. It is computed once here,
     * and every holder's setText reads it.
     */
    private int maxEms;

    public OrionSkillItemAdapter(Context context, int itemType) {
        this.mContext = context;
        inflater = LayoutInflater.from(this.mContext);
        this.mItemType = itemType;
        // Integer division of the spare width by the width of one 16sp character. For example, if
        // the conversions give 474 and 48 on a 1080-pixel-wide screen, (1080 - 474) / 48 = 606 /
        // 48 = 12 characters.
        maxEms = (mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext, 158)) / DensityUtil.sp2px(mContext, 16);
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so the viewType that onCreateViewHolder receives
        // is always mItemType and one adapter instance uses a single row layout.
        return mItemType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 1 to 3 get their dedicated holder. Any other value, including 0 or a negative
        // number, falls through to the plain ViewHolder.
        if (viewType == 1) {
            View inflate = inflater.inflate(R.layout.orion_adapter_skill_item_update, parent, false);
            return new SkillUpdateViewHolder(inflate);
        } else if (viewType == 2) {
            View inflate = inflater.inflate(R.layout.orion_adapter_skill_item_grid, parent, false);
            return new SkillGridViewHolder(inflate);
        } else if (viewType == 3) {
            View inflate = inflater.inflate(R.layout.orion_adapter_skill_item_advice, parent, false);
            return new SkillAdviceViewHolder(inflate);
        } else {
            View inflate = inflater.inflate(R.layout.orion_adapter_skill_item_nomal, parent, false);
            return new ViewHolder(inflate);
        }
    }

    /**
     * Hiding sets the size to 0 as well as GONE, so a collapsed row takes no space in the list.
     * Showing restores WRAP_CONTENT height and MATCH_PARENT width. setLayoutParams is called again
     * so the changed sizes are applied.
     */
    private void setVisibility(View itemView, boolean visibility) {
        RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
        if (visibility) {
            param.height = RecyclerView.LayoutParams.WRAP_CONTENT;
            param.width = RecyclerView.LayoutParams.MATCH_PARENT;
            itemView.setVisibility(View.VISIBLE);

        } else {
            itemView.setVisibility(View.GONE);
            param.height = 0;
            param.width = 0;
        }
        itemView.setLayoutParams(param);
    }

    /**
     * Plain row, also used for every unrecognised item type. It can show an update button and a
     * divider, and the divider depends on the bean's category style.
     */
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTitle;
        OrionRatingBar mRatingBar;
        TextView mScore;
        TextView content;
        TextView contentMore;
        ImageView image;
        View newFlag;
        Button mUpdateHint;
        TextView tv_layout_line;
        TextView tv_layout_line_last;
        SkillCenterBean.SkillCollect mSkillBean;

        public ViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.skill_item_title);
            mRatingBar = itemView.findViewById(R.id.tb_start);
            mScore = itemView.findViewById(R.id.tv_score);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);
            // 新品标识
            newFlag = itemView.findViewById(R.id.branch_new);
            mUpdateHint = itemView.findViewById(R.id.btn_update_hint);
            tv_layout_line = itemView.findViewById(R.id.tv_layout_line);
            tv_layout_line_last = itemView.findViewById(R.id.tv_layout_line_last);
            // Both the pressable area and the update button call the same onClick, so either one
            // reports the skill to the listener.
            itemView.findViewById(R.id.press_view).setOnClickListener(this);
            mUpdateHint.setOnClickListener(this);
        }

        /**
         * A null list hides both lines, and one entry hides the second line. Only entries 0 and 1
         * are ever shown, however long the list is. An empty list touches neither view, so they
         * keep whatever text and visibility the row's previous binding left.
         */
        private void setContent(List<SkillCenterBean.UsageDetail> usageList) {
            if (usageList == null) {
                content.setVisibility(View.GONE);
                contentMore.setVisibility(View.GONE);
            } else {

                int size = usageList.size();
                if (size == 1) {
                    contentMore.setVisibility(View.GONE);

                }
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        setText(content, usageList.get(0).getUsageDetail());
                    } else if (i == 1) {
                        setText(contentMore, usageList.get(1).getUsageDetail());
                    }
                }

            }
        }

        /**
         * Null or empty text hides the view. Text longer than maxEms is cut to maxEms characters
         * plus "...", so with maxEms 12 a 15-character line shows its first 12 characters followed
         * by "...". The result is then placed into the orion_sdk_skill_text format string.
         */
        private void setText(TextView tv, String text) {
            if (!TextUtils.isEmpty(text)) {
                if (text.length() > maxEms) {
                    tv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), text.substring(0, maxEms) + "..."));
                } else {
                    tv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), text));
                }
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        /**
         * 设置数据
         *
         * @param skillBean
         * @param position
         */
        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            mSkillBean = skillBean;
            mTitle.setText(skillBean.getSkillName());
            setContent(skillBean.getUsageDetailList());
            // A score of exactly 0 hides both the score text and the stars. setStar below still
            // receives the score in either case.
            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            mRatingBar.setStar(skillBean.getSkillScore());
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_evtaria, image);
            // The update button shows only when the update flag is exactly 1.
            if (skillBean.getSkillUpdate() == 1) {
                mUpdateHint.setVisibility(View.VISIBLE);
            } else {
                mUpdateHint.setVisibility(View.GONE);
            }
            //分割线
            if (mDataBean.getCategoryStyle() == 2 || mDataBean.getCategoryStyle() == 3) {
                tv_layout_line.setVisibility(View.VISIBLE);
                tv_layout_line_last.setVisibility(View.GONE);
            } else if (mDataBean.getSkillCollect() != null && position == (mDataBean.getSkillCollect().size() - 1)) {
                tv_layout_line.setVisibility(View.GONE);
                tv_layout_line_last.setVisibility(View.VISIBLE);
            } else {
                tv_layout_line.setVisibility(View.VISIBLE);
                tv_layout_line_last.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            // Nothing happens without a listener. After notifying, the update button is hidden on
            // this row only; the next bind shows it again if the skill's flag is still 1.
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
                mUpdateHint.setVisibility(View.GONE);
                Log.d(TAG, "ViewHolder:onClick");
            }
        }
    }

    /**
     * Row for update lists. A skill whose update flag is not 1 is still counted by getItemCount,
     * but its row is collapsed to zero size, so only updated skills take visible space.
     */
    private class SkillUpdateViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTitle;
        OrionRatingBar mRatingBar;
        TextView mScore;
        TextView content;
        TextView contentMore;
        ImageView image;
        Button mUpdateHint;
        TextView tv_layout_line;
        TextView tv_layout_line_last;
        SkillCenterBean.SkillCollect mSkillBean;
        int mPostion;

        public SkillUpdateViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.skill_item_title);
            mRatingBar = itemView.findViewById(R.id.tb_start);
            mScore = itemView.findViewById(R.id.tv_score);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);
            mUpdateHint = itemView.findViewById(R.id.btn_update_hint);
            tv_layout_line = itemView.findViewById(R.id.tv_layout_line);
            tv_layout_line_last = itemView.findViewById(R.id.tv_layout_line_last);
            itemView.findViewById(R.id.layout_nomal_item).setOnClickListener(this);
            mUpdateHint.setOnClickListener(this);
        }

        private void setContent(List<SkillCenterBean.UsageDetail> usageList) {
            if (usageList == null) {
                content.setVisibility(View.GONE);
                contentMore.setVisibility(View.GONE);
            } else {
                int size = usageList.size();
                if (size == 1) {
                    contentMore.setVisibility(View.GONE);
                }
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        setText(content, usageList.get(0).getUsageDetail());
                    } else if (i == 1) {
                        setText(contentMore, usageList.get(1).getUsageDetail());
                    }
                }
            }
        }

        private void setText(TextView tv, String text) {
            if (!TextUtils.isEmpty(text)) {
                if (text.length() > maxEms) {
                    tv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), text.substring(0, maxEms) + "..."));
                } else {
                    tv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), text));
                }
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        /**
         * 设置数据
         *
         * @param skillBean
         * @param position
         */
        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            mPostion = position;
            mSkillBean = skillBean;
            mTitle.setText(skillBean.getSkillName());
            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            mRatingBar.setStar(skillBean.getSkillScore());
            setContent(skillBean.getUsageDetailList());
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_evtaria, image);
            // 只显示有更新的技能
            if (skillBean.getSkillUpdate() == 1) {
                // Rows are recycled, so a row collapsed for an earlier skill or by a click must be
                // expanded again here.
                setVisibility(itemView, true);
                mUpdateHint.setVisibility(View.VISIBLE);
            } else {
                setVisibility(itemView, false);
                mUpdateHint.setVisibility(View.GONE);
            }
            // Unlike the plain row, this ignores the category style. Only the last position in the
            // skill list gets the closing divider.
            if (mDataBean.getSkillCollect() != null && position == (mDataBean.getSkillCollect().size() - 1)) {
                tv_layout_line.setVisibility(View.GONE);
                tv_layout_line_last.setVisibility(View.VISIBLE);
            } else {
                tv_layout_line.setVisibility(View.VISIBLE);
                tv_layout_line_last.setVisibility(View.GONE);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
                // A click collapses the whole row rather than just hiding the button. The row
                // stays collapsed until it is bound again.
                OrionSkillItemAdapter.this.setVisibility(itemView, false);
                Log.d(TAG, "SkillUpdateViewHolder:onClick");
            }
        }
    }


    /**
     * Grid cell with a single description line. It has no update button or divider, and its text
     * is not cut to maxEms.
     */
    private class SkillGridViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        private TextView mNameTv;
        private OrionRatingBar mRatingBar;
        private TextView mScore;
        private TextView mDescTv;
        private ImageView mIconIv;

        private SkillCenterBean.SkillCollect mSkillBean;

        private int mPosition;

        public SkillGridViewHolder(View itemView) {
            super(itemView);
            itemView.findViewById(R.id.layout_grid).setOnClickListener(this);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mRatingBar = itemView.findViewById(R.id.tb_start);
           mScore =  itemView.findViewById(R.id.tv_score);
            mDescTv = itemView.findViewById(R.id.tv_desc);
            mIconIv = itemView.findViewById(R.id.iv_icon);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
                Log.d(TAG, "SkillGridViewHolder:onClick");
            }
        }

        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            // A null skill returns before anything is set, so the cell keeps the content of its
            // previous binding.
            if (skillBean == null) {
                return;
            }
            try {
                mPosition = position;
                mSkillBean = skillBean;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The description is the first usage entry, or "" when the list is null or empty or
            // that entry is null or empty. This keeps the literal "null" from being passed into
            // the format string.
            String desc = "";
            if (skillBean.getUsageDetailList() != null && skillBean.getUsageDetailList().size() > 0) {
                desc = skillBean.getUsageDetailList().get(0).getUsageDetail();

            }
            if (TextUtils.isEmpty(desc)) {
                desc = "";
            }

            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            mRatingBar.setStar(skillBean.getSkillScore());

            // Not shortened with maxEms as the other holders' usage lines are; the layout decides
            // how much of the text shows.
            mDescTv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), desc));
            mNameTv.setText(skillBean.getSkillName());
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_evtaria, mIconIv);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each branch picks the holder by its class and binds the skill at this position.
        // mDataBean is non-null here because getItemCount returns 0 without it.
        if (holder instanceof ViewHolder) {
            ViewHolder viewHolder = (ViewHolder) holder;
            viewHolder.setData(mDataBean.getSkillCollect().get(position), position);
        } else if (holder instanceof SkillGridViewHolder) {
            SkillGridViewHolder viewHolder = (SkillGridViewHolder) holder;
            viewHolder.setData(mDataBean.getSkillCollect().get(position), position);
        } else if (holder instanceof SkillUpdateViewHolder) {
            SkillUpdateViewHolder viewHolder = (SkillUpdateViewHolder) holder;
            viewHolder.setData(mDataBean.getSkillCollect().get(position), position);
        } else if (holder instanceof SkillAdviceViewHolder) {
            SkillAdviceViewHolder viewHolder = (SkillAdviceViewHolder) holder;
            viewHolder.setData(mDataBean.getSkillCollect().get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        if (mDataBean != null) {
            // Style 4 counts queryCollect entries, but no more than skillCollect holds, since every
            // row binds the skill at its position. Every other style counts skillCollect entries.
            if (mDataBean.getCategoryStyle() == 4 && mDataBean.getQueryCollect() != null && mDataBean.getSkillCollect() != null) {
                return Math.min(mDataBean.getQueryCollect().size(), mDataBean.getSkillCollect().size());
            }
            if (mDataBean.getSkillCollect() != null) {
                return mDataBean.getSkillCollect().size();
            }
        }
        return 0;
    }

    /**
     * A null bean is ignored and the previous data stays. Otherwise the bean replaces it and every
     * visible row is rebound.
     */
    public void setData(SkillCenterBean bean) {
        if (bean == null) {
            return;
        }
        mDataBean = bean;
        notifyDataSetChanged();
    }


    /**
     * Holders read the listener at click time, so it may be set before or after setData and takes
     * effect on the next click.
     */
    public void setOnItemClickListener(OrionSkillCenterAdapter.OnItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }

    /**
     * Recommendation row. It has the same title, score, usage and icon binding as the plain row
     * but no update button or divider.
     */
    private class SkillAdviceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView mTitle;
        OrionRatingBar mRatingBar;
        TextView mScore;
        TextView content;
        TextView contentMore;
        ImageView image;
        SkillCenterBean.SkillCollect mSkillBean;
        int mPosition;

        public SkillAdviceViewHolder(View itemView) {
            super(itemView);
            mTitle = itemView.findViewById(R.id.skill_item_title);
           mRatingBar = itemView.findViewById(R.id.tb_start);
           mScore =  itemView.findViewById(R.id.tv_score);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);
            itemView.findViewById(R.id.layout_nomal_item).setOnClickListener(this);
        }

        private void setContent(List<SkillCenterBean.UsageDetail> usageList) {
            if (usageList == null) {
                content.setVisibility(View.GONE);
                contentMore.setVisibility(View.GONE);
            } else {

                int size = usageList.size();
                if (size == 1) {
                    contentMore.setVisibility(View.GONE);
                }
                for (int i = 0; i < size; i++) {
                    if (i == 0) {
                        setText(content, usageList.get(0).getUsageDetail());
                    } else if (i == 1) {
                        setText(contentMore, usageList.get(1).getUsageDetail());
                    }
                }

            }
        }

        private void setText(TextView tv, String text) {
            if (!TextUtils.isEmpty(text)) {
                if (text.length() > maxEms) {
                    tv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), text.substring(0, maxEms) + "..."));
                } else {
                    tv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text), text));
                }
                tv.setVisibility(View.VISIBLE);
            } else {
                tv.setVisibility(View.GONE);
            }
        }

        /**
         * 设置数据
         *
         * @param skillBean
         * @param position
         */
        public void setData(SkillCenterBean.SkillCollect skillBean, int position) {
            mPosition = position;
            mSkillBean = skillBean;
            mTitle.setText(skillBean.getSkillName());
            if (skillBean.getSkillScore() == 0) {
                mScore.setVisibility(View.GONE);
                mRatingBar.setVisibility(View.GONE);
            } else {
                mScore.setVisibility(View.VISIBLE);
                mRatingBar.setVisibility(View.VISIBLE);
                mScore.setText(String.format(mContext.getResources().getString(R.string.orion_sdk_skill_score), String.valueOf(skillBean.getSkillScore())));
            }
            mRatingBar.setStar(skillBean.getSkillScore());
            setContent(skillBean.getUsageDetailList());
            ImageLoader.loadImage(skillBean.getSkillIcon(), R.mipmap.orion_sdk_skill_default_icon_evtaria, image);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mSkillBean, mDataBean);
            }
            // Logs the bound position even when no listener is set.
            Log.d(TAG, "SkillAdviceViewHolder:postion--" + mPosition);
        }
    }

    @Override
    public Object getItem(int position) {
        if (mDataBean == null || mDataBean.getSkillCollect()==null) {
            return null;
        }
        return mDataBean.getSkillCollect().get(position);
    }

    /**
     * Returns the stored bean itself, or null if setData has not yet received a non-null bean.
     */
    public SkillCenterBean getSkillCenterBean() {
        return mDataBean;
    }
}
