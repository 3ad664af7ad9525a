/*
 * Binds the header floor of the recommendation feed, showing a title, a subtitle and a small
 * dimension selector kept in step with a larger selector owned by HomePageContentFragment.
 * Choosing a dimension in the inner selector updates the outer one, writes the choice into the
 * floor's DefaultRecommendModel and asks the fragment to reload recommendations. Choosing one in
 * the outer selector only moves the inner selection. The last bound holder and model are kept in
 * fields, which refreshDimension and getRecommendModel read.
 */
package com.aldazo.evtaria.speakerclient.ui.menu.homepage.adapterprovider;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.SpeakerApp;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.BaseRecycleViewHolder;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ContentFloorData;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.HomePageContentFragment;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ItemAdapterDelegate;
import com.aldazo.evtaria.speakerclient.ui.menu.homepage.ModelItem;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.DefaultRecommendModel;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.view.DefaultRecommendViewSubTitle;

public class DefaultRecommendDimensionAdapterProvider implements ItemAdapterDelegate<DefaultRecommendDimensionAdapterProvider.DefaultRecommendDimensionHolder, ContentFloorData.FloorBean> {

    private Context context;
    private HomePageContentFragment fragment;
    /**
     * Last holder passed to bindView, which refreshDimension acts on; it stays null until the
     * first bind.
     */
    private DefaultRecommendDimensionHolder holder;
    /**
     * Taken from the style of the last bound floor and read by the click handler, so binding
     * another floor changes which model later clicks update.
     */
    private DefaultRecommendModel recommendModel;

    public DefaultRecommendDimensionAdapterProvider(HomePageContentFragment fragment) {
        this.fragment = fragment;
        // Holds the application instance rather than a caller's context; here it is used only to
        // inflate the layout.
        this.context = SpeakerApp.mAppInstance;
    }

    @Override
    public DefaultRecommendDimensionHolder createViewHolder(View view) {
        return new DefaultRecommendDimensionHolder(view);
    }

    @Override
    public View createView(LayoutInflater inflater, int resourceLayout, ViewGroup root) {
        // Inflates with the application context instead of the given inflater, and the
        // resourceLayout argument is ignored.
        return LayoutInflater.from(context).inflate(R.layout.default_recommend_dimension_adapter_layout, root, false);
    }

    @Override
    public void bindView(DefaultRecommendDimensionHolder holder, ModelItem<ContentFloorData.FloorBean> model, View view, int position) {
        if (holder == null
                || model == null
                || model.getModel() == null) {
            return;
        }

        this.holder = holder;

        ContentFloorData.FloorBean floor = model.getModel();
        if (floor != null) {
            holder.titleView.setText(floor.getName());
            holder.promptView.setText(floor.getSubtitle());
            // The cast needs the floor's style object to be a DefaultRecommendModel.
            recommendModel = (DefaultRecommendModel) floor.getStyle();
        }
        // The outer selector's listener set just after this replaces any earlier one, so only the
        // most recently bound holder's inner selector follows outer clicks.
        holder.dimensionView.setOnClickDimensionListener(dimension -> {
            //对于外面大筛子进行重新设置
            fragment.mDefaultRecommendViewSubTitle.setDimensionType(dimension);

            // The model is updated before loadMoreRecommend so the reload sees the new dimension,
            // with pull-to-refresh cleared to mark the request as a selector click.
            recommendModel.setCalc_dimension(dimension);
            //点击的时候，不是下拉刷新
            recommendModel.setPullToRefresh(false);
            recommendModel.setDimensionTypeContent(holder.dimensionView.getDimensionTypeContent());
            //重新获取数据
            fragment.loadMoreRecommend(recommendModel, true);
        });

        //给外面的大筛子设置listener
        fragment.mDefaultRecommendViewSubTitle.setOnClickDimensionListener(dimension -> {
            //点击外面大筛子，里面小筛子也要切换
            holder.dimensionView.selectDimension(dimension);
        });

        // After a pull-to-refresh the inner selector is reset to type 1, the same reset that
        // refreshDimension performs.
        if (recommendModel.isPullToRefresh()) {
            holder.dimensionView.setDimensionType(1);
        }

    }

    /**
     * Does nothing before the first bind, since no holder has been stored yet.
     */
    public void refreshDimension() {
        if (holder != null) {
            holder.dimensionView.setDimensionType(1);
        }
    }

    public DefaultRecommendModel getRecommendModel() {
        return recommendModel;
    }

    public static class DefaultRecommendDimensionHolder extends BaseRecycleViewHolder {

        private TextView titleView;
        private TextView promptView;
        private DefaultRecommendViewSubTitle dimensionView;

        public DefaultRecommendDimensionHolder(@NonNull View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.tv_title);

            promptView = itemView.findViewById(R.id.tv_prompt_word);

            dimensionView = itemView.findViewById(R.id.default_recommend_dimension);
        }
    }
}
