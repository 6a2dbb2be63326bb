/*
 * Maps each drawable name to a fixed int resource ID that code passes to Android resource calls
 * such as ImageView.setImageResource or Resources.getDrawable to load the image. The class holds
 * no state and has no methods, only static constants read by name. Every value shares the top
 * bytes 0x7f08, and the low 16 bits rise by one in the alphabetical order of the names, from
 * 0x0007 to 0x018f across 393 entries. The fields are compile-time constants, so callers copy the
 * numbers into their own class files, and any change here needs those callers recompiled.
 */
package com.torritor.flaaash;

/**
 * Declared final so it cannot be subclassed; with the private constructor below it works only as a
 * holder of static fields, read as R$drawable.ic_close and the like.
 */
public final class R$drawable {

	/**
	 * Worked decode of the first ID: 0x7f080007 splits into package byte 0x7f, type byte 0x08 and
	 * entry index 0x0007, which is 2131230727 in decimal. The same split, (id >>> 24) & 0xff, (id
	 * >>> 16) & 0xff and id & 0xffff, applies to every field below.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080007;

	public static final int abc_action_bar_item_background_material = 0x7f080008;

	public static final int abc_btn_borderless_material = 0x7f080009;

	public static final int abc_btn_check_material = 0x7f08000a;

	public static final int abc_btn_check_material_anim = 0x7f08000b;

	/**
	 * Numeric suffixes sort as characters, so _000 gets the ID one below _015 here, and the same
	 * rule puts _00001 before _00012 a few entries further on.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08000c;

	public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08000d;

	public static final int abc_btn_colored_material = 0x7f08000e;

	public static final int abc_btn_default_mtrl_shape = 0x7f08000f;

	public static final int abc_btn_radio_material = 0x7f080010;

	public static final int abc_btn_radio_material_anim = 0x7f080011;

	public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080012;

	public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080013;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080014;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080015;

	public static final int abc_cab_background_internal_bg = 0x7f080016;

	public static final int abc_cab_background_top_material = 0x7f080017;

	public static final int abc_cab_background_top_mtrl_alpha = 0x7f080018;

	public static final int abc_control_background_material = 0x7f080019;

	public static final int abc_dialog_material_background = 0x7f08001a;

	public static final int abc_edit_text_material = 0x7f08001b;

	/**
	 * As static final ints with literal values, these constants can serve as case labels in a
	 * switch over a resource ID, which non-final or instance fields could not.
	 */
	public static final int abc_ic_ab_back_material = 0x7f08001c;

	public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08001d;

	public static final int abc_ic_clear_material = 0x7f08001e;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f08001f;

	public static final int abc_ic_go_search_api_material = 0x7f080020;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080021;

	public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080022;

	public static final int abc_ic_menu_overflow_material = 0x7f080023;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080024;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080025;

	public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080026;

	public static final int abc_ic_search_api_material = 0x7f080027;

	public static final int abc_ic_voice_search_api_material = 0x7f080028;

	public static final int abc_item_background_holo_dark = 0x7f080029;

	public static final int abc_item_background_holo_light = 0x7f08002a;

	public static final int abc_list_divider_material = 0x7f08002b;

	public static final int abc_list_divider_mtrl_alpha = 0x7f08002c;

	public static final int abc_list_focused_holo = 0x7f08002d;

	public static final int abc_list_longpressed_holo = 0x7f08002e;

	public static final int abc_list_pressed_holo_dark = 0x7f08002f;

	public static final int abc_list_pressed_holo_light = 0x7f080030;

	public static final int abc_list_selector_background_transition_holo_dark = 0x7f080031;

	public static final int abc_list_selector_background_transition_holo_light = 0x7f080032;

	public static final int abc_list_selector_disabled_holo_dark = 0x7f080033;

	public static final int abc_list_selector_disabled_holo_light = 0x7f080034;

	public static final int abc_list_selector_holo_dark = 0x7f080035;

	public static final int abc_list_selector_holo_light = 0x7f080036;

