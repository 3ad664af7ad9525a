/*
 * Click handler for the add-device card: each click first reports an AspectJ join point to
 * PluginAgent's click hook, then opens AddDevicesActivity from the owning fragment's activity with
 * an empty string and false. The static part it needs is built once, in the static initializer.
 */
package com.aldazo.evtaria.speakerclient.ui.me;

import android.view.View;

import com.aldazo.evtaria.speakerclient.ui.bleconnect.AddDevicesActivity;
import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.runtime.reflect.Factory;

import org.aspectj.lang.JoinPoint;

class AddDeviceClickListener implements View.OnClickListener {

  final AddDeviceFragment fragment;
  private static JoinPoint.StaticPart onClickStaticPart = null;

  AddDeviceClickListener(AddDeviceFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View v) {
    AppMethodBeat.i(89084);
    // The join point carries this listener as both this and target, and the clicked view as its
    // one argument, matching the one-parameter signature built in initStaticPart.
    JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
    PluginAgent.aspectOf().onClick(joinPoint);

    AddDevicesActivity.startIntent(fragment.getActivity(), "", false);
    AppMethodBeat.o(89084);
  }

  private static void initStaticPart() {
    AppMethodBeat.i(89087);
    Factory factory = new Factory("AddDeviceFragment.java", AddDeviceClickListener.class);
    onClickStaticPart = factory.makeSJP("method-execution",
        factory.makeMethodSig("1", "onClick", "com.aldazo.evtaria.speakerclient.ui.me.AddDeviceFragment$1", "android.view.View", "v", "", "void"), 81);
    AppMethodBeat.o(89087);
  }

  static {
    AppMethodBeat.i(89086);
    initStaticPart();
    AppMethodBeat.o(89086);
  }
}
