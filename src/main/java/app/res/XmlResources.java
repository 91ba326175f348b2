/*
 * Three public static int identifiers in ascending order; no instance of the class can be made.
 */
package app.res;

public final class XmlResources {
    private XmlResources() {
    }

    public static int backup_rules = 2132148225;

    public static int data_extraction_rules = 2132148226;

    public static int remote_config_defaults = 2132148228;
}
