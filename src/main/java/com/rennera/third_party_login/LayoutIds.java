/*
 * Integer resource ID of the login widget layout, used when inflating it.
 */
package com.rennera.third_party_login;

/**
 * Layout resource IDs
 */
public final class LayoutIds {
    private LayoutIds() {}

    public static int third_party_login_widget = 2131493047;
}
