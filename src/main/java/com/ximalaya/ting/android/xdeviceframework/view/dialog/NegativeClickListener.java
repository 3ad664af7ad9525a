/*
 * Click listener for the dialog's cancel button. Each click is reported to PluginAgent through an
 * AspectJ join point, then the builder's dialog is dismissed and negativeCallback runs. The static
 * part describing the click is built once, when the class is first used, and shared by all
 * instances.
 */
package com.ximalaya.ting.android.xdeviceframework.view.dialog;

import android.view.View;

import com.ximalaya.ting.android.xmtrace.PluginAgent;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;

import org.aspectj.runtime.reflect.Factory;

class NegativeClickListener implements View.OnClickListener {

  private static JoinPoint.StaticPart pointcutOnClick = null;
  final DialogBuilder2 builder;

  static {
    AppMethodBeat.i(23620);
    initPointcut();
    AppMethodBeat.o(23620);
  }

  NegativeClickListener(DialogBuilder2 builder) {
    this.builder = builder;
  }

  private static void initPointcut() {
    AppMethodBeat.i(23623);
    Factory factory = new Factory("DialogBuilder.java", NegativeClickListener.class);
    pointcutOnClick = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick",
        "com.ximalaya.ting.android.xdeviceframework.view.dialog.DialogBuilder$6", "android.view.View", "", "",
        "void"), 544);
    AppMethodBeat.o(23623);
  }

  @Override
    public void onClick(View view) {
    AppMethodBeat.i(23618);
    JoinPoint joinPoint = Factory.makeJP(pointcutOnClick, this, this, view);
    PluginAgent.aspectOf().onClick(joinPoint);
    // Uses dismiss rather than cancel, so NegativeCancelListener does not run negativeCallback a
    // second time; the callback runs after the dialog starts closing.
    if (builder.dialog != null) {
      builder.dialog.dismiss();
    }

    if (builder.negativeCallback != null) {
      builder.negativeCallback.onExecute();
    }
    AppMethodBeat.o(23618);
  }
}
