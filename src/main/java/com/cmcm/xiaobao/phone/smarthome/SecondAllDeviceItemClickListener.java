/*
 * Handles product taps in the right-hand list; AllDeviceCallback attaches it after the first load.
 * It records the click for tracing, looks up the product under the fragment's selectedPosition and
 * shows a device dialog for it. A tap on a type replaces it with AllDeviceItemClickListener, which
 * does the same lookup. The join-point descriptions are built once when the class loads.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.app.Dialog;
import android.view.View;
import android.widget.AdapterView;

import app.support.Dialogs;
import com.cmcm.xiaobao.phone.smarthome.bean.AllDeviceListBean;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.internal.Conversions;
import org.aspectj.runtime.reflect.Factory;

class SecondAllDeviceItemClickListener implements AdapterView.OnItemClickListener {
    private static JoinPoint.StaticPart clickStaticPart;
    private static JoinPoint.StaticPart showStaticPart;
    final AllDeviceCallback owner;

    static {
        AppMethodBeat.i(5134);
        initJoinPoints();
        AppMethodBeat.o(5134);
    }

    SecondAllDeviceItemClickListener(AllDeviceCallback allDeviceCallback) {
        this.owner = allDeviceCallback;
    }

    // Join points for tracing the item click and the dialog show
    private static void initJoinPoints() {
        AppMethodBeat.i(5136);
        Factory factory = new Factory("SmartHomeAllDeviceFragment.java", SecondAllDeviceItemClickListener.class);
        showStaticPart = factory.makeSJP("method-call", factory.makeMethodSig("1", "show", "com.cmcm.xiaobao.phone.smarthome.dialog.DeviceSettingDialog", "", "", "", "void"), 185);
        clickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onItemClick", "com.cmcm.xiaobao.phone.smarthome.SmartHomeAllDeviceFragment$2$1", "android.widget.AdapterView:android.view.View:int:long", "parent:view:position:id", "", "void"), 180);
        AppMethodBeat.o(5136);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        AppMethodBeat.i(5131);
        JoinPoint makeJP = Factory.makeJP(clickStaticPart, this, this, new Object[]{parent, view, Conversions.intObject(position), Conversions.longObject(id)});
        PluginAgent.aspectOf().onItemLick(makeJP);
        // The fragment is reached through the owning callback. selectedPosition picks the type and
        // position picks the product within it, so position 1 under type 0 opens the second
        // product of the first type.
        Dialog dialog = Dialogs.createDeviceDialog(this.owner.fragment.getActivity(), (AllDeviceListBean.DeviceItemBean) ((AllDeviceListBean.DeviceTypeBean) this.owner.fragment.types.get(this.owner.fragment.selectedPosition)).getProducts().get(position), new SecondItemDialogShowListener(this), false);
        JoinPoint makeJP2 = Factory.makeJP(showStaticPart, this, dialog);
        // afterDialogShow sits in finally, so the show is traced even when show throws.
        try {
            dialog.show();
        } finally {
            PluginAgent.aspectOf().afterDialogShow(makeJP2);
            AppMethodBeat.o(5131);
        }
    }
}
