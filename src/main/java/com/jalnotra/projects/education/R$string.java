/*
 * Assigns 109 names distinct int values that fill 2131427328 through 2131427436 with no gap.
 * Unlike the layout constants, file order and numeric order part ways in several places, so a
 * value cannot be inferred from a field's position. Each field is a compile-time constant that
 * javac copies into readers, so a changed value needs those readers recompiled.
 */
package com.jalnotra.projects.education;

/**
 * A final holder of static constants only. Its range sits above R$integer's 2131361792 and below
 * R$menu's lowest value, 2131558400, so no string value coincides with a value from the sibling
 * classes.
 */
public final class R$string {
    /**
     * The first thirteen fields, through abc_shareactionprovider_share_with, hold 2131427328 to
     * 2131427340 in declaration order.
     */
    public static final int abc_action_mode_done = 2131427328;
    public static final int abc_action_bar_home_description = 2131427329;
    public static final int abc_action_bar_up_description = 2131427330;
    public static final int abc_action_menu_overflow_description = 2131427331;
    public static final int abc_searchview_description_search = 2131427332;
    public static final int abc_searchview_description_query = 2131427333;
    public static final int abc_searchview_description_clear = 2131427334;
    public static final int abc_searchview_description_submit = 2131427335;
    public static final int abc_searchview_description_voice = 2131427336;
    public static final int abc_activitychooserview_choose_application = 2131427337;
    public static final int abc_activity_chooser_view_see_all = 2131427338;
    public static final int abc_shareactionprovider_share_with_application = 2131427339;
    public static final int abc_shareactionprovider_share_with = 2131427340;
    /**
     * Out of sequence: 2131427405 lies near the top of the range. R$id has a different
     * action_settings (2131099861), so the qualifier decides which number is used.
     */
    public static final int action_settings = 2131427405;
    /**
     * cancel resumes the sequence at 2131427341, one above the last abc_ value, and the run
     * continues unbroken through weibo_upload_content at 2131427357.
     */
    public static final int cancel = 2131427341;
    public static final int finish = 2131427342;
    public static final int sharing = 2131427343;
    public static final int share_to = 2131427344;
    public static final int share = 2131427345;
    public static final int multi_share = 2131427346;
    public static final int share_completed = 2131427347;
    public static final int share_canceled = 2131427348;
    public static final int select_one_plat_at_least = 2131427349;
    public static final int list_friends = 2131427350;
    public static final int share_failed = 2131427351;
    public static final int pull_to_refresh = 2131427352;
    public static final int release_to_refresh = 2131427353;
    public static final int refreshing = 2131427354;
    public static final int weibo_oauth_regiseter = 2131427355;
    public static final int website = 2131427356;
    public static final int weibo_upload_content = 2131427357;
    /**
     * The six _client_inavailable fields occupy 2131427358 to 2131427363, in a different order
     * from their listing: the wechat_ field is lowest and the yixin_ field highest.
     */
    public static final int yixin_client_inavailable = 2131427363;
    public static final int pinterest_client_inavailable = 2131427361;
    public static final int wechat_client_inavailable = 2131427358;
    public static final int qq_client_inavailable = 2131427360;
    public static final int google_plus_client_inavailable = 2131427359;
    public static final int instagram_client_inavailable = 2131427362;
    /**
     * sinaweibo through mingdao, 31 fields, take 2131427364 to 2131427394 in declaration order:
     * 2131427394 - 2131427364 + 1 = 31.
     */
    public static final int sinaweibo = 2131427364;
    public static final int tencentweibo = 2131427365;
    public static final int qzone = 2131427366;
    public static final int wechat = 2131427367;
    public static final int wechatmoments = 2131427368;
    public static final int wechatfavorite = 2131427369;
    public static final int facebook = 2131427370;
    public static final int twitter = 2131427371;
    public static final int renren = 2131427372;
    public static final int kaixin = 2131427373;
    public static final int email = 2131427374;
    public static final int shortmessage = 2131427375;
    public static final int sohumicroblog = 2131427376;
    public static final int sohusuishenkan = 2131427377;
    public static final int neteasemicroblog = 2131427378;
    public static final int douban = 2131427379;
    public static final int youdao = 2131427380;
    public static final int evernote = 2131427381;
    public static final int linkedin = 2131427382;
    public static final int googleplus = 2131427383;
    public static final int foursquare = 2131427384;
    public static final int qq = 2131427385;
    public static final int pinterest = 2131427386;
    public static final int flickr = 2131427387;
    public static final int tumblr = 2131427388;
    public static final int dropbox = 2131427389;
    public static final int vkontakte = 2131427390;
    public static final int instagram = 2131427391;
    public static final int yixin = 2131427392;
    public static final int yixinmoments = 2131427393;
    public static final int mingdao = 2131427394;
    public static final int share_to_qzone = 2131427395;
    /**
     * failed_to_start_incentive_page (2131427397) is listed before incentive_title (2131427396),
     * reversing numeric order.
     */
    public static final int failed_to_start_incentive_page = 2131427397;
    public static final int incentive_title = 2131427396;
    public static final int download_faield = 2131427398;
    public static final int app_downloading = 2131427399;
    /**
     * app_name is 2131427402. The two values skipped here, 2131427400 and 2131427401, belong to
     * the last two fields in the file.
     */
    public static final int app_name = 2131427402;
    /**
     * Same name as R$id.loadmore_btn (2131099847); the two are separate constants.
     */
    public static final int loadmore_btn = 2131427403;
    public static final int loadmore_txt = 2131427404;
    public static final int hello_world = 2131427406;
    public static final int title_activity_person_center = 2131427407;
    public static final int title_activity_about_us = 2131427408;
    public static final int title_activity_soft_setting = 2131427409;
    public static final int reference = 2131427410;
    public static final int loading_user_infor = 2131427411;
    public static final int loading_clean_cache = 2131427412;
    public static final int onekey_add_details = 2131427413;
    public static final int profession_details = 2131427414;
    public static final int tips_details = 2131427415;
    public static final int recommend_details = 2131427416;
    public static final int title_activity_register = 2131427417;
    public static final int me = 2131427418;
    public static final int about_me = 2131427419;
    /**
     * Same name as R$layout.me_info (2130903095).
     */
    public static final int me_info = 2131427420;
    public static final int prof_info = 2131427421;
    public static final int function_intro = 2131427422;
    public static final int text_outline = 2131427423;
    public static final int one_key_add = 2131427424;
    public static final int prof_rela = 2131427425;
    public static final int tips = 2131427426;
    public static final int exam_tuiijan = 2131427427;
    public static final int privacy_policy = 2131427428;
    public static final int cert_quary_hint = 2131427430;
    public static final int net_problem = 2131427431;
    public static final int regist_success_noexist = 2131427432;
    public static final int regist_success_exist = 2131427433;
    public static final int no_more_data = 2131427434;
    public static final int cg_clear_success = 2131427435;
    /**
     * Highest value in the class: 2131427436 = 2131427328 + 108, one less than the 109 fields
     * because the offsets start at zero.
     */
    public static final int feedback = 2131427436;
    /**
     * Declared among the last three fields but holds 2131427429, which fills the slot between
     * privacy_policy (2131427428) and cert_quary_hint (2131427430).
     */
    public static final int referencelist_empty = 2131427429;
    public static final int share_to_mingdao = 2131427401;
    /**
     * mingdao_share_content (2131427400) and share_to_mingdao (2131427401) above close the gap
     * between app_downloading (2131427399) and app_name (2131427402).
     */
    public static final int mingdao_share_content = 2131427400;
}
