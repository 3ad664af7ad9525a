/*
 * Pairs a string name with a value of any type and orders pairs by name alone, so a sorted list
 * comes out alphabetical by name whatever the values are.
 */
package com.aldazo.evtaria.speakerclient.utils.bean;

import com.ximalaya.ting.android.xmuimonitorbase.core.AppMethodBeat;

public class NameValueParam implements Comparable {
    private String name;
    private Object value;

    public NameValueParam(String name, Object o) {
        this.name = name;
        this.value = o;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Object getValue() {
        return value;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        AppMethodBeat.i(127550);
        String mNameValueParam = "NameValueParam{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
        AppMethodBeat.o(127550);
        return mNameValueParam;
    }

    @Override
    public int compareTo(Object obj) {
        AppMethodBeat.i(127552);
        // The cast makes overload resolution pick compareTo(NameValueParam) instead of recursing
        // into this method, and an argument of any other type throws ClassCastException.
        int compareTo = compareTo((NameValueParam) obj);
        AppMethodBeat.o(127552);
        return compareTo;
    }

    public int compareTo(NameValueParam nameValueParam) {
        AppMethodBeat.i(127551);
        // Values are ignored: names "a" and "b" give a negative result, and two params both named
        // "a" compare as 0 even with different values. A null name on either side throws
        // NullPointerException.
        int compareTo = this.name.compareTo(nameValueParam.getName());
        AppMethodBeat.o(127551);
        return compareTo;
    }
}
