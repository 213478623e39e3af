/*
 * Declares a fixed table of named int constants in one final class, with no methods and no state
 * that can change. Each public static final field is set to a literal, so javac treats it as a
 * compile-time constant and copies the number into every class that reads it instead of loading
 * the field at run time. Values rise as the field names do in character-code order, and no two
 * fields share a value, so each constant can be told apart from the rest by its number alone.
 */
package org.ixnoto.android;

/**
 * Being final, the class cannot be subclassed, but it still gets Java's implicit public
 * no-argument constructor, so an instance can be made even though it would carry no data. The
 * dollar sign is an ordinary identifier character in Java source, so fields are read as R$id.name.
 */
public final class R$id {
  /**
   * The four upper-case names come first because upper-case letters have lower character codes
   * than lower-case ones. BOTTOM_END, at 2131230721, is the smallest value here. Because the value
   * is inlined at compile time, changing this literal without recompiling the classes that use it
   * leaves them holding the old number.
   */
  public static final int BOTTOM_END = 2131230721;
  
  public static final int BOTTOM_START = 2131230722;
  
  public static final int TOP_END = 2131230729;
  
  public static final int TOP_START = 2131230730;
  
  /**
   * This value sits directly after TOP_START at 2131230730, so from TOP_END through
   * accessibility_custom_action_9 the numbers run with no holes.
   */
  public static final int accessibility_action_clickable_span = 2131230731;
  
  /**
   * The thirty-two accessibility_custom_action fields take 2131230732 through 2131230763 in name
   * order, not suffix order: suffixes compare character by character, so _1 is followed by _10 to
   * _19 and only then by _2. Traced: _0 is 2131230732, _1 is 2131230733, _10 is 2131230734 and _19
   * is 2131230743. So the field for index n cannot be computed as 2131230732 plus n once n passes
   * 1; for n equal to 2 that sum gives 2131230734, which is _10.
   */
  public static final int accessibility_custom_action_0 = 2131230732;
  
  public static final int accessibility_custom_action_1 = 2131230733;
  
  public static final int accessibility_custom_action_10 = 2131230734;
  
  public static final int accessibility_custom_action_11 = 2131230735;
  
  public static final int accessibility_custom_action_12 = 2131230736;
  
  public static final int accessibility_custom_action_13 = 2131230737;
  
  public static final int accessibility_custom_action_14 = 2131230738;
  
  public static final int accessibility_custom_action_15 = 2131230739;
  
  public static final int accessibility_custom_action_16 = 2131230740;
  
  public static final int accessibility_custom_action_17 = 2131230741;
  
  public static final int accessibility_custom_action_18 = 2131230742;
  
  public static final int accessibility_custom_action_19 = 2131230743;
  
  /**
   * _2 gets 2131230744, one past _19, because the first differing character decides and '1' sorts
   * before '2' whatever follows it.
   */
  public static final int accessibility_custom_action_2 = 2131230744;
  
  public static final int accessibility_custom_action_20 = 2131230745;
  
  public static final int accessibility_custom_action_21 = 2131230746;
  
  public static final int accessibility_custom_action_22 = 2131230747;
  
  public static final int accessibility_custom_action_23 = 2131230748;
  
  public static final int accessibility_custom_action_24 = 2131230749;
  
  public static final int accessibility_custom_action_25 = 2131230750;
  
  public static final int accessibility_custom_action_26 = 2131230751;
  
  public static final int accessibility_custom_action_27 = 2131230752;
  
  public static final int accessibility_custom_action_28 = 2131230753;
  
  public static final int accessibility_custom_action_29 = 2131230754;
  
  /**
   * _3 at 2131230755 lands after _29 for the same reason, and _30 and _31 follow at 2131230756 and
   * 2131230757 before _4 takes 2131230758.
   */
  public static final int accessibility_custom_action_3 = 2131230755;
  
  public static final int accessibility_custom_action_30 = 2131230756;
  
  public static final int accessibility_custom_action_31 = 2131230757;
  
  /**
   * From _4 to _9 the values run up to 2131230763 with no two-digit suffixes left to slot in,
   * since the set ends at 31.
   */
  public static final int accessibility_custom_action_4 = 2131230758;
  
  public static final int accessibility_custom_action_5 = 2131230759;
  
