/*
 * Maps names to int values in public static fields on a class that cannot be instantiated, the
 * same pattern as Dimens, and no method here reads or changes them. Values lie between 2131230842
 * and 2131231138, a range that overlaps none of Dimens' values, so an int from one class never
 * equals one from the other. Fields are listed in ascending value order except the last two, which
 * are the smallest of all. Being non-final, each field can be reassigned by any code and is read
 * afresh on every access rather than copied into callers.
 */
package app.res;

/**
 * final plus a private constructor: no subclass and no instance, so every use is a static field
 * read.
 */
public final class Drawables {
    /**
     * Empty private constructor; there is no instance state, so creating an object would serve no
     * purpose.
     */
    private Drawables() {
    }

    /**
     * Values ascend with gaps. background_150_r8, background_150_selector and
     * background_border_default_r8 take 2131230846 to 2131230848, then 2131230849 is skipped
     * before bg_guide at 2131230850. No field in this class holds a skipped number.
     */
    public static int background_150_r8 = 2131230846;
    public static int background_150_selector = 2131230847;
    public static int background_border_default_r8 = 2131230848;
    public static int bg_guide = 2131230850;
    public static int bg_notification_round = 2131230851;
    public static int bg_rounded_dialog = 2131230852;
    public static int border_dark_outline_r20 = 2131230853;
    public static int border_dark_outline_r50 = 2131230854;
    public static int border_grey_400_outline_r50 = 2131230855;
    public static int btn_biometric_id = 2131230856;
    public static int button_blue_to_orange_selector = 2131230871;
    public static int button_default_r5 = 2131230872;
    public static int dash_line_primary_default = 2131230912;
    public static int dashed_line = 2131230913;
    public static int default_dot = 2131230914;
    public static int discount_tab_indicator = 2131230920;
    public static int error_center_x = 2131230921;
    public static int error_circle = 2131230922;
    public static int grey_300_outline_r50 = 2131230928;
    public static int ic_about = 2131230930;
    public static int ic_account = 2131230931;
    public static int ic_add = 2131230932;
    public static int ic_add_to_favorite = 2131230933;
    /**
     * The ic_brivevex_ entries run in triples of _select, _selector and _unselect that take three
     * adjacent values, for example can_apply at 2131230934, 2131230935 and 2131230936.
     * ic_brivevex_invoice and ic_brivevex_packagelist follow at 2131230946 and 2131230947.
     */
    public static int ic_brivevex_can_apply_select = 2131230934;
    public static int ic_brivevex_can_apply_selector = 2131230935;
    public static int ic_brivevex_can_apply_unselect = 2131230936;
    public static int ic_brivevex_cancel_select = 2131230937;
    public static int ic_brivevex_cancel_selector = 2131230938;
    public static int ic_brivevex_cancel_unselect = 2131230939;
    public static int ic_brivevex_finish_select = 2131230940;
    public static int ic_brivevex_finish_selector = 2131230941;
    public static int ic_brivevex_finish_unselect = 2131230942;
    public static int ic_brivevex_has_apply_select = 2131230943;
    public static int ic_brivevex_has_apply_selector = 2131230944;
    public static int ic_brivevex_has_apply_unselect = 2131230945;
    public static int ic_brivevex_invoice = 2131230946;
    public static int ic_brivevex_packagelist = 2131230947;
    /**
     * ic_alert_warning continues the numbering at 2131230948, right after ic_brivevex_packagelist,
     * so the field order here follows value rather than name.
     */
    public static int ic_alert_warning = 2131230948;
    public static int ic_arrived = 2131230949;
    public static int ic_arrived_select = 2131230950;
    public static int ic_arrived_selector = 2131230951;
    public static int ic_arrow_dropdown = 2131230953;
    public static int ic_arrow_left = 2131230954;
    public static int ic_arrow_left_bold = 2131230955;
    public static int ic_arrow_right = 2131230956;
    public static int ic_barcode_style_1 = 2131230957;
    public static int ic_bookmark_check = 2131230958;
    public static int ic_bookmark_uncheck = 2131230959;
    public static int ic_check = 2131230966;
    public static int ic_close = 2131230969;
    public static int ic_close_circle = 2131230970;
    public static int ic_content_copy = 2131230971;
    public static int ic_coupon = 2131230972;
    public static int ic_delivery = 2131230973;
    public static int ic_delivery_select = 2131230974;
    public static int ic_delivery_selector = 2131230975;
    public static int ic_diamond = 2131230976;
    public static int ic_flag = 2131230977;
    public static int ic_gray_eye_close = 2131230978;
    public static int ic_gray_eye_open = 2131230979;
    public static int ic_landing_page = 2131230981;
    public static int ic_launcher_background = 2131230982;
    public static int ic_launcher_foreground = 2131230983;
    public static int ic_less_vertical_dot = 2131230984;
    public static int ic_logo = 2131230985;
    public static int ic_mail = 2131230989;
    public static int ic_myship_logo = 2131230994;
    public static int ic_navi_discount = 2131230995;
    public static int ic_navi_discount_selector = 2131230996;
    public static int ic_navi_discount_unselected = 2131230997;
    public static int ic_navi_home = 2131230998;
    public static int ic_navi_home_selector = 2131230999;
    public static int ic_navi_home_unselected = 2131231000;
    public static int ic_navi_member_center = 2131231001;
    public static int ic_navi_member_center_selector = 2131231002;
    public static int ic_navi_member_center_unselected = 2131231003;
    public static int ic_navi_notification = 2131231004;
    public static int ic_navi_notification_selector = 2131231005;
    public static int ic_navi_notification_unselected = 2131231006;
    public static int ic_navi_pack = 2131231007;
    public static int ic_navi_pack_selector = 2131231008;
    public static int ic_navi_pack_unselected = 2131231009;
    public static int ic_package = 2131231011;
    public static int ic_pick_up_selector = 2131231014;
    public static int ic_pickup = 2131231015;
    public static int ic_pickup_select = 2131231016;
    public static int ic_primary_birth = 2131231017;
    public static int ic_primary_gender = 2131231018;
    public static int ic_primary_ic = 2131231019;
    public static int ic_primary_lock = 2131231020;
    public static int ic_primary_map = 2131231021;
    public static int ic_primary_money = 2131231022;
    public static int ic_primary_phone = 2131231023;
    public static int ic_primary_question = 2131231024;
    public static int ic_primary_user = 2131231025;
    public static int ic_qr_code = 2131231026;
    public static int ic_returned = 2131231027;
    public static int ic_returned_select = 2131231028;
    public static int ic_returned_selector = 2131231029;
    public static int ic_returning = 2131231030;
    public static int ic_returning_select = 2131231031;
    public static int ic_returning_selector = 2131231032;
    public static int ic_round_delete = 2131231033;
    public static int ic_search = 2131231034;
    public static int ic_search_normal = 2131231036;
    public static int ic_setting = 2131231037;
    public static int ic_store = 2131231038;
    public static int ic_tips = 2131231039;
    public static int ic_vertical_dot = 2131231040;
    public static int ic_white_ic = 2131231041;
    public static int ic_white_key = 2131231042;
    public static int img_brand_logo = 2131231043;
    public static int img_guide1 = 2131231044;
    public static int img_guide2 = 2131231045;
    public static int img_guide3 = 2131231046;
    public static int img_guide4 = 2131231047;
    public static int img_tutorial = 2131231048;
    /**
     * After img_tutorial at 2131231048 the values jump to 2131231113 for navi_color_selector,
     * leaving 64 numbers that no field in this class holds.
     */
    public static int navi_color_selector = 2131231113;
    public static int primary_default_r50 = 2131231128;
    public static int select_dot = 2131231129;
    public static int success_bow = 2131231134;
    public static int success_circle = 2131231135;
    public static int tab_select_r8 = 2131231137;
    public static int tab_selector = 2131231138;
    /**
     * brivevex_flow and brivevex_r50 hold 2131230842 and 2131230843, below background_150_r8 at
     * the top of the list, so the list is not sorted by value overall. Find a field by name rather
     * than assuming its position reflects its value.
     */
    public static int brivevex_flow = 2131230842;
    public static int brivevex_r50 = 2131230843;
}
