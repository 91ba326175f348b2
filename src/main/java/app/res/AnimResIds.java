/*
 * Four named integer IDs held in public non-final static fields; the class is never instantiated.
 */
package app.res;

public final class AnimResIds {
    private AnimResIds() {
    }

    public static int error_frame_in = 0x7f02001c;
    public static int error_x_in = 0x7f02001d;
    public static int success_bow_rotate = 0x7f020032;
    public static int success_mask_layout = 0x7f020033;

}
