package com.ximalaya.ting.android.xmtrace.model;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.Map;

/**
 * Values read from the clicked or shown view and its page, that config expressions
 * "special.&lt;field&gt;" refer to.
 */
public class SpecialProperty {
    public String text;
    public Map<String, String> subText;
    public String switchButton;
    public String contentDescription;
    public String position;
    public String index;
    public String vpIndex;
    public String dragStartValue;
    public String dragStopValue;
    public String topLeftPosition;
    public String lowerRightPosition;
    public String dimension;
    public String direction;
    public String exploreType;
    public String heatMapIndex;
    public String currPage;
    public String prePage;
    public String lastPage;
    public String srcModule;
    public String pageShowNum;
    public String pageStayTime;

    /** A new property object holding the non-empty values of this one. */
    public SpecialProperty copyNotEmptyValue() {
        SpecialProperty copy = new SpecialProperty();
        for (Field f : SpecialProperty.class.getDeclaredFields()) {
            if (Modifier.isStatic(f.getModifiers())) continue;
            try {
                Object v = f.get(this);
                if (v == null || (v instanceof String && ((String) v).isEmpty())) continue;
                f.set(copy, v);
            } catch (IllegalAccessException ignored) {
            }
        }
        return copy;
    }
}
