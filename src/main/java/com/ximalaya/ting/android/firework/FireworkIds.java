/*
 * Exposes this module's view ids as plain static int fields on one holder class. Each field is
 * copied from the R.id entry of the same name in the static block when the class is first
 * initialized. Every field is a blank final assigned in that block, not at its declaration, so
 * none is a compile-time constant. Callers therefore read each value at run time rather than
 * having it inlined, and the fields cannot serve as switch case labels or annotation values. The
 * editor folds split the entries into firework ids and a larger group of other ids.
 */
package com.ximalaya.ting.android.firework;

/**
 * Holds fields only and declares no methods. Being final, it cannot be subclassed, and callers
 * read the ids through the class name.
 */
public final class FireworkIds {

    //<editor-fold desc="firework">
    public static final int firework_container_id;

    /**
     * Same value as the tag key under which FireworkUtils.setDialogTags stores the page key on a
     * dialog's decor view. FireworkUtils reads R.id directly, so the two agree only because this
     * field copies that entry.
     */
    public static final int firework_dialog_in_page_id;

    /**
     * Same value as the tag key under which FireworkUtils.setDialogTags stores the dialog title,
     * on the same decor view as the page key.
     */
    public static final int firework_dialog_title;

    /**
     * Neither this id nor firework_container_id above is read by FireworkUtils. Both are copied
     * the same way as the others.
     */
    public static final int firework_fl;

    /**
     * Same value as the tag key FireworkUtils.getPageLogicName reads from a Fragment's root view.
     * Whatever is stored under it must be a String, since that method casts it. A non-empty value
     * is appended to the class name by getPageKey.
     */
    public static final int firework_page_logic_name;

    public static final int notification_background;

    public static final int notification_main_column;

    public static final int notification_main_column_container;

    public static final int right_icon;

    public static final int right_side;

    public static final int tag_transition_group;

    /**
     * Like tag_transition_group above and the listeners id below, this is a plain int id here.
     * This class attaches no behavior to any of them.
     */
    public static final int tag_unhandled_key_event_manager;

    public static final int tag_unhandled_key_listeners;

    //</editor-fold>

    //<editor-fold desc="其他">
    public static final int accessibility_action_clickable_span;

    /**
     * The custom action ids are declared in the text order of their names, so 10 to 19 come after
     * 1 and before 2. The order has no effect, since each field is set independently. The set
     * covers the numbers 0 to 31, thirty-two fields in all.
     */
    public static final int accessibility_custom_action_0;

    public static final int accessibility_custom_action_1;

    public static final int accessibility_custom_action_10;

    public static final int accessibility_custom_action_11;

    public static final int accessibility_custom_action_12;

    public static final int accessibility_custom_action_13;

    public static final int accessibility_custom_action_14;

    public static final int accessibility_custom_action_15;

    public static final int accessibility_custom_action_16;

    public static final int accessibility_custom_action_17;

    public static final int accessibility_custom_action_18;

    public static final int accessibility_custom_action_19;

    public static final int accessibility_custom_action_2;

    public static final int accessibility_custom_action_20;

    public static final int accessibility_custom_action_21;

    public static final int accessibility_custom_action_22;

    public static final int accessibility_custom_action_23;

    public static final int accessibility_custom_action_24;

    public static final int accessibility_custom_action_25;

    public static final int accessibility_custom_action_26;

    public static final int accessibility_custom_action_27;

    public static final int accessibility_custom_action_28;

    public static final int accessibility_custom_action_29;

    public static final int accessibility_custom_action_3;

    public static final int accessibility_custom_action_30;

    public static final int accessibility_custom_action_31;

    public static final int accessibility_custom_action_4;

    public static final int accessibility_custom_action_5;

    public static final int accessibility_custom_action_6;

    public static final int accessibility_custom_action_7;

    public static final int accessibility_custom_action_8;

    public static final int accessibility_custom_action_9;

    /**
     * Each field in this fold mirrors the R.id entry of the same name. Renaming either one without
     * the other breaks the matching assignment in the static block at compile time.
     */
    public static final int action_bar;

