/*
 * Holds a flat table of named int values in a holder class that is never instantiated; every field
 * is a public static int given its value when the class is initialized, and other code reads it by
 * name. The values run from 2131296304 (account_input) to 2131297257. That is below every value
 * declared in LayoutRes, MipmapRes and NavigationRes, so as declared no int here equals one from
 * those classes. The fields are not final, so they are not compile-time constants: each read
 * fetches the field's current value, switch case labels cannot use them, and an assignment
 * anywhere changes what every later reader sees.
 */
package app.res;

/**
 * Declared final so no subclass can add or hide fields; code refers to each value as IdRes.name.
 */
public final class IdRes {

    /**
     * Declaration order is unrelated to value order: ad_banner (2131296334) comes first, yet
     * account_input on the next line is smaller at 2131296304. Code that needs these values sorted
     * must sort them itself rather than rely on the order of the source.
     */
    public static int ad_banner = 2131296334;
    public static int account_input = 2131296304;
    /**
     * The six action_ fields take the consecutive values 2131296319 through 2131296324, in the
     * same order as they are declared.
     */
    public static int action_fragment_main_page_to_fragment_package_detail = 2131296319;
    public static int action_fragment_modify_account_password_to_fragment_modify_input_password = 2131296320;
    public static int action_fragment_modify_account_to_fragment_verify_mail = 2131296321;
    public static int action_fragment_modify_input_password_to_fragment_modify_account = 2131296322;
    public static int action_fragment_modify_input_password_to_fragment_modify_password = 2131296323;
    public static int action_fragment_package_detail_to_fragment_package_custom_support = 2131296324;
    /**
     * arrived_store (2131296360) and tv_arrived_store (2131297106) are separate fields with
     * different values, so picking the wrong one of two similar names still compiles but yields
     * another int.
     */
    public static int arrived_store = 2131296360;
    public static int attention = 2131296363;
    /**
     * bottom_navi (2131296376) is distinct both from nav_bottom in this class (2131296825) and
     * from NavigationRes.nav_bottom (2131755008).
     */
    public static int bottom_navi = 2131296376;
    public static int btn_add_package = 2131296387;
    /**
     * btn_brivevex (2131296388) and btn_apply_brivevex (2131296389) are adjacent in value, and
     * here the declaration order matches the value order.
     */
    public static int btn_brivevex = 2131296388;
    public static int btn_apply_brivevex = 2131296389;
    public static int btn_cancel = 2131296390;
    public static int btn_check = 2131296391;
    public static int btn_clear_text = 2131296392;
    public static int btn_close = 2131296393;
    public static int btn_confirm = 2131296394;
    public static int btn_date_search = 2131296395;
    public static int btn_delete = 2131296396;
    public static int btn_delete_check = 2131296397;
    public static int btn_invite = 2131296400;
    public static int btn_log_out = 2131296402;
    public static int btn_login = 2131296403;
    public static int btn_next = 2131296404;
    public static int btn_next_to_brivevex_payment = 2131296405;
    public static int btn_next_to_sample = 2131296406;
    public static int btn_open = 2131296408;
    public static int btn_open_ad = 2131296409;
    public static int btn_register = 2131296410;
    public static int btn_resend = 2131296411;
    public static int btn_search = 2131296412;
    public static int btn_search_package = 2131296413;
    public static int btn_send = 2131296414;
    public static int btn_verify = 2131296415;
    public static int cancel_reason = 2131296424;
    /**
     * The four cb_ fields hold the consecutive values 2131296430 to 2131296433.
     */
    public static int cb_brivevex_flow_agreement = 2131296430;
    public static int cb_notification = 2131296431;
    public static int cb_select = 2131296432;
    public static int cb_terms = 2131296433;
    public static int chip_connect_facebook = 2131296445;
    /**
     * chip_coupon_status is declared between the connect chips, but its value 2131296449 comes
     * after chip_connect_op (2131296448). Among chip fields, source order therefore says nothing
     * about value order.
     */
    public static int chip_coupon_status = 2131296449;
    public static int chip_connect_google = 2131296446;
    public static int chip_connect_line = 2131296447;
    public static int chip_connect_op = 2131296448;
    /**
     * The day chips are numbered in the alphabetical order of their spelled names, not by day
     * count: custom 2131296450, seven 2131296451, sixty 2131296452, thirty 2131296453. Comparing
     * these ints cannot rank 7, 30 and 60 days, because thirty is larger than sixty.
     */
    public static int chip_custom_days = 2131296450;
    public static int chip_seven_days = 2131296451;
    public static int chip_sixty_days = 2131296452;
    public static int chip_thirty_days = 2131296453;
    /**
     * The cl_ fields run from 2131296456 to 2131296459, and cl_top_button, declared much further
     * down, continues the run at 2131296460.
     */
    public static int cl_date_search = 2131296456;
    public static int cl_package = 2131296457;
    public static int cl_package_detail = 2131296458;
    public static int cl_payment_info = 2131296459;
    public static int comment_question = 2131296478;
    /**
     * calendar (2131296420) is declared after comment_question (2131296478) despite being smaller,
     * which is another case where source order differs from value order.
     */
    public static int calendar = 2131296420;
    public static int content = 2131296486;
    public static int coupon_code = 2131296493;
    public static int custom_view = 2131296498;
    public static int date_chip_group = 2131296502;
    public static int date_to = 2131296504;
    public static int diamond_shape = 2131296523;
    public static int discount_tab = 2131296530;
    public static int discount_view_pager = 2131296531;
    public static int edit_account = 2131296550;
    public static int edit_area = 2131296551;
    public static int edit_confirm_new_password = 2131296553;
    /**
     * edit_birth_day (2131296552) is declared after edit_confirm_new_password (2131296553),
     * although its value is one lower.
     */
    public static int edit_birth_day = 2131296552;
    public static int edit_email = 2131296554;
    public static int edit_field = 2131296555;
    public static int edit_input_package_no = 2131296556;
    public static int edit_mail = 2131296557;
    public static int edit_message = 2131296558;
    public static int edit_name = 2131296559;
    public static int edit_new_password = 2131296560;
    public static int edit_password = 2131296561;
    public static int edit_phone = 2131296562;
    public static int edit_verify_code = 2131296565;
    /**
     * edit_verify_code and edit_verify_code_1 to _4 are consecutive, from 2131296565 to
     * 2131296569. With the values as declared, edit_verify_code_1 + (n - 1) gives the nth field:
     * for n = 3 it gives 2131296568, which is edit_verify_code_3. This arithmetic holds only while
     * none of these non-final fields is reassigned.
     */
    public static int edit_verify_code_1 = 2131296566;
    public static int edit_verify_code_2 = 2131296567;
    public static int edit_verify_code_3 = 2131296568;
    public static int edit_verify_code_4 = 2131296569;
    public static int error_frame = 2131296578;
    public static int error_x = 2131296579;
    /**
     * The brivevex_flow_ fields are declared after error_x (2131296579) but are far smaller.
     * hint_msg_1 to _4 are 2131296338 to 2131296341, followed by the title at 2131296342 and the
     * warning at 2131296343.
     */
    public static int brivevex_flow_hint_msg_1 = 2131296338;
    public static int brivevex_flow_hint_msg_2 = 2131296339;
    public static int brivevex_flow_hint_msg_3 = 2131296340;
    public static int brivevex_flow_hint_msg_4 = 2131296341;
    public static int brivevex_flow_title = 2131296342;
    public static int brivevex_flow_warning = 2131296343;
    /**
     * The ten fl_ fields span 2131296599 to 2131296608, and their values rise with the
     * alphabetical order of their names. fl_start_date is declared first, but at 2131296607 it is
     * the second largest.
     */
    public static int fl_start_date = 2131296607;
    public static int fl_contact_cs = 2131296600;
    public static int fl_tracking = 2131296608;
    public static int fl_bookmark_check = 2131296599;
    public static int fl_end_date = 2131296601;
    public static int fl_eye = 2131296602;
    public static int fl_show_hide_password = 2131296606;
    public static int fl_show_hide_confirm_new_password = 2131296604;
    public static int fl_show_hide_new_password = 2131296605;
    public static int fl_mail = 2131296603;
    public static int forget_password_title = 2131296612;
    /**
     * Each fragment_ name here is also declared in LayoutRes with a different value; for example
     * fragment_discount is 2131296614 here but 2131492945 there. The class qualifier alone decides
     * which int is read.
     */
    public static int fragment_discount = 2131296614;
    public static int fragment_main_page = 2131296615;
    public static int fragment_member_center = 2131296616;
    public static int fragment_modify_account = 2131296617;
    public static int fragment_modify_account_password = 2131296618;
    /**
     * fragment_modify_password (2131296620) is declared before fragment_modify_input_password
     * (2131296619), reversing their value order.
     */
    public static int fragment_modify_password = 2131296620;
    public static int fragment_modify_input_password = 2131296619;
    public static int fragment_notification = 2131296621;
    public static int fragment_package = 2131296622;
    public static int fragment_package_custom_support = 2131296623;
    public static int fragment_package_detail = 2131296624;
    public static int fragment_verify_mail = 2131296625;
    public static int fragment_verify_phone_mail = 2131296626;
    public static int frame_img = 2131296627;
    /**
     * The group_ values fill 2131296636 to 2131296642. group_cancel_reason (2131296637) is
     * declared apart from the others, among the img_ fields.
     */
    public static int group_costom_search = 2131296638;
    public static int group_date_search = 2131296640;
    public static int group_coupon = 2131296639;
    public static int group_package_detail = 2131296642;
    /**
     * These three brivevex_ fields sit among the group_ declarations, but their values 2131296344
     * to 2131296346 continue the brivevex_flow_ run.
     */
    public static int brivevex_trade_number = 2131296346;
    public static int brivevex_no = 2131296344;
    public static int group_bottom_side = 2131296636;
    public static int brivevex_service_hint = 2131296345;
    public static int guideline1 = 2131296645;
    public static int guideline2 = 2131296646;
    public static int img_brivevex_flow = 2131296667;
    public static int img_brivevex_qr_code = 2131296668;
    public static int img_book_mark_check = 2131296669;
    public static int img_close = 2131296670;
    /**
     * package_view_pager is declared among the img_ fields, but its value 2131296884 follows
     * package_total_price (2131296883).
     */
    public static int package_view_pager = 2131296884;
    public static int img_copy = 2131296671;
    public static int group_cancel_reason = 2131296637;
    public static int img_dropdown_arrow = 2131296672;
    public static int img_email_cross = 2131296673;
    public static int img_eye = 2131296674;
    public static int img_finger_print_login = 2131296675;
    public static int img_forward = 2131296676;
    public static int img_holder = 2131296677;
    public static int img_info = 2131296678;
    public static int img_key = 2131296679;
    public static int img_landing = 2131296680;
    public static int img_lock = 2131296681;
    public static int img_member = 2131296682;
    public static int img_message_type = 2131296683;
    /**
     * img_new_password_eye (2131296685) is declared before img_new_password_confirm_eye
     * (2131296684), reversing their value order.
     */
    public static int img_new_password_eye = 2131296685;
    public static int img_new_password_confirm_eye = 2131296684;
    public static int img_news = 2131296686;
    public static int img_news_banner = 2131296687;
    public static int img_seven_eleven_logo = 2131296688;
    public static int img_tab = 2131296689;
    public static int img_tutorial = 2131296690;
    public static int img_type_img = 2131296691;
    public static int included_tab = 2131296694;
    public static int indicator = 2131296696;
    public static int input_package_no = 2131296699;
    public static int input_service_number = 2131296700;
    public static int input_service_number_link = 2131296701;
    public static int invite_code_input = 2131296704;
    public static int invite_code_title = 2131296705;
    public static int invoice = 2131296706;
    public static int line1 = 2131296720;
    public static int line2 = 2131296721;
    public static int cl_top_button = 2131296460;
    /**
     * ll_BRIVEVEX (2131296727) is smaller than ll_about (2131296728), which matches uppercase
     * letters sorting before lowercase. Java identifiers are case-sensitive, so references must
     * use the uppercase spelling exactly.
     */
    public static int ll_BRIVEVEX = 2131296727;
    public static int ll_about_shopmore = 2131296728;
    public static int ll_button = 2131296729;
    public static int ll_confirm_new_password = 2131296731;
    public static int ll_child_switch = 2131296730;
    public static int ll_end_date = 2131296734;
    public static int ll_item_card = 2131296735;
    public static int ll_logout = 2131296736;
    public static int ll_modify_account = 2131296738;
    public static int ll_modify_email = 2131296739;
    public static int ll_modify_password = 2131296740;
    public static int ll_mine = 2131296737;
    public static int ll_my_ship = 2131296741;
    public static int ll_new_password_input = 2131296743;
    public static int ll_new_password = 2131296742;
    public static int ll_no_package_result = 2131296744;
    public static int ll_not_login = 2131296745;
    public static int ll_open_package_detail = 2131296746;
    public static int ll_package_detail = 2131296747;
    public static int ll_select_item = 2131296749;
    public static int ll_setting = 2131296750;
    public static int ll_start_date = 2131296751;
    public static int ll_store_guide_line = 2131296752;
    /**
     * status (2131297017) is declared among the ll_ fields and differs from both tv_status
     * (2131297198) and shipping_status (2131296974).
     */
    public static int status = 2131297017;
    public static int mask_left = 2131296757;
    public static int mask_right = 2131296758;

