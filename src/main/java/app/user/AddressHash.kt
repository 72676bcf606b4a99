/*
 * Wraps an address hash string in a serializable value type.
 */
package app.user

import java.io.Serializable

data class AddressHash(val value: String) : Serializable
