/*
 * Maps names to fixed int values that other code reads as static fields. The class has no methods
 * and no changing state. Each literal keeps 0x7F08 in its upper 16 bits, so only the lower half
 * tells names apart, and that half runs here from 0x0006 to 0x00E9. Most fields are compile-time
 * constants that javac copies into each caller. ic_type_file and ic_type_folder are instead blank
 * finals filled by the static block, so their values are read from this class when it initializes
 * and cannot serve as switch case labels.
 */
package app.res;

/**
 * Final, so it cannot be subclassed, and every member is static, so callers read Drawable.name
 * without an instance.
 */
public final class Drawable {
  /**
   * This is a compile-time constant, so its value is inlined into each class that reads it, and a
   * changed literal reaches those classes only when they are recompiled. As a number, 0x7F080006
   * is 2131230726, which fits in an int because the top byte 0x7F leaves the sign bit clear.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7F080006;
  public static final int abc_action_bar_item_background_material = 0x7F080007;
  public static final int abc_btn_borderless_material = 0x7F080008;
  public static final int abc_btn_check_material = 0x7F080009;
  /**
   * Neighbouring names in this run step by one in the lower half, for example 0x7F080009 here and
   * 0x7F08000A next. Code should still look values up by name rather than compute one from
   * another, since the sequence has gaps.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7F08000A;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7F08000B;
  public static final int abc_btn_colored_material = 0x7F08000C;
  public static final int abc_btn_default_mtrl_shape = 0x7F08000D;
  public static final int abc_btn_radio_material = 0x7F08000E;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7F08000F;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7F080010;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7F080011;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7F080012;
  public static final int abc_cab_background_internal_bg = 0x7F080013;
  public static final int abc_cab_background_top_material = 0x7F080014;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7F080015;
  public static final int abc_control_background_material = 0x7F080016;
  public static final int abc_dialog_material_background = 0x7F080017;
  public static final int abc_edit_text_material = 0x7F080018;
  public static final int abc_ic_ab_back_material = 0x7F080019;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7F08001A;
  public static final int abc_ic_clear_material = 0x7F08001B;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7F08001C;
  public static final int abc_ic_go_search_api_material = 0x7F08001D;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7F08001E;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7F08001F;
  public static final int abc_ic_menu_overflow_material = 0x7F080020;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7F080021;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7F080022;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7F080023;
  public static final int abc_ic_search_api_material = 0x7F080024;
  public static final int abc_ic_star_black_16dp = 0x7F080025;
  public static final int abc_ic_star_black_36dp = 0x7F080026;
  public static final int abc_ic_star_black_48dp = 0x7F080027;
  public static final int abc_ic_star_half_black_16dp = 0x7F080028;
  public static final int abc_ic_star_half_black_36dp = 0x7F080029;
  public static final int abc_ic_star_half_black_48dp = 0x7F08002A;
  public static final int abc_ic_voice_search_api_material = 0x7F08002B;
  public static final int abc_item_background_holo_dark = 0x7F08002C;
  public static final int abc_item_background_holo_light = 0x7F08002D;
  public static final int abc_list_divider_mtrl_alpha = 0x7F08002E;
  public static final int abc_list_focused_holo = 0x7F08002F;
  public static final int abc_list_longpressed_holo = 0x7F080030;
  public static final int abc_list_pressed_holo_dark = 0x7F080031;
  public static final int abc_list_pressed_holo_light = 0x7F080032;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7F080033;
  public static final int abc_list_selector_background_transition_holo_light = 0x7F080034;
  public static final int abc_list_selector_disabled_holo_dark = 0x7F080035;
  public static final int abc_list_selector_disabled_holo_light = 0x7F080036;
  public static final int abc_list_selector_holo_dark = 0x7F080037;
  public static final int abc_list_selector_holo_light = 0x7F080038;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7F080039;
  public static final int abc_popup_background_mtrl_mult = 0x7F08003A;
  public static final int abc_ratingbar_indicator_material = 0x7F08003B;
  public static final int abc_ratingbar_material = 0x7F08003C;
  public static final int abc_ratingbar_small_material = 0x7F08003D;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7F08003E;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7F08003F;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7F080040;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7F080041;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7F080042;
  public static final int abc_seekbar_thumb_material = 0x7F080043;
  public static final int abc_seekbar_tick_mark_material = 0x7F080044;
  public static final int abc_seekbar_track_material = 0x7F080045;
  public static final int abc_spinner_mtrl_am_alpha = 0x7F080046;
  public static final int abc_spinner_textfield_background_material = 0x7F080047;
  public static final int abc_switch_thumb_material = 0x7F080048;
  public static final int abc_switch_track_mtrl_alpha = 0x7F080049;
  public static final int abc_tab_indicator_material = 0x7F08004A;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7F08004B;
  public static final int abc_text_cursor_material = 0x7F08004C;
  public static final int abc_text_select_handle_left_mtrl_dark = 0x7F08004D;
  public static final int abc_text_select_handle_left_mtrl_light = 0x7F08004E;
  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7F08004F;
  public static final int abc_text_select_handle_middle_mtrl_light = 0x7F080050;
  public static final int abc_text_select_handle_right_mtrl_dark = 0x7F080051;
  public static final int abc_text_select_handle_right_mtrl_light = 0x7F080052;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7F080053;
  public static final int abc_textfield_default_mtrl_alpha = 0x7F080054;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7F080055;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7F080056;
  public static final int abc_textfield_search_material = 0x7F080057;
  public static final int abc_vector_test = 0x7F080058;
  public static final int avd_hide_password = 0x7F080059;
  public static final int avd_show_password = 0x7F08005A;
  /**
   * The lower half jumps from 0x005A for avd_show_password to 0x0082 here, so no name in this
   * class holds any of the 39 values 0x005B through 0x0081.
   */
  public static final int design_bottom_navigation_item_background = 0x7F080082;
  public static final int design_fab_background = 0x7F080083;
  public static final int design_ic_visibility = 0x7F080084;
  public static final int design_ic_visibility_off = 0x7F080085;
  public static final int design_password_eye = 0x7F080086;
  public static final int design_snackbar_background = 0x7F080087;
  /**
   * Only ic_directory_parent takes the initializer 0x7F080098 in this declarator list.
   * ic_type_file and ic_type_folder start as blank finals, and the class does not compile unless
   * the static block assigns each of them exactly once.
   */
  public static final int ic_type_file, ic_type_folder,
      ic_directory_parent = 0x7F080098;
  /**
   * In name order, ic_directory_parent (0x0098, that is 152), ic_type_file (0x00AC),
   * ic_type_folder (0x00AD) and this field (0x00D6) rise in value, even though the textual order
   * of the declaration above differs.
   */
  public static final int navigation_empty_icon = 0x7F0800D6;
  public static final int notification_action_background = 0x7F0800D7;
  public static final int notification_bg = 0x7F0800D8;
  public static final int notification_bg_low = 0x7F0800D9;
  public static final int notification_bg_low_normal = 0x7F0800DA;
  public static final int notification_bg_low_pressed = 0x7F0800DB;
  public static final int notification_bg_normal = 0x7F0800DC;
  public static final int notification_bg_normal_pressed = 0x7F0800DD;
  public static final int notification_icon_background = 0x7F0800DE;
  public static final int notification_template_icon_bg = 0x7F0800DF;
  public static final int notification_template_icon_low_bg = 0x7F0800E0;
  public static final int notification_tile_bg = 0x7F0800E1;
  public static final int notify_panel_notification_icon_bg = 0x7F0800E2;
  /**
   * Another jump: notify_panel_notification_icon_bg ends at 0x00E2 and this name starts at 0x00E8,
   * so no name here holds 0x00E3 through 0x00E7.
   */
  public static final int tooltip_frame_dark = 0x7F0800E8;
  public static final int tooltip_frame_light = 0x7F0800E9;

  static {
    // This runs once, during class initialization, after the inline constants are already fixed.
    // Because these two fields are not constant expressions, any class reading them triggers that
    // initialization and gets 0x7F0800AC and 0x7F0800AD at run time rather than a copied literal.
    ic_type_file = 0x7F0800AC;
    // Like the line above, this must be the only assignment to its field; dropping it or adding a
    // second one is a compile error for a static final field.
    ic_type_folder = 0x7F0800AD;
  }
}
