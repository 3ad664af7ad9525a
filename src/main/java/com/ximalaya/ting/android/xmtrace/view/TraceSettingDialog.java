/*
 * A full-screen debug menu, shown as a DialogFragment. onCreateView inflates the menu layout
 * through LayoutInflaterAgent's around advice, and onViewCreated sets each switch and radio button
 * from the current XMTraceApi state before attaching listeners. onActivityCreated then stretches
 * the dialog window to fill the screen. Switch and environment changes go to separate listener
 * classes that keep this dialog; the two text buttons are handled in onClick, and both close the
 * dialog.
 */
package com.ximalaya.ting.android.xmtrace.view;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.ximalaya.ting.android.xmtrace.LayoutResourceIds;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmtrace.ResourceIds;
import com.ximalaya.ting.android.xmtrace.StyleResourceIds;
import com.ximalaya.ting.android.xmtrace.XMTraceApi;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

import layout.inflate.LayoutInflaterAgent;

// 迷你调试坪
public class TraceSettingDialog extends DialogFragment implements View.OnClickListener {

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        AppMethodBeat.i(94618);
        super.onViewCreated(view, savedInstanceState);
        bindViews(view);
        AppMethodBeat.o(94618);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        AppMethodBeat.i(94628);
        super.onActivityCreated(savedInstanceState);
        // Zeroing the decor padding and using MATCH_PARENT for both sides makes the menu fill the
        // window instead of a default-sized box.
        Window window = this.getDialog().getWindow();
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            window.getDecorView().setPadding(0, 0, 0, 0);
            lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            window.setAttributes(lp);
        }
        AppMethodBeat.o(94628);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        try {
            AppMethodBeat.i(94616);
            int resource = LayoutResourceIds.trace_debug_menu_dialog;
            // The JoinPoint has this fragment as caller, the inflater as target, and the layout id
            // with a null root as arguments. The args array repeats these values for the closure
            // and ends with the JoinPoint.
            JoinPoint joinPoint = Factory.makeJP(inflateJoinPoint, this, inflater, Conversions.intObject(resource), null);
            // inflate 经由切面的环绕通知执行
            LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
            Object[] args = {this, inflater, Conversions.intObject(resource), null, joinPoint};
            View inflate = (View) agent.aroundInflate(new InflateClosure(args).linkClosureAndJoinPoint(4112));
            AppMethodBeat.o(94616);
            return inflate;
        } catch (Throwable throwable) {
            // rethrow lets any Throwable from the advice, checked or not, leave unchanged even
            // though onCreateView declares none.
            throw rethrow(throwable);
        }
    }
    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AppMethodBeat.i(94623);
        Dialog dialog = new Dialog(this.getActivity(), StyleResourceIds.trace_dialog_style);
        // FEATURE_NO_TITLE must be requested before any content is set on the Dialog, so it is
        // done right after creation.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        AppMethodBeat.o(94623);
        return dialog;
    }

    private void bindViews(View view){
        AppMethodBeat.i(94647);
        CheckBox debugSwitch = view.findViewById(ResourceIds.trace_switch_ksh_trace_debug);
        boolean isEnableDebug = XMTraceApi.getInstance().isDevDebugOn();
        // Each control gets its current state before its listener is attached, so these initial
        // setChecked calls do not fire listeners that would write the same value back.
        debugSwitch.setChecked(isEnableDebug);
        debugSwitch.setOnCheckedChangeListener(new DebugSwitchListener(this));

        CheckBox dataDebugSwitch = view.findViewById(ResourceIds.trace_switch_ksh_trace_data_debug);
        boolean isEnableDataDebug = XMTraceApi.getInstance().isUploadDebugOn();
        dataDebugSwitch.setChecked(isEnableDataDebug);
        dataDebugSwitch.setOnCheckedChangeListener(new DataDebugSwitchListener(this));

        RadioGroup radioGroup = view.findViewById(ResourceIds.trace_choose_trace_environment);
        RadioButton cbRelease = view.findViewById(ResourceIds.trace_trace_release);
        RadioButton cbDebug = view.findViewById(ResourceIds.trace_trace_debug);
        RadioButton cbUat = view.findViewById(ResourceIds.trace_trace_uat);
        // A level other than 1, 2 or 3 leaves all three environment buttons unchecked.
        int serviceLevel = XMTraceApi.getInstance().getTraceServiceLevel();
        if(serviceLevel == 2) { // 正式环境
            cbRelease.setChecked(true);
        } else if(serviceLevel == 3) { // 调试环境
            cbDebug.setChecked(true);
        } else if(serviceLevel == 1) { // 测试环境
            cbUat.setChecked(true);
        }
        cbRelease.setOnCheckedChangeListener(new ReleaseEnvListener(this));
        cbDebug.setOnCheckedChangeListener(new DebugEnvListener(this));
        cbUat.setOnCheckedChangeListener(new UatEnvListener(this));
        view.findViewById(ResourceIds.trace_tv_trace_clear_cache).setOnClickListener(this);
        view.findViewById(ResourceIds.trace_tv_close_dialog).setOnClickListener(this);

        // 打点上报 xlog
        RadioGroup xlogRadioGroup = view.findViewById(ResourceIds.trace_choose_xlog_environment);

        // The xlog choice defaults to release. A stored 0 borrows the service level, and only 4 or
        // 6 move the choice away from release, so a stored 0 with service level 3 still shows
        // release.
        int xlogCheckedResId = ResourceIds.trace_xlog_release;
        int xlogLevel = XMTraceApi.getInstance().getTraceConfig().getXlogLevel(this.getContext());
        if(xlogLevel == 0) { // 为 0 时采用服务环境对应的等级
            xlogLevel = XMTraceApi.getInstance().getTraceServiceLevel();
        }

        if(xlogLevel == 4) { // Debug
            xlogCheckedResId = ResourceIds.trace_xlog_debug;
        } else if(xlogLevel == 6) { // UAT
            xlogCheckedResId = ResourceIds.trace_xlog_uat;
        }

        // check() runs before the group's listener is set, so the initial choice is not reported
        // back.
        xlogRadioGroup.check(xlogCheckedResId);
        xlogRadioGroup.setOnCheckedChangeListener(new XlogEnvListener(this));
        AppMethodBeat.o(94647);
    }

    private static JoinPoint.StaticPart inflateJoinPoint = null;
    private static JoinPoint.StaticPart clickJoinPoint = null;

    static {
        AppMethodBeat.i(94653);
        // Builds both static JoinPoint parts once at class load, before any instance runs
        // onCreateView or onClick.
        ajc$preClinit();
        AppMethodBeat.o(94653);
    }

    private static void ajc$preClinit() {
        AppMethodBeat.i(94660);
        Factory factory = new Factory("TraceSettingDialog.java", TraceSettingDialog.class);
        inflateJoinPoint = factory.makeSJP("method-call", factory.makeMethodSig("1", "inflate", "android.view.LayoutInflater", "int:android.view.ViewGroup", "resource:root", "", "android.view.View"), 33);
        clickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.ximalaya.ting.android.xmtrace.view.TraceSettingDialog", "android.view.View", "v", "", "void"), 178);
        AppMethodBeat.o(94660);
    }

    @Override
    public void onClick(View v) {
        AppMethodBeat.i(94651);
        JoinPoint joinPoint = Factory.makeJP(clickJoinPoint, this, this, v);
        // PluginAgent sees the click first, and only then does the button's own action run.
        PluginAgent.aspectOf().onClick(joinPoint);
        if (v.getId() == ResourceIds.trace_tv_trace_clear_cache) {
            // Clear cache re-attaches the hosting activity as the trace context and then closes
            // the menu. Any other id only records the click.
            XMTraceApi.getInstance().attachContext(getActivity());
            dismissAllowingStateLoss();
        } else if (v.getId() == ResourceIds.trace_tv_close_dialog) {
            dismissAllowingStateLoss(); // 忽略IllegalStateException
        }
        AppMethodBeat.o(94651);
    }

    final static View inflateView(TraceSettingDialog traceSettingDialog, LayoutInflater layoutInflater, int resource, ViewGroup viewGroup, JoinPoint joinPoint) {
        AppMethodBeat.i(94656);
        // With a null root, as onCreateView supplies, the inflated layout is returned without a
        // parent. The fragment and JoinPoint arguments are not read.
        View view = layoutInflater.inflate(resource, viewGroup);
        AppMethodBeat.o(94656);
        return view;
    }

    /**
     * The cast to T is unchecked and erased, so the original Throwable is thrown as is. The
     * RuntimeException return type only lets callers write throw rethrow(...).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
