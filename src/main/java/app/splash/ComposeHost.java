package app.splash;

/**
 * Declares an empty abstract class with no members, so it cannot be instantiated.
 */
public abstract class ComposeHost {}
