/*
 * Holds int ids as static fields, with names in character-code order and values rising alongside.
 * It includes enter_your_email, rate_app, your_feedback and other names that the other StringIds
 * lacks. good_5_stars, not_good and remind_later are blank finals given values in the static
 * block. The rest are constant variables inlined into readers.
 */
package app.resources;

/**
 * Kept apart from app.feedback.dialog.StringIds; both classes list some of the same ids with the
 * same values.
 */
public final class StringIds {

    /**
     * These are separate fields from their namesakes in the other StringIds. Code in
     * app.feedback.dialog sees only its own class unless it imports this one by full name.
     */
    public static final int abc_action_bar_home_description = 2131623936;
    public static final int abc_action_bar_up_description = 2131623937;
    public static final int abc_action_menu_overflow_description = 2131623938;
    public static final int abc_action_mode_done = 2131623939;
    public static final int abc_activity_chooser_view_see_all = 2131623940;
    public static final int abc_activitychooserview_choose_application = 2131623941;
    public static final int abc_capital_off = 2131623942;
    public static final int abc_capital_on = 2131623943;
    public static final int abc_font_family_body_1_material = 2131623944;
    public static final int abc_font_family_body_2_material = 2131623945;
    public static final int abc_font_family_button_material = 2131623946;
    public static final int abc_font_family_caption_material = 2131623947;
    public static final int abc_font_family_display_1_material = 2131623948;
    public static final int abc_font_family_display_2_material = 2131623949;
    public static final int abc_font_family_display_3_material = 2131623950;
    public static final int abc_font_family_display_4_material = 2131623951;
    public static final int abc_font_family_headline_material = 2131623952;
    public static final int abc_font_family_menu_material = 2131623953;
    public static final int abc_font_family_subhead_material = 2131623954;
    public static final int abc_font_family_title_material = 2131623955;
    public static final int abc_search_hint = 2131623956;
    public static final int abc_searchview_description_clear = 2131623957;
    public static final int abc_searchview_description_query = 2131623958;
    public static final int abc_searchview_description_search = 2131623959;
    public static final int abc_searchview_description_submit = 2131623960;
    public static final int abc_searchview_description_voice = 2131623961;
    public static final int abc_shareactionprovider_share_with = 2131623962;
    public static final int abc_shareactionprovider_share_with_application = 2131623963;
    public static final int abc_toolbar_collapse_description = 2131623964;
    public static final int appbar_scrolling_view_behavior = 2131623968;
    public static final int bottom_sheet_behavior = 2131623977;
    public static final int cancel = 2131623978;
    public static final int character_counter_pattern = 2131623979;
    /**
     * The three enter_your_ ids take consecutive values, 2131624010 to 2131624012, in the same
     * order as their names.
     */
    public static final int enter_your_email = 2131624010;
    public static final int enter_your_feedback = 2131624011;
    public static final int enter_your_name = 2131624012;
    /**
     * Blank final, so not a constant expression. It cannot be a switch case label, and reading it
     * initialises this class before the value is returned.
     */
    public static final int good_5_stars;
    public static final int not_be_empty = 2131624069;
    public static final int not_good;
    public static final int ok = 2131624071;
    public static final int password_toggle_content_description = 2131624073;
    public static final int path_password_eye = 2131624074;
    public static final int path_password_eye_mask_strike_through = 2131624075;
    public static final int path_password_eye_mask_visible = 2131624076;
    public static final int path_password_strike_through = 2131624077;
    public static final int rate_app = 2131624084;
    public static final int rate_msg = 2131624085;
    /**
     * Also blank. Its value, 2131624089, set in the static block, keeps it between rate_msg and
     * search_menu_title in the rising order.
     */
    public static final int remind_later;
    public static final int search_menu_title = 2131624100;
    public static final int status_bar_notification_info_overflow = 2131624112;
    public static final int thank_you_for_your_feedback = 2131624115;
    public static final int your_feedback = 2131624139;

    static {
        // Each blank final must be assigned exactly once here, so dropping a line fails
        // compilation. Reading a constant such as ok from elsewhere never runs this block, since
        // that value is inlined.
        good_5_stars = 2131624019;
        not_good = 2131624070;
        remind_later = 2131624089;
    }

}
