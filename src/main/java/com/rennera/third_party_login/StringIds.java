/*
 * Integer resource IDs for the app ID, client token, login scheme and channel ID strings of each
 * login service.
 */
package com.rennera.third_party_login;

/**
 * String resource IDs
 */
public final class StringIds {
    private StringIds() {}

    public static int facebook_app_id = 2131951820;
    public static int facebook_client_token = 2131951821;
    public static int fb_login_protocol_scheme = 2131951825;
    public static int google_server_client_id = 2131951857;
    public static int line_channel_id = 2131951883;

    /**
     * The same keys with a test_ prefix give a second set of IDs; the Line channel has two test
     * entries.
     */
    public static int test_facebook_app_id = 2131952275;
    public static int test_facebook_client_token = 2131952276;
    public static int test_fb_login_protocol_scheme = 2131952277;
    public static int test_google_server_client_id = 2131952278;
    public static int test_line_channel_id = 2131952279;
    public static int test_line_channel_id_2 = 2131952280;
}
