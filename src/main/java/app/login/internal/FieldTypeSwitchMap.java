/*
 * Builds an array, once at class initialisation, indexed by FieldType ordinal, that gives each
 * constant a fixed branch number from 1 to 21. A switch over FieldType can then branch on these
 * numbers, which do not shift if the enum's constants are reordered.
 */
package app.login.internal;

// Maps each field type to the branch index used by switches over it.
public abstract class FieldTypeSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // The array is sized to the constant count seen at run time. Any slot not assigned below
        // stays 0, which matches no numbered branch, so a switch sends that constant to its
        // default case.
        int[] mapping = new int[FieldType.values().length];
        // Each assignment has its own try, so a constant missing from FieldType at run time raises
        // NoSuchFieldError only for that line. The remaining entries are still filled.
        try {
            // For example, if STRING has ordinal 0, mapping[0] becomes 1 and the switch takes its
            // case 1 for STRING.
            mapping[FieldType.STRING.ordinal()] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.STRING_NULLABLE.ordinal()] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.INT.ordinal()] = 3;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.BOOL.ordinal()] = 4;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.DOUBLE.ordinal()] = 5;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.FLOAT.ordinal()] = 6;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.LONG.ordinal()] = 7;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.ENUM.ordinal()] = 8;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.INT_NULLABLE.ordinal()] = 9;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.BOOL_NULLABLE.ordinal()] = 10;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.DOUBLE_NULLABLE.ordinal()] = 11;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.FLOAT_NULLABLE.ordinal()] = 12;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.LONG_NULLABLE.ordinal()] = 13;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.INT_ARRAY.ordinal()] = 14;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.BOOL_ARRAY.ordinal()] = 15;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.DOUBLE_ARRAY.ordinal()] = 16;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.FLOAT_ARRAY.ordinal()] = 17;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.LONG_ARRAY.ordinal()] = 18;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.ARRAY.ordinal()] = 19;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.LIST.ordinal()] = 20;
        } catch (NoSuchFieldError ignored) {}
        try {
            mapping[FieldType.ENUM_NULLABLE.ordinal()] = 21;
        } catch (NoSuchFieldError ignored) {}
        // Assigned once, after all entries are written. Every switch that reads the table shares
        // this one array instance.
        $EnumSwitchMapping$0 = mapping;
    }
}
