/*
 * Binds names to int constants whose literals all keep 0x7F09 in the upper 16 bits, from 0x000A
 * for action0 up to 0x0165 for wrap_content. There are no methods, and the fields are the whole
 * state; they never change after class initialization. Ten fields are declared without a value and
 * get it in the static block, which makes them run-time values read from this class rather than
 * constants inlined into callers. The rest are compile-time constants, so they can be used
 * directly as switch case labels.
 */
package app.res;

/**
 * Final and made only of static fields, so it is used purely through the class name.
 */
public final class Id {
  /**
   * This is an inline constant. 0x7F09000A is 2131296266 in decimal, and (value >>> 16) gives
   * 0x7F09, the part shared by every literal in this class.
   */
  public static final int action0 = 0x7F09000A;
  public static final int action_bar = 0x7F09000B;
  public static final int action_bar_activity_content = 0x7F09000C;
  public static final int action_bar_container = 0x7F09000D;
  public static final int action_bar_root = 0x7F09000E;
  public static final int action_bar_spinner = 0x7F09000F;
  public static final int action_bar_subtitle = 0x7F090010;
  public static final int action_bar_title = 0x7F090011;
  public static final int action_container = 0x7F090012;
  public static final int action_context_bar = 0x7F090013;
  public static final int action_divider = 0x7F090015;
  public static final int action_image = 0x7F090016;
  public static final int action_menu_divider = 0x7F090017;
  public static final int action_menu_presenter = 0x7F090018;
  public static final int action_mode_bar = 0x7F090019;
  public static final int action_mode_bar_stub = 0x7F09001A;
  public static final int action_mode_close_button = 0x7F09001B;
  public static final int action_text = 0x7F090022;
  public static final int actions = 0x7F090023;
  public static final int activity_chooser_view_content = 0x7F090024;
  public static final int add = 0x7F090025;
  public static final int alertTitle = 0x7F090029;
  public static final int async = 0x7F09002D;
  public static final int auto = 0x7F09002E;
  public static final int blocking = 0x7F090032;
  public static final int bottom = 0x7F090033;
  /**
   * Two blank finals share this declaration and neither has a value here; the static block sets
   * btn_cancel to 0x7F09003A and btn_select to 0x7F090043. Because they are not constant
   * expressions, a switch cannot use them as case labels, though an if/else comparison can.
   */
  public static final int btn_cancel, btn_select;
  public static final int buttonPanel = 0x7F090046;
  public static final int cancel_action = 0x7F090047;
  public static final int center = 0x7F090048;
  public static final int checkbox = 0x7F09004D;
  public static final int chronometer = 0x7F09004E;
  public static final int container = 0x7F090055;
  public static final int contentPanel = 0x7F090057;
  public static final int coordinator = 0x7F090058;
  public static final int custom = 0x7F09005A;
  public static final int customPanel = 0x7F09005B;
  public static final int decor_content_parent = 0x7F09005E;
  public static final int default_activity_button = 0x7F09005F;
  public static final int design_bottom_sheet = 0x7F090060;
  public static final int design_menu_item_action_area = 0x7F090061;
  public static final int design_menu_item_action_area_stub = 0x7F090062;
  public static final int design_menu_item_text = 0x7F090063;
  public static final int design_navigation_view = 0x7F090064;
  public static final int dir_select = 0x7F090066;
  public static final int edit_query = 0x7F09006C;
  public static final int end = 0x7F09006E;
  public static final int end_padder = 0x7F09006F;
  public static final int expand_activities_button = 0x7F09007C;
  public static final int expanded_menu = 0x7F09007D;
  public static final int file_dir_select = 0x7F090080;
  /**
   * These follow the same pattern and get 0x7F090081 and 0x7F090082 in the static block. Those
   * values sit between file_dir_select (0x0080) and file_select (0x0083) in the lower half.
   */
  public static final int file_list, file_mark;
  public static final int file_select = 0x7F090083;
  public static final int fill = 0x7F090084;
  public static final int fixed = 0x7F090087;
  /**
   * A blank final set to 0x7F090088 in the static block. Any read from another class first runs
   * that block, so callers never see it unassigned.
   */
  public static final int fname;
  public static final int forever = 0x7F09008A;
  /**
   * Gets 0x7F09008B in the static block, between forever (0x008A) and ghost_view (0x008C).
   */
  public static final int ftype;
  public static final int ghost_view = 0x7F09008C;
  public static final int gone = 0x7F09008E;
  public static final int home = 0x7F090090;
  public static final int icon = 0x7F090092;
  public static final int icon_group = 0x7F090093;
  public static final int image = 0x7F090096;
  /**
   * Gets 0x7F090097 in the static block, between image (0x0096) and info (0x0098).
   */
  public static final int image_type;
  public static final int info = 0x7F090098;
  public static final int invisible = 0x7F090099;
  public static final int italic = 0x7F09009A;
  public static final int item_touch_helper_previous_elevation = 0x7F0900A3;
  public static final int iv_directory_parent = 0x7F0900A4;
  public static final int largeLabel = 0x7F0900A7;
  public static final int left = 0x7F0900B2;
  public static final int line1 = 0x7F0900B4;
  public static final int line3 = 0x7F0900B5;
  public static final int listMode = 0x7F0900B6;
  public static final int list_item = 0x7F0900B8;
  public static final int masked = 0x7F0900BC;
  public static final int media_actions = 0x7F0900BE;
  public static final int message = 0x7F0900BF;
  public static final int mini = 0x7F0900C1;
  public static final int multi_mode = 0x7F0900CF;
  public static final int multiply = 0x7F0900D0;
  public static final int navigation_header_container = 0x7F0900D2;
  public static final int none = 0x7F0900D4;
  public static final int normal = 0x7F0900D5;
  public static final int notification_background = 0x7F0900D7;
  public static final int notification_main_column = 0x7F0900D8;
  public static final int notification_main_column_container = 0x7F0900D9;
  public static final int packed = 0x7F0900DC;
  public static final int parallax = 0x7F0900DD;
  public static final int parent = 0x7F0900DE;
  public static final int parentPanel = 0x7F0900DF;
  public static final int parent_matrix = 0x7F0900E0;
  public static final int percent = 0x7F0900E1;
  public static final int pin = 0x7F0900E2;
  public static final int progress_circular = 0x7F0900F0;
  public static final int progress_horizontal = 0x7F0900F1;
  public static final int radio = 0x7F0900F3;
  public static final int right = 0x7F0900FA;
  public static final int right_icon = 0x7F0900FB;
  public static final int right_side = 0x7F0900FC;
  public static final int save_image_matrix = 0x7F0900FD;
  public static final int save_non_transition_alpha = 0x7F0900FE;
  public static final int save_scale_type = 0x7F0900FF;
  public static final int screen = 0x7F090101;
  public static final int scrollIndicatorDown = 0x7F090103;
  public static final int scrollIndicatorUp = 0x7F090104;
  public static final int scrollView = 0x7F090105;
  public static final int scrollable = 0x7F090106;
  public static final int search_badge = 0x7F090107;
  public static final int search_bar = 0x7F090108;
  public static final int search_button = 0x7F090109;
  public static final int search_close_btn = 0x7F09010A;
  public static final int search_edit_frame = 0x7F09010B;
  public static final int search_go_btn = 0x7F09010C;
  public static final int search_mag_icon = 0x7F09010D;
  public static final int search_plate = 0x7F09010E;
  public static final int search_src_text = 0x7F09010F;
  public static final int search_voice_btn = 0x7F090110;
  public static final int select_dialog_listview = 0x7F090113;
  public static final int shortcut = 0x7F090114;
  public static final int single_mode = 0x7F09011A;
  public static final int smallLabel = 0x7F09011B;
  public static final int snackbar_action = 0x7F09011C;
  public static final int snackbar_text = 0x7F09011D;
  public static final int spacer = 0x7F090124;
  public static final int split_action_bar = 0x7F090125;
  public static final int spread = 0x7F090126;
  public static final int spread_inside = 0x7F090127;
  public static final int src_atop = 0x7F090129;
  public static final int src_in = 0x7F09012A;
  public static final int src_over = 0x7F09012B;
  public static final int start = 0x7F09012D;
  public static final int status_bar_latest_event_content = 0x7F09012E;
  public static final int submenuarrow = 0x7F09012F;
  public static final int submit_area = 0x7F090130;
  public static final int tabMode = 0x7F090131;
  public static final int tag_transition_group = 0x7F090132;
  public static final int text = 0x7F090133;
  public static final int text2 = 0x7F090134;
  public static final int textSpacerNoButtons = 0x7F090135;
  public static final int textSpacerNoTitle = 0x7F090136;
  public static final int text_input_password_toggle = 0x7F090137;
  public static final int textinput_counter = 0x7F090138;
  public static final int textinput_error = 0x7F090139;
  public static final int time = 0x7F09013D;
  /**
   * This is a mixed declarator list. Only tv_title gets its value, 0x7F090157, here, so it is a
   * compile-time constant. title and tv_dir_path, declared in the same statement, are blank finals
   * that the static block sets to 0x7F09013E and 0x7F090152.
   */
  public static final int title, tv_title = 0x7F090157,
      tv_dir_path;
  public static final int titleDividerNoCustom = 0x7F09013F;
  public static final int title_template = 0x7F090140;
  public static final int top = 0x7F090142;
  public static final int topPanel = 0x7F090143;
  public static final int touch_outside = 0x7F090144;
  public static final int transition_current_scene = 0x7F090145;
  public static final int transition_layout_save = 0x7F090146;
  public static final int transition_position = 0x7F090147;
  public static final int transition_scene_layoutid_cache = 0x7F090148;
  public static final int transition_transform = 0x7F090149;
  /**
   * A blank final; the static block gives it 0x7F090153, one above tv_dir_path.
   */
  public static final int tv_dname;
  public static final int uniform = 0x7F090159;
  public static final int up = 0x7F09015A;
  public static final int view_offset_helper = 0x7F09015D;
  public static final int visible = 0x7F09015E;
  public static final int wrap = 0x7F090164;
  public static final int wrap_content = 0x7F090165;

  static {
    // The assignments run in textual order during class initialization. Each of the ten blank
    // finals is assigned exactly once here, which the compiler requires for a static final field
    // without an initializer.
    btn_cancel = 0x7F09003A;
    btn_select = 0x7F090043;
    file_list = 0x7F090081;
    file_mark = 0x7F090082;
    fname = 0x7F090088;
    ftype = 0x7F09008B;
    image_type = 0x7F090097;
    // title gets 0x7F09013E, one below titleDividerNoCustom (0x7F09013F).
    title = 0x7F09013E;
    tv_dir_path = 0x7F090152;
    // tv_dname at 0x0153 comes right after tv_dir_path at 0x0152, while tv_title, set on its
    // declaration line, is 0x0157.
    tv_dname = 0x7F090153;
  }
}
