/*
 * Handles a tap on one RecyclerView row. It reports the tap as a join point to the click-tracking
 * aspect, then, if the adapter has an item listener, passes it the row view, the item and the
 * position. The join point's static description is created once at class load and shared by every
 * instance.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemClickListener implements View.OnClickListener {
    //onClick执行的AspectJ连接点静态信息
    private static JoinPoint.StaticPart clickStaticPart = null;
    final RecyclerView.ViewHolder holder;
    final int position;
    final NormalRecyclerViewAdapter adapter;

    static {
        AppMethodBeat.i(23854);
        initStaticParts();
        AppMethodBeat.o(23854);
    }

    /**
     * position is fixed at construction, so it must still index the adapter's items when the tap
     * arrives.
     */
    ItemClickListener(NormalRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(23857);
        Factory factory = new Factory("NormalRecyclerViewAdapter.java", ItemClickListener.class);
        clickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter$1",
                        "android.view.View", "v", "", "void"), 85);
        AppMethodBeat.o(23857);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(23853);
        // Tracking happens before the listener check, so taps are recorded even with no listener
        // set.
        JoinPoint joinPoint = Factory.makeJP(clickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(joinPoint);
        // The item is read from adapter.items at tap time, using the stored position.
        if (adapter.itemListener != null) adapter.itemListener.onItemClick(holder.itemView, adapter.items.get(position), position);
        AppMethodBeat.o(23853);
    }
}
