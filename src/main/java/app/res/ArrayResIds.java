/*
 * Five named integer IDs in public non-final static fields, consecutive and ascending; the private
 * constructor blocks instances.
 */
package app.res;

public final class ArrayResIds {
    private ArrayResIds() {
    }

    public static int array_contact_cs_item = 0x7f030000;
    public static int array_member_center_about = 0x7f030001;
    public static int array_member_center_mine = 0x7f030002;
    public static int array_member_center_my_ship = 0x7f030003;
    public static int array_member_center_setting = 0x7f030004;

}
