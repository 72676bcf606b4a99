/*
 * Wraps an address id string, compared by value as a data class.
 */
package app.user

import java.io.Serializable

data class UserAddressId(val value: String) : Serializable
