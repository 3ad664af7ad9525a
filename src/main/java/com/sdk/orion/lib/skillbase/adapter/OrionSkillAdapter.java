/*
 * Turns a list of skill categories into one flat list of rows for a RecyclerView: a banner row,
 * then for each category a header row followed by its skills. setData builds showData, with an
 * empty bean at index 0 standing in for the banner and each category's name added as a flagged
 * category bean. getItemViewType picks a layout from the position and bean: the banner at 0,
 * category headers, a two-column grid card for the newest-skill category, and a list card for all
 * other skills. The hot category keeps only its first three skills, which get rank medals.
 * setBanners supplies the pager data that the banner row binds, and item clicks report the adapter
 * position to one OnItemClickListener.
 */
package com.sdk.orion.lib.skillbase.adapter;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sdk.orion.bean.SkillBannerBean;
import com.sdk.orion.bean.SkillListBean;
import com.sdk.orion.bean.SkillListWithStyleBean;
import com.sdk.orion.lib.skillbase.R;
import com.sdk.orion.ui.baselibrary.BaseApp;
import com.sdk.orion.ui.baselibrary.infoc.BannerReport;
import com.sdk.orion.ui.baselibrary.utils.DensityUtil;
import com.sdk.orion.ui.baselibrary.utils.ImageLoader;
import com.sdk.orion.ui.baselibrary.widget.RoundAngleImageView;
import com.sdk.orion.ui.baselibrary.widget.gallery.GalleryViewPager;
import com.sdk.orion.ui.baselibrary.widget.gallery.OnPageClickListener;
import com.sdk.orion.ui.baselibrary.widget.gallery.OnPageShowListener;

import java.util.ArrayList;
import java.util.List;

