/*
 * Holds the integer IDs that FeedbackActivity passes to findViewById and menu.findItem and
 * compares against selected menu items. Lookups match by exact value, so each number must equal
 * the ID that the inflated layout or menu gives the matching view or item. The first group is
 * assigned in a static initializer; the second is initialized in place as compile-time constants.
 */
package com.renberen.feedback;

public final class ViewId {
    /**
     * These blank finals are set in the static block below, so they are not compile-time
     * constants. Readers fetch the values from this class at run time, and the fields cannot serve
     * as switch case labels, which is why onOptionsItemSelected compares with ==.
     */
    public static final int et_name;
    public static final int et_feedback;
    /**
     * onCreate registers the activity as this view's click listener. If the number matches no
     * view, findViewById returns null and setOnClickListener throws.
     */
    public static final int fab;
    /**
     * The til_ IDs reach TextInputLayout fields through generic findViewById. A view of another
     * type fails with ClassCastException at the assignment in onCreate.
     */
    public static final int til_name;
    public static final int til_feedback;
    public static final int til_email;
    /**
     * Like the other et_ IDs, it supplies the EditText whose trimmed text validateField reads.
     */
    public static final int et_email;
    /**
     * One value serves both menu.findItem in onCreateOptionsMenu and the item test in
     * onOptionsItemSelected. It therefore ties hiding and showing the item to sending from it.
     */
    public static final int action_send_feedback;
    /**
     * The view found is cast to Toolbar, so an ID pointing at another kind of view throws
     * ClassCastException.
     */
    public static final int toolbar;
    /**
     * The view found here receives the offset listener that drives the send item's visibility.
     */
    public static final int app_bar;

    static {
        // The static block runs once, on first access to ViewId and before any of these fields is
        // read, so onCreate always sees them assigned.
        et_name = 2131296377;
        et_feedback = 2131296371;
        fab = 2131296382;
        til_name = 2131296572;
        til_feedback = 2131296571;
        til_email = 2131296570;
        et_email = 2131296370;
        action_send_feedback = 2131296286;
        toolbar = 2131296577;
        app_bar = 2131296300;
    }

