/*
 * Holds one named int constant per drawable resource, in the layout of Android's generated R inner
 * classes, so code can refer to a drawable by field name instead of by a raw number. Each constant
 * is a compile-time constant, so the Java compiler copies its value into every class that reads
 * it. That means a changed value here reaches callers only when they are recompiled too. The
 * values rise strictly from the first field to the last, in the same order as the field names
 * sort, so no two fields share a value.
 */
package com.library.middle;

/**
 * Final with only a private constructor, so it is a pure namespace of constants that cannot be
 * subclassed or instantiated from outside. Because each field is a static final int initialised
 * with a literal, the fields can also serve as case labels in a switch statement. Renaming or
 * deleting a field breaks every caller that names it at compile time.
 */
public final class R$drawable {
  /**
   * The fields with the abc_ prefix run from here through abc_vector_test. They all sit in one
   * unbroken stretch of values that climbs by exactly one per field, from 0x7f070011 to
   * 0x7f07005f.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f070011;
  public static final int abc_action_bar_item_background_material = 0x7f070012;
  public static final int abc_btn_borderless_material = 0x7f070013;
  public static final int abc_btn_check_material = 0x7f070014;
  public static final int abc_btn_check_material_anim = 0x7f070015;
  /**
   * Names ending in a number, such as _000 and _015 here, are separate resources with their own
   * values. Code that selects one of them by building a name must map each suffix to the matching
   * field.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f070016;
  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f070017;
  public static final int abc_btn_colored_material = 0x7f070018;
  public static final int abc_btn_default_mtrl_shape = 0x7f070019;
  public static final int abc_btn_radio_material = 0x7f07001a;
  public static final int abc_btn_radio_material_anim = 0x7f07001b;
  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f07001c;
  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f07001d;
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f07001e;
  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f07001f;
  public static final int abc_cab_background_internal_bg = 0x7f070020;
  public static final int abc_cab_background_top_material = 0x7f070021;
  public static final int abc_cab_background_top_mtrl_alpha = 0x7f070022;
  public static final int abc_control_background_material = 0x7f070023;
  public static final int abc_dialog_material_background = 0x7f070024;
  public static final int abc_edit_text_material = 0x7f070025;
  public static final int abc_ic_ab_back_material = 0x7f070026;
  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f070027;
  public static final int abc_ic_clear_material = 0x7f070028;
  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f070029;
  public static final int abc_ic_go_search_api_material = 0x7f07002a;
  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f07002b;
  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f07002c;
  public static final int abc_ic_menu_overflow_material = 0x7f07002d;
  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f07002e;
  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f07002f;
  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f070030;
  public static final int abc_ic_search_api_material = 0x7f070031;
  public static final int abc_ic_voice_search_api_material = 0x7f070032;
  public static final int abc_item_background_holo_dark = 0x7f070033;
  public static final int abc_item_background_holo_light = 0x7f070034;
  public static final int abc_list_divider_material = 0x7f070035;
  public static final int abc_list_divider_mtrl_alpha = 0x7f070036;
  public static final int abc_list_focused_holo = 0x7f070037;
  public static final int abc_list_longpressed_holo = 0x7f070038;
  public static final int abc_list_pressed_holo_dark = 0x7f070039;
  public static final int abc_list_pressed_holo_light = 0x7f07003a;
  public static final int abc_list_selector_background_transition_holo_dark = 0x7f07003b;
  public static final int abc_list_selector_background_transition_holo_light = 0x7f07003c;
  public static final int abc_list_selector_disabled_holo_dark = 0x7f07003d;
  public static final int abc_list_selector_disabled_holo_light = 0x7f07003e;
  public static final int abc_list_selector_holo_dark = 0x7f07003f;
  public static final int abc_list_selector_holo_light = 0x7f070040;
  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f070041;
  public static final int abc_popup_background_mtrl_mult = 0x7f070042;
  public static final int abc_ratingbar_indicator_material = 0x7f070043;
  public static final int abc_ratingbar_material = 0x7f070044;
  public static final int abc_ratingbar_small_material = 0x7f070045;
  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f070046;
  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f070047;
  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f070048;
  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f070049;
  public static final int abc_scrubber_track_mtrl_alpha = 0x7f07004a;
  public static final int abc_seekbar_thumb_material = 0x7f07004b;
  public static final int abc_seekbar_tick_mark_material = 0x7f07004c;
  public static final int abc_seekbar_track_material = 0x7f07004d;
  public static final int abc_spinner_mtrl_am_alpha = 0x7f07004e;
  public static final int abc_spinner_textfield_background_material = 0x7f07004f;
  public static final int abc_star_black_48dp = 0x7f070050;
  public static final int abc_star_half_black_48dp = 0x7f070051;
  public static final int abc_switch_thumb_material = 0x7f070052;
  public static final int abc_switch_track_mtrl_alpha = 0x7f070053;
  public static final int abc_tab_indicator_material = 0x7f070054;
  public static final int abc_tab_indicator_mtrl_alpha = 0x7f070055;
  public static final int abc_text_cursor_material = 0x7f070056;
  public static final int abc_text_select_handle_left_mtrl = 0x7f070057;
  public static final int abc_text_select_handle_middle_mtrl = 0x7f070058;
  public static final int abc_text_select_handle_right_mtrl = 0x7f070059;
  public static final int abc_textfield_activated_mtrl_alpha = 0x7f07005a;
  public static final int abc_textfield_default_mtrl_alpha = 0x7f07005b;
  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f07005c;
  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f07005d;
  public static final int abc_textfield_search_material = 0x7f07005e;
  /**
   * After this field the numbering no longer climbs by exactly one per field. Code must therefore
   * not compute one constant from another by adding an offset; read each field by name.
   */
  public static final int abc_vector_test = 0x7f07005f;
  /**
   * These two names differ only in hide versus show. Code that toggles between them should switch
   * on the field, not on any arithmetic between the two values.
   */
  public static final int avd_hide_password = 0x7f070062;
  public static final int avd_show_password = 0x7f070063;
  /**
   * The btn_ fields come in pairs of a still checked or on state, a still unchecked or off state,
   * and a transition between them. A caller that shows a state change must pick the transition
   * field that matches the direction of the change.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f070068;
  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f070069;
  public static final int btn_checkbox_unchecked_mtrl = 0x7f07006a;
  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f07006b;
  public static final int btn_radio_off_mtrl = 0x7f07006d;
  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f07006e;
  public static final int btn_radio_on_mtrl = 0x7f07006f;
  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f070070;
  /**
   * The design_ fields sort after the btn_ fields, which is why their values are higher, even
   * though nothing else links the two groups.
   */
  public static final int design_fab_background = 0x7f070075;
  public static final int design_ic_visibility = 0x7f070076;
  public static final int design_ic_visibility_off = 0x7f070077;
  public static final int design_password_eye = 0x7f070078;
  public static final int design_snackbar_background = 0x7f070079;
  /**
   * The dialog_base_ fields are numbered 1 and 2 by name only. Their values are consecutive here,
   * but that is a result of name order and says nothing about how they are meant to be used
   * together.
   */
  public static final int dialog_base_bg = 0x7f07007a;
  public static final int dialog_base_permissions_btn_1 = 0x7f07007b;
  public static final int dialog_base_permissions_btn_2 = 0x7f07007c;
  /**
   * Several ic_base_ names end in common audio file extensions (aac, m4a, mp3, ogg, wav), next to
   * the odd names ic_base_ftarn and ic_base_uin and the separate ic_base_error. A caller that
   * picks an icon from a file extension must handle any extension that has no field here itself,
   * for example by falling back to another constant.
   */
  public static final int ic_base_aac = 0x7f070089;
  public static final int ic_base_error = 0x7f07008a;
  public static final int ic_base_ftarn = 0x7f07008b;
  public static final int ic_base_m4a = 0x7f07008c;
  public static final int ic_base_mp3 = 0x7f07008d;
  public static final int ic_base_ogg = 0x7f07008e;
  public static final int ic_base_uin = 0x7f07008f;
  public static final int ic_base_wav = 0x7f070090;
  public static final int ic_clock_black_24dp = 0x7f070093;
  public static final int ic_keyboard_black_24dp = 0x7f070097;
  public static final int ic_m3_chip_check = 0x7f07009b;
  public static final int ic_m3_chip_checked_circle = 0x7f07009c;
  public static final int ic_m3_chip_close = 0x7f07009d;
  public static final int ic_mtrl_checked_circle = 0x7f07009e;
  public static final int ic_mtrl_chip_checked_black = 0x7f07009f;
  public static final int ic_mtrl_chip_checked_circle = 0x7f0700a0;
  public static final int ic_mtrl_chip_close_circle = 0x7f0700a1;
  /**
   * The m3_ fields sort ahead of the material_ and mtrl_ fields because the character '3' sorts
   * before any letter, which is why their values are lower than those of the two groups that
   * follow.
   */
  public static final int m3_appbar_background = 0x7f070186;
  public static final int m3_popupmenu_background_overlay = 0x7f070187;
  public static final int m3_radiobutton_ripple = 0x7f070188;
  public static final int m3_selection_control_ripple = 0x7f070189;
  public static final int m3_tabs_background = 0x7f07018a;
  public static final int m3_tabs_line_indicator = 0x7f07018b;
  public static final int m3_tabs_rounded_line_indicator = 0x7f07018c;
  public static final int m3_tabs_transparent_background = 0x7f07018d;
  /**
   * Every material_ field except material_cursor_drawable ends in _black_24dp. Left versus
   * previous and right versus next are separate fields with distinct values, not aliases for one
   * another.
   */
  public static final int material_cursor_drawable = 0x7f07018e;
  public static final int material_ic_calendar_black_24dp = 0x7f07018f;
  public static final int material_ic_clear_black_24dp = 0x7f070190;
  public static final int material_ic_edit_black_24dp = 0x7f070191;
  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f070192;
  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f070193;
  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f070194;
  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f070195;
  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f070196;
  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f070197;
  /**
   * The mtrl_ names differ from the ic_mtrl_ names further up. Both mtrl_popupmenu_background and
   * its _overlay variant exist here, and m3_popupmenu_background_overlay exists above; all three
   * are distinct constants.
   */
  public static final int mtrl_dialog_background = 0x7f070199;
  public static final int mtrl_dropdown_arrow = 0x7f07019a;
  public static final int mtrl_ic_arrow_drop_down = 0x7f07019b;
  public static final int mtrl_ic_arrow_drop_up = 0x7f07019c;
  public static final int mtrl_ic_cancel = 0x7f07019d;
  public static final int mtrl_ic_error = 0x7f07019e;
  public static final int mtrl_navigation_bar_item_background = 0x7f07019f;
  public static final int mtrl_popupmenu_background = 0x7f0701a0;
  public static final int mtrl_popupmenu_background_overlay = 0x7f0701a1;
  public static final int mtrl_tabs_default_indicator = 0x7f0701a2;
  public static final int navigation_empty_icon = 0x7f0701a3;
  /**
   * The notification_ fields run through notification_tile_bg, and
   * notify_panel_notification_icon_bg follows them. It comes last in this run because 'y' in
   * notify sorts after 'c' in notification.
   */
  public static final int notification_action_background = 0x7f0701a4;
  public static final int notification_bg = 0x7f0701a5;
  public static final int notification_bg_low = 0x7f0701a6;
  public static final int notification_bg_low_normal = 0x7f0701a7;
  public static final int notification_bg_low_pressed = 0x7f0701a8;
  public static final int notification_bg_normal = 0x7f0701a9;
  public static final int notification_bg_normal_pressed = 0x7f0701aa;
  public static final int notification_icon_background = 0x7f0701ab;
  public static final int notification_template_icon_bg = 0x7f0701ac;
  public static final int notification_template_icon_low_bg = 0x7f0701ad;
  public static final int notification_tile_bg = 0x7f0701ae;
  public static final int notify_panel_notification_icon_bg = 0x7f0701af;
  /**
   * The shape_base_ fields are three consecutive values covering a dialog background, a round
   * search shape and a gray toast background.
   */
  public static final int shape_base_dialog_bg = 0x7f0701c2;
  public static final int shape_base_round_search = 0x7f0701c3;
  public static final int shape_base_toast_bg_gray = 0x7f0701c4;
  /**
   * The test_ fields are ordinary constants like all the others. Nothing in this class keeps them
   * apart from the rest.
   */
  public static final int test_custom_background = 0x7f0701dd;
  public static final int test_level_drawable = 0x7f0701de;
  public static final int tooltip_frame_dark = 0x7f0701e1;
  public static final int tooltip_frame_light = 0x7f0701e2;
  /**
   * This field and the vtb_ field below hold the two highest values in the class. A caller that
   * uses a range check to tell whether a value is one of these drawables must cover up to this
   * end.
   */
  public static final int utils_toast_bg = 0x7f070280;
  public static final int vtb_permission_description_popup_bg = 0x7f070284;

  /**
   * Private and empty, so the class cannot be instantiated from outside. All access goes through
   * the static fields.
   */
  private R$drawable() {
  }
}