    public static int message_tab = 2131296787;
    public static int name_input = 2131296824;
    /**
     * nav_bottom, nav_modify_account_password and nav_verify_mail share their names with
     * NavigationRes fields. Their values here (2131296825, 2131296830, 2131296831) are different
     * ints. nav_detail_package has no namesake there, since NavigationRes spells it
     * nav_package_detail.
     */
    public static int nav_bottom = 2131296825;
    public static int nav_detail_package = 2131296827;
    public static int nav_host_fragment = 2131296828;
    public static int nav_modify_account_password = 2131296830;
    public static int nav_verify_mail = 2131296831;

    public static int package_amount = 2131296874;
    public static int package_count = 2131296875;
    public static int package_detail_title = 2131296876;
    public static int package_fee = 2131296877;
    public static int package_payment_info_title = 2131296878;
    public static int package_payment_price_title = 2131296879;
    public static int package_pick_up_end_date = 2131296880;
    public static int package_shipping_tracking_title = 2131296881;
    public static int package_tab = 2131296882;
    public static int package_total_price = 2131296883;
    public static int password_check_input = 2131296892;
    public static int password_input = 2131296893;
    /**
     * rv_setting is declared among the password and progress fields, but its value 2131296934
     * falls between rv_search_package_result (2131296933) and rv_shipping_tracking (2131296935).
     */
    public static int rv_setting = 2131296934;
    public static int progress_overlay = 2131296908;
    /**
     * progressBar (2131296904) and progress_bar (2131296905) differ only in underscore and case.
     * Using one in place of the other compiles without complaint and yields the neighbouring
     * value.
     */
    public static int progressBar = 2131296904;

