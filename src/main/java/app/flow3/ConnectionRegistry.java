/*
 * Keeps one static, insertion-ordered set of raw entries shared process-wide.
 */
package app.flow3;

import java.util.LinkedHashSet;

public abstract class ConnectionRegistry {
    public static final LinkedHashSet entries = new LinkedHashSet<>();
}