	/**
	 * The top byte 0x7f keeps the sign bit clear, so every ID here is a positive int, and
	 * comparing two IDs numerically gives the same order as comparing their names.
	 */
	public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080037;

	public static final int abc_popup_background_mtrl_mult = 0x7f080038;

	public static final int abc_ratingbar_indicator_material = 0x7f080039;

	public static final int abc_ratingbar_material = 0x7f08003a;

	public static final int abc_ratingbar_small_material = 0x7f08003b;

	public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08003c;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08003d;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f08003e;

	public static final int abc_scrubber_primary_mtrl_alpha = 0x7f08003f;

	public static final int abc_scrubber_track_mtrl_alpha = 0x7f080040;

	public static final int abc_seekbar_thumb_material = 0x7f080041;

	public static final int abc_seekbar_tick_mark_material = 0x7f080042;

	public static final int abc_seekbar_track_material = 0x7f080043;

	public static final int abc_spinner_mtrl_am_alpha = 0x7f080044;

	public static final int abc_spinner_textfield_background_material = 0x7f080045;

	public static final int abc_star_black_48dp = 0x7f080046;

	public static final int abc_star_half_black_48dp = 0x7f080047;

	public static final int abc_switch_thumb_material = 0x7f080048;

	public static final int abc_switch_track_mtrl_alpha = 0x7f080049;

	public static final int abc_tab_indicator_material = 0x7f08004a;

	public static final int abc_tab_indicator_mtrl_alpha = 0x7f08004b;

	public static final int abc_text_cursor_material = 0x7f08004c;

	public static final int abc_text_select_handle_left_mtrl = 0x7f08004d;

	public static final int abc_text_select_handle_middle_mtrl = 0x7f08004e;

	public static final int abc_text_select_handle_right_mtrl = 0x7f08004f;

	public static final int abc_textfield_activated_mtrl_alpha = 0x7f080050;

	public static final int abc_textfield_default_mtrl_alpha = 0x7f080051;

	public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080052;

	public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080053;

	public static final int abc_textfield_search_material = 0x7f080054;

	/**
	 * Last of the 79 abc_ entries, 0x07 through 0x55; the app_ group that follows starts at 0x56,
	 * so the prefix groups sit back to back with no gap.
	 */
	public static final int abc_vector_test = 0x7f080055;

	/**
	 * Eleven app_ entries span 0x56 to 0x60, which is 2131230806 to 2131230816 in decimal.
	 */
	public static final int app_app = 0x7f080056;

	public static final int app_game = 0x7f080057;

	public static final int app_in = 0x7f080058;

	public static final int app_meterial = 0x7f080059;

	public static final int app_other = 0x7f08005a;

	public static final int app_reward = 0x7f08005b;

	public static final int app_skin = 0x7f08005c;

	public static final int app_subscribe = 0x7f08005d;

	public static final int app_tool = 0x7f08005e;

	public static final int app_vip = 0x7f08005f;

	public static final int app_vpn = 0x7f080060;

	public static final int arrow_balloon_library_skydoves = 0x7f080061;

	public static final int arrow_bubble = 0x7f080062;

	/**
	 * Hide and show sit on adjacent IDs 0x63 and 0x64 only because of name order; nothing else
	 * ties the two values together, so code should never derive one from the other by adding or
	 * subtracting one.
	 */
	public static final int avd_hide_password = 0x7f080063;

	public static final int avd_show_password = 0x7f080064;

	/**
	 * Twelve baby_ entries fill 0x65 through 0x70; no two fields in this class share a value, so
	 * each name resolves to its own image.
	 */
	public static final int baby_birth = 0x7f080065;

	public static final int baby_care = 0x7f080066;

	public static final int baby_check = 0x7f080067;

	public static final int baby_daily = 0x7f080068;

	public static final int baby_education = 0x7f080069;

	public static final int baby_equip = 0x7f08006a;

	public static final int baby_food = 0x7f08006b;

	public static final int baby_furniture = 0x7f08006c;