  public static final int accessibility_custom_action_6 = 2131230760;
  
  public static final int accessibility_custom_action_7 = 2131230761;
  
  public static final int accessibility_custom_action_8 = 2131230762;
  
  public static final int accessibility_custom_action_9 = 2131230763;
  
  /**
   * After 2131230763 the next value is 2131230765, so not every integer inside the covered range
   * is one of these fields; a check such as value >= BOTTOM_END && value <= wrap_content does not
   * prove a value is a declared constant.
   */
  public static final int account_number = 2131230765;
  
  public static final int action_archived = 2131230767;
  
  public static final int action_bar = 2131230768;
  
  public static final int action_bar_activity_content = 2131230769;
  
  public static final int action_bar_container = 2131230770;
  
  public static final int action_bar_root = 2131230771;
  
  public static final int action_bar_spinner = 2131230772;
  
  public static final int action_bar_subtitle = 2131230773;
  
  public static final int action_bar_title = 2131230774;
  
  public static final int action_container = 2131230776;
  
  public static final int action_context_bar = 2131230777;
  
  public static final int action_divider = 2131230778;
  
  public static final int action_image = 2131230779;
  
  public static final int action_menu_divider = 2131230780;
  
  public static final int action_menu_presenter = 2131230781;
  
  public static final int action_mode_bar = 2131230782;
  
  public static final int action_mode_bar_stub = 2131230783;
  
  public static final int action_mode_close_button = 2131230784;
  
  public static final int action_next = 2131230785;
  
  public static final int action_search = 2131230787;
  
  public static final int action_text = 2131230788;
  
  public static final int actions = 2131230789;
  
  public static final int activity_chooser_view_content = 2131230790;
  
  public static final int add = 2131230791;
  
  public static final int add_member_icon = 2131230792;
  
  public static final int add_member_title = 2131230793;
  
  public static final int adjust_height = 2131230796;
  
  public static final int adjust_width = 2131230797;
  
  /**
   * alertTitle, 2131230798, sorts after adjust_width at 2131230797 and before already_added_label
   * at 2131230802 because the comparison stops at the first differing character, 'e' against 'r'
   * for the latter; the capital T is never reached.
   */
  public static final int alertTitle = 2131230798;
  
  public static final int already_added_label = 2131230802;
  
  public static final int app_bar_layout = 2131230805;
  
  public static final int appbar = 2131230806;
  
  public static final int async = 2131230807;
  
  public static final int auto = 2131230810;
  
  public static final int blocking = 2131230825;
  
  public static final int bottom = 2131230826;
  
  public static final int box_add_member = 2131230830;
  
  public static final int box_create_group = 2131230831;
  
  public static final int box_image = 2131230832;
  
  public static final int box_members = 2131230833;
  
  public static final int box_title = 2131230834;
  
  public static final int box_unavailable_members = 2131230835;
  
  public static final int btn_attach_documents = 2131230851;
  
  public static final int btn_attach_images = 2131230852;
  
  public static final int btn_cancel = 2131230856;
  
  public static final int btn_delete_conversation = 2131230865;
  
  public static final int btn_remove_member = 2131230896;
  
  public static final int btn_see_profile = 2131230906;
  
  public static final int btn_send_message = 2131230909;
  
  public static final int button_new_conversation = 2131230922;
  
  /**
   * buttonPanel has the smaller value, 2131230919, than button_new_conversation at 2131230922,
   * though it is listed second: 'P' has code 80 and '_' has code 95, so by character code
   * buttonPanel comes first. This pair is the one place where listing order and numeric order
   * differ, so a lookup that takes the declaration order to be sorted by value, such as a binary
   * search over the fields as listed, will not hold at this point.
   */
  public static final int buttonPanel = 2131230919;
  
  public static final int buttons_container = 2131230925;
  
  /**
   * Every field is a plain int, so the compiler will accept one constant where another was meant,
   * or any arbitrary int in place of all of them; only the name written at the use site shows
   * which was intended.
   */
  public static final int calligraphy_tag_id = 2131230932;
  
  public static final int cancel_button = 2131230934;
  
  public static final int cardview_created_by_on = 2131230943;
  
  public static final int cardview_group_name = 2131230944;
  
