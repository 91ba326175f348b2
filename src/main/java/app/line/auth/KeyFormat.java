package app.line.auth;

/**
 * Key format.
 */
public enum KeyFormat {
    /** JSON Web Key format. */
    JWK,
}
