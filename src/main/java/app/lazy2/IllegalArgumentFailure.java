/*
 * Unchecked exception with a no-argument constructor and a constructor that takes an int.
 */
package app.lazy2;

public class IllegalArgumentFailure extends RuntimeException {
    public IllegalArgumentFailure() {
    }

    public IllegalArgumentFailure(int i) {
    }
}