	public static final int baby_music = 0x7f08006d;

	public static final int baby_nutrition = 0x7f08006e;

	public static final int baby_other = 0x7f08006f;

	public static final int baby_suit = 0x7f080070;

	public static final int bg_btn_vip_selector = 0x7f080071;

	public static final int bg_edit_text_option_name = 0x7f080072;

	public static final int bg_edit_text_wrapper = 0x7f080073;

	public static final int bg_image_button = 0x7f080074;

	public static final int bg_option_button_selector = 0x7f080075;

	public static final int bg_timeline_button_selector = 0x7f080076;

	public static final int bg_white = 0x7f080077;

	/**
	 * Ordering is by character, not by number: bg_white_r16 at 0x78 comes before bg_white_r2 at
	 * 0x79 because '1' sorts below '2', and plain bg_white at 0x77 precedes both as their shorter
	 * prefix.
	 */
	public static final int bg_white_r16 = 0x7f080078;

	public static final int bg_white_r2 = 0x7f080079;

	public static final int bg_white_r4 = 0x7f08007a;

	public static final int bg_white_r8 = 0x7f08007b;

	/**
	 * bg_x_bought follows every bg_white_ name because 'x' sorts after 'w', which places it at
	 * 0x7c, just before the book_ group.
	 */
	public static final int bg_x_bought = 0x7f08007c;

	/**
	 * The book_ group holds eleven entries, 0x7d to 0x87; like every entry here it is reached only
	 * through these constants, so renaming a field breaks each caller that still spells the old
	 * name.
	 */
	public static final int book_app = 0x7f08007d;

	public static final int book_baby = 0x7f08007e;

	public static final int book_business = 0x7f08007f;

	public static final int book_car = 0x7f080080;

	public static final int book_fit = 0x7f080081;

	public static final int book_income = 0x7f080082;

	public static final int book_marry = 0x7f080083;

	public static final int book_normal = 0x7f080084;

	public static final int book_pet = 0x7f080085;

	public static final int book_school = 0x7f080086;

	public static final int book_travel = 0x7f080087;

	public static final int btn_checkbox_checked_mtrl = 0x7f080088;

	public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f080089;

	public static final int btn_checkbox_unchecked_mtrl = 0x7f08008a;

	public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f08008b;

	public static final int btn_radio_off_mtrl = 0x7f08008c;

	public static final int btn_radio_off_to_on_mtrl_animation = 0x7f08008d;

	public static final int btn_radio_on_mtrl = 0x7f08008e;

	public static final int btn_radio_on_to_off_mtrl_animation = 0x7f08008f;

	/**
	 * business_ and car_ each hold twelve entries, 0x90 to 0x9b and 0x9c to 0xa7, placed back to
	 * back in name order.
	 */
	public static final int business_ad = 0x7f080090;

	public static final int business_equip = 0x7f080091;

	public static final int business_fee = 0x7f080092;

	public static final int business_fit = 0x7f080093;

	public static final int business_floor = 0x7f080094;

	public static final int business_materiel = 0x7f080095;

	public static final int business_money = 0x7f080096;

	public static final int business_other = 0x7f080097;

	public static final int business_paper = 0x7f080098;

	public static final int business_service = 0x7f080099;

	public static final int business_traffic = 0x7f08009a;

	public static final int business_travel = 0x7f08009b;

	public static final int car_accrual = 0x7f08009c;

	public static final int car_car = 0x7f08009d;

	public static final int car_decorate = 0x7f08009e;

	public static final int car_fee = 0x7f08009f;

	public static final int car_fix = 0x7f0800a0;

	public static final int car_insurance = 0x7f0800a1;

	public static final int car_list = 0x7f0800a2;

	public static final int car_maintain = 0x7f0800a3;

	public static final int car_oil = 0x7f0800a4;

	public static final int car_other = 0x7f0800a5;

	public static final int car_refit = 0x7f0800a6;

	public static final int car_service = 0x7f0800a7;

