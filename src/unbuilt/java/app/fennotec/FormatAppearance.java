package app.fennotec;

/**
 * Marker subtype, returned by AppearanceFactory.createFormat.
 */
public interface FormatAppearance extends Appearance {
}
