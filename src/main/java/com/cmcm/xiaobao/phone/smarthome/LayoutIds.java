/*
 * Layout resource ids of the smart-home pages, each copied from the generated R class into a
 * static final constant when this holder is first loaded. Adapters, fragments and dialogs can name
 * layouts through this one class, so a layout file renamed in the resources must be renamed here
 * too, or this class stops compiling.
 */
package com.cmcm.xiaobao.phone.smarthome;

/**
 * Layout resources of the smart-home pages.
 */
public final class LayoutIds {
    /**
     * A constant carries only the resource id, not the layout itself; its value equals the
     * R.layout field with the same name.
     */
    public static final int cm_layout_device_added = R.layout.cm_layout_device_added;
    public static final int fragment_miot_auth = R.layout.fragment_miot_auth;
    public static final int fragment_smarthome_brand_list = R.layout.fragment_smarthome_brand_list;
    /**
     * The four new_smart_item_ entries are distinct ids kept side by side; none is derived from
     * another, so adding a fifth row layout means adding a fifth constant.
     */
    public static final int new_smart_item_content = R.layout.new_smart_item_content;
    public static final int new_smart_item_empty = R.layout.new_smart_item_empty;
    public static final int new_smart_item_support = R.layout.new_smart_item_support;
    public static final int new_smart_item_title = R.layout.new_smart_item_title;
    public static final int orion_sdk_all_device_left_item = R.layout.orion_sdk_all_device_left_item;
    public static final int orion_sdk_all_device_right_item = R.layout.orion_sdk_all_device_right_item;
    public static final int orion_sdk_smart_home_all_device = R.layout.orion_sdk_smart_home_all_device;
    public static final int orion_sdk_smart_home_layout_device_setting = R.layout.orion_sdk_smart_home_layout_device_setting;
    public static final int orion_sdk_smarthome_device_detail_querys = R.layout.orion_sdk_smarthome_device_detail_querys;
    public static final int orion_sdk_view_bottom_smarthome = R.layout.orion_sdk_view_bottom_smarthome;
    public static final int orion_sdk_view_footer = R.layout.orion_sdk_view_footer;
    public static final int sh_sdk_activity_base = R.layout.sh_sdk_activity_base;
    /**
     * The sh_sdk_bl_ entries are grouped by prefix only; their order in this class has no effect,
     * since each field is looked up by name.
     */
    public static final int sh_sdk_bl_action_configure_item = R.layout.sh_sdk_bl_action_configure_item;
    public static final int sh_sdk_bl_action_fragment = R.layout.sh_sdk_bl_action_fragment;
    public static final int sh_sdk_bl_actions_item = R.layout.sh_sdk_bl_actions_item;
    public static final int sh_sdk_bl_device_footer = R.layout.sh_sdk_bl_device_footer;
    public static final int sh_sdk_bl_device_item = R.layout.sh_sdk_bl_device_item;
    public static final int sh_sdk_bl_list = R.layout.sh_sdk_bl_list;
    public static final int sh_sdk_bl_sync_dialog = R.layout.sh_sdk_bl_sync_dialog;
    public static final int sh_sdk_common_dialog_layout = R.layout.sh_sdk_common_dialog_layout;
    public static final int sh_sdk_device_configure_action_fragment = R.layout.sh_sdk_device_configure_action_fragment;
    public static final int sh_sdk_device_type_list_fragment = R.layout.sh_sdk_device_type_list_fragment;
    public static final int sh_sdk_edit_name = R.layout.sh_sdk_edit_name;
    public static final int sh_sdk_feedback_fragment = R.layout.sh_sdk_feedback_fragment;
    public static final int sh_sdk_fragment_smarthome_device_detail = R.layout.sh_sdk_fragment_smarthome_device_detail;
    public static final int sh_sdk_fragment_smarthome_device_list_2 = R.layout.sh_sdk_fragment_smarthome_device_list_2;
    public static final int sh_sdk_fragment_webview = R.layout.sh_sdk_fragment_webview;
    public static final int sh_sdk_guide_fragment = R.layout.sh_sdk_guide_fragment;
    public static final int sh_sdk_item_device_header = R.layout.sh_sdk_item_device_header;
    public static final int sh_sdk_loading_dialog = R.layout.sh_sdk_loading_dialog;
    public static final int sh_sdk_loading_helper_layout = R.layout.sh_sdk_loading_helper_layout;
    public static final int sh_sdk_midea_edit_nick_name = R.layout.sh_sdk_midea_edit_nick_name;
    public static final int sh_sdk_skill_item_category = R.layout.sh_sdk_skill_item_category;
    public static final int sh_sdk_skill_item_grid = R.layout.sh_sdk_skill_item_grid;
    public static final int sh_sdk_skill_item_normal = R.layout.sh_sdk_skill_item_normal;
    public static final int sh_sdk_type_item = R.layout.sh_sdk_type_item;
    public static final int smarthome_item = R.layout.smarthome_item;

    /**
     * Private constructor: a constant holder that is never instantiated.
     */
    private LayoutIds() {
    }
}
