/*
 * Gives each drawable resource name a fixed int id, declared as public static final int constants
 * that other code reads by name, for example when handing a drawable id to the Android resource
 * APIs. The class has no behaviour: there are no methods or mutable state, and the private
 * constructor blocks instances. The 1660 constants run from 0x7f080007 to 0x7f080682, and each is
 * exactly one greater than the constant above it. The names are sorted by plain character code
 * order, so underscores, digits and letters order the list in ways that differ from reading order
 * or number order. A maintainer who adds, removes or renames an entry must keep both sequences in
 * step.
 */
package com.smart.app.jijia.weather;

/**
 * Declared final with a private constructor, so it can be neither subclassed nor instantiated; it
 * only holds constants. Each field is a Java constant variable, so the compiler copies its value
 * straight into any class that reads it. A class compiled against an older set of values keeps the
 * old number until that class is itself recompiled.
 */
public final class R$drawable {
  /**
   * The first and lowest value. In the platform's resource id layout, the top byte 0x7f is the
   * package and the next byte 0x08 is the resource type shared by every constant here. The low 16
   * bits, 0x0007 in this case, are the entry index that the rest of the list counts up from.
   */
  public static final int aaaaaa_to000000_background = 0x7f080007;

  /**
   * Follows the line above because a name that is a strict prefix of another sorts first.
   * "aaaaaa_to000000_background" ends where the name with a trailing 2 goes on, so it takes
   * 0x7f080007 and this one takes 0x7f080008.
   */
  public static final int aaaaaa_to000000_background2 = 0x7f080008;

  /**
   * Sorted by character code, not word by word. "abc_ab_..." comes before "abc_action_..." because
   * at the fifth character 'b' (0x62) is lower than 'c' (0x63), so this name takes 0x7f080009 and
   * the action bar entry takes 0x7f08000a.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080009;

  public static final int abc_action_bar_item_background_material = 0x7f08000a;

  public static final int abc_btn_borderless_material = 0x7f08000b;

  public static final int abc_btn_check_material = 0x7f08000c;

  public static final int abc_btn_check_material_anim = 0x7f08000d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000f;

  public static final int abc_btn_colored_material = 0x7f080010;

  public static final int abc_btn_default_mtrl_shape = 0x7f080011;

  public static final int abc_btn_radio_material = 0x7f080012;

  public static final int abc_btn_radio_material_anim = 0x7f080013;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080014;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080015;

  /**
   * Digit groups of the same width order the same way as their numbers. "00001" sorts before
   * "00012", giving 0x7f080016 and 0x7f080017. That only holds while the widths match; later
   * entries with unpadded digits do not follow number order.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080016;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080017;

  public static final int abc_cab_background_internal_bg = 0x7f080018;

  public static final int abc_cab_background_top_material = 0x7f080019;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08001a;

  public static final int abc_control_background_material = 0x7f08001b;

  public static final int abc_dialog_material_background = 0x7f08001c;

  public static final int abc_edit_text_material = 0x7f08001d;

  public static final int abc_ic_ab_back_material = 0x7f08001e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001f;

  public static final int abc_ic_clear_material = 0x7f080020;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080021;

  public static final int abc_ic_go_search_api_material = 0x7f080022;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080023;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080024;

  public static final int abc_ic_menu_overflow_material = 0x7f080025;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080026;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080027;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080028;

  public static final int abc_ic_search_api_material = 0x7f080029;

  public static final int abc_ic_star_black_16dp = 0x7f08002a;

  public static final int abc_ic_star_black_36dp = 0x7f08002b;

  public static final int abc_ic_star_black_48dp = 0x7f08002c;

  public static final int abc_ic_star_half_black_16dp = 0x7f08002d;

  public static final int abc_ic_star_half_black_36dp = 0x7f08002e;

  public static final int abc_ic_star_half_black_48dp = 0x7f08002f;

  public static final int abc_ic_voice_search_api_material = 0x7f080030;

  public static final int abc_item_background_holo_dark = 0x7f080031;

  public static final int abc_item_background_holo_light = 0x7f080032;

  public static final int abc_list_divider_material = 0x7f080033;

  public static final int abc_list_divider_mtrl_alpha = 0x7f080034;

  public static final int abc_list_focused_holo = 0x7f080035;

  public static final int abc_list_longpressed_holo = 0x7f080036;

  public static final int abc_list_pressed_holo_dark = 0x7f080037;

  public static final int abc_list_pressed_holo_light = 0x7f080038;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080039;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f08003a;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f08003b;

  public static final int abc_list_selector_disabled_holo_light = 0x7f08003c;

  public static final int abc_list_selector_holo_dark = 0x7f08003d;

  public static final int abc_list_selector_holo_light = 0x7f08003e;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f08003f;

  public static final int abc_popup_background_mtrl_mult = 0x7f080040;

  public static final int abc_ratingbar_indicator_material = 0x7f080041;

  public static final int abc_ratingbar_material = 0x7f080042;

  public static final int abc_ratingbar_small_material = 0x7f080043;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f080044;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f080045;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080046;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080047;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080048;

  public static final int abc_seekbar_thumb_material = 0x7f080049;

  public static final int abc_seekbar_tick_mark_material = 0x7f08004a;

  public static final int abc_seekbar_track_material = 0x7f08004b;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f08004c;

  public static final int abc_spinner_textfield_background_material = 0x7f08004d;

  public static final int abc_switch_thumb_material = 0x7f08004e;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08004f;

  public static final int abc_tab_indicator_material = 0x7f080050;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f080051;

  public static final int abc_text_cursor_material = 0x7f080052;

  public static final int abc_text_select_handle_left_mtrl_dark = 0x7f080053;

  public static final int abc_text_select_handle_left_mtrl_light = 0x7f080054;

  public static final int abc_text_select_handle_middle_mtrl_dark = 0x7f080055;

  public static final int abc_text_select_handle_middle_mtrl_light = 0x7f080056;

  public static final int abc_text_select_handle_right_mtrl_dark = 0x7f080057;

  public static final int abc_text_select_handle_right_mtrl_light = 0x7f080058;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080059;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f08005a;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f08005b;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f08005c;

  public static final int abc_textfield_search_material = 0x7f08005d;

  public static final int abc_vector_test = 0x7f08005e;

  /**
   * The prefix change here still follows the sort. "abc_vector_test" against "activity_..."
   * differs at the second character, 'b' against 'c', so the list moves from 0x7f08005e to
   * 0x7f08005f with no gap.
   */
  public static final int activity_about_us_background = 0x7f08005f;

  /**
   * "ad_logo" sorts after "activity_about_us_background" because at the second character 'd' is
   * higher than 'c'. The increment stays at one, 0x7f08005f to 0x7f080060.
   */
  public static final int ad_logo = 0x7f080060;

  public static final int ad_mark_baiqingteng = 0x7f080061;

  public static final int ad_mark_baiqingteng_lightblue = 0x7f080062;

  public static final int ad_mark_chuanshanjia = 0x7f080063;

  public static final int ad_mark_chuanshanjia_lightblue = 0x7f080064;

  public static final int ad_mark_kuaishou = 0x7f080065;

  public static final int ad_mark_kuaishou_lightblue = 0x7f080066;

  public static final int ad_mark_oppo = 0x7f080067;

  public static final int ad_mark_oppo_lightblue = 0x7f080068;

  public static final int ad_mark_uni = 0x7f080069;

  public static final int ad_mark_uni_lightblue = 0x7f08006a;

  public static final int ad_mark_vivo = 0x7f08006b;

  public static final int ad_mark_vivo_lightblue = 0x7f08006c;

  public static final int ad_top = 0x7f08006d;

  public static final int ad_top_close = 0x7f08006e;

  public static final int air_aqi_definition_background = 0x7f08006f;

  public static final int air_aqi_introduction_level = 0x7f080070;

  public static final int air_ic_advice_air = 0x7f080071;

  public static final int air_ic_advice_sport = 0x7f080072;

  public static final int air_ic_advice_window = 0x7f080073;

  public static final int air_introduction_activity_background = 0x7f080074;

  public static final int ani_cloud = 0x7f080075;

  public static final int ani_sand = 0x7f080076;

  public static final int ani_sunlight = 0x7f080077;

  public static final int anythink_browser_close_icon = 0x7f080078;

  public static final int anythink_browser_left_icon = 0x7f080079;

  public static final int anythink_browser_refresh_icon = 0x7f08007a;

  public static final int anythink_browser_right_icon = 0x7f08007b;

  public static final int anythink_browser_unleft_icon = 0x7f08007c;

  public static final int anythink_browser_unright_icon = 0x7f08007d;

  public static final int anythink_confirm_dialog_btn_cta = 0x7f08007e;

  public static final int anythink_core_blue_corner_button_bg = 0x7f08007f;

  public static final int anythink_core_icon_close = 0x7f080080;

  public static final int anythink_core_loading = 0x7f080081;

  public static final int anythink_core_warn_icon = 0x7f080082;

  public static final int anythink_interstitial_loading_default = 0x7f080083;

  public static final int anythink_myoffer_ad_logo = 0x7f080084;

  public static final int anythink_myoffer_ad_logo_default = 0x7f080085;

  public static final int anythink_myoffer_arrow_down_v2 = 0x7f080086;

  public static final int anythink_myoffer_arrow_up = 0x7f080087;

  public static final int anythink_myoffer_banner_close = 0x7f080088;

  public static final int anythink_myoffer_base_close_icon = 0x7f080089;

  public static final int anythink_myoffer_base_skip_icon = 0x7f08008a;

  public static final int anythink_myoffer_bg_ambience_border = 0x7f08008b;

  public static final int anythink_myoffer_bg_banner = 0x7f08008c;

  public static final int anythink_myoffer_bg_banner_ad_choice = 0x7f08008d;

  public static final int anythink_myoffer_bg_banner_native = 0x7f08008e;

  public static final int anythink_myoffer_bg_bottom_banner = 0x7f08008f;

  public static final int anythink_myoffer_bg_btn_cta_banner = 0x7f080090;

  public static final int anythink_myoffer_bg_btn_cta_banner_radius_24 = 0x7f080091;

  public static final int anythink_myoffer_bg_btn_player_action_36 = 0x7f080092;

  public static final int anythink_myoffer_bg_button_radius_12 = 0x7f080093;

  public static final int anythink_myoffer_bg_button_round_border_white = 0x7f080094;

  public static final int anythink_myoffer_bg_circle_white = 0x7f080095;

  public static final int anythink_myoffer_bg_feedback_button = 0x7f080096;

  public static final int anythink_myoffer_bg_feedback_dialog = 0x7f080097;

  public static final int anythink_myoffer_bg_feedback_submit = 0x7f080098;

  public static final int anythink_myoffer_bg_feedback_submit_normal = 0x7f080099;

  public static final int anythink_myoffer_bg_feedback_submit_pressed = 0x7f08009a;

  public static final int anythink_myoffer_bg_feedback_textview = 0x7f08009b;

  public static final int anythink_myoffer_bg_feedback_textview_color = 0x7f08009c;

  public static final int anythink_myoffer_bg_feedback_textview_cta_color = 0x7f08009d;

  public static final int anythink_myoffer_bg_feedback_textview_normal = 0x7f08009e;

  public static final int anythink_myoffer_bg_feedback_textview_pressed = 0x7f08009f;

  public static final int anythink_myoffer_bg_red_radius_4 = 0x7f0800a0;

  public static final int anythink_myoffer_bg_shake_border_thumb = 0x7f0800a1;

  public static final int anythink_myoffer_bg_single_pic_splash_shake = 0x7f0800a2;

  public static final int anythink_myoffer_bg_splash_bottom = 0x7f0800a3;

  public static final int anythink_myoffer_bg_splash_card_bottom = 0x7f0800a4;

  public static final int anythink_myoffer_bg_splash_card_cta = 0x7f0800a5;

  public static final int anythink_myoffer_bg_splash_card_top = 0x7f0800a6;

  public static final int anythink_myoffer_bg_white_radius_14 = 0x7f0800a7;

  public static final int anythink_myoffer_close_icon = 0x7f0800a8;

  public static final int anythink_myoffer_dash_white_line = 0x7f0800a9;

  public static final int anythink_myoffer_feedback_dialog_close = 0x7f0800aa;

  public static final int anythink_myoffer_feedback_icon = 0x7f0800ab;

  public static final int anythink_myoffer_finger_white_v1 = 0x7f0800ac;

  public static final int anythink_myoffer_g2c_fullori_bg = 0x7f0800ad;

  public static final int anythink_myoffer_g2c_fullori_corner_bg = 0x7f0800ae;

  public static final int anythink_myoffer_g2c_fullori_finger = 0x7f0800af;

  public static final int anythink_myoffer_g2c_gesture_arrow = 0x7f0800b0;

  public static final int anythink_myoffer_g2c_gesture_bg = 0x7f0800b1;

  public static final int anythink_myoffer_g2c_gift_chop = 0x7f0800b2;

  public static final int anythink_myoffer_g2c_jump_confirm_bg = 0x7f0800b3;

  public static final int anythink_myoffer_g2c_jump_confirm_cta_bg = 0x7f0800b4;

  public static final int anythink_myoffer_g2c_lucky_bag_arrow = 0x7f0800b5;

  public static final int anythink_myoffer_g2c_lucky_bag_mask = 0x7f0800b6;

  public static final int anythink_myoffer_g2c_question_dialog_bg = 0x7f0800b7;

  public static final int anythink_myoffer_g2c_question_dialog_cta_bg = 0x7f0800b8;

  public static final int anythink_myoffer_g2c_seek_bar_bg = 0x7f0800b9;

  public static final int anythink_myoffer_g2c_slide_finger = 0x7f0800ba;

  public static final int anythink_myoffer_g2c_white_line = 0x7f0800bb;

  public static final int anythink_myoffer_g2c_white_line_2 = 0x7f0800bc;

  public static final int anythink_myoffer_g2c_white_point = 0x7f0800bd;

  public static final int anythink_myoffer_half_screen_bg_feedback_normal = 0x7f0800be;

  public static final int anythink_myoffer_half_screen_bg_feedback_pressed = 0x7f0800bf;

  public static final int anythink_myoffer_icon_close_with_border = 0x7f0800c0;

  public static final int anythink_myoffer_icon_red_packet = 0x7f0800c1;

  public static final int anythink_myoffer_invalid_button_shape = 0x7f0800c2;

  public static final int anythink_myoffer_invalid_button_shape_radius_24 = 0x7f0800c3;

  public static final int anythink_myoffer_left_white_arrow = 0x7f0800c4;

  public static final int anythink_myoffer_letter_bottom = 0x7f0800c5;

  public static final int anythink_myoffer_loading = 0x7f0800c6;

  public static final int anythink_myoffer_mask_half_shadow_bg = 0x7f0800c7;

  public static final int anythink_myoffer_native_bg_desc = 0x7f0800c8;

  public static final int anythink_myoffer_open_icon_gold = 0x7f0800c9;

