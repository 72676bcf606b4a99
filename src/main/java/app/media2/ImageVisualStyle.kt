package app.media2

/** How an image shows its content; ContentTypeIconMapping maps each API visual content type to one. */
enum class ImageVisualStyle {
    PACKSHOT,
    HUMAN,
    LOGO,
    FLAG,
}
