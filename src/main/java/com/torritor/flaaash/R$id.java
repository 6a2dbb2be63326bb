/*
 * Declares a fixed table of 744 named int constants, from 0x7f0a0000 up to 0x7f0a02e7, held in one
 * final class that cannot be instantiated. The values carry no behavior: other code reads them as
 * static fields, and because each is a compile-time constant, Java inlines the number into every
 * class that uses it rather than reading the field at run time. No state is shared and no call
 * order is needed. The names are listed in ASCII order, and the low 16 bits count up alongside
 * them, so a field's zero-based position in the list equals its offset from 0x7f0a0000.
 */
package com.torritor.flaaash;

/**
 * The class is final and has only a private constructor, so it serves purely as a namespace for
 * its static fields: it can be neither subclassed nor instantiated from outside. Callers reach
 * each value as a qualified static field. Because the fields are constant expressions, they may
 * also serve as case labels in an int switch. Such a switch would stop compiling if a field lost
 * its final modifier or its constant initializer.
 */
public final class R$id {
  /**
   * This field has offset zero in the sequence. 0x7f0a0000 is 2131361792 in decimal, and each
   * later constant adds its list position to that base. The high byte 0x7f leaves the sign bit of
   * a 32-bit int clear. So even the largest value here, 0x7f0a02e7 or 2131362535, stays positive
   * and below Integer.MAX_VALUE, which is 2147483647.
   */
  public static final int ALT = 0x7f0a0000;

  /**
   * Uppercase names come first because the list follows ASCII code order, in which A through Z (65
   * to 90) precede a through z (97 to 122). BOTTOM_END sorts before BOTTOM_START since E (69) is
   * below S (83), which gives them offsets 1 and 2.
   */
  public static final int BOTTOM_END = 0x7f0a0001;

  public static final int BOTTOM_START = 0x7f0a0002;

  public static final int CTRL = 0x7f0a0003;

  public static final int FUNCTION = 0x7f0a0004;

  public static final int META = 0x7f0a0005;

  public static final int NO_DEBUG = 0x7f0a0006;

  public static final int SHIFT = 0x7f0a0007;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS share a prefix and first differ at the sixth character.
   * A, P and R in that order give offsets 8, 9 and 10, written 0x08, 0x09 and 0x0a in the low
   * bits.
   */
  public static final int SHOW_ALL = 0x7f0a0008;

  public static final int SHOW_PATH = 0x7f0a0009;

  public static final int SHOW_PROGRESS = 0x7f0a000a;

  public static final int SYM = 0x7f0a000b;

  public static final int TOP_END = 0x7f0a000c;

  /**
   * TOP_START is the last uppercase entry, at offset 13 (0x0d). The lowercase top declared much
   * later at 0x7f0a02b8 is a separate constant, since Java identifiers are case-sensitive. The two
   * values differ by 0x2ab, or 683 positions.
   */
  public static final int TOP_START = 0x7f0a000d;

  /**
   * This is the first lowercase entry, at offset 14 (0x0e). It comes directly after the 14
   * uppercase names at offsets 0 through 13.
   */
  public static final int accelerate = 0x7f0a000e;

  public static final int accessibility_action_clickable_span = 0x7f0a000f;

  /**
   * The 32 names ending _0 to _31 fill offsets 16 to 47 (0x10 to 0x2f), but in string order rather
   * than numeric order. Suffixes are compared character by character, so _1 is followed by _10
   * through _19 before _2 appears. As a result, code that computes one of these values as the _0
   * value plus n lands on the wrong constant for most n.
   */
  public static final int accessibility_custom_action_0 = 0x7f0a0010;

  public static final int accessibility_custom_action_1 = 0x7f0a0011;

  /**
   * _10 sits at 0x12 (offset 18), two places after _0 at 0x10. Adding 10 to the _0 value gives
   * 0x1a, which belongs to _18, not _10.
   */
  public static final int accessibility_custom_action_10 = 0x7f0a0012;

  public static final int accessibility_custom_action_11 = 0x7f0a0013;

  public static final int accessibility_custom_action_12 = 0x7f0a0014;

  public static final int accessibility_custom_action_13 = 0x7f0a0015;

  public static final int accessibility_custom_action_14 = 0x7f0a0016;

  public static final int accessibility_custom_action_15 = 0x7f0a0017;

  public static final int accessibility_custom_action_16 = 0x7f0a0018;

  public static final int accessibility_custom_action_17 = 0x7f0a0019;

  public static final int accessibility_custom_action_18 = 0x7f0a001a;

  public static final int accessibility_custom_action_19 = 0x7f0a001b;

  /**
   * _2 reaches 0x1c (offset 28) only after the eleven names _1 and _10 to _19 have been placed.
   * The same pattern puts _3 at 0x27, after _20 to _29, with _30 and _31 following at 0x28 and
   * 0x29.
   */
  public static final int accessibility_custom_action_2 = 0x7f0a001c;

  public static final int accessibility_custom_action_20 = 0x7f0a001d;

  public static final int accessibility_custom_action_21 = 0x7f0a001e;

  public static final int accessibility_custom_action_22 = 0x7f0a001f;

  public static final int accessibility_custom_action_23 = 0x7f0a0020;

  public static final int accessibility_custom_action_24 = 0x7f0a0021;

  public static final int accessibility_custom_action_25 = 0x7f0a0022;

  public static final int accessibility_custom_action_26 = 0x7f0a0023;

  public static final int accessibility_custom_action_27 = 0x7f0a0024;

  public static final int accessibility_custom_action_28 = 0x7f0a0025;

  public static final int accessibility_custom_action_29 = 0x7f0a0026;

  public static final int accessibility_custom_action_3 = 0x7f0a0027;

  public static final int accessibility_custom_action_30 = 0x7f0a0028;

  public static final int accessibility_custom_action_31 = 0x7f0a0029;

  public static final int accessibility_custom_action_4 = 0x7f0a002a;

  public static final int accessibility_custom_action_5 = 0x7f0a002b;

  public static final int accessibility_custom_action_6 = 0x7f0a002c;

  public static final int accessibility_custom_action_7 = 0x7f0a002d;

  public static final int accessibility_custom_action_8 = 0x7f0a002e;

  /**
   * _9 closes the block at 0x2f (offset 47). 0x2f minus 0x10, plus one, is 32, which matches the
   * 32 suffixes 0 to 31 with none repeated.
   */
  public static final int accessibility_custom_action_9 = 0x7f0a002f;

  /**
   * actionDown, actionDownUp and actionUp (offsets 48 to 50) precede action_bar at 51. This is
   * because uppercase D (68) and U (85) are below the underscore (95) in ASCII. The same
   * comparison places camel-case names ahead of underscored ones that share a lowercase prefix.
   */
  public static final int actionDown = 0x7f0a0030;