    /**
     * rb_male (2131296912) is declared before rb_female (2131296911), reversing their value order.
     */
    public static int rb_male = 2131296912;
    public static int rb_female = 2131296911;
    public static int rv_about = 2131296924;
    public static int rv_brivevex_history = 2131296925;
    public static int rv_discount_coupon = 2131296926;
    public static int rv_input_package = 2131296927;
    public static int rv_member = 2131296928;
    public static int rv_message = 2131296929;
    public static int rv_my_ship = 2131296930;
    public static int rv_news = 2131296931;
    public static int rv_package_card_list = 2131296932;
    public static int rv_search_package_result = 2131296933;
    public static int vertical_dot_1 = 2131297222;
    public static int vertical_dot_2 = 2131297223;
    public static int rv_shipping_tracking = 2131296935;
    public static int rv_track_package_list = 2131296936;
    public static int scroll_view = 2131296946;
    /**
     * The five switch_ notification fields form the unbroken run 2131297027 to 2131297031.
     * switch_shipping_notification, the largest, is declared far below the other four.
     */
    public static int switch_app_notification = 2131297028;
    public static int switch_common_notification = 2131297029;
    public static int switch_official_notification = 2131297030;
    public static int switch_activity_notification = 2131297027;
    /**
     * These three ll_ fields are declared after the rest of their group. Their values (2131296732,
     * 2131296733, 2131296748) fall inside the earlier ll_ run rather than after it.
     */
    public static int ll_confirm_new_password_input = 2131296732;
    public static int ll_current_password = 2131296733;
    public static int ll_password_input = 2131296748;

