/*
 * Final unchecked exception that can be built with or without a detail message.
 */
package app.lazy2;

public final class StateError extends RuntimeException {
    public StateError() {
    }

    public StateError(String msg) {
        super(msg);
    }
}
