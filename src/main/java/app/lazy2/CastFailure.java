/*
 * Unchecked ClassCastException subtype that can be built with or without a detail message.
 */
package app.lazy2;

public class CastFailure extends ClassCastException {
    public CastFailure() {
    }

    public CastFailure(String s) {
        super(s);
    }
}