  public static final int cardview_members = 2131230947;
  
  public static final int cardview_selected_contacts = 2131230950;
  
  public static final int center = 2131230952;
  
  public static final int chat_groups_list = 2131230957;
  
  public static final int checkbox = 2131230961;
  
  public static final int checked = 2131230965;
  
  public static final int chip = 2131230966;
  
  public static final int chip_group = 2131230970;
  
  public static final int chronometer = 2131230976;
  
  public static final int clear_text = 2131230980;
  
  public static final int close = 2131230983;
  
  public static final int closed_label = 2131230984;
  
  public static final int collapsing_toolbar = 2131230986;
  
  public static final int confirm_button = 2131230988;
  
  public static final int contacts_list = 2131230994;
  
  public static final int container = 2131230995;
  
  public static final int content = 2131230997;
  
  /**
   * contentPanel, 2131230998, follows content, 2131230997, because a name that is a prefix of
   * another sorts first; the same holds for custom and customPanel, parent and parentPanel, and
   * top and topPanel, each pair one apart.
   */
  public static final int contentPanel = 2131230998;
  
  public static final int conversation_image = 2131231001;
  
  public static final int conversations_list = 2131231002;
  
  public static final int coordinator = 2131231003;
  
  public static final int crash_reporting_present = 2131231007;
  
  public static final int created_by = 2131231008;
  
  public static final int created_on = 2131231009;
  
  public static final int custom = 2131231011;
  
  public static final int customPanel = 2131231012;
  
  public static final int cut = 2131231014;
  
  public static final int dark = 2131231030;
  
  public static final int date = 2131231031;
  
  public static final int date_picker_actions = 2131231032;
  
  public static final int decor_content_parent = 2131231035;
  
  public static final int default_activity_button = 2131231036;
  
  public static final int design_bottom_sheet = 2131231040;
  
  public static final int design_menu_item_action_area = 2131231041;
  
  public static final int design_menu_item_action_area_stub = 2131231042;
  
  public static final int design_menu_item_text = 2131231043;
  
  public static final int design_navigation_view = 2131231044;
  
  public static final int dialog_button = 2131231045;
  
  public static final int dropdown_menu = 2131231072;
  
  public static final int edit_query = 2131231073;
  
  public static final int email = 2131231106;
  
  public static final int emojiPopupWindowSkinPopupContainer = 2131231107;
  
  public static final int emojiViewDivider = 2131231108;
  
  public static final int emojiViewPager = 2131231109;
  
  public static final int emojiViewTab = 2131231110;
  
  public static final int end = 2131231115;
  
  public static final int error_image = 2131231120;
  
  public static final int error_subtitle = 2131231122;
  
  public static final int error_title = 2131231123;
  
  public static final int expand_activities_button = 2131231165;
  
  public static final int expanded_menu = 2131231166;
  
  public static final int fade = 2131231168;
  
  public static final int fill = 2131231169;
  
  public static final int filled = 2131231172;
  
  public static final int first_name = 2131231173;
  
  public static final int fixed = 2131231177;
  
  public static final int forever = 2131231180;
  
  public static final int fullname = 2131231185;
  
  public static final int ghost_view = 2131231189;
  
  public static final int ghost_view_holder = 2131231190;
  
  public static final int gone = 2131231191;
  
  public static final int group_divider = 2131231193;
  
  public static final int group_icon = 2131231194;
  
  public static final int group_icon_box = 2131231195;
  
  public static final int group_icon_label = 2131231196;
  
  public static final int group_id = 2131231197;
  
  public static final int group_name = 2131231198;
  
  public static final int groups = 2131231199;
  
  public static final int home = 2131231208;
  
  public static final int icon = 2131231216;
  
  public static final int icon_group = 2131231218;
  
  public static final int icon_only = 2131231219;
  
  public static final int image = 2131231221;
  
  public static final int image_title = 2131231230;
  
  public static final int img_chat_empty = 2131231242;
  
  public static final int img_chat_unread = 2131231244;
  
  public static final int info = 2131231291;
  
  public static final int invisible = 2131231302;
  
  public static final int italic = 2131231303;
  
  public static final int item_touch_helper_previous_elevation = 2131231304;
  
  public static final int label_admin = 2131231347;
  