	/**
	 * customize belongs to no prefix group; its ID 0xa8 comes only from where its name falls
	 * alphabetically, between car_service and design_fab_background.
	 */
	public static final int customize = 0x7f0800a8;

	public static final int design_fab_background = 0x7f0800a9;

	public static final int design_ic_visibility = 0x7f0800aa;

	public static final int design_ic_visibility_off = 0x7f0800ab;

	public static final int design_password_eye = 0x7f0800ac;

	public static final int design_snackbar_background = 0x7f0800ad;

	public static final int edit_text_cursor = 0x7f0800ae;

	public static final int fingerprint_dialog_error = 0x7f0800af;

	public static final int fingerprint_dialog_fp_icon = 0x7f0800b0;

	/**
	 * Sixteen fit_ entries cover 0xb1 to 0xc0, so fit_bathroom is 2131230897 and fit_wood is
	 * 2131230912 in decimal.
	 */
	public static final int fit_bathroom = 0x7f0800b1;

	public static final int fit_clean = 0x7f0800b2;

	public static final int fit_decorate = 0x7f0800b3;

	public static final int fit_demolite = 0x7f0800b4;

	public static final int fit_design = 0x7f0800b5;

	public static final int fit_door = 0x7f0800b6;

	public static final int fit_electric = 0x7f0800b7;

	public static final int fit_floor = 0x7f0800b8;

	public static final int fit_furniture = 0x7f0800b9;

	public static final int fit_hardware = 0x7f0800ba;

	public static final int fit_other = 0x7f0800bb;

	public static final int fit_pack = 0x7f0800bc;

	public static final int fit_paint = 0x7f0800bd;

	public static final int fit_wall = 0x7f0800be;

	public static final int fit_water = 0x7f0800bf;

	public static final int fit_wood = 0x7f0800c0;

	/**
	 * The ic_ block is the second largest here after abc_: 56 entries from 0xc1 to 0xf8, including
	 * the run of ic_vip_ names that begins at 0xec.
	 */
	public static final int ic_alipay_pay = 0x7f0800c1;

	public static final int ic_arrow_right = 0x7f0800c2;

	public static final int ic_bar_chart = 0x7f0800c3;

	public static final int ic_baseline_arrow_back_24 = 0x7f0800c4;

	public static final int ic_calculator = 0x7f0800c5;

	public static final int ic_calendar = 0x7f0800c6;

	public static final int ic_cancel = 0x7f0800c7;

	public static final int ic_clock_black_24dp = 0x7f0800c8;

	public static final int ic_close = 0x7f0800c9;

	public static final int ic_email = 0x7f0800ca;

	public static final int ic_filter = 0x7f0800cb;

	public static final int ic_google_pay = 0x7f0800cc;

	public static final int ic_hide = 0x7f0800cd;

	public static final int ic_keyboard_black_24dp = 0x7f0800ce;

	public static final int ic_launcher_background = 0x7f0800cf;

	/**
	 * The two ic_launcher_ entries take adjacent IDs 0xcf and 0xd0; they are plain distinct ints,
	 * so comparing a stored ID against either one with == is enough to tell them apart.
	 */
	public static final int ic_launcher_foreground = 0x7f0800d0;

	public static final int ic_line_chart = 0x7f0800d1;

	public static final int ic_m3_chip_check = 0x7f0800d2;

	public static final int ic_m3_chip_checked_circle = 0x7f0800d3;

	public static final int ic_m3_chip_close = 0x7f0800d4;

	public static final int ic_mark = 0x7f0800d5;

	public static final int ic_more = 0x7f0800d6;

	public static final int ic_mtrl_checked_circle = 0x7f0800d7;

	public static final int ic_mtrl_chip_checked_black = 0x7f0800d8;

	public static final int ic_mtrl_chip_checked_circle = 0x7f0800d9;

	public static final int ic_mtrl_chip_close_circle = 0x7f0800da;

	public static final int ic_option_bg = 0x7f0800db;

	public static final int ic_qrcode = 0x7f0800dc;

	public static final int ic_remove = 0x7f0800dd;

