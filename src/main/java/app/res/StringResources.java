/*
 * Maps each string name in the app to a fixed int value, with one public static field per name and
 * no methods or other state. Callers read a field such as StringResources.login and pass the int
 * on; the text itself is not stored here. Values rise strictly from the first field to the last,
 * but not always by one, so a value cannot be worked out from a neighbour or from a field's
 * position. All fields are class-wide state, set once when the class is first initialized.
 */
package app.res;

/**
 * Declared final so no subclass can add or hide fields; with the private constructor, the class
 * can only be used through its static fields.
 */
public final class StringResources {
    /**
     * Private and empty, so no instance can be made from outside; every field is static, so an
     * instance would carry nothing anyway.
     */
    private StringResources() {
    }

    /**
     * The fields are not final, so each is a plain static variable rather than a compile-time
     * constant. A read fetches the current value at run time, and a field cannot be a case label
     * in a switch. Code that copies a value into its own variable keeps that copy even if the
     * field is later assigned. The first 38 fields, from about_us (2131951643) to android
     * (2131951680), take consecutive values.
     */
    public static int about_us = 2131951643;

    public static int account = 2131951644;

    public static int account_when_register = 2131951645;

    public static int add_to_favorite = 2131951646;

    /**
     * The brivevex group runs from 2131951647 to 2131951677 with one value per field in
     * declaration order: 31 fields for 31 consecutive values, so no unused value lies between
     * them.
     */
    public static int brivevex = 2131951647;

    public static int brivevex_activity_time = 2131951648;

    public static int brivevex_apply = 2131951649;

    public static int brivevex_apply_barcode = 2131951650;

    public static int brivevex_bar_code_notice = 2131951651;

    public static int brivevex_been_apply = 2131951652;

    public static int brivevex_been_finish = 2131951653;

    public static int brivevex_can_apply = 2131951654;

    public static int brivevex_cancel = 2131951655;

    public static int brivevex_cancel_apply = 2131951656;

    public static int brivevex_choose_package_number = 2131951657;

    public static int brivevex_common_question = 2131951658;

    public static int brivevex_finish = 2131951659;

    public static int brivevex_first_time_usage_message = 2131951660;

    public static int brivevex_flow_agreement = 2131951661;

    public static int brivevex_flow_hint_1 = 2131951662;

    public static int brivevex_flow_hint_2 = 2131951663;

    public static int brivevex_flow_hint_3 = 2131951664;

    public static int brivevex_flow_hint_4 = 2131951665;

    public static int brivevex_flow_support_by_brivevex = 2131951666;

    public static int brivevex_history = 2131951667;

    public static int brivevex_history_search = 2131951668;

    public static int brivevex_number = 2131951669;

    public static int brivevex_package_amount = 2131951670;

    public static int brivevex_pick_up_code = 2131951671;

    public static int brivevex_qrcode_hint1 = 2131951672;

    public static int brivevex_qrcode_hint2 = 2131951673;

    public static int brivevex_qrcode_hint3 = 2131951674;

    public static int brivevex_qrcode_hint4 = 2131951675;

    public static int brivevex_qrcode_hint5 = 2131951676;

    public static int brivevex_qrcode_hint6 = 2131951677;

    /**
     * Values follow declaration order, not name order. agree_to_receive_message comes after
     * brivevex_qrcode_hint6 in the file, and its value 2131951678 is exactly one above that
     * field's 2131951677, even though its name sorts earlier.
     */
    public static int agree_to_receive_message = 2131951678;

    public static int all_package_brivevex_hint = 2131951679;

    public static int android = 2131951680;

    /**
     * android is 2131951680 and app_information is 2131951684, a step of 4, so 2131951681 to
     * 2131951683 belong to no field in this class. Code that assumes consecutive values across
     * groups would land on these unused numbers.
     */
    public static int app_information = 2131951684;

    public static int app_name = 2131951685;

    public static int app_version = 2131951686;

    public static int channel_description = 2131951705;

    public static int channel_id = 2131951706;

    public static int channel_name = 2131951707;

    /**
     * The step from channel_name (2131951707) to this field is 7, and the next step, to
     * common_question (2131951757), is 43. Look values up by field name rather than by offset from
     * another field.
     */
    public static int com_google_firebase_crashlytics_mapping_file_id = 2131951714;

    public static int common_question = 2131951757;

    public static int confirm = 2131951760;

    public static int confirm_logout = 2131951762;

    public static int confirm_new_password = 2131951763;

    public static int confirm_new_password_should_be_input = 2131951764;

