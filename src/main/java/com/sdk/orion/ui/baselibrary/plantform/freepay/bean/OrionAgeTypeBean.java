/*
 * Holds one age-type choice: its display name, an id, and whether it is drawn as selected.
 */
package com.sdk.orion.ui.baselibrary.plantform.freepay.bean;

public class OrionAgeTypeBean {
    public String typeName;
    public int typeId;
    public boolean clickTag;
}
