/*
 * Shows a row of shortcut items, each an icon and a label, sized so that five fit across the
 * screen width minus 45dp, and opens a page when one is tapped. onCreateViewHolder inflates the
 * item layout through LayoutInflaterAgent's around advice and sizes the result. onBindViewHolder
 * loads the model's image and name and sets a click listener. That listener reports the click to
 * PluginAgent, then starts an activity chosen by the model's native params. The data list is read
 * on every call and a null list counts as empty. The static join point parts are built in the
 * class initializer, before any instance can use them.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.ContainsXyFragmentActivity;
import com.aldazo.evtaria.speakerclient.base.XYContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.m.cache.ImageLoader;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CategoryFragmentV2;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.HistoryRootFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.RankMainFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubscribeFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.QuickEntryModel;
import com.aldazo.evtaria.speakerclient.utils.ScreenUtils;
import com.sdk.orion.lib.favorite.OrionFavoritesFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.widget.ItemDataProvider;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

import java.util.List;

public class QuickEntryAdapter extends RecyclerView.Adapter implements ItemDataProvider {

    /**
     * Static descriptions of the inflate call and the click lambda. ajc$preClinit fills both, and
     * each Factory.makeJP call pairs one of them with the current arguments.
     */
    private static JoinPoint.StaticPart inflateStaticPart = null;
    private static JoinPoint.StaticPart clickStaticPart = null;

    /**
     * This is always the application instance, so every startActivity call in this class runs from
     * the application context rather than from an Activity.
     */
    private Context context;

    private List<QuickEntryModel> quickEntries;

    static {
        AppMethodBeat.i(124024);
        ajc$preClinit();
        AppMethodBeat.o(124024);
    }

    /**
     * The list is held as given, not copied, and is read directly on every count, item and bind
     * call.
     */
    public QuickEntryAdapter(List<QuickEntryModel> data){
        this.context = SpeakerApp.mAppInstance;
        this.quickEntries = data;
    }

    // 由 inflate 切面回调，执行实际的布局加载
    static final View inflateItemView(QuickEntryAdapter adapter, LayoutInflater inflater, int layoutId, ViewGroup parent,
            boolean attachToRoot, JoinPoint joinPoint) {
        AppMethodBeat.i(124025);
        View view = inflater.inflate(layoutId, parent, attachToRoot);
        AppMethodBeat.o(124025);
        return view;
    }

    // 初始化切面使用的连接点静态信息
    private static void ajc$preClinit() {
        AppMethodBeat.i(124026);
        Factory factory = new Factory("QuickEntryAdapter.java", QuickEntryAdapter.class);
        // inflateStaticPart describes the LayoutInflater.inflate(int, ViewGroup, boolean) call.
        // clickStaticPart describes the lambda taking a QuickEntryModel and a View, which
        // bindEntry installs as the click listener.
        inflateStaticPart = factory.makeSJP("method-call",
                factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                "resource:root:attachToRoot", "", "android.view.View"), 54);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$onBindViewHolder$0",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.QuickEntryAdapter",
                "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.QuickEntryModel:android.view.View",
                "model:v", "", "void"), 72);
        AppMethodBeat.o(124026);
    }

    @Override
    public int getItemCount() {
        AppMethodBeat.i(124014);
        // A null list yields 0, so RecyclerView requests no holders and binds nothing.
        int count = quickEntries == null ? 0 : quickEntries.size();
        AppMethodBeat.o(124014);
        return count;
    }

    @Override
    public Object getItem(int position) {
        AppMethodBeat.i(124019);
        // Returns null when the list is null. Otherwise position must lie within the list, because
        // List.get throws IndexOutOfBoundsException outside it.
        Object item = quickEntries == null ? null : quickEntries.get(position);
        AppMethodBeat.o(124019);
        return item;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppMethodBeat.i(124020);
        // The cast holds because onCreateViewHolder returns a QuickEntryViewHolder for every view
        // type.
        bindEntry((QuickEntryViewHolder) holder, position);
        AppMethodBeat.o(124020);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AppMethodBeat.i(124021);
        QuickEntryViewHolder holder = createQuickEntryViewHolder(parent, viewType);
        AppMethodBeat.o(124021);
        return holder;
    }

    public void bindEntry(QuickEntryViewHolder quickEntryViewHolder, int position) {
        AppMethodBeat.i(124012);
        // With a null or empty list, or a null model, the holder is left as it was, so a recycled
        // holder keeps the image, text and listener it already had.
        if (quickEntries != null && quickEntries.size() > 0) {
            QuickEntryModel model = quickEntries.get(position);
            if (model != null) {
                ImageLoader.loadImage(model.getImage_url(), quickEntryViewHolder.imgQuickEntry);
                quickEntryViewHolder.tvQuickEntry.setText(model.getName());
                // Each bind replaces the previous listener with one that captures this position's
                // model, so a recycled holder opens the page of its current entry.
                quickEntryViewHolder.itemView.setOnClickListener(v -> {
                    AppMethodBeat.i(124023);
                    // The click is reported with the model and view before any navigation, so it
                    // is recorded even when the code matches no case.
                    JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, model, v);
                    PluginAgent.aspectOf().onClickLambda(joinPoint);
                    // 按快捷入口类型跳转到对应页面
                    switch (model.getNative_params()) {
                        // getNative_params must not return null, because a switch on a null String
                        // throws NullPointerException. Codes other than 2, 3, 4, 5 and 10 do
                        // nothing; code 2 opens the free ranking.
                        case "2":
                            openRankPage("rank_id_free");
                            break;
                        case "3":
                            context.startActivity(ContainsFragmentActivity.getStartIntent(context, CategoryFragmentV2.class, "全部分类", true));
                            break;
                        case "4":
                            context.startActivity(ContainsFragmentActivity.getStartIntent(context, SubscribeFragment.class, "我的订阅"));
                            break;
                        case "5":
                            context.startActivity(XYContainsFragmentActivity.getStartIntent(context,
                                    OrionFavoritesFragment.class,
                                    context.getString(R.string.orion_sdk_text_title_my_favourite), false, true));
                            break;
                        case "10":
                            context.startActivity(ContainsXyFragmentActivity.getStartIntent(context, HistoryRootFragment.class, "播放历史"));
                            break;
                        default:
                            break;
                    }
                    AppMethodBeat.o(124023);
                });
            }
        }
        AppMethodBeat.o(124012);
    }

    public QuickEntryViewHolder createQuickEntryViewHolder(ViewGroup parent, int viewType) {
        try {
            AppMethodBeat.i(124009);
            LayoutInflater inflater = LayoutInflater.from(context);
            // The join point carries the same layout id, parent and false flag that the inflate
            // call receives, boxed through Conversions. The flag is false because RecyclerView
            // adds item views to its parent itself.
            JoinPoint joinPoint = Factory.makeJP(inflateStaticPart, this, inflater,
                    new Object[]{org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_quick_entry_list_item), parent, org.aspectj.runtime.internal.Conversions.booleanObject(false)});
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            // The array order is adapter, inflater, layout id, parent, attach flag, join point.
            // This matches inflateItemView's parameter order, the same layout the closures in this
            // package read by index from their state.
            Object[] args = {this, inflater, org.aspectj.runtime.internal.Conversions.intObject(R.layout.layout_quick_entry_list_item), parent,
                    org.aspectj.runtime.internal.Conversions.booleanObject(false), joinPoint};
            View view = (View) agent.aroundInflate(new QuickEntryGetViewClosure(args).linkClosureAndJoinPoint(4112));
            // Example: on a 1080-pixel screen where 45dp is 135 pixels, the width is (1080 - 135)
            // / 5 = 189 pixels. Integer division drops any remainder.
            int width = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(45.0F)) / 5;
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);
            // Wrapping the size in LinearLayout.LayoutParams lets the item carry 5dp left and
            // right margins along with the computed width and the full parent height.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(params);
            layoutParams.setMargins(ScreenUtils.dpToPx(5.0F), 0, ScreenUtils.dpToPx(5.0F), 0);
            view.setLayoutParams(layoutParams);
            QuickEntryViewHolder myViewHolder = new QuickEntryViewHolder(view);
            AppMethodBeat.o(124009);
            return myViewHolder;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static class QuickEntryViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_quick_entry)
        ImageView imgQuickEntry;
        @BindView(R.id.tv_quick_entry)
        TextView tvQuickEntry;

        /**
         * ButterKnife.bind fills the two package-visible fields through the matching _ViewBinding
         * class. Both views must exist in the inflated layout, or the constructor throws.
         */
        public QuickEntryViewHolder(View itemView) {
            super(itemView);
            AppMethodBeat.i(124004);
            ButterKnife.bind(this, itemView);
            AppMethodBeat.o(124004);
        }
    }

    private void openRankPage(String rankType) {
        AppMethodBeat.i(124015);
        Intent intent = ContainsFragmentActivity.getStartIntent(context, RankMainFragment.class, "排行榜");
        intent.putExtra("extra_rank_type", rankType);
        // Example: the only caller passes "rank_id_free", which selects the first id string; any
        // other type selects the paid ranking id. The type itself is added as an extra as well.
        intent.putExtra("extra_rank_id", rankType.equals("rank_id_free") ? "ranking:album:playedEndUsers:30:0" : "ranking:album:paid:1:0");
        context.startActivity(intent);
        AppMethodBeat.o(124015);
    }

    public void setTimeRange(long startTime, long endTime) {
        this.startTime = startTime;
        this.endTime = endTime;

    }

    // 原样重新抛出切面通知中未声明的受检异常
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // Declaring a RuntimeException return lets callers write throw rethrow(...), so the catch
        // block visibly ends in a throw. The unchecked cast to T means the method itself never
        // returns normally.
        throw (T) thrown;
    }

    private long startTime;
    private long endTime;
}
