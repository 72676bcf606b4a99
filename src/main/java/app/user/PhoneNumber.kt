/*
 * Wraps a phone number string, whose value appears on shipping labels.
 */
package app.user

import java.io.Serializable

data class PhoneNumber(val value: String) : Serializable
