/*
 * Property adapter that lets an animator read and write a MaterialRippleLayout's ripple alpha as
 * an Integer through the untyped get and set of android.util.Property. The untyped get and set
 * cast their arguments and delegate to the typed helpers, which call the layout's own getter and
 * setter.
 */
package com.aldazo.evtaria.speakerclient.widget;

import android.util.Property;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

class RippleAlphaProperty extends Property {
    final MaterialRippleLayout layout;

    RippleAlphaProperty(MaterialRippleLayout layout, Class<Integer> type, String name) {
        super(type, name);
        this.layout = layout;
    }

    public Integer getRippleAlpha(MaterialRippleLayout layout) {
        AppMethodBeat.i(128127);
        Integer rippleAlpha = layout.getRippleAlpha();
        AppMethodBeat.o(128127);
        return rippleAlpha;
    }

    @Override
    public Object get(Object object) {
        AppMethodBeat.i(128129);
        Integer rippleAlpha = getRippleAlpha((MaterialRippleLayout) object);
        AppMethodBeat.o(128129);
        return rippleAlpha;
    }

    public void setRippleAlpha(MaterialRippleLayout layout, Integer value) {
        AppMethodBeat.i(128128);
        layout.setRippleAlpha(value);
        AppMethodBeat.o(128128);
    }

    @Override
    public void set(Object object, Object value) {
        AppMethodBeat.i(128132);
        // The target must be a MaterialRippleLayout and the value an Integer, or these casts throw
        // ClassCastException.
        setRippleAlpha((MaterialRippleLayout) object, (Integer) value);
        AppMethodBeat.o(128132);
    }
}