  public static final int labeled = 2131231369;
  
  /**
   * largeLabel follows labeled because 'r' outranks 'b' at the third character; the capital L
   * later in the name plays no part.
   */
  public static final int largeLabel = 2131231370;
  
  public static final int last_message_timestamp = 2131231371;
  
  public static final int last_name = 2131231372;
  
  public static final int last_text_message = 2131231373;
  
  public static final int lay_down = 2131231374;
  
  public static final int layout = 2131231375;
  
  public static final int layout_no_contacts = 2131231376;
  
  public static final int layout_no_conversations = 2131231377;
  
  public static final int layout_no_groups = 2131231378;
  
  public static final int left = 2131231379;
  
  public static final int light = 2131231381;
  
  public static final int line1 = 2131231382;
  
  public static final int line3 = 2131231383;
  
  public static final int list = 2131231398;
  
  /**
   * listMode, 2131231399, sits between list at 2131231398 and list_item at 2131231401 since 'M' at
   * code 77 sorts before '_' at 95; here listing and values agree.
   */
  public static final int listMode = 2131231399;
  
  public static final int list_item = 2131231401;
  
  public static final int login = 2131231407;
  
  public static final int main_activity_attach = 2131231408;
  
  public static final int main_activity_chat_bottom_message_edittext = 2131231409;
  
  public static final int main_activity_emoji = 2131231410;
  
  public static final int main_activity_emoji_bar = 2131231411;
  
  public static final int main_activity_recycler_view = 2131231412;
  
  public static final int main_activity_root_view = 2131231413;
  
  public static final int main_activity_send = 2131231414;
  
  public static final int masked = 2131231416;
  
  public static final int members = 2131231424;
  
  public static final int members_label = 2131231425;
  
  public static final int message = 2131231426;
  
  public static final int message_group = 2131231427;
  
  public static final int mini = 2131231429;
  
  public static final int month_grid = 2131231430;
  
  public static final int month_navigation_bar = 2131231431;
  
  public static final int month_navigation_fragment_toggle = 2131231432;
  
  public static final int month_navigation_next = 2131231433;
  
  public static final int month_navigation_previous = 2131231434;
  
  public static final int month_title = 2131231435;
  
  /**
   * The mtrl_ fields form two unbroken runs, 2131231437 to 2131231447 and 2131231449 to
   * 2131231457, with 2131231448 between them held by no field, so mapping a number back to a name
   * needs a lookup built from the fields rather than an offset into an array.
   */
  public static final int mtrl_calendar_day_selector_frame = 2131231437;
  
  public static final int mtrl_calendar_days_of_week = 2131231438;
  
  public static final int mtrl_calendar_frame = 2131231439;
  
  public static final int mtrl_calendar_main_pane = 2131231440;
  
  public static final int mtrl_calendar_months = 2131231441;
  
  public static final int mtrl_calendar_selection_frame = 2131231442;
  
  public static final int mtrl_calendar_text_input_frame = 2131231443;
  
  public static final int mtrl_calendar_year_selector_frame = 2131231444;
  
  public static final int mtrl_card_checked_layer_id = 2131231445;
  
  public static final int mtrl_child_content_container = 2131231446;
  
  public static final int mtrl_internal_children_alpha_tag = 2131231447;
  
  public static final int mtrl_picker_fullscreen = 2131231449;
  
  public static final int mtrl_picker_header = 2131231450;
  
  public static final int mtrl_picker_header_selection_text = 2131231451;
  
  public static final int mtrl_picker_header_title_and_selection = 2131231452;
  
  public static final int mtrl_picker_header_toggle = 2131231453;
  
  public static final int mtrl_picker_text_input_date = 2131231454;
  
  public static final int mtrl_picker_text_input_range_end = 2131231455;
  
  public static final int mtrl_picker_text_input_range_start = 2131231456;
  
  public static final int mtrl_picker_title_text = 2131231457;
  
  public static final int multiply = 2131231458;
  
  public static final int navigation_header_container = 2131231462;
  
  public static final int nested_scroll_view = 2131231463;
  
  public static final int no_contacts_available_layout = 2131231467;
  
  public static final int no_messages_layout = 2131231468;
  
  public static final int no_offers_available_layout = 2131231469;
  
