/*
 * Subclasses LineEnvConfig without adding or overriding any member, so every behaviour is
 * inherited.
 */
package app.share.env;

import com.linecorp.linesdk.api.LineEnvConfig;

public final class LineDevEnvConfig extends LineEnvConfig {
}
