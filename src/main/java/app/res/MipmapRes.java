/*
 * Holds one named int, 2131689472, in a holder that cannot be instantiated.
 */
package app.res;

public final class MipmapRes {

    public static int ic_launcher = 2131689472;

    private MipmapRes() { }
}