  public static final int actionDownUp = 0x7f0a0031;

  public static final int actionUp = 0x7f0a0032;

  public static final int action_bar = 0x7f0a0033;

  public static final int action_bar_activity_content = 0x7f0a0034;

  public static final int action_bar_container = 0x7f0a0035;

  public static final int action_bar_root = 0x7f0a0036;

  public static final int action_bar_spinner = 0x7f0a0037;

  public static final int action_bar_subtitle = 0x7f0a0038;

  public static final int action_bar_title = 0x7f0a0039;

  /**
   * This name embeds bookDetailPage and bookSettingPage, which are declared below with their own
   * values, 0x7f0a007d and 0x7f0a007f. Nothing in this class relates the three numbers, so
   * renaming or removing one of these constants leaves the other two values unchanged.
   */
  public static final int action_bookDetailPage_to_bookSettingPage = 0x7f0a003a;

  public static final int action_bookDetailPage_to_editRecordPage = 0x7f0a003b;

  public static final int action_bookDetailPage_to_statisticsPage = 0x7f0a003c;

  public static final int action_bookListPage_to_addBookDialog = 0x7f0a003d;

  public static final int action_bookListPage_to_bookDetailPage = 0x7f0a003e;

  public static final int action_bookSettingPage_to_editBookBudgetDialog = 0x7f0a003f;

  public static final int action_bookSettingPage_to_editBookCurrencyDialog = 0x7f0a0040;

  public static final int action_bookSettingPage_to_editBookNameDialog = 0x7f0a0041;

  public static final int action_container = 0x7f0a0042;

  public static final int action_context_bar = 0x7f0a0043;

  public static final int action_divider = 0x7f0a0044;

  /**
   * This field is at offset 69 (0x45). The suffix _self sorts ahead of the _to_ names that follow,
   * because s (115) is below t (116).
   */
  public static final int action_editRecordPage_self = 0x7f0a0045;

  public static final int action_editRecordPage_to_editOptionPage = 0x7f0a0046;

  public static final int action_editRecordPage_to_selectCurrencyDialog = 0x7f0a0047;

  public static final int action_image = 0x7f0a0048;

  public static final int action_menu_divider = 0x7f0a0049;

  public static final int action_menu_presenter = 0x7f0a004a;

  public static final int action_mode_bar = 0x7f0a004b;

  public static final int action_mode_bar_stub = 0x7f0a004c;

  public static final int action_mode_close_button = 0x7f0a004d;

  /**
   * A name that is a prefix of another sorts first. So action_searchPage at 0x4e comes right
   * before action_searchPage_to_bookDetailPage at 0x4f.
   */
  public static final int action_searchPage = 0x7f0a004e;

  public static final int action_searchPage_to_bookDetailPage = 0x7f0a004f;

  public static final int action_settingPage = 0x7f0a0050;

  public static final int action_settingPage_to_moreAppPage = 0x7f0a0051;

  public static final int action_statisticsPage_to_optionFilterDialog = 0x7f0a0052;

  public static final int action_statisticsPage_to_optionItemDialog = 0x7f0a0053;

  public static final int action_statisticsPage_to_timelineFilterDialog = 0x7f0a0054;

  public static final int action_statisticsPage_to_timelineItemDialog = 0x7f0a0055;

  /**
   * action_text at offset 86 precedes actions at 87 because the underscore (95) is below s (115),
   * even though actions is the shorter name.
   */
  public static final int action_text = 0x7f0a0056;

  public static final int actions = 0x7f0a0057;

  public static final int activity_chooser_view_content = 0x7f0a0058;

  /**
   * add at 0x59 (offset 89) and addBookDialog at 0x5a differ by one. As with action_searchPage,
   * the shorter prefix name takes the lower value.
   */
  public static final int add = 0x7f0a0059;

  public static final int addBookDialog = 0x7f0a005a;

  public static final int alertTitle = 0x7f0a005b;

  public static final int aligned = 0x7f0a005c;

  public static final int all = 0x7f0a005d;

  public static final int allStates = 0x7f0a005e;

  public static final int always = 0x7f0a005f;

  public static final int amount_layout = 0x7f0a0060;

  public static final int androidx_compose_ui_view_composition_context = 0x7f0a0061;

  public static final int androidx_window_activity_scope = 0x7f0a0062;

  public static final int anim_bg = 0x7f0a0063;

  public static final int animateToEnd = 0x7f0a0064;

  public static final int animateToStart = 0x7f0a0065;

  /**
   * antiClockwise (0x66), clockwise (0xbe) and counterclockwise (0xd1) are three distinct values.
   * None is an alias of another, so comparing against one of them never matches the other two.
   */
  public static final int antiClockwise = 0x7f0a0066;

  public static final int anticipate = 0x7f0a0067;

  public static final int arc = 0x7f0a0068;

  public static final int asConfigured = 0x7f0a0069;

  public static final int async = 0x7f0a006a;

  public static final int auto = 0x7f0a006b;

  public static final int autoComplete = 0x7f0a006c;

  public static final int autoCompleteToEnd = 0x7f0a006d;

  public static final int autoCompleteToStart = 0x7f0a006e;

  public static final int balloon = 0x7f0a006f;

  public static final int balloonOverlayView = 0x7f0a0070;

  public static final int balloon_arrow = 0x7f0a0071;

  public static final int balloon_card = 0x7f0a0072;

  public static final int balloon_content = 0x7f0a0073;

  public static final int balloon_text = 0x7f0a0074;

  public static final int balloon_wrapper = 0x7f0a0075;

  public static final int barrier = 0x7f0a0076;

  public static final int baseline = 0x7f0a0077;

  public static final int beginOnFirstDraw = 0x7f0a0078;

  public static final int beginning = 0x7f0a0079;

  public static final int bestChoice = 0x7f0a007a;

  public static final int blocking = 0x7f0a007b;

  public static final int blur_view = 0x7f0a007c;

  /**
   * This field is at offset 125 (0x7d). bookListPage and bookSettingPage follow at 126 and 127
   * because D, L and S sort in that order at the fifth character.
   */
  public static final int bookDetailPage = 0x7f0a007d;

  public static final int bookListPage = 0x7f0a007e;

  public static final int bookSettingPage = 0x7f0a007f;

  public static final int bottom = 0x7f0a0080;

  public static final int bottom_action_bar = 0x7f0a0081;

  public static final int bottom_divider = 0x7f0a0082;

  public static final int bottom_space = 0x7f0a0083;

  public static final int bounce = 0x7f0a0084;

  public static final int bounceBoth = 0x7f0a0085;