  public static final int anythink_myoffer_panel_textview_2 = 0x7f0800ca;

  public static final int anythink_myoffer_panel_textview_banner = 0x7f0800cb;

  public static final int anythink_myoffer_player_fail = 0x7f0800cc;

  public static final int anythink_myoffer_player_replay = 0x7f0800cd;

  public static final int anythink_myoffer_player_resume = 0x7f0800ce;

  public static final int anythink_myoffer_red_packet_bottom_half = 0x7f0800cf;

  public static final int anythink_myoffer_red_packet_cta_button = 0x7f0800d0;

  public static final int anythink_myoffer_red_packet_ec_bottom = 0x7f0800d1;

  public static final int anythink_myoffer_red_packet_ec_icon = 0x7f0800d2;

  public static final int anythink_myoffer_red_packet_frame1 = 0x7f0800d3;

  public static final int anythink_myoffer_red_packet_frame2 = 0x7f0800d4;

  public static final int anythink_myoffer_red_packet_frame3 = 0x7f0800d5;

  public static final int anythink_myoffer_red_packet_frame4 = 0x7f0800d6;

  public static final int anythink_myoffer_red_packet_frame5 = 0x7f0800d7;

  public static final int anythink_myoffer_red_packet_frame6 = 0x7f0800d8;

  public static final int anythink_myoffer_red_packet_receive_page_top = 0x7f0800d9;

  public static final int anythink_myoffer_reward_icon = 0x7f0800da;

  public static final int anythink_myoffer_right_arrow = 0x7f0800db;

  public static final int anythink_myoffer_rp_second_endcard_bg = 0x7f0800dc;

  public static final int anythink_myoffer_second_endcard_bg = 0x7f0800dd;

  public static final int anythink_myoffer_seek_bar_icon = 0x7f0800de;

  public static final int anythink_myoffer_shake_icon = 0x7f0800df;

  public static final int anythink_myoffer_skip_icon = 0x7f0800e0;

  public static final int anythink_myoffer_slide_up_arrow_1 = 0x7f0800e1;

  public static final int anythink_myoffer_slide_up_arrow_2 = 0x7f0800e2;

  public static final int anythink_myoffer_slide_up_arrow_3 = 0x7f0800e3;

  public static final int anythink_myoffer_splash_ad_label_bg = 0x7f0800e4;

  public static final int anythink_myoffer_splash_bg_info = 0x7f0800e5;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem = 0x7f0800e6;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor = 0x7f0800e7;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_asseblem_minor_white = 0x7f0800e8;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor = 0x7f0800e9;

  public static final int anythink_myoffer_splash_bg_rectangle_btn_cta_close_minor_active = 0x7f0800ea;

  public static final int anythink_myoffer_splash_bg_shake_hint_text = 0x7f0800eb;

  public static final int anythink_myoffer_splash_bg_skip = 0x7f0800ec;

  public static final int anythink_myoffer_splash_star = 0x7f0800ed;

  public static final int anythink_myoffer_splash_star_gray = 0x7f0800ee;

  public static final int anythink_myoffer_video_mute_icon = 0x7f0800ef;

  public static final int anythink_myoffer_video_mute_icon_s = 0x7f0800f0;

  public static final int anythink_myoffer_video_mute_v2 = 0x7f0800f1;

  public static final int anythink_myoffer_video_no_mute_v2 = 0x7f0800f2;

  public static final int anythink_myoffer_webview_bg_reload_button = 0x7f0800f3;

  public static final int anythink_myoffer_webview_reload_icon = 0x7f0800f4;

  public static final int anythink_player_view_placeholder_icon = 0x7f0800f5;

  public static final int anythink_reward_tips_icon = 0x7f0800f6;

  public static final int anythink_reward_tips_icon_check = 0x7f0800f7;

  public static final int app_widget_background = 0x7f0800f8;

  public static final int app_widget_inner_view_background = 0x7f0800f9;

  public static final int arrow_right = 0x7f0800fa;

  public static final int avd_hide_password = 0x7f0800fb;

  public static final int avd_show_password = 0x7f0800fc;

  public static final int background_bottom_immersive_content = 0x7f0800fd;

  public static final int background_circle = 0x7f0800fe;

  public static final int background_circle_blue = 0x7f0800ff;

  public static final int background_download = 0x7f080100;

  public static final int background_item_calendar = 0x7f080101;

  public static final int baoxue_blue = 0x7f080102;

  public static final int baoxue_orange = 0x7f080103;

  public static final int baoxue_red = 0x7f080104;

  public static final int baoxue_yellow = 0x7f080105;

  public static final int baoyu_blue = 0x7f080106;

  public static final int baoyu_orange = 0x7f080107;

  public static final int baoyu_red = 0x7f080108;

  public static final int baoyu_yellow = 0x7f080109;

  public static final int bd_bg_app_icon = 0x7f08010a;

  public static final int bd_bg_black_round_rectangle = 0x7f08010b;

  public static final int bd_bg_blur_white = 0x7f08010c;

  public static final int bd_bg_hot_recommendation = 0x7f08010d;

  public static final int bd_bg_red_circle = 0x7f08010e;

  public static final int bd_bg_red_rect = 0x7f08010f;

  public static final int bd_bg_red_ribbon_circle = 0x7f080110;

  public static final int bd_bg_red_ribbon_rect = 0x7f080111;

  public static final int bd_bg_round_corner_blue = 0x7f080112;

  public static final int bd_bg_square_round_corner_blue = 0x7f080113;

  public static final int bd_error_page_loading_fail = 0x7f080114;

  public static final int bd_error_page_no_net = 0x7f080115;

  public static final int bd_ic_arrow_up = 0x7f080116;

  public static final int bd_ic_black_arrow_left = 0x7f080117;

  public static final int bd_ic_black_cross = 0x7f080118;

  public static final int bd_ic_black_three_points = 0x7f080119;

  public static final int bd_ic_blue_no_ad = 0x7f08011a;

  public static final int bd_ic_fallback = 0x7f08011b;

  public static final int bd_ic_fallback_gray = 0x7f08011c;

  public static final int bd_ic_gift_box = 0x7f08011d;

  public static final int bd_ic_gift_ribbon = 0x7f08011e;

  public static final int bd_ic_gold_star = 0x7f08011f;

  public static final int bd_ic_gray_ad = 0x7f080120;

  public static final int bd_ic_gray_ad_logo = 0x7f080121;

  public static final int bd_ic_gray_bqt_logo = 0x7f080122;

  public static final int bd_ic_gray_complaints = 0x7f080123;

  public static final int bd_ic_gray_cross = 0x7f080124;

  public static final int bd_ic_gray_cross_black_round = 0x7f080125;

  public static final int bd_ic_gray_cross_white_oval = 0x7f080126;

  public static final int bd_ic_gray_left_quot = 0x7f080127;

  public static final int bd_ic_gray_logo = 0x7f080128;

  public static final int bd_ic_gray_low_quality = 0x7f080129;

  public static final int bd_ic_gray_repeat = 0x7f08012a;

  public static final int bd_ic_gray_right_quot = 0x7f08012b;

  public static final int bd_ic_gray_star = 0x7f08012c;

  public static final int bd_ic_gray_unlike = 0x7f08012d;

  public static final int bd_ic_guide_circle = 0x7f08012e;

  public static final int bd_ic_guide_finger = 0x7f08012f;

  public static final int bd_ic_half_gold_star = 0x7f080130;

  public static final int bd_ic_light_gray_cross = 0x7f080131;

  public static final int bd_ic_orange_cross = 0x7f080132;

  public static final int bd_ic_slide_arrow_duplicate = 0x7f080133;

  public static final int bd_ic_slide_arrow_point = 0x7f080134;

  public static final int bd_ic_stars = 0x7f080135;

  public static final int bd_ic_twist_phone = 0x7f080136;

  public static final int bd_ic_video_play = 0x7f080137;

  public static final int bd_ic_white_ad_gray_bg = 0x7f080138;

  public static final int bd_ic_white_ad_logo = 0x7f080139;

  public static final int bd_ic_white_ad_logo_gray_bg = 0x7f08013a;

  public static final int bd_ic_white_answer_error = 0x7f08013b;

  public static final int bd_ic_white_answer_right = 0x7f08013c;

  public static final int bd_ic_white_apo = 0x7f08013d;

  public static final int bd_ic_white_arrow_left = 0x7f08013e;

  public static final int bd_ic_white_arrow_right = 0x7f08013f;

  public static final int bd_ic_white_bqt_gray_bg = 0x7f080140;

  public static final int bd_ic_white_bqt_logo = 0x7f080141;

  public static final int bd_ic_white_bqt_logo_gray_bg = 0x7f080142;

  public static final int bd_ic_white_comments = 0x7f080143;

  public static final int bd_ic_white_cross = 0x7f080144;

  public static final int bd_ic_white_cross_circle_shadow = 0x7f080145;

  public static final int bd_ic_white_cross_dark_round = 0x7f080146;

  public static final int bd_ic_white_cross_in_circle = 0x7f080147;

  public static final int bd_ic_white_dl = 0x7f080148;

  public static final int bd_ic_white_finger_shadow = 0x7f080149;

  public static final int bd_ic_white_fullscreen_shrink = 0x7f08014a;

  public static final int bd_ic_white_fullscreen_stretch = 0x7f08014b;

  public static final int bd_ic_white_link = 0x7f08014c;

  public static final int bd_ic_white_logo = 0x7f08014d;

  public static final int bd_ic_white_logo_gray_bg = 0x7f08014e;

  public static final int bd_ic_white_pause = 0x7f08014f;

  public static final int bd_ic_white_pause_gray_round = 0x7f080150;

  public static final int bd_ic_white_play = 0x7f080151;

  public static final int bd_ic_white_replay = 0x7f080152;

  public static final int bd_ic_white_replay_gray_round = 0x7f080153;

  public static final int bd_ic_white_shake_gesture = 0x7f080154;

  public static final int bd_ic_white_speed075 = 0x7f080155;

  public static final int bd_ic_white_speed100 = 0x7f080156;

  public static final int bd_ic_white_speed125 = 0x7f080157;

  public static final int bd_ic_white_speed150 = 0x7f080158;

  public static final int bd_ic_white_speed175 = 0x7f080159;

  public static final int bd_ic_white_speed200 = 0x7f08015a;

  public static final int bd_ic_white_three_points = 0x7f08015b;

  public static final int bd_ic_white_voice = 0x7f08015c;

  public static final int bd_ic_white_voice_mute = 0x7f08015d;

  public static final int bd_ic_yellow_dl_black_bg = 0x7f08015e;

  public static final int bd_ic_yellow_lp_black_bg = 0x7f08015f;

  public static final int bd_logo = 0x7f080160;

  public static final int bd_progress_bar_horizontal_blue = 0x7f080161;

  public static final int bd_rsp_big_red_heart = 0x7f080162;

  public static final int bd_rsp_small_red_heart = 0x7f080163;

  public static final int bg_color_pink_white_bg = 0x7f080164;

  public static final int bg_ffffff_to_000000_common_background = 0x7f080165;

  public static final int bg_round_blue = 0x7f080166;

  public static final int bg_round_white = 0x7f080167;

  public static final int bg_shadow_bottom = 0x7f080168;

  public static final int bg_shadow_bottom_night = 0x7f080169;

  public static final int bg_shadow_top = 0x7f08016a;

  public static final int bg_shadow_top_night = 0x7f08016b;

  public static final int bingbao_blue = 0x7f08016c;

  public static final int bingbao_orange = 0x7f08016d;

  public static final int bingbao_red = 0x7f08016e;

  public static final int bingbao_yellow = 0x7f08016f;

  public static final int broadcast_ic_play = 0x7f080170;

  public static final int broadcast_ic_warning = 0x7f080171;

  public static final int browser_error = 0x7f080172;

  public static final int btn_agree = 0x7f080173;

  public static final int btn_agree_normal = 0x7f080174;

  public static final int btn_agree_pressed = 0x7f080175;

  public static final int btn_back_white = 0x7f080176;

  public static final int btn_bg_blue = 0x7f080177;

  public static final int btn_bg_creative = 0x7f080178;

  public static final int btn_bg_download_dark = 0x7f080179;

  public static final int btn_bg_download_light = 0x7f08017a;

  public static final int btn_bg_gray = 0x7f08017b;

  public static final int btn_bg_now_weather_shandow = 0x7f08017c;

  public static final int btn_bg_red = 0x7f08017d;

  public static final int btn_bg_red_full = 0x7f08017e;

  public static final int btn_bg_white = 0x7f08017f;

  public static final int btn_bg_white_shandow = 0x7f080180;

  public static final int btn_broadcast = 0x7f080181;

  public static final int btn_check_off = 0x7f080182;

  public static final int btn_check_on = 0x7f080183;

  public static final int btn_checkbox_checked_mtrl = 0x7f080184;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080185;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f080186;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f080187;

  public static final int btn_collapse = 0x7f080188;

  public static final int btn_confirm_bg = 0x7f080189;

  public static final int btn_confirm_color = 0x7f08018a;

  public static final int btn_disagree = 0x7f08018b;

  public static final int btn_disagree_normal = 0x7f08018c;

  public static final int btn_disagree_pressed = 0x7f08018d;

  public static final int btn_expand = 0x7f08018e;

  public static final int btn_huangli = 0x7f08018f;

  public static final int btn_negative_bg = 0x7f080190;

  public static final int btn_negative_color = 0x7f080191;

  public static final int btn_prev = 0x7f080192;

  public static final int btn_prev_right = 0x7f080193;

  public static final int btn_radio_off_mtrl = 0x7f080194;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f080195;

  public static final int btn_radio_on_mtrl = 0x7f080196;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f080197;

  public static final int btn_red_agree = 0x7f080198;

  public static final int button_bg_cornner_12 = 0x7f080199;

  public static final int button_bg_cornner_8 = 0x7f08019a;

  public static final int card_background = 0x7f08019b;

  public static final int card_shadow_light = 0x7f08019c;

  public static final int checkbox_squar = 0x7f08019d;

  public static final int city_activity_common_background = 0x7f08019e;

  public static final int city_gps_orange = 0x7f08019f;

  public static final int city_ic_delete = 0x7f0801a0;

  public static final int city_ic_location = 0x7f0801a1;

  public static final int city_ic_order = 0x7f0801a2;

  public static final int city_ic_search = 0x7f0801a3;

  public static final int city_ic_search_clear = 0x7f0801a4;

  public static final int city_search_ic_result_empty = 0x7f0801a5;

  public static final int city_search_text_cursor = 0x7f0801a6;

  public static final int city_weather_today_tomorrow_contrast_background = 0x7f0801a7;

  public static final int commonlib_btn_back_white = 0x7f0801a8;

  public static final int commonlib_float_bg = 0x7f0801a9;

  public static final int commonlib_title_back = 0x7f0801aa;

  public static final int cv_bg_material = 0x7f0801ab;