	public static final int ic_search = 0x7f0800de;

	public static final int ic_search_clear = 0x7f0800df;

	public static final int ic_setting = 0x7f0800e0;

	public static final int ic_share = 0x7f0800e1;

	public static final int ic_small_add = 0x7f0800e2;

	public static final int ic_small_arrow_back = 0x7f0800e3;

	public static final int ic_small_backup = 0x7f0800e4;

	public static final int ic_small_flash = 0x7f0800e5;

	public static final int ic_small_icon = 0x7f0800e6;

	public static final int ic_statistic = 0x7f0800e7;

	public static final int ic_team_icon = 0x7f0800e8;

	public static final int ic_tick = 0x7f0800e9;

	public static final int ic_tip_arrow = 0x7f0800ea;

	public static final int ic_today = 0x7f0800eb;

	public static final int ic_vip = 0x7f0800ec;

	public static final int ic_vip_cloud = 0x7f0800ed;

	public static final int ic_vip_crown = 0x7f0800ee;

	public static final int ic_vip_crown_blue = 0x7f0800ef;

	public static final int ic_vip_custom_icon = 0x7f0800f0;

	public static final int ic_vip_daily_statis = 0x7f0800f1;

	public static final int ic_vip_export = 0x7f0800f2;

	public static final int ic_vip_no_ad = 0x7f0800f3;

	public static final int ic_vip_privacy = 0x7f0800f4;

	public static final int ic_vip_remind = 0x7f0800f5;

	public static final int ic_vip_search = 0x7f0800f6;

	public static final int ic_vip_unlimited = 0x7f0800f7;

	public static final int ic_website = 0x7f0800f8;

	public static final int income_gamble = 0x7f0800f9;

	public static final int income_gift = 0x7f0800fa;

	public static final int income_invest = 0x7f0800fb;

	public static final int income_other = 0x7f0800fc;

	public static final int income_part = 0x7f0800fd;

	public static final int income_prize = 0x7f0800fe;

	public static final int income_rate = 0x7f0800ff;

	/**
	 * income_reward at 0x100 is the first entry whose index needs more than one byte; it still
	 * fits in the low 16 bits, so the type byte stays 0x08 and the sequence carries on from 0xff
	 * without a break.
	 */
	public static final int income_reward = 0x7f080100;

	public static final int income_save = 0x7f080101;

	public static final int income_sell = 0x7f080102;

	public static final int income_wage = 0x7f080103;

	/**
	 * The m3_ group, eight entries from 0x104 to 0x10b, is kept apart from the later material_ and
	 * mtrl_ groups purely by alphabetical position, with marry_ falling between them because '3'
	 * sorts before 'a'.
	 */
	public static final int m3_appbar_background = 0x7f080104;

	public static final int m3_popupmenu_background_overlay = 0x7f080105;

	public static final int m3_radiobutton_ripple = 0x7f080106;

	public static final int m3_selection_control_ripple = 0x7f080107;

	public static final int m3_tabs_background = 0x7f080108;

	public static final int m3_tabs_line_indicator = 0x7f080109;

	public static final int m3_tabs_rounded_line_indicator = 0x7f08010a;

	public static final int m3_tabs_transparent_background = 0x7f08010b;

	/**
	 * Fourteen marry_ entries run 0x10c to 0x119, so marry_video decodes to entry index 281.
	 */
	public static final int marry_car = 0x7f08010c;

	public static final int marry_drink = 0x7f08010d;

	public static final int marry_field = 0x7f08010e;

	public static final int marry_food = 0x7f08010f;

	public static final int marry_gift = 0x7f080110;

	public static final int marry_makeup = 0x7f080111;

	public static final int marry_money = 0x7f080112;

	public static final int marry_other = 0x7f080113;

	public static final int marry_photo = 0x7f080114;

	public static final int marry_plan = 0x7f080115;

	public static final int marry_ring = 0x7f080116;

	public static final int marry_suit = 0x7f080117;

	public static final int marry_travel = 0x7f080118;

