package app.login.internal;

// Maps each URI part to the branch index used by switches over it.
public abstract class UriPartSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Uses the same scheme as FieldTypeSwitchMap: PATH maps to 1, QUERY to 2, and any other
        // part to 0.
        int[] mapping = new int[UriPatternBuilder.UriPart.values().length];
        try {
            mapping[UriPatternBuilder.UriPart.PATH.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[UriPatternBuilder.UriPart.QUERY.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        $EnumSwitchMapping$0 = mapping;
    }
}
