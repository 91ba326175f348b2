/*
 * Maps color names to integer IDs through public static int fields that any code can read or
 * reassign, since none is final; the private constructor keeps the class from being instantiated.
 * Fields are listed in ASCII order of their names, uppercase first, and their values rise in that
 * same order. The values have gaps, so an ID cannot be found by adding an offset to a neighbouring
 * field.
 */
package app.res;

public final class ColorResIds {
    private ColorResIds() {
    }

    /**
     * The four uppercase-prefixed names sort before every lowercase name, which is why they open
     * the list; their values are the lowest and consecutive.
     */
    public static int BRIVEVEX_apply_border = 0x7f060000;
    public static int BRIVEVEX_apply_fill = 0x7f060001;
    public static int BRIVEVEX_border = 0x7f060002;
    public static int BRIVEVEX_fill = 0x7f060003;
    /**
     * The value jumps here from 0x7f060003 to 0x7f06001f, one of the gaps between neighbouring
     * fields.
     */
    public static int ad_line = 0x7f06001f;
    public static int background_150 = 0x7f060023;
    public static int background_200 = 0x7f060024;
    public static int background_600 = 0x7f060025;
    public static int background_default = 0x7f060026;
    public static int black = 0x7f06002c;
    public static int border_dark = 0x7f06002d;
    public static int border_default = 0x7f06002e;
    public static int button_blue_to_orange = 0x7f060039;
    public static int button_default = 0x7f06003a;
    public static int button_press = 0x7f06003d;
    public static int check_box_primary_default = 0x7f060044;
    public static int chip_background_selector = 0x7f060045;
    public static int chip_border_selector = 0x7f060046;
    public static int clickable_button = 0x7f060047;
    /**
     * Each shade family here (danger, grey, info, primary, secondary, success, warning) has steps
     * 100 to 400 and 600 to 900 plus a default field, with no 500 step; a lookup by 500 has no
     * field to land on.
     */
    public static int danger_100 = 0x7f060060;
    public static int danger_200 = 0x7f060061;
    public static int danger_300 = 0x7f060062;
    public static int danger_400 = 0x7f060063;
    public static int danger_600 = 0x7f060064;
    public static int danger_700 = 0x7f060065;
    public static int danger_800 = 0x7f060066;
    public static int danger_900 = 0x7f060067;
    public static int danger_default = 0x7f060068;
    public static int disable_border = 0x7f060093;
    public static int disable_btn = 0x7f060094;
    public static int disable_fill = 0x7f060095;
    public static int disable_font = 0x7f060096;
    public static int discount_tab_indicator = 0x7f060097;
    public static int discount_tab_unselect = 0x7f060098;
    public static int error_stroke_color = 0x7f06009b;
    public static int grey_100 = 0x7f06009e;
    public static int grey_200 = 0x7f06009f;
    public static int grey_300 = 0x7f0600a0;
    public static int grey_400 = 0x7f0600a1;
    public static int grey_600 = 0x7f0600a2;
    public static int grey_700 = 0x7f0600a3;
    public static int grey_800 = 0x7f0600a4;
    public static int grey_900 = 0x7f0600a5;
    public static int grey_default = 0x7f0600a6;
    public static int info_100 = 0x7f0600ab;
    public static int info_200 = 0x7f0600ac;
    public static int info_300 = 0x7f0600ad;
    public static int info_400 = 0x7f0600ae;
    public static int info_600 = 0x7f0600af;
    public static int info_700 = 0x7f0600b0;
    public static int info_800 = 0x7f0600b1;
    public static int info_900 = 0x7f0600b2;
    public static int info_default = 0x7f0600b3;
    public static int link_default = 0x7f0600b4;
    /**
     * money_default jumps to 0x7f06030c, the largest gap in the list; link_default just above
     * stops at 0x7f0600b4.
     */
    public static int money_default = 0x7f06030c;
    public static int primary_100 = 0x7f06034b;
    public static int primary_200 = 0x7f06034c;
    public static int primary_300 = 0x7f06034d;
    public static int primary_400 = 0x7f06034e;
    public static int primary_600 = 0x7f06034f;
    public static int primary_700 = 0x7f060350;
    public static int primary_800 = 0x7f060351;
    public static int primary_900 = 0x7f060352;
    /**
     * primary_default is 0x7f060355, three above primary_900, whereas every other family's default
     * is exactly one above its 900 step.
     */
    public static int primary_default = 0x7f060355;
    public static int primary_transparent = 0x7f06035d;
    /**
     * purple and teal use a different step set from the shade families above: 200/500/700 for
     * purple and 200/700 for teal.
     */
    public static int purple_200 = 0x7f06035e;
    public static int purple_500 = 0x7f06035f;
    public static int purple_700 = 0x7f060360;
    public static int secondary_100 = 0x7f060363;
    public static int secondary_200 = 0x7f060364;
    public static int secondary_300 = 0x7f060365;
    public static int secondary_400 = 0x7f060366;
    public static int secondary_600 = 0x7f060367;
    public static int secondary_700 = 0x7f060368;
    public static int secondary_800 = 0x7f060369;
    public static int secondary_900 = 0x7f06036a;
    public static int secondary_default = 0x7f06036b;
    public static int success_100 = 0x7f060372;
    public static int success_200 = 0x7f060373;
    public static int success_300 = 0x7f060374;
    public static int success_400 = 0x7f060375;
    public static int success_600 = 0x7f060376;
    public static int success_700 = 0x7f060377;
    public static int success_800 = 0x7f060378;
    public static int success_900 = 0x7f060379;
    public static int success_default = 0x7f06037a;
    public static int success_stroke_color = 0x7f06037b;
    public static int teal_200 = 0x7f06038a;
    public static int teal_700 = 0x7f06038b;
    /**
     * text has only steps 100, 300, 400 and 600 plus text_default, so code expecting the full
     * shade set finds no text_200 or text_700.
     */
    public static int text_100 = 0x7f06038c;
    public static int text_300 = 0x7f06038d;
    public static int text_400 = 0x7f06038e;
    public static int text_600 = 0x7f06038f;
    public static int text_E799FC = 0x7f060390;
    public static int text_default = 0x7f060391;
    public static int text_red = 0x7f060395;
    public static int tracking_orange = 0x7f060398;
    public static int trans_success_stroke_color = 0x7f060399;
    public static int warning_100 = 0x7f06039c;
    public static int warning_200 = 0x7f06039d;
    public static int warning_300 = 0x7f06039e;
    public static int warning_400 = 0x7f06039f;
    public static int warning_600 = 0x7f0603a0;
    public static int warning_700 = 0x7f0603a1;
    public static int warning_800 = 0x7f0603a2;
    public static int warning_900 = 0x7f0603a3;
    public static int warning_default = 0x7f0603a4;
    /**
     * white is the last and largest value in this class, 0x7f0603a5.
     */
    public static int white = 0x7f0603a5;

}