  public static final int none = 2131231471;
  
  public static final int normal = 2131231472;
  
  public static final int notification_background = 2131231473;
  
  public static final int notification_main_column = 2131231474;
  
  public static final int notification_main_column_container = 2131231475;
  
  public static final int off = 2131231481;
  
  public static final int on = 2131231482;
  
  public static final int outline = 2131231486;
  
  public static final int packed = 2131231487;
  
  public static final int parallax = 2131231489;
  
  public static final int parent = 2131231490;
  
  public static final int parentPanel = 2131231491;
  
  public static final int parent_matrix = 2131231492;
  
  public static final int password = 2131231494;
  
  public static final int password_toggle = 2131231495;
  
  public static final int percent = 2131231504;
  
  public static final int pin = 2131231506;
  
  public static final int preview = 2131231509;
  
  public static final int profile_picture = 2131231514;
  
  public static final int progress = 2131231517;
  
  public static final int progress_bar = 2131231518;
  
  public static final int progress_circular = 2131231521;
  
  public static final int progress_horizontal = 2131231523;
  
  public static final int pull_out = 2131231525;
  
  public static final int radio = 2131231527;
  
  public static final int recipient_display_name = 2131231537;
  
  public static final int recipient_picture = 2131231538;
  
  public static final int recipient_username = 2131231539;
  
  public static final int remove = 2131231544;
  
  public static final int reopen = 2131231545;
  
  public static final int repeat_password = 2131231546;
  
  public static final int right = 2131231552;
  
  public static final int right_icon = 2131231553;
  
  public static final int right_side = 2131231554;
  
  public static final int rounded = 2131231557;
  
  public static final int row_recipient = 2131231559;
  
  public static final int row_sender = 2131231560;
  
  public static final int row_system = 2131231561;
  
  public static final int save_non_transition_alpha = 2131231591;
  
  public static final int save_overlay_view = 2131231592;
  
  public static final int scale = 2131231593;
  
  public static final int screen = 2131231594;
  
  /**
   * scrollIndicatorDown, scrollIndicatorUp and scrollView take 2131231596 to 2131231598, ahead of
   * scrollable at 2131231601, since 'I' and 'V' sort before the lower-case 'a'.
   */
  public static final int scrollIndicatorDown = 2131231596;
  
  public static final int scrollIndicatorUp = 2131231597;
  
  public static final int scrollView = 2131231598;
  
  public static final int scrollable = 2131231601;
  
  public static final int search_badge = 2131231604;
  
  public static final int search_bar = 2131231605;
  
  public static final int search_button = 2131231606;
  
  public static final int search_close_btn = 2131231607;
  
  public static final int search_edit_frame = 2131231608;
  
  public static final int search_go_btn = 2131231609;
  
  public static final int search_mag_icon = 2131231610;
  
  public static final int search_plate = 2131231611;
  
  public static final int search_src_text = 2131231612;
  
  public static final int search_voice_btn = 2131231613;
  
  public static final int section_name = 2131231653;
  
  public static final int section_uid = 2131231673;
  
  public static final int select_dialog_listview = 2131231682;
  
  public static final int selected = 2131231684;
  
  public static final int selected_contacts_label = 2131231685;
  
  public static final int selected_list = 2131231686;
  
  public static final int sender = 2131231687;
  
  public static final int sender_display_name = 2131231688;
  
  public static final int setected_chat_bar = 2131231691;
  
  public static final int shortcut = 2131231695;
  
  public static final int signup = 2131231699;
  
  public static final int slide = 2131231701;
  
  public static final int smallLabel = 2131231703;
  
  public static final int snackbar_action = 2131231704;
  
  public static final int snackbar_text = 2131231705;
  
  public static final int spacer = 2131231708;
  
  public static final int split_action_bar = 2131231721;
  
  public static final int spread = 2131231722;
  
  public static final int spread_inside = 2131231723;
  
  public static final int src_atop = 2131231724;
  
  public static final int src_in = 2131231725;
  
  public static final int src_over = 2131231726;
  
  public static final int standard = 2131231727;
  
  public static final int start = 2131231728;
  
  public static final int status = 2131231729;
  
  public static final int stretch = 2131231731;
  
  public static final int subheader = 2131231732;
  
