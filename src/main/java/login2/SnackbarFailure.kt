/*
 * A LoginFailure holding a message and an optional title, null by default.
 */
package login2

data class SnackbarFailure(
    val message: String,
    val title: String? = null
) : LoginFailure()
