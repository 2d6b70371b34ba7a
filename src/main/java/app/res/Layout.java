/*
 * Holds int constants for named entries, each literal written in lowercase hex with 0x7f0b as its
 * upper 16 bits and lower halves from 0x0000 to 0x0059. dialog_file_picker and item_file_picker
 * are the only blank finals. The static block gives them 0x7f0b0036 and 0x7f0b0040, so they are
 * read from this class at run time, while every other field is inlined into callers at compile
 * time.
 */
package app.res;

/**
 * Final with only static members, so callers use Layout.name directly.
 */
public final class Layout {
  /**
   * 0x7f0b0000 equals 2131427328 in decimal. The lower half starts at zero here and steps by one
   * through the first names.
   */
  public static final int abc_action_bar_title_item = 0x7f0b0000;
  public static final int abc_action_bar_up_container = 0x7f0b0001;
  public static final int abc_action_menu_item_layout = 0x7f0b0002;
  public static final int abc_action_menu_layout = 0x7f0b0003;
  public static final int abc_action_mode_bar = 0x7f0b0004;
  public static final int abc_action_mode_close_item_material = 0x7f0b0005;
  public static final int abc_activity_chooser_view = 0x7f0b0006;
  public static final int abc_activity_chooser_view_list_item = 0x7f0b0007;
  public static final int abc_alert_dialog_button_bar_material = 0x7f0b0008;
  public static final int abc_alert_dialog_material = 0x7f0b0009;
  public static final int abc_alert_dialog_title_material = 0x7f0b000a;
  public static final int abc_dialog_title_material = 0x7f0b000b;
  public static final int abc_expanded_menu_layout = 0x7f0b000c;
  public static final int abc_list_menu_item_checkbox = 0x7f0b000d;
  public static final int abc_list_menu_item_icon = 0x7f0b000e;
  public static final int abc_list_menu_item_layout = 0x7f0b000f;
  public static final int abc_list_menu_item_radio = 0x7f0b0010;
  public static final int abc_popup_menu_header_item_layout = 0x7f0b0011;
  public static final int abc_popup_menu_item_layout = 0x7f0b0012;
  public static final int abc_screen_content_include = 0x7f0b0013;
  public static final int abc_screen_simple = 0x7f0b0014;
  public static final int abc_screen_simple_overlay_action_mode = 0x7f0b0015;
  public static final int abc_screen_toolbar = 0x7f0b0016;
  public static final int abc_search_dropdown_item_icons_2line = 0x7f0b0017;
  public static final int abc_search_view = 0x7f0b0018;
  public static final int abc_select_dialog_material = 0x7f0b0019;
  public static final int abc_tooltip = 0x7f0b001a;
  /**
   * The lower half jumps from 0x001a for abc_tooltip to 0x0023, so no name in this class holds any
   * of the eight values 0x001b through 0x0022.
   */
  public static final int design_bottom_navigation_item = 0x7f0b0023;
  public static final int design_bottom_sheet_dialog = 0x7f0b0024;
  public static final int design_layout_snackbar = 0x7f0b0025;
  public static final int design_layout_snackbar_include = 0x7f0b0026;
  public static final int design_layout_tab_icon = 0x7f0b0027;
  public static final int design_layout_tab_text = 0x7f0b0028;
  public static final int design_menu_item_action_area = 0x7f0b0029;
  public static final int design_navigation_item = 0x7f0b002a;
  public static final int design_navigation_item_header = 0x7f0b002b;
  public static final int design_navigation_item_separator = 0x7f0b002c;
  public static final int design_navigation_item_subheader = 0x7f0b002d;
  public static final int design_navigation_menu = 0x7f0b002e;
  public static final int design_navigation_menu_item = 0x7f0b002f;
  public static final int design_text_input_password_icon = 0x7f0b0030;
  /**
   * A blank final, so like item_file_picker it cannot appear as a switch case label; its value
   * arrives only when the static block runs.
   */
  public static final int dialog_file_picker;
  public static final int notification_action = 0x7f0b0047;
  public static final int notification_action_tombstone = 0x7f0b0048;
  public static final int notification_media_action = 0x7f0b0049;
  public static final int notification_media_cancel_action = 0x7f0b004a;
  public static final int notification_template_big_media = 0x7f0b004b;
  public static final int notification_template_big_media_custom = 0x7f0b004c;
  public static final int notification_template_big_media_narrow = 0x7f0b004d;
  public static final int notification_template_big_media_narrow_custom = 0x7f0b004e;
  public static final int notification_template_custom_big = 0x7f0b004f;
  public static final int notification_template_icon_group = 0x7f0b0050;
  public static final int notification_template_lines_media = 0x7f0b0051;
  public static final int notification_template_media = 0x7f0b0052;
  public static final int notification_template_media_custom = 0x7f0b0053;
  public static final int notification_template_part_chronometer = 0x7f0b0054;
  public static final int notification_template_part_time = 0x7f0b0055;
  public static final int select_dialog_item_material = 0x7f0b0056;
  public static final int select_dialog_multichoice_material = 0x7f0b0057;
  public static final int select_dialog_singlechoice_material = 0x7f0b0058;
  public static final int support_simple_spinner_dropdown_item = 0x7f0b0059;
  /**
   * This field is declared after the last inline constant, yet its value 0x7f0b0040 falls between
   * design_text_input_password_icon (0x0030) and notification_action (0x0047). Textual position
   * therefore does not follow value order.
   */
  public static final int item_file_picker;

  static {
    // The static block must assign each of the two blank finals exactly once. Callers get
    // 0x7f0b0036 and 0x7f0b0040 only after this block has run.
    dialog_file_picker = 0x7f0b0036;
    item_file_picker = 0x7f0b0040;
  }
}
