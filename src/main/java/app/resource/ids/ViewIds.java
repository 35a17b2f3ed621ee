/*
 * Holds a flat table of named int ids for views: one public static final field per name, with no
 * methods and no logic beyond assigning values. The values run without a gap from 2131296256 to
 * 2131296909, one per field, 654 in all. They rise by one in the case-sensitive character order of
 * the field names, so every id is distinct. Most fields get their value in the declaration. The
 * rest are declared blank and filled by the static block at the end, which gives each one the slot
 * its name sorts to. Nothing in the class reads another field; callers only read them.
 */
package app.resource.ids;

/**
 * View resource ids.
 */
public final class ViewIds {
    /**
     * Uppercase letters sort before every lowercase letter in character order. That is why this
     * run of eighteen uppercase names takes the first slots, 2131296256 through 2131296273, ahead
     * of accelerate at 2131296274. A new name added here in uppercase would still fall inside this
     * leading run.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296259;
    public static final int DISABLED = 2131296260;
    /**
     * The three ENABLED_ fields are ordered by text, not by the number in the name. The character
     * 1 sorts before 2 and 5, so ENABLED_100 gets 2131296261, ahead of ENABLED_20 at 2131296262
     * and ENABLED_50 at 2131296263. Comparing these ids tells nothing about the percentages their
     * names suggest.
     */
    public static final int ENABLED_100 = 2131296261;
    public static final int ENABLED_20 = 2131296262;
    public static final int ENABLED_50 = 2131296263;
    public static final int FUNCTION = 2131296264;
    public static final int META = 2131296265;
    public static final int NO_DEBUG = 2131296266;
    public static final int SHIFT = 2131296267;
    public static final int SHOW_ALL = 2131296268;
    public static final int SHOW_PATH = 2131296269;
    public static final int SHOW_PROGRESS = 2131296270;
    public static final int SYM = 2131296271;
    public static final int TOP_END = 2131296272;
    public static final int TOP_START = 2131296273;
    /**
     * accelerate is the first lowercase name, so it takes the slot right after TOP_START. From
     * here to the end, names sort by character code: digits come first, then uppercase, then
     * underscore, then lowercase.
     */
    public static final int accelerate = 2131296274;
    public static final int accessibility_action_clickable_span = 2131296275;
    /**
     * These 32 fields, suffixes 0 to 31, follow the text order of the suffix, not its numeric
     * order, so adding n to the id of action_0 does not give action_n. Starting from action_0 at
     * 2131296276, suffix 1 comes next at 2131296277, then 10 through 19. So 2131296276 + 10 is
     * 2131296286, which belongs to accessibility_custom_action_18. The sum happens to match only
     * for n of 0 and 1.
     */
    public static final int accessibility_custom_action_0 = 2131296276;
    public static final int accessibility_custom_action_1 = 2131296277;
    public static final int accessibility_custom_action_10 = 2131296278;
    public static final int accessibility_custom_action_11 = 2131296279;
    public static final int accessibility_custom_action_12 = 2131296280;
    public static final int accessibility_custom_action_13 = 2131296281;
    public static final int accessibility_custom_action_14 = 2131296282;
    public static final int accessibility_custom_action_15 = 2131296283;
    public static final int accessibility_custom_action_16 = 2131296284;
    public static final int accessibility_custom_action_17 = 2131296285;
    public static final int accessibility_custom_action_18 = 2131296286;
    public static final int accessibility_custom_action_19 = 2131296287;
    /**
     * Suffix 2 sorts after 19, so it lands at 2131296288, and 20 through 29 follow it before 3
     * appears at 2131296299. Then 30 and 31 come, and after them the single suffixes 4 to 9 each
     * take one slot, ending at 2131296307.
     */
    public static final int accessibility_custom_action_2 = 2131296288;
    public static final int accessibility_custom_action_20 = 2131296289;
    public static final int accessibility_custom_action_21 = 2131296290;
    public static final int accessibility_custom_action_22 = 2131296291;
    public static final int accessibility_custom_action_23 = 2131296292;
    public static final int accessibility_custom_action_24 = 2131296293;
    public static final int accessibility_custom_action_25 = 2131296294;
    public static final int accessibility_custom_action_26 = 2131296295;
    public static final int accessibility_custom_action_27 = 2131296296;
    public static final int accessibility_custom_action_28 = 2131296297;
    public static final int accessibility_custom_action_29 = 2131296298;
    public static final int accessibility_custom_action_3 = 2131296299;
    public static final int accessibility_custom_action_30 = 2131296300;
    public static final int accessibility_custom_action_31 = 2131296301;
    public static final int accessibility_custom_action_4 = 2131296302;
    public static final int accessibility_custom_action_5 = 2131296303;
    public static final int accessibility_custom_action_6 = 2131296304;
    public static final int accessibility_custom_action_7 = 2131296305;
    public static final int accessibility_custom_action_8 = 2131296306;
    public static final int accessibility_custom_action_9 = 2131296307;
    /**
     * action0 sorts before action_bar because the digit 0 has a lower character code than the
     * underscore, so it holds 2131296308 just ahead of the action_ run.
     */
    public static final int action0 = 2131296308;
    public static final int action_bar = 2131296309;
    public static final int action_bar_activity_content = 2131296310;
    public static final int action_bar_container = 2131296311;
    public static final int action_bar_root = 2131296312;
    public static final int action_bar_spinner = 2131296313;
    public static final int action_bar_subtitle = 2131296314;
    public static final int action_bar_title = 2131296315;
    public static final int action_connection = 2131296316;
    public static final int action_container = 2131296317;
    public static final int action_context_bar = 2131296318;
    public static final int action_divider = 2131296319;
    public static final int action_image = 2131296320;
    public static final int action_menu_divider = 2131296321;
    public static final int action_menu_presenter = 2131296322;
    public static final int action_mode_bar = 2131296323;
    public static final int action_mode_bar_stub = 2131296324;
    public static final int action_mode_close_button = 2131296325;
    public static final int action_networks = 2131296326;
    public static final int action_settings = 2131296327;
    public static final int action_text = 2131296328;
    /**
     * actions comes after every action_ name because the underscore sorts before the lowercase s.
     * It therefore follows action_text at 2131296329.
     */
    public static final int actions = 2131296329;
    public static final int activity_chooser_view_content = 2131296330;
    /**
     * Fields that share a name prefix always sort together, so their ids form one unbroken range.
     * Here activity_request through activity_request_toolbar_custom_title span 2131296331 to
     * 2131296345, with no other field in between.
     */
    public static final int activity_request = 2131296331;
    public static final int activity_request_appbar = 2131296332;
    public static final int activity_request_compat_toolbar_shadow = 2131296333;
    public static final int activity_request_conversation = 2131296334;
    public static final int activity_request_conversation_disabled = 2131296335;
    public static final int activity_request_loading = 2131296336;
    public static final int activity_request_message_composer = 2131296337;
    public static final int activity_request_progressbar = 2131296338;
    public static final int activity_request_recycler_view = 2131296339;
    public static final int activity_request_root = 2131296340;
    public static final int activity_request_toolbar = 2131296341;
    public static final int activity_request_toolbar_avatar_holder = 2131296342;
    public static final int activity_request_toolbar_container = 2131296343;
    public static final int activity_request_toolbar_custom_sub_title = 2131296344;
    public static final int activity_request_toolbar_custom_title = 2131296345;
    public static final int add = 2131296346;
    public static final int adjust_height = 2131296347;
    public static final int adjust_width = 2131296348;
    /**
     * alertTitle follows adjust_width because i sorts after d. It precedes aligned because e sorts
     * before i in the third character. Mixed-case names are compared character by character like
     * any other.
     */
    public static final int alertTitle = 2131296349;
    public static final int aligned = 2131296350;
    public static final int all = 2131296351;
    public static final int always = 2131296352;
    public static final int animateToEnd = 2131296353;
    public static final int animateToStart = 2131296354;
    public static final int article_attachment_row_filename_text = 2131296355;
    public static final int article_attachment_row_filesize_text = 2131296356;
    public static final int article_title = 2131296357;
    public static final int article_voting_container = 2131296358;
    public static final int asConfigured = 2131296359;
    public static final int async = 2131296360;
    public static final int attachments_indicator_bottom_border = 2131296361;
    public static final int attachments_indicator_counter = 2131296362;
    public static final int attachments_indicator_icon = 2131296363;
    public static final int auto = 2131296364;
    public static final int autoComplete = 2131296365;
    public static final int autoCompleteToEnd = 2131296366;
    public static final int autoCompleteToStart = 2131296367;
    /**
     * With single-digit suffixes, text order and numeric order agree. So barChartBack0 plus k is
     * the id of barChartBack k for k from 0 to 6, and barChartFront0 starts right after at
     * 2131296375.
     */
    public static final int barChartBack0 = 2131296368;
    public static final int barChartBack1 = 2131296369;
    public static final int barChartBack2 = 2131296370;
    public static final int barChartBack3 = 2131296371;
    public static final int barChartBack4 = 2131296372;
    public static final int barChartBack5 = 2131296373;
    public static final int barChartBack6 = 2131296374;
    public static final int barChartFront0 = 2131296375;
    public static final int barChartFront1 = 2131296376;
    public static final int barChartFront2 = 2131296377;
    public static final int barChartFront3 = 2131296378;
    public static final int barChartFront4 = 2131296379;
    public static final int barChartFront5 = 2131296380;
    public static final int barChartFront6 = 2131296381;
    public static final int barChartGridLineMax = 2131296382;
    public static final int barChartGridLineMid = 2131296383;
    public static final int barChartLabelBarrier = 2131296384;
    public static final int barChartLegendBackColor = 2131296385;
    public static final int barChartLegendBackLabel = 2131296386;
    public static final int barChartLegendFrontColor = 2131296387;
    public static final int barChartLegendFrontLabel = 2131296388;
    /**
     * The same single-digit rule holds for the seven x-axis labels. barChartXLabel0 is 2131296389
     * and barChartXLabel6 is 2131296395, so an index from 0 to 6 maps to its label by adding it to
     * the first id.
     */
    public static final int barChartXLabel0 = 2131296389;
    public static final int barChartXLabel1 = 2131296390;
    public static final int barChartXLabel2 = 2131296391;
    public static final int barChartXLabel3 = 2131296392;
    public static final int barChartXLabel4 = 2131296393;
    public static final int barChartXLabel5 = 2131296394;
    public static final int barChartXLabel6 = 2131296395;
    public static final int barChartYLabelMax = 2131296396;
    public static final int barChartYLabelMid = 2131296397;
    public static final int barrier = 2131296398;
    public static final int baseline = 2131296399;
    public static final int beginning = 2131296400;
    public static final int belvedere_dialog_listview = 2131296401;
    public static final int belvedere_dialog_row_image = 2131296402;
    public static final int belvedere_dialog_row_text = 2131296403;
    public static final int belvedere_fam_item_documents = 2131296404;
    public static final int belvedere_fam_item_google_photos = 2131296405;
    public static final int belvedere_selectable_view_checkbox = 2131296406;
    public static final int blocking = 2131296407;
    public static final int bottom = 2131296408;
    /**
     * This field is declared without a value, making it a blank final that the static block must
     * assign exactly once. Its slot 2131296409 lies between bottom at 2131296408 and bottomText at
     * 2131296410. Because it is not a constant variable, it cannot be a switch case label or an
     * annotation value, while bottom and bottomText can.
     */
    public static final int bottomNavigation;
    public static final int bottomText = 2131296410;
    public static final int bottom_sheet = 2131296411;
    public static final int bounce = 2131296412;
    public static final int browser_actions_header_text = 2131296413;
    public static final int browser_actions_menu_item_icon = 2131296414;
    public static final int browser_actions_menu_item_text = 2131296415;
    public static final int browser_actions_menu_items = 2131296416;
    public static final int browser_actions_menu_view = 2131296417;
    /**
     * Reading a blank final like this one makes the JVM initialize ViewIds before the read, which
     * runs the static block. Reading a constant such as buttonPanel does not, since its value is
     * copied into the calling class when that class is compiled. A changed constant therefore
     * reaches callers only after they are recompiled, while btnConnect is looked up at run time.
     */
    public static final int btnConnect;
    public static final int buttonPanel = 2131296419;
    public static final int calligraphy_tag_id = 2131296420;
    public static final int cancel_action = 2131296421;
    public static final int cancel_button = 2131296422;
    public static final int category_title = 2131296423;
    public static final int center = 2131296424;
    public static final int center_horizontal = 2131296425;
    public static final int center_vertical = 2131296426;
    public static final int chain = 2131296427;
    public static final int chains = 2131296428;
    public static final int checkIcon;
    public static final int checkbox = 2131296430;
    public static final int checked = 2131296431;
    public static final int chip = 2131296432;
    public static final int chip_group = 2131296433;
    public static final int chronometer = 2131296434;
    public static final int clear_text = 2131296435;
    public static final int clip_horizontal = 2131296436;
    public static final int clip_vertical = 2131296437;
    /**
     * closeBtn takes 2131296438 between clip_vertical at 2131296437 and collapseActionView at
     * 2131296439. The static block assigns it so that the sequence stays without a gap.
     */
    public static final int closeBtn;
    public static final int collapseActionView = 2131296439;
    public static final int confirm_button = 2131296440;
    /**
     * The four connect fields assigned in the static block take 2131296441 to 2131296444.
     * connectionScreen follows at 2131296445 because the uppercase T of connectTimer sorts before
     * the lowercase i.
     */
    public static final int connectBtnContainer;
    public static final int connectLabel;
    public static final int connectRing;
    public static final int connectTimer;
    public static final int connectionScreen = 2131296445;
    public static final int contact_us_button = 2131296446;
    public static final int container = 2131296447;
    public static final int content = 2131296448;
    public static final int contentPanel = 2131296449;
    public static final int controllerContainer;
    public static final int coordinator = 2131296451;
    public static final int cos = 2131296452;
    /**
     * currentVL is assigned 2131296453, the slot between cos and custom. Its name is used as it
     * stands.
     */
    public static final int currentVL;
    public static final int custom = 2131296454;
    public static final int customPanel = 2131296455;
    public static final int cut = 2131296456;
    public static final int dark = 2131296457;
    public static final int date_picker_actions = 2131296458;
    public static final int decelerate = 2131296459;
    public static final int decelerateAndComplete = 2131296460;
    public static final int decor_content_parent = 2131296461;
    public static final int default_activity_button = 2131296462;
    public static final int deltaRelative = 2131296463;
    public static final int description = 2131296464;
    /**
     * descriptionView sorts after description because a name that is a prefix of another comes
     * first. So it holds 2131296465, one above description.
     */
    public static final int descriptionView;
    public static final int design_bottom_sheet = 2131296466;
    public static final int design_menu_item_action_area = 2131296467;
    public static final int design_menu_item_action_area_stub = 2131296468;
    public static final int design_menu_item_text = 2131296469;
    public static final int design_navigation_view = 2131296470;
    public static final int dialogBackground = 2131296471;
    public static final int dialogClose = 2131296472;
    public static final int dialogCtaNegative = 2131296473;
    public static final int dialogCtaPositive = 2131296474;
    public static final int dialogText = 2131296475;
    public static final int dialogTitle = 2131296476;
    public static final int dialog_button = 2131296477;
    public static final int dimensions = 2131296478;
    public static final int direct = 2131296479;
    public static final int disableHome = 2131296480;
    public static final int dismiss_area = 2131296481;
    public static final int downvote_button = 2131296482;
    public static final int downvote_button_frame = 2131296483;
    public static final int dragDown = 2131296484;
    public static final int dragLeft = 2131296485;
    public static final int dragRight = 2131296486;
    public static final int dragUp = 2131296487;
    public static final int dropdown_menu = 2131296488;
    public static final int easeIn = 2131296489;
    public static final int easeInOut = 2131296490;
    public static final int easeOut = 2131296491;
    public static final int editTextInput = 2131296492;
    public static final int edit_query = 2131296493;
    /**
     * email and emailLayout take 2131296494 and 2131296495. They sit after edit_query, since d
     * sorts before m, and before end, since m sorts before n.
     */
    public static final int email;
    public static final int emailLayout;
    public static final int end = 2131296496;
    public static final int end_padder = 2131296497;
    public static final int enterAlways = 2131296498;
    public static final int enterAlwaysCollapsed = 2131296499;
    /**
     * errorContainer is assigned 2131296500, one below errorMessage at 2131296501, because C sorts
     * before M.
     */
    public static final int errorContainer;
    public static final int errorMessage = 2131296501;
    public static final int exitUntilCollapsed = 2131296502;
    public static final int expand_activities_button = 2131296503;
    public static final int expanded_menu = 2131296504;
    public static final int fade = 2131296505;
    public static final int file_picker_btn = 2131296506;
    public static final int fill = 2131296507;
    public static final int fill_horizontal = 2131296508;
    public static final int fill_vertical = 2131296509;
    public static final int filled = 2131296510;
    public static final int filter_chip = 2131296511;
    public static final int fitToContents = 2131296512;
    public static final int fixed = 2131296513;
    public static final int flip = 2131296514;
    public static final int floating_action_menu = 2131296515;
    public static final int floating_action_menu_fab = 2131296516;
    public static final int forever = 2131296517;
    public static final int fragment_container = 2131296518;
    public static final int fragment_help_menu_contact = 2131296519;
    public static final int fragment_help_menu_search = 2131296520;
    public static final int ghost_view = 2131296521;
    public static final int glide_custom_view_target_tag = 2131296522;
    public static final int gone = 2131296523;
    /**
     * gotItBtn fills 2131296524, between gone and graph, through the static block.
     */
    public static final int gotItBtn;
    public static final int graph = 2131296525;
    public static final int graph_wrap = 2131296526;
    public static final int group_divider = 2131296527;
    public static final int groups = 2131296528;
    public static final int help_center_article_list = 2131296529;
    public static final int help_section_action_button = 2131296530;
    public static final int help_section_loading_progress = 2131296531;
    public static final int hideable = 2131296532;
    public static final int home = 2131296533;
    public static final int homeAsUp = 2131296534;
    public static final int horizontal = 2131296535;
    public static final int icon = 2131296536;
    /**
     * iconView at 2131296537 sorts before icon_group at 2131296538 because uppercase V has a lower
     * code than the underscore.
     */
    public static final int iconView;
    public static final int icon_group = 2131296538;
    public static final int icon_only = 2131296539;
    public static final int ifRoom = 2131296540;
    public static final int ignore = 2131296541;
    public static final int image = 2131296542;
    public static final int image_list = 2131296543;
    public static final int image_stream_compat_shadow = 2131296544;
    public static final int image_stream_toolbar = 2131296545;
    public static final int image_stream_toolbar_container = 2131296546;
    public static final int info = 2131296547;
    public static final int inner_circle = 2131296548;
    public static final int inner_circle_view = 2131296549;
    public static final int inner_holder = 2131296550;
    public static final int input_box_attachments_indicator = 2131296551;
    public static final int input_box_input_text = 2131296552;
    public static final int input_box_send_btn = 2131296553;
    public static final int invisible = 2131296554;
    public static final int italic = 2131296555;
    /**
     * Five item fields are blank finals, but itemTitleFooter, placed among them, has its own
     * value, 2131296560. So the static block assigns 2131296556 to 2131296559 and then jumps to
     * 2131296561 for itemTitleSwitch. Reusing 2131296560 there would give two fields the same id.
     */
    public static final int itemDescription;
    public static final int itemDescriptionSwitch;
    public static final int itemSwitch;
    public static final int itemTitle;
    public static final int itemTitleFooter = 2131296560;
    public static final int itemTitleSwitch;
    /**
     * The underscore sorts after every uppercase letter, so item_touch_helper_previous_elevation
     * follows all the itemT names, taking 2131296562.
     */
    public static final int item_touch_helper_previous_elevation = 2131296562;
    public static final int jumpToEnd = 2131296563;
    public static final int jumpToStart = 2131296564;
    public static final int labeled = 2131296565;
    public static final int largeLabel = 2131296566;
    public static final int layout = 2131296567;
    public static final int left = 2131296568;
    public static final int light = 2131296569;
    /**
     * There is no line2, so line3 takes the very next id. Consecutive ids do not imply consecutive
     * suffixes in the names.
     */
    public static final int line1 = 2131296570;
    public static final int line3 = 2131296571;
    public static final int linear = 2131296572;
    /**
     * listMode at 2131296573 sorts before list_item at 2131296574 because M sorts before the
     * underscore.
     */
    public static final int listMode = 2131296573;
    public static final int list_item = 2131296574;
    public static final int list_item_file_container = 2131296575;
    public static final int list_item_file_holder = 2131296576;
    public static final int list_item_file_icon = 2131296577;
    public static final int list_item_file_label = 2131296578;
    public static final int list_item_file_title = 2131296579;
    public static final int list_item_image = 2131296580;
    public static final int list_item_selectable = 2131296581;
    public static final int list_item_static_click_area = 2131296582;
    public static final int list_item_static_image = 2131296583;
    public static final int loading_view = 2131296584;
    /**
     * The three location fields assigned in the static block take 2131296585 to 2131296587.
     * locationsScreen comes after them at 2131296588 because uppercase T sorts before lowercase s.
     */
    public static final int locationDividerTitle;
    public static final int locationImg;
    public static final int locationTitle;
    public static final int locationsScreen = 2131296588;
    public static final int loginScreen = 2131296589;
    public static final int logo = 2131296590;
    public static final int lottie_layer_name = 2131296591;
    public static final int masked = 2131296592;
    public static final int media_actions = 2131296593;
    public static final int message = 2131296594;
    public static final int message_composer_attachments_indicator = 2131296595;
    public static final int message_composer_input_text = 2131296596;
    public static final int message_composer_send_btn = 2131296597;
    public static final int middle = 2131296598;
    public static final int mini = 2131296599;
    public static final int month_grid = 2131296600;
    public static final int month_navigation_bar = 2131296601;
    public static final int month_navigation_fragment_toggle = 2131296602;
    public static final int month_navigation_next = 2131296603;
    public static final int month_navigation_previous = 2131296604;
    public static final int month_title = 2131296605;
    public static final int motion_base = 2131296606;
    public static final int mtrl_calendar_day_selector_frame = 2131296607;
    public static final int mtrl_calendar_days_of_week = 2131296608;
    public static final int mtrl_calendar_frame = 2131296609;
    public static final int mtrl_calendar_months = 2131296610;
    public static final int mtrl_calendar_selection_frame = 2131296611;
    public static final int mtrl_calendar_text_input_frame = 2131296612;
    public static final int mtrl_calendar_year_selector_frame = 2131296613;
    public static final int mtrl_card_checked_layer_id = 2131296614;
    public static final int mtrl_child_content_container = 2131296615;
    public static final int mtrl_internal_children_alpha_tag = 2131296616;
    public static final int mtrl_picker_fullscreen = 2131296617;
    public static final int mtrl_picker_header = 2131296618;
    public static final int mtrl_picker_header_selection_text = 2131296619;
    public static final int mtrl_picker_header_title_and_selection = 2131296620;
    public static final int mtrl_picker_header_toggle = 2131296621;
    public static final int mtrl_picker_text_input_date = 2131296622;
    public static final int mtrl_picker_text_input_range_end = 2131296623;
    public static final int mtrl_picker_text_input_range_start = 2131296624;
    public static final int mtrl_picker_title_text = 2131296625;
    public static final int multiply = 2131296626;
    public static final int navigation_header_container = 2131296627;
    public static final int networksScreen = 2131296628;
    public static final int never = 2131296629;
    public static final int noScroll = 2131296630;
    public static final int none = 2131296631;
    public static final int normal = 2131296632;
    public static final int notification_background = 2131296633;
    public static final int notification_main_column = 2131296634;
    public static final int notification_main_column_container = 2131296635;
    public static final int off = 2131296636;
    public static final int on = 2131296637;
    public static final int outer_circle_view = 2131296638;
    public static final int outer_holder = 2131296639;
    public static final int outline = 2131296640;
    public static final int packed = 2131296641;
    public static final int padding = 2131296642;
    /**
     * pagerIndicator is assigned 2131296643, between padding and parallax.
     */
    public static final int pagerIndicator;
    public static final int parallax = 2131296644;
    public static final int parent = 2131296645;
    public static final int parentPanel = 2131296646;
    public static final int parentRelative = 2131296647;
    public static final int parent_matrix = 2131296648;
    /**
     * password and passwordLayout are blank finals at 2131296649 and 2131296650. password_toggle
     * keeps its declared 2131296651 after them, since L sorts before the underscore.
     */
    public static final int password;
    public static final int passwordLayout;
    public static final int password_toggle = 2131296651;
    public static final int path = 2131296652;
    public static final int pathRelative = 2131296653;
    public static final int peekHeight = 2131296654;
    public static final int percent = 2131296655;
    public static final int pin = 2131296656;
    public static final int position = 2131296657;
    public static final int postLayout = 2131296658;
    /**
     * progress and progressBar, assigned 2131296659 and 2131296660, come before progress_circular
     * because an exact prefix comes first and B sorts before the underscore.
     */
    public static final int progress;
    public static final int progressBar;
    public static final int progress_circular = 2131296661;
    public static final int progress_horizontal = 2131296662;
    /**
     * protectionStateDescription fills 2131296663 between progress_horizontal and radio.
     */
    public static final int protectionStateDescription;
    public static final int radio = 2131296664;
    public static final int ratio = 2131296665;
    public static final int rectangles = 2131296666;
    /**
     * recycler, a blank final at 2131296667, and recyclerView, a constant at 2131296668, are
     * separate fields with separate ids. Only the second can appear in a switch case.
     */
    public static final int recycler;
    public static final int recyclerView = 2131296668;
    /**
     * All 71 request_ names sort together, so their ids run unbroken from 2131296669 to
     * 2131296739. Inside the run, deeper segments such as request_list_ and request_user_ again
     * form their own contiguous sub-ranges.
     */
    public static final int request_actionview_attachment_count = 2131296669;
    public static final int request_actionview_badge_container = 2131296670;
    public static final int request_actionview_compat_shadow = 2131296671;
    public static final int request_agent_attachment_card = 2131296672;
    public static final int request_agent_attachment_generic_agent_name = 2131296673;
    public static final int request_agent_attachment_generic_container = 2131296674;
    public static final int request_agent_attachment_generic_icon = 2131296675;
    public static final int request_agent_attachment_generic_name = 2131296676;
    public static final int request_agent_attachment_generic_type = 2131296677;
    public static final int request_agent_attachment_name = 2131296678;
    public static final int request_agent_message_attachment_image = 2131296679;
    public static final int request_agent_message_bubble = 2131296680;
    public static final int request_agent_message_container = 2131296681;
    public static final int request_agent_message_text = 2131296682;
    public static final int request_agent_name = 2131296683;
    public static final int request_attachment_carousel = 2131296684;
    public static final int request_attachment_carousel_file_app_name = 2131296685;
    public static final int request_attachment_carousel_file_icon = 2131296686;
    public static final int request_attachment_carousel_file_title = 2131296687;
    public static final int request_attachment_carousel_image = 2131296688;
    public static final int request_attachment_carousel_remove = 2131296689;
    public static final int request_attachment_file_carousel_container = 2131296690;
    public static final int request_attachment_image_carousel_container = 2131296691;
    public static final int request_conversations_disabled_menu_ic_add_attachments = 2131296692;
    public static final int request_conversations_disabled_menu_ic_send = 2131296693;
    public static final int request_conversations_disabled_scrollview = 2131296694;
    public static final int request_date_message_text = 2131296695;
    public static final int request_dialog_retry_delete = 2131296696;
    public static final int request_dialog_retry_retry = 2131296697;
    public static final int request_email_field = 2131296698;
    public static final int request_email_layout = 2131296699;
    public static final int request_input_container = 2131296700;
    public static final int request_list_compat_shadow = 2131296701;
    public static final int request_list_coordinator_layout = 2131296702;
    public static final int request_list_create_new_ticket_fab = 2131296703;
    public static final int request_list_description_empty = 2131296704;
    public static final int request_list_empty_start_conversation = 2131296705;
    public static final int request_list_item_avatar = 2131296706;
    public static final int request_list_item_body = 2131296707;
    public static final int request_list_item_status = 2131296708;
    public static final int request_list_item_subject = 2131296709;
    public static final int request_list_item_time = 2131296710;
    public static final int request_list_item_user = 2131296711;
    /**
     * request_list_progressBar sorts before request_list_recycler because p comes before r, so it
     * holds 2131296712.
     */
    public static final int request_list_progressBar = 2131296712;
    public static final int request_list_recycler = 2131296713;
    public static final int request_list_scene_root = 2131296714;
    public static final int request_list_scrollview = 2131296715;
    public static final int request_list_swipe_refresh_layout = 2131296716;
    public static final int request_list_swipe_refresh_layout_empty = 2131296717;
    public static final int request_list_toolbar = 2131296718;
    public static final int request_list_view = 2131296719;
    public static final int request_list_zendesk_logo = 2131296720;
    public static final int request_list_zendesk_logo_empty = 2131296721;
    public static final int request_message_field = 2131296722;
    public static final int request_message_layout = 2131296723;
    public static final int request_name_field = 2131296724;
    public static final int request_name_layout = 2131296725;
    public static final int request_system_message_text = 2131296726;
    public static final int request_user_attachment_generic_container = 2131296727;
    public static final int request_user_attachment_generic_icon = 2131296728;
    public static final int request_user_attachment_generic_name = 2131296729;
    public static final int request_user_attachment_generic_status = 2131296730;
    public static final int request_user_attachment_generic_type = 2131296731;
    public static final int request_user_attachment_image_status = 2131296732;
    public static final int request_user_message_attachment_container = 2131296733;
    public static final int request_user_message_attachment_image = 2131296734;
    public static final int request_user_message_bubble = 2131296735;
    public static final int request_user_message_container = 2131296736;
    public static final int request_user_message_status = 2131296737;
    public static final int request_user_message_text = 2131296738;
    public static final int request_zendesk_logo = 2131296739;
    /**
     * reset and retry are blank finals at 2131296740 and 2131296742. restart keeps 2131296741
     * between them, so the static block skips that value.
     */
    public static final int reset;
    public static final int restart = 2131296741;
    public static final int retry;
    public static final int reverse = 2131296743;
    public static final int reverseSawtooth = 2131296744;
    public static final int right = 2131296745;
    public static final int right_icon = 2131296746;
    public static final int right_side = 2131296747;
    public static final int rootLayout = 2131296748;
    public static final int rounded = 2131296749;
    public static final int save_image_matrix = 2131296750;
    public static final int save_non_transition_alpha = 2131296751;
    public static final int save_scale_type = 2131296752;
    public static final int sawtooth = 2131296753;
    public static final int scale = 2131296754;
    public static final int screen = 2131296755;
    public static final int scroll = 2131296756;
    public static final int scrollIndicatorDown = 2131296757;
    public static final int scrollIndicatorUp = 2131296758;
    public static final int scrollView = 2131296759;
    public static final int scrollable = 2131296760;
    public static final int search_badge = 2131296761;
    public static final int search_bar = 2131296762;
    public static final int search_button = 2131296763;
    public static final int search_close_btn = 2131296764;
    public static final int search_edit_frame = 2131296765;
    public static final int search_go_btn = 2131296766;
    public static final int search_mag_icon = 2131296767;
    public static final int search_plate = 2131296768;
    public static final int search_src_text = 2131296769;
    public static final int search_voice_btn = 2131296770;
    public static final int section_group = 2131296771;
    public static final int section_title = 2131296772;
    public static final int select_dialog_listview = 2131296773;
    public static final int selected = 2131296774;
    public static final int settingsScreen = 2131296775;
    public static final int shortcut = 2131296776;
    public static final int showCustom = 2131296777;
    public static final int showHome = 2131296778;
    public static final int showTitle = 2131296779;
    public static final int sin = 2131296780;
    public static final int skipCollapsed = 2131296781;
    public static final int slide = 2131296782;
    public static final int smallLabel = 2131296783;
    /**
     * snackbarContainer is assigned 2131296784, just before snackbar_action, since uppercase C
     * sorts before the underscore.
     */
    public static final int snackbarContainer;
    public static final int snackbar_action = 2131296785;
    public static final int snackbar_text = 2131296786;
    public static final int snap = 2131296787;
    public static final int snapMargins = 2131296788;
    public static final int spacer = 2131296789;
    public static final int spline = 2131296790;
    public static final int split_action_bar = 2131296791;
    public static final int spread = 2131296792;
    public static final int spread_inside = 2131296793;
    public static final int square = 2131296794;
    public static final int src_atop = 2131296795;
    public static final int src_in = 2131296796;
    public static final int src_over = 2131296797;
    public static final int standard = 2131296798;
    public static final int start = 2131296799;
    public static final int startHorizontal = 2131296800;
    public static final int startVertical = 2131296801;
    public static final int staticLayout = 2131296802;
    public static final int staticPostLayout = 2131296803;
    public static final int status_bar_latest_event_content = 2131296804;
    public static final int stop = 2131296805;
    public static final int stretch = 2131296806;
    public static final int strong = 2131296807;
    public static final int submenuarrow = 2131296808;
    /**
     * submit fills 2131296809 and precedes submit_area at 2131296810, following the prefix-first
     * rule.
     */
    public static final int submit;
    public static final int submit_area = 2131296810;
    public static final int subtitle = 2131296811;
    public static final int support_compat_shadow = 2131296812;
    public static final int support_toolbar = 2131296813;
    public static final int tabMode = 2131296814;
    public static final int tag_accessibility_actions = 2131296815;
    public static final int tag_accessibility_clickable_spans = 2131296816;
    public static final int tag_accessibility_heading = 2131296817;
    public static final int tag_accessibility_pane_title = 2131296818;
    public static final int tag_screen_reader_focusable = 2131296819;
    public static final int tag_transition_group = 2131296820;
    public static final int tag_unhandled_key_event_manager = 2131296821;
    public static final int tag_unhandled_key_listeners = 2131296822;
    public static final int test_checkbox_android_button_tint = 2131296823;
    public static final int test_checkbox_app_button_tint = 2131296824;
    /**
     * text and text2 are consecutive. textEnd follows at 2131296827 because the digit 2 sorts
     * before uppercase E.
     */
    public static final int text = 2131296825;
    public static final int text2 = 2131296826;
    public static final int textEnd = 2131296827;
    public static final int textSpacerNoButtons = 2131296828;
    public static final int textSpacerNoTitle = 2131296829;
    public static final int textStart = 2131296830;
    public static final int text_input_end_icon = 2131296831;
    public static final int text_input_start_icon = 2131296832;
    public static final int textinput_counter = 2131296833;
    public static final int textinput_error = 2131296834;
    public static final int textinput_helper_text = 2131296835;
    public static final int time = 2131296836;
    public static final int title = 2131296837;
    public static final int titleDividerNoCustom = 2131296838;
    /**
     * titleView is assigned 2131296839 and sorts before title_template, because V sorts before the
     * underscore.
     */
    public static final int titleView;
    public static final int title_template = 2131296840;
    public static final int toggle = 2131296841;
    /**
     * toolbar, toolbarTitle and toolbar_title are three distinct fields, at 2131296842, 2131296843
     * and 2131296844. The last two differ only by case and an underscore, so picking the wrong one
     * silently yields a different id.
     */
    public static final int toolbar;
    public static final int toolbarTitle = 2131296843;
    public static final int toolbar_title = 2131296844;
    public static final int top = 2131296845;
    public static final int topPanel = 2131296846;
    public static final int topText = 2131296847;
    public static final int touch_outside = 2131296848;
    /**
     * trafficCount fills 2131296849, between touch_outside and transitionToEnd.
     */
    public static final int trafficCount;
    public static final int transitionToEnd = 2131296850;
    public static final int transitionToStart = 2131296851;
    public static final int transition_current_scene = 2131296852;
    public static final int transition_layout_save = 2131296853;
    public static final int transition_position = 2131296854;
    public static final int transition_scene_layoutid_cache = 2131296855;
    public static final int transition_transform = 2131296856;
    public static final int triangle = 2131296857;
    public static final int unchecked = 2131296858;
    public static final int uniform = 2131296859;
    public static final int unlabeled = 2131296860;
    public static final int up = 2131296861;
    public static final int upvote_button = 2131296862;
    public static final int upvote_button_frame = 2131296863;
    public static final int useLogo = 2131296864;
    public static final int userActionDialog = 2131296865;
    /**
     * version is assigned 2131296866 and precedes vertical at 2131296867 because s sorts before t
     * in the fourth character.
     */
    public static final int version;
    public static final int vertical = 2131296867;
    public static final int view = 2131296868;
    /**
     * viewPager at 2131296869 sits between view and the view_article_ run, since uppercase P sorts
     * before the underscore.
     */
    public static final int viewPager;
    public static final int view_article_attachment_coordinator = 2131296870;
    public static final int view_article_attachment_list = 2131296871;
    public static final int view_article_compat_shadow = 2131296872;
    public static final int view_article_content_webview = 2131296873;
    public static final int view_article_progress = 2131296874;
    public static final int view_article_toolbar = 2131296875;
    public static final int view_offset_helper = 2131296876;
    public static final int visible = 2131296877;
    public static final int vote_was_this_helpful = 2131296878;
    public static final int weak = 2131296879;
    public static final int wide = 2131296880;
    public static final int withText = 2131296881;
    public static final int wrap = 2131296882;
    public static final int wrap_content = 2131296883;
    public static final int zs_avatar_view_image_view = 2131296884;
    public static final int zs_avatar_view_text_view = 2131296885;
    /**
     * The five toolbar avatar suffixes are single digits, so zs_request_toolbar_avatar_1 at
     * 2131296886 plus n minus 1 gives avatar n for n from 1 to 5.
     */
    public static final int zs_request_toolbar_avatar_1 = 2131296886;
    public static final int zs_request_toolbar_avatar_2 = 2131296887;
    public static final int zs_request_toolbar_avatar_3 = 2131296888;
    public static final int zs_request_toolbar_avatar_4 = 2131296889;
    public static final int zs_request_toolbar_avatar_5 = 2131296890;
    public static final int zui_avatar_container = 2131296891;
    public static final int zui_avatar_image = 2131296892;
    public static final int zui_avatar_letter = 2131296893;
    public static final int zui_cell_caption_field = 2131296894;
    public static final int zui_cell_label_field = 2131296895;
    public static final int zui_cell_text_field = 2131296896;
    public static final int zui_cell_text_field_container = 2131296897;
    public static final int zui_conversation_view = 2131296898;
    /**
     * The zui avatar fields are ordered by the spelled word, not by position. fifth, first and
     * fourth take 2131296899 to 2131296901, while second and third come only after
     * zui_recycler_cell, at 2131296906 and 2131296907.
     */
    public static final int zui_fifth_avatar = 2131296899;
    public static final int zui_first_avatar = 2131296900;
    public static final int zui_fourth_avatar = 2131296901;
    public static final int zui_input_box = 2131296902;
    public static final int zui_navbar = 2131296903;
    public static final int zui_progressBar = 2131296904;
    public static final int zui_recycler_cell = 2131296905;
    public static final int zui_second_avatar = 2131296906;
    public static final int zui_third_avatar = 2131296907;
    public static final int zui_toolbar = 2131296908;
    /**
     * The highest id, 2131296909, belongs to this constant. Every blank final assigned below stays
     * under it.
     */
    public static final int zui_toolbar_compat_shadow = 2131296909;

