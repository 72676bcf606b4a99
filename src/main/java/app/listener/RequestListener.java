package app.listener;

/**
 * The listener type of an image request; {@link NoOpRequestListener} implements it and hands out
 * its shared instance as one. No caller reads a member of it through this type.
 */
public interface RequestListener {
}