    public static final int action_bar_activity_content;

    public static final int action_bar_container;

    public static final int action_bar_root;

    public static final int action_bar_spinner;

    public static final int action_bar_subtitle;

    public static final int action_bar_title;

    public static final int action_container;

    public static final int action_context_bar;

    public static final int action_divider;

    public static final int action_image;

    public static final int action_menu_divider;

    public static final int action_menu_presenter;

    public static final int action_mode_bar;

    public static final int action_mode_bar_stub;

    public static final int action_mode_close_button;

    public static final int action_text;

    public static final int actions;

    public static final int activity_chooser_view_content;

    public static final int add;

    /**
     * Field names keep the exact spelling of their R.id entries, camel case included, so a search
     * for the R.id name also finds the field.
     */
    public static final int alertTitle;

    public static final int async;

    public static final int blocking;

    public static final int buttonPanel;

    public static final int checkbox;

    public static final int chronometer;

    public static final int content;

    public static final int contentPanel;

    public static final int custom;

    public static final int customPanel;

    public static final int decor_content_parent;

    public static final int default_activity_button;

    public static final int dialog_button;

    public static final int edit_query;

    public static final int expand_activities_button;

    public static final int expanded_menu;

    public static final int forever;

    public static final int group_divider;

    public static final int home;

    public static final int icon;

    public static final int icon_group;

    public static final int image;

    public static final int info;

    public static final int italic;

    public static final int line1;

    public static final int line3;

    public static final int listMode;

    public static final int list_item;

    public static final int message;

    public static final int multiply;

    public static final int none;

    public static final int normal;

    public static final int parentPanel;

    public static final int progress_circular;

    public static final int progress_horizontal;

    public static final int radio;

    public static final int screen;

    public static final int scrollIndicatorDown;

    public static final int scrollIndicatorUp;

    public static final int scrollView;

    public static final int search_badge;

    public static final int search_bar;

    public static final int search_button;

    public static final int search_close_btn;

    public static final int search_edit_frame;

    public static final int search_go_btn;

    public static final int search_mag_icon;

    public static final int search_plate;

    public static final int search_src_text;

    public static final int search_voice_btn;

    public static final int select_dialog_listview;

    public static final int shortcut;

    public static final int spacer;

    public static final int split_action_bar;

    public static final int src_atop;

    public static final int src_in;

    public static final int src_over;

    public static final int submenuarrow;

    public static final int submit_area;

    public static final int tabMode;

    public static final int tag_accessibility_actions;

    public static final int tag_accessibility_clickable_spans;

    public static final int tag_accessibility_heading;

    public static final int tag_accessibility_pane_title;

    public static final int tag_screen_reader_focusable;

    public static final int text;

    public static final int text2;

    public static final int textSpacerNoButtons;

    public static final int textSpacerNoTitle;

    public static final int time;

    public static final int title;

    public static final int titleDividerNoCustom;

    public static final int title_template;

    public static final int topPanel;

    public static final int uniform;

    public static final int up;

    public static final int wrap_content;

    /**
     * Same value as the tag key FireworkUtils.getInflateMarkValue searches for. Only an Integer
     * stored under it counts as a mark, and that method returns 0 when no view in the tree carries
     * one.
     */
    public static final int common_key_mark_inflate_layout_name;
    //</editor-fold>

