/*
 * Integer resource IDs for the four login buttons, used to look up each button view.
 */
package com.rennera.third_party_login;

/**
 * Resource IDs
 */
public final class ButtonIds {
    private ButtonIds() {}

    public static int btn_facebook_login = 2131296398;
    public static int btn_google_login = 2131296399;
    public static int btn_line_login = 2131296401;
    public static int btn_op_login = 2131296407;
}