  public static final int dafeng_blue = 0x7f0801ac;

  public static final int dafeng_orange = 0x7f0801ad;

  public static final int dafeng_red = 0x7f0801ae;

  public static final int dafeng_yellow = 0x7f0801af;

  public static final int dawu_blue = 0x7f0801b0;

  public static final int dawu_orange = 0x7f0801b1;

  public static final int dawu_red = 0x7f0801b2;

  public static final int dawu_yellow = 0x7f0801b3;

  public static final int day_selected = 0x7f0801b4;

  public static final int default_blue = 0x7f0801b5;

  public static final int default_orange = 0x7f0801b6;

  public static final int default_paper = 0x7f0801b7;

  public static final int default_red = 0x7f0801b8;

  public static final int default_yellow = 0x7f0801b9;

  public static final int design_fab_background = 0x7f0801ba;

  public static final int design_ic_visibility = 0x7f0801bb;

  public static final int design_ic_visibility_off = 0x7f0801bc;

  public static final int design_password_eye = 0x7f0801bd;

  public static final int design_snackbar_background = 0x7f0801be;

  public static final int detail_close_normal = 0x7f0801bf;

  public static final int detail_close_pressed = 0x7f0801c0;

  public static final int detail_logo = 0x7f0801c1;

  public static final int dialog_common_main_button_background = 0x7f0801c2;

  public static final int dialog_desktopalert = 0x7f0801c3;

  public static final int dialog_desktopwallpaer = 0x7f0801c4;

  public static final int dialog_locationservice = 0x7f0801c5;

  public static final int dialog_vip = 0x7f0801c6;

  public static final int dialog_widget_4_1 = 0x7f0801c7;

  public static final int dialog_widget_4_2 = 0x7f0801c8;

  public static final int dialog_widget_4_3 = 0x7f0801c9;

  public static final int dialog_widget_change_4_2 = 0x7f0801ca;

  public static final int dislike_icon = 0x7f0801cb;

  public static final int dongshuang_blue = 0x7f0801cc;

  public static final int dongshuang_orange = 0x7f0801cd;

  public static final int dongshuang_red = 0x7f0801ce;

  public static final int dongshuang_yellow = 0x7f0801cf;

  public static final int download_backgroud_btn_bg = 0x7f0801d0;

  public static final int dress_index = 0x7f0801d1;

  public static final int dress_index_temperature = 0x7f0801d2;

  public static final int example_appwidget_preview = 0x7f0801d3;

  public static final int festival_dragon_boat_festival = 0x7f0801d4;

  public static final int festival_labor_day = 0x7f0801d5;

  public static final int festival_mid_autumn_festival = 0x7f0801d6;

  public static final int festival_national_day = 0x7f0801d7;

  public static final int festival_new_year_day = 0x7f0801d8;

  public static final int festival_spring_festival = 0x7f0801d9;

  public static final int festival_tomb_sweeping_day = 0x7f0801da;

  public static final int ff44d3f8_toff53a3ff_background = 0x7f0801db;

  public static final int fifteen_air_index_background = 0x7f0801dc;

  public static final int fifteen_dates_tab_background_selector = 0x7f0801dd;

  public static final int fifteen_dates_tab_selected_background = 0x7f0801de;

  public static final int fifteen_index_humidity = 0x7f0801df;

  public static final int fifteen_index_pressure = 0x7f0801e0;

  public static final int fifteen_index_rain = 0x7f0801e1;

  public static final int fifteen_index_sunrise = 0x7f0801e2;

  public static final int fifteen_index_ultraviolet = 0x7f0801e3;

  public static final int fifteen_index_wind_direction = 0x7f0801e4;

  public static final int fifteen_index_wind_power = 0x7f0801e5;

  public static final int firstboot_device = 0x7f0801e6;

  public static final int firstboot_gps = 0x7f0801e7;

  public static final int firstboot_store = 0x7f0801e8;

  public static final int float_alert = 0x7f0801e9;

  public static final int float_bg = 0x7f0801ea;

  public static final int float_close = 0x7f0801eb;

  public static final int float_rain = 0x7f0801ec;

  public static final int float_snow = 0x7f0801ed;

  public static final int forty_chinese_calendar_appropriate_background = 0x7f0801ee;

  public static final int forty_chinese_calendar_appropriate_taboo_divider = 0x7f0801ef;

  public static final int forty_chinese_calendar_taboo_background = 0x7f0801f0;

  public static final int forty_decrease = 0x7f0801f1;

  public static final int forty_festival_detail_plate_background = 0x7f0801f2;

  public static final int forty_hightem = 0x7f0801f3;

  public static final int forty_ic_chinese_knot = 0x7f0801f4;

  public static final int forty_increase = 0x7f0801f5;

  public static final int forty_lowtem = 0x7f0801f6;

  public static final int forty_rain = 0x7f0801f7;

  public static final int forty_snow = 0x7f0801f8;

  public static final int forty_weather_activity_common_background = 0x7f0801f9;

  public static final int ganhan_blue = 0x7f0801fa;

  public static final int ganhan_orange = 0x7f0801fb;

  public static final int ganhan_red = 0x7f0801fc;

  public static final int ganhan_yellow = 0x7f0801fd;

  public static final int gaowen_blue = 0x7f0801fe;

  public static final int gaowen_orange = 0x7f0801ff;

  public static final int gaowen_red = 0x7f080200;

  public static final int gaowen_yellow = 0x7f080201;

  public static final int gdt_ic_express_close = 0x7f080202;

  public static final int gdt_ic_express_pause = 0x7f080203;

  public static final int gdt_ic_express_play = 0x7f080204;

  public static final int hanchao_blue = 0x7f080205;

  public static final int hanchao_orange = 0x7f080206;

  public static final int hanchao_red = 0x7f080207;

  public static final int hanchao_yellow = 0x7f080208;

  public static final int health_title_ad = 0x7f080209;

  public static final int hot_apps_close_btn_normal = 0x7f08020a;

  public static final int hot_apps_close_btn_pressed = 0x7f08020b;

  public static final int huangli_frame = 0x7f08020c;

  /**
   * Names that start with "i_" come before every "ic_" name. At the second character '_' (0x5f) is
   * lower than 'c' (0x63), so this whole block, from 0x7f08020d up, sits ahead of the ic_ entries
   * that begin at 0x7f080257.
   */
  public static final int i_00 = 0x7f08020d;

  public static final int i_00_d = 0x7f08020e;

  public static final int i_01 = 0x7f08020f;

  public static final int i_01_d = 0x7f080210;

  public static final int i_02 = 0x7f080211;

  public static final int i_02_d = 0x7f080212;

  public static final int i_03 = 0x7f080213;

  public static final int i_03_d = 0x7f080214;

  public static final int i_04 = 0x7f080215;

  public static final int i_04_d = 0x7f080216;

  public static final int i_05 = 0x7f080217;

  public static final int i_05_d = 0x7f080218;

  public static final int i_06 = 0x7f080219;

  public static final int i_06_d = 0x7f08021a;

  public static final int i_07 = 0x7f08021b;

  public static final int i_07_d = 0x7f08021c;

  public static final int i_08 = 0x7f08021d;

  public static final int i_08_d = 0x7f08021e;

  public static final int i_09 = 0x7f08021f;

  public static final int i_09_d = 0x7f080220;

  public static final int i_10 = 0x7f080221;

  public static final int i_10_d = 0x7f080222;

  public static final int i_11 = 0x7f080223;

  public static final int i_11_d = 0x7f080224;

  public static final int i_12 = 0x7f080225;

  public static final int i_12_d = 0x7f080226;

  public static final int i_13 = 0x7f080227;

  public static final int i_13_d = 0x7f080228;

  public static final int i_14 = 0x7f080229;

  public static final int i_14_d = 0x7f08022a;

  public static final int i_15 = 0x7f08022b;

  public static final int i_15_d = 0x7f08022c;

  public static final int i_16 = 0x7f08022d;

  public static final int i_16_d = 0x7f08022e;

  public static final int i_17 = 0x7f08022f;

  public static final int i_17_d = 0x7f080230;

  public static final int i_18 = 0x7f080231;

  public static final int i_18_d = 0x7f080232;

  public static final int i_19 = 0x7f080233;

  public static final int i_19_d = 0x7f080234;

  public static final int i_20 = 0x7f080235;

  public static final int i_20_d = 0x7f080236;

  public static final int i_21 = 0x7f080237;

  public static final int i_21_d = 0x7f080238;

  public static final int i_22 = 0x7f080239;

  public static final int i_22_d = 0x7f08023a;

  public static final int i_23 = 0x7f08023b;

  public static final int i_23_d = 0x7f08023c;

  public static final int i_24 = 0x7f08023d;

  public static final int i_24_d = 0x7f08023e;

  public static final int i_25 = 0x7f08023f;

  public static final int i_25_d = 0x7f080240;

  public static final int i_26 = 0x7f080241;

  public static final int i_26_d = 0x7f080242;

  public static final int i_27 = 0x7f080243;

  public static final int i_27_d = 0x7f080244;

  public static final int i_28 = 0x7f080245;

  public static final int i_28_d = 0x7f080246;

  public static final int i_29 = 0x7f080247;

  public static final int i_29_d = 0x7f080248;

  /**
   * The next six names show how character order places longer digit runs. "i_30" is a prefix of
   * "i_301", so it takes 0x7f080249 first. "i_301" and "i_301_d" take 0x24a and 0x24b, and "i_302"
   * and "i_302_d" take 0x24c and 0x24d because '1' is lower than '2'. Only then comes "i_30_d" at
   * 0x24e, because '_' (0x5f) sorts above every digit (0x30 to 0x39).
   */
  public static final int i_30 = 0x7f080249;

  public static final int i_301 = 0x7f08024a;

  public static final int i_301_d = 0x7f08024b;

  public static final int i_302 = 0x7f08024c;

  public static final int i_302_d = 0x7f08024d;

  /**
   * Sits after both three-digit names, not beside "i_30". At the fifth character "i_30_d" has '_'
   * while "i_301" and "i_302" have a digit, and digits are lower. A maintainer looking up the pair
   * for a given number must search by name, not assume the value is one more than its base name.
   */
  public static final int i_30_d = 0x7f08024e;

  public static final int i_31 = 0x7f08024f;

  public static final int i_31_d = 0x7f080250;

  public static final int i_32 = 0x7f080251;

  public static final int i_32_d = 0x7f080252;

  public static final int i_33 = 0x7f080253;

  public static final int i_33_d = 0x7f080254;

  /**
   * Follows "i_33_d" at 0x7f080254 and takes 0x7f080255. The constants carry no gaps for numbers
   * that do not appear as names, so the value does not track the digits in the name.
   */
  public static final int i_53 = 0x7f080255;

  public static final int i_53_d = 0x7f080256;

  /**
   * A digit after "ic_" sorts before any letter. "ic_40qushi" has '4' (0x34) where the next names
   * have 'a' (0x61) or higher, so it opens the ic_ group at 0x7f080257.
   */
  public static final int ic_40qushi = 0x7f080257;

  public static final int ic_ad_close = 0x7f080258;

  public static final int ic_add_city = 0x7f080259;

  public static final int ic_air_excellent = 0x7f08025a;

  public static final int ic_air_good = 0x7f08025b;

  public static final int ic_air_lightpollution = 0x7f08025c;

  public static final int ic_air_moderatepollution = 0x7f08025d;

  public static final int ic_air_seriouspollution = 0x7f08025e;

  public static final int ic_air_severepollution = 0x7f08025f;

  public static final int ic_arrow_down = 0x7f080260;

  public static final int ic_arrow_down_black = 0x7f080261;

  public static final int ic_arrow_down_white = 0x7f080262;

  public static final int ic_arrowdown = 0x7f080263;

  public static final int ic_back = 0x7f080264;

  public static final int ic_back_black = 0x7f080265;

  public static final int ic_big_air_excellent = 0x7f080266;

  public static final int ic_big_air_good = 0x7f080267;

  public static final int ic_big_air_lightpollution = 0x7f080268;

  public static final int ic_big_air_moderatepollution = 0x7f080269;

  public static final int ic_big_air_seriouspollution = 0x7f08026a;

  public static final int ic_big_air_severepollution = 0x7f08026b;

  public static final int ic_calendar_ban = 0x7f08026c;

  public static final int ic_calendar_xiu = 0x7f08026d;

  public static final int ic_catchcold = 0x7f08026e;

  public static final int ic_city = 0x7f08026f;

  public static final int ic_city_white = 0x7f080270;

  public static final int ic_clock_black_24dp = 0x7f080271;

  public static final int ic_close2 = 0x7f080272;

  public static final int ic_close_lightblue = 0x7f080273;

  public static final int ic_collapse = 0x7f080274;

  public static final int ic_decline = 0x7f080275;

  public static final int ic_detail = 0x7f080276;

  public static final int ic_dialog_alert = 0x7f080277;

  public static final int ic_dialog_rain = 0x7f080278;

  public static final int ic_dialog_snow = 0x7f080279;

  public static final int ic_expand = 0x7f08027a;

  public static final int ic_expand_less = 0x7f08027b;

  public static final int ic_expand_more = 0x7f08027c;

  public static final int ic_float_close = 0x7f08027d;

  public static final int ic_jaingshuigailv = 0x7f08027e;

  public static final int ic_ji = 0x7f08027f;

  public static final int ic_keyboard_black_24dp = 0x7f080280;

  /**
   * Three names share the "ic_launcher" stem. The bare stem takes 0x7f080281 as the shortest.
   * "_foreground" and "_round" follow at 0x282 and 0x283, ordered by 'f' against 'r' after the
   * shared underscore.
   */
  public static final int ic_launcher = 0x7f080281;

  public static final int ic_launcher_foreground = 0x7f080282;

  public static final int ic_launcher_round = 0x7f080283;

  public static final int ic_loadfailed = 0x7f080284;

  public static final int ic_loading = 0x7f080285;

  public static final int ic_loading_failed = 0x7f080286;

  public static final int ic_location = 0x7f080287;

  public static final int ic_location_white = 0x7f080288;

  public static final int ic_m3_chip_check = 0x7f080289;

  public static final int ic_m3_chip_checked_circle = 0x7f08028a;

  public static final int ic_m3_chip_close = 0x7f08028b;

  public static final int ic_mtrl_checked_circle = 0x7f08028c;

  public static final int ic_mtrl_chip_checked_black = 0x7f08028d;

  public static final int ic_mtrl_chip_checked_circle = 0x7f08028e;

  public static final int ic_mtrl_chip_close_circle = 0x7f08028f;

  public static final int ic_network_error = 0x7f080290;

  public static final int ic_no_weather = 0x7f080291;

  public static final int ic_rain_snow = 0x7f080292;

  public static final int ic_right_arrow = 0x7f080293;

  public static final int ic_rise = 0x7f080294;

  public static final int ic_setting = 0x7f080295;