    static {
        // Runs once, when the class is initialized. Because these fields are not constants, the
        // first read of any of them triggers that initialization. A blank static final left
        // unassigned here fails to compile, and so does one assigned twice. Adding a field
        // therefore means adding exactly one line here.
        firework_container_id = R.id.firework_container_id;
        firework_dialog_in_page_id = R.id.firework_dialog_in_page_id;
        firework_dialog_title = R.id.firework_dialog_title;
        firework_fl = R.id.firework_fl;
        firework_page_logic_name = R.id.firework_page_logic_name;

        // This break only aids reading. The notification and tag ids below still belong to the
        // firework fold of the declarations above.
        notification_background = R.id.notification_background;
        notification_main_column = R.id.notification_main_column;
        notification_main_column_container = R.id.notification_main_column_container;
        right_icon = R.id.right_icon;
        right_side = R.id.right_side;
        tag_transition_group = R.id.tag_transition_group;
        tag_unhandled_key_event_manager = R.id.tag_unhandled_key_event_manager;
        tag_unhandled_key_listeners = R.id.tag_unhandled_key_listeners;

        // From here the assignments follow the other-ids fold in declaration order, which makes a
        // missing entry easy to spot. The language does not require the order to match.
        accessibility_action_clickable_span = R.id.accessibility_action_clickable_span;
        accessibility_custom_action_0 = R.id.accessibility_custom_action_0;
        accessibility_custom_action_1 = R.id.accessibility_custom_action_1;
        accessibility_custom_action_10 = R.id.accessibility_custom_action_10;
        accessibility_custom_action_11 = R.id.accessibility_custom_action_11;
        accessibility_custom_action_12 = R.id.accessibility_custom_action_12;
        accessibility_custom_action_13 = R.id.accessibility_custom_action_13;
        accessibility_custom_action_14 = R.id.accessibility_custom_action_14;
        accessibility_custom_action_15 = R.id.accessibility_custom_action_15;
        accessibility_custom_action_16 = R.id.accessibility_custom_action_16;
        accessibility_custom_action_17 = R.id.accessibility_custom_action_17;
        accessibility_custom_action_18 = R.id.accessibility_custom_action_18;
        accessibility_custom_action_19 = R.id.accessibility_custom_action_19;
        accessibility_custom_action_2 = R.id.accessibility_custom_action_2;
        accessibility_custom_action_20 = R.id.accessibility_custom_action_20;
        accessibility_custom_action_21 = R.id.accessibility_custom_action_21;
        accessibility_custom_action_22 = R.id.accessibility_custom_action_22;
        accessibility_custom_action_23 = R.id.accessibility_custom_action_23;
        accessibility_custom_action_24 = R.id.accessibility_custom_action_24;
        accessibility_custom_action_25 = R.id.accessibility_custom_action_25;
        accessibility_custom_action_26 = R.id.accessibility_custom_action_26;
        accessibility_custom_action_27 = R.id.accessibility_custom_action_27;
        accessibility_custom_action_28 = R.id.accessibility_custom_action_28;
        accessibility_custom_action_29 = R.id.accessibility_custom_action_29;
        accessibility_custom_action_3 = R.id.accessibility_custom_action_3;
        accessibility_custom_action_30 = R.id.accessibility_custom_action_30;
        accessibility_custom_action_31 = R.id.accessibility_custom_action_31;
        accessibility_custom_action_4 = R.id.accessibility_custom_action_4;
        accessibility_custom_action_5 = R.id.accessibility_custom_action_5;
        accessibility_custom_action_6 = R.id.accessibility_custom_action_6;
        accessibility_custom_action_7 = R.id.accessibility_custom_action_7;
        accessibility_custom_action_8 = R.id.accessibility_custom_action_8;
        accessibility_custom_action_9 = R.id.accessibility_custom_action_9;
        // Each line copies the R.id value unchanged, with nothing derived or combined. A field
        // therefore always equals the R.id entry of the same name as it stood when the class was
        // initialized.
        action_bar = R.id.action_bar;
        action_bar_activity_content = R.id.action_bar_activity_content;
        action_bar_container = R.id.action_bar_container;
        action_bar_root = R.id.action_bar_root;
        action_bar_spinner = R.id.action_bar_spinner;
        action_bar_subtitle = R.id.action_bar_subtitle;
        action_bar_title = R.id.action_bar_title;
        action_container = R.id.action_container;
        action_context_bar = R.id.action_context_bar;
        action_divider = R.id.action_divider;
        action_image = R.id.action_image;
        action_menu_divider = R.id.action_menu_divider;
        action_menu_presenter = R.id.action_menu_presenter;
        action_mode_bar = R.id.action_mode_bar;
        action_mode_bar_stub = R.id.action_mode_bar_stub;
        action_mode_close_button = R.id.action_mode_close_button;
        action_text = R.id.action_text;
        actions = R.id.actions;
        activity_chooser_view_content = R.id.activity_chooser_view_content;
        add = R.id.add;
        alertTitle = R.id.alertTitle;
        async = R.id.async;
        blocking = R.id.blocking;
        buttonPanel = R.id.buttonPanel;
        checkbox = R.id.checkbox;
        chronometer = R.id.chronometer;
        content = R.id.content;
        contentPanel = R.id.contentPanel;
        custom = R.id.custom;
        customPanel = R.id.customPanel;
        decor_content_parent = R.id.decor_content_parent;
        default_activity_button = R.id.default_activity_button;
        dialog_button = R.id.dialog_button;
        edit_query = R.id.edit_query;
        expand_activities_button = R.id.expand_activities_button;
        expanded_menu = R.id.expanded_menu;
        forever = R.id.forever;
        group_divider = R.id.group_divider;
        home = R.id.home;
        icon = R.id.icon;
        icon_group = R.id.icon_group;
        image = R.id.image;
        info = R.id.info;
        italic = R.id.italic;
        line1 = R.id.line1;
        line3 = R.id.line3;
        listMode = R.id.listMode;
        list_item = R.id.list_item;
        message = R.id.message;
        multiply = R.id.multiply;
        none = R.id.none;
        normal = R.id.normal;
        parentPanel = R.id.parentPanel;
        progress_circular = R.id.progress_circular;
        progress_horizontal = R.id.progress_horizontal;
        radio = R.id.radio;
        screen = R.id.screen;
        scrollIndicatorDown = R.id.scrollIndicatorDown;
        scrollIndicatorUp = R.id.scrollIndicatorUp;
        scrollView = R.id.scrollView;
        search_badge = R.id.search_badge;
        search_bar = R.id.search_bar;
        search_button = R.id.search_button;
        search_close_btn = R.id.search_close_btn;
        search_edit_frame = R.id.search_edit_frame;
        search_go_btn = R.id.search_go_btn;
        search_mag_icon = R.id.search_mag_icon;
        search_plate = R.id.search_plate;
        search_src_text = R.id.search_src_text;
        search_voice_btn = R.id.search_voice_btn;
        select_dialog_listview = R.id.select_dialog_listview;
        shortcut = R.id.shortcut;
        spacer = R.id.spacer;
        split_action_bar = R.id.split_action_bar;
        src_atop = R.id.src_atop;
        src_in = R.id.src_in;
        src_over = R.id.src_over;
        submenuarrow = R.id.submenuarrow;
        submit_area = R.id.submit_area;
        tabMode = R.id.tabMode;
        tag_accessibility_actions = R.id.tag_accessibility_actions;
        tag_accessibility_clickable_spans = R.id.tag_accessibility_clickable_spans;
        tag_accessibility_heading = R.id.tag_accessibility_heading;
        tag_accessibility_pane_title = R.id.tag_accessibility_pane_title;
        tag_screen_reader_focusable = R.id.tag_screen_reader_focusable;
        text = R.id.text;
        text2 = R.id.text2;
        textSpacerNoButtons = R.id.textSpacerNoButtons;
        textSpacerNoTitle = R.id.textSpacerNoTitle;
        time = R.id.time;
        title = R.id.title;
        titleDividerNoCustom = R.id.titleDividerNoCustom;
        title_template = R.id.title_template;
        topPanel = R.id.topPanel;
        uniform = R.id.uniform;
        up = R.id.up;
        wrap_content = R.id.wrap_content;

        // Assigned apart from the rest to match its declaration at the end of the other fold. It
        // is the only id in that fold that FireworkUtils reads, which it does through R.id.
        common_key_mark_inflate_layout_name = R.id.common_key_mark_inflate_layout_name;
    }
}
