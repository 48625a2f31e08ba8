/*
 * Assigns 214 names fixed int values that together fill the range 2131099648 to 2131099861, with
 * each value held by exactly one field. Nothing is computed or stored at run time, and there is no
 * call order; readers simply take the constant. Each field is a static final int with a constant
 * initializer, so javac copies its value into every class that reads it, and a changed value
 * reaches those readers only after they are recompiled. Field order in the file does not follow
 * numeric order, so a field's place in the list says nothing about its value.
 */
package com.jalnotra.projects.education;

/**
 * The class is final and has only static members, so it serves as a namespace and is never needed
 * as an instance. Its values are valid case labels, and no two fields share a value, so any of
 * them can appear together in one switch; Java rejects a switch whose case constants repeat. Its
 * range also stays clear of the sibling classes: R$layout ends at 2130903123 and R$string starts
 * at 2131427328, so a bare number shows which class it came from.
 */
public final class R$id {
    /**
     * Declared first, yet it is 11 above the lowest value: 2131099659 - 2131099648 = 11, and that
     * base belongs to normal further down.
     */
    public static final int always = 2131099659;
    public static final int beginning = 2131099665;
    public static final int checkbox = 2131099693;
    public static final int collapseActionView = 2131099661;
    public static final int default_activity_button = 2131099688;
    public static final int dialog = 2131099662;
    public static final int disableHome = 2131099656;
    public static final int dropdown = 2131099663;
    public static final int edit_query = 2131099696;
    public static final int end = 2131099667;
    public static final int expand_activities_button = 2131099686;
    public static final int expanded_menu = 2131099692;
    public static final int home = 2131099668;
    public static final int homeAsUp = 2131099653;
    public static final int icon = 2131099690;
    public static final int ifRoom = 2131099658;
    public static final int image = 2131099687;
    /**
     * listMode and tabMode (2131099650) come directly after normal, so these three hold the bottom
     * three values of the range.
     */
    public static final int listMode = 2131099649;
    public static final int list_item = 2131099689;
    public static final int middle = 2131099666;
    /**
     * never, ifRoom, always and withText hold the run 2131099657 to 2131099660, although they are
     * scattered through the list.
     */
    public static final int never = 2131099657;
    public static final int none = 2131099664;
    /**
     * Lowest value in the class. Every other field equals 2131099648 plus an offset from 1 to 213;
     * for example, action_settings is 2131099648 + 213 = 2131099861.
     */
    public static final int normal = 2131099648;
    public static final int progress_circular = 2131099672;
    public static final int progress_horizontal = 2131099673;
    public static final int radio = 2131099695;
    /**
     * The search_ fields and submit_area fill 2131099697 through 2131099707 without a gap. They
     * are listed by name, not value, so search_close_btn (2131099704) comes before
     * search_edit_frame (2131099700).
     */
    public static final int search_badge = 2131099698;
    public static final int search_bar = 2131099697;
    public static final int search_button = 2131099699;
    public static final int search_close_btn = 2131099704;
    public static final int search_edit_frame = 2131099700;
    public static final int search_go_btn = 2131099706;
    public static final int search_mag_icon = 2131099701;
    public static final int search_plate = 2131099702;
    public static final int search_src_text = 2131099703;
    public static final int search_voice_btn = 2131099707;
    public static final int shortcut = 2131099694;
    public static final int showCustom = 2131099655;
    /**
     * useLogo, showHome, homeAsUp, showTitle, showCustom and disableHome take the six consecutive
     * values 2131099651 to 2131099656.
     */
    public static final int showHome = 2131099652;
    public static final int showTitle = 2131099654;
    public static final int submit_area = 2131099705;
    public static final int tabMode = 2131099650;
    public static final int title = 2131099691;
    public static final int up = 2131099681;
    public static final int useLogo = 2131099651;
    public static final int withText = 2131099660;
    /**
     * Apart from action_settings, the fields from here to activity_chooser_view_content cover
     * 2131099669 to 2131099685. The exceptions are 2131099672 and 2131099673, which belong to the
     * progress_ fields, and 2131099681, which is held by up.
     */
    public static final int action_menu_divider = 2131099670;
    public static final int action_menu_presenter = 2131099671;
    public static final int top_action_bar = 2131099680;
    public static final int split_action_bar = 2131099678;
    public static final int action_context_bar = 2131099677;
    public static final int action_bar_container = 2131099675;
    public static final int action_bar_activity_content = 2131099669;
    public static final int action_bar_root = 2131099674;
    public static final int action_bar = 2131099676;
    /**
     * Highest value in the class. R$string declares a field with the same name and the value
     * 2131427405, so the two are unrelated constants, and each use must keep its class qualifier
     * to get the intended number.
     */
    public static final int action_settings = 2131099861;
    public static final int action_bar_overlay_layout = 2131099679;
    public static final int action_bar_subtitle = 2131099683;
    public static final int action_bar_title = 2131099682;
    public static final int action_mode_close_button = 2131099684;
    public static final int activity_chooser_view_content = 2131099685;
    /**
     * realtabcontent (2131099720) is declared ahead of the guide_ fields and begin_btn, which hold
     * the lower run 2131099715 to 2131099719.
     */
    public static final int realtabcontent = 2131099720;
    public static final int guide_viewflipper = 2131099715;
    public static final int guide_point_1 = 2131099716;
    public static final int guide_point_2 = 2131099717;
    public static final int guide_point_3 = 2131099718;
    public static final int begin_btn = 2131099719;
    public static final int person_center_ret = 2131099721;
    public static final int register_linearLayout = 2131099722;
    /**
     * Continues the numbering directly after search_voice_btn: 2131099707 + 1 = 2131099708.
     */
    public static final int me_about_us_ret = 2131099708;
    public static final int me_about_us_version_textview = 2131099709;
    public static final int versionCode_text = 2131099710;
    public static final int version_check_progressBar = 2131099711;
    public static final int our_privacy_olicy = 2131099712;
    /**
     * me_collect_list (2131099714) is declared before privacy_policy_id (2131099713), one of
     * several places where neighbouring fields swap numeric order.
     */
    public static final int me_collect_list = 2131099714;
    public static final int privacy_policy_id = 2131099713;
    public static final int me_soft_set_ret = 2131099723;
    public static final int cleancache_progress_layout = 2131099724;
    public static final int cleancache_loading_progressbar = 2131099725;
    public static final int welcome_imageview = 2131099726;
    public static final int certificate_detail_head_name = 2131099727;
    public static final int certificatedetail_guide_imagebutton = 2131099728;
    public static final int certificate_detail_name_introduce = 2131099729;
    /**
     * tableRow1 and tableRow2 are interleaved with the image view ids: their values 2131099730 and
     * 2131099733 bracket certificate_notice_imageView and certificate_grade_imageView at
     * 2131099731 and 2131099732.
     */
    public static final int tableRow1 = 2131099730;
    public static final int certificate_notice_imageView = 2131099731;
    public static final int certificate_grade_imageView = 2131099732;
    public static final int tableRow2 = 2131099733;
    public static final int certificate_exam_details_imageView = 2131099734;
    public static final int certificate_question_imageView = 2131099735;
    public static final int certificate_exam_time = 2131099736;
    public static final int certificate_exam_from = 2131099737;
    public static final int certificate_exam_project = 2131099738;
    public static final int exam_outline_textview = 2131099739;
    public static final int outline_progress_layout = 2131099740;
    public static final int outline_loading_progressbar = 2131099741;
    public static final int certificate_grade_query = 2131099742;
    public static final int certificate_grade_test = 2131099743;
    public static final int certificate_get = 2131099744;
    public static final int certificate_grade_know = 2131099745;
    public static final int certificate_items_list = 2131099746;
    public static final int certificate_img = 2131099747;
    public static final int certificate_time = 2131099748;
    public static final int certificate_name = 2131099749;
    public static final int certificate_type_list_item_textview = 2131099750;
    public static final int certificate_candidate_cost = 2131099751;
    public static final int certificate_candidate_flow = 2131099752;
    public static final int certificate_candidate_condition = 2131099753;
    public static final int certificate_candidate_print = 2131099754;
    public static final int certificate_question_listview = 2131099755;
    public static final int question_progress_layout = 2131099756;
    public static final int question_loading_progressbar = 2131099757;
    public static final int certificate_question_detail_textview = 2131099758;
    public static final int certificate_answer_detail_textview = 2131099759;
    public static final int certificate_question_textview = 2131099760;
    public static final int layout_root = 2131099761;
    public static final int dialog_title = 2131099762;
    public static final int dialog_message = 2131099763;
    /**
     * Shares its name with R$layout.reference_list_profession_recommend, which is 2130903109, not
     * 2131099765.
     */
    public static final int reference_list_relativelayout_head = 2131099764;
    public static final int reference_list_profession_recommend = 2131099765;
    public static final int referencelist_guide_imagebutton = 2131099766;
    public static final int spin_certificate = 2131099767;
    public static final int certificate_list_linearLayout = 2131099768;
    public static final int certificate_list_searchView = 2131099769;
    public static final int certificate_list_listView = 2131099770;
    public static final int certificatelist_guide_imagebutton = 2131099771;
    public static final int me_latest_recommend_layout = 2131099772;
    /**
     * me_collect_items_list (2131099775) comes before the two me_about_us_feedback_ fields
     * declared below, which take the lower values 2131099773 and 2131099774.
     */
    public static final int me_collect_items_list = 2131099775;
    public static final int me_collect_tips_img = 2131099776;
    public static final int me_collect_tips_title = 2131099777;
    public static final int me_collect_tips_author = 2131099778;
    public static final int me_collect_tips_date = 2131099779;
    public static final int me_about_us_feedback_content = 2131099773;
    public static final int me_about_us_feedback_email = 2131099774;
    /**
     * Shares its name with R$layout.me_competitive_app (2130903093); the two are different
     * numbers.
     */
    public static final int me_competitive_app = 2131099780;
    public static final int me_competitive_app_img_1 = 2131099781;
    /**
     * In each of the three numbered me_competitive_app_ groups, the details field is one below the
     * name field: 2131099782 and 2131099783 for group 1, 2131099785 and 2131099786 for group 2,
     * and 2131099788 and 2131099789 for group 3.
     */
    public static final int me_competitive_app_name_1 = 2131099783;
    public static final int me_competitive_app_details_1 = 2131099782;
    public static final int me_competitive_app_img_2 = 2131099784;
    public static final int me_competitive_app_name_2 = 2131099786;
    public static final int me_competitive_app_details_2 = 2131099785;
    public static final int me_competitive_app_img_3 = 2131099787;
    public static final int me_competitive_app_name_3 = 2131099789;
    public static final int me_competitive_app_details_3 = 2131099788;
    public static final int me_latest_recommend_top_1_layout = 2131099790;
    public static final int me_latest_recommend_top_1_name = 2131099791;
    public static final int me_latest_recommend_top_2_layout = 2131099792;
    public static final int me_latest_recommend_top_2_name = 2131099793;
    public static final int me_latest_recommend_top_3_layout = 2131099794;
    public static final int me_latest_recommend_top_3_name = 2131099795;
    /**
     * The four me_selected_ fields run from 2131099796 to 2131099799 in declaration order, with
     * the _1 variants first.
     */
    public static final int me_selected_province_1 = 2131099796;
    public static final int me_selected_profession_1 = 2131099797;
    public static final int me_selected_province = 2131099798;
    public static final int me_selected_profession = 2131099799;
    public static final int me_selector_profession_listview = 2131099800;
    public static final int userno_progress_layout = 2131099801;
    /**
     * Distinct from outline_loading_progressbar (2131099741), question_loading_progressbar
     * (2131099757) and cleancache_loading_progressbar (2131099725); each name gets its own value.
     */
    public static final int loading_progressbar = 2131099802;
    public static final int me_selector_profession_search_ret = 2131099803;
    public static final int me_selector_profession_searchview = 2131099804;
    public static final int me_selector_province_listview = 2131099805;
    public static final int me_selector_province_searchview = 2131099806;
    public static final int layout = 2131099807;
    public static final int beikao_items_list = 2131099808;
    public static final int reference_img = 2131099809;
    public static final int reference_time = 2131099810;
    public static final int reference_name = 2131099811;
    public static final int reference_show_haiyou = 2131099812;
    public static final int reference_show_duoshao = 2131099813;
    public static final int reference_show_tian = 2131099814;
    public static final int reference_list_profession_recommend_1_layout = 2131099815;
    public static final int reference_list_profession_recommend_1_name = 2131099816;
    public static final int reference_list_profession_recommend_2_layout = 2131099817;
    public static final int reference_list_profession_recommend_2_name = 2131099818;
    public static final int reference_list_profession_recommend_3_layout = 2131099819;
    public static final int reference_list_profession_recommend_3_name = 2131099820;
    public static final int reference_recommend_items_list = 2131099821;
    public static final int certificate_recommend_img = 2131099822;
    public static final int certificate_recommend_name = 2131099823;
    public static final int certificate_recommend_publish = 2131099824;
    public static final int recommend_loadmore_layout = 2131099825;
    public static final int recommend_loadmore_btn = 2131099826;
    public static final int reference_tips_details_ret = 2131099827;
    public static final int cilck_pull_down_ico = 2131099828;
    public static final int reference_tips_details_title = 2131099829;
    public static final int reference_tips_details_author = 2131099830;
    public static final int reference_tips_details_date = 2131099831;
    /**
     * Same name as R$layout.reference_tips_details (2130903112); this one is 2131099832.
     */
    public static final int reference_tips_details = 2131099832;
    public static final int pull_down_id = 2131099833;
    public static final int reference_collect_id = 2131099834;
    public static final int reference_share_id = 2131099835;
    public static final int head_contentLayout = 2131099836;
    public static final int head_arrowImageView = 2131099837;
    public static final int head_progressBar = 2131099838;
    public static final int head_tipsTextView = 2131099839;
    public static final int head_lastUpdatedTextView = 2131099840;
    public static final int reference_tips_items_list = 2131099841;
    public static final int certificate_tip_img = 2131099842;
    public static final int certificate_tip_title = 2131099843;
    public static final int certificate_tip_author = 2131099844;
    public static final int certificate_tip_date = 2131099845;
    public static final int loadmore_layout = 2131099846;
    /**
     * Same name as R$string.loadmore_btn (2131427403), and distinct from recommend_loadmore_btn
     * (2131099826) above.
     */
    public static final int loadmore_btn = 2131099847;
    public static final int reference_viewpager_title = 2131099848;
    public static final int tab_group = 2131099849;
    public static final int tab_one = 2131099850;
    public static final int tab_two = 2131099851;
    public static final int tab_three = 2131099852;
    public static final int mainviewpager = 2131099853;
    public static final int tips_list = 2131099854;
    public static final int recommend_list = 2131099855;
    public static final int sv_container = 2131099856;
    public static final int iv_switch_cursor = 2131099857;
    public static final int switch_text_true = 2131099858;
    public static final int switch_text_false = 2131099859;
    /**
     * Last field listed. 2131099860 is one below action_settings, so no value in 2131099648 to
     * 2131099861 is left unused.
     */
    public static final int imageview = 2131099860;
}
