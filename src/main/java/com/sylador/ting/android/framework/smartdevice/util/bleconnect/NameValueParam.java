/*
 * Mutable name and value pair whose natural order is the String order of its name, so sorting a
 * list of them arranges parameters alphabetically by name.
 */
package com.sylador.ting.android.framework.smartdevice.util.bleconnect;

/**
 * <p>键值对</p>
 */
public class NameValueParam implements Comparable {

    private String name;
    private Object value;

    public NameValueParam(String name, Object value) {
        this.name = name;
        this.value = value;
    }

    public String getName() {
        return name;
    }

    public Object getValue() {
        return value;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setValue(Object value) {
        this.value = value;
    }

    @Override
    public String toString() {
        return "NameValueParam{" +
                "name='" + name + '\'' +
                ", value=" + value +
                '}';
    }

    /**
     * Only the names are compared, so two params with equal names but different values compare as
     * 0; a null name on either side throws.
     */
    public int compareTo(NameValueParam nameValueParam) {
        int name = this.name.compareTo(nameValueParam.getName());
        return name;
    }

    @Override
    public int compareTo(Object o) {
        // Raw Comparable entry point; any argument that is not a NameValueParam throws
        // ClassCastException.
        return compareTo((NameValueParam) o);
    }
}
