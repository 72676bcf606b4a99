package app.fennotec;

/**
 * Marker subtype, returned by AppearanceFactory.createStyle.
 */
public interface ExtendedAppearance extends Appearance {
}