public class OrionSkillAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * POUND is a regex for a literal '#' and is used only as a split pattern; BACK is a real
     * carriage return, while BACK_BACK is the two-character text backslash plus 'r'.
     */
    public static final String POUND = "\\#";
    public static final String BACK = "\r";
    public static final String BACK_BACK = "\\r";

    /**
     * After setData, index 0 always holds a blank bean for the banner. Before setData runs the
     * list is empty, so no rows, not even the banner, are shown.
     */
    private List<SkillListBean.DataBean> showData = new ArrayList<>();
    private SkillListWithStyleBean mBannerData;
    private List<SkillListBean> mOriginData;
    private Context mContext;
    private LayoutInflater inflater;
    private OnItemClickListener mOnItemClickListener;
    /**
     * Static so the static SkillCategoryViewHolder can read them. Each constructor call overwrites
     * them with the localized category names that setData and the view types compare against.
     */
    private static String mNewSkill = "";
    private static String mHotSkill = "";

    public OrionSkillAdapter(Context context) {
        mContext = context;
        mNewSkill = context.getString(R.string.orion_sdk_skill_newest);
        mHotSkill = context.getString(R.string.orion_sdk_skill_hotest);
        this.inflater = LayoutInflater.from(context);
    }

    public List<SkillListBean.DataBean> getDataList() {
        return showData;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Position 0 is the banner whatever bean sits there, which relies on setData having put
        // the placeholder first.
        if (position == 0) {
            viewType = 10;
        } else {
            SkillListBean.DataBean dataBean = showData.get(position);
            if (dataBean.isCategory()) {
                viewType = 11;
            } else if (mNewSkill.equals(dataBean.getCategory_name())) {
                viewType = 2;
            } else {
                viewType = 0;
            }
        }
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == 10 ? new BannerViewHolder(inflater.inflate(R.layout.orion_sdk_adapter_skill_banner, parent, false))
                : (viewType == 2 ? new SkillGridViewHolder(inflater.inflate(R.layout.orion_sdk_adapter_skill_item_grid, parent, false)) :
                (viewType == 11 ? new SkillCategoryViewHolder(inflater.inflate(R.layout.orion_sdk_skill_category_layout, parent, false)) :
                        new ViewHolder(inflater.inflate(R.layout.orion_sdk_adapter_skill_item, parent, false))));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // ViewHolder and the three other holders are separate subclasses of
        // RecyclerView.ViewHolder, so exactly one of these branches binds a given row.
        if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).setData(showData.get(position), position);
        }
        if (holder instanceof BannerViewHolder) {
            ((BannerViewHolder) holder).setData(mBannerData);
        } else if (holder instanceof SkillGridViewHolder) {
            ((SkillGridViewHolder) holder).setData(showData.get(position), position);
        } else if (holder instanceof SkillCategoryViewHolder) {
            ((SkillCategoryViewHolder) holder).setData(showData, position);
        }

    }

    @Override
    public int getItemCount() {
        return showData == null ? 0 : showData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView content;
        TextView contentMore;
        TextView title;
        RoundAngleImageView image;
        ViewGroup layoutContent;
        ViewGroup layoutContentMore;
        View newFlag;
        ImageView rankIv;

        private int maxEms;
        int mPosition;

        public ViewHolder(View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.skill_item_title);
            content = itemView.findViewById(R.id.skill_item_context);
            contentMore = itemView.findViewById(R.id.skill_item_context_more);
            image = itemView.findViewById(R.id.skill_item_image);
            newFlag = itemView.findViewById(R.id.branch_new);
            rankIv = itemView.findViewById(R.id.iv_rank);
            layoutContent = itemView.findViewById(R.id.skill_item_context_layout);
            layoutContentMore = itemView.findViewById(R.id.skill_item_context_layout_more);
            itemView.findViewById(R.id.press_view).setOnClickListener(this);
            // Width left for text is the screen width minus 158dp, divided by the pixel size of
            // 16sp to get a character limit. At density 3 and font scale 1 on a 1080px screen:
            // (1080 - 474) / 48 = 12 characters.
            int width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext,
                    158);
            maxEms = width / DensityUtil.sp2px(mContext, 16);
        }

        public void setData(SkillListBean.DataBean data, int position) {
            title.setText(data.getSkill_name());
            setContent(data.getSkill_tts_answer());
            boolean isHotItem = mHotSkill.equals(data.getCategory_name());
            rankIv.setVisibility(isHotItem ? View.VISIBLE : View.GONE);
            // Hot-ranked rows hide the press overlay and arrow, so their clicks come from
            // layout_nomal_item, which is wired below.
            itemView.findViewById(R.id.press_view).setVisibility(isHotItem ? View.GONE : View.VISIBLE);
            itemView.findViewById(R.id.iv_right_arrow).setVisibility(isHotItem ? View.GONE : View.VISIBLE);
            // The new badge appears whenever the bean has at least one corner entry; null and
            // empty both hide it.
            newFlag.setVisibility(data.getCorners() == null || data.getCorners().size() == 0 ? View.GONE : View.VISIBLE);
            mPosition = position;
            ImageLoader.loadCircleImage(data.getSkill_icon_url(), R.drawable.orion_sdk_skill_default, image);
            if (isHotItem) {
                // Only indices 0 to 2 get a medal; setData drops hot skills past index 2. A resId
                // of 0 would leave the recycled holder's previous image.
                int resId = 0;
                if (data.getData_index() == 0) {
                    resId = R.mipmap.orion_sdk_rank_first;
                } else if (data.getData_index() == 1) {
                    resId = R.mipmap.orion_sdk_rank_second;
                } else if (data.getData_index() == 2) {
                    resId = R.mipmap.orion_sdk_rank_third;
                }
                if (resId != 0) {
                    rankIv.setImageResource(resId);
                }
                // Recycled holders keep both click listeners once bound as hot. Both report
                // mPosition, so clicks still go to the right row.
                itemView.findViewById(R.id.layout_nomal_item).setOnClickListener(this);
                // Hot rows never show the second line, even when the answer contains a line break.
                layoutContentMore.setVisibility(View.GONE);
            }
        }

        private void setContent(String ctx) {
            if (TextUtils.isEmpty(ctx)) {
                layoutContent.setVisibility(View.GONE);
                return;
            }
            layoutContent.setVisibility(View.VISIBLE);
            // Strips every space from the whole text, turns each line break into '#', then splits
            // on '#'. Example: "Say hi\rTry it" gives "Sayhi#Tryit", then ["Sayhi","Tryit"]. The
            // -1 limit keeps trailing empty parts, so "abc\r" gives ["abc",""] and splits[1]
            // always exists. A '#' already in the text also splits there, and parts after the
            // second are dropped.
            if (ctx.contains(BACK) || ctx.contains(BACK_BACK)) {
                String[] splits = ctx.replaceAll(" ", "").replace(
                        BACK, "#").replace(BACK_BACK, "#").split(POUND, -1);
                layoutContentMore.setVisibility(View.VISIBLE);
                setText(content, splits[0]);
                setText(contentMore, splits[1].trim());
            } else {
                setText(content, ctx);
                layoutContentMore.setVisibility(View.GONE);
            }
        }

        private void setText(TextView tv, String msg) {
            // Cuts to maxEms characters and adds "..."; with maxEms 12, a 20-character line shows
            // its first 12 characters then "...".
            if (msg.length() > maxEms) {
                tv.setText(msg.substring(0, maxEms) + "...");
            } else {
                tv.setText(msg);
            }
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                // Reports the adapter position saved at bind time, which the listener can use to
                // index getDataList.
                mOnItemClickListener.onItemClick(mPosition);
            }
        }
    }

    /**
     * A null argument is ignored and the current rows stay. Otherwise the list is rebuilt, and the
     * input beans are changed in place: each skill gets its category name, in-category index and
     * category flag. Example: Hot with 5 skills and New with 3 gives 9 rows: placeholder, Hot
     * header, three hot skills, New header, three new skills.
     */
    public void setData(List<SkillListBean> data) {
        if (data != null) {
            showData.clear();
            mOriginData = data;
            showData.add(new SkillListBean.DataBean());//add empty header
            for (int i = 0; i < data.size(); i++) {
                SkillListBean.DataBean categoryBean = new SkillListBean.DataBean();
                categoryBean.setCategory_name(data.get(i).getCategory_name());
                categoryBean.setCategory(true);
                showData.add(categoryBean);
                for (int j = 0; j < data.get(i).getData().size(); j++) {
                    SkillListBean.DataBean temp = data.get(i).getData().get(j);
                    temp.setCategory_name(data.get(i).getCategory_name());
                    // The index within the category drives the medal choice and the grid card's
                    // left or right margins.
                    temp.setData_index(j);
                    temp.setCategory(false);
                    // Hot skills after the third are still tagged above but left out of showData.
                    if (mHotSkill.equals(temp.getCategory_name()) && j > 2) continue;
                    showData.add(temp);
                }
            }
            notifyDataSetChanged();
        }
    }

    public void setBanners(SkillListWithStyleBean data) {

        // A null or empty banner list leaves any earlier mBannerData in place and only rebinds, so
        // an old banner keeps showing.
        if (data == null || data.getBanner() == null || data.getBanner().size() == 0) {
            notifyDataSetChanged();
            return;
        }
        mBannerData = data;
        notifyDataSetChanged();
    }

    public List<SkillListBean> getOriginData() {
        return mOriginData;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    private class BannerViewHolder extends RecyclerView.ViewHolder {

        private BannerViewHolder(View itemView) {
            super(itemView);
        }

        private void setData(SkillListWithStyleBean data) {

            // With no banners the row is collapsed to GONE and to zero width and height, so it
            // takes no space at position 0.
            if (data == null || data.getBanner() == null || data.getBanner().size() == 0) {
                setVisibility(false);
                return;
            }
            setVisibility(true);
            List<String> urls = new ArrayList<>();
            final List<SkillBannerBean> banners = data.getBanner();
            int size = banners.size();
            // URLs follow the banner order, so pager positions index straight into banners in the
            // click and show callbacks.
            for (int i = 0; i < size; ++i) {
                urls.add(banners.get(i).getPic());
            }

            GalleryViewPager vp = itemView.findViewById(R.id.gvp);
            vp.getSetter()
                    .setGalleryMargin(DensityUtil.dip2px(mContext, 10))
                    .setScrollFactor(2.5)
                    .setUrls(urls)
                    .setAlwaysScroll(true)
                    .setAutoScroll(true)
                    .setOnPagerClickListener(new OnPageClickListener() {
                        @Override
                        public void onPageClick(int position) {
                            BannerReport.reportClick(banners.get(position));
                            // Logs the click, then passes the banner's link to the host app's jump
                            // listener to open it.
                            BaseApp.getInstance().getHostJumpListener().onClick(banners.get(position).getLink());
                        }
                    })
                    .setOnPageShowListener(new OnPageShowListener() {
                        @Override
                        public void onPageShow(int position) {
                            BannerReport.reportShow(banners.get(position));
                        }
                    })
                    .apply();

        }

        private void setVisibility(boolean isShow) {
            // The cast holds because RecyclerView gives its item views RecyclerView.LayoutParams.
            RecyclerView.LayoutParams param = (RecyclerView.LayoutParams) itemView.getLayoutParams();
            if (isShow) {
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
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private class SkillGridViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        private TextView mNameTv;
        private ImageView mIconIv;
        private TextView mDescTv;
        private int mPosition;

        public SkillGridViewHolder(View itemView) {
            super(itemView);
            mNameTv = itemView.findViewById(R.id.tv_name);
            mDescTv = itemView.findViewById(R.id.tv_desc);
            mIconIv = itemView.findViewById(R.id.iv_icon);
            itemView.findViewById(R.id.layout_grid).setOnClickListener(this);
        }

        public void setData(SkillListBean.DataBean dataBean, int position) {
            try {
                mPosition = position;
                // Two cards fit across the width less 45dp, with height set to 150/165 of the
                // width. At density 3 on 1080px: (1080 - 135) / 2 = 472 wide and 472 * 150 / 165 =
                // 429 high. An even index (left card) gets 14dp left and 8dp right margins; an odd
                // index gets 7dp and 15dp.
                int width = mContext.getResources().getDisplayMetrics().widthPixels - DensityUtil.dip2px(mContext,
                        45);
                int itemWidth = (int) (width / 2);
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) itemView.getLayoutParams();
                layoutParams.width = itemWidth;
                layoutParams.height = itemWidth * 150 / 165;
                layoutParams.leftMargin = dataBean.getData_index() % 2 != 0 ? DensityUtil.dip2px(mContext,
                        7) : DensityUtil.dip2px(mContext, 14);
                layoutParams.rightMargin = dataBean.getData_index() % 2 != 0 ? DensityUtil.dip2px(mContext,
                        15) : DensityUtil.dip2px(mContext, 8);
                itemView.setLayoutParams(layoutParams);
            } catch (Exception e) {
                e.printStackTrace();
            }
            String skillTtsAnswer = dataBean.getSkill_tts_answer();
            if (TextUtils.isEmpty(skillTtsAnswer)) {
                skillTtsAnswer = "";
            }
            // Only the part before the first "\r\n" goes into the format string; a null or empty
            // answer is shown as an empty argument.
            if (!skillTtsAnswer.contains("\r\n")) {
                mDescTv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text),
                        skillTtsAnswer));
            } else {
                String[] splits = skillTtsAnswer.split("\r\n");
                mDescTv.setText(String.format(mContext.getString(R.string.orion_sdk_skill_text),
                        splits[0]));
            }
            mNameTv.setText(dataBean.getSkill_name());
            ImageLoader.loadCircleImage(dataBean.getSkill_icon_url(), R.drawable.orion_sdk_history_ic_home_remind, mIconIv);
        }

        @Override
        public void onClick(View v) {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onItemClick(mPosition);
            }
        }
    }

    private static class SkillCategoryViewHolder extends RecyclerView.ViewHolder {

        private TextView mCategoryTv;
        private View mLineView;

        public SkillCategoryViewHolder(View itemView) {
            super(itemView);
            mCategoryTv = itemView.findViewById(R.id.skill_item_category);
            mLineView = itemView.findViewById(R.id.iv_bg_line);
        }

        public void setData(List<SkillListBean.DataBean> data, int position) {
            SkillListBean.DataBean dataBean = data.get(position);

            mCategoryTv.setText(dataBean.getCategory_name());
            // Reset first because holders are recycled. The divider then shows only when the
            // previous row belongs to the hot category and this header is not the newest-skill
            // one.
            mLineView.setVisibility(View.GONE);
            if (position > 0) {
                SkillListBean.DataBean lastBean = data.get(position - 1);
                if (lastBean != null) {
                    mLineView.setVisibility(mHotSkill.equals(lastBean.getCategory_name()) && !mNewSkill.equals(dataBean.getCategory_name()) ? View.VISIBLE : View.GONE);
                }
            }
        }
    }
}
