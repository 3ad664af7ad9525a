/*
 * Shows lecture categories as a horizontal row of selectable tabs. onCreateViewHolder inflates
 * each tab through the layout inflater aspect, whose closure proceeds to inflateItemView.
 * onBindViewHolder styles the tab from its category model and gives the first tab its own margins
 * and padding. A tab click reports a join point to the trace agent; when a listener is set, it
 * also marks that category selected, rebinds all tabs and then tells the listener. Selection lives
 * in the caller's category objects, which the adapter holds without copying.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.model.vip.VIPXimaLectureCategoryTitleModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import java.util.ArrayList;
import java.util.List;

public class VIPXimaLectureHorizontalRecycleAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    /**
     * The static block below fills both static parts once; it must stay after these null
     * initializers because static initialization runs in source order.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private static JoinPoint.StaticPart tabClickStaticPart = null;

    private Context context;
    /**
     * This is the caller's list itself; selectTab changes the selected flag on its elements, so
     * the caller sees the new selection.
     */
    private List<VIPXimaLectureCategoryTitleModel> categories;

    private String tag;
    private int index;
    /**
     * Null until set; while it is null, tab clicks only reach the trace agent and change no
     * selection.
     */
    private OnTabSelectListener tabSelectListener;
    private List<TextView> tabViews = new ArrayList<>();

    static {
        AppMethodBeat.i(124527);
        initJoinPoints();
        AppMethodBeat.o(124527);
    }

    public VIPXimaLectureHorizontalRecycleAdapter(Context context, List<VIPXimaLectureCategoryTitleModel> categories) {
        AppMethodBeat.i(124512);
        this.context = context;
        this.categories = categories;
        AppMethodBeat.o(124512);
    }

    // Inflate body run by the around-closure once the inflate aspect proceeds.
    static final View inflateItemView(VIPXimaLectureHorizontalRecycleAdapter adapter, LayoutInflater inflater,
            int resource, ViewGroup root, boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(124528);
        View view = inflater.inflate(resource, root, attachToRoot);
        AppMethodBeat.o(124528);
        return view;
    }

    // Static parts for the traced inflate call and the traced tab click.
    private static void initJoinPoints() {
        AppMethodBeat.i(124529);
        Factory factory = new Factory("VIPXimaLectureHorizontalRecycleAdapter.java",
                VIPXimaLectureHorizontalRecycleAdapter.class);
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 41);
        tabClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindViewHolder$0",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPXimaLectureHorizontalRecycleAdapter",
                "int:com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.VIPXimaLectureHorizontalRecycleAdapter$VIPXimaLectureHorizontalViewHolder:android.view.View",
                "position:holder:v", "", "void"), 70);
        AppMethodBeat.o(124529);
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124521);
        // A null list gives null; an index outside the list throws from List.get.
        Object item = categories != null ? categories.get(position) : null;
        AppMethodBeat.o(124521);
        return item;
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124517);
        // A null list counts as empty, so RecyclerView never binds a position and bindItem never
        // reads a null list through this path.
        int count = categories == null ? 0 : categories.size();
        AppMethodBeat.o(124517);
        return count;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124523);
        // The cast holds because onCreateViewHolder builds only this holder type, whatever the
        // view type.
        bindItem((VIPXimaLectureHorizontalViewHolder) holder, position);
        AppMethodBeat.o(124523);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124524);
        VIPXimaLectureHorizontalViewHolder holder = createTabViewHolder(parent, viewType);
        AppMethodBeat.o(124524);
        return holder;
    }

    public void bindItem(VIPXimaLectureHorizontalViewHolder holder, int position) {
            AppMethodBeat.i(124516);
            // categories.get needs a position below the list size, which RecyclerView keeps by
            // asking getItemCount first; a null element is skipped, leaving the recycled view as
            // it was last bound.
            VIPXimaLectureCategoryTitleModel categoryData = categories.get(position);
            if (categoryData != null) {

                // Only the first tab gets explicit params: 24dp tall, 15dp leading margin against
                // 6dp trailing, 8dp above and below, 12dp side padding. Other positions get back the
                // params and padding from the layout file.
                if (position == 0) {
                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.WRAP_CONTENT, ScreenUtils.dpToPx(24.0F));
                    params.leftMargin = ScreenUtils.dpToPx(15.0F);
                    params.rightMargin = ScreenUtils.dpToPx(6.0F);
                    params.topMargin = ScreenUtils.dpToPx(8.0F);
                    params.bottomMargin = ScreenUtils.dpToPx(8.0F);
                    holder.tvTitle.setPadding(ScreenUtils.dpToPx(12.0F), 0, ScreenUtils.dpToPx(12.0F), 0);
                    holder.tvTitle.setLayoutParams(params);
                } else {
                    // The defaults were read from the freshly inflated layout in the holder
                    // constructor. A holder once styled as the first tab and then recycled to
                    // another position therefore gets its layout values back.
                    holder.tvTitle.setPadding(holder.defaultPaddingLeft, holder.defaultPaddingTop,
                            holder.defaultPaddingRight, holder.defaultPaddingBottom);
                    holder.tvTitle.setLayoutParams(holder.defaultParams);
                }
                holder.tvTitle.setText(categoryData.getCategory_name());
                // The selected flag picks the background, text colour and fake-bold state
                // together, so all three match the flag after every rebind.
                if (categoryData.isSelected()){
                    holder.tvTitle.setBackgroundResource(R.drawable.bg_vip_tab_round12_select);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.color_353535));
                    holder.tvTitle.getPaint().setFakeBoldText(true);
                }else {
                    holder.tvTitle.setBackgroundResource(R.drawable.bg_vip_tab_round12_normal);
                    holder.tvTitle.setTextColor(ContextCompat.getColor(context, R.color.white_80));
                    holder.tvTitle.getPaint().setFakeBoldText(false);
                }

                // The listener captures this bind's position and holder; each rebind sets a new
                // listener, replacing the old one.
                holder.tvTitle.setOnClickListener(v -> {
                    AppMethodBeat.i(124526);
                    JoinPoint clickJoinPoint = Factory.makeJP(tabClickStaticPart, this, this,
                            new Object[]{Conversions.intObject(position), holder, v});
                    PluginAgent.aspectOf().onClickLambda(clickJoinPoint);
                    // Selection is updated and all tabs are rebound before the listener hears of
                    // it. For example, with three tabs and a click on position 1, the flags become
                    // false, true, false and only the middle tab is drawn selected.
                    if (tabSelectListener != null){
                        selectTab(position,holder);
                        tabSelectListener.onTabSelected(position);
                    }
                    AppMethodBeat.o(124526);
                });
            }
            AppMethodBeat.o(124516);
    }

    public VIPXimaLectureHorizontalViewHolder createTabViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(124514);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The join point describes the call inflater.inflate(tab layout, parent, false), with
            // this adapter as caller and the inflater as target.
            JoinPoint inflateJoinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{Conversions.intObject(R.layout.layout_vip_xima_lecture_tab_view), parent,
                            Conversions.booleanObject(false)});
            // Inflation is routed through the layout inflater aspect.
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // Packed in the order adapter, inflater, layout id, parent, attach flag, join point,
            // which is the order in which inflateItemView takes its parameters. The attach flag
            // stays false because RecyclerView attaches item views itself.
            Object[] state = {this, inflater, Conversions.intObject(R.layout.layout_vip_xima_lecture_tab_view), parent,
                    Conversions.booleanObject(false), inflateJoinPoint};
            View itemView = (View) agent.aroundInflate(new VipLectureViewInflateClosure(state).linkClosureAndJoinPoint(4112));
            VIPXimaLectureHorizontalViewHolder holder = new VIPXimaLectureHorizontalViewHolder(itemView);
            AppMethodBeat.o(124514);
            return holder;
        } catch (Throwable throwable) {
            // Any Throwable, checked ones included, propagates unwrapped; rethrow never returns,
            // and the throw keyword only lets Java see that this path ends without a return value.
            throw rethrow(throwable);
        }
    }

    public void setTagAndIndex(String tag, int index) {
        this.tag = tag;
        this.index = index;
    }

    /**
     * Holds one tab's title view plus its layout params and padding as inflated, which bindItem
     * restores for every tab except the first.
     */
    static class VIPXimaLectureHorizontalViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.tv_title)
        TextView tvTitle;

        ViewGroup.LayoutParams defaultParams;
        int defaultPaddingLeft;
        int defaultPaddingTop;
        int defaultPaddingRight;
        int defaultPaddingBottom;

        VIPXimaLectureHorizontalViewHolder(View view) {
            super(view);
            AppMethodBeat.i(124504);
            ButterKnife.bind(this, view);
            // Read right after binding, before any bind changes the view; defaultParams keeps the
            // original object, which bindItem never edits because the first tab gets a new params
            // object.
            defaultParams = tvTitle.getLayoutParams();
            defaultPaddingLeft = tvTitle.getPaddingLeft();
            defaultPaddingTop = tvTitle.getPaddingTop();
            defaultPaddingRight = tvTitle.getPaddingRight();
            defaultPaddingBottom = tvTitle.getPaddingBottom();
            AppMethodBeat.o(124504);
        }
    }

    private void selectTab(int index, VIPXimaLectureHorizontalViewHolder holder) {
        AppMethodBeat.i(124519);
        // Exactly one category ends selected when index is inside the list, and none otherwise.
        for (int i=0; i < categories.size(); i++){
            if (i == index){
                categories.get(i).setSelected(true);
            }else {
                categories.get(i).setSelected(false);
            }
        }
        // Rebinds every tab so the styles set in bindItem follow the new flags.
        notifyDataSetChanged();
        AppMethodBeat.o(124519);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener){
        this.tabSelectListener = listener;
    }

    // Rethrows a checked throwable from the aspect call without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is and
        // callers need not declare it.
        throw (T) thrown;
    }

    public interface OnTabSelectListener{
        void onTabSelected(int position);
    }
}
