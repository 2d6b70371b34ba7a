/*
 * Holds layout resource IDs. FeedbackActivity reads only activity_feedback, set in the static
 * block, and passes it to setContentView. The remaining fields are compile-time constants
 * initialized in place.
 */
package com.renberen.feedback;

public final class LayoutId {
    /**
     * Must name the layout that contains every view from ViewId's first group, because onCreate
     * looks them all up in it right after setContentView. If the number matches no layout
     * resource, setContentView throws Resources.NotFoundException.
     */
    public static final int activity_feedback;

    static {
        // Runs once on first access to LayoutId, so the value is in place before onCreate reads
        // it.
        activity_feedback = 2131427355;
    }

    /**
     * Initialized in place, these are compile-time constants that javac copies into readers. Their
     * declaration order does not follow their numbers: abc_popup_menu_header_item_layout at
     * 2131427345 comes after abc_popup_menu_item_layout at 2131427346. Nothing may rely on
     * position.
     */
    public static final int abc_action_bar_title_item = 2131427328;
    public static final int abc_action_bar_up_container = 2131427329;
    public static final int abc_action_menu_item_layout = 2131427330;
    public static final int abc_action_menu_layout = 2131427331;
    public static final int abc_action_mode_bar = 2131427332;
    public static final int abc_action_mode_close_item_material = 2131427333;
    public static final int abc_activity_chooser_view = 2131427334;
    public static final int abc_activity_chooser_view_list_item = 2131427335;
    public static final int abc_alert_dialog_button_bar_material = 2131427336;
    public static final int abc_alert_dialog_material = 2131427337;
    public static final int abc_alert_dialog_title_material = 2131427338;
    public static final int abc_dialog_title_material = 2131427339;
    public static final int abc_expanded_menu_layout = 2131427340;
    public static final int abc_list_menu_item_checkbox = 2131427341;
    public static final int abc_list_menu_item_icon = 2131427342;
    public static final int abc_list_menu_item_layout = 2131427343;
    public static final int abc_list_menu_item_radio = 2131427344;
    public static final int abc_popup_menu_item_layout = 2131427346;
    public static final int abc_screen_content_include = 2131427347;
    public static final int abc_screen_simple = 2131427348;
    public static final int abc_screen_simple_overlay_action_mode = 2131427349;
    public static final int abc_screen_toolbar = 2131427350;
    public static final int abc_search_dropdown_item_icons_2line = 2131427351;
    public static final int abc_search_view = 2131427352;
    public static final int abc_select_dialog_material = 2131427353;
    /**
     * This run jumps above the abc_ values and is not sorted either. Each entry stands alone and
     * is found by name.
     */
    public static final int notification_template_custom_big = 2131427407;
    public static final int notification_template_icon_group = 2131427408;
    public static final int notification_template_lines_media = 2131427409;
    public static final int notification_media_cancel_action = 2131427402;
    public static final int notification_template_big_media_narrow = 2131427405;
    public static final int notification_template_big_media_narrow_custom = 2131427406;
    public static final int notification_template_part_time = 2131427413;
    public static final int notification_template_part_chronometer = 2131427412;
    public static final int notification_template_big_media = 2131427403;
    public static final int notification_template_big_media_custom = 2131427404;
    public static final int notification_template_media_custom = 2131427411;
    public static final int notification_media_action = 2131427401;
    public static final int notification_template_media = 2131427410;
    public static final int notification_action_tombstone = 2131427400;
    public static final int notification_action = 2131427399;
    public static final int abc_tooltip = 2131427354;
    public static final int select_dialog_multichoice_material = 2131427415;
    public static final int select_dialog_singlechoice_material = 2131427416;
    public static final int abc_popup_menu_header_item_layout = 2131427345;
    public static final int support_simple_spinner_dropdown_item = 2131427417;
    /**
     * Like every field here, a plain final int that the compiler never checks against a real
     * layout. A wrong value surfaces only when it is resolved at run time.
     */
    public static final int design_menu_item_action_area = 2131427369;
    public static final int design_layout_snackbar = 2131427365;
    public static final int design_layout_snackbar_include = 2131427366;
    public static final int design_text_input_password_icon = 2131427376;
    public static final int design_bottom_sheet_dialog = 2131427364;
    public static final int design_navigation_menu_item = 2131427375;
    public static final int design_navigation_menu = 2131427374;
    public static final int design_bottom_navigation_item = 2131427363;
    public static final int design_navigation_item = 2131427370;
    public static final int design_navigation_item_header = 2131427371;
    public static final int design_navigation_item_separator = 2131427372;
    public static final int design_navigation_item_subheader = 2131427373;
    public static final int design_layout_tab_icon = 2131427367;
    public static final int design_layout_tab_text = 2131427368;
    public static final int select_dialog_item_material = 2131427414;
}