  public static final int submenuarrow = 2131231733;
  
  public static final int submit_area = 2131231734;
  
  public static final int swipe_item = 2131231736;
  
  public static final int swipe_right = 2131231737;
  
  public static final int tabMode = 2131231742;
  
  /**
   * The eight tag_ fields occupy 2131231745 to 2131231752 without a gap. As compile-time constants
   * they may serve as case labels in a switch over an int, which a field assigned at run time
   * could not.
   */
  public static final int tag_accessibility_actions = 2131231745;
  
  public static final int tag_accessibility_clickable_spans = 2131231746;
  
  public static final int tag_accessibility_heading = 2131231747;
  
  public static final int tag_accessibility_pane_title = 2131231748;
  
  public static final int tag_screen_reader_focusable = 2131231749;
  
  public static final int tag_transition_group = 2131231750;
  
  public static final int tag_unhandled_key_event_manager = 2131231751;
  
  public static final int tag_unhandled_key_listeners = 2131231752;
  
  /**
   * These two names first differ at 'n' against 'p' in the second word, which is why
   * test_checkbox_android_button_tint gets the lower number, 2131231754.
   */
  public static final int test_checkbox_android_button_tint = 2131231754;
  
  public static final int test_checkbox_app_button_tint = 2131231755;
  
  public static final int text = 2131231758;
  
  public static final int text2 = 2131231759;
  
  public static final int textSpacerNoButtons = 2131231761;
  
  public static final int textSpacerNoTitle = 2131231762;
  
  /**
   * text_input_end_icon, 2131231814, and text_input_start_icon, 2131231820, come before
   * textinput_counter, 2131231823, because '_' at code 95 precedes 'i' at 105.
   */
  public static final int text_input_end_icon = 2131231814;
  
  public static final int text_input_start_icon = 2131231820;
  
  public static final int textinput_counter = 2131231823;
  
  public static final int textinput_error = 2131231824;
  
  public static final int textinput_helper_text = 2131231825;
  
  public static final int texts_container = 2131231829;
  
  public static final int time = 2131231832;
  
  public static final int timestamp = 2131231833;
  
  public static final int title = 2131231834;
  
  /**
   * titleDividerNoCustom precedes title_template because 'D', code 68, is below '_', code 95.
   */
  public static final int titleDividerNoCustom = 2131231835;
  
  public static final int title_template = 2131231842;
  
  public static final int toolbar = 2131231857;
  
  public static final int toolbar_picture = 2131231859;
  
  public static final int toolbar_subtitle = 2131231860;
  
  public static final int toolbar_title = 2131231861;
  
  public static final int top = 2131231862;
  
  public static final int topPanel = 2131231863;
  
  public static final int touch_outside = 2131231866;
  
  public static final int transition_current_scene = 2131231867;
  
  public static final int transition_layout_save = 2131231868;
  
  public static final int transition_position = 2131231869;
  
  public static final int transition_scene_layoutid_cache = 2131231870;
  
  public static final int transition_transform = 2131231871;
  
  /**
   * The step from transition_transform at 2131231871 to unchecked at 2131232155 is 284, the widest
   * between neighbours here; values grow with name order but tell nothing about how far apart two
   * names are.
   */
  public static final int unchecked = 2131232155;
  
  public static final int uniform = 2131232156;
  
  public static final int unlabeled = 2131232157;
  
  public static final int unread = 2131232158;
  
  public static final int up = 2131232159;
  
  public static final int userid = 2131232162;
  
  public static final int username = 2131232163;
  
  public static final int view_offset_helper = 2131232170;
  
  public static final int viewpump_layout_res = 2131232173;
  
  public static final int viewpump_tag_id = 2131232174;
  
  public static final int visible = 2131232175;
  
  public static final int wide = 2131232178;
  
  public static final int wrap = 2131232182;
  
  /**
   * wrap_content, at 2131232183, is the largest value and closes the range opened by BOTTOM_END:
   * 2131232183 minus 2131230721 is 1462, against 376 fields, so the numbers are sparse. All values
   * are positive and about 16 million below Integer.MAX_VALUE, 2147483647, so subtracting or
   * comparing two of them cannot overflow an int.
   */
  public static final int wrap_content = 2131232183;
}
