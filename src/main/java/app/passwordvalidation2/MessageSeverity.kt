package app.passwordvalidation2

/**
 * State of one password validation message, which picks its style.
 */
enum class MessageSeverity {
    UNDONE,
    DONE,
    SUCCESS,
    ERROR,
}
