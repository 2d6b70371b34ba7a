/*
 * Supplies int constants for string names, every literal having 0x7f0e in its upper 16 bits, with
 * lower halves from 0x0000 up to 0x00b0. Six fields, from external_storage to select, are blank
 * finals set in the static block. They are therefore not compile-time constants and are read from
 * this class on each use, while the remaining fields are inlined into callers.
 */
package app.res;

/**
 * Final with only static members, used through the class name.
 */
public final class StringRes {
  /**
   * 0x7f0e0000 is 2131623936 in decimal, and the lower half grows by one through the abc_ names up
   * to 0x001c.
   */
  public static final int abc_action_bar_home_description = 0x7f0e0000;
  public static final int abc_action_bar_up_description = 0x7f0e0001;
  public static final int abc_action_menu_overflow_description = 0x7f0e0002;
  public static final int abc_action_mode_done = 0x7f0e0003;
  public static final int abc_activity_chooser_view_see_all = 0x7f0e0004;
  public static final int abc_activitychooserview_choose_application = 0x7f0e0005;
  public static final int abc_capital_off = 0x7f0e0006;
  public static final int abc_capital_on = 0x7f0e0007;
  public static final int abc_font_family_body_1_material = 0x7f0e0008;
  public static final int abc_font_family_body_2_material = 0x7f0e0009;
  public static final int abc_font_family_button_material = 0x7f0e000a;
  public static final int abc_font_family_caption_material = 0x7f0e000b;
  public static final int abc_font_family_display_1_material = 0x7f0e000c;
  public static final int abc_font_family_display_2_material = 0x7f0e000d;
  public static final int abc_font_family_display_3_material = 0x7f0e000e;
  public static final int abc_font_family_display_4_material = 0x7f0e000f;
  public static final int abc_font_family_headline_material = 0x7f0e0010;
  public static final int abc_font_family_menu_material = 0x7f0e0011;
  public static final int abc_font_family_subhead_material = 0x7f0e0012;
  public static final int abc_font_family_title_material = 0x7f0e0013;
  public static final int abc_search_hint = 0x7f0e0014;
  public static final int abc_searchview_description_clear = 0x7f0e0015;
  public static final int abc_searchview_description_query = 0x7f0e0016;
  public static final int abc_searchview_description_search = 0x7f0e0017;
  public static final int abc_searchview_description_submit = 0x7f0e0018;
  public static final int abc_searchview_description_voice = 0x7f0e0019;
  public static final int abc_shareactionprovider_share_with = 0x7f0e001a;
  public static final int abc_shareactionprovider_share_with_application = 0x7f0e001b;
  public static final int abc_toolbar_collapse_description = 0x7f0e001c;
  public static final int appbar_scrolling_view_behavior = 0x7f0e0020;
  public static final int bottom_sheet_behavior = 0x7f0e0029;
  public static final int cancel = 0x7f0e002a;
  public static final int character_counter_pattern = 0x7f0e002b;
  public static final int confirm = 0x7f0e003f;
  public static final int deny_message = 0x7f0e0046;
  /**
   * This and the next four fields are blank finals. The static block sets them to 0x7f0e004f,
   * 0x7f0e0073, 0x7f0e0079, 0x7f0e0080 and 0x7f0e0081, and it must assign each exactly once.
   */
  public static final int external_storage;
  public static final int label_parent_directory;
  public static final int msg_cannot_be_accessed;
  public static final int msg_need_permission;
  public static final int msg_no_files_or_folder_selected;
  public static final int password_toggle_content_description = 0x7f0e0089;
  public static final int path_password_eye = 0x7f0e008a;
  public static final int path_password_eye_mask_strike_through = 0x7f0e008b;
  public static final int path_password_eye_mask_visible = 0x7f0e008c;
  public static final int path_password_strike_through = 0x7f0e008d;
  public static final int search_menu_title = 0x7f0e00a4;
  /**
   * Gets 0x7f0e00a5 in the static block, between search_menu_title (0x00a4) and setting (0x00a8).
   */
  public static final int select;
  public static final int setting = 0x7f0e00a8;
  public static final int status_bar_notification_info_overflow = 0x7f0e00b0;

  static {
    // Runs at class initialization. The assignments follow the declaration order of the six blank
    // finals, with values rising from 0x004f to 0x00a5 in the lower half.
    external_storage = 0x7f0e004f;
    label_parent_directory = 0x7f0e0073;
    msg_cannot_be_accessed = 0x7f0e0079;
    msg_need_permission = 0x7f0e0080;
    msg_no_files_or_folder_selected = 0x7f0e0081;
    select = 0x7f0e00a5;
  }
}