  public static final int ic_setting_white = 0x7f080296;

  public static final int ic_shidu = 0x7f080297;

  public static final int ic_stat_bd_notif_download = 0x7f080298;

  public static final int ic_sunrise = 0x7f080299;

  public static final int ic_sunset = 0x7f08029a;

  public static final int ic_tiganwendu = 0x7f08029b;

  public static final int ic_today = 0x7f08029c;

  public static final int ic_warning = 0x7f08029d;

  public static final int ic_weixin = 0x7f08029e;

  public static final int ic_yi = 0x7f08029f;

  public static final int ic_zhifubao = 0x7f0802a0;

  public static final int ic_ziwaixianqiangdu = 0x7f0802a1;

  public static final int icon_download_gray = 0x7f0802a2;

  public static final int icon_link = 0x7f0802a3;

  public static final int icon_moon = 0x7f0802a4;

  public static final int icon_sun = 0x7f0802a5;

  public static final int icon_to_link = 0x7f0802a6;

  public static final int ict_videoad = 0x7f0802a7;

  public static final int img_chineseknot = 0x7f0802a8;

  public static final int img_dilizuobiao = 0x7f0802a9;

  public static final int img_firstlaunch = 0x7f0802aa;

  public static final int img_free_ad = 0x7f0802ab;

  public static final int img_heathdoctor = 0x7f0802ac;

  public static final int img_localmap = 0x7f0802ad;

  public static final int img_menu_autovoice = 0x7f0802ae;

  public static final int img_open_fail = 0x7f0802af;

  public static final int img_open_success = 0x7f0802b0;

  public static final int img_pay_fail = 0x7f0802b1;

  public static final int img_people_ganmao = 0x7f0802b2;

  public static final int img_people_guanjie = 0x7f0802b3;

  public static final int img_people_guomin = 0x7f0802b4;

  public static final int img_people_huxidao = 0x7f0802b5;

  public static final int img_people_xin = 0x7f0802b6;

  public static final int img_people_zhongshu = 0x7f0802b7;

  public static final int img_white_mask_left = 0x7f0802b8;

  public static final int img_white_mask_right = 0x7f0802b9;

  public static final int index_pressure = 0x7f0802ba;

  public static final int index_ultra = 0x7f0802bb;

  public static final int info_stream_no_content = 0x7f0802bc;

  public static final int inputbox_ic_clear = 0x7f0802bd;

  public static final int inputbox_ic_search = 0x7f0802be;

  public static final int interpretation_ic_broadcast = 0x7f0802bf;

  public static final int interpretation_ic_video = 0x7f0802c0;

  public static final int jiebing_blue = 0x7f0802c1;

  public static final int jiebing_orange = 0x7f0802c2;

  public static final int jiebing_red = 0x7f0802c3;

  public static final int jiebing_yellow = 0x7f0802c4;

  public static final int kindly_tips = 0x7f0802c5;

  public static final int ksad_ad_dislike_bottom = 0x7f0802c6;

  public static final int ksad_ad_dislike_gray = 0x7f0802c7;

  public static final int ksad_ad_hand = 0x7f0802c8;

  public static final int ksad_ad_icon = 0x7f0802c9;

  public static final int ksad_ad_live_end = 0x7f0802ca;

  public static final int ksad_api_default_app_icon = 0x7f0802cb;

  public static final int ksad_arrow_left = 0x7f0802cc;

  public static final int ksad_author_circle = 0x7f0802cd;

  public static final int ksad_author_icon_bg = 0x7f0802ce;

  public static final int ksad_button_bg = 0x7f0802cf;

  public static final int ksad_click_wave_bg = 0x7f0802d0;

  public static final int ksad_close_bg = 0x7f0802d1;

  public static final int ksad_compliance_view_bg = 0x7f0802d2;

  public static final int ksad_compliance_white_bg = 0x7f0802d3;

  public static final int ksad_coupon_dialog_action_btn_bg = 0x7f0802d4;

  public static final int ksad_coupon_dialog_bg = 0x7f0802d5;

  public static final int ksad_default_app_icon = 0x7f0802d6;

  public static final int ksad_download_progress_mask_bg = 0x7f0802d7;

  public static final int ksad_draw_bottom_bg = 0x7f0802d8;

  public static final int ksad_draw_card_close = 0x7f0802d9;

  public static final int ksad_draw_card_white_bg = 0x7f0802da;

  public static final int ksad_draw_concert_light_bg = 0x7f0802db;

  public static final int ksad_draw_convert_light_press = 0x7f0802dc;

  public static final int ksad_draw_convert_light_unpress = 0x7f0802dd;

  public static final int ksad_draw_convert_normal_bg = 0x7f0802de;

  public static final int ksad_draw_download_progress = 0x7f0802df;

  public static final int ksad_draw_follow_arrow_down = 0x7f0802e0;

  public static final int ksad_draw_follow_btn_bg = 0x7f0802e1;

  public static final int ksad_draw_live_actionbar_shop_bg = 0x7f0802e2;

  public static final int ksad_draw_live_bottom_base_bg = 0x7f0802e3;

  public static final int ksad_draw_live_button_bg = 0x7f0802e4;

  public static final int ksad_feed_actionbar_before_bg = 0x7f0802e5;

  public static final int ksad_feed_actionbar_cover_bg = 0x7f0802e6;

  public static final int ksad_feed_actionbar_cover_normal = 0x7f0802e7;

  public static final int ksad_feed_actionbar_cover_pressed = 0x7f0802e8;

  public static final int ksad_feed_actionbar_h5_cover = 0x7f0802e9;

  public static final int ksad_feed_app_download_before_bg = 0x7f0802ea;

  public static final int ksad_feed_app_h5_before_bg = 0x7f0802eb;

  public static final int ksad_feed_biserial_bg = 0x7f0802ec;

  public static final int ksad_feed_download_progress = 0x7f0802ed;

  public static final int ksad_feed_download_progress_novel = 0x7f0802ee;

  public static final int ksad_feed_immerse_image_bg = 0x7f0802ef;

  public static final int ksad_feed_immerse_video_bg = 0x7f0802f0;

  public static final int ksad_feed_novel_bg = 0x7f0802f1;

  public static final int ksad_feed_novel_bottom_bg = 0x7f0802f2;

  public static final int ksad_feed_shake_bg = 0x7f0802f3;

  public static final int ksad_feed_webview_bg = 0x7f0802f4;

  public static final int ksad_ic_arrow_right = 0x7f0802f5;

  public static final int ksad_ic_arrow_right_main_color = 0x7f0802f6;

  public static final int ksad_ic_clock = 0x7f0802f7;

  public static final int ksad_ic_clock_grey = 0x7f0802f8;

  public static final int ksad_ic_default_user_avatar = 0x7f0802f9;

  public static final int ksad_ic_fire = 0x7f0802fa;

  public static final int ksad_ic_reflux_recommend = 0x7f0802fb;

  public static final int ksad_ic_rotate_line = 0x7f0802fc;

  public static final int ksad_ic_rotate_phone = 0x7f0802fd;

  public static final int ksad_ic_shake_combo_hand = 0x7f0802fe;

  public static final int ksad_ic_shake_hand = 0x7f0802ff;

  public static final int ksad_ic_shake_phone = 0x7f080300;

  public static final int ksad_icon_auto_close = 0x7f080301;

  public static final int ksad_image_player_sweep1 = 0x7f080302;

  public static final int ksad_image_player_sweep2 = 0x7f080303;

  public static final int ksad_install_dialog_bg = 0x7f080304;

  public static final int ksad_install_tips_bg = 0x7f080305;

  public static final int ksad_install_tips_bottom_bg = 0x7f080306;

  public static final int ksad_install_tips_btn_install_bg = 0x7f080307;

  public static final int ksad_install_tips_btn_install_bottom_bg = 0x7f080308;

  public static final int ksad_install_tips_ic_close = 0x7f080309;

  public static final int ksad_interstitial_actionbar_app_progress = 0x7f08030a;

  public static final int ksad_interstitial_btn_bg = 0x7f08030b;

  public static final int ksad_interstitial_btn_voice = 0x7f08030c;

  public static final int ksad_interstitial_btn_watch_continue_bg = 0x7f08030d;

  public static final int ksad_interstitial_close = 0x7f08030e;

  public static final int ksad_interstitial_intercept_dialog_bg = 0x7f08030f;

  public static final int ksad_interstitial_left_arrow = 0x7f080310;

  public static final int ksad_interstitial_left_slide_bg = 0x7f080311;

  public static final int ksad_interstitial_mute = 0x7f080312;

  public static final int ksad_interstitial_playable_timer_bg = 0x7f080313;

  public static final int ksad_interstitial_right_arrow = 0x7f080314;

  public static final int ksad_interstitial_right_slide_bg = 0x7f080315;

  public static final int ksad_interstitial_toast_bg = 0x7f080316;

  public static final int ksad_interstitial_toast_logo = 0x7f080317;

  public static final int ksad_interstitial_unmute = 0x7f080318;

  public static final int ksad_interstitial_video_play = 0x7f080319;

  public static final int ksad_jinniu_light_sweep = 0x7f08031a;

  /**
   * The repeated prefix follows the same rule. "ksad_ksad_..." sorts by its fifth and later
   * characters, so it comes after "ksad_jinniu_..." ('k' over 'j') at 0x7f08031b and before
   * "ksad_live_...".
   */
  public static final int ksad_ksad_reward_btn_blue_bg = 0x7f08031b;

  public static final int ksad_ksad_reward_follow_btn_follow_bg = 0x7f08031c;

  public static final int ksad_ksad_reward_follow_btn_follow_unchecked_bg = 0x7f08031d;

  public static final int ksad_live_icon_corner_badge_bg = 0x7f08031e;

  public static final int ksad_live_top_back = 0x7f08031f;

  public static final int ksad_logo_bg_big_radius = 0x7f080320;

  public static final int ksad_logo_gray = 0x7f080321;

  public static final int ksad_logo_white = 0x7f080322;

  public static final int ksad_main_color_card_bg = 0x7f080323;

  public static final int ksad_message_toast_2_bg = 0x7f080324;

  public static final int ksad_message_toast_bg = 0x7f080325;

  public static final int ksad_native_rotate_alpha_phone = 0x7f080326;

  public static final int ksad_native_rotate_circle = 0x7f080327;

  public static final int ksad_native_rotate_line = 0x7f080328;

  public static final int ksad_native_rotate_phone = 0x7f080329;

  public static final int ksad_native_video_duration_bg = 0x7f08032a;

  public static final int ksad_navi_back_selector = 0x7f08032b;

  public static final int ksad_navi_close_selector = 0x7f08032c;

  public static final int ksad_navigation_back = 0x7f08032d;

  public static final int ksad_navigation_back_pressed = 0x7f08032e;

  public static final int ksad_navigation_close = 0x7f08032f;

  public static final int ksad_navigation_close_pressed = 0x7f080330;

  public static final int ksad_notification_control_btn_bg_checked = 0x7f080331;

  public static final int ksad_notification_control_btn_bg_unchecked = 0x7f080332;

  public static final int ksad_notification_default_icon = 0x7f080333;

  public static final int ksad_notification_install_bg = 0x7f080334;

  public static final int ksad_notification_progress = 0x7f080335;

  public static final int ksad_notification_small_icon = 0x7f080336;

  public static final int ksad_page_close = 0x7f080337;

  public static final int ksad_photo_video_play_icon_2 = 0x7f080338;

  public static final int ksad_play_again_dialog_img = 0x7f080339;

  public static final int ksad_play_again_dialog_img_bg = 0x7f08033a;

  public static final int ksad_playable_pre_tips_bg = 0x7f08033b;

  public static final int ksad_reward_apk_stars_divider = 0x7f08033c;

  public static final int ksad_reward_apk_tags_divider = 0x7f08033d;

  public static final int ksad_reward_call_bg = 0x7f08033e;

  public static final int ksad_reward_card_bg = 0x7f08033f;

  public static final int ksad_reward_card_close = 0x7f080340;

  public static final int ksad_reward_card_tag_bg = 0x7f080341;

  public static final int ksad_reward_card_tag_white_bg = 0x7f080342;

  public static final int ksad_reward_deep_task_icon_bg = 0x7f080343;

  public static final int ksad_reward_deep_task_view_bg = 0x7f080344;

  public static final int ksad_reward_follow_add = 0x7f080345;

  public static final int ksad_reward_follow_arrow_down = 0x7f080346;

  public static final int ksad_reward_gift = 0x7f080347;

  public static final int ksad_reward_install_btn_bg = 0x7f080348;

  public static final int ksad_reward_jinniu_close = 0x7f080349;

  public static final int ksad_reward_live_action_bottom_bg = 0x7f08034a;

  public static final int ksad_reward_live_app_download_bg = 0x7f08034b;

  public static final int ksad_reward_live_download_progress = 0x7f08034c;

  public static final int ksad_reward_live_end_bottom_action_btn_bg = 0x7f08034d;

  public static final int ksad_reward_live_end_bottom_bg = 0x7f08034e;

  public static final int ksad_reward_live_end_bottom_des_btn_bg = 0x7f08034f;

  public static final int ksad_reward_open_land_page_time_bg = 0x7f080350;

  public static final int ksad_reward_order_card_coupon_divider = 0x7f080351;

  public static final int ksad_reward_origrin_live_actionbar_bg = 0x7f080352;

  public static final int ksad_reward_origrin_live_button_bg = 0x7f080353;

  public static final int ksad_reward_preview_bottom_bg = 0x7f080354;

  public static final int ksad_reward_preview_close = 0x7f080355;

  public static final int ksad_reward_preview_top_gift = 0x7f080356;

  public static final int ksad_reward_preview_topbar_progress = 0x7f080357;

  public static final int ksad_reward_red_right_arrow = 0x7f080358;

  public static final int ksad_reward_reflux_recommand = 0x7f080359;

  public static final int ksad_reward_reflux_title_close = 0x7f08035a;

  public static final int ksad_reward_step_big_icon_forground = 0x7f08035b;

  public static final int ksad_reward_step_icon_bg_unchecked = 0x7f08035c;

  public static final int ksad_reward_step_icon_checked = 0x7f08035d;

  public static final int ksad_reward_task_dialog_bg = 0x7f08035e;

  public static final int ksad_sdk_logo = 0x7f08035f;

  public static final int ksad_seconed_confirm_bg = 0x7f080360;

  public static final int ksad_seekbar_btn_slider = 0x7f080361;

  public static final int ksad_seekbar_btn_slider_gray = 0x7f080362;

  public static final int ksad_shake_center_bg = 0x7f080363;

  public static final int ksad_shake_layout_bg = 0x7f080364;

  public static final int ksad_shake_tips_bg = 0x7f080365;

  public static final int ksad_shake_tips_icon_bg = 0x7f080366;

  public static final int ksad_skip_view_bg = 0x7f080367;

  public static final int ksad_slide_hand = 0x7f080368;

