/*
 * Holds a volatile released flag. assertNotReleased throws IllegalStateException once the flag is
 * set.
 */
package pool;

public final class Lease {
    public volatile boolean released;

    public final void assertNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
