/*
 * Holds integer resource IDs for drawables as compile-time constants, one per named image, so
 * other code can pass them to Android resource lookups such as Resources.getDrawable or
 * ImageView.setImageResource. The class keeps no state and runs no logic; callers read each value
 * directly by its field name. The fields are static final ints with constant initializers, so
 * javac copies each value into every class that reads it. An edit here therefore reaches only
 * callers that are recompiled. The numbers must agree with the compiled resource table packaged
 * with the app, or a lookup returns a different drawable or throws Resources.NotFoundException.
 */
package com.bytedance.gromore;

/**
 * The class is declared final and holds only static constants, so it is not subclassed and carries
 * no per-instance data. Callers refer to it by its literal name R$drawable, dollar sign included,
 * because it is declared here as a top-level class.
 */
public final class R$drawable {
    /**
     * Values rise strictly down the whole list, from 2131230729 here to 2131232296 at the end, so
     * no two names share an ID and a reverse search from ID to name finds at most one match. The
     * listing also runs in name order, with underscore sorting before lowercase letters, as in
     * tt_wriggle_union_white before ttdownloader_bg_appinfo_btn.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230729;
    public static final int abc_action_bar_item_background_material = 2131230730;
    public static final int abc_btn_borderless_material = 2131230731;
    public static final int abc_btn_check_material = 2131230732;
    /**
     * The step from abc_btn_check_material at 2131230732 to this entry at 2131230734 skips one
     * number, so the IDs are not contiguous. Never derive a neighbour's ID by adding to or
     * subtracting from another constant; name each drawable directly.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230734;
    public static final int abc_btn_check_to_on_mtrl_015 = 2131230735;
    public static final int abc_btn_colored_material = 2131230736;
    public static final int abc_btn_default_mtrl_shape = 2131230737;
    public static final int abc_btn_radio_material = 2131230738;
    /**
     * The same skip appears as in the check pair above, from 2131230738 to 2131230740. The _000
     * and _015 suffixes name two separate drawables with their own IDs, not frame offsets to
     * compute from one base.
     */
    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230740;
    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230741;
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230742;
    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230743;
    public static final int abc_cab_background_internal_bg = 2131230744;
    public static final int abc_cab_background_top_material = 2131230745;
    public static final int abc_cab_background_top_mtrl_alpha = 2131230746;
    public static final int abc_control_background_material = 2131230747;
    public static final int abc_dialog_material_background = 2131230748;
    public static final int abc_edit_text_material = 2131230749;
    public static final int abc_ic_ab_back_material = 2131230750;
    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230751;
    public static final int abc_ic_clear_material = 2131230752;
    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230753;
    public static final int abc_ic_go_search_api_material = 2131230754;
    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230755;
    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230756;
    public static final int abc_ic_menu_overflow_material = 2131230757;
    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230758;
    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230759;
    public static final int abc_ic_menu_share_mtrl_alpha = 2131230760;
    public static final int abc_ic_search_api_material = 2131230761;
    /**
     * The 16dp, 36dp and 48dp stars are distinct resources with consecutive IDs 2131230762 to
     * 2131230764. Picking a size means picking the matching constant; the ID carries no size that
     * code could adjust.
     */
    public static final int abc_ic_star_black_16dp = 2131230762;
    public static final int abc_ic_star_black_36dp = 2131230763;
    public static final int abc_ic_star_black_48dp = 2131230764;
    public static final int abc_ic_star_half_black_16dp = 2131230765;
    public static final int abc_ic_star_half_black_36dp = 2131230766;
    public static final int abc_ic_star_half_black_48dp = 2131230767;
    public static final int abc_ic_voice_search_api_material = 2131230768;
    /**
     * Dark and light variants are separate constants one apart. Whoever reads the ID chooses
     * between them, because nothing here selects by theme.
     */
    public static final int abc_item_background_holo_dark = 2131230769;
    public static final int abc_item_background_holo_light = 2131230770;
    public static final int abc_list_divider_material = 2131230771;
    public static final int abc_list_divider_mtrl_alpha = 2131230772;
    public static final int abc_list_focused_holo = 2131230773;
    public static final int abc_list_longpressed_holo = 2131230774;
    public static final int abc_list_pressed_holo_dark = 2131230775;
    public static final int abc_list_pressed_holo_light = 2131230776;
    public static final int abc_list_selector_background_transition_holo_dark = 2131230777;
    public static final int abc_list_selector_background_transition_holo_light = 2131230778;
    public static final int abc_list_selector_disabled_holo_dark = 2131230779;
    public static final int abc_list_selector_disabled_holo_light = 2131230780;
    public static final int abc_list_selector_holo_dark = 2131230781;
    public static final int abc_list_selector_holo_light = 2131230782;
    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230783;
    public static final int abc_popup_background_mtrl_mult = 2131230784;
    public static final int abc_ratingbar_indicator_material = 2131230785;
    public static final int abc_ratingbar_material = 2131230786;
    public static final int abc_ratingbar_small_material = 2131230787;
    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230788;
    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230789;
    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230790;
    public static final int abc_scrubber_primary_mtrl_alpha = 2131230791;
    public static final int abc_scrubber_track_mtrl_alpha = 2131230792;
    public static final int abc_seekbar_thumb_material = 2131230793;
    public static final int abc_seekbar_tick_mark_material = 2131230794;
    public static final int abc_seekbar_track_material = 2131230795;
    public static final int abc_spinner_mtrl_am_alpha = 2131230796;
    public static final int abc_spinner_textfield_background_material = 2131230797;
    public static final int abc_switch_thumb_material = 2131230798;
    public static final int abc_switch_track_mtrl_alpha = 2131230799;
    public static final int abc_tab_indicator_material = 2131230800;
    public static final int abc_tab_indicator_mtrl_alpha = 2131230801;
    public static final int abc_text_cursor_material = 2131230802;
    public static final int abc_text_select_handle_left_mtrl_dark = 2131230803;
    public static final int abc_text_select_handle_left_mtrl_light = 2131230804;
    public static final int abc_text_select_handle_middle_mtrl_dark = 2131230805;
    public static final int abc_text_select_handle_middle_mtrl_light = 2131230806;
    public static final int abc_text_select_handle_right_mtrl_dark = 2131230807;
    public static final int abc_text_select_handle_right_mtrl_light = 2131230808;
    public static final int abc_textfield_activated_mtrl_alpha = 2131230809;
    public static final int abc_textfield_default_mtrl_alpha = 2131230810;
    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230811;
    public static final int abc_textfield_search_default_mtrl_alpha = 2131230812;
    public static final int abc_textfield_search_material = 2131230813;
    /**
     * This entry closes the abc_ run at 2131230814. The next constant, bg_round_blue, is 264
     * higher, so the listed IDs form a sparse set rather than a dense range.
     */
    public static final int abc_vector_test = 2131230814;
    public static final int bg_round_blue = 2131231078;
    public static final int bg_round_white = 2131231079;
    public static final int ic_launcher_foreground = 2131231362;
    /**
     * These two live_loading_ entries sit one apart, at 2131231687 and 2131231688. The shared
     * prefix only groups the names and links the IDs in no other way, so each must be looked up by
     * its own constant.
     */
    public static final int live_loading_anim = 2131231687;
    public static final int live_loading_background = 2131231688;
    /**
     * The notification_ entries run from 2131231750 to 2131231756, then jump to 2131231759 and
     * again to 2131231765. A loop over a numeric range here would pass through IDs that have no
     * constant in this class.
     */
    public static final int notification_action_background = 2131231750;
    public static final int notification_bg = 2131231751;
    public static final int notification_bg_low = 2131231752;
    public static final int notification_bg_low_normal = 2131231753;
    public static final int notification_bg_low_pressed = 2131231754;
    public static final int notification_bg_normal = 2131231755;
    public static final int notification_bg_normal_pressed = 2131231756;
    public static final int notification_icon_background = 2131231759;
    public static final int notification_template_icon_bg = 2131231765;
    public static final int notification_template_icon_low_bg = 2131231766;
    public static final int notification_tile_bg = 2131231767;
    public static final int notify_panel_notification_icon_bg = 2131231768;
    /**
     * The dark and light tooltip frames close the platform-style names. After tooltip_frame_light
     * at 2131232139, the next value is 2131232142, three higher.
     */
    public static final int tooltip_frame_dark = 2131232138;
    public static final int tooltip_frame_light = 2131232139;
    /**
     * This starts the tt_ prefixed run, which fills most of the rest of the list from 2131232142
     * upward. A few gaps remain, such as 2131232166 before tt_blue_hand and 2131232184 before
     * tt_ic_back_light.
     */
    public static final int tt_ad_download_progress_bar_horizontal = 2131232142;
    public static final int tt_ad_logo = 2131232143;
    /**
     * tt_ad_logo and its _backup, _new and _small forms are four separate resources with IDs
     * 2131232143 to 2131232146. A fallback from one to another has to be written by the caller
     * using two constants.
     */
    public static final int tt_ad_logo_backup = 2131232144;
    public static final int tt_ad_logo_new = 2131232145;
    public static final int tt_ad_logo_small = 2131232146;
    public static final int tt_ad_skip_btn_bg = 2131232147;
    public static final int tt_adapter_baidu_logo = 2131232148;
    public static final int tt_adapter_gdt_logo = 2131232149;
    public static final int tt_adapter_ks_logo = 2131232150;
    public static final int tt_app_detail_back_btn = 2131232151;
    public static final int tt_app_detail_black = 2131232152;
    public static final int tt_app_detail_info = 2131232153;
    public static final int tt_appdownloader_action_bg = 2131232154;
    public static final int tt_appdownloader_action_new_bg = 2131232155;
    public static final int tt_appdownloader_ad_detail_download_progress = 2131232156;
    public static final int tt_appdownloader_detail_download_success_bg = 2131232157;
    /**
     * The plain, _new and _night progress bars are three independent IDs in a row, 2131232158 to
     * 2131232160. Nothing here switches between them by mode, so a caller that wants one of them
     * over another has to branch on its own.
     */
    public static final int tt_appdownloader_download_progress_bar_horizontal = 2131232158;
    public static final int tt_appdownloader_download_progress_bar_horizontal_new = 2131232159;
    public static final int tt_appdownloader_download_progress_bar_horizontal_night = 2131232160;
    public static final int tt_arrow_down = 2131232161;
    public static final int tt_arrow_left = 2131232162;
    public static final int tt_arrow_right = 2131232163;
    public static final int tt_arrow_up = 2131232164;
    public static final int tt_back_video = 2131232165;
    public static final int tt_blue_hand = 2131232167;
    public static final int tt_browser_progress_style = 2131232168;
    public static final int tt_close_btn = 2131232169;
    public static final int tt_close_move_details_normal = 2131232170;
    public static final int tt_copy_privacy_url_btn = 2131232171;
    public static final int tt_coupon_bg = 2131232172;
    public static final int tt_dislike_icon = 2131232173;
    /**
     * tt_dislike_icon2 takes the lower ID, 2131232174, ahead of tt_dislike_icon_inter_night. This
     * matches the name order noted at the top, where the digit 2 sorts before underscore.
     */
    public static final int tt_dislike_icon2 = 2131232174;
    public static final int tt_dislike_icon_inter_night = 2131232175;
    public static final int tt_dislike_icon_night = 2131232176;
    public static final int tt_download_btn_bg = 2131232177;
    public static final int tt_download_dialog_btn_bg = 2131232178;
    public static final int tt_ecomm_page_backup_img = 2131232179;
    public static final int tt_ecomm_page_btn_bg = 2131232180;
    public static final int tt_ecomm_page_line = 2131232181;
    public static final int tt_enlarge_video = 2131232182;
    public static final int tt_forward_video = 2131232183;
    public static final int tt_ic_back_light = 2131232185;
    public static final int tt_ic_top_again_bg = 2131232186;
    public static final int tt_ic_top_arrow_right = 2131232187;
    public static final int tt_icon_live_video = 2131232188;
    public static final int tt_im_fs_handle = 2131232189;
    public static final int tt_im_fs_tip = 2131232190;
    /**
     * The tt_live_ entries start at 2131232192, one past a gap at 2131232191, and then run without
     * a break to tt_live_video_loading_progress at 2131232198.
     */
    public static final int tt_live_ad_loading_btn_status = 2131232192;
    public static final int tt_live_ad_status_icon = 2131232193;
    public static final int tt_live_avatar_bg = 2131232194;
    public static final int tt_live_feed_status_icon = 2131232195;
    public static final int tt_live_icon_red = 2131232196;
    public static final int tt_live_loading = 2131232197;
    public static final int tt_live_video_loading_progress = 2131232198;
    public static final int tt_lu_backup_img = 2131232199;
    public static final int tt_mute = 2131232200;
    public static final int tt_new_pause_video = 2131232201;
    public static final int tt_new_play_video = 2131232202;
    public static final int tt_normalscreen_loading = 2131232203;
    public static final int tt_open_app_detail_download_btn_bg = 2131232204;
    public static final int tt_open_app_detail_list_item = 2131232205;
    public static final int tt_play_movebar_textpage = 2131232206;
    public static final int tt_playable_btn_bk = 2131232207;
    public static final int tt_playable_game_icon = 2131232208;
    /**
     * The empty and full rating stars are two separate drawables one apart. Showing a partial
     * rating means combining both constants at the call site, since neither ID encodes a fill
     * level.
     */
    public static final int tt_ratingbar_empty_star2 = 2131232209;
    public static final int tt_ratingbar_full_star2 = 2131232210;
    public static final int tt_refreshing_video_textpage = 2131232211;
    public static final int tt_refreshing_video_textpage_normal = 2131232212;
    public static final int tt_refreshing_video_textpage_pressed = 2131232213;
    /**
     * The reward entries from tt_retain_gift to tt_reward_full_unmute are contiguous, from
     * 2131232214 to 2131232228. Names such as chest_gift2 and chest_gift_open2 are two distinct
     * resources, not states of one.
     */
    public static final int tt_retain_gift = 2131232214;
    public static final int tt_reward_again_gift = 2131232215;
    public static final int tt_reward_auth_gold_icon = 2131232216;
    public static final int tt_reward_box_time_bg = 2131232217;
    public static final int tt_reward_browse_multi_icon = 2131232218;
    public static final int tt_reward_chest_box = 2131232219;
    public static final int tt_reward_chest_btn_bg = 2131232220;
    public static final int tt_reward_chest_gift2 = 2131232221;
    public static final int tt_reward_chest_gift_open2 = 2131232222;
    public static final int tt_reward_chest_tip = 2131232223;
    public static final int tt_reward_coin = 2131232224;
    public static final int tt_reward_dislike_icon = 2131232225;
    public static final int tt_reward_full_feedback = 2131232226;
    /**
     * Mute and unmute are stored as two constants, so toggling an icon means swapping between both
     * IDs rather than changing one value.
     */
    public static final int tt_reward_full_mute = 2131232227;
    public static final int tt_reward_full_unmute = 2131232228;
    public static final int tt_right_arrow = 2131232229;
    public static final int tt_saas_close = 2131232230;
    public static final int tt_shadow_fullscreen_top = 2131232231;
    public static final int tt_shop_page_red_bag = 2131232232;
    public static final int tt_shop_page_return = 2131232233;
    public static final int tt_shrink_fullscreen = 2131232234;
    public static final int tt_shrink_video = 2131232235;
    public static final int tt_skip_btn = 2131232236;
    public static final int tt_splash_ad_backup_bg = 2131232237;
    public static final int tt_splash_ad_backup_btn_bg = 2131232238;
    public static final int tt_splash_arrow = 2131232239;
    public static final int tt_splash_card_btn_bg = 2131232240;
    public static final int tt_splash_card_close = 2131232241;
    public static final int tt_splash_card_feedback_bg = 2131232242;
    public static final int tt_splash_card_shake = 2131232243;
    public static final int tt_splash_click_bar_go = 2131232244;
    public static final int tt_splash_hand = 2131232245;
    public static final int tt_splash_hand2 = 2131232246;
    public static final int tt_splash_hand3 = 2131232247;
    public static final int tt_splash_mute = 2131232248;
    public static final int tt_splash_rock = 2131232249;
    public static final int tt_splash_shake_hand = 2131232250;
    public static final int tt_splash_slide_right_bg = 2131232251;
    public static final int tt_splash_slide_right_circle = 2131232252;
    /**
     * The trailing 10 belongs to the name as it stands. It is a single constant and not the tenth
     * of a series; no other tt_splash_slide_up_ entry carries a number.
     */
    public static final int tt_splash_slide_up_10 = 2131232253;
    public static final int tt_splash_slide_up_arrow = 2131232254;
    public static final int tt_splash_slide_up_bg = 2131232255;
    public static final int tt_splash_slide_up_circle = 2131232256;
    public static final int tt_splash_slide_up_finger = 2131232257;
    public static final int tt_splash_twist = 2131232258;
    public static final int tt_splash_unlock_btn_bg = 2131232259;
    public static final int tt_splash_unlock_icon_empty = 2131232260;
    public static final int tt_splash_unlock_image_arrow = 2131232261;
    public static final int tt_splash_unlock_image_go = 2131232262;
    public static final int tt_splash_unmute = 2131232263;
    /**
     * The four star entries here, 2131232264 to 2131232267, are unrelated by ID to the abc_ stars
     * near the top. Code that mixes star styles has to reference each set by name.
     */
    public static final int tt_star = 2131232264;
    public static final int tt_star_empty_bg = 2131232265;
    public static final int tt_star_full_bg = 2131232266;
    public static final int tt_star_thick = 2131232267;
    public static final int tt_stop_movebar_textpage = 2131232268;
    public static final int tt_suggestion_logo = 2131232269;
    public static final int tt_tooltip_people = 2131232270;
    public static final int tt_ugen_back = 2131232271;
    public static final int tt_ugen_close = 2131232272;
    public static final int tt_ugen_logo = 2131232273;
    public static final int tt_ugen_muted = 2131232274;
    public static final int tt_ugen_rating_star = 2131232275;
    public static final int tt_ugen_unmuted = 2131232276;
    /**
     * tt_unmute is separate from tt_reward_full_unmute, tt_splash_unmute and tt_ugen_unmuted. Each
     * has its own ID, so changing one drawable does not change the others.
     */
    public static final int tt_unmute = 2131232277;
    public static final int tt_user = 2131232278;
    public static final int tt_video_close_drawable = 2131232279;
    public static final int tt_video_loading_progress_bar = 2131232280;
    public static final int tt_white_hand = 2131232281;
    public static final int tt_white_righterbackicon_titlebar = 2131232282;
    public static final int tt_white_slide_up = 2131232283;
    public static final int tt_wriggle_union = 2131232284;
    public static final int tt_wriggle_union_white = 2131232285;
    /**
     * The ttdownloader_ names sort after every tt_ name because the letter d follows underscore.
     * This last run is contiguous, from 2131232286 to 2131232296, eleven IDs with no gaps.
     */
    public static final int ttdownloader_bg_appinfo_btn = 2131232286;
    public static final int ttdownloader_bg_appinfo_dialog = 2131232287;
    public static final int ttdownloader_bg_button_blue_corner = 2131232288;
    public static final int ttdownloader_bg_kllk_btn1 = 2131232289;
    public static final int ttdownloader_bg_kllk_btn2 = 2131232290;
    public static final int ttdownloader_bg_transparent = 2131232291;
    public static final int ttdownloader_bg_white_corner = 2131232292;
    public static final int ttdownloader_dash_line = 2131232293;
    public static final int ttdownloader_icon_back_arrow = 2131232294;
    public static final int ttdownloader_icon_download = 2131232295;
    public static final int ttdownloader_icon_yes = 2131232296;

    /**
     * The constructor is private and empty, so no instance can be created and the class is used
     * only through its static fields. Reading a compile-time constant field does not even trigger
     * class initialization, so the constructor never runs.
     */
    private R$drawable() {
    }
}
