package app.constants

/**
 * The text styles that [ComposableBlock] measures in; [key] prefixes a phrase in the shared width
 * cache so that one phrase in two styles keeps two widths.
 */
internal enum class TextStyleType {
    BODY_S,
    CAPTION;

    val key: String get() = name
}
