/*
 * Assigns 84 names the values 2130903040 through 2130903123, each field exactly one above the
 * field before, so file order, sorted name order and numeric order all agree. These are static
 * final ints with constant initializers, so their values are copied into every reading class at
 * compile time, and a change reaches those classes only when they are recompiled. No state or call
 * order is involved; the final class only holds the names.
 */
package com.jalnotra.projects.education;

/**
 * The class is final and all-static, so it acts only as a container. Every value is distinct and
 * constant, so the fields can serve together as case labels in one switch without a
 * duplicate-label compile error.
 */
public final class R$layout {
    /**
     * Lowest layout value. Any field's value is 2130903040 plus its position counted from zero;
     * for example, activity_main is the 30th field, so its value is 2130903040 + 29 = 2130903069.
     */
    public static final int abc_action_bar_decor = 2130903040;
    public static final int abc_action_bar_decor_include = 2130903041;
    public static final int abc_action_bar_decor_overlay = 2130903042;
    public static final int abc_action_bar_home = 2130903043;
    public static final int abc_action_bar_tab = 2130903044;
    public static final int abc_action_bar_tabbar = 2130903045;
    public static final int abc_action_bar_title_item = 2130903046;
    public static final int abc_action_bar_view_list_nav_layout = 2130903047;
    public static final int abc_action_menu_item_layout = 2130903048;
    public static final int abc_action_menu_layout = 2130903049;
    public static final int abc_action_mode_bar = 2130903050;
    public static final int abc_action_mode_close_item = 2130903051;
    public static final int abc_activity_chooser_view = 2130903052;
    public static final int abc_activity_chooser_view_include = 2130903053;
    public static final int abc_activity_chooser_view_list_item = 2130903054;
    public static final int abc_expanded_menu_layout = 2130903055;
    public static final int abc_list_menu_item_checkbox = 2130903056;
    public static final int abc_list_menu_item_icon = 2130903057;
    public static final int abc_list_menu_item_layout = 2130903058;
    public static final int abc_list_menu_item_radio = 2130903059;
    public static final int abc_popup_menu_item_layout = 2130903060;
    public static final int abc_search_dropdown_item_icons_2line = 2130903061;
    public static final int abc_search_view = 2130903062;
    /**
     * abc_simple_decor (2130903063) ends the abc_ run of 24 values, and activity_about_us follows
     * at 2130903064.
     */
    public static final int abc_simple_decor = 2130903063;
    public static final int activity_about_us = 2130903064;
    public static final int activity_about_us_function_intro = 2130903065;
    public static final int activity_about_us_privacy_policy = 2130903066;
    public static final int activity_collect = 2130903067;
    public static final int activity_guide = 2130903068;
    public static final int activity_main = 2130903069;
    public static final int activity_person_center = 2130903070;
    public static final int activity_register = 2130903071;
    public static final int activity_soft_setting = 2130903072;
    public static final int activity_welcome = 2130903073;
    public static final int certificate_details = 2130903074;
    public static final int certificate_details_part = 2130903075;
    public static final int certificate_exam_details = 2130903076;
    public static final int certificate_exam_outline = 2130903077;
    public static final int certificate_grade = 2130903078;
    public static final int certificate_list_item = 2130903079;
    public static final int certificate_name_list_item = 2130903080;
    public static final int certificate_notice = 2130903081;
    public static final int certificate_question = 2130903082;
    public static final int certificate_question_detail = 2130903083;
    public static final int certificate_question_list_item = 2130903084;
    public static final int certificate_type_list_item = 2130903085;
    public static final int dialog_layout = 2130903086;
    /**
     * fragment_1 to fragment_3 take 2130903087 to 2130903089, so the numbers in the names and the
     * values rise together.
     */
    public static final int fragment_1 = 2130903087;
    public static final int fragment_2 = 2130903088;
    public static final int fragment_3 = 2130903089;
    public static final int me_about_us_feedback = 2130903090;
    public static final int me_collect_list_item = 2130903091;
    public static final int me_common = 2130903092;
    /**
     * Same name as R$id.me_competitive_app, whose value is 2131099780; the two constants are not
     * interchangeable.
     */
    public static final int me_competitive_app = 2130903093;
    public static final int me_followed_our = 2130903094;
    /**
     * Same name as R$string.me_info (2131427420), which is a separate constant.
     */
    public static final int me_info = 2130903095;
    public static final int me_latest_recommend = 2130903096;
    public static final int me_person_center_detail_1 = 2130903097;
    public static final int me_person_center_detail_2 = 2130903098;
    public static final int me_reference_collect = 2130903099;
    public static final int me_search_list_item = 2130903100;
    public static final int me_selector_profession_list = 2130903101;
    public static final int me_selector_profession_search = 2130903102;
    public static final int me_selector_province_list = 2130903103;
    public static final int me_selector_province_search = 2130903104;
    public static final int me_soft_setting_2 = 2130903105;
    public static final int me_soft_setting_3 = 2130903106;
    public static final int me_tofriends = 2130903107;
    public static final int reference_list_item = 2130903108;
    /**
     * Same name as R$id.reference_list_profession_recommend (2131099765).
     */
    public static final int reference_list_profession_recommend = 2130903109;
    public static final int reference_recommend_list_item = 2130903110;
    public static final int reference_recommend_list_loadmore = 2130903111;
    /**
     * Same name as R$id.reference_tips_details (2131099832).
     */
    public static final int reference_tips_details = 2130903112;
    public static final int reference_tips_list_head = 2130903113;
    public static final int reference_tips_list_item = 2130903114;
    public static final int reference_tips_list_loadmore = 2130903115;
    public static final int reference_viewpager = 2130903116;
    /**
     * Fields are ordered by name, so reference_viewpager_three (2130903118) sits between _one
     * (2130903117) and _two (2130903119); the word in a name does not predict its value.
     */
    public static final int reference_viewpager_one = 2130903117;
    public static final int reference_viewpager_three = 2130903118;
    public static final int reference_viewpager_two = 2130903119;
    public static final int spinner_items = 2130903120;
    public static final int support_simple_spinner_dropdown_item = 2130903121;
    public static final int switch_view = 2130903122;
    /**
     * Highest layout value: 2130903123 - 2130903040 + 1 = 84, matching the number of fields
     * declared.
     */
    public static final int tabhost_item_view = 2130903123;
}
