/*
 * A sectioned-list view holder that only prepares, when the class loads, the static AspectJ
 * description of a LayoutInflater.inflate(int, ViewGroup, boolean) call, in the same way as
 * SmartHomeDeviceHeaderViewHolder. Unlike that class, it inflates no view: its only constructor is
 * protected and passes null to SectionedViewHolder.
 */
package com.cmcm.xiaobao.phone.smarthome;

import com.cmcm.xiaobao.phone.smarthome.widget.sectionedrecyclerview.SectionedViewHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import org.aspectj.lang.JoinPoint;
import weaver.aspect.runtime.reflect.AspectFactory;

public class SmartHomeDeviceViewHolder extends SectionedViewHolder {
  /**
   * Set once by ajc$preClinit from the static initializer and not read anywhere else in this
   * class.
   */
  private static JoinPoint.StaticPart ajc$staticPart = null;

  private static void ajc$preClinit() {
    AppMethodBeat.i(5953);
    AspectFactory lFactory = new AspectFactory("SmartHomeDeviceViewHolder.java", SmartHomeDeviceViewHolder.class);
    ajc$staticPart = lFactory.makeStaticPart("method-call", lFactory.makeMethodSignature("1", "inflate",
            "android.view.LayoutInflater",
            "int:android.view.ViewGroup:boolean",
            "resource:root:attachToRoot",
            "",
            "android.view.View"), 32);
    AppMethodBeat.o(5953);
  }

  static {
    AppMethodBeat.i(5950);
    ajc$preClinit();
    AppMethodBeat.o(5950);
  }

  protected SmartHomeDeviceViewHolder(){
    super(null);
  }
}