  public static final int bounceEnd = 0x7f0a0086;

  public static final int bounceStart = 0x7f0a0087;

  public static final int browser_actions_header_text = 0x7f0a0088;

  public static final int browser_actions_menu_item_icon = 0x7f0a0089;

  public static final int browser_actions_menu_item_text = 0x7f0a008a;

  public static final int browser_actions_menu_items = 0x7f0a008b;

  public static final int browser_actions_menu_view = 0x7f0a008c;

  /**
   * This is the first of 19 consecutive btn_ names, running from 0x8d to 0x9f (offsets 141 to
   * 159). Since 0x9f minus 0x8d is 18, the block holds 19 entries with no other name between them.
   */
  public static final int btn_action = 0x7f0a008d;

  public static final int btn_add_book = 0x7f0a008e;

  public static final int btn_add_record = 0x7f0a008f;

  public static final int btn_backup = 0x7f0a0090;

  public static final int btn_buy_vip = 0x7f0a0091;

  public static final int btn_cancel = 0x7f0a0092;

  public static final int btn_chart_type = 0x7f0a0093;

  public static final int btn_delete = 0x7f0a0094;

  public static final int btn_existing_account = 0x7f0a0095;

  public static final int btn_filter = 0x7f0a0096;

  public static final int btn_ok = 0x7f0a0097;

  public static final int btn_option_filter = 0x7f0a0098;

  public static final int btn_option_page = 0x7f0a0099;

  public static final int btn_record_another = 0x7f0a009a;

  public static final int btn_record_finish = 0x7f0a009b;

  public static final int btn_save = 0x7f0a009c;

  public static final int btn_timeline_filter = 0x7f0a009d;

  public static final int btn_timeline_page = 0x7f0a009e;

  public static final int btn_vip_code = 0x7f0a009f;

  public static final int budget_layout = 0x7f0a00a0;

  public static final int budget_progress_view = 0x7f0a00a1;

  public static final int buttonPanel = 0x7f0a00a2;

  public static final int cache_measures = 0x7f0a00a3;

  public static final int callMeasure = 0x7f0a00a4;

  public static final int cancel_button = 0x7f0a00a5;

  public static final int card_layout = 0x7f0a00a6;

  public static final int carryVelocity = 0x7f0a00a7;

  public static final int center = 0x7f0a00a8;

  public static final int center_horizontal = 0x7f0a00a9;

  public static final int center_vertical = 0x7f0a00aa;

  /**
   * chain at 0xab and chain2 at 0xac are adjacent because the shorter prefix sorts first. The
   * digit 2 (50) then places chain2 before chains at 0xad, since digits come before lowercase
   * letters.
   */
  public static final int chain = 0x7f0a00ab;

  public static final int chain2 = 0x7f0a00ac;

  public static final int chains = 0x7f0a00ad;

  public static final int chart_container_view = 0x7f0a00ae;

  public static final int chart_scroll_view = 0x7f0a00af;

  public static final int chart_view = 0x7f0a00b0;

  public static final int chart_yaxis_view = 0x7f0a00b1;

  public static final int checkbox = 0x7f0a00b2;

  public static final int checked = 0x7f0a00b3;

  public static final int chip = 0x7f0a00b4;

  /**
   * chip (0xb4) and chip1 to chip3 (0xb5 to 0xb7) run consecutively, so here the digit suffix does
   * track the offset: chipN equals chip plus N. This holds only while no other name falls between
   * them, and it fails for two-digit suffixes, as the accessibility block above shows.
   */
  public static final int chip1 = 0x7f0a00b5;

  public static final int chip2 = 0x7f0a00b6;

  public static final int chip3 = 0x7f0a00b7;

  public static final int chip_group = 0x7f0a00b8;

  public static final int chronometer = 0x7f0a00b9;

  public static final int circle_center = 0x7f0a00ba;

  public static final int clear_text = 0x7f0a00bb;

  public static final int clip_horizontal = 0x7f0a00bc;

  public static final int clip_vertical = 0x7f0a00bd;

  public static final int clockwise = 0x7f0a00be;

  public static final int closest = 0x7f0a00bf;

  public static final int cloud_layout = 0x7f0a00c0;

  public static final int coil_request_manager = 0x7f0a00c1;

  public static final int collapseActionView = 0x7f0a00c2;

  public static final int compose_view_saveable_id_tag = 0x7f0a00c3;

  public static final int compress = 0x7f0a00c4;

  public static final int confirm_button = 0x7f0a00c5;

  public static final int constraint = 0x7f0a00c6;

  public static final int consume_pieview = 0x7f0a00c7;

  public static final int consume_pieview_container = 0x7f0a00c8;

  public static final int container = 0x7f0a00c9;

  public static final int content = 0x7f0a00ca;

  public static final int contentPanel = 0x7f0a00cb;

  public static final int contiguous = 0x7f0a00cc;

  public static final int continuousVelocity = 0x7f0a00cd;

  public static final int coordinator = 0x7f0a00ce;

  /**
   * cos at 0xcf and sin at 0x7f0a0216 are 327 positions apart. Each takes its place by spelling
   * alone, so names that read as a pair are not stored next to each other.
   */
  public static final int cos = 0x7f0a00cf;

  public static final int cost_container = 0x7f0a00d0;

  public static final int counterclockwise = 0x7f0a00d1;

  public static final int currency_recycler_view = 0x7f0a00d2;

  public static final int currentState = 0x7f0a00d3;

  public static final int custom = 0x7f0a00d4;

  public static final int customPanel = 0x7f0a00d5;

  public static final int custom_icon_layout = 0x7f0a00d6;

  public static final int cut = 0x7f0a00d7;

  public static final int daily_statis_layout = 0x7f0a00d8;

  public static final int date_layout = 0x7f0a00d9;

  public static final int date_picker = 0x7f0a00da;

  public static final int date_picker_actions = 0x7f0a00db;

  public static final int date_picker_container = 0x7f0a00dc;

  public static final int date_picker_view = 0x7f0a00dd;

  public static final int date_tab_layout = 0x7f0a00de;

  public static final int date_view_pager = 0x7f0a00df;

  public static final int decelerate = 0x7f0a00e0;

  public static final int decelerateAndComplete = 0x7f0a00e1;

  public static final int decor_content_parent = 0x7f0a00e2;

  public static final int default_activity_button = 0x7f0a00e3;

  public static final int deltaRelative = 0x7f0a00e4;

  public static final int dependency_ordering = 0x7f0a00e5;

  public static final int design_bottom_sheet = 0x7f0a00e6;

  public static final int design_menu_item_action_area = 0x7f0a00e7;

  public static final int design_menu_item_action_area_stub = 0x7f0a00e8;