    static {
        // Runs once, during initialization of ViewIds. It assigns the blank finals in the same
        // name order as their declarations. Java rejects the class unless each of these 40 blank
        // finals is definitely assigned here exactly once. A new blank field therefore needs its
        // own line in this block.
        bottomNavigation = 2131296409;
        btnConnect = 2131296418;
        checkIcon = 2131296429;
        closeBtn = 2131296438;
        connectBtnContainer = 2131296441;
        connectLabel = 2131296442;
        connectRing = 2131296443;
        connectTimer = 2131296444;
        controllerContainer = 2131296450;
        currentVL = 2131296453;
        descriptionView = 2131296465;
        email = 2131296494;
        emailLayout = 2131296495;
        errorContainer = 2131296500;
        gotItBtn = 2131296524;
        iconView = 2131296537;
        // These four assignments cover 2131296556 to 2131296559; itemTitleSwitch below resumes at
        // 2131296561. The assignment order inside this block has no effect on the values, because
        // each line is independent.
        itemDescription = 2131296556;
        itemDescriptionSwitch = 2131296557;
        itemSwitch = 2131296558;
        itemTitle = 2131296559;
        itemTitleSwitch = 2131296561;
        locationDividerTitle = 2131296585;
        locationImg = 2131296586;
        locationTitle = 2131296587;
        pagerIndicator = 2131296643;
        password = 2131296649;
        passwordLayout = 2131296650;
        progress = 2131296659;
        progressBar = 2131296660;
        protectionStateDescription = 2131296663;
        recycler = 2131296667;
        // The gap between 2131296740 and 2131296742 belongs to restart, so assigning a value here
        // must skip any slot that a declared constant already holds.
        reset = 2131296740;
        retry = 2131296742;
        snackbarContainer = 2131296784;
        submit = 2131296809;
        titleView = 2131296839;
        toolbar = 2131296842;
        trafficCount = 2131296849;
        version = 2131296866;
        // viewPager, at 2131296869, is the last and largest value assigned here. After this block
        // completes, every field of the class holds its final id.
        viewPager = 2131296869;
    }
}
