/*
 * Defines NONE as zero, assigned in the static initializer.
 */
package app.constants2;

import java.util.concurrent.ConcurrentHashMap;

public abstract class CacheConstants {
    public static final int NONE;

    static {
        NONE = 0;
        new ConcurrentHashMap<>();
    }
}
