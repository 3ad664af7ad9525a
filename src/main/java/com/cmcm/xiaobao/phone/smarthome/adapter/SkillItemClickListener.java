/*
 * Click handler that NewSkillAdapter installs on each row at bind time, holding that bind's
 * adapter, holder, bean and position. Each click first reports a join point to the PluginAgent
 * tracing aspect, then forwards to the adapter's itemClickListener if one is set. The static block
 * fills clickPointcut at class load, before any onClick can use it.
 */
package com.cmcm.xiaobao.phone.smarthome.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.sdk.orion.bean.SkillListBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SkillItemClickListener implements View.OnClickListener {
    final NewSkillAdapter adapter;
    final RecyclerView.ViewHolder holder;
    final SkillListBean.DataBean bean;
    /**
     * This is the position at bind time. Because each bind installs a new listener, it matches the
     * row's latest bind.
     */
    final int position;

    SkillItemClickListener(NewSkillAdapter adapter, RecyclerView.ViewHolder holder, SkillListBean.DataBean bean, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.bean = bean;
        this.position = position;
    }


    @Override
    public void onClick(View v) {
        AppMethodBeat.i(13818);
        JoinPoint joinPoint = Factory.makeJP(clickPointcut, this, this, v);
        // The tracing call runs before the app callback, on every click.
        PluginAgent.aspectOf().onClick(joinPoint);
        // Read on each click, not at bind, so a listener set after binding still receives clicks.
        if (adapter.itemClickListener != null) {
            adapter.itemClickListener.onItemClick(holder.itemView, bean, position);
        }
        AppMethodBeat.o(13818);
    }

    private static JoinPoint.StaticPart clickPointcut = null;

    private static void initPointcuts() {
        AppMethodBeat.i(13826);
        Factory factory = new Factory("NewSkillAdapter.java", SkillItemClickListener.class);
        clickPointcut = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.cmcm.xiaobao.phone.smarthome.adapter.NewSkillAdapter$1", "android.view.View", "v", "", "void"), 92);
        AppMethodBeat.o(13826);
    }

    static {
        AppMethodBeat.i(13822);
        initPointcuts();
        AppMethodBeat.o(13822);
    }
}
