/*
 * A section header row for a sectioned RecyclerView list, holding a title view and an image view.
 * Its item view has to exist before the superclass constructor runs, so it is inflated in the
 * static getView called inside super(...). That inflate is handed, as a closure with its arguments
 * and an AspectJ join point, to the around advice of LayoutInflaterAgent. The static initializer
 * builds the join point's static description once per class load, and getView reuses it for every
 * new holder; views are looked up afterwards in initView.
 */
package com.cmcm.xiaobao.phone.smarthome;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.cmcm.xiaobao.phone.smarthome.sdk.SmartHomeSdk;
import com.cmcm.xiaobao.phone.smarthome.widget.sectionedrecyclerview.SectionedViewHolder;
import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

import layout.inflate.LayoutInflaterAgent;
import org.aspectj.lang.JoinPoint;
import weaver.aspect.runtime.internal.ArgsUnboxer;
import weaver.aspect.runtime.reflect.AspectFactory;

public class SmartHomeDeviceHeaderViewHolder extends SectionedViewHolder {
  private TextView titleView;
  /**
   * Shared by all instances and null until the static initializer has run ajc$preClinit.
   */
  private static JoinPoint.StaticPart ajc$staticPart = null;
  private ImageView imageView;

  private static void ajc$preClinit() {
    AppMethodBeat.i(5788);
    AspectFactory lFactory = new AspectFactory("SmartHomeDeviceHeaderViewHolder.java", SmartHomeDeviceHeaderViewHolder.class);
    ajc$staticPart = lFactory.makeStaticPart("method-call", lFactory.makeMethodSignature("1", "inflate",
            "android.view.LayoutInflater",
            "int:android.view.ViewGroup:boolean",
            "resource:root:attachToRoot",
            "",
            "android.view.View"), 23);
    AppMethodBeat.o(5788);
  }

  /**
   * Declares Throwable because the around advice reached through getView may throw anything, so
   * callers must handle it.
   */
  public SmartHomeDeviceHeaderViewHolder() throws Throwable {
    super(getView());
    AppMethodBeat.i(5773);

    initView();

    AppMethodBeat.o(5773);
  }

  /**
   * Performs the actual inflate with the given arguments; the JoinPoint parameter is not used in
   * the body.
   */
  static final View inflate_aroundBody0(final LayoutInflater inflater, final int layoutId, final ViewGroup viewGroup, final boolean attachToRoot, final JoinPoint joinPoint) {
    AppMethodBeat.i(5785);
    View inflateView = inflater.inflate(layoutId, viewGroup, attachToRoot);
    AppMethodBeat.o(5785);
    return inflateView;
  }

  static {
    AppMethodBeat.i(5783);
    ajc$preClinit();
    AppMethodBeat.o(5783);
  }

  /**
   * Must run after super(...) so itemView is set; findViewById leaves a field null if the header
   * layout lacks that id.
   */
  private void initView() {
    AppMethodBeat.i(5776);

    titleView = itemView.findViewById(ViewIds.title);
    imageView = itemView.findViewById(ViewIds.img);

    AppMethodBeat.o(5776);
  }

  // Inflates the header layout through the woven inflate advice.
  private static View getView() throws Throwable {
    // Inflates with the SmartHomeSdk singleton's context, not a parent's, so that context must be
    // usable before the first header is built.
    LayoutInflater inflater = LayoutInflater.from(SmartHomeSdk.getInstance().getContext());
    int layoutId = LayoutIds.sh_sdk_item_device_header;
    // Records the inflater as the call's target and the boxed arguments: layout id, null root and
    // false for attachToRoot.
    JoinPoint makeJP2 = AspectFactory.makeJoinPoint(ajc$staticPart, null, inflater, new Object[] {ArgsUnboxer.boxInt(layoutId),
            null, ArgsUnboxer.boxBoolean(false)});
    LayoutInflaterAgent agent = LayoutInflaterAgent.aspectOf();
    // The same values, plus the inflater first and the join point last, in the order
    // inflate_aroundBody0 takes its parameters.
    Object[] args = {inflater, ArgsUnboxer.boxInt(layoutId), null, ArgsUnboxer.boxBoolean(false), makeJP2};
    return (View) agent.aroundInflate(new HeaderViewInflater(args).linkClosureAndJoinPoint(16));
  }
}