  public static final int design_menu_item_text = 0x7f0a00e9;

  public static final int design_navigation_view = 0x7f0a00ea;

  public static final int dialog_button = 0x7f0a00eb;

  public static final int dimensions = 0x7f0a00ec;

  public static final int direct = 0x7f0a00ed;

  public static final int disableHome = 0x7f0a00ee;

  public static final int disableIntraAutoTransition = 0x7f0a00ef;

  public static final int disablePostScroll = 0x7f0a00f0;

  public static final int disableScroll = 0x7f0a00f1;

  public static final int disjoint = 0x7f0a00f2;

  public static final int dragAnticlockwise = 0x7f0a00f3;

  public static final int dragClockwise = 0x7f0a00f4;

  public static final int dragDown = 0x7f0a00f5;

  public static final int dragEnd = 0x7f0a00f6;

  public static final int dragLeft = 0x7f0a00f7;

  public static final int dragRight = 0x7f0a00f8;

  public static final int dragStart = 0x7f0a00f9;

  public static final int dragUp = 0x7f0a00fa;

  public static final int draggable_frame = 0x7f0a00fb;

  public static final int dropdown_menu = 0x7f0a00fc;

  public static final int easeIn = 0x7f0a00fd;

  public static final int easeInOut = 0x7f0a00fe;

  public static final int easeOut = 0x7f0a00ff;

  /**
   * Of the four compass names, east is at 0x100 (offset 256), north at 0x1bf, south at 0x220 and
   * west at 0x2de. The low 16 bits pass 0xff here without touching the 0x7f0a prefix, because the
   * entry part has room for 65536 offsets.
   */
  public static final int east = 0x7f0a0100;

  public static final int editBookBudgetDialog = 0x7f0a0101;

  public static final int editBookCurrencyDialog = 0x7f0a0102;

  public static final int editBookNameDialog = 0x7f0a0103;

  public static final int editOptionPage = 0x7f0a0104;

  public static final int editRecordPage = 0x7f0a0105;

  public static final int edit_query = 0x7f0a0106;

  public static final int edit_text = 0x7f0a0107;

  public static final int edit_text_cost = 0x7f0a0108;

  public static final int edit_text_mark = 0x7f0a0109;

  public static final int edit_text_option_name = 0x7f0a010a;

  public static final int elastic = 0x7f0a010b;

  public static final int empty_book_layout = 0x7f0a010c;

  public static final int empty_book_list_layout = 0x7f0a010d;

  /**
   * This field is at offset 270 (0x10e), matching its place in the list. Counting fields from ALT
   * at zero, the index equals the low 16 bits, so 0x7f0a0000 plus 270 gives 0x7f0a010e.
   */
  public static final int end = 0x7f0a010e;

  public static final int endToStart = 0x7f0a010f;

  public static final int end_guide = 0x7f0a0110;

  public static final int enterAlways = 0x7f0a0111;

  public static final int enterAlwaysCollapsed = 0x7f0a0112;

  public static final int exitUntilCollapsed = 0x7f0a0113;

  public static final int expand_activities_button = 0x7f0a0114;

  public static final int expanded_menu = 0x7f0a0115;

  public static final int export_layout = 0x7f0a0116;

  public static final int fade = 0x7f0a0117;

  public static final int fake_option_area = 0x7f0a0118;

  public static final int fill = 0x7f0a0119;

  public static final int fill_horizontal = 0x7f0a011a;

  public static final int fill_vertical = 0x7f0a011b;

  public static final int filled = 0x7f0a011c;

  public static final int fingerprint_description = 0x7f0a011d;

  public static final int fingerprint_error = 0x7f0a011e;

  public static final int fingerprint_icon = 0x7f0a011f;

  public static final int fingerprint_subtitle = 0x7f0a0120;

  public static final int fitToContents = 0x7f0a0121;

  public static final int fixed = 0x7f0a0122;

  public static final int flip = 0x7f0a0123;

  public static final int floating = 0x7f0a0124;

  public static final int flow = 0x7f0a0125;

  public static final int forever = 0x7f0a0126;

  public static final int fragment_container_view = 0x7f0a0127;

  public static final int fragment_container_view_tag = 0x7f0a0128;

  public static final int frost = 0x7f0a0129;

  public static final int ghost_view = 0x7f0a012a;

  public static final int ghost_view_holder = 0x7f0a012b;

  public static final int gone = 0x7f0a012c;

  public static final int graph = 0x7f0a012d;

  public static final int graph_wrap = 0x7f0a012e;

  public static final int group_divider = 0x7f0a012f;

  public static final int grouping = 0x7f0a0130;

  public static final int groups = 0x7f0a0131;

  public static final int guide = 0x7f0a0132;

  public static final int guide_start = 0x7f0a0133;

  public static final int guideline = 0x7f0a0134;

  public static final int header_title = 0x7f0a0135;

  public static final int hide_in_inspector_tag = 0x7f0a0136;

  public static final int hideable = 0x7f0a0137;

  public static final int home = 0x7f0a0138;

  public static final int homeAsUp = 0x7f0a0139;

  public static final int honorRequest = 0x7f0a013a;

  public static final int horizontal_only = 0x7f0a013b;

  public static final int icon = 0x7f0a013c;

  public static final int icon_group = 0x7f0a013d;

  public static final int ifRoom = 0x7f0a013e;

  public static final int ignore = 0x7f0a013f;

  public static final int ignoreRequest = 0x7f0a0140;

  public static final int image = 0x7f0a0141;

  public static final int img_app_icon = 0x7f0a0142;

  public static final int img_arrow_right = 0x7f0a0143;

  public static final int img_book_icon = 0x7f0a0144;

  public static final int img_book_type = 0x7f0a0145;

  public static final int img_btn_back = 0x7f0a0146;

  public static final int img_btn_close = 0x7f0a0147;

  public static final int img_btn_done = 0x7f0a0148;

  public static final int img_btn_more = 0x7f0a0149;

  public static final int img_btn_share = 0x7f0a014a;

  public static final int img_btn_statistic = 0x7f0a014b;

  public static final int img_btn_today = 0x7f0a014c;

  public static final int img_currency_action = 0x7f0a014d;

  public static final int img_feature_icon = 0x7f0a014e;

  public static final int img_icon = 0x7f0a014f;

  public static final int img_option_bg = 0x7f0a0150;

  public static final int img_option_icon = 0x7f0a0151;

  public static final int img_right = 0x7f0a0152;

  public static final int img_search = 0x7f0a0153;

  public static final int img_setting = 0x7f0a0154;

  public static final int img_team_icon = 0x7f0a0155;

  public static final int immediateStop = 0x7f0a0156;

  public static final int included = 0x7f0a0157;

