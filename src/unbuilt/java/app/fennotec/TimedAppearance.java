package app.fennotec;

/**
 * Appearance that also supplies a start delay in milliseconds.
 */
public interface TimedAppearance extends Appearance {
    long getDelayMillis();
}
