package app.lambdas

/**
 * How a [app.ui.button.StyledButton] lays out its row; [withImage] puts its image before the titles.
 */
enum class ButtonStyles {
    withImage,
}
