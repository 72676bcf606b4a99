package app.serialization3

/**
 * Who may see the payment SDK's log lines (logging2.LogConfig's visibility). The SDK's logger sets Private; no
 * other constant is named by a caller.
 */
enum class Visibility {
    Private
}
