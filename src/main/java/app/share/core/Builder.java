/*
 * Declares a single no-argument build method that returns the finished object as Object.
 */
package app.share.core;

public interface Builder {
    Object build();
}
