package app.traces;

/**
 * The trace that app.errors.StackTraceFreeException installs for every kind but 0: empty, as the
 * class name says its throws carry no stack trace.
 */
public final class FixedStackTrace {
    public static final StackTraceElement[] ELEMENTS = new StackTraceElement[0];

    private FixedStackTrace() {
    }
}
