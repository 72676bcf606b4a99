package app.errors;

/**
 * The trace that StackTraceFreeException installs for kind 0: empty, as the class name says its
 * throws carry no stack trace.
 */
public final class SharedStackTrace {
    public static final StackTraceElement[] ELEMENTS = new StackTraceElement[0];

    private SharedStackTrace() {
    }
}
