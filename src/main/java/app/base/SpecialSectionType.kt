package app.base

/** The special kinds of product details section; an ordinary section has none. */
enum class SpecialSectionType {
    SIZE_AND_FIT,
    SHOW_MORE,
}