  public static final int ksad_slide_hand_bg = 0x7f080369;

  public static final int ksad_slide_square_bg_shape = 0x7f08036a;

  public static final int ksad_splash_actionbar_bg = 0x7f08036b;

  public static final int ksad_splash_base_arrows = 0x7f08036c;

  public static final int ksad_splash_bg_slide = 0x7f08036d;

  public static final int ksad_splash_default_bgimg = 0x7f08036e;

  public static final int ksad_splash_default_icon = 0x7f08036f;

  public static final int ksad_splash_down_highlight_arrow = 0x7f080370;

  public static final int ksad_splash_endcard_btn_bg = 0x7f080371;

  public static final int ksad_splash_endcard_close = 0x7f080372;

  public static final int ksad_splash_endcard_close_bg = 0x7f080373;

  public static final int ksad_splash_endcard_giftbox = 0x7f080374;

  public static final int ksad_splash_endcard_title = 0x7f080375;

  public static final int ksad_splash_float_white_bg = 0x7f080376;

  public static final int ksad_splash_hand = 0x7f080377;

  public static final int ksad_splash_hand_lb = 0x7f080378;

  public static final int ksad_splash_hand_lt = 0x7f080379;

  public static final int ksad_splash_hand_rb = 0x7f08037a;

  public static final int ksad_splash_hand_rt = 0x7f08037b;

  public static final int ksad_splash_left_highlight_arrow = 0x7f08037c;

  public static final int ksad_splash_logo = 0x7f08037d;

  public static final int ksad_splash_logo_bg = 0x7f08037e;

  public static final int ksad_splash_mute = 0x7f08037f;

  public static final int ksad_splash_mute_pressed = 0x7f080380;

  public static final int ksad_splash_right_highlight_arrow = 0x7f080381;

  public static final int ksad_splash_rotate_combo_left_arrow = 0x7f080382;

  public static final int ksad_splash_rotate_combo_phone = 0x7f080383;

  public static final int ksad_splash_rotate_combo_right_arrow = 0x7f080384;

  public static final int ksad_splash_rotate_type_two = 0x7f080385;

  public static final int ksad_splash_shake_combo_border = 0x7f080386;

  public static final int ksad_splash_shake_combo_button = 0x7f080387;

  public static final int ksad_splash_side_bg = 0x7f080388;

  public static final int ksad_splash_slide_animation_hand = 0x7f080389;

  public static final int ksad_splash_slide_round_bg = 0x7f08038a;

  public static final int ksad_splash_slide_round_white_bg = 0x7f08038b;

  public static final int ksad_splash_slide_square_bg = 0x7f08038c;

  public static final int ksad_splash_slide_tag = 0x7f08038d;

  public static final int ksad_splash_sound_selector = 0x7f08038e;

  public static final int ksad_splash_unmute = 0x7f08038f;

  public static final int ksad_splash_unmute_pressed = 0x7f080390;

  public static final int ksad_splash_up_highlight_arrow = 0x7f080391;

  public static final int ksad_splash_vplus_close = 0x7f080392;

  public static final int ksad_split_mini_video_close_btn = 0x7f080393;

  public static final int ksad_star_checked = 0x7f080394;

  public static final int ksad_star_half = 0x7f080395;

  public static final int ksad_star_unchecked = 0x7f080396;

  public static final int ksad_tips_card_bg = 0x7f080397;

  public static final int ksad_toast_corner_bg = 0x7f080398;

  public static final int ksad_toast_text = 0x7f080399;

  public static final int ksad_video_actionbar_app_progress = 0x7f08039a;

  public static final int ksad_video_actionbar_cover_bg = 0x7f08039b;

  public static final int ksad_video_actionbar_cover_normal = 0x7f08039c;

  public static final int ksad_video_actionbar_cover_pressed = 0x7f08039d;

  public static final int ksad_video_actionbar_h5_bg = 0x7f08039e;

  public static final int ksad_video_app_12_bg = 0x7f08039f;

  public static final int ksad_video_app_16_bg = 0x7f0803a0;

  public static final int ksad_video_app_20_bg = 0x7f0803a1;

  public static final int ksad_video_btn_bg = 0x7f0803a2;

  public static final int ksad_video_closedialog_bg = 0x7f0803a3;

  public static final int ksad_video_install_bg = 0x7f0803a4;

  public static final int ksad_video_play_165 = 0x7f0803a5;

  public static final int ksad_video_play_176 = 0x7f0803a6;

  public static final int ksad_video_player_back_btn = 0x7f0803a7;

  public static final int ksad_video_player_exit_fullscreen_btn = 0x7f0803a8;

  public static final int ksad_video_player_fullscreen_btn = 0x7f0803a9;

  public static final int ksad_video_player_pause_btn = 0x7f0803aa;

  public static final int ksad_video_player_pause_center = 0x7f0803ab;

  public static final int ksad_video_player_play_btn = 0x7f0803ac;

  public static final int ksad_video_progress = 0x7f0803ad;

  public static final int ksad_video_progress_normal = 0x7f0803ae;

  public static final int ksad_video_reward_deep_task_icon = 0x7f0803af;

  public static final int ksad_video_reward_icon = 0x7f0803b0;

  public static final int ksad_video_skip_icon = 0x7f0803b1;

  public static final int ksad_video_sound_close = 0x7f0803b2;

  public static final int ksad_video_sound_open = 0x7f0803b3;

  public static final int ksad_video_sound_selector = 0x7f0803b4;

  public static final int ksad_web_exit_intercept_dialog_bg = 0x7f0803b5;

  public static final int ksad_web_exit_intercept_negative_btn_bg = 0x7f0803b6;

  public static final int ksad_web_exit_intercept_positive_btn_bg = 0x7f0803b7;

  public static final int ksad_web_reward_task_img = 0x7f0803b8;

  public static final int ksad_web_reward_task_text_bg = 0x7f0803b9;

  public static final int ksad_web_tip_bar_close_button = 0x7f0803ba;

  public static final int layout_bg_corner_radius_12 = 0x7f0803bb;

  public static final int layout_bg_corner_radius_8 = 0x7f0803bc;

  public static final int layout_bg_corner_radius_real_8 = 0x7f0803bd;

  public static final int leidian_blue = 0x7f0803be;

  public static final int leidian_orange = 0x7f0803bf;

  public static final int leidian_red = 0x7f0803c0;

  public static final int leidian_yellow = 0x7f0803c1;

  public static final int lflw_btn_back_white = 0x7f0803c2;

  public static final int lflw_ic_broadcast = 0x7f0803c3;

  public static final int life_index_page_background = 0x7f0803c4;

  public static final int line_norain = 0x7f0803c5;

  public static final int line_rain = 0x7f0803c6;

  public static final int live_loading_anim = 0x7f0803c7;

  public static final int live_loading_background = 0x7f0803c8;

  public static final int living_allergy = 0x7f0803c9;

  public static final int living_clothes = 0x7f0803ca;

  public static final int living_cold = 0x7f0803cb;

  public static final int living_comfort = 0x7f0803cc;

  public static final int living_fish = 0x7f0803cd;

  public static final int living_sport = 0x7f0803ce;

  public static final int living_travel = 0x7f0803cf;

  public static final int living_ultraviolet = 0x7f0803d0;

  public static final int loading = 0x7f0803d1;

  public static final int loading_detail_fail = 0x7f0803d2;

  public static final int loading_widget = 0x7f0803d3;

  /**
   * "m3_..." names come before "mai_..." because '3' (0x33) is lower than 'a' (0x61). The m3 block
   * therefore runs 0x7f0803d4 to 0x7f0803db, and the mai entries start at 0x7f0803dc.
   */
  public static final int m3_appbar_background = 0x7f0803d4;

  public static final int m3_popupmenu_background_overlay = 0x7f0803d5;

  public static final int m3_radiobutton_ripple = 0x7f0803d6;

  public static final int m3_selection_control_ripple = 0x7f0803d7;

  public static final int m3_tabs_background = 0x7f0803d8;

  public static final int m3_tabs_line_indicator = 0x7f0803d9;

  public static final int m3_tabs_rounded_line_indicator = 0x7f0803da;

  public static final int m3_tabs_transparent_background = 0x7f0803db;

  public static final int mai_blue = 0x7f0803dc;

  public static final int mai_orange = 0x7f0803dd;

  public static final int mai_red = 0x7f0803de;

  public static final int mai_yellow = 0x7f0803df;

  public static final int main_icon_tab_40days = 0x7f0803e0;

  public static final int main_icon_tab_40days_on = 0x7f0803e1;

  public static final int main_icon_tab_air = 0x7f0803e2;

  public static final int main_icon_tab_air_on = 0x7f0803e3;

  public static final int main_icon_tab_bobao = 0x7f0803e4;

  public static final int main_icon_tab_broadcast = 0x7f0803e5;

  public static final int main_icon_tab_broadcast_on = 0x7f0803e6;

  public static final int main_icon_tab_canlendar = 0x7f0803e7;

  public static final int main_icon_tab_canlendar_on = 0x7f0803e8;

  public static final int main_icon_tab_home = 0x7f0803e9;

  public static final int main_icon_tab_home_on = 0x7f0803ea;

  public static final int main_icon_tab_mine = 0x7f0803eb;

  public static final int main_icon_tab_mine_on = 0x7f0803ec;

  public static final int material_cursor_drawable = 0x7f0803ed;

  public static final int material_ic_calendar_black_24dp = 0x7f0803ee;

  public static final int material_ic_clear_black_24dp = 0x7f0803ef;

  public static final int material_ic_edit_black_24dp = 0x7f0803f0;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f0803f1;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f0803f2;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f0803f3;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f0803f4;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f0803f5;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f0803f6;

  public static final int mine_ic_notification_forbidden = 0x7f0803f7;

  public static final int mtrl_dialog_background = 0x7f0803f8;

  public static final int mtrl_dropdown_arrow = 0x7f0803f9;

  public static final int mtrl_ic_arrow_drop_down = 0x7f0803fa;

  public static final int mtrl_ic_arrow_drop_up = 0x7f0803fb;

  public static final int mtrl_ic_cancel = 0x7f0803fc;

  public static final int mtrl_ic_error = 0x7f0803fd;

  public static final int mtrl_navigation_bar_item_background = 0x7f0803fe;

  public static final int mtrl_popupmenu_background = 0x7f0803ff;

  public static final int mtrl_popupmenu_background_overlay = 0x7f080400;

  public static final int mtrl_tabs_default_indicator = 0x7f080401;

  public static final int myprogressbar = 0x7f080402;

  public static final int navigation_empty_icon = 0x7f080403;

  public static final int news_card_title = 0x7f080404;

  public static final int news_left = 0x7f080405;

  public static final int notification_action_background = 0x7f080406;

  public static final int notification_bg = 0x7f080407;

  public static final int notification_bg_low = 0x7f080408;

  public static final int notification_bg_low_normal = 0x7f080409;

  public static final int notification_bg_low_pressed = 0x7f08040a;

  public static final int notification_bg_normal = 0x7f08040b;

  public static final int notification_bg_normal_pressed = 0x7f08040c;

  public static final int notification_dialog_footer_background = 0x7f08040d;

  public static final int notification_dialog_header_background = 0x7f08040e;

  public static final int notification_icon_background = 0x7f08040f;

  public static final int notification_settings_head = 0x7f080410;

  public static final int notification_settings_switch_thumb = 0x7f080411;

  public static final int notification_settings_switch_tract = 0x7f080412;

  public static final int notification_settings_switch_tract_checked = 0x7f080413;

  public static final int notification_settings_switch_tract_unchecked = 0x7f080414;

  public static final int notification_template_icon_bg = 0x7f080415;

  public static final int notification_template_icon_low_bg = 0x7f080416;

  public static final int notification_tile_bg = 0x7f080417;

  public static final int notify_panel_notification_icon_bg = 0x7f080418;

  public static final int nowweather_widget = 0x7f080419;

  public static final int popup_bg = 0x7f08041a;

  public static final int progress_horizontal = 0x7f08041b;

  public static final int reader_ic_ad_arrow = 0x7f08041c;

  public static final int realtimelocation_tip_noti = 0x7f08041d;

  public static final int realtimelocation_tip_widget = 0x7f08041e;

  public static final int red_dot = 0x7f08041f;

  public static final int reward_selected = 0x7f080420;

  public static final int ripple_effect = 0x7f080421;

  public static final int rounded_ad_top_0 = 0x7f080422;

  public static final int rounded_ad_top_1 = 0x7f080423;

  public static final int rounded_ad_top_2 = 0x7f080424;

  public static final int rounded_calender_title_bg = 0x7f080425;

  /**
   * Corner radii in these names sort as text, not as numbers. "radius_14", "radius_18",
   * "radius_19", "radius_20", "radius_30" and "radius_31" precede "radius_7" and "radius_8". So
   * "radius_31_gradient..." takes 0x7f080436, just before "radius_7_007cc5" at 0x7f080437.
   */
  public static final int rounded_corner_radius_14_gradient_color_9ebeff_eef7fe = 0x7f080426;

  public static final int rounded_corner_radius_14_gradient_color_a7d9ff_ffffff = 0x7f080427;

  public static final int rounded_corner_radius_14_gradient_color_fbfaf6_ffbcbc = 0x7f080428;

  public static final int rounded_corner_radius_14_gradient_color_fff3f7ff_ffeef7fe = 0x7f080429;

  public static final int rounded_corner_radius_14_gradient_color_fffbfaf6_fffff9f1 = 0x7f08042a;

  public static final int rounded_corner_radius_18_solid_color_3300000 = 0x7f08042b;

  public static final int rounded_corner_radius_18_stroke_1_color_3bffffff_solid_color_4dffffff = 0x7f08042c;

  public static final int rounded_corner_radius_19_40_19_19_gradient_color_ff94f2e0_ffe4fdfa = 0x7f08042d;

  public static final int rounded_corner_radius_19_40_19_19_gradient_color_ffbbe8fd_ffdaf3ff = 0x7f08042e;

  public static final int rounded_corner_radius_19_40_19_19_gradient_color_ffcde0fe_ffe5effe = 0x7f08042f;

  public static final int rounded_corner_radius_19_40_19_19_gradient_color_ffebd5f9_fff8efff = 0x7f080430;

  public static final int rounded_corner_radius_19_40_19_19_gradient_color_fffae7c3_ffeefd2 = 0x7f080431;

  public static final int rounded_corner_radius_19_40_19_19_gradient_color_fffdbbcb_fffff5f8 = 0x7f080432;

  public static final int rounded_corner_radius_20_solid_color_3300000 = 0x7f080433;

  public static final int rounded_corner_radius_30_stroke_1_color_3bffffff_solid_color_4dffffff = 0x7f080434;

  public static final int rounded_corner_radius_31_31_31_31_gradient_color_ffbbe8fd_ffdaf3ff = 0x7f080435;

  public static final int rounded_corner_radius_31_gradient_color_d8f8ff_ffffff = 0x7f080436;

