/*
 * Click listener for the dialog's middle button. Each click is reported to PluginAgent through an
 * AspectJ join point, then the builder's dialog is dismissed and neutralCallback runs. The static
 * part describing the click is built once, when the class is first used, and reused for every
 * click.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class NeutralClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart pointcutOnClick = null;
  final DialogBuilder2 builder;

  static {
    AppMethodBeat.i(23607);
    initPointcut();
    AppMethodBeat.o(23607);
  }

  NeutralClickListener(DialogBuilder2 builder) {
    this.builder = builder;
  }

  private static void initPointcut() {
    AppMethodBeat.i(23610);
    Factory factory = new Factory("DialogBuilder.java", NeutralClickListener.class);
    pointcutOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder$5", "android.view.View", "", "",
        "void"), 519);
    AppMethodBeat.o(23610);
  }

  @Override
    public void onClick(View view) {
    AppMethodBeat.i(23604);
    JoinPoint joinPoint = Factory.makeJP(pointcutOnClick, this, this, view);
    PluginAgent.aspectOf().onClick(joinPoint);
    // Using dismiss rather than cancel keeps any installed cancel listener from running the
    // negative or cancel callback on top of neutralCallback.
    if (builder.dialog != null) {
      builder.dialog.dismiss();
    }

    if (builder.neutralCallback != null) {
      builder.neutralCallback.onExecute();
    }
    AppMethodBeat.o(23604);
  }
}
