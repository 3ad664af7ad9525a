/*
 * Fills a category grid capped at eight cells, where the eighth cell becomes an all entry when
 * more categories exist. getCount limits the number of cells, and bindView casts each item and
 * delegates to bindSecondaryViewData, which sets the label and the all icon and installs a click
 * listener. A tap first reports a join point to PluginAgent. It then opens either
 * SubCategoryFragment with the full item list or the recommendation screen for that category's
 * album list.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter;

import android.content.Context;
import android.content.Intent;
import android.widget.TextView;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.base.ContainsFragmentActivity;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.ViewHolder;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.CustomizeRecommendFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.SubCategoryFragment;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SecondaryClassificationModel;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import java.util.List;

import org.aspectj.lang.JoinPoint;

/**
 * 分类首页二级分类GridView的adapter
 */

public class SecondaryClassGridAdapter extends BaseListAdapter {
    private static JoinPoint.StaticPart clickStaticPart = null;

    private long width, height;

    static {
        AppMethodBeat.i(124106);
        initJoinPoints();
        AppMethodBeat.o(124106);
    }

    public SecondaryClassGridAdapter(Context context, List items, int layoutResId) {
        super(context, items, layoutResId);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(124107);
        Factory factory = new Factory("SecondaryClassGridAdapter.java", SecondaryClassGridAdapter.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1002", "lambda$bindViewData$0",
                        "com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.adapter.SecondaryClassGridAdapter",
                        "android.widget.TextView:com.aldazo.evtaria.speakerclient.ui.ximalaya.view.component.model.SecondaryClassificationModel:android.view.View",
                        "tvName:model:v", "", "void"), 42);
        AppMethodBeat.o(124107);
    }

    @Override
    public void bindView(ViewHolder holder, Object item, int position) {
        AppMethodBeat.i(124102);
        SecondaryClassificationModel model = (SecondaryClassificationModel) item;
        bindSecondaryViewData(holder, model, position);
        AppMethodBeat.o(124102);
    }

    @Override
    public int getCount() {
        AppMethodBeat.i(124098);
        // Caps the count at eight: 12 items give 8 cells, 5 items give 5, and an empty list gives
        // 0.
        int count = items.size() > 8 ? 8 : items.size();
        AppMethodBeat.o(124098);
        return count;
    }

    @Override
    public SecondaryClassificationModel getItem(int position) {
        AppMethodBeat.i(124101);
        // Narrows the base class's result; an item of any other type throws ClassCastException.
        SecondaryClassificationModel item = (SecondaryClassificationModel) super.getItem(position);
        AppMethodBeat.o(124101);
        return item;
    }

    public void bindSecondaryViewData(ViewHolder holder, SecondaryClassificationModel model, int position) {
        AppMethodBeat.i(124094);
        TextView tvName = (TextView) holder.findView(R.id.tv_name);

        // With more than eight items, position 7, the last visible cell, stands for the rest. For
        // example, 12 items show 7 categories plus the all cell, while exactly 8 items show all 8
        // by name. The else branch also hides the icon when a holder is rebound.
        if (items.size() > 8 && position == 7) {
            holder.setViewVisible(R.id.img_all, true);
            tvName.setText(context.getResources().getString(R.string.all));
        } else {
            holder.setViewVisible(R.id.img_all, false);
            tvName.setText(model.getName());
        }
        // The listener is set again on every bind and captures this bind's label view and model.
        holder.findView(R.id.fl_name).setOnClickListener(view -> {
            AppMethodBeat.i(124105);
            JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, new Object[]{tvName, model, view});
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            // The branch is chosen by the label text, not by position, so any cell whose text
            // equals the all string opens the full list.
            if (tvName.getText().toString().equals(context.getResources().getString(R.string.all))) {
                // getItems passes the whole list, including categories beyond the eight shown.
                SubCategoryFragment.start(tvName.getContext(), getItems());
            } else {
                Intent intent = ContainsFragmentActivity.getStartIntent(context, CustomizeRecommendFragment.class, model.getAlbum_list_name());
                // The id is sent as a String under the key album_list_id, and the category's album
                // list name is used as the screen title.
                intent.putExtra("album_list_id", String.valueOf(model.getAlbum_list_id()));
                context.startActivity(intent);
            }
            AppMethodBeat.o(124105);
        });
        AppMethodBeat.o(124094);
    }

    public void setDimensions(long width, long height) {
        this.width = width;
        this.height = height;
    }
}
