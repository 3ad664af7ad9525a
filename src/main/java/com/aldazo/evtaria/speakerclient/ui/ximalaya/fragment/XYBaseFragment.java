/*
 * Base for fragments in this package. It supplies the loading, no-content and network-error views
 * that BaseFragment shows, each inflated from its own layout without a parent. The error view
 * wires its refresh button to this fragment's onClick, which reports the tap to PluginAgent and
 * then calls loadData again, so a retry simply reruns the fragment's normal load.
 */
package com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment;

import android.view.View;

import com.aldazo.evtaria.speakerclient.R;
import com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment;
import com.ximalaya.ting.android.xmtrace.PluginAgent;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

public abstract class XYBaseFragment extends BaseFragment implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart = null;

    static {
        initJoinPoint();
    }

    // Describes onClick for the click tracking done by PluginAgent
    private static void initJoinPoint() {
        Factory factory = new Factory("XYBaseFragment.java", XYBaseFragment.class);
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.ximalaya.fragment.XYBaseFragment", "android.view.View", "v", "", "void"), 32);
    }

    @Override // com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment
    protected View getLoadingView() {
        // Passing null as the root gives the inflated view no layout params from a parent, so the
        // caller that adds it decides its size.
        return View.inflate(getActivity(), R.layout.view_loading, null);
    }

    @Override // com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment
    protected View getNoContentView() {
        return View.inflate(getActivity(), R.layout.view_no_content, null);
    }

    @Override // com.ximalaya.ting.android.xdeviceframework.fragment.BaseFragment
    protected View getNetworkErrorView() {
        View view = View.inflate(getActivity(), R.layout.view_network_error, null);
        // The listener is attached each time a new error view is inflated, so every error view
        // this method returns can trigger a retry.
        view.findViewById(R.id.btn_refresh).setOnClickListener(this);
        return view;
    }

    /**
     * A subclass that overrides onClick for its own views replaces this retry handling unless it
     * also calls super.onClick.
     */
    @Override // android.view.View.OnClickListener
    public void onClick(View v) {
        JoinPoint makeJoinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        PluginAgent.aspectOf().onClick(makeJoinPoint);
        // Views other than btn_refresh are still reported to PluginAgent but start no reload here.
        if (v.getId() == R.id.btn_refresh) {
            loadData();
        }
    }
}
