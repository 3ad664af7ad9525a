/*
 * Feeds a RecyclerView from a flat list of skill beans in which category headers and skills are
 * mixed. Headers show as title rows, skills of firstCategory as half-width grid cells, and other
 * skills as full-width rows. getItemViewType picks the row kind. onCreateViewHolder then inflates
 * the matching layout through the LayoutInflaterAgent around-advice, using one of three closure
 * classes. onBindViewHolder fills the holder. firstCategory and selectedCategory are read with
 * equals on every view-type and bind call, so both must be set before the list is shown.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import layout.inflate.LayoutInflaterAgent;

import com.cmcm.xiaobao.phone.smarthome.LayoutIds;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeDrawable;
import com.cmcm.xiaobao.phone.smarthome.SmartHomeStrings;
import com.cmcm.xiaobao.phone.smarthome.ViewIds;
import com.cmcm.xiaobao.phone.smarthome.image.ImageLoader;
import com.cmcm.xiaobao.phone.smarthome.widget.density.DensityUtil;
import com.sdk.orion.bean.SkillListBean;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.List;

public class NewSkillAdapter extends RecyclerView.Adapter {

    /**
     * Static join-point descriptions for the three inflate calls. ajc$preClinit fills them once at
     * class load, and onCreateViewHolder passes them to Factory.makeJP on every call.
     */
    private static JoinPoint.StaticPart categoryInflatePart = null;
    private static JoinPoint.StaticPart gridInflatePart = null;
    private static JoinPoint.StaticPart normalInflatePart = null;

    protected LayoutInflater inflater;
    protected Activity activity;

    /**
     * Category whose skills become grid cells. It is compared against each bean's category name.
     */
    public String firstCategory;
    /**
     * Category whose normal rows show a medal instead of the arrow and divider. The header that
     * follows it draws its separator line.
     */
    public String selectedCategory;

    /**
     * Held by reference. Every adapter method indexes straight into it, so changes to it need a
     * matching notify call.
     */
    private List<SkillListBean.DataBean> skillList;

    /**
     * Receives row clicks through SkillItemClickListener. It may stay null, and then clicks reach
     * only the tracing hook.
     */
    OnItemClickListener itemClickListener;

    static {
        // Runs at class load, so the three static parts exist before any holder is created.
        AppMethodBeat.i(13957);
        ajc$preClinit();
        AppMethodBeat.o(13957);
    }

    public NewSkillAdapter(Activity activity, List<SkillListBean.DataBean> skillList) {
        this.activity = activity;
        inflater = LayoutInflater.from(activity);
        this.skillList = skillList;
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(13966);
        Factory factory = new Factory("NewSkillAdapter.java", NewSkillAdapter.class);
        categoryInflatePart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 76);
        gridInflatePart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 78);
        normalInflatePart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 80);
        AppMethodBeat.o(13966);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(13936);
        SkillListBean.DataBean bean = skillList.get(position);
        // A fresh listener is installed on every bind, so a click reports this bind's bean and
        // position, not those of an earlier bind on the recycled view.
        holder.itemView.setOnClickListener(new SkillItemClickListener(this, holder, bean, position));// item的点击事件
        SkillListBean.DataBean bean2 = null;
        // The previous bean, or null at position 0. Only headers use it, to decide whether to draw
        // the separator above themselves.
        if (position > 0) bean2 = skillList.get(position - 1);// 分类表头用，取上一个item
        if (holder instanceof NormalViewHolder) {
            NormalViewHolder nvh = (NormalViewHolder) holder;
            nvh.nameView.setText(bean.getSkill_name());//名称
            String ttsAnswer = bean.getSkill_tts_answer();
            // A missing answer becomes an empty string, so contains and format below never see
            // null.
            if (TextUtils.isEmpty(ttsAnswer)) ttsAnswer = "";
            // With no CRLF only the first description line is filled. The second line is hidden so
            // a recycled row does not keep old text.
            if (!ttsAnswer.contains("\r\n")) { //描述
                nvh.descView.setText(String.format(activity.getString(SmartHomeStrings.sh_sdk_skill_text), ttsAnswer));
                nvh.desc2View.setVisibility(View.GONE);
            } else {
                // Limit -1 keeps trailing empty parts, so text containing CRLF always yields at
                // least two entries and answers[1] exists. For example, "Hi" followed by CRLF
                // gives ["Hi", ""]. Parts after the second are not shown.
                String[] answers = ttsAnswer.split("\r\n", -1);
                nvh.descView.setText(String.format(activity.getString(SmartHomeStrings.sh_sdk_skill_text), answers[0]));
                nvh.desc2View.setText(String.format(activity.getString(SmartHomeStrings.sh_sdk_skill_text), answers[1]));
                nvh.desc2View.setVisibility(View.VISIBLE);
            }
            // skill logo
            ImageLoader.loadWithError(bean.getSkill_icon_url(), SmartHomeDrawable.sh_sdk_bg_skill_img, nvh.iconView);
            // Rows of the selected category trade the divider and arrow for a medal image.
            boolean isShowDetail = selectedCategory.equals(bean.getCategory_name());
            nvh.swordView.setVisibility(isShowDetail ? View.VISIBLE : View.GONE);// 金银铜
            nvh.dividerView.setVisibility(isShowDetail ? View.GONE : View.VISIBLE);// 分隔线
            nvh.arrowView.setVisibility(isShowDetail ? View.GONE : View.VISIBLE);// 右箭头
            if (isShowDetail) {
                // Data_index 0, 1 and 2 map to gold, silver and bronze. Any other index leaves cup
                // at 0, so setImageResource is skipped and the image view keeps whatever it showed
                // before.
                int cup = 0;
                if (bean.getData_index() == 0) cup = SmartHomeDrawable.sh_sdk_iv_sowrd_gold;
                else if (bean.getData_index() == 1) cup = SmartHomeDrawable.sh_sdk_iv_sowrd_silver;
                else if (bean.getData_index() == 2) cup = SmartHomeDrawable.sh_sdk_iv_sowrd_bronze;
                if (cup != 0) nvh.swordView.setImageResource(cup);
                // Ranked rows hide the second description line even when the answer had one.
                nvh.desc2View.setVisibility(View.GONE);
            }
        } else if (holder instanceof CategoryViewHolder) {
            CategoryViewHolder cvh = (CategoryViewHolder) holder;
            // Reset first, so a recycled header never keeps the line from its last bind.
            cvh.lineView.setVisibility(View.GONE);
            // The line shows only when the previous bean belongs to the selected category and this
            // header's category is not firstCategory. A header at position 0 has no previous bean
            // and stays without it.
            if (bean2 != null) // 分类之间的线
                cvh.lineView.setVisibility(selectedCategory.equals(bean2.getCategory_name()) && !firstCategory.equals(bean.getCategory_name()) ? View.VISIBLE : View.GONE);
            cvh.categoryView.setText(bean.getCategory_name());// 分类名称
        } else if (holder instanceof GridViewHolder) {
            try {
                // 设置 grid 的大小
                DisplayMetrics dm = new DisplayMetrics();
                activity.getWindowManager().getDefaultDisplay().getMetrics(dm);
                // Cell width is half of the screen width less 45dp. On a 1080px screen at density
                // 3, 45dp is 135px, giving (1080 - 135) / 2 = 472px after integer division.
                int width = (dm.widthPixels - DensityUtil.dpToPx(activity, 45)) / 2;
                // The cast assumes RecyclerView.LayoutParams. Any exception in this block is
                // caught below, and the cell keeps its inflated size.
                ViewGroup.MarginLayoutParams p = (RecyclerView.LayoutParams) holder.itemView.getLayoutParams();
                p.width = width;
                // Height keeps a 165:150 width-to-height ratio. The 472px example gives 472 * 150
                // / 165 = 429.
                p.height = width * 150 / 165;
                // Even data_index cells get 14dp left and 8dp right, and odd ones get 7dp left and
                // 15dp right, so neighbouring cells mirror each other's margins.
                p.leftMargin = bean.getData_index()%2 != 0 ? DensityUtil.dpToPx(activity, 7)  : DensityUtil.dpToPx(activity, 14);
                p.rightMargin = bean.getData_index()%2 != 0 ? DensityUtil.dpToPx(activity, 15)  : DensityUtil.dpToPx(activity, 8);
                holder.itemView.setLayoutParams(p);
            } catch (Exception e) {
                // Sizing errors are only logged, and the text and image below are still bound.
                e.printStackTrace();
            }
            String ttsAnswer = bean.getSkill_tts_answer();
            if (TextUtils.isEmpty(ttsAnswer)) ttsAnswer = "";
            // Grid cells show only the first line of a multi-line answer.
            if (!ttsAnswer.contains("\r\n"))
                ((GridViewHolder) holder).descView.setText(String.format(activity.getString(SmartHomeStrings.sh_sdk_skill_text), ttsAnswer));
            else {
                String[] answers = ttsAnswer.split("\r\n");
                ((GridViewHolder) holder).descView.setText(String.format(activity.getString(SmartHomeStrings.sh_sdk_skill_text), answers[0]));
            }
            GridViewHolder gvh = (GridViewHolder) holder;
            gvh.nameView.setText(bean.getSkill_name());
            ImageLoader.loadWithError(bean.getSkill_icon_url(), SmartHomeDrawable.sh_sdk_bg_skill_img, gvh.iconView);
        }
        AppMethodBeat.o(13936);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(13947);
        int size = skillList.size();
        AppMethodBeat.o(13947);
        return size;
    }

    @Override
    public int getItemViewType(int position) {
        AppMethodBeat.i(13943);
        // Positions past the list end report the grid type instead of failing in get.
        if (position >= skillList.size()) {
            AppMethodBeat.o(13943);
            return 2;
        }
        SkillListBean.DataBean bean = skillList.get(position);
        // Headers are checked first, so a header bean never becomes a grid cell even when its
        // category name equals firstCategory.
        if (bean.isCategory()) {// category
            AppMethodBeat.o(13943);
            return 3;
        }
        // Skills of firstCategory get type 2 (grid); all other skills get type 1 (normal row).
        int viewType = !firstCategory.equals(bean.getCategory_name()) ? 1 : 2;// normal or grid
        AppMethodBeat.o(13943);
        return viewType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // 布局加载经由 AspectJ 切面执行
        try {
            AppMethodBeat.i(13932);
            // Type 3 gets the header layout and type 2 the grid layout. Any other value, including
            // 1, falls through to the normal row.
            if (viewType == 3) {
                LayoutInflater layoutInflater = this.inflater;
                int resource = LayoutIds.sh_sdk_skill_item_category;
                JoinPoint joinPoint = Factory.makeJP(categoryInflatePart, this, layoutInflater,
                        new Object[]{Conversions.intObject(resource), parent, Conversions.booleanObject(false)});
                LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
                // The order must match the casts in CategoryInflateClosure.run.
                Object[] state = {this, layoutInflater, Conversions.intObject(resource), parent, Conversions.booleanObject(false), joinPoint};
                // The holder wraps whatever aroundInflate returns. The real inflate runs only when
                // the advice runs the closure.
                View view = (View) aspect.aroundInflate(new CategoryInflateClosure(state)
                        .linkClosureAndJoinPoint(4112));
                CategoryViewHolder categoryViewHolder = new CategoryViewHolder(view);
                AppMethodBeat.o(13932);
                return categoryViewHolder;
            }
            if (viewType == 2) {
                LayoutInflater layoutInflater = this.inflater;
                int resource = LayoutIds.sh_sdk_skill_item_grid;
                JoinPoint joinPoint = Factory.makeJP(gridInflatePart, this, layoutInflater,
                        new Object[]{Conversions.intObject(resource), parent, Conversions.booleanObject(false)});
                LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
                Object[] state = {this, layoutInflater, Conversions.intObject(resource), parent, Conversions.booleanObject(false), joinPoint};
                View view = (View) aspect.aroundInflate(new GridInflateClosure(state)
                        .linkClosureAndJoinPoint(4112));
                GridViewHolder gridViewHolder = new GridViewHolder(view);
                AppMethodBeat.o(13932);
                return gridViewHolder;
            }
            LayoutInflater layoutInflater = this.inflater;
            int resource = LayoutIds.sh_sdk_skill_item_normal;
            JoinPoint joinPoint = Factory.makeJP(normalInflatePart, this, layoutInflater,
                    new Object[]{Conversions.intObject(resource), parent, Conversions.booleanObject(false)});
            LayoutInflaterAgent aspect = LayoutInflaterAgent.aspectOf();
            Object[] state = {this, layoutInflater, Conversions.intObject(resource), parent, Conversions.booleanObject(false), joinPoint};
            // Same flow as the header branch, with NormalInflateClosure calling inflateNormalItem.
            View view = (View) aspect.aroundInflate(new NormalInflateClosure(state).linkClosureAndJoinPoint(4112));
            NormalViewHolder normalViewHolder = new NormalViewHolder(view);
            AppMethodBeat.o(13932);
            return normalViewHolder;
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Does the actual inflation. attachToRoot is false, so the view gets the parent's layout
     * params while RecyclerView attaches it itself. The adapter and join point only ride along
     * from the closure.
     */
    static final View inflateCategoryItem(NewSkillAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(13959);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(13959);
        return view;
    }
    static final View inflateGridItem(NewSkillAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(13961);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(13961);
        return view;
    }
    static final View inflateNormalItem(NewSkillAdapter adapter, LayoutInflater inflater, int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(13963);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(13963);
        return view;
    }

    // 不声明受检异常地重新抛出
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // T is inferred as RuntimeException at the call site, so this unchecked cast lets any
        // Throwable escape undeclared. The method never returns, and its return type exists only
        // so callers can write throw rethrow(...).
        throw (T) thrown;
    }

    private static class CategoryViewHolder extends RecyclerView.ViewHolder {
        private TextView categoryView;
        private View lineView;

        public CategoryViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(13873);
            categoryView = itemView.findViewById(ViewIds.tv_category);
            lineView = itemView.findViewById(ViewIds.iv_bg_line);
            AppMethodBeat.o(13873);
        }
    }

    private static class GridViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;// 名称
        private TextView descView;// 描述
        private ImageView iconView;// logo

        public GridViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(13882);
            nameView = itemView.findViewById(ViewIds.tv_name);
            descView = itemView.findViewById(ViewIds.tv_desc);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            AppMethodBeat.o(13882);
        }
    }

    /**
     * Full-width row holder. The visibility of its arrow, medal and divider depends on
     * selectedCategory at bind time.
     */
    private static class NormalViewHolder extends RecyclerView.ViewHolder {
        private TextView nameView;// 名称
        private TextView descView;// 描述
        private TextView desc2View;// 第二行描述
        private ImageView iconView;// logo
        private ImageView arrowView;// 右箭头
        private ImageView swordView;// 金银铜
        private View dividerView;// 分隔线
        private View rootLayout;

        public NormalViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(13901);
            nameView = itemView.findViewById(ViewIds.tv_name);
            descView = itemView.findViewById(ViewIds.tv_desc);
            desc2View = itemView.findViewById(ViewIds.tv_desc2);
            iconView = itemView.findViewById(ViewIds.iv_icon);
            arrowView = itemView.findViewById(ViewIds.iv_arrow);
            swordView = itemView.findViewById(ViewIds.iv_sowrd);
            dividerView = itemView.findViewById(ViewIds.view_divider);
            rootLayout = itemView.findViewById(ViewIds.rl);
            AppMethodBeat.o(13901);
        }
    }

    /**
     * view is the row's itemView, and bean and position come from the bind that installed the
     * click handler.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, SkillListBean.DataBean bean, int position);
    }
}