  /**
   * Takes the value right after the radius_31 entry. '7' is higher than '3', so a single-digit
   * radius sorts after every two-digit radius that starts with a lower digit, even though 7 is the
   * smaller number.
   */
  public static final int rounded_corner_radius_7_007cc5 = 0x7f080437;

  public static final int rounded_corner_radius_8_color_e9e9e9 = 0x7f080438;

  public static final int rounded_corner_radius_8_gradient_color_blue = 0x7f080439;

  public static final int rounded_corner_radius_8_gradient_color_pink = 0x7f08043a;

  public static final int rounded_curle_res = 0x7f08043b;

  public static final int rounded_no_reward = 0x7f08043c;

  public static final int rounded_rectangle_btn_color_white_corner_radius_12 = 0x7f08043d;

  public static final int rounded_rectangle_btn_color_white_corner_radius_8 = 0x7f08043e;

  /**
   * Colour codes written into names also sort as text. "color_009ff" at 0x7f08043f comes before
   * "color_12a44" at 0x7f080440 and then "color_2d9aff" at 0x7f080441, compared one character at a
   * time whatever the string's length.
   */
  public static final int rounded_rectangle_color_009ff_corner_radius_12 = 0x7f08043f;

  public static final int rounded_rectangle_color_12a44_corner_radius_12 = 0x7f080440;

  public static final int rounded_rectangle_color_2d9aff_corner_left_radius_25 = 0x7f080441;

  public static final int rounded_rectangle_color_2d9aff_corner_radius_12 = 0x7f080442;

  public static final int rounded_rectangle_color_2d9aff_corner_radius_8 = 0x7f080443;

  public static final int rounded_rectangle_color_33ffffff_corner_radius_7 = 0x7f080444;

  public static final int rounded_rectangle_color_359cfc_corner_radius_5 = 0x7f080445;

  public static final int rounded_rectangle_color_42fffff_corner_radius_18 = 0x7f080446;

  public static final int rounded_rectangle_color_80000000_corner_radius_20 = 0x7f080447;

  public static final int rounded_rectangle_color_blue = 0x7f080448;

  public static final int rounded_rectangle_color_blue_corner_radius_12 = 0x7f080449;

  public static final int rounded_rectangle_color_blue_corner_radius_18 = 0x7f08044a;

  public static final int rounded_rectangle_color_e6e6e6_corner_radius_16 = 0x7f08044b;

  public static final int rounded_rectangle_color_eaeaea_corner_radius_2 = 0x7f08044c;

  public static final int rounded_rectangle_color_eeff3_corner_radius_12 = 0x7f08044d;

  public static final int rounded_rectangle_color_eff9ff_corner_radius_12 = 0x7f08044e;

  public static final int rounded_rectangle_color_f0f0f0_corner_radius_12 = 0x7f08044f;

  public static final int rounded_rectangle_color_f1f1f1_corner_radius_18 = 0x7f080450;

  public static final int rounded_rectangle_color_f2f2f2_corner_radius_20 = 0x7f080451;

  public static final int rounded_rectangle_color_ffff20_corner_radius_8 = 0x7f080452;

  public static final int rounded_rectangle_color_ffff61_corner_radius_25 = 0x7f080453;

  public static final int rounded_rectangle_color_ffff_corner_radius_25 = 0x7f080454;

  public static final int rounded_rectangle_color_ffffcc_corner_radius_25 = 0x7f080455;

  public static final int rounded_rectangle_color_ffffe6_corner_radius_25 = 0x7f080456;

  public static final int rounded_rectangle_color_ffffff_corner_radius_12 = 0x7f080457;

  public static final int rounded_rectangle_color_ffffff_corner_radius_18 = 0x7f080458;

  public static final int rounded_rectangle_color_orange_corner_radius_18 = 0x7f080459;

  public static final int rounded_rectangle_color_red_corner_radius_18 = 0x7f08045a;

  public static final int rounded_rectangle_color_reward_corner_radius_12 = 0x7f08045b;

  public static final int rounded_rectangle_color_white = 0x7f08045c;

  public static final int rounded_rectangle_color_white_bottom_corners = 0x7f08045d;

  public static final int rounded_rectangle_color_white_corner_radius_12 = 0x7f08045e;

  public static final int rounded_rectangle_color_white_corner_radius_12_border_707070 = 0x7f08045f;

  public static final int rounded_rectangle_color_white_corner_radius_18 = 0x7f080460;

  public static final int rounded_rectangle_color_white_corner_radius_24 = 0x7f080461;

  public static final int rounded_rectangle_color_white_corner_radius_24_border_707070 = 0x7f080462;

  public static final int rounded_rectangle_color_white_corner_radius_50 = 0x7f080463;

  public static final int rounded_rectangle_color_white_corner_radius_8 = 0x7f080464;

  public static final int rounded_rectangle_color_yellow_corner_radius_18 = 0x7f080465;

  public static final int rounded_rectangle_top_color_white_corner_radius_25 = 0x7f080466;

  public static final int sdk_ic_air_excellent = 0x7f080467;

  public static final int sdk_ic_air_good = 0x7f080468;

  public static final int sdk_ic_air_lightpollution = 0x7f080469;

  public static final int sdk_ic_air_moderatepollution = 0x7f08046a;

  public static final int sdk_ic_air_seriouspollution = 0x7f08046b;

  public static final int sdk_ic_air_severepollution = 0x7f08046c;

  public static final int sdk_ic_noweather = 0x7f08046d;

  public static final int sdk_ic_sunrise = 0x7f08046e;

  public static final int sdk_ic_sunset = 0x7f08046f;

  public static final int sdk_index_ultra = 0x7f080470;

  public static final int search_action_shape = 0x7f080471;

  /**
   * The next four names show '_' sorting below a letter. "senlin_orange", "senlin_red" and
   * "senlin_yellow" take 0x7f080472 to 0x7f080474. "senling_blue" comes last at 0x7f080475,
   * because at the eighth character '_' (0x5f) is lower than 'g' (0x67).
   */
  public static final int senlin_orange = 0x7f080472;

  public static final int senlin_red = 0x7f080473;

  public static final int senlin_yellow = 0x7f080474;

  /**
   * Placed after the three shorter-stem names, not before them as alphabetical reading of the
   * colour word would suggest. The compare is decided at the eighth character, before the colour
   * words are reached.
   */
  public static final int senling_blue = 0x7f080475;

  public static final int setting_btn_selector = 0x7f080476;

  public static final int shachengbao_blue = 0x7f080477;

  public static final int shachengbao_orange = 0x7f080478;

  public static final int shachengbao_red = 0x7f080479;

  public static final int shachengbao_yellow = 0x7f08047a;

  public static final int shape_ffff672d = 0x7f08047b;

  public static final int smart_ad_btn_back_white = 0x7f08047c;

  public static final int smart_error_browser_error = 0x7f08047d;

  public static final int smart_info_ad_mark = 0x7f08047e;

  public static final int smart_info_ad_mark_bqt = 0x7f08047f;

  public static final int smart_info_ad_mark_chuanshanjia = 0x7f080480;

  public static final int smart_info_ad_mark_gdt = 0x7f080481;

  public static final int smart_info_ad_mark_gdt_lightblue = 0x7f080482;

  public static final int smart_info_ad_mark_ks = 0x7f080483;

  public static final int smart_info_adless_ic_close2 = 0x7f080484;

  public static final int smart_info_adless_ic_right_arrow = 0x7f080485;

  public static final int smart_info_adless_img_banner = 0x7f080486;

  public static final int smart_info_adless_img_open_fail = 0x7f080487;

  public static final int smart_info_adless_img_open_success = 0x7f080488;

  public static final int smart_info_adless_img_pay_fail = 0x7f080489;

  public static final int smart_info_adless_reward_selected = 0x7f08048a;

  public static final int smart_info_app_button_download_ripple_bg = 0x7f08048b;

  public static final int smart_info_app_button_launch_ripple_bg = 0x7f08048c;

  public static final int smart_info_avatar_bg = 0x7f08048d;

  public static final int smart_info_back = 0x7f08048e;

  public static final int smart_info_bar = 0x7f08048f;

  public static final int smart_info_btn_back_white = 0x7f080490;

  public static final int smart_info_btn_check_off = 0x7f080491;

  public static final int smart_info_btn_check_on = 0x7f080492;

  public static final int smart_info_btn_check_to_off_mtrl_000 = 0x7f080493;

  public static final int smart_info_btn_check_to_on_mtrl_000 = 0x7f080494;

  public static final int smart_info_btn_square_round_corner_blue = 0x7f080495;

  public static final int smart_info_card_item_big_image_time_backgroud = 0x7f080496;

  public static final int smart_info_card_item_refresh_image = 0x7f080497;

  public static final int smart_info_card_item_video_play = 0x7f080498;

  public static final int smart_info_card_recyclerview_divider = 0x7f080499;

  public static final int smart_info_card_return_top = 0x7f08049a;

  public static final int smart_info_card_return_top_gray = 0x7f08049b;

  public static final int smart_info_card_return_top_normal = 0x7f08049c;

  public static final int smart_info_card_shadow = 0x7f08049d;

  public static final int smart_info_card_shadow_bluebg = 0x7f08049e;

  public static final int smart_info_cards_item_video_time_background = 0x7f08049f;

  public static final int smart_info_close = 0x7f0804a0;

  public static final int smart_info_cpu_video_loading = 0x7f0804a1;

  public static final int smart_info_cursor_black = 0x7f0804a2;

  public static final int smart_info_detail_ic_broadcast = 0x7f0804a3;

  public static final int smart_info_focus_1 = 0x7f0804a4;

  public static final int smart_info_focus_2 = 0x7f0804a5;

  public static final int smart_info_focus_3 = 0x7f0804a6;

  public static final int smart_info_focus_checkall_bg = 0x7f0804a7;

  public static final int smart_info_focus_lable_hot = 0x7f0804a8;

  public static final int smart_info_focus_lable_topic = 0x7f0804a9;

  public static final int smart_info_focus_title = 0x7f0804aa;

  public static final int smart_info_guide_close = 0x7f0804ab;

  public static final int smart_info_guide_rightup_bg = 0x7f0804ac;

  public static final int smart_info_hot_head_bg = 0x7f0804ad;

  public static final int smart_info_ic_ad_close = 0x7f0804ae;

  public static final int smart_info_ic_ad_close2 = 0x7f0804af;

  public static final int smart_info_ic_ad_close5 = 0x7f0804b0;

  public static final int smart_info_ic_adlogo_fe = 0x7f0804b1;

  public static final int smart_info_ic_arrow = 0x7f0804b2;

  public static final int smart_info_ic_arrow_down = 0x7f0804b3;

  public static final int smart_info_ic_arrow_expand = 0x7f0804b4;

  public static final int smart_info_ic_arrow_white = 0x7f0804b5;

  public static final int smart_info_ic_broadcast = 0x7f0804b6;

  public static final int smart_info_ic_broadcast_selected = 0x7f0804b7;

  public static final int smart_info_ic_clear = 0x7f0804b8;

  public static final int smart_info_ic_close = 0x7f0804b9;

  public static final int smart_info_ic_close2 = 0x7f0804ba;

  public static final int smart_info_ic_collect = 0x7f0804bb;

  public static final int smart_info_ic_collected = 0x7f0804bc;

  public static final int smart_info_ic_detail = 0x7f0804bd;

  public static final int smart_info_ic_dialog_close = 0x7f0804be;

  public static final int smart_info_ic_expand = 0x7f0804bf;

  public static final int smart_info_ic_fontsize = 0x7f0804c0;

  public static final int smart_info_ic_fullscreen = 0x7f0804c1;

  public static final int smart_info_ic_fullscreen_heng = 0x7f0804c2;

  public static final int smart_info_ic_hot = 0x7f0804c3;

  public static final int smart_info_ic_nofile = 0x7f0804c4;

  public static final int smart_info_ic_nointerest = 0x7f0804c5;

  public static final int smart_info_ic_norec = 0x7f0804c6;

  public static final int smart_info_ic_play_count = 0x7f0804c7;

  public static final int smart_info_ic_rec = 0x7f0804c8;

  public static final int smart_info_ic_report = 0x7f0804c9;

  public static final int smart_info_ic_select_success = 0x7f0804ca;

  public static final int smart_info_ic_setting = 0x7f0804cb;

  public static final int smart_info_ic_shield = 0x7f0804cc;

  public static final int smart_info_ic_slider = 0x7f0804cd;

  public static final int smart_info_ic_tab_baidunovel = 0x7f0804ce;

  public static final int smart_info_ic_tab_tomatonovel = 0x7f0804cf;

  public static final int smart_info_ic_weixin = 0x7f0804d0;

  public static final int smart_info_ic_yilan_logo = 0x7f0804d1;

  public static final int smart_info_ic_zhifubao = 0x7f0804d2;

  public static final int smart_info_img_local = 0x7f0804d3;

  public static final int smart_info_img_topic = 0x7f0804d4;

  public static final int smart_info_lable_video = 0x7f0804d5;

  public static final int smart_info_loading = 0x7f0804d6;

  public static final int smart_info_loading_detail_fail = 0x7f0804d7;

  public static final int smart_info_mob_adicon_2x = 0x7f0804d8;

  public static final int smart_info_net_dialog_cb_selector = 0x7f0804d9;

  public static final int smart_info_new_bg_logo = 0x7f0804da;

  public static final int smart_info_news_card_title = 0x7f0804db;

  public static final int smart_info_no_image = 0x7f0804dc;

  public static final int smart_info_no_net = 0x7f0804dd;

  public static final int smart_info_novel_tab_selector = 0x7f0804de;

  public static final int smart_info_orange_download_icon = 0x7f0804df;

  public static final int smart_info_popup_bg = 0x7f0804e0;

  public static final int smart_info_progress_orange = 0x7f0804e1;

  public static final int smart_info_search_box_clear = 0x7f0804e2;

  public static final int smart_info_search_btn = 0x7f0804e3;

  public static final int smart_info_search_history_delete = 0x7f0804e4;

  public static final int smart_info_search_hot = 0x7f0804e5;

  public static final int smart_info_search_hotlist = 0x7f0804e6;

  public static final int smart_info_search_img_load_fail = 0x7f0804e7;

  public static final int smart_info_search_list = 0x7f0804e8;

  public static final int smart_info_shadow = 0x7f0804e9;

  public static final int smart_info_spinner_orange_bg = 0x7f0804ea;

  public static final int smart_info_tab_selected = 0x7f0804eb;

  public static final int smart_info_text_ring = 0x7f0804ec;

  public static final int smart_info_textview2_bg = 0x7f0804ed;

  public static final int smart_info_title_hot = 0x7f0804ee;

  public static final int smart_info_videoplayer_add_volume = 0x7f0804ef;

  public static final int smart_info_videoplayer_back_normal = 0x7f0804f0;

  public static final int smart_info_videoplayer_back_pressed = 0x7f0804f1;