    public static int connect_facebook_account = 2131951765;

    public static int connect_google_account = 2131951766;

    public static int connect_line_account = 2131951767;

    public static int connect_op_account = 2131951768;

    public static int contact_cs = 2131951769;

    public static int contact_cs_app_version = 2131951770;

    public static int contact_cs_mail_error = 2131951771;

    public static int contact_cs_name_error = 2131951772;

    public static int contact_cs_phone_error = 2131951773;

    public static int contact_cs_phone_model = 2131951774;

    public static int contact_cs_phone_os = 2131951775;

    public static int contact_cs_phone_os_version = 2131951776;

    public static int contact_cs_question_comment = 2131951777;

    public static int contact_cs_question_type_error = 2131951778;

    public static int contact_cs_send_data = 2131951779;

    public static int contact_cs_send_success = 2131951780;

    /**
     * contract_cs (2131951781) and contact_cs (2131951769) differ by one letter but are separate
     * fields with different values. Both are int, so swapping one for the other still compiles.
     */
    public static int contract_cs = 2131951781;

    public static int coupon_claimed = 2131951783;

    public static int coupon_content1 = 2131951784;

    public static int coupon_content2 = 2131951785;

    public static int coupon_content3 = 2131951786;

    public static int coupon_date = 2131951787;

    public static int coupon_delete_fail = 2131951788;

    public static int coupon_delete_message = 2131951789;

    public static int coupon_reminder = 2131951790;

    public static int current_password = 2131951791;

    public static int default_web_client_id = 2131951795;

    public static int delete_accept = 2131951797;

    public static int delete_account = 2131951798;

    public static int delete_account_attention = 2131951799;

    public static int delete_account_dialog_warning = 2131951800;

    public static int delete_account_password_waring_1 = 2131951801;

    public static int delete_account_password_waring_2 = 2131951802;

    public static int delete_account_waring_1 = 2131951803;

    public static int delete_account_waring_2 = 2131951804;

    public static int delete_account_waring_3 = 2131951805;

    public static int discount_fragment_title = 2131951807;

    public static int discount_news_time = 2131951808;

    public static int discount_news_time2 = 2131951809;

    public static int edit_input_package_no_hint = 2131951811;

    public static int exclusive_discount_code = 2131951814;

    public static int firebase_database_url = 2131951837;

    /**
     * forget_password (2131951838) and forgot_password (2131951839) are likewise two separate
     * fields. Each name maps to its own value, and neither is an alias of the other.
     */
    public static int forget_password = 2131951838;

    public static int forgot_password = 2131951839;

    public static int fragment_main_page_add_new_package = 2131951840;

    public static int fragment_main_page_input_service_number = 2131951841;

    public static int fragment_main_page_input_service_number_link = 2131951842;

    public static int fragment_main_page_search_package = 2131951843;

    public static int fragment_main_page_search_package_hint = 2131951844;

    public static int fragment_main_page_title = 2131951845;

    public static int functional_not_support = 2131951846;

    /**
     * Field names here mix styles, such as gcm_defaultSenderId in camel case. Java identifiers are
     * case-sensitive, so a reference must match the spelling and case exactly as written.
     */
    public static int gcm_defaultSenderId = 2131951847;

    public static int gender_female = 2131951848;

    public static int gender_male = 2131951849;

    public static int go_to_verify = 2131951853;

    public static int google_api_key = 2131951854;

    public static int google_app_id = 2131951855;

    public static int google_crash_reporting_api_key = 2131951856;

    public static int google_storage_bucket = 2131951858;

    public static int guide_account_password = 2131951859;

    public static int guide_third_party_login = 2131951860;

    public static int initial_guide = 2131951865;

    public static int input_package_no = 2131951866;

    public static int input_password = 2131951867;

    public static int input_password_error = 2131951868;

    public static int input_your_password = 2131951869;

    public static int insure_close_biometric = 2131951870;

    public static int insure_open_biometric = 2131951871;

    public static int invite_friend = 2131951872;

    /**
     * log_out (2131951884) sits 12 above invite_friend (2131951872); the three fields that follow
     * it take the next three values.
     */
    public static int log_out = 2131951884;

    public static int login = 2131951885;

    public static int login_account = 2131951886;

    public static int login_title = 2131951887;

    /**
     * The step from login_title (2131951887) to this field (2131951984) is 97, the widest jump
     * between neighbouring fields in the class. Value ranges therefore do not line up with name
     * prefixes.
     */
    public static int member_center_about_shop_more = 2131951984;

