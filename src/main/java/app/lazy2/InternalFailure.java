/*
 * Final unchecked exception with a no-argument constructor and a constructor that takes an int.
 */
package app.lazy2;

public final class InternalFailure extends RuntimeException {
    public InternalFailure() {
    }

    public InternalFailure(int i) {
    }
}