  public static final int smart_info_videoplayer_back_tiny_normal = 0x7f0804f2;

  public static final int smart_info_videoplayer_back_tiny_pressed = 0x7f0804f3;

  public static final int smart_info_videoplayer_backward_icon = 0x7f0804f4;

  /**
   * Unpadded numbers in names break number order. "battery_level_10" takes 0x7f0804f5, and
   * "battery_level_100" follows at 0x7f0804f6 because "10" is a prefix of "100". Only after that
   * come "30", "50", "70" and "90" at 0x7f0804f7 to 0x7f0804fa.
   */
  public static final int smart_info_videoplayer_battery_level_10 = 0x7f0804f5;

  /**
   * The largest level in this group sits second rather than last. Code that picks among these ids
   * by computing an offset from the first one would get the wrong image; lookup has to be by name.
   */
  public static final int smart_info_videoplayer_battery_level_100 = 0x7f0804f6;

  public static final int smart_info_videoplayer_battery_level_30 = 0x7f0804f7;

  public static final int smart_info_videoplayer_battery_level_50 = 0x7f0804f8;

  public static final int smart_info_videoplayer_battery_level_70 = 0x7f0804f9;

  public static final int smart_info_videoplayer_battery_level_90 = 0x7f0804fa;

  public static final int smart_info_videoplayer_bottom_bg = 0x7f0804fb;

  public static final int smart_info_videoplayer_bottom_progress = 0x7f0804fc;

  public static final int smart_info_videoplayer_bottom_seek_progress = 0x7f0804fd;

  public static final int smart_info_videoplayer_bottom_seek_thumb = 0x7f0804fe;

  public static final int smart_info_videoplayer_brightness_video = 0x7f0804ff;

  public static final int smart_info_videoplayer_btn_zt = 0x7f080500;

  public static final int smart_info_videoplayer_btn_zt_selected = 0x7f080501;

  public static final int smart_info_videoplayer_clarity_popwindow_bg = 0x7f080502;

  public static final int smart_info_videoplayer_click_back_selector = 0x7f080503;

  public static final int smart_info_videoplayer_click_back_tiny_selector = 0x7f080504;

  public static final int smart_info_videoplayer_click_pause_selector = 0x7f080505;

  public static final int smart_info_videoplayer_click_play_selector = 0x7f080506;

  public static final int smart_info_videoplayer_click_replay_selector = 0x7f080507;

  public static final int smart_info_videoplayer_click_share_selector = 0x7f080508;

  public static final int smart_info_videoplayer_close_volume = 0x7f080509;

  public static final int smart_info_videoplayer_dialog_progress = 0x7f08050a;

  public static final int smart_info_videoplayer_dialog_progress_bg = 0x7f08050b;

  public static final int smart_info_videoplayer_enlarge = 0x7f08050c;

  public static final int smart_info_videoplayer_forward_icon = 0x7f08050d;

  public static final int smart_info_videoplayer_guide_close = 0x7f08050e;

  public static final int smart_info_videoplayer_guide_rightdown_bg = 0x7f08050f;

  public static final int smart_info_videoplayer_ic_quit_fullscreen = 0x7f080510;

  public static final int smart_info_videoplayer_ic_slowplay_fullscreen = 0x7f080511;

  public static final int smart_info_videoplayer_ic_slowplay_on_fullscreen = 0x7f080512;

  public static final int smart_info_videoplayer_loading = 0x7f080513;

  public static final int smart_info_videoplayer_loading_bg = 0x7f080514;

  public static final int smart_info_videoplayer_next_normal = 0x7f080515;

  public static final int smart_info_videoplayer_pause_normal = 0x7f080516;

  public static final int smart_info_videoplayer_pause_pressed = 0x7f080517;

  public static final int smart_info_videoplayer_play_normal = 0x7f080518;

  public static final int smart_info_videoplayer_play_pressed = 0x7f080519;

  public static final int smart_info_videoplayer_restart_normal = 0x7f08051a;

  public static final int smart_info_videoplayer_restart_pressed = 0x7f08051b;

  public static final int smart_info_videoplayer_retry_bg = 0x7f08051c;

  public static final int smart_info_videoplayer_seek_thumb_normal = 0x7f08051d;

  public static final int smart_info_videoplayer_seek_thumb_pressed = 0x7f08051e;

  public static final int smart_info_videoplayer_share_normal = 0x7f08051f;

  public static final int smart_info_videoplayer_share_pressed = 0x7f080520;

  public static final int smart_info_videoplayer_shrink = 0x7f080521;

  public static final int smart_info_videoplayer_tips_not_wifi_confirm = 0x7f080522;

  public static final int smart_info_videoplayer_total_time_bg = 0x7f080523;

  public static final int smart_info_videoplayer_volume_icon = 0x7f080524;

  public static final int smart_info_videoplayer_volume_progress_bg = 0x7f080525;

  public static final int smart_info_vp_battery_level = 0x7f080526;

  public static final int smart_info_vp_ic_action_arrow_back = 0x7f080527;

  public static final int smart_info_vp_ic_action_autorenew = 0x7f080528;

  public static final int smart_info_vp_ic_action_battery = 0x7f080529;

  /**
   * This group stays in number order because every suffix has two digits, from "_10" through
   * "_90". The values run 0x7f08052a to 0x7f080532 with one step between each, and the unsuffixed
   * "battery" name precedes them at 0x7f080529 as a prefix.
   */
  public static final int smart_info_vp_ic_action_battery_10 = 0x7f08052a;

  public static final int smart_info_vp_ic_action_battery_20 = 0x7f08052b;

  public static final int smart_info_vp_ic_action_battery_30 = 0x7f08052c;

  public static final int smart_info_vp_ic_action_battery_40 = 0x7f08052d;

  public static final int smart_info_vp_ic_action_battery_50 = 0x7f08052e;

  public static final int smart_info_vp_ic_action_battery_60 = 0x7f08052f;

  public static final int smart_info_vp_ic_action_battery_70 = 0x7f080530;

  public static final int smart_info_vp_ic_action_battery_80 = 0x7f080531;

  public static final int smart_info_vp_ic_action_battery_90 = 0x7f080532;

  public static final int smart_info_vp_ic_action_brightness = 0x7f080533;

  public static final int smart_info_vp_ic_action_close = 0x7f080534;

  public static final int smart_info_vp_ic_action_fast_forward = 0x7f080535;

  public static final int smart_info_vp_ic_action_fast_rewind = 0x7f080536;

  public static final int smart_info_vp_ic_action_fullscreen = 0x7f080537;

  public static final int smart_info_vp_ic_action_fullscreen_exit = 0x7f080538;

  public static final int smart_info_vp_ic_action_lock_close = 0x7f080539;

  public static final int smart_info_vp_ic_action_lock_open = 0x7f08053a;

  public static final int smart_info_vp_ic_action_pause = 0x7f08053b;

  public static final int smart_info_vp_ic_action_play_arrow = 0x7f08053c;

  public static final int smart_info_vp_ic_action_replay = 0x7f08053d;

  public static final int smart_info_vp_ic_action_volume_off = 0x7f08053e;

  public static final int smart_info_vp_ic_action_volume_up = 0x7f08053f;

  public static final int smart_info_vp_layer_progress_bar = 0x7f080540;

  public static final int smart_info_vp_progress_loading = 0x7f080541;

  public static final int smart_info_vp_seekbar_thumb = 0x7f080542;

  public static final int smart_info_vp_seekbar_thumb_normal = 0x7f080543;

  public static final int smart_info_vp_seekbar_thumb_pressed = 0x7f080544;

  public static final int smart_info_vp_selector_full_screen_button = 0x7f080545;

  public static final int smart_info_vp_selector_lock_button = 0x7f080546;

  public static final int smart_info_vp_selector_play_button = 0x7f080547;

  public static final int smart_info_vp_shape_back_bg = 0x7f080548;

  public static final int smart_info_vp_shape_play_bg = 0x7f080549;

  public static final int smart_info_vp_shape_standard_controller_top_bg = 0x7f08054a;

  public static final int smart_info_vp_shape_stardard_controller_bottom_bg = 0x7f08054b;

  public static final int smart_info_vp_shape_status_view_btn = 0x7f08054c;

  public static final int smart_info_weather_ad_top_close = 0x7f08054d;

  public static final int smart_info_weather_ic_air_excellent = 0x7f08054e;

  public static final int smart_info_weather_ic_air_good = 0x7f08054f;

  public static final int smart_info_weather_ic_air_lightpollution = 0x7f080550;

  public static final int smart_info_weather_ic_air_moderatepollution = 0x7f080551;

  public static final int smart_info_weather_ic_air_seriouspollution = 0x7f080552;

  public static final int smart_info_weather_ic_air_severepollution = 0x7f080553;

  public static final int smart_info_weather_ic_detail = 0x7f080554;

  public static final int smart_info_weather_ic_noweather = 0x7f080555;

  public static final int smart_info_weather_ic_sunrise = 0x7f080556;

  public static final int smart_info_weather_ic_sunset = 0x7f080557;

  public static final int smart_info_weather_index_ultra = 0x7f080558;

  public static final int smart_info_weather_tomorrow_contrast = 0x7f080559;

  public static final int smart_info_weather_yuyin_bg = 0x7f08055a;

  public static final int smart_jjad_back = 0x7f08055b;

  public static final int solar_term_autumnal_equinox = 0x7f08055c;

  public static final int solar_term_awakening_from_hibernation = 0x7f08055d;

  public static final int solar_term_beginning_of_autumn = 0x7f08055e;

  public static final int solar_term_beginning_of_spring = 0x7f08055f;

  public static final int solar_term_beginning_of_summer = 0x7f080560;

  public static final int solar_term_beginning_of_winter = 0x7f080561;

  public static final int solar_term_cold_dew = 0x7f080562;

  public static final int solar_term_end_of_heat = 0x7f080563;

  public static final int solar_term_first_frost = 0x7f080564;

  public static final int solar_term_fresh_green = 0x7f080565;

  public static final int solar_term_grain_in_ear = 0x7f080566;

  public static final int solar_term_grain_rain = 0x7f080567;

  public static final int solar_term_greater_cold = 0x7f080568;

  public static final int solar_term_greater_heat = 0x7f080569;

  public static final int solar_term_heavy_snow = 0x7f08056a;

  public static final int solar_term_lesser_cold = 0x7f08056b;

  public static final int solar_term_lesser_fullness = 0x7f08056c;

  public static final int solar_term_lesser_heat = 0x7f08056d;

  public static final int solar_term_light_snow = 0x7f08056e;

  public static final int solar_term_rain_water = 0x7f08056f;

  public static final int solar_term_spring_equinox = 0x7f080570;

  public static final int solar_term_summer_solstice = 0x7f080571;

  public static final int solar_term_white_dew = 0x7f080572;

  public static final int solar_term_winter_solstice = 0x7f080573;

  public static final int solid_stroke_background = 0x7f080574;

  public static final int solid_stroke_tras_background = 0x7f080575;

  public static final int source_widget_bg = 0x7f080576;

  public static final int splash = 0x7f080577;

  public static final int splash_bottom_logo = 0x7f080578;

  public static final int splash_indictator = 0x7f080579;

  public static final int splash_progress = 0x7f08057a;

  public static final int splashad_indictator_ani = 0x7f08057b;

  public static final int splashad_progress_fg = 0x7f08057c;

  public static final int storke_cube = 0x7f08057d;

  public static final int storke_cube_corner_18 = 0x7f08057e;

  public static final int tab_background = 0x7f08057f;

  public static final int tab_background2 = 0x7f080580;

  public static final int tab_background_selector = 0x7f080581;

  public static final int taifeng_blue = 0x7f080582;

  public static final int taifeng_orange = 0x7f080583;

  public static final int taifeng_red = 0x7f080584;

  public static final int taifeng_yellow = 0x7f080585;

  public static final int test_custom_background = 0x7f080586;

  public static final int title_bg = 0x7f080587;

  public static final int toast_backgroud = 0x7f080588;

  public static final int today_tomorrow_contrast = 0x7f080589;

  public static final int tooltip_frame_dark = 0x7f08058a;

  public static final int tooltip_frame_light = 0x7f08058b;

  public static final int top_background = 0x7f08058c;

  public static final int tt_ad_cover_btn_begin_bg = 0x7f08058d;

  public static final int tt_ad_download_progress_bar_horizontal = 0x7f08058e;

  public static final int tt_ad_logo = 0x7f08058f;

  public static final int tt_ad_logo_backup = 0x7f080590;

  public static final int tt_ad_logo_new = 0x7f080591;

  public static final int tt_ad_logo_small = 0x7f080592;

  public static final int tt_ad_skip_btn_bg = 0x7f080593;

  public static final int tt_adapter_baidu_logo = 0x7f080594;

  public static final int tt_adapter_gdt_logo = 0x7f080595;

  public static final int tt_adapter_ks_logo = 0x7f080596;

  public static final int tt_app_detail_back_btn = 0x7f080597;

  public static final int tt_app_detail_black = 0x7f080598;

  public static final int tt_app_detail_info = 0x7f080599;

  public static final int tt_appdownloader_action_bg = 0x7f08059a;

  public static final int tt_appdownloader_action_new_bg = 0x7f08059b;

  public static final int tt_appdownloader_ad_detail_download_progress = 0x7f08059c;

  public static final int tt_appdownloader_detail_download_success_bg = 0x7f08059d;

  public static final int tt_appdownloader_download_progress_bar_horizontal = 0x7f08059e;

  public static final int tt_appdownloader_download_progress_bar_horizontal_new = 0x7f08059f;

  public static final int tt_appdownloader_download_progress_bar_horizontal_night = 0x7f0805a0;

  public static final int tt_arrow_down = 0x7f0805a1;

  public static final int tt_arrow_left = 0x7f0805a2;

  public static final int tt_arrow_right = 0x7f0805a3;

  public static final int tt_arrow_up = 0x7f0805a4;

  public static final int tt_back_video = 0x7f0805a5;

  public static final int tt_baidu_logo = 0x7f0805a6;

  public static final int tt_blue_hand = 0x7f0805a7;

  public static final int tt_browser_progress_style = 0x7f0805a8;

  public static final int tt_close_btn = 0x7f0805a9;

  public static final int tt_close_move_details_normal = 0x7f0805aa;

  public static final int tt_copy_privacy_url_btn = 0x7f0805ab;

  public static final int tt_coupon_bg = 0x7f0805ac;

  public static final int tt_dislike_icon = 0x7f0805ad;

  public static final int tt_dislike_icon2 = 0x7f0805ae;

  public static final int tt_dislike_icon_inter_night = 0x7f0805af;

  public static final int tt_dislike_icon_night = 0x7f0805b0;

  public static final int tt_download_btn_bg = 0x7f0805b1;

  public static final int tt_download_dialog_btn_bg = 0x7f0805b2;

  public static final int tt_ecomm_page_backup_img = 0x7f0805b3;