    public static int search_date = 2131296955;
    public static int search_hint = 2131296959;
    public static int search_title = 2131296963;
    public static int shadow_line = 2131296968;
    public static int shipping_date = 2131296971;
    public static int shipping_no = 2131296972;
    public static int shipping_shop_name = 2131296973;
    public static int shipping_store_name_title = 2131296975;
    public static int shipping_type = 2131296976;
    public static int shipping_type_title = 2131296977;
    /**
     * spinner_question_type (2131297000) is declared among the shipping_ and shop_ fields, whose
     * values lie around 2131296971 to 2131296978.
     */
    public static int spinner_question_type = 2131297000;
    public static int shop_name = 2131296978;
    public static int sp_line = 2131296996;
    public static int sp_line2 = 2131296997;
    public static int swipe_refresh = 2131297026;
    public static int t_cat_no = 2131297032;
    public static int tab_layout = 2131297035;

    public static int tab_node = 2131297036;
    public static int text_hint = 2131297062;
    public static int title = 2131297073;
    public static int tool_bar = 2131297077;
    public static int total_amount = 2131297081;
    public static int trade_history = 2131297083;
    public static int trade_time = 2131297084;
    public static int tv_package_amount = 2131297156;
    public static int tv_brivevex_barcode = 2131297096;
    public static int tv_brivevex_common_question = 2131297097;
    public static int tv_brivevex_hint = 2131297098;
    public static int progress_bar = 2131296905;

