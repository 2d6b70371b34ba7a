/*
 * Holds int ids as static fields, one field per name. Names are ordered by character code, so
 * capitals sort before underscore and underscore before lowercase, and values rise in the same
 * order from 2131296266 to 2131296613. Every field except rate_banner and rate_icon is a constant
 * variable that Java copies into any class reading it. Those two are blank finals set in the
 * static block, so reading them initialises the class at run time. Some names also appear in
 * LayoutIds with a different value.
 */
package app.resources;

/**
 * Final, with no declared constructor, so Java adds a public no-argument one. Every field is
 * static, so instances hold nothing.
 */
public final class ViewIds {

    /**
     * Changing a constant's value here does not reach classes already built against the old one,
     * since the number was inlined into them. Every reader has to be rebuilt.
     */
    public static final int action0 = 2131296266;
    public static final int action_bar = 2131296267;
    public static final int action_bar_activity_content = 2131296268;
    public static final int action_bar_container = 2131296269;
    public static final int action_bar_root = 2131296270;
    public static final int action_bar_spinner = 2131296271;
    public static final int action_bar_subtitle = 2131296272;
    public static final int action_bar_title = 2131296273;
    public static final int action_container = 2131296274;
    public static final int action_context_bar = 2131296275;
    public static final int action_divider = 2131296277;
    public static final int action_image = 2131296278;
    public static final int action_menu_divider = 2131296279;
    public static final int action_menu_presenter = 2131296280;
    public static final int action_mode_bar = 2131296281;
    public static final int action_mode_bar_stub = 2131296282;
    public static final int action_mode_close_button = 2131296283;
    public static final int action_send_feedback = 2131296286;
    public static final int action_text = 2131296290;
    /**
     * Order is by character code: scrollIndicatorDown (515), scrollIndicatorUp (516), scrollView
     * (517), then scrollable (518). The capitals 'I' and 'V' sort before lowercase 'a'.
     */
    public static final int actions = 2131296291;
    public static final int activity_chooser_view_content = 2131296292;
    public static final int add = 2131296293;
    public static final int alertTitle = 2131296297;
    public static final int app_bar = 2131296300;
    public static final int async = 2131296301;
    public static final int auto = 2131296302;
    public static final int blocking = 2131296306;
    public static final int bottom = 2131296307;
    public static final int buttonPanel = 2131296326;
    public static final int cancel_action = 2131296327;
    public static final int center = 2131296328;
    public static final int checkbox = 2131296333;
    public static final int chronometer = 2131296334;
    public static final int circle = 2131296335;
    public static final int container = 2131296341;
    public static final int contentPanel = 2131296343;
    public static final int coordinator = 2131296344;
    public static final int custom = 2131296346;
    public static final int customPanel = 2131296347;
    public static final int decor_content_parent = 2131296350;
    public static final int default_activity_button = 2131296351;
    public static final int design_bottom_sheet = 2131296352;
    /**
     * design_menu_item_action_area is 2131296353 here but 2131427369 in LayoutIds. The same name
     * in two classes gives two distinct numbers, so qualify it with the class.
     */
    public static final int design_menu_item_action_area = 2131296353;
    public static final int design_menu_item_action_area_stub = 2131296354;
    public static final int design_menu_item_text = 2131296355;
    public static final int design_navigation_view = 2131296356;
    public static final int edit_query = 2131296364;
    public static final int end = 2131296366;
    public static final int end_padder = 2131296367;
    /**
     * The et_ names here and the til_ names further down share the same three suffixes: email,
     * feedback and name.
     */
    public static final int et_email = 2131296370;
    public static final int et_feedback = 2131296371;
    public static final int et_name = 2131296377;
    public static final int expand_activities_button = 2131296380;
    public static final int expanded_menu = 2131296381;
    public static final int fab = 2131296382;
    public static final int fill = 2131296388;
    public static final int fixed = 2131296391;
    public static final int forever = 2131296394;
    public static final int ghost_view = 2131296396;
    public static final int home = 2131296400;
    public static final int icon = 2131296402;
    public static final int icon_group = 2131296403;
    public static final int image = 2131296406;
    public static final int info = 2131296408;
    public static final int italic = 2131296410;
    public static final int item_touch_helper_previous_elevation = 2131296419;
    public static final int largeLabel = 2131296423;
    public static final int left = 2131296434;
    public static final int line1 = 2131296436;
    public static final int line3 = 2131296437;
    public static final int listMode = 2131296438;
    public static final int list_item = 2131296440;
    public static final int masked = 2131296444;
    public static final int media_actions = 2131296446;
    public static final int message = 2131296447;
    public static final int mini = 2131296449;
    public static final int multiply = 2131296464;
    public static final int navigation_header_container = 2131296466;
    public static final int none = 2131296468;
    public static final int normal = 2131296469;
    public static final int notification_background = 2131296471;
    public static final int notification_main_column = 2131296472;
    public static final int notification_main_column_container = 2131296473;
    public static final int parallax = 2131296477;
    public static final int parentPanel = 2131296479;
    public static final int parent_matrix = 2131296480;
    public static final int pin = 2131296482;
    public static final int progress_circular = 2131296496;
    public static final int progress_horizontal = 2131296497;
    public static final int radio = 2131296499;
    /**
     * Declared without an initializer, so unlike its neighbours it is not a constant expression.
     * It cannot be a switch case label or annotation value.
     */
    public static final int rate_banner;
    /**
     * Like rate_banner, this takes its value from the static block, and reading it initialises the
     * class.
     */
    public static final int rate_icon;
    public static final int right = 2131296506;
    public static final int right_icon = 2131296507;
    public static final int right_side = 2131296508;
    public static final int save_image_matrix = 2131296509;
    public static final int save_non_transition_alpha = 2131296510;
    public static final int save_scale_type = 2131296511;
    public static final int screen = 2131296513;
    public static final int scrollIndicatorDown = 2131296515;
    public static final int scrollIndicatorUp = 2131296516;
    public static final int scrollView = 2131296517;
    public static final int scrollable = 2131296518;
    public static final int search_badge = 2131296519;
    public static final int search_bar = 2131296520;
    public static final int search_button = 2131296521;
    public static final int search_close_btn = 2131296522;
    public static final int search_edit_frame = 2131296523;
    public static final int search_go_btn = 2131296524;
    public static final int search_mag_icon = 2131296525;
    public static final int search_plate = 2131296526;
    public static final int search_src_text = 2131296527;
    public static final int search_voice_btn = 2131296528;
    public static final int select_dialog_listview = 2131296531;
    public static final int shortcut = 2131296532;
    public static final int smallLabel = 2131296539;
    public static final int snackbar_action = 2131296540;
    public static final int snackbar_text = 2131296541;
    public static final int spacer = 2131296548;
    public static final int split_action_bar = 2131296549;
    public static final int square = 2131296552;
    public static final int src_atop = 2131296553;
    public static final int src_in = 2131296554;
    public static final int src_over = 2131296555;
    public static final int start = 2131296557;
    public static final int status_bar_latest_event_content = 2131296558;
    public static final int submenuarrow = 2131296559;
    public static final int submit_area = 2131296560;
    public static final int tabMode = 2131296561;
    public static final int tag_transition_group = 2131296562;
    public static final int text = 2131296563;
    /**
     * The digit '2' sorts before capital 'S', which sorts before '_', which sorts before 'i'. So
     * text2 (564), textSpacerNoButtons (565), text_input_password_toggle (567) and
     * textinput_counter (568) follow in that order.
     */
    public static final int text2 = 2131296564;
    public static final int textSpacerNoButtons = 2131296565;
    public static final int textSpacerNoTitle = 2131296566;
    public static final int text_input_password_toggle = 2131296567;
    public static final int textinput_counter = 2131296568;
    public static final int textinput_error = 2131296569;
    public static final int til_email = 2131296570;
    public static final int til_feedback = 2131296571;
    public static final int til_name = 2131296572;
    public static final int time = 2131296573;
    /**
     * title (574) comes before titleDividerNoCustom (575) and title_template (576), since a name
     * that is a prefix of another sorts first.
     */
    public static final int title = 2131296574;
    public static final int titleDividerNoCustom = 2131296575;
    public static final int title_template = 2131296576;
    public static final int toolbar = 2131296577;
    public static final int top = 2131296578;
    public static final int topPanel = 2131296579;
    public static final int touch_outside = 2131296580;
    public static final int transition_current_scene = 2131296581;
    public static final int transition_layout_save = 2131296582;
    public static final int transition_position = 2131296583;
    public static final int transition_scene_layoutid_cache = 2131296584;
    public static final int transition_transform = 2131296585;
    public static final int uniform = 2131296601;
    public static final int up = 2131296602;
    public static final int view_offset_helper = 2131296605;
    public static final int visible = 2131296606;
    /**
     * wrap_content holds the largest value in the class, 2131296613, as the last name in order. A
     * new name sorting after it would need a larger value to keep the order.
     */
    public static final int wrap_content = 2131296613;

    static {
        // Runs once during class initialisation, which reading rate_banner or rate_icon triggers
        // but reading an inlined constant does not. The values 2131296500 and 2131296501 place the
        // pair right after radio (2131296499) and before right (2131296506).
        rate_banner = 2131296500;
        // Each blank final gets exactly one assignment here, as Java requires, so removing either
        // line fails compilation.
        rate_icon = 2131296501;
    }

}
