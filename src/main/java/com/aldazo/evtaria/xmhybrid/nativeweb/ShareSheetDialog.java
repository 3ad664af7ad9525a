/*
 * A bottom sheet shown with a WebView hit-test result; picking the first item saves the image
 * named by that result's extra value through the fragment's JS bridge browse module. Each click is
 * reported to PluginAgent's tracking aspect through a join point built from a static part prepared
 * once in the class initializer. The dialog is dismissed before any action runs.
 */
package com.aldazo.evtaria.xmhybrid.nativeweb;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.tencent.smtt.sdk.WebView;
import com.sylador.ting.android.framework.smartdevice.view.BaseBottomDialog;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class ShareSheetDialog extends BaseBottomDialog {

    final NativeHybridFragment fragment;
    final WebView.HitTestResult hitTestResult;

    ShareSheetDialog(NativeHybridFragment fragment, Context context, List items, WebView.HitTestResult hitTestResult){
        super(context, items);
        this.fragment = fragment;
        this.hitTestResult = hitTestResult;
    }
    /**
     * Set once by the static initializer below and shared by every instance and every click.
     */
    private static JoinPoint.StaticPart itemClickJoinPoint = null;
    static {
        AppMethodBeat.i(94104);
        preClinit();
        AppMethodBeat.o(94104);
    }
    // Builds the static join point that reports item clicks to the tracking aspect
    private static void preClinit() {
        AppMethodBeat.i(94107);
        Factory factory = new Factory("NativeHybridFragment.java", ShareSheetDialog.class);
        itemClickJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.aldazo.evtaria.xmhybrid.nativeweb.NativeHybridFragment$4", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 1305);
        AppMethodBeat.o(94107);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(94102);
        // Boxes position and id so the join point carries all four listener arguments to the
        // tracker.
        JoinPoint joinPoint = Factory.makeJP(itemClickJoinPoint, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(joinPoint);
        dismiss();
        // Only the first item does anything, and only with a bridge, a browse module and a
        // non-empty hit-test extra, which is handed to saveImage.
        if (position == 0 && fragment.jsBridge != null && fragment.jsBridge.getBrowseModule() != null && !TextUtils.isEmpty(hitTestResult.getExtra())) {
            fragment.jsBridge.getBrowseModule().saveImage(hitTestResult.getExtra());
        }
        AppMethodBeat.o(94102);
    }
}