  public static final int income_pieview = 0x7f0a0158;

  public static final int income_pieview_container = 0x7f0a0159;

  public static final int info = 0x7f0a015a;

  public static final int inspection_slot_table_set = 0x7f0a015b;

  public static final int invisible = 0x7f0a015c;

  public static final int inward = 0x7f0a015d;

  public static final int italic = 0x7f0a015e;

  /**
   * item1 to item4 take 0x15f to 0x162. The next name, item_touch_helper_previous_elevation at
   * 0x163, follows them because digits (48 to 57) sort before the underscore (95).
   */
  public static final int item1 = 0x7f0a015f;

  public static final int item2 = 0x7f0a0160;

  public static final int item3 = 0x7f0a0161;

  public static final int item4 = 0x7f0a0162;

  public static final int item_touch_helper_previous_elevation = 0x7f0a0163;

  public static final int jumpToEnd = 0x7f0a0164;

  public static final int jumpToStart = 0x7f0a0165;

  public static final int labeled = 0x7f0a0166;

  public static final int layout = 0x7f0a0167;

  public static final int layout_statistics_option_mode = 0x7f0a0168;

  public static final int layout_statistics_timeline_mode = 0x7f0a0169;

  public static final int left = 0x7f0a016a;

  public static final int leftToRight = 0x7f0a016b;

  public static final int legacy = 0x7f0a016c;

  /**
   * line1 (0x16d) and line3 (0x16e) are adjacent, so the digit in a name says nothing about the
   * value. The offset comes only from the name's sort position among the names present.
   */
  public static final int line1 = 0x7f0a016d;

  public static final int line3 = 0x7f0a016e;

  public static final int linear = 0x7f0a016f;

  public static final int listMode = 0x7f0a0170;

  public static final int list_item = 0x7f0a0171;

  public static final int locale = 0x7f0a0172;

  public static final int ltr = 0x7f0a0173;

  public static final int masked = 0x7f0a0174;

  public static final int match_constraint = 0x7f0a0175;

  public static final int match_parent = 0x7f0a0176;

  public static final int material_clock_display = 0x7f0a0177;

  public static final int material_clock_face = 0x7f0a0178;

  public static final int material_clock_hand = 0x7f0a0179;

  public static final int material_clock_period_am_button = 0x7f0a017a;

  public static final int material_clock_period_pm_button = 0x7f0a017b;

  public static final int material_clock_period_toggle = 0x7f0a017c;

  public static final int material_hour_text_input = 0x7f0a017d;

  public static final int material_hour_tv = 0x7f0a017e;

  public static final int material_label = 0x7f0a017f;

  public static final int material_minute_text_input = 0x7f0a0180;

  public static final int material_minute_tv = 0x7f0a0181;

  public static final int material_textinput_timepicker = 0x7f0a0182;

  public static final int material_timepicker_cancel_button = 0x7f0a0183;

  public static final int material_timepicker_container = 0x7f0a0184;

  public static final int material_timepicker_edit_text = 0x7f0a0185;

  public static final int material_timepicker_mode_button = 0x7f0a0186;

  public static final int material_timepicker_ok_button = 0x7f0a0187;

  public static final int material_timepicker_view = 0x7f0a0188;

  public static final int material_value_index = 0x7f0a0189;

  public static final int message = 0x7f0a018a;

  public static final int middle = 0x7f0a018b;

  public static final int mini = 0x7f0a018c;

  public static final int month_grid = 0x7f0a018d;

  public static final int month_navigation_bar = 0x7f0a018e;

  public static final int month_navigation_fragment_toggle = 0x7f0a018f;

  public static final int month_navigation_next = 0x7f0a0190;

  public static final int month_navigation_previous = 0x7f0a0191;

  public static final int month_title = 0x7f0a0192;

  public static final int moreAppPage = 0x7f0a0193;

  public static final int motion_base = 0x7f0a0194;

  public static final int mtrl_anchor_parent = 0x7f0a0195;

  public static final int mtrl_calendar_day_selector_frame = 0x7f0a0196;

  public static final int mtrl_calendar_days_of_week = 0x7f0a0197;

  public static final int mtrl_calendar_frame = 0x7f0a0198;

  public static final int mtrl_calendar_main_pane = 0x7f0a0199;

  public static final int mtrl_calendar_months = 0x7f0a019a;

  public static final int mtrl_calendar_selection_frame = 0x7f0a019b;

  public static final int mtrl_calendar_text_input_frame = 0x7f0a019c;

  public static final int mtrl_calendar_year_selector_frame = 0x7f0a019d;

  public static final int mtrl_card_checked_layer_id = 0x7f0a019e;

  public static final int mtrl_child_content_container = 0x7f0a019f;

  public static final int mtrl_internal_children_alpha_tag = 0x7f0a01a0;

  public static final int mtrl_motion_snapshot_view = 0x7f0a01a1;

  public static final int mtrl_picker_fullscreen = 0x7f0a01a2;

  public static final int mtrl_picker_header = 0x7f0a01a3;

  public static final int mtrl_picker_header_selection_text = 0x7f0a01a4;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0a01a5;

  public static final int mtrl_picker_header_toggle = 0x7f0a01a6;

  public static final int mtrl_picker_text_input_date = 0x7f0a01a7;

  public static final int mtrl_picker_text_input_range_end = 0x7f0a01a8;

  public static final int mtrl_picker_text_input_range_start = 0x7f0a01a9;

  public static final int mtrl_picker_title_text = 0x7f0a01aa;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0a01ab;

  public static final int multiply = 0x7f0a01ac;

  public static final int nav_controller_view_tag = 0x7f0a01ad;

  /**
   * nav_controller_view_tag (0x1ad), nav_graph (0x1ae) and nav_host_fragment_container (0x1af) are
   * ordered by the letters c, g and h after the shared nav_ prefix.
   */
  public static final int nav_graph = 0x7f0a01ae;

  public static final int nav_host_fragment_container = 0x7f0a01af;

  public static final int navigation_bar_item_active_indicator_view = 0x7f0a01b0;

  public static final int navigation_bar_item_icon_container = 0x7f0a01b1;

  public static final int navigation_bar_item_icon_view = 0x7f0a01b2;

  public static final int navigation_bar_item_labels_group = 0x7f0a01b3;

  public static final int navigation_bar_item_large_label_view = 0x7f0a01b4;

  public static final int navigation_bar_item_small_label_view = 0x7f0a01b5;

  public static final int navigation_header_container = 0x7f0a01b6;

  public static final int never = 0x7f0a01b7;

  public static final int neverCompleteToEnd = 0x7f0a01b8;

  public static final int neverCompleteToStart = 0x7f0a01b9;

  public static final int noScroll = 0x7f0a01ba;

