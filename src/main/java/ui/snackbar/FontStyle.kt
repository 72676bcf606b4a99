package ui.snackbar

/** The weight of a snackbar's title or description text. */
enum class FontStyle {
    NORMAL,
    BOLD,
}
