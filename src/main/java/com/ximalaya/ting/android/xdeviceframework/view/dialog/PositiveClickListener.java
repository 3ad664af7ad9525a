/*
 * Click listener for the dialog's OK button. Each click is reported to PluginAgent through an
 * AspectJ join point, then the builder's dialog is dismissed and positiveCallback runs. The static
 * part describing the click is built once, when the class is first used, and shared by all
 * instances.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class PositiveClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart pointcutOnClick = null;
  final DialogBuilder2 builder;

  static {
    AppMethodBeat.i(23585);
    initPointcut();
    AppMethodBeat.o(23585);
  }

  PositiveClickListener(DialogBuilder2 builder) {
    this.builder = builder;
  }

  private static void initPointcut() {
    AppMethodBeat.i(23596);
    Factory factory = new Factory("DialogBuilder.java", PositiveClickListener.class);
    pointcutOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder$4", "android.view.View", "", "",
        "void"), 494);
    AppMethodBeat.o(23596);
  }

  @Override
  public void onClick(View view) {
    AppMethodBeat.i(23583);
    JoinPoint joinPoint = Factory.makeJP(pointcutOnClick, this, this, view);
    PluginAgent.aspectOf().onClick(joinPoint);
    // Uses dismiss rather than cancel, so no cancel listener fires and only positiveCallback runs;
    // a null dialog still lets the callback run.
    if (builder.dialog != null) {
      builder.dialog.dismiss();
    }

    if (builder.positiveCallback != null) {
      builder.positiveCallback.onExecute();
    }
    AppMethodBeat.o(23583);
  }
}
