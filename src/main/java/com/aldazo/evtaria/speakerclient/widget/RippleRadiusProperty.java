/*
 * Adapts MaterialRippleLayout's radius to android.util.Property so property-based animators can
 * read and write it. get and set cast the untyped object and value, then forward to getRadius and
 * setRadius.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.util.Property;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleRadiusProperty extends Property
{
  final MaterialRippleLayout rippleLayout;

  /**
   * The stored rippleLayout is kept, but get and set act on the object passed in.
   */
  RippleRadiusProperty(MaterialRippleLayout rippleLayout, Class type, String name)
  {
    super(type, name);
    this.rippleLayout = rippleLayout;
  }
  
  public Float getRadius(MaterialRippleLayout layout)
  {
    AppMethodBeat.i(128119);
    Float radius = layout.getRadius();
    AppMethodBeat.o(128119);
    return radius;
  }
  
  @Override
  public Object get(Object object)
  {
    AppMethodBeat.i(128123);
    Float radius = getRadius((MaterialRippleLayout)object);
    AppMethodBeat.o(128123);
    return radius;
  }
  
  /**
   * value must be a non-null Float: any other type fails the cast, and null fails when setRadius
   * unboxes it.
   */
  @Override
  public void set(Object object, Object value)
  {
    AppMethodBeat.i(128124);
    setRadius((MaterialRippleLayout)object, (Float)value);
    AppMethodBeat.o(128124);
  }
  
  public void setRadius(MaterialRippleLayout layout, Float radius)
  {
    AppMethodBeat.i(128121);
    layout.setRadius(radius.floatValue());
    AppMethodBeat.o(128121);
  }
}
