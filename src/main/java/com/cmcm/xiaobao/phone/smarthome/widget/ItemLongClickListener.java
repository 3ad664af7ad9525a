/*
 * Handles a long press on one RecyclerView row. The press is first reported as a join point to the
 * tracking aspect, then forwarded to the adapter's item listener with the row view, item and
 * position. The static join point description is built once when the class loads and reused.
 */
package com.cmcm.xiaobao.phone.smarthome.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ItemLongClickListener implements View.OnLongClickListener {
    //onLongClick执行的AspectJ连接点静态信息
    private static JoinPoint.StaticPart longClickStaticPart = null;
    final RecyclerView.ViewHolder holder;
    final int position;
    final NormalRecyclerViewAdapter adapter;

    static {
        AppMethodBeat.i(23866);
        initStaticParts();
        AppMethodBeat.o(23866);
    }

    /**
     * The stored position must still be a valid index into adapter.items when the press happens.
     */
    ItemLongClickListener(NormalRecyclerViewAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    private static void initStaticParts() {
        AppMethodBeat.i(23867);
        Factory factory = new Factory("NormalRecyclerViewAdapter.java", ItemLongClickListener.class);
        longClickStaticPart = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onLongClick", "com.cmcm.xiaobao.phone.smarthome.widget.NormalRecyclerViewAdapter$2",
                        "android.view.View", "v", "", "boolean"), 94);
        AppMethodBeat.o(23867);
    }

    @Override
    public boolean onLongClick(View v) {
        AppMethodBeat.i(23865);
        JoinPoint joinPoint = Factory.makeJP(longClickStaticPart, this, this, v);
        // Tracking comes first, so it runs even when no item listener is set.
        PluginAgent.aspectOf().onLongClick(joinPoint);
        if (adapter.itemListener != null) {
            adapter.itemListener.onItemLongClick(holder.itemView, adapter.items.get(position), position);
        }
        AppMethodBeat.o(23865);
        // Returning true consumes the long press in every case, including when no listener exists.
        return true;
    }
}