  public static final int noState = 0x7f0a01bb;

  public static final int no_ad_layout = 0x7f0a01bc;

  public static final int none = 0x7f0a01bd;

  public static final int normal = 0x7f0a01be;

  public static final int north = 0x7f0a01bf;

  public static final int notification_background = 0x7f0a01c0;

  public static final int notification_main_column = 0x7f0a01c1;

  public static final int notification_main_column_container = 0x7f0a01c2;

  /**
   * off (0x1c3) precedes on (0x1c4) because their second characters, f (102) and n (110), decide
   * the order. They are two ordinary int values with no link between them.
   */
  public static final int off = 0x7f0a01c3;

  public static final int on = 0x7f0a01c4;

  public static final int onInterceptTouchReturnSwipe = 0x7f0a01c5;

  public static final int optionFilterDialog = 0x7f0a01c6;

  public static final int optionItemDialog = 0x7f0a01c7;

  public static final int option_item_view = 0x7f0a01c8;

  public static final int option_recycler_view = 0x7f0a01c9;

  public static final int outline = 0x7f0a01ca;

  public static final int outward = 0x7f0a01cb;

  public static final int overshoot = 0x7f0a01cc;

  public static final int packed = 0x7f0a01cd;

  public static final int parallax = 0x7f0a01ce;

  /**
   * parent, parentPanel, parentRelative and parent_matrix fill 0x1cf to 0x1d2. The bare prefix
   * comes first, then the camel-case forms, then the underscored one, following ASCII order: P
   * (80), then R (82), then underscore (95).
   */
  public static final int parent = 0x7f0a01cf;

  public static final int parentPanel = 0x7f0a01d0;

  public static final int parentRelative = 0x7f0a01d1;

  public static final int parent_matrix = 0x7f0a01d2;

  public static final int password_input_edit_text = 0x7f0a01d3;

  public static final int password_text_input_layout = 0x7f0a01d4;

  public static final int password_toggle = 0x7f0a01d5;

  public static final int path = 0x7f0a01d6;

  public static final int pathRelative = 0x7f0a01d7;

  public static final int peekHeight = 0x7f0a01d8;

  public static final int percent = 0x7f0a01d9;

  public static final int picker_day = 0x7f0a01da;

  public static final int picker_hour = 0x7f0a01db;

  public static final int picker_minute = 0x7f0a01dc;

  public static final int picker_month = 0x7f0a01dd;

  public static final int picker_year = 0x7f0a01de;

  public static final int pin = 0x7f0a01df;

  public static final int position = 0x7f0a01e0;

  public static final int postLayout = 0x7f0a01e1;

  public static final int privacy_layout = 0x7f0a01e2;

  public static final int progress_bar = 0x7f0a01e3;

  public static final int progress_circular = 0x7f0a01e4;

  public static final int progress_horizontal = 0x7f0a01e5;

  public static final int radio = 0x7f0a01e6;

  public static final int ratio = 0x7f0a01e7;

  public static final int record_form_layout = 0x7f0a01e8;

  public static final int rectangles = 0x7f0a01e9;

  public static final int recycler_view = 0x7f0a01ea;

  public static final int remind_layout = 0x7f0a01eb;

  public static final int reverseSawtooth = 0x7f0a01ec;

  public static final int right = 0x7f0a01ed;

  public static final int rightToLeft = 0x7f0a01ee;

  public static final int right_icon = 0x7f0a01ef;

  public static final int right_side = 0x7f0a01f0;

  public static final int rounded = 0x7f0a01f1;

  /**
   * This field is at offset 498 (0x1f2), again equal to its zero-based position as the 499th field
   * counted from ALT. Inserting a name anywhere above would break that match unless every later
   * value were renumbered. Callers already compiled would still hold the old inlined numbers.
   */
  public static final int row_index_key = 0x7f0a01f2;

  public static final int rtl = 0x7f0a01f3;

  public static final int save_non_transition_alpha = 0x7f0a01f4;

  public static final int save_overlay_view = 0x7f0a01f5;

  public static final int sawtooth = 0x7f0a01f6;

  public static final int scale = 0x7f0a01f7;

  public static final int screen = 0x7f0a01f8;

  public static final int scroll = 0x7f0a01f9;

  public static final int scrollIndicatorDown = 0x7f0a01fa;

  public static final int scrollIndicatorUp = 0x7f0a01fb;

  public static final int scrollView = 0x7f0a01fc;

  public static final int scrollable = 0x7f0a01fd;

  public static final int searchPage = 0x7f0a01fe;

  public static final int search_badge = 0x7f0a01ff;

  public static final int search_bar = 0x7f0a0200;

  public static final int search_button = 0x7f0a0201;

  public static final int search_close_btn = 0x7f0a0202;

  public static final int search_edit_frame = 0x7f0a0203;

  public static final int search_go_btn = 0x7f0a0204;

  public static final int search_layout = 0x7f0a0205;

  public static final int search_mag_icon = 0x7f0a0206;

  public static final int search_plate = 0x7f0a0207;

  public static final int search_src_text = 0x7f0a0208;

  public static final int search_voice_btn = 0x7f0a0209;

  public static final int selectCurrencyDialog = 0x7f0a020a;

  public static final int select_dialog_listview = 0x7f0a020b;

  public static final int selected = 0x7f0a020c;

  public static final int selection_type = 0x7f0a020d;

  public static final int settingPage = 0x7f0a020e;

  public static final int share_recycler_view = 0x7f0a020f;

  public static final int sharedValueSet = 0x7f0a0210;

  public static final int sharedValueUnset = 0x7f0a0211;

  public static final int shortcut = 0x7f0a0212;

  public static final int showCustom = 0x7f0a0213;

  public static final int showHome = 0x7f0a0214;

  public static final int showTitle = 0x7f0a0215;

  public static final int sin = 0x7f0a0216;

  public static final int skipCollapsed = 0x7f0a0217;

  public static final int skipped = 0x7f0a0218;

  public static final int slide = 0x7f0a0219;

  public static final int sliding_pane_detail_container = 0x7f0a021a;

  public static final int sliding_pane_layout = 0x7f0a021b;

  public static final int snackbar_action = 0x7f0a021c;

  public static final int snackbar_text = 0x7f0a021d;

  public static final int snap = 0x7f0a021e;

  public static final int snapMargins = 0x7f0a021f;

  public static final int south = 0x7f0a0220;

  public static final int spacer = 0x7f0a0221;

  public static final int special_effects_controller_view_tag = 0x7f0a0222;

  public static final int spline = 0x7f0a0223;

  public static final int split_action_bar = 0x7f0a0224;

  public static final int spread = 0x7f0a0225;

