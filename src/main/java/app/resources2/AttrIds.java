/*
 * Groups integer resource IDs for attributes such as alpha, elevation, drawer layout style and
 * font settings, listed alphabetically, which here also matches ascending ID order.
 */
package app.resources2;

public final class AttrIds {
        private AttrIds() {}
                    /**
                     * The fields are public and non-final, so they are not compile-time constants
                     * and can be reassigned at runtime.
                     */
                    public static int alpha = 2130968625;
        public static int drawerLayoutStyle = 2130969008;
        public static int elevation = 2130969017;
                    public static int font = 2130969116;
                    public static int fontProviderAuthority = 2130969118;
        public static int fontProviderCerts = 2130969119;
        public static int fontProviderFetchStrategy = 2130969121;
        public static int fontProviderFetchTimeout = 2130969122;
        public static int fontProviderPackage = 2130969123;
        public static int fontProviderQuery = 2130969124;
        public static int fontStyle = 2130969126;
        public static int fontVariationSettings = 2130969127;
        public static int fontWeight = 2130969128;
        public static int ttcIndex = 2130969855;
}
