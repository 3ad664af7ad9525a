/*
 * Shows a list of secondary classification models as a four-column grid of name cells. start packs
 * the list into a Serializable extra and launches a container activity that hosts this fragment.
 * initView reads the list back from the arguments, records the first model's general id and
 * attaches SubCategoryAdapter. The adapter inflates each cell through the layout-inflater aspect,
 * using a state closure and a prebuilt join point. It sizes each cell to a quarter of the screen
 * width and binds each model's name and a click listener.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.basefw.BaseFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SecondaryClassificationModel;
import com.ximalaya.ting.android.xdeviceframework.util.DensityUtil2;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

import org.aspectj.lang.JoinPoint;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SubCategoryFragment extends BaseFragment {
    /**
     * Starts empty and is replaced by whatever the EXTRA_DATA argument holds when arguments exist.
     */
    private List<SecondaryClassificationModel> models;

    static class SubCategoryAdapter extends RecyclerView.Adapter<SubCategoryAdapter.SubCategoryViewHolder> {
        /**
         * Static template for the inflate call site, built once in preClinit and combined with
         * per-call arguments in buildViewHolder.
         */
        private static JoinPoint.StaticPart inflateJoinPoint = null;
        List<SecondaryClassificationModel> models;
        RecyclerView recyclerView;

        static {
            AppMethodBeat.i(117917);
            preClinit();
            AppMethodBeat.o(117917);
        }

        class SubCategoryViewHolder extends RecyclerView.ViewHolder {
            TextView nameView;

            public SubCategoryViewHolder(@NonNull View itemView) {
                super(itemView);
                AppMethodBeat.i(117901);
                this.nameView = (TextView) itemView.findViewById(R.id.tv_name);
                int screenWidth = DensityUtil2.getScreenWidth(this.nameView.getContext());
                // Width is a quarter of the screen to match the four grid columns, so a
                // 1080px-wide screen gives 270px cells; height is 46dp converted to pixels for the
                // device density.
                itemView.setLayoutParams(new ViewGroup.LayoutParams(screenWidth / 4,
                        DensityUtil2.dp2px(this.nameView.getContext(), 46.0f)));
                AppMethodBeat.o(117901);
            }

            void bind(SecondaryClassificationModel model, int position) {
                AppMethodBeat.i(117902);
                this.nameView.setText(model.getName());
                // A new listener is created on every bind, so a recycled cell drops the previous
                // model's listener.
                this.nameView.setOnClickListener(new CategoryClickListener(this, model));
                AppMethodBeat.o(117902);
            }
        }

        public SubCategoryAdapter(List<SecondaryClassificationModel> models) {
            AppMethodBeat.i(117904);
            this.models = new ArrayList();
            this.models = models;
            AppMethodBeat.o(117904);
        }

        private static void preClinit() {
            AppMethodBeat.i(117920);
            Factory factory = new Factory("SubCategoryFragment.java", SubCategoryAdapter.class);
            inflateJoinPoint = factory.makeSJP("method-call",
                    factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup:boolean",
                            "resource:root:attachToRoot", "", "android.view.View"), 84);
            AppMethodBeat.o(117920);
        }

        @Override
        @NonNull
        public SubCategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            AppMethodBeat.i(117914);
            SubCategoryViewHolder viewHolder = buildViewHolder(parent, viewType);
            AppMethodBeat.o(117914);
            return viewHolder;
        }

        @NonNull
        public SubCategoryViewHolder buildViewHolder(@NonNull ViewGroup parent, int viewType) {
            try {
                AppMethodBeat.i(117908);
                // The cast assumes the adapter is attached to a RecyclerView; any other parent
                // throws ClassCastException. The last parent seen is kept in recyclerView.
                this.recyclerView = (RecyclerView) parent;
                LayoutInflater inflater = LayoutInflater.from(parent.getContext());
                // The join point carries the same layout id, parent and attach flag as the state
                // array below, so the aspect sees the arguments it passes on. attachToRoot is
                // false because RecyclerView adds the cell to the parent itself.
                JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, new Object[] {
                        Conversions.intObject(R.layout.item_sub_category), parent, Conversions.booleanObject(false) });
                LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
                // Same order as inflateItemView's parameters: adapter, inflater, layout id,
                // parent, attach flag, join point.
                Object[] state = { this, inflater, Conversions.intObject(R.layout.item_sub_category), parent,
                        Conversions.booleanObject(false), joinPoint };
                // the inflate call runs through the layout inflater aspect
                View itemView = (View) agent.aroundInflate(new SubCategoryViewAction(state).linkClosureAndJoinPoint(4112));
                SubCategoryViewHolder viewHolder = new SubCategoryViewHolder(itemView);
                AppMethodBeat.o(117908);
                return viewHolder;
            } catch (Throwable thrown) {
                // rethrow never returns normally. Putting throw before the call lets the catch
                // block end without a return, and the original throwable propagates without being
                // wrapped.
                throw rethrow(thrown);
            }
        }

        // rethrows any throwable without declaring it
        private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
            throw (T) thrown;
        }

        @Override
        public void onBindViewHolder(@NonNull SubCategoryViewHolder holder, int position) {
            AppMethodBeat.i(117913);
            bindItem(holder, position);
            AppMethodBeat.o(117913);
        }

        void bindItem(SubCategoryViewHolder holder, int position) {
            AppMethodBeat.i(117910);
            // position indexes models directly, so getItemCount must count this same list.
            holder.bind(this.models.get(position), position);
            AppMethodBeat.o(117910);
        }

        @Override
        public int getItemCount() {
            AppMethodBeat.i(117911);
            int size = this.models.size();
            AppMethodBeat.o(117911);
            return size;
        }

        /**
         * Performs the actual inflate with the arguments unpacked for the aspect. When
         * attachToRoot is false the new cell view is returned without being added to root.
         */
        static final View inflateItemView(SubCategoryAdapter view, LayoutInflater inflater, int resource, ViewGroup root,
                boolean attachToRoot, JoinPoint joinPoint) {
            AppMethodBeat.i(117918);
            View inflate = inflater.inflate(resource, root, attachToRoot);
            AppMethodBeat.o(117918);
            return inflate;
        }

    }

    private long categoryId;

    public SubCategoryFragment() {
        AppMethodBeat.i(117923);
        this.models = new ArrayList();
        AppMethodBeat.o(117923);
    }

    public static void start(Context context, List<SecondaryClassificationModel> models) {
        AppMethodBeat.i(117924);
        Intent intent = ContainsFragmentActivity.getStartIntent(context, SubCategoryFragment.class, "分类");
        Bundle bundle = new Bundle();
        // The cast requires the caller's list to be Serializable, such as an ArrayList; any other
        // list throws ClassCastException.
        bundle.putSerializable("EXTRA_DATA", (Serializable) models);
        intent.putExtras(bundle);
        context.startActivity(intent);
        AppMethodBeat.o(117924);
    }

    @Override
    protected void initView() {
        AppMethodBeat.i(117927);
        Bundle bundle = getArguments();
        if (bundle != null) {
            this.models = (List) bundle.getSerializable("EXTRA_DATA");
            if (this.models != null && this.models.size() > 0) {
                // The first model's general id stands for the whole list; it stays 0 when the list
                // is empty or absent.
                this.categoryId = ((SecondaryClassificationModel) this.models.get(0)).getGeneral_id();
            }
        }
        RecyclerView rvList = (RecyclerView) findViewById(R.id.rv_list);
        // Four spans per row, matching the quarter-width cells built by the view holder.
        rvList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        rvList.setAdapter(new SubCategoryAdapter(this.models));
        AppMethodBeat.o(117927);
    }

    @Override
    public void onResume() {
        AppMethodBeat.i(117928);
        super.onResume();
        AppMethodBeat.o(117928);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fra_sub_category;
    }
}
