/*
 * Holds four named ints, 2131755008 to 2131755011, consecutive in declaration order; three of the
 * names also appear in IdRes with other values.
 */
package app.res;

public final class NavigationRes {

    public static int nav_bottom = 2131755008;
    public static int nav_modify_account_password = 2131755009;
    public static int nav_package_detail = 2131755010;
    public static int nav_verify_mail = 2131755011;

    private NavigationRes() { }
}