    public static int member_center_mine = 2131951985;

    public static int member_center_setting = 2131951986;

    public static int member_center_welcome = 2131951987;

    public static int member_center_welcome_not_login = 2131951988;

    public static int member_center_welcome_not_login_hint = 2131951989;

    public static int member_coupon = 2131951990;

    public static int member_regist = 2131951991;

    public static int mine_invite_code = 2131951992;

    public static int mobile_model = 2131951993;

    public static int mobile_os = 2131951994;

    public static int modify_account_password = 2131951995;

    public static int modify_account_title = 2131951996;

    public static int modify_email_title = 2131951997;

    public static int modify_forgot_password_hint = 2131951998;

    public static int modify_forgot_password_hint_title = 2131951999;

    public static int modify_input_password = 2131952000;

    public static int modify_input_password_title = 2131952001;

    public static int modify_old_password = 2131952002;

    public static int modify_password = 2131952003;

    public static int modify_password_logout = 2131952004;

    public static int modify_phone_number = 2131952005;

    /**
     * This field (2131952068) is 63 above modify_phone_number (2131952005). The similarly named
     * no_coupon_content further down is 2131952082, so the two are distinct fields with distinct
     * values.
     */
    public static int my_coupon_no_coupon_content = 2131952068;

    public static int negative = 2131952072;

    public static int new_password = 2131952073;

    public static int new_version_reminder = 2131952074;

    public static int new_version_reminder_content = 2131952075;

    public static int new_version_reminder_google_play = 2131952076;

    public static int new_version_reminder_next_time = 2131952077;

    public static int next = 2131952078;

    public static int next_to_login_page = 2131952079;

    public static int next_to_register_page = 2131952080;

    public static int no_binding_third_party_account = 2131952081;

    public static int no_coupon_content = 2131952082;

    public static int no_login_alert = 2131952083;

    /**
     * From notification_activity (2131952085) to open (2131952100), 16 fields take 16 consecutive
     * values.
     */
    public static int notification_activity = 2131952085;

    public static int notification_common_message = 2131952086;

    public static int notification_last_update_time = 2131952087;

    public static int notification_no_data = 2131952088;

    public static int notification_personal = 2131952089;

    public static int notification_setting = 2131952090;

    public static int notification_setting_activity_notification = 2131952091;

    public static int notification_setting_app_notification = 2131952092;

    public static int notification_setting_common_notification = 2131952093;

    public static int notification_setting_official_notification = 2131952094;

    public static int notification_setting_shipping_notification = 2131952095;

    public static int notification_system = 2131952096;

    public static int notification_title = 2131952097;

    public static int ok = 2131952098;

    public static int only_reserve_three_month = 2131952099;

    public static int open = 2131952100;

    public static int open_ad = 2131952101;

    public static int open_biometric = 2131952102;

    /**
     * option_is_not_open (2131952117) follows open_biometric (2131952102), a step of 15.
     */
    public static int option_is_not_open = 2131952117;

    public static int option_is_open = 2131952118;

    /**
     * The package group, from package_arrived (2131952119) to package_shipping_tracking_title
     * (2131952144), is contiguous: 26 fields for 26 consecutive values.
     */
    public static int package_arrived = 2131952119;

    public static int package_contact_cs_comment_question = 2131952120;

    public static int package_contact_cs_mail = 2131952121;

    public static int package_contact_cs_message = 2131952122;

    public static int package_contact_cs_shop = 2131952123;

    public static int package_delivery = 2131952124;

    public static int package_detail_title = 2131952125;

    public static int package_info_card_shipping_number = 2131952126;

    public static int package_info_card_shipping_package_value = 2131952127;

    public static int package_info_card_shipping_progress = 2131952128;

    public static int package_info_card_shipping_progress_detail = 2131952129;

    public static int package_info_card_shipping_shop_name = 2131952130;

    public static int package_info_card_shipping_time = 2131952131;

    public static int package_info_card_shipping_type = 2131952132;

    public static int package_information_setting = 2131952133;

    public static int package_information_setting_hint1 = 2131952134;

    public static int package_information_setting_hint2 = 2131952135;

    public static int package_information_setting_hint3 = 2131952136;

    public static int package_payment_info_title = 2131952137;

    public static int package_payment_price_info = 2131952138;

    public static int package_pick_up = 2131952139;

    public static int package_pick_up_end_date = 2131952140;

    public static int package_returned = 2131952141;

    public static int package_returning = 2131952142;

    public static int package_shipping_store = 2131952143;

