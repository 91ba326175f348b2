/*
 * Holds named int values in the same form as IdRes: public static, not final, in a holder that is
 * never instantiated. The values run from 2131492892 to 2131493057, above every IdRes value and
 * below MipmapRes, so a fragment_ name found in both classes yields a different int depending on
 * its qualifier.
 */
package app.res;

public final class LayoutRes {

    /**
     * Source order ignores value order: activity_guide (2131492901) is declared second, yet
     * activity_brivevex_history (2131492893) is smaller.
     */
    public static int activity_ad = 2131492892;
    public static int activity_guide = 2131492901;
    public static int activity_brivevex_history = 2131492893;
    public static int activity_check_server = 2131492894;
    public static int activity_common_fragment_view = 2131492895;
    public static int activity_common_web_view = 2131492896;
    public static int activity_contact_cs = 2131492897;
    public static int activity_coupon_ticket = 2131492898;
    public static int activity_forget_password = 2131492900;
    public static int activity_initial_guide = 2131492902;
    public static int activity_invite_friend = 2131492903;
    public static int activity_login = 2131492904;
    public static int activity_main_page = 2131492905;
    public static int activity_modify_account_password = 2131492906;
    public static int activity_notification_setting = 2131492907;
    public static int activity_open_biometric = 2131492908;
    public static int activity_personal_information = 2131492909;
    public static int activity_register = 2131492910;
    public static int activity_reset_password = 2131492911;
    public static int activity_third_party_binding = 2131492912;
    public static int activity_verify_code = 2131492913;

    /**
     * fragment_brivevex (2131492939) is the smallest of the fragment_ group, which reaches
     * 2131492957.
     */
    public static int fragment_brivevex = 2131492939;
    public static int fragment_all_package = 2131492940;
    public static int fragment_all_package_list = 2131492941;
    public static int fragment_coupon_ticket = 2131492942;
    public static int fragment_delete_account = 2131492943;
    public static int fragment_delete_account_password = 2131492944;
    public static int fragment_discount = 2131492945;
    public static int fragment_discount_news = 2131492946;
    public static int fragment_input_password = 2131492947;
    public static int fragment_main_page = 2131492948;
    public static int fragment_member_center = 2131492949;
    public static int fragment_modify_account = 2131492950;
    public static int fragment_modify_account_password = 2131492951;
    public static int fragment_modify_password = 2131492952;
    /**
     * fragment_package_custom_support (2131492954) is declared before fragment_notification
     * (2131492953), reversing their value order.
     */
    public static int fragment_package_custom_support = 2131492954;
    public static int fragment_notification = 2131492953;
    public static int fragment_package_detail = 2131492955;
    public static int fragment_query_package = 2131492956;
    public static int fragment_verify_phone_mail = 2131492957;

    /**
     * The item_ values fill 2131492960 to 2131492970; item_main_page_package_input (2131492965)
     * and item_brivevex_package_card (2131492961) are declared near the end.
     */
    public static int item_brivevex_history_record = 2131492960;
    public static int item_brivevex_record_card = 2131492962;
    public static int item_coupon_ticket = 2131492963;
    public static int item_discount_news = 2131492964;
    public static int item_member_center_option = 2131492966;
    public static int item_notification_message = 2131492967;
    public static int item_package_tab = 2131492968;
    public static int item_shipping_tracking = 2131492969;
    public static int item_main_page_package_input = 2131492965;
    public static int item_brivevex_package_card = 2131492961;
    public static int item_track_package_card = 2131492970;

    /**
     * view_brivevex_dialog (2131493049) is declared before view_brivevex_barcode (2131493048), and
     * view_logout_dialog (2131493053) comes last among the view_ fields.
     */
    public static int view_brivevex_dialog = 2131493049;
    public static int view_brivevex_barcode = 2131493048;
    public static int view_brivevex_flow_hint = 2131493050;
    public static int view_brivevex_payment_agreement = 2131493051;

    public static int view_image_holder = 2131493052;
    public static int view_package_item = 2131493054;
    public static int view_register_input = 2131493055;

    public static int view_shop_more_dialog = 2131493057;
    public static int view_search_tutorial = 2131493056;
    public static int view_logout_dialog = 2131493053;

    /**
     * The private constructor means code outside the class cannot create instances with new.
     */
    private LayoutRes() { }
}