  public static final int spread_inside = 0x7f0a0226;

  public static final int spring = 0x7f0a0227;

  public static final int square = 0x7f0a0228;

  public static final int src_atop = 0x7f0a0229;

  public static final int src_in = 0x7f0a022a;

  public static final int src_over = 0x7f0a022b;

  public static final int standard = 0x7f0a022c;

  public static final int start = 0x7f0a022d;

  public static final int startHorizontal = 0x7f0a022e;

  public static final int startToEnd = 0x7f0a022f;

  public static final int startVertical = 0x7f0a0230;

  public static final int start_guide = 0x7f0a0231;

  public static final int staticLayout = 0x7f0a0232;

  public static final int staticPostLayout = 0x7f0a0233;

  /**
   * statisticsPage (0x234) sorts before the two statusbarutil_ names (0x235, 0x236) because the
   * sixth characters differ: i (105) is below u (117).
   */
  public static final int statisticsPage = 0x7f0a0234;

  public static final int statusbarutil_fake_status_bar_view = 0x7f0a0235;

  public static final int statusbarutil_translucent_view = 0x7f0a0236;

  public static final int stop = 0x7f0a0237;

  public static final int stretch = 0x7f0a0238;

  public static final int submenuarrow = 0x7f0a0239;

  public static final int submit_area = 0x7f0a023a;

  public static final int subtotal_cost_container = 0x7f0a023b;

  public static final int subtotal_cost_layout = 0x7f0a023c;

  public static final int subtotal_income_layout = 0x7f0a023d;

  public static final int supportScrollUp = 0x7f0a023e;

  public static final int switch_income = 0x7f0a023f;

  public static final int switch_right = 0x7f0a0240;

  public static final int tabMode = 0x7f0a0241;

  public static final int tab_layout = 0x7f0a0242;

  public static final int tagViewHolder = 0x7f0a0243;

  public static final int tag_accessibility_actions = 0x7f0a0244;

  public static final int tag_accessibility_clickable_spans = 0x7f0a0245;

  public static final int tag_accessibility_heading = 0x7f0a0246;

  public static final int tag_accessibility_pane_title = 0x7f0a0247;

  public static final int tag_navigation_destination_id = 0x7f0a0248;

  public static final int tag_on_apply_window_listener = 0x7f0a0249;

  public static final int tag_on_receive_content_listener = 0x7f0a024a;

  public static final int tag_on_receive_content_mime_types = 0x7f0a024b;

  public static final int tag_screen_reader_focusable = 0x7f0a024c;

  public static final int tag_state_description = 0x7f0a024d;

  public static final int tag_transition_group = 0x7f0a024e;

  public static final int tag_unhandled_key_event_manager = 0x7f0a024f;

  public static final int tag_unhandled_key_listeners = 0x7f0a0250;

  public static final int tag_window_insets_animation_callback = 0x7f0a0251;

  public static final int test_checkbox_android_button_tint = 0x7f0a0252;

  public static final int test_checkbox_app_button_tint = 0x7f0a0253;

  public static final int test_radiobutton_android_button_tint = 0x7f0a0254;

  public static final int test_radiobutton_app_button_tint = 0x7f0a0255;

  /**
   * text (0x256), text2 (0x257) and textEnd (0x258) show digits sorting ahead of uppercase
   * letters. 2 is 50 and E is 69, so text2 comes before textEnd. The camel-case text names all
   * finish before text_amount at 0x25d.
   */
  public static final int text = 0x7f0a0256;

  public static final int text2 = 0x7f0a0257;

  public static final int textEnd = 0x7f0a0258;

  public static final int textSpacerNoButtons = 0x7f0a0259;

  public static final int textSpacerNoTitle = 0x7f0a025a;

  public static final int textStart = 0x7f0a025b;

  public static final int textTop = 0x7f0a025c;

  public static final int text_amount = 0x7f0a025d;

  public static final int text_app_desc = 0x7f0a025e;

  public static final int text_app_name = 0x7f0a025f;

  public static final int text_balance = 0x7f0a0260;

  public static final int text_balance_hint = 0x7f0a0261;

  public static final int text_book_name = 0x7f0a0262;

  public static final int text_bought_count = 0x7f0a0263;

  public static final int text_budget_amount = 0x7f0a0264;

  public static final int text_budget_target_amount = 0x7f0a0265;

  public static final int text_budget_title = 0x7f0a0266;

  public static final int text_budget_type = 0x7f0a0267;

  public static final int text_button = 0x7f0a0268;

  public static final int text_buy_vip = 0x7f0a0269;

  public static final int text_consume = 0x7f0a026a;

  public static final int text_consume_amount = 0x7f0a026b;

  public static final int text_consume_amount2 = 0x7f0a026c;

  public static final int text_consume_amount3 = 0x7f0a026d;

  public static final int text_consume_hint = 0x7f0a026e;

  public static final int text_currency = 0x7f0a026f;

  public static final int text_currency_code = 0x7f0a0270;

  public static final int text_currency_name = 0x7f0a0271;

  public static final int text_currency_symbol = 0x7f0a0272;

  public static final int text_date = 0x7f0a0273;

  public static final int text_empty_tip = 0x7f0a0274;

  public static final int text_feature_desc = 0x7f0a0275;

  public static final int text_feature_title = 0x7f0a0276;

  public static final int text_income = 0x7f0a0277;

  public static final int text_income_amount = 0x7f0a0278;

  public static final int text_income_hint = 0x7f0a0279;

  public static final int text_input_edit_text = 0x7f0a027a;

  public static final int text_input_end_icon = 0x7f0a027b;

  public static final int text_input_error_icon = 0x7f0a027c;

  public static final int text_input_layout = 0x7f0a027d;

  public static final int text_input_start_icon = 0x7f0a027e;

  public static final int text_left_content = 0x7f0a027f;

  public static final int text_left_title = 0x7f0a0280;

  public static final int text_login_tip = 0x7f0a0281;

  public static final int text_month = 0x7f0a0282;

  public static final int text_no_data = 0x7f0a0283;

  public static final int text_option_name = 0x7f0a0284;

  public static final int text_option_type_name = 0x7f0a0285;

  public static final int text_privacy_policy = 0x7f0a0286;

  public static final int text_progress = 0x7f0a0287;

  public static final int text_record_cost = 0x7f0a0288;

  public static final int text_record_date = 0x7f0a0289;

  public static final int text_record_mark = 0x7f0a028a;

  public static final int text_record_name = 0x7f0a028b;

  public static final int text_record_num = 0x7f0a028c;

  public static final int text_right = 0x7f0a028d;

  public static final int text_right_content = 0x7f0a028e;

  public static final int text_right_title = 0x7f0a028f;