    /**
     * Fields from here on are initialized in place, which makes them compile-time constants. javac
     * copies each number into any class that reads it, so a change here reaches such readers only
     * after they are recompiled.
     */
    public static final int transition_current_scene = 2131296581;
    /**
     * Reading one of these constants does not trigger ViewId's static block, because inlined
     * constants need no class initialization.
     */
    public static final int transition_scene_layoutid_cache = 2131296584;
    public static final int action_bar_activity_content = 2131296268;
    public static final int action_bar_container = 2131296269;
    public static final int action_bar = 2131296267;
    public static final int split_action_bar = 2131296549;
    public static final int action_menu_divider = 2131296279;
    public static final int action_menu_presenter = 2131296280;
    public static final int home = 2131296400;
    public static final int edit_query = 2131296364;
    public static final int up = 2131296602;
    public static final int action_bar_spinner = 2131296271;
    public static final int action_bar_subtitle = 2131296272;
    public static final int action_bar_title = 2131296273;
    public static final int action_context_bar = 2131296275;
    public static final int top = 2131296578;
    public static final int bottom = 2131296307;
    public static final int action_mode_close_button = 2131296283;
    public static final int activity_chooser_view_content = 2131296292;
    public static final int expand_activities_button = 2131296380;
    public static final int image = 2131296406;
    public static final int default_activity_button = 2131296351;
    public static final int action_mode_bar_stub = 2131296282;
    public static final int action_mode_bar = 2131296281;
    public static final int screen = 2131296513;
    public static final int src_in = 2131296554;
    public static final int src_atop = 2131296553;
    public static final int multiply = 2131296464;
    public static final int src_over = 2131296555;
    public static final int add = 2131296293;
    public static final int progress_circular = 2131296496;
    public static final int info = 2131296408;
    public static final int center = 2131296328;
    public static final int wrap_content = 2131296613;
    public static final int custom = 2131296346;
    public static final int text = 2131296563;
    public static final int shortcut = 2131296532;
    public static final int action_divider = 2131296277;
    public static final int checkbox = 2131296333;
    public static final int icon_group = 2131296403;
    public static final int expanded_menu = 2131296381;
    public static final int radio = 2131296499;
    public static final int title = 2131296574;
    public static final int parentPanel = 2131296479;
    public static final int alertTitle = 2131296297;
    public static final int contentPanel = 2131296343;
    public static final int scrollView = 2131296517;
    public static final int message = 2131296447;
    public static final int buttonPanel = 2131296326;
    public static final int topPanel = 2131296579;
    public static final int icon = 2131296402;
    public static final int titleDividerNoCustom = 2131296575;
    public static final int title_template = 2131296576;
    public static final int customPanel = 2131296347;
    public static final int action_text = 2131296290;
    public static final int time = 2131296573;
    public static final int chronometer = 2131296334;
    public static final int actions = 2131296291;
    public static final int tag_transition_group = 2131296562;
    public static final int visible = 2131296606;
    public static final int notification_background = 2131296471;
    public static final int notification_main_column = 2131296472;
    public static final int notification_main_column_container = 2131296473;
    public static final int right_icon = 2131296507;
    public static final int right_side = 2131296508;
    public static final int spacer = 2131296548;
    public static final int cancel_action = 2131296327;
    public static final int end_padder = 2131296367;
    public static final int line1 = 2131296436;
    public static final int line3 = 2131296437;
    public static final int text2 = 2131296564;
    public static final int media_actions = 2131296446;
    /**
     * Values in this group do not follow declaration order; for example, this one is lower than
     * the entry above it. Each entry is reached only by name.
     */
    public static final int blocking = 2131296306;
    public static final int end = 2131296366;
    public static final int start = 2131296557;
    public static final int status_bar_latest_event_content = 2131296558;
    public static final int submenuarrow = 2131296559;
    public static final int action_bar_root = 2131296270;
    public static final int decor_content_parent = 2131296350;
    public static final int ghost_view = 2131296396;
    public static final int transition_layout_save = 2131296582;
    public static final int transition_position = 2131296583;
    public static final int transition_transform = 2131296585;
    public static final int parent_matrix = 2131296480;
    public static final int save_scale_type = 2131296511;
    public static final int save_image_matrix = 2131296509;
    public static final int save_non_transition_alpha = 2131296510;
    public static final int forever = 2131296394;
    public static final int async = 2131296301;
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
    public static final int submit_area = 2131296560;
    public static final int item_touch_helper_previous_elevation = 2131296419;
    public static final int select_dialog_listview = 2131296531;
    public static final int masked = 2131296444;
    public static final int normal = 2131296469;
    public static final int pin = 2131296482;
    public static final int italic = 2131296410;
    public static final int mini = 2131296449;
    public static final int navigation_header_container = 2131296466;
    public static final int design_menu_item_text = 2131296355;
    public static final int snackbar_text = 2131296541;
    public static final int snackbar_action = 2131296540;
    public static final int design_bottom_sheet = 2131296352;
    public static final int design_menu_item_action_area_stub = 2131296354;
    public static final int design_menu_item_action_area = 2131296353;
    public static final int design_navigation_view = 2131296356;
    public static final int text_input_password_toggle = 2131296567;
    public static final int textinput_counter = 2131296568;
    public static final int textinput_error = 2131296569;
    public static final int none = 2131296468;
    public static final int tabMode = 2131296561;
    public static final int fixed = 2131296391;
    public static final int scrollable = 2131296518;
    public static final int auto = 2131296302;
    public static final int action0 = 2131296266;
    public static final int action_container = 2131296274;
    public static final int action_image = 2131296278;
    public static final int container = 2131296341;
    public static final int coordinator = 2131296344;
    public static final int fill = 2131296388;
    public static final int largeLabel = 2131296423;
    public static final int left = 2131296434;
    public static final int listMode = 2131296438;
    public static final int list_item = 2131296440;
    public static final int parallax = 2131296477;
    public static final int progress_horizontal = 2131296497;
    public static final int right = 2131296506;
    public static final int scrollIndicatorDown = 2131296515;
    public static final int scrollIndicatorUp = 2131296516;
    public static final int smallLabel = 2131296539;
    public static final int textSpacerNoButtons = 2131296565;
    public static final int textSpacerNoTitle = 2131296566;
    public static final int touch_outside = 2131296580;
    public static final int uniform = 2131296601;
    /**
     * Nothing in this class checks that a number belongs to a real view, so a wrong value shows up
     * only when a lookup at run time fails.
     */
    public static final int view_offset_helper = 2131296605;
}
