/*
 * Gives each animation name in this package a fixed int identifier as a public static final field,
 * with no methods or other state. Names are declared in ascending ASCII order and their values
 * rise with them from 2130771968 to 2130772035, so every value is distinct. Fields with an
 * initializer are compile-time constants copied into the code that reads them, so a changed value
 * needs that code recompiled.
 */
package com.aldazo.evtaria.xmhybrid;

public final class AnimResources {

    public static final int abc_fade_in = 2130771968;

    public static final int abc_fade_out = 2130771969;

    public static final int abc_grow_fade_in_from_bottom = 2130771970;

    public static final int abc_popup_enter = 2130771971;

    public static final int abc_popup_exit = 2130771972;

    public static final int abc_shrink_fade_out_from_bottom = 2130771973;

    public static final int abc_slide_in_bottom = 2130771974;

    public static final int abc_slide_in_top = 2130771975;

    public static final int abc_slide_out_bottom = 2130771976;

    public static final int abc_slide_out_top = 2130771977;

    public static final int abc_tooltip_enter = 2130771978;

    public static final int abc_tooltip_exit = 2130771979;

    /**
     * The value jumps from 2130771979 to 2130771983, leaving three numbers with no field here, so
     * code must not treat these identifiers as one unbroken range.
     */
    public static final int design_bottom_sheet_slide_in = 2130771983;

    public static final int design_bottom_sheet_slide_out = 2130771984;

    public static final int design_snackbar_in = 2130771985;

    public static final int design_snackbar_out = 2130771986;

    public static final int firework_dismiss_default_anim = 2130771987;

    public static final int firework_in_bottom_anim = 2130771988;

    public static final int firework_in_default_anim = 2130771989;

    public static final int firework_in_top_anim = 2130771990;

    public static final int firework_out_bottom_anim = 2130771991;

    public static final int firework_out_top_anim = 2130771992;

    public static final int fragment_close_enter = 2130771993;

    public static final int fragment_close_exit = 2130771994;

    public static final int fragment_fade_enter = 2130771995;

    public static final int fragment_fade_exit = 2130771996;

    public static final int fragment_fast_out_extra_slow_in = 2130771997;

    public static final int fragment_open_enter = 2130771998;

    public static final int fragment_open_exit = 2130771999;

    /**
     * A second gap: 2130771999 to 2130772007 skips seven numbers.
     */
    public static final int push_down_out = 2130772007;

    public static final int push_up_in = 2130772008;

    public static final int risk_verify_dialog_push_in = 2130772009;

    public static final int risk_verify_dialog_push_out = 2130772010;

    public static final int slide_in_from_bottom = 2130772012;

    public static final int slide_in_from_top = 2130772013;

    public static final int slide_in_right = 2130772014;

    public static final int slide_out_right = 2130772015;

    public static final int slide_out_to_bottom = 2130772016;

    public static final int slide_out_to_top = 2130772017;

    public static final int smart_framework_framework_push_down_out = 2130772022;

    public static final int smart_framework_framework_push_up_in = 2130772023;

    /**
     * This field and the next three have no initializer, so they are not constant variables: reads
     * go through the field at run time, they can't serve as switch case labels, and reading one
     * initializes the class.
     */
    public static final int smart_framework_host_slide_in_bottom;

    public static final int smart_framework_host_slide_in_right;

    public static final int smart_framework_host_slide_out_bottom;

    public static final int smart_framework_host_slide_out_right;

    public static final int smart_framework_push_down_out = 2130772028;

    public static final int smart_framework_push_up_in = 2130772029;

    public static final int smart_framework_slide_in_right = 2130772030;

    public static final int smart_framework_slide_out_right = 2130772031;

    public static final int smart_framework_smartdevice_slide_in_right = 2130772032;

    public static final int smart_framework_smartdevice_slide_out_right = 2130772033;

    public static final int smart_hybrid_component_push_down_out = 2130772034;

    /**
     * Holds the largest value in the class, 2130772035.
     */
    public static final int smart_hybrid_component_push_up_in = 2130772035;

    static {
        // Each of the four blank finals must be assigned exactly once here or compilation fails;
        // 2130772024 to 2130772027 fill the gap between smart_framework_framework_push_up_in and
        // smart_framework_push_down_out.
        smart_framework_host_slide_in_bottom = 2130772024;
        smart_framework_host_slide_in_right = 2130772025;
        smart_framework_host_slide_out_bottom = 2130772026;
        smart_framework_host_slide_out_right = 2130772027;
    }
}
