/*
 * Binds search-history strings into list rows and turns a tap on a row into a KeywordEvent posted
 * on the default EventBus. The base adapter's bindView leads into bindHistoryItem, which sets the
 * row text and a click listener. That listener first reports the click to PluginAgent through a
 * join point whose static part is built once in the static initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.search.adapter;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.aldazo.evtaria.speakerclient.R;
import com.aldazo.evtaria.speakerclient.ui.search.event.KeywordEvent;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.BaseListAdapter;
import com.aldazo.evtaria.speakerclient.ui.ximalaya.adapter.ViewHolder;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.greenrobot.eventbus.EventBus;

public class SearchHistoryAdapter extends BaseListAdapter {
    /**
     * Assigned by initJoinPoints from the static block below. The null initializer sits above that
     * block, so it runs first and is then overwritten; moving the block above this line would
     * leave the field null.
     */
    private static JoinPoint.StaticPart itemClickPoint = null;

    static {
        AppMethodBeat.i(108866);
        initJoinPoints();
        AppMethodBeat.o(108866);
    }

    public SearchHistoryAdapter(Context context, List lists, int layoutId) {
        super(context, lists, layoutId);
    }

    private static void initJoinPoints() {
        AppMethodBeat.i(108868);
        org.aspectj.runtime.reflect.Factory aspectFactory = new org.aspectj.runtime.reflect.Factory("SearchHistoryAdapter.java", SearchHistoryAdapter.class);
        itemClickPoint = aspectFactory.makeSJP("method-execution", aspectFactory.makeMethodSig("1002", "lambda$bindViewData$0", "com.aldazo.evtaria.speakerclient.ui.search.adapter.SearchHistoryAdapter", "int:android.view.View", "position:v", "", "void"), 28);
        AppMethodBeat.o(108868);
    }

    @Override
    public void bindView(ViewHolder holder, Object object, int position) {
        AppMethodBeat.i(108862);
        String item = (String) object;
        bindHistoryItem(holder,item,position);
        AppMethodBeat.o(108862);
    }

    /**
     * Both the shown text and the posted keyword are read from items.get(position), the base list,
     * not from the item argument. The position is captured by the listener when the row is bound.
     */
    public void bindHistoryItem(ViewHolder holder, String item, int position){
        AppMethodBeat.i(108841);
        View divider = holder.findView(R.id.divider);
        holder.setText2(R.id.tv_history, (String) items.get(position));
        ConstraintLayout parent = holder.findView(R.id.history_parent);

        // Each bind replaces the row's earlier listener, so a recycled row posts the entry it
        // shows now.
        parent.setOnClickListener(v -> {
            AppMethodBeat.i(108864);
            JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(itemClickPoint, this, this, org.aspectj.runtime.internal.Conversions.intObject(position), v);
            PluginAgent.aspectOf().onClickLambda(joinPoint);
            KeywordEvent keywordEvent = new KeywordEvent();
            keywordEvent.setKeyword((String) items.get(position));
            EventBus.getDefault().post(keywordEvent);
            AppMethodBeat.o(108864);
        });
        AppMethodBeat.o(108841);
    }

}
