/*
 * Wraps a first name string in a serializable value type.
 */
package app.user

import java.io.Serializable

data class FirstName(val value: String) : Serializable
