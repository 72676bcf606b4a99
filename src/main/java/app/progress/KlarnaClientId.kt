/*
 * Wraps a Klarna client id string in its own type.
 */
package app.progress

data class KlarnaClientId(
    val value: String,
)