	public static final int marry_video = 0x7f080119;

	/**
	 * material_ and mtrl_ hold ten entries each, 0x11a to 0x123 and 0x124 to 0x12d.
	 */
	public static final int material_cursor_drawable = 0x7f08011a;

	public static final int material_ic_calendar_black_24dp = 0x7f08011b;

	public static final int material_ic_clear_black_24dp = 0x7f08011c;

	public static final int material_ic_edit_black_24dp = 0x7f08011d;

	public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f08011e;

	public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f08011f;

	public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080120;

	public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f080121;

	public static final int material_ic_menu_arrow_down_black_24dp = 0x7f080122;

	public static final int material_ic_menu_arrow_up_black_24dp = 0x7f080123;

	public static final int mtrl_dialog_background = 0x7f080124;

	public static final int mtrl_dropdown_arrow = 0x7f080125;

	public static final int mtrl_ic_arrow_drop_down = 0x7f080126;

	public static final int mtrl_ic_arrow_drop_up = 0x7f080127;

	public static final int mtrl_ic_cancel = 0x7f080128;

	public static final int mtrl_ic_error = 0x7f080129;

	public static final int mtrl_navigation_bar_item_background = 0x7f08012a;

	public static final int mtrl_popupmenu_background = 0x7f08012b;

	public static final int mtrl_popupmenu_background_overlay = 0x7f08012c;

	public static final int mtrl_tabs_default_indicator = 0x7f08012d;

	public static final int navigation_empty_icon = 0x7f08012e;

	/**
	 * The normal_ run holds 36 entries, from 0x12f to 0x152, which is 2131231023 to 2131231058 in
	 * decimal.
	 */
	public static final int normal_bag = 0x7f08012f;

	public static final int normal_beverage = 0x7f080130;

	public static final int normal_car = 0x7f080131;

	public static final int normal_cigarette = 0x7f080132;

	public static final int normal_coffee = 0x7f080133;

	public static final int normal_daily = 0x7f080134;

	public static final int normal_diamond = 0x7f080135;

	public static final int normal_digital = 0x7f080136;

	public static final int normal_donation = 0x7f080137;

	public static final int normal_drink = 0x7f080138;

	public static final int normal_education = 0x7f080139;

	public static final int normal_express = 0x7f08013a;

	public static final int normal_fit = 0x7f08013b;

	public static final int normal_food = 0x7f08013c;

	public static final int normal_fruit = 0x7f08013d;

	public static final int normal_gamble = 0x7f08013e;

	public static final int normal_gift = 0x7f08013f;

	public static final int normal_home = 0x7f080140;

	public static final int normal_investment = 0x7f080141;

	public static final int normal_makeup = 0x7f080142;

	public static final int normal_meat = 0x7f080143;

	public static final int normal_medichine = 0x7f080144;

	public static final int normal_music = 0x7f080145;

	public static final int normal_office = 0x7f080146;

	public static final int normal_other = 0x7f080147;

	public static final int normal_pet = 0x7f080148;

	public static final int normal_shop = 0x7f080149;

	public static final int normal_skincare = 0x7f08014a;

	public static final int normal_socail = 0x7f08014b;

	public static final int normal_sport = 0x7f08014c;

	public static final int normal_suit = 0x7f08014d;

	public static final int normal_sweety = 0x7f08014e;

	public static final int normal_ticket = 0x7f08014f;

	public static final int normal_traffic = 0x7f080150;

	public static final int normal_travel = 0x7f080151;

	public static final int normal_vegetable = 0x7f080152;

	/**
	 * Twelve entries from 0x153 to 0x15e start with notification_;
	 * notify_panel_notification_icon_bg closes the run because at the sixth letter 'y' sorts after
	 * 'i'.
	 */
	public static final int notification_action_background = 0x7f080153;

	public static final int notification_bg = 0x7f080154;

	public static final int notification_bg_low = 0x7f080155;

	public static final int notification_bg_low_normal = 0x7f080156;

