/*
 * Throwable that skips stack-trace capture by returning itself from fillInStackTrace, which makes
 * creating one cheap.
 */
package notifications;

public final class NoStackTraceException extends Throwable {
    @Override
    public final Throwable fillInStackTrace() {
        return this;
    }

    public NoStackTraceException(String message) {
        super(message);
    }
}
