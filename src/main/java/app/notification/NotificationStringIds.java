/*
 * Holds named int values as public static final fields, so other code can refer to each one by
 * name. Most fields are set from literals, but the four notification-channel entries are assigned
 * in the static initializer instead. No two fields share a value, so each value maps back to at
 * most one name.
 */
package app.notification;

public final class NotificationStringIds {
    /**
     * Fields initialised with an int literal are constant expressions under Java rules. Their
     * values are copied into every class that reads them at build time, so changing one here only
     * takes effect once those readers are rebuilt too.
     */
    public static final int abc_action_bar_home_description = 2131820545;
    public static final int abc_action_bar_up_description = 2131820546;
    public static final int abc_action_menu_overflow_description = 2131820547;
    public static final int abc_action_mode_done = 2131820548;
    public static final int abc_activity_chooser_view_see_all = 2131820549;
    public static final int abc_activitychooserview_choose_application = 2131820550;
    public static final int abc_capital_off = 2131820551;
    public static final int abc_capital_on = 2131820552;
    public static final int abc_menu_alt_shortcut_label = 2131820553;
    public static final int abc_menu_ctrl_shortcut_label = 2131820554;
    public static final int abc_menu_delete_shortcut_label = 2131820555;
    public static final int abc_menu_enter_shortcut_label = 2131820556;
    public static final int abc_menu_function_shortcut_label = 2131820557;
    public static final int abc_menu_meta_shortcut_label = 2131820558;
    public static final int abc_menu_shift_shortcut_label = 2131820559;
    public static final int abc_menu_space_shortcut_label = 2131820560;
    public static final int abc_menu_sym_shortcut_label = 2131820561;
    public static final int abc_prepend_shortcut_label = 2131820562;
    public static final int abc_search_hint = 2131820563;
    public static final int abc_searchview_description_clear = 2131820564;
    public static final int abc_searchview_description_query = 2131820565;
    public static final int abc_searchview_description_search = 2131820566;
    public static final int abc_searchview_description_submit = 2131820567;
    public static final int abc_searchview_description_voice = 2131820568;
    public static final int abc_shareactionprovider_share_with = 2131820569;
    public static final int abc_shareactionprovider_share_with_application = 2131820570;
    public static final int abc_toolbar_collapse_description = 2131820571;
    public static final int app_name = 2131820576;
    public static final int appbar_scrolling_view_behavior = 2131820578;
    public static final int bottom_sheet_behavior = 2131820601;
    public static final int character_counter_content_description = 2131820607;
    public static final int character_counter_overflowed_content_description = 2131820608;
    public static final int character_counter_pattern = 2131820609;
    public static final int chip_text = 2131820611;
    public static final int clear_text_end_icon_content_description = 2131820676;
    public static final int error_icon_content_description = 2131820730;
    public static final int exposed_dropdown_menu_content_description = 2131820735;
    public static final int fab_transformation_scrim_behavior = 2131820736;
    public static final int fab_transformation_sheet_behavior = 2131820737;
    public static final int hide_bottom_view_on_scroll_behavior = 2131820754;
    public static final int icon_content_description = 2131820757;
    public static final int mtrl_badge_numberless_content_description = 2131820766;
    public static final int mtrl_chip_close_icon_content_description = 2131820767;
    public static final int mtrl_exceed_max_badge_number_suffix = 2131820768;
    public static final int mtrl_picker_a11y_next_month = 2131820769;
    public static final int mtrl_picker_a11y_prev_month = 2131820770;
    public static final int mtrl_picker_announce_current_selection = 2131820771;
    public static final int mtrl_picker_cancel = 2131820772;
    public static final int mtrl_picker_confirm = 2131820773;
    public static final int mtrl_picker_date_format = 2131820774;
    public static final int mtrl_picker_date_format_without_year = 2131820775;
    public static final int mtrl_picker_date_header_selected = 2131820776;
    public static final int mtrl_picker_date_header_title = 2131820777;
    public static final int mtrl_picker_date_header_unselected = 2131820778;
    public static final int mtrl_picker_day_of_week_column_header = 2131820779;
    public static final int mtrl_picker_invalid_format = 2131820780;
    public static final int mtrl_picker_invalid_range = 2131820781;
    public static final int mtrl_picker_navigate_to_year_description = 2131820782;
    public static final int mtrl_picker_out_of_range = 2131820783;
    public static final int mtrl_picker_range_header_only_end_selected = 2131820784;
    public static final int mtrl_picker_range_header_only_start_selected = 2131820785;
    public static final int mtrl_picker_range_header_selected = 2131820786;
    public static final int mtrl_picker_range_header_title = 2131820787;
    public static final int mtrl_picker_range_header_unselected = 2131820788;
    public static final int mtrl_picker_save = 2131820789;
    public static final int mtrl_picker_text_input_date_format = 2131820790;
    public static final int mtrl_picker_text_input_date_hint = 2131820791;
    public static final int mtrl_picker_text_input_date_range_end_hint = 2131820792;
    public static final int mtrl_picker_text_input_date_range_start_hint = 2131820793;
    public static final int mtrl_picker_toggle_to_calendar_input_mode = 2131820794;
    public static final int mtrl_picker_toggle_to_day_selection = 2131820795;
    public static final int mtrl_picker_toggle_to_text_input_mode = 2131820796;
    public static final int mtrl_picker_toggle_to_year_selection = 2131820797;
    /**
     * These four are blank finals with no initializer on the declaration, so they are not constant
     * expressions. Readers fetch them from this class at run time, and the first such access runs
     * the static initializer.
     */
    public static final int notification_channel_auto_connect_description;
    public static final int notification_channel_auto_connect_name;
    public static final int notification_channel_risk_detection_description;
    public static final int notification_channel_risk_detection_name;
    public static final int password_toggle_content_description = 2131820823;
    public static final int path_password_eye = 2131820824;
    public static final int path_password_eye_mask_strike_through = 2131820825;
    public static final int path_password_eye_mask_visible = 2131820826;
    public static final int path_password_strike_through = 2131820827;
    public static final int search_menu_title = 2131820922;
    public static final int status_bar_notification_info_overflow = 2131820934;

    static {
        // Each blank final must be assigned exactly once before initialization ends. Java rejects
        // the class if any of the four is left unassigned or is assigned twice.
        notification_channel_auto_connect_description = 2131820804;
        notification_channel_auto_connect_name = 2131820805;
        notification_channel_risk_detection_description = 2131820806;
        notification_channel_risk_detection_name = 2131820807;
    }
}