  /**
   * text_subtotal_cost1 to 3 (0x290 to 0x292) are followed by text_subtotal_income1 to 3 (0x293 to
   * 0x295). Within each trio, the single-digit suffix matches the step from the first member:
   * cost3 is cost1 plus 2.
   */
  public static final int text_subtotal_cost1 = 0x7f0a0290;

  public static final int text_subtotal_cost2 = 0x7f0a0291;

  public static final int text_subtotal_cost3 = 0x7f0a0292;

  public static final int text_subtotal_income1 = 0x7f0a0293;

  public static final int text_subtotal_income2 = 0x7f0a0294;

  public static final int text_subtotal_income3 = 0x7f0a0295;

  public static final int text_team = 0x7f0a0296;

  public static final int text_team_desc = 0x7f0a0297;

  public static final int text_team_email = 0x7f0a0298;

  public static final int text_team_website = 0x7f0a0299;

  public static final int text_tip = 0x7f0a029a;

  public static final int text_title = 0x7f0a029b;

  /**
   * The text_total_ trios for balance, cost and income run from 0x29c to 0x2a4. These are nine
   * consecutive values, ordered first by the word (b, c, i) and then by the digit.
   */
  public static final int text_total_balance1 = 0x7f0a029c;

  public static final int text_total_balance2 = 0x7f0a029d;

  public static final int text_total_balance3 = 0x7f0a029e;

  public static final int text_total_cost1 = 0x7f0a029f;

  public static final int text_total_cost2 = 0x7f0a02a0;

  public static final int text_total_cost3 = 0x7f0a02a1;

  public static final int text_total_income1 = 0x7f0a02a2;

  public static final int text_total_income2 = 0x7f0a02a3;

  public static final int text_total_income3 = 0x7f0a02a4;

  public static final int text_user_agreement = 0x7f0a02a5;

  public static final int text_user_name = 0x7f0a02a6;

  public static final int text_vip_title = 0x7f0a02a7;

  public static final int textinput_counter = 0x7f0a02a8;

  public static final int textinput_error = 0x7f0a02a9;

  public static final int textinput_helper_text = 0x7f0a02aa;

  public static final int textinput_placeholder = 0x7f0a02ab;

  public static final int textinput_prefix_text = 0x7f0a02ac;

  public static final int textinput_suffix_text = 0x7f0a02ad;

  public static final int time = 0x7f0a02ae;

  public static final int time_picker_view = 0x7f0a02af;

  public static final int timelineFilterDialog = 0x7f0a02b0;

  public static final int timelineItemDialog = 0x7f0a02b1;

  public static final int timeline_recycler_view = 0x7f0a02b2;

  public static final int title = 0x7f0a02b3;

  public static final int titleDividerNoCustom = 0x7f0a02b4;

  public static final int title_bar = 0x7f0a02b5;

  public static final int title_template = 0x7f0a02b6;

  public static final int toggle = 0x7f0a02b7;

  /**
   * top, topPanel and top_space take 0x2b8 to 0x2ba, again with camel-case before the underscore.
   * top is at offset 696.
   */
  public static final int top = 0x7f0a02b8;

  public static final int topPanel = 0x7f0a02b9;

  public static final int top_space = 0x7f0a02ba;

  public static final int total_balance_layout = 0x7f0a02bb;

  public static final int total_cost_container = 0x7f0a02bc;

  public static final int total_cost_layout = 0x7f0a02bd;

  public static final int total_income_layout = 0x7f0a02be;

  public static final int touch_outside = 0x7f0a02bf;

  public static final int transitionToEnd = 0x7f0a02c0;

  public static final int transitionToStart = 0x7f0a02c1;

  public static final int transition_current_scene = 0x7f0a02c2;

  public static final int transition_layout_save = 0x7f0a02c3;

  public static final int transition_position = 0x7f0a02c4;

  public static final int transition_scene_layoutid_cache = 0x7f0a02c5;

  public static final int transition_transform = 0x7f0a02c6;

  public static final int triangle = 0x7f0a02c7;

  public static final int unchecked = 0x7f0a02c8;

  public static final int uniform = 0x7f0a02c9;

  public static final int unlabeled = 0x7f0a02ca;

  public static final int unlimited_layout = 0x7f0a02cb;

  public static final int up = 0x7f0a02cc;

  public static final int useLogo = 0x7f0a02cd;

  public static final int username_edit_text = 0x7f0a02ce;

  public static final int username_text_input_layout = 0x7f0a02cf;

  public static final int vertical_only = 0x7f0a02d0;

  public static final int view_divider = 0x7f0a02d1;

  public static final int view_jelly_animation = 0x7f0a02d2;

  public static final int view_offset_helper = 0x7f0a02d3;

  public static final int view_pager = 0x7f0a02d4;

  public static final int view_spacing = 0x7f0a02d5;

  public static final int view_transition = 0x7f0a02d6;

  public static final int view_tree_lifecycle_owner = 0x7f0a02d7;

  public static final int view_tree_saved_state_registry_owner = 0x7f0a02d8;

  public static final int view_tree_view_model_store_owner = 0x7f0a02d9;

  public static final int visible = 0x7f0a02da;

  public static final int visible_removing_fragment_view_tag = 0x7f0a02db;

  /**
   * web_view (0x2dc) and web_view_container (0x2dd) follow the prefix rule: the shorter name is a
   * prefix of the longer one, so it takes the lower value.
   */
  public static final int web_view = 0x7f0a02dc;

  public static final int web_view_container = 0x7f0a02dd;

  public static final int west = 0x7f0a02de;

  public static final int withText = 0x7f0a02df;

  public static final int withinBounds = 0x7f0a02e0;

  public static final int wrap = 0x7f0a02e1;

  public static final int wrap_content = 0x7f0a02e2;

  public static final int wrap_content_constrained = 0x7f0a02e3;

  public static final int wrapped_composition_tag = 0x7f0a02e4;

  /**
   * x_left (0x2e5) and x_right (0x2e6) differ by one, since l (108) precedes r (114). Their
   * leading x keeps them after the w names and before zero_corner_chip.
   */
  public static final int x_left = 0x7f0a02e5;

  public static final int x_right = 0x7f0a02e6;

  /**
   * This is the last field, at 0x7f0a02e7 or decimal 2131362535. Its offset 0x2e7 is 743, so the
   * class holds 744 constants, one for each position from 0 to 743.
   */
  public static final int zero_corner_chip = 0x7f0a02e7;

  /**
   * The constructor is private and empty so that no instance of this holder can be created outside
   * the class. The class has no instance state, and all access goes through the static fields
   * above. Without this declaration, Java would supply a public no-argument constructor by
   * default.
   */
  private R$id() {
  }
}
