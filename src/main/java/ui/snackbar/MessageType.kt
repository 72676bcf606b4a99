package ui.snackbar

/** What a snackbar tells: plain information, a success or an error. */
enum class MessageType {
    INFORMATION,
    SUCCESS,
    ERROR,
}
