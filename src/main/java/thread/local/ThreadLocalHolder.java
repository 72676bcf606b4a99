package thread.local;

/**
 * Holds no state, since nothing created in the constructor is kept.
 */
public final class ThreadLocalHolder {
    public ThreadLocalHolder() {
        // The created ThreadLocal is not kept.
        new ThreadLocal<>();
    }
}