    public static int package_shipping_tracking_title = 2131952144;

    public static int password = 2131952145;

    public static int password_is_not_same = 2131952146;

    public static int personal_info_name_error = 2131952152;

    public static int personal_information = 2131952153;

    public static int personal_information_warning = 2131952154;

    public static int positive = 2131952155;

    public static int privacy = 2131952156;

    public static int project_id = 2131952157;

    public static int query_package_no_result = 2131952158;

    public static int query_package_result = 2131952159;

    public static int query_package_title = 2131952160;

    public static int question_comment = 2131952161;

    public static int question_type = 2131952162;

    /**
     * The register group, from register (2131952165) to register_title (2131952182), is
     * contiguous: 18 fields for 18 values.
     */
    public static int register = 2131952165;

    public static int register_account = 2131952166;

    public static int register_account_hint = 2131952167;

    public static int register_basic_info = 2131952168;

    public static int register_for_shopmore_title = 2131952169;

    public static int register_has_account = 2131952170;

    public static int register_invite_code = 2131952171;

    public static int register_invite_code_hint = 2131952172;

    public static int register_name = 2131952173;

    public static int register_name_hint = 2131952174;

    public static int register_notification_check = 2131952175;

    public static int register_password = 2131952176;

    public static int register_password_check = 2131952177;

    public static int register_password_check_hint = 2131952178;

    public static int register_password_hint = 2131952179;

    public static int register_social_account_register = 2131952180;

    public static int register_terms_check = 2131952181;

    public static int register_title = 2131952182;

    public static int remind_guest_to_login = 2131952183;

    public static int save = 2131952184;

    public static int send_forget_password_verify_code = 2131952198;

    public static int server_in_maintenance = 2131952199;

    public static int server_in_maintenance_content = 2131952200;

    public static int server_in_maintenance_content_same_day = 2131952201;

    public static int server_in_maintenance_title = 2131952202;

    public static int setting_new_password = 2131952203;

    public static int setting_new_password_error = 2131952204;

    public static int setting_new_password_success = 2131952205;

    public static int shop_more_invite_friend_code = 2131952206;

    public static int social_connect = 2131952210;

    public static int social_disconnect = 2131952211;

    /**
     * success_delete_account (2131952262) is 51 above social_disconnect (2131952211).
     */
    public static int success_delete_account = 2131952262;

    public static int sure_positive = 2131952263;

    /**
     * The tab_ fields take the seven consecutive values from 2131952266 to 2131952272.
     */
    public static int tab_all_package_brivevex = 2131952266;

    public static int tab_all_package_collection = 2131952267;

    public static int tab_all_package_dispatch = 2131952268;

    public static int tab_all_package_tracking = 2131952269;

    public static int tab_title_coupon = 2131952270;

    public static int tab_title_latest_news = 2131952271;

    public static int tab_title_member_coupon = 2131952272;

    public static int terms = 2131952274;

    public static int third_party_setting = 2131952281;

    public static int title_app_name = 2131952282;

    public static int title_discount = 2131952283;

    public static int title_main_page = 2131952284;

    public static int title_member_center = 2131952285;

    public static int title_notification = 2131952286;

    public static int title_package = 2131952287;

    /**
     * From user_birth_day (2131952297) to the last field, version (2131952317), 21 fields take 21
     * consecutive values with no gap.
     */
    public static int user_birth_day = 2131952297;

    public static int user_gender = 2131952298;

    public static int user_information_update_fail = 2131952299;

    public static int user_information_update_success = 2131952300;

    public static int user_mail = 2131952301;

    public static int user_name = 2131952302;

    public static int user_phone = 2131952303;

    public static int verify = 2131952304;

    public static int verify_code_dialog_neg = 2131952305;

    public static int verify_code_dialog_pos = 2131952306;

    public static int verify_code_fail = 2131952307;

    public static int verify_code_invalid = 2131952308;

    public static int verify_code_is_invalid = 2131952309;

    public static int verify_code_register_success = 2131952310;

    public static int verify_code_resend = 2131952311;

    public static int verify_code_send = 2131952312;

    public static int verify_code_send_fail = 2131952313;

    public static int verify_code_success = 2131952314;

    public static int verify_code_valid = 2131952315;

    public static int verify_phone_number = 2131952316;

    /**
     * version holds the largest value in the class. Every value lies between 2131951643 and
     * 2131952317, well below Integer.MAX_VALUE (2147483647), so each stays positive when read as
     * an int.
     */
    public static int version = 2131952317;
}
