/*
 * Colour resource ids copied from the generated R class into static constants when this holder is
 * first used, so pages reference colours through it instead of through R directly.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Colour resources of the smart-home pages.
 */
public final class ColorIds {
    /**
     * Each value is the same int as the R.color field of that name; renaming or removing a colour
     * in the resources breaks compilation here, which keeps the dependency visible.
     */
    public static final int card_shadow = R.color.card_shadow;
    public static final int half_black = R.color.half_black;
    public static final int orion_sdk_app_blue = R.color.orion_sdk_app_blue;
    public static final int orion_sdk_white = R.color.orion_sdk_white;
    public static final int sh_sdk_banner_bg = R.color.sh_sdk_banner_bg;
    public static final int sh_sdk_black = R.color.sh_sdk_black;
    public static final int sh_sdk_btn_click = R.color.sh_sdk_btn_click;
    public static final int sh_sdk_color_4f94ff = R.color.sh_sdk_color_4f94ff;
    public static final int sh_sdk_color_999999 = R.color.sh_sdk_color_999999;
    public static final int sh_sdk_color_F4F4F5 = R.color.sh_sdk_color_F4F4F5;
    public static final int sh_sdk_gray = R.color.sh_sdk_gray;
    public static final int sh_sdk_main_color = R.color.sh_sdk_main_color;
    public static final int sh_sdk_red = R.color.sh_sdk_red;
    public static final int sh_sdk_text_color_black = R.color.sh_sdk_text_color_black;
    public static final int sh_sdk_text_color_blue = R.color.sh_sdk_text_color_blue;
    public static final int sh_sdk_white = R.color.sh_sdk_white;
    /**
     * The five numbered colours are separate constants; nothing here gathers them into an array,
     * so code that picks one by index needs its own mapping.
     */
    public static final int smarthome_random_color_1 = R.color.smarthome_random_color_1;
    public static final int smarthome_random_color_2 = R.color.smarthome_random_color_2;
    public static final int smarthome_random_color_3 = R.color.smarthome_random_color_3;
    public static final int smarthome_random_color_4 = R.color.smarthome_random_color_4;
    public static final int smarthome_random_color_5 = R.color.smarthome_random_color_5;
    public static final int text_color_blue = R.color.text_color_blue;
    public static final int text_color_skill_list_item_bottom = R.color.text_color_skill_list_item_bottom;
    public static final int text_color_skill_list_item_top = R.color.text_color_skill_list_item_top;
    public static final int white = R.color.white;

    /**
     * Private constructor: the class only holds constants and is never instantiated.
     */
    private ColorIds() {
    }
}
