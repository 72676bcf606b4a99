/*
 * NullPointerException subtype that can be built with or without a detail message.
 */
package app.lazy2;

public class NullReferenceError extends NullPointerException {
    public NullReferenceError() {
    }

    public NullReferenceError(String s) {
        super(s);
    }
}
