/*
 * Holds the process-wide set of warning texts that LottieLog has already logged.
 */
package lottie.util;

import java.util.HashSet;

public final class LoggedKeys {
    public static final HashSet<String> keys = new HashSet<>();
}