  public static final int tt_ecomm_page_btn_bg = 0x7f0805b4;

  public static final int tt_ecomm_page_line = 0x7f0805b5;

  public static final int tt_enlarge_video = 0x7f0805b6;

  public static final int tt_forward_video = 0x7f0805b7;

  public static final int tt_gdt_logo = 0x7f0805b8;

  public static final int tt_ic_back_light = 0x7f0805b9;

  public static final int tt_ic_top_again_bg = 0x7f0805ba;

  public static final int tt_ic_top_arrow_right = 0x7f0805bb;

  public static final int tt_icon_live_video = 0x7f0805bc;

  public static final int tt_im_fs_handle = 0x7f0805bd;

  public static final int tt_im_fs_tip = 0x7f0805be;

  public static final int tt_ks_logo = 0x7f0805bf;

  public static final int tt_live_ad_loading_btn_status = 0x7f0805c0;

  public static final int tt_live_ad_status_icon = 0x7f0805c1;

  public static final int tt_live_avatar_bg = 0x7f0805c2;

  public static final int tt_live_feed_status_icon = 0x7f0805c3;

  public static final int tt_live_icon_red = 0x7f0805c4;

  public static final int tt_live_loading = 0x7f0805c5;

  public static final int tt_live_video_loading_progress = 0x7f0805c6;

  public static final int tt_lu_backup_img = 0x7f0805c7;

  public static final int tt_mute = 0x7f0805c8;

  public static final int tt_new_pause_video = 0x7f0805c9;

  public static final int tt_new_play_video = 0x7f0805ca;

  public static final int tt_normalscreen_loading = 0x7f0805cb;

  public static final int tt_open_app_detail_download_btn_bg = 0x7f0805cc;

  public static final int tt_open_app_detail_list_item = 0x7f0805cd;

  public static final int tt_play_movebar_textpage = 0x7f0805ce;

  public static final int tt_playable_btn_bk = 0x7f0805cf;

  public static final int tt_playable_game_icon = 0x7f0805d0;

  public static final int tt_ratingbar_empty_star2 = 0x7f0805d1;

  public static final int tt_ratingbar_full_star2 = 0x7f0805d2;

  public static final int tt_refreshing_video_textpage = 0x7f0805d3;

  public static final int tt_refreshing_video_textpage_normal = 0x7f0805d4;

  public static final int tt_refreshing_video_textpage_pressed = 0x7f0805d5;

  public static final int tt_retain_gift = 0x7f0805d6;

  public static final int tt_reward_again_gift = 0x7f0805d7;

  public static final int tt_reward_auth_gold_icon = 0x7f0805d8;

  public static final int tt_reward_box_time_bg = 0x7f0805d9;

  public static final int tt_reward_browse_multi_icon = 0x7f0805da;

  public static final int tt_reward_chest_box = 0x7f0805db;

  public static final int tt_reward_chest_btn_bg = 0x7f0805dc;

  public static final int tt_reward_chest_gift2 = 0x7f0805dd;

  public static final int tt_reward_chest_gift_open2 = 0x7f0805de;

  public static final int tt_reward_chest_tip = 0x7f0805df;

  public static final int tt_reward_coin = 0x7f0805e0;

  public static final int tt_reward_dislike_icon = 0x7f0805e1;

  public static final int tt_reward_full_feedback = 0x7f0805e2;

  public static final int tt_reward_full_mute = 0x7f0805e3;

  public static final int tt_reward_full_unmute = 0x7f0805e4;

  public static final int tt_right_arrow = 0x7f0805e5;

  public static final int tt_saas_close = 0x7f0805e6;

  public static final int tt_shadow_fullscreen_top = 0x7f0805e7;

  public static final int tt_shop_page_red_bag = 0x7f0805e8;

  public static final int tt_shop_page_return = 0x7f0805e9;

  public static final int tt_shrink_fullscreen = 0x7f0805ea;

  public static final int tt_shrink_video = 0x7f0805eb;

  public static final int tt_skip_btn = 0x7f0805ec;

  public static final int tt_splash_ad_backup_bg = 0x7f0805ed;

  public static final int tt_splash_ad_backup_btn_bg = 0x7f0805ee;

  public static final int tt_splash_arrow = 0x7f0805ef;

  public static final int tt_splash_card_btn_bg = 0x7f0805f0;

  public static final int tt_splash_card_close = 0x7f0805f1;

  public static final int tt_splash_card_feedback_bg = 0x7f0805f2;

  public static final int tt_splash_card_shake = 0x7f0805f3;

  public static final int tt_splash_click_bar_go = 0x7f0805f4;

  public static final int tt_splash_hand = 0x7f0805f5;

  public static final int tt_splash_hand2 = 0x7f0805f6;

  public static final int tt_splash_hand3 = 0x7f0805f7;

  public static final int tt_splash_mute = 0x7f0805f8;

  public static final int tt_splash_rock = 0x7f0805f9;

  public static final int tt_splash_shake_hand = 0x7f0805fa;

  public static final int tt_splash_slide_right_bg = 0x7f0805fb;

  public static final int tt_splash_slide_right_circle = 0x7f0805fc;

  /**
   * A digit after "slide_up_" sorts before letters. "tt_splash_slide_up_10" at 0x7f0805fd precedes
   * "_arrow", "_bg", "_circle" and "_finger" at 0x7f0805fe to 0x7f080601.
   */
  public static final int tt_splash_slide_up_10 = 0x7f0805fd;

  public static final int tt_splash_slide_up_arrow = 0x7f0805fe;

  public static final int tt_splash_slide_up_bg = 0x7f0805ff;

  public static final int tt_splash_slide_up_circle = 0x7f080600;

  public static final int tt_splash_slide_up_finger = 0x7f080601;

  public static final int tt_splash_twist = 0x7f080602;

  public static final int tt_splash_unlock_btn_bg = 0x7f080603;

  public static final int tt_splash_unlock_icon_empty = 0x7f080604;

  public static final int tt_splash_unlock_image_arrow = 0x7f080605;

  public static final int tt_splash_unlock_image_go = 0x7f080606;

  public static final int tt_splash_unmute = 0x7f080607;

  public static final int tt_star = 0x7f080608;

  public static final int tt_star_empty_bg = 0x7f080609;

  public static final int tt_star_full_bg = 0x7f08060a;

  public static final int tt_star_thick = 0x7f08060b;

  public static final int tt_stop_movebar_textpage = 0x7f08060c;

  public static final int tt_suggestion_logo = 0x7f08060d;

  public static final int tt_tooltip_people = 0x7f08060e;

  public static final int tt_ugen_back = 0x7f08060f;

  public static final int tt_ugen_close = 0x7f080610;

  public static final int tt_ugen_logo = 0x7f080611;

  public static final int tt_ugen_muted = 0x7f080612;

  public static final int tt_ugen_rating_star = 0x7f080613;

  public static final int tt_ugen_unmuted = 0x7f080614;

  public static final int tt_unmute = 0x7f080615;

  public static final int tt_user = 0x7f080616;

  public static final int tt_video_close_drawable = 0x7f080617;

  public static final int tt_video_loading_progress_bar = 0x7f080618;

  public static final int tt_white_hand = 0x7f080619;

  public static final int tt_white_righterbackicon_titlebar = 0x7f08061a;

  public static final int tt_white_slide_up = 0x7f08061b;

  public static final int tt_wriggle_union = 0x7f08061c;

  public static final int tt_wriggle_union_white = 0x7f08061d;

  public static final int ttdownloader_bg_appinfo_btn = 0x7f08061e;

  public static final int ttdownloader_bg_appinfo_dialog = 0x7f08061f;

  public static final int ttdownloader_bg_button_blue_corner = 0x7f080620;

  public static final int ttdownloader_bg_kllk_btn1 = 0x7f080621;

  public static final int ttdownloader_bg_kllk_btn2 = 0x7f080622;

  public static final int ttdownloader_bg_transparent = 0x7f080623;

  public static final int ttdownloader_bg_white_corner = 0x7f080624;

  public static final int ttdownloader_dash_line = 0x7f080625;

  public static final int ttdownloader_icon_back_arrow = 0x7f080626;

  public static final int ttdownloader_icon_download = 0x7f080627;

  public static final int ttdownloader_icon_yes = 0x7f080628;

  public static final int uikit_btn_agree = 0x7f080629;

  public static final int uikit_btn_agree_normal = 0x7f08062a;

  public static final int uikit_btn_agree_pressed = 0x7f08062b;

  public static final int uikit_btn_disagree = 0x7f08062c;

  public static final int uikit_btn_disagree_normal = 0x7f08062d;

  public static final int uikit_btn_disagree_pressed = 0x7f08062e;

  public static final int uikit_error_load_fail = 0x7f08062f;

  public static final int uikit_error_no_net = 0x7f080630;

  public static final int uikit_popup_bg = 0x7f080631;

  public static final int uikit_set_arrow = 0x7f080632;

  public static final int uikit_setting_btn_selector = 0x7f080633;

  public static final int umad_source = 0x7f080634;

  public static final int umeng_btn_blue = 0x7f080635;

  public static final int umeng_union_close = 0x7f080636;

  public static final int umeng_union_close2 = 0x7f080637;

  public static final int umeng_union_mark = 0x7f080638;

  public static final int umeng_union_mark2 = 0x7f080639;

  public static final int umeng_union_mark3 = 0x7f08063a;

  public static final int umeng_union_sound_off = 0x7f08063b;

  public static final int umeng_union_sound_on = 0x7f08063c;

  /**
   * An ordinary entry whose name is the word "undefined". Its value, 0x7f08063d, is a normal id in
   * the sequence between "umeng_union_sound_on" and "upgrade_btn_down", not a marker value.
   */
  public static final int undefined = 0x7f08063d;

  public static final int upgrade_btn_down = 0x7f08063e;

  public static final int upgrade_btn_norml = 0x7f08063f;

  public static final int upgrade_dialog_bg = 0x7f080640;

  public static final int upgrade_dialog_header_bg = 0x7f080641;

  public static final int upgrade_positive_bg = 0x7f080642;

  public static final int upgrade_progress_bg = 0x7f080643;

  public static final int viewpager_indicator_select = 0x7f080644;

  public static final int viewpager_indicator_unselect = 0x7f080645;

  public static final int voice_activity_background = 0x7f080646;

  /**
   * Names that share "voice_broadcast_" order by what follows. "background" takes 0x7f080647 and
   * "item_button_background" takes 0x7f080648, decided by 'b' against 'i'.
   */
  public static final int voice_broadcast_background = 0x7f080647;

  public static final int voice_broadcast_item_button_background = 0x7f080648;

  public static final int voice_ic_broadcast = 0x7f080649;

  public static final int voice_list_item_content_background = 0x7f08064a;

  public static final int voice_list_item_title_background = 0x7f08064b;

  public static final int wallpaper_default = 0x7f08064c;

  public static final int warning_play = 0x7f08064d;

  public static final int warning_stop_bt_bg = 0x7f08064e;

  /**
   * The weather background names pair a "_d" and an "_n" form for each condition. Within each pair
   * "_d" sorts first, as 'd' is lower than 'n', so the two ids of a pair are always adjacent.
   * "weather_bg_common" and "weather_bg_default" fall between the cloudy and fine pairs.
   */
  public static final int weather_bg_cloudy_d = 0x7f08064f;

  public static final int weather_bg_cloudy_n = 0x7f080650;

  public static final int weather_bg_common = 0x7f080651;

  public static final int weather_bg_default = 0x7f080652;

  public static final int weather_bg_fine_d = 0x7f080653;

  public static final int weather_bg_fine_n = 0x7f080654;

  public static final int weather_bg_haze_d = 0x7f080655;

  public static final int weather_bg_haze_n = 0x7f080656;

  public static final int weather_bg_heavyrain_d = 0x7f080657;

  public static final int weather_bg_heavyrain_n = 0x7f080658;

  public static final int weather_bg_heavysnow_d = 0x7f080659;

  public static final int weather_bg_heavysnow_n = 0x7f08065a;

  public static final int weather_bg_lightrain_d = 0x7f08065b;

  public static final int weather_bg_lightrain_n = 0x7f08065c;

  public static final int weather_bg_lightsnow_d = 0x7f08065d;

  public static final int weather_bg_lightsnow_n = 0x7f08065e;

  public static final int weather_bg_overcast_d = 0x7f08065f;

  public static final int weather_bg_overcast_n = 0x7f080660;

  public static final int weather_bg_sand_d = 0x7f080661;

  public static final int weather_bg_sand_n = 0x7f080662;

  public static final int weather_bg_thunder_d = 0x7f080663;

  public static final int weather_bg_thunder_n = 0x7f080664;

  public static final int weather_float_plate_common_background = 0x7f080665;

  public static final int weather_inside_plate_common_background = 0x7f080666;

  public static final int weather_plate_common_background = 0x7f080667;

  public static final int weather_plate_common_background2 = 0x7f080668;

  public static final int weather_plate_common_title_background = 0x7f080669;

  public static final int weather_plate_small_background_blue = 0x7f08066a;

  public static final int weather_plate_small_background_red = 0x7f08066b;

  public static final int weather_right = 0x7f08066c;

  public static final int webplus_btn_check = 0x7f08066d;

  public static final int webplus_btn_check_off = 0x7f08066e;

  public static final int webplus_btn_check_on = 0x7f08066f;

  public static final int widget_cloud_bg = 0x7f080670;

  public static final int widget_dialog_content = 0x7f080671;

  public static final int widget_guidance_step1 = 0x7f080672;

  public static final int widget_guidance_step2 = 0x7f080673;

  public static final int widget_guidance_step3 = 0x7f080674;

  public static final int widget_heavy_bg = 0x7f080675;

  public static final int widget_radius_4_blue = 0x7f080676;

  public static final int widget_radius_4_orange = 0x7f080677;

  public static final int widget_radius_4_red = 0x7f080678;

  public static final int widget_radius_4_yellow = 0x7f080679;

  public static final int widget_rain_bg = 0x7f08067a;

  public static final int widget_refresh = 0x7f08067b;

  public static final int widget_sand_bg = 0x7f08067c;

  public static final int widget_snow_bg = 0x7f08067d;

  public static final int widget_sun_bg = 0x7f08067e;

  public static final int zhongwuran_blue = 0x7f08067f;

  public static final int zhongwuran_orange = 0x7f080680;

  public static final int zhongwuran_red = 0x7f080681;

  /**
   * The last and highest value, 0x7f080682. Counting from 0x7f080007 in steps of one, there are
   * 0x682 − 0x7 + 1 = 1660 constants. A new name must go at its sorted place, and every value
   * after it moves up by one, so the whole tail changes whenever an entry is inserted.
   */
  public static final int zhongwuran_yellow = 0x7f080682;

  /**
   * Private so no code outside the class can create an instance; the class is used only through
   * its static fields. The class has no other constructor, so this one is never run.
   */
  private R$drawable() {}
}
