package app.di18;

/**
 * The bounds that {@link app.geometry.PairHolder} holds beside its scale; no caller reads a member
 * of it.
 */
public interface Bounds {
}