    public static int tv_arrived_store = 2131297106;
    public static int tv_t_cat_no = 2131297199;
    public static int tv_tab = 2131297200;
    public static int tv_shop_name = 2131297197;
    public static int tv_package_count = 2131297157;
    public static int tv_brivevex_no = 2131297099;
    /**
     * The four qrcode hint fields run from 2131297100 to 2131297103 and have no underscore before
     * the digit, unlike brivevex_flow_hint_msg_1; names must be typed as declared.
     */
    public static int tv_brivevex_qrcode_hint1 = 2131297100;
    public static int tv_brivevex_qrcode_hint2 = 2131297101;
    public static int tv_brivevex_qrcode_hint3 = 2131297102;
    public static int tv_brivevex_qrcode_hint4 = 2131297103;
    public static int tv_brivevex_trade_number = 2131297104;
    public static int tv_basic_info = 2131297107;
    public static int tv_cancel = 2131297108;
    public static int tv_cancel_reason = 2131297109;
    public static int tv_choose_package_amount = 2131297110;
    public static int tv_choose_package_number = 2131297111;
    public static int tv_confirm_new_password_hint = 2131297112;
    public static int tv_app_version = 2131297105;
    public static int tv_coupon_date = 2131297120;
    public static int tv_coupon_reminder = 2131297121;
    public static int tv_coupon_title = 2131297122;
    public static int tv_mail_error = 2131297138;
    public static int tv_count_down = 2131297115;
    public static int tv_tracking = 2131297207;
    public static int tv_email_error = 2131297123;
    public static int tv_email_hint = 2131297124;
    public static int tv_key = 2131297133;
    public static int tv_first_time_brivevex_usage = 2131297125;
    public static int tv_has_account = 2131297129;
    public static int tv_input_account_hint = 2131297130;
    public static int tv_invite_code = 2131297131;
    public static int tv_invoice = 2131297132;
    public static int tv_last_update_time = 2131297134;
    public static int tv_login = 2131297135;
    public static int tv_login_reminder = 2131297136;
    public static int tv_mail = 2131297137;
    public static int tv_mail_go_to_verify = 2131297139;
    public static int tv_mail_hint = 2131297140;
    public static int tv_mail_verify = 2131297141;
    public static int tv_forget_password_hint_title = 2131297126;
    public static int tv_message = 2131297142;
    public static int tv_message_content = 2131297143;
    public static int tv_message_date = 2131297144;
    public static int tv_message_title = 2131297145;
    public static int tv_message_type = 2131297146;
    public static int tv_name_error = 2131297147;
    public static int tv_new_password_hint = 2131297148;
    public static int tv_news_content = 2131297149;
    public static int tv_news_time = 2131297150;
    public static int tv_news_title = 2131297151;
    public static int tv_no_data = 2131297153;
    public static int tv_contact_cs = 2131297113;
    public static int tv_contact_cs_message = 2131297114;
    public static int tv_option_open = 2131297155;
    public static int tv_option_name = 2131297154;
    public static int tv_package_detail = 2131297158;
    public static int tv_package_payment_price = 2131297160;
    public static int tv_package_pick_up_end_date = 2131297161;
    public static int tv_package_search_hint = 2131297162;
    public static int tv_package_title = 2131297163;
    public static int tv_phone_error = 2131297166;
    public static int tv_phone_go_to_verify = 2131297167;
    public static int tv_phone_hint = 2131297168;
    public static int tv_phone_verify = 2131297172;
    public static int tv_qrcode_title = 2131297173;
    public static int tv_query_package_result = 2131297174;
    public static int tv_question_comment_error = 2131297175;
    public static int tv_question_type_error = 2131297176;
    public static int tv_register = 2131297177;
    public static int tv_package_fee = 2131297159;
    public static int tv_package_total_price = 2131297164;
    public static int tv_forgot_password = 2131297127;
    public static int tv_forgot_password_hint = 2131297128;
    public static int tv_time = 2131297203;
    /**
     * tv_coupon_code (2131297116) is followed by tv_coupon_content_1 to _3 at 2131297117 to
     * 2131297119, consecutive in declaration order.
     */
    public static int tv_coupon_code = 2131297116;
    public static int tv_coupon_content_1 = 2131297117;
    public static int tv_coupon_content_2 = 2131297118;
    public static int tv_coupon_content_3 = 2131297119;
    public static int tv_total_amount = 2131297206;
    public static int tv_no_coupon = 2131297152;
    public static int tv_shipping_no = 2131297181;
    public static int tv_shipping_number = 2131297182;
    public static int tv_shipping_number_title = 2131297183;
    public static int tv_shipping_package_value = 2131297184;
    public static int tv_shipping_package_value_title = 2131297185;
    public static int tv_shipping_progress = 2131297186;
    public static int tv_shipping_progress_detail = 2131297187;
    public static int tv_shipping_progress_title = 2131297188;
    public static int tv_shipping_shop = 2131297189;
    public static int tv_shipping_shop_name = 2131297190;
    public static int tv_shipping_store_name = 2131297192;
    public static int tv_shipping_type = 2131297195;
    public static int tv_shipping_type_title = 2131297196;
    public static int tv_shipping_store_address = 2131297191;
    public static int shipping_status = 2131296974;
    public static int tv_shipping_time = 2131297193;
    public static int tv_status = 2131297198;
    public static int tv_shipping_time_title = 2131297194;
    public static int tv_search_end_date = 2131297178;
    public static int tv_phone = 2131297165;
    public static int tv_phone_model = 2131297169;
    public static int tv_server = 2131297180;
    public static int tv_search_start_date = 2131297179;
    public static int tv_time_type = 2131297204;
    public static int tv_title = 2131297205;
    public static int tv_trade_time = 2131297208;
    public static int tv_user_name = 2131297209;
    public static int tv_verify_account = 2131297210;
    /**
     * tv_verify_code_1 to _4 run from 2131297211 to 2131297214. For each n, tv_verify_code_n minus
     * edit_verify_code_n is 645 (2131297211 - 2131296566), but this holds only for the values as
     * declared.
     */
    public static int tv_verify_code_1 = 2131297211;
    public static int tv_verify_code_2 = 2131297212;
    public static int tv_verify_code_3 = 2131297213;
    public static int tv_verify_code_4 = 2131297214;
    public static int tv_verify_title = 2131297215;
    public static int viewpager = 2131297236;
    public static int view_black_screen = 2131297226;
    public static int view_dash_line = 2131297227;
    public static int view_input = 2131297228;
    public static int switch_shipping_notification = 2131297031;
    /**
     * warning_1 to _3 (2131297239 to 2131297241) are separate from
     * delete_account_password_warning_1 and _2 (2131296509, 2131296510) further down.
     */
    public static int warning_1 = 2131297239;
    public static int warning_2 = 2131297240;
    public static int warning_3 = 2131297241;
    public static int web_view = 2131297242;
    public static int tv_third_party_login = 2131297201;
    public static int tv_third_party_register = 2131297202;
    public static int widget_third_party_login = 2131297245;
    public static int x = 2131297253;
    public static int y = 2131297256;
    public static int z = 2131297257;
    /**
     * success_frame and success_tick take the adjacent values 2131297023 and 2131297024, the same
     * pairing as error_frame and error_x at 2131296578 and 2131296579.
     */
    public static int success_frame = 2131297023;
    public static int success_tick = 2131297024;
    public static int delete_account_password_warning_1 = 2131296509;
    public static int delete_account_password_warning_2 = 2131296510;
    /**
     * tv_phone_os_version (2131297171) is declared before tv_phone_os (2131297170), reversing
     * their value order.
     */
    public static int tv_phone_os_version = 2131297171;
    public static int tv_phone_os = 2131297170;
    /**
     * should_verify_warning is declared last but is not the largest value; z (2131297257) is.
     */
    public static int should_verify_warning = 2131296980;

    /**
     * The constructor is private and empty, so no code outside the class can create an instance
     * with new.
     */
    private IdRes() { }
}
