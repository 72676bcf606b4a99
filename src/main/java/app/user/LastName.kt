/*
 * Wraps a last name string in a serializable value type.
 */
package app.user

import java.io.Serializable

data class LastName(val value: String) : Serializable
