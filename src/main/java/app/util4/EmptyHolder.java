package app.util4;

/**
 * Holds one eagerly created instance, shared through INSTANCE.
 */
public final class EmptyHolder {

    public static final EmptyHolder INSTANCE = new EmptyHolder();
}