	public static final int notification_bg_low_pressed = 0x7f080157;

	public static final int notification_bg_normal = 0x7f080158;

	public static final int notification_bg_normal_pressed = 0x7f080159;

	public static final int notification_icon_background = 0x7f08015a;

	public static final int notification_template_icon_bg = 0x7f08015b;

	public static final int notification_template_icon_low_bg = 0x7f08015c;

	public static final int notification_tile_bg = 0x7f08015d;

	public static final int notify_panel_notification_icon_bg = 0x7f08015e;

	/**
	 * Seventeen pet_ entries fill 0x15f to 0x16f; pet_pet and pet_plant sit side by side because
	 * 'e' sorts before 'l'.
	 */
	public static final int pet_beetle = 0x7f08015f;

	public static final int pet_bird = 0x7f080160;

	public static final int pet_birth = 0x7f080161;

	public static final int pet_cat = 0x7f080162;

	public static final int pet_fish = 0x7f080163;

	public static final int pet_flower = 0x7f080164;

	public static final int pet_food = 0x7f080165;

	public static final int pet_grass = 0x7f080166;

	public static final int pet_material = 0x7f080167;

	public static final int pet_medichine = 0x7f080168;

	public static final int pet_music = 0x7f080169;

	public static final int pet_other = 0x7f08016a;

	public static final int pet_pet = 0x7f08016b;

	public static final int pet_plant = 0x7f08016c;

	public static final int pet_rabbit = 0x7f08016d;

	public static final int pet_suit = 0x7f08016e;

	public static final int pet_tree = 0x7f08016f;

	/**
	 * progress_bar_horiz at 0x170 separates pet_ from school_, whose eleven entries run 0x171 to
	 * 0x17b.
	 */
	public static final int progress_bar_horiz = 0x7f080170;

	public static final int school_book = 0x7f080171;

	public static final int school_daily = 0x7f080172;

	public static final int school_equip = 0x7f080173;

	public static final int school_food = 0x7f080174;

	public static final int school_lecture = 0x7f080175;

	public static final int school_material = 0x7f080176;

	public static final int school_money = 0x7f080177;

	public static final int school_music = 0x7f080178;

	public static final int school_other = 0x7f080179;

	public static final int school_suit = 0x7f08017a;

	public static final int school_traffic = 0x7f08017b;

	public static final int selectable_fold_item_background = 0x7f08017c;

	public static final int selectable_item_background = 0x7f08017d;

	/**
	 * The test_ entries are ordinary constants with their own IDs, 0x17e and 0x17f, and resolve
	 * like any other drawable.
	 */
	public static final int test_custom_background = 0x7f08017e;

	public static final int test_level_drawable = 0x7f08017f;

	public static final int tooltip_frame_dark = 0x7f080180;

	public static final int tooltip_frame_light = 0x7f080181;

	/**
	 * Thirteen travel_ entries span 0x182 to 0x18e, the last prefix group before the final entry.
	 */
	public static final int travel_daily = 0x7f080182;

	public static final int travel_earth = 0x7f080183;

	public static final int travel_flight = 0x7f080184;

	public static final int travel_food = 0x7f080185;

	public static final int travel_gift = 0x7f080186;

	public static final int travel_hotel = 0x7f080187;

	public static final int travel_music = 0x7f080188;

	public static final int travel_other = 0x7f080189;

	public static final int travel_paper = 0x7f08018a;

	public static final int travel_ship = 0x7f08018b;

	public static final int travel_shop = 0x7f08018c;

	public static final int travel_ticket = 0x7f08018d;

	public static final int travel_traffic = 0x7f08018e;

	/**
	 * Highest ID in the class, 0x7f08018f or 2131231119, entry index 399; with 393 entries
	 * starting at 0x0007 the range is contiguous, so a name sorting after unknown would keep the
	 * rule only at 0x7f080190.
	 */
	public static final int unknown = 0x7f08018f;

	/**
	 * Private and empty so no instance can ever be made; every field is reached statically.
	 */
	private R$drawable() {}
}
