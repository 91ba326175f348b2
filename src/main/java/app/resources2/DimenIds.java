/*
 * Groups integer resource IDs for dimensions used by compat buttons and controls, the drawer's
 * default elevation and notification layouts, in a class with no instances.
 */
package app.resources2;

public final class DimenIds {
        /**
         * The private constructor blocks instantiation, leaving only the static fields to read.
         */
        private DimenIds() {}
                            /**
                             * Like the attribute IDs, these fields are non-final, so callers read
                             * them at runtime rather than having the values inlined as constants.
                             */
                            public static int compat_button_inset_horizontal_material = 2131165292;
        public static int compat_button_inset_vertical_material = 2131165293;
        public static int compat_button_padding_horizontal_material = 2131165294;
        public static int compat_button_padding_vertical_material = 2131165295;
        public static int compat_control_corner_material = 2131165296;
        public static int compat_notification_large_icon_max_height = 2131165297;
        public static int compat_notification_large_icon_max_width = 2131165298;
            public static int def_drawer_elevation = 2131165300;
                    /**
                     * From here the notification dimensions take consecutive IDs, one per name in
                     * alphabetical order, in a range apart from the compat group above.
                     */
                    public static int notification_action_icon_size = 2131166379;
        public static int notification_action_text_size = 2131166380;
        public static int notification_big_circle_margin = 2131166381;
        public static int notification_content_margin_start = 2131166382;
        public static int notification_large_icon_height = 2131166383;
        public static int notification_large_icon_width = 2131166384;
        public static int notification_main_column_padding_top = 2131166385;
        public static int notification_media_narrow_margin = 2131166386;
        public static int notification_right_icon_size = 2131166387;
        public static int notification_right_side_padding_top = 2131166388;
        public static int notification_small_icon_background_padding = 2131166389;
        public static int notification_small_icon_size_as_large = 2131166390;
        public static int notification_subtext_size = 2131166391;
        public static int notification_top_pad = 2131166392;
        public static int notification_top_pad_large_text = 2131166393;
}
