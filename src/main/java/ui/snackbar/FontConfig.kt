package ui.snackbar

/**
 * Font configuration for snackbar text.
 *
 * @property titleStyle Font style for the title text
 * @property descriptionStyle Font style for the description text
 */
data class FontConfig(
    val titleStyle: FontStyle = FontStyle.BOLD,
    val descriptionStyle: FontStyle = FontStyle.NORMAL,
)
